/*
 * Binds a timer edit screen. Three NvClickableItem rows show the time, action and repeat strings,
 * which are held as ObservableField values on a CommonTimerModel. Four click listeners send taps
 * to a CommonTimerPresenter. Model or presenter setters and field change notices set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and updates
 * only the rows they name. Taps arrive at _internalCallbackOnClick with a numeric source id, and
 * the presenter is looked up at tap time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCommonTimerEditBindingImpl extends ActivityCommonTimerEditBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Neither table is used: no included layouts and no id lookup reach mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * With mCallback3 above, each listener carries a fixed source id from 1 to 4 for
     * _internalCallbackOnClick; all four are created in the constructor and attached on the first
     * full refresh.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCommonTimerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 views: index 0 is the root LinearLayout, 1 the title bar, and
        // 2 to 4 the clickable rows, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonTimerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, used as local field ids 0 to 2 for the action, repeat and time
        // fields.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tag on each captured view is cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Called after every field is set so the first binding pass finds all views and listeners
        // in place.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 alone; because every row mask includes 0x20, the next pass
     * refreshes all hints and wires the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Pending work is any nonzero flag word, checked under the lock that executeBindings clears it
     * with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 31 maps to the model and 42 to the presenter; other ids return false. A value of the
     * wrong type for 31 or 42 throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 is in every row mask, so a new or null model makes all three strings be re-read and
     * re-registered.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * 0x10 appears in no mask, so this rebind leaves the views untouched; taps pick up the new
     * presenter because they read mPresenter each time.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Slots 0, 1 and 2 are the action, repeat and time fields as registered in executeBindings;
     * other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelActionStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRepeatStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A notice with field id 0 sets 0x1 and asks for a rebind by returning true; other field ids
     * return false.
     */
    private boolean onChangeModelActionStr(androidx.databinding.ObservableField<java.lang.String> ModelActionStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x2 for the repeat row.
     */
    private boolean onChangeModelRepeatStr(androidx.databinding.ObservableField<java.lang.String> ModelRepeatStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for the time row.
     */
    private boolean onChangeModelTimeStr(androidx.databinding.ObservableField<java.lang.String> ModelTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 action, 0x2 repeat, 0x4 time, 0x8 model, 0x10 presenter, 0x20 full refresh. Row
     * masks add 0x8 and 0x20 to the row bit: 0x29 action, 0x2a repeat, 0x2c time.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a change that lands during this pass set new
        // bits for the next pass rather than be cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelActionStrGet = null;
        java.lang.String modelRepeatStrGet = null;
        java.lang.String modelTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelActionStr = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelRepeatStr = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelTimeStr = null;

        // 0x2f covers all three row masks; a pass caused only by setPresenter (0x10) reads
        // nothing.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.actionStr
                        modelActionStr = model.actionStr;
                    }
                    // Runs even with a null field so that a replaced or cleared model stops
                    // observing its old field; changes on slot 0 come back through
                    // onChangeModelActionStr.
                    updateRegistration(0, modelActionStr);


                    // A missing model or field leaves the string null, which is then passed to
                    // setNvHint.
                    if (modelActionStr != null) {
                        // read model.actionStr.get()
                        modelActionStrGet = modelActionStr.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.repeatStr
                        modelRepeatStr = model.repeatStr;
                    }
                    updateRegistration(1, modelRepeatStr);


                    if (modelRepeatStr != null) {
                        // read model.repeatStr.get()
                        modelRepeatStrGet = modelRepeatStr.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.timeStr
                        modelTimeStr = model.timeStr;
                    }
                    updateRegistration(2, modelTimeStr);


                    if (modelTimeStr != null) {
                        // read model.timeStr.get()
                        modelTimeStrGet = modelTimeStr.get();
                    }
            }
        }
        // Example: a time change alone gives dirtyFlags 0x4; 0x4 & 0x2c is nonzero, while 0x4 &
        // 0x29 and 0x4 & 0x2a are 0, so only mboundView2 is updated.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView2.setNvHint(modelTimeStrGet);
        }
        // Listener wiring happens only under the full-refresh bit, so it runs once per
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback2);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback3);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback4);
            this.titleBar.setOnRightBtnClick(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setNvHint(modelActionStrGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView4.setNvHint(modelRepeatStrGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // A single read of mPresenter feeds both the null test and the call; a tap with no
        // presenter set is ignored.
        com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Source ids match the wiring in executeBindings: 1 is the title bar's right button
            // (save), 2 is row mboundView2 (time), 3 is mboundView3 (action), 4 is mboundView4
            // (repeat). Other ids do nothing.
            switch(sourceId) {
                case 3: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter) presenter).showActionDialog();
                    break;
                }
                case 4: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter) presenter).showRepeatDialog();
                    break;
                }
                case 1: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter) presenter).save();
                    break;
                }
                case 2: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter) presenter).showTimeDialog();
                    break;
                }
            }
        }
    }
}
