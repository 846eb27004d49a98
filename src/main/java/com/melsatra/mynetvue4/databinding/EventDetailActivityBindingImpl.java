/*
 * Binds the model's title string to the title bar of the event detail screen; the other three
 * views are only located by id and exposed. setModel sets dirty bit 0x1 and requests a rebind,
 * invalidateAll sets bit 0x4, and executeBindings reads getTitleStr() whenever either bit is set.
 * setPresenter stores the presenter without setting bits or requesting a rebind, and no binding in
 * executeBindings reads it. No observable fields are registered, so onFieldChange always returns
 * false.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class EventDetailActivityBindingImpl extends EventDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: image_pager to 2, bottom_ll to 3 and
        // bottom_bar to 4. The root in slot 0 and titleBar in slot 1 are found by their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_pager, 2);
        sViewsWithIds.put(R.id.bottom_ll, 3);
        sViewsWithIds.put(R.id.bottom_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public EventDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, because nothing in this layout watches an observable.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.player.BottomBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melsatra.mynetvue4.view.PhotoViewPager) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and titleBar carry binding tags to clear; the views found by id keep their
        // own tags.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is included in the 0x5 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 31 selects the model and id 42 the presenter; any other id returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.detail.EventDetailModelInterface) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.history.event.detail.EventDetailPresenterInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.detail.EventDetailModelInterface Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.history.event.detail.EventDetailPresenterInterface Presenter) {
        // Setting only the field means a presenter change after binding refreshes nothing.
        this.mPresenter = Presenter;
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
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitleStr = null;
        // model
        com.melsatra.mynetvue4.ui.history.event.detail.EventDetailModelInterface model = mModel;

        // Example: on the first pass dirtyFlags is 0x4, and 0x4 & 0x5 is nonzero, so the title is
        // read; a later setModel gives 0x1, which also passes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the title text is set to null.
                if (model != null) {
                    // read model.getTitleStr()
                    modelGetTitleStr = model.getTitleStr();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleBar.setTitleText(modelGetTitleStr);
        }
    }
}
