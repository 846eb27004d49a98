/*
 * Wires the help checkbox of the add-card layout so that clicking it calls presenter.showHelp.
 * setPresenter and invalidateAll set dirty bits. executeBindings then wraps the current presenter
 * in a reused OnClickListenerImpl and hands it to NvBindingUtils.setOnClick. The other views are
 * only resolved into fields, and none of them is bound to a value.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.ui.pay.PayInputPresenter;

public class PayInputBindingImpl extends PayInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are found by id; the root (0) and the help checkbox (1) are found by tag,
        // which the constructor clears.
        sViewsWithIds.put(R.id.card_iv, 2);
        sViewsWithIds.put(R.id.number_et, 3);
        sViewsWithIds.put(R.id.date_et, 4);
        sViewsWithIds.put(R.id.cvc_et, 5);
        sViewsWithIds.put(R.id.add_card_pb, 6);
        sViewsWithIds.put(R.id.info_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on first need and then reused, so replacing the presenter only retargets this one
     * instance.
     */
    private OnClickListenerImpl mPresenterShowHelpAndroidViewViewOnClickListener;

    public PayInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            );
        this.helpInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so the first pass sets the
                // checkbox's listener even before a presenter exists.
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
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.pay.PayInputPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PayInputPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 is inside the 0x3 mask, so a new presenter reinstalls the click listener on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.pay.PayInputPresenter presenter = mPresenter;
        OnClickListenerImpl presenterShowHelpAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the listener stays null, and null is what setOnClick
                // receives. Otherwise the shared instance is created once, and setValue points it
                // at the presenter: presenter A then presenter B gives the same object, now
                // calling B.
                if (presenter != null) {
                    // read presenter.showHelp(android.view.View)
                    presenterShowHelpAndroidViewViewOnClickListener = ((mPresenterShowHelpAndroidViewViewOnClickListener == null) ? (mPresenterShowHelpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterShowHelpAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.helpInfo, presenterShowHelpAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.pay.PayInputPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.pay.PayInputPresenter value) {
            this.value = value;
            // Gives null when passed null, so the caller gets no listener rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener came from setValue, since a null value
            // returns null instead of this.
            this.value.showHelp(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
