/*
 * Concrete binding for the settings hover layout. It maps a root ScrollView and one
 * NvClickableItem, puts a single click callback on the item, and forwards each click to the
 * presenter's openBackDoor. Every state change sets bits in mDirtyFlags under the instance lock
 * and requests a rebind; executeBindings later takes those flags and applies only what they mark.
 * The listener is installed only on a full invalidation, and the presenter is read fresh on each
 * click, so a new presenter takes effect without touching the views.
 */
package com.melsatra.mynetvue4.ui.hover.nvsettings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NVSettingsHoverContentBindingImpl extends NVSettingsHoverContentBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView1;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback142;

    public NVSettingsHoverContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views from the root into an array, with index 0 the ScrollView and index 1 the
        // clickable item, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NVSettingsHoverContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapping used to find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Makes sure the first executeBindings pass installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests, so a full invalidation
                // attaches the click listener again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is recognised; any other id leaves the state untouched and returns false,
        // so the caller knows nothing was set.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit. executeBindings has no work for that bit alone: flags of
            // 0x1 are simply cleared and the views are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them under the lock, so a change that arrives during the
            // pass marks a fresh rebind and is not lost.
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, mCallback142);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With a null presenter the click does nothing, instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.openBackDoor(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
