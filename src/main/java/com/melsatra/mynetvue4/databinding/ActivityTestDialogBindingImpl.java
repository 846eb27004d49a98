/*
 * Binds a RelativeLayout and five NvClickableItem rows to a TestDialogActivity.Presenter, so that
 * clicking each row asks the presenter to show a different dialog. The constructor gets the six
 * views from mapBindings, builds five click listeners with source ids 1 to 5, and calls
 * invalidateAll. executeBindings attaches those listeners when flag 0x2 is set, which
 * invalidateAll does. A click then reaches _internalCallbackOnClick, which reads mPresenter at
 * that moment. A presenter set after the listeners were attached is therefore still the one
 * called, and no listener has to be replaced.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTestDialogBindingImpl extends ActivityTestDialogBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts and no id-only views to resolve
        // for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView1;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView4;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView5;
    // click callbacks, dispatched to _internalCallbackOnClick by source id
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ActivityTestDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array so that it holds indices 0 to 5: the root and the
        // five rows in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTestDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange can
        // return false unconditionally.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view has its tag cleared once it has been mapped, and the root is tagged with
        // this binding by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback47 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // This runs last because executeBindings reads the five callback fields, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; 0x2 is the sole bit executeBindings tests, so this is what
                // makes the listeners get attached.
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
        // 42 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 only makes hasPendingBindings true and forces a rebind pass, which attaches
            // nothing because the 0x2 check fails; the listeners read the new mPresenter at click
            // time.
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
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter presenter = mPresenter;

        // Only a full invalidation gets here; a presenter change alone (0x1) skips re-attaching.
        if ((dirtyFlags & 0x2L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, this.mCallback45);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, this.mCallback46);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, this.mCallback47);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, this.mCallback48);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, this.mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // If no presenter has been set, the click is ignored for every row.
        presenterJavaLangObjectNull = (presenter) != (null);
        // A source id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.showCommonDialog(getRoot().getContext());
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.showNoMinWidthDialog(getRoot().getContext());
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.showInputDialogs(getRoot().getContext());
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    presenter.showInputReplaceDialogs(getRoot().getContext());
                }
                break;
            }
            case 5: {
                if (presenterJavaLangObjectNull) {
                    presenter.showAnimationDialog(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
