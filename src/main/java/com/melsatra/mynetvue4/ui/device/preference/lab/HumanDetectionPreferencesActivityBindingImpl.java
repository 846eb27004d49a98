/*
 * Binds the human detection preference screen to its model and presenter. Five observable booleans
 * on the model set the visibility of the feedback, human detection and only-human-notification
 * items and the checked state of the two switches. Two click callbacks forward to the presenter.
 * Setting the model or presenter, calling invalidateAll, or any registered observable changing
 * sets a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings then
 * takes and clears those bits, reads only the model values whose bits are set, re-registers
 * listeners on those observables and writes the results to the views.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

public class HumanDetectionPreferencesActivityBindingImpl extends HumanDetectionPreferencesActivityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the description text view has an id but no binding expression. It sits at index 5
        // of the mapped views array so the constructor can pass it to the base class.
        sViewsWithIds.put(R.id.description, 5);
    }
    private final RelativeLayout mboundView0;
    /**
     * Bits 0x1 to 0x10 mark changes in the five observables in local field order:
     * humanDetectionEnabled, supportHumanDetection, supportOnlyHumanNotification,
     * onlyHumanNotificationOn, supportFeedback. 0x20 marks a new model, 0x40 a new presenter and
     * 0x80 a full invalidation. The value starts at -1, so every bit is set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback68;

    public HumanDetectionPreferencesActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills an array of 6 views: index 0 is the root
        // layout, 1 and 2 the detection and only-human switches, 3 the feedback item, 4 the title
        // bar and 5 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HumanDetectionPreferencesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields this binding can register, matching cases
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatTextView) bindings[5]
            , (NvClickableItem) bindings[3]
            , (NvSwitchItem) bindings[1]
            , (NvSwitchItem) bindings[2]
            , (NVTitleBar) bindings[4]
            );
        // Tags written into the layout for binding lookup are cleared once each view has been
        // mapped.
        this.feedBack.setTag(null);
        this.humanDetection.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlyHumanNotification.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Source id 1 routes to the feedback click and id 2 to the title bar's back button in
        // _internalCallbackOnClick. The listeners are created once and attached on the first full
        // binding.
        mCallback67 = new OnClickListener(this, 1);
        mCallback68 = new OnClickListener(this, 2);
        // Sets only the 0x80 bit, so the first executeBindings pass runs every branch and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits without loss, because every check
                // in executeBindings also tests 0x80.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running the bindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, for example after a setter ran but before the
            // scheduled pass cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 31 and 42 are the ids that setModel and setPresenter also pass to
        // notifyPropertyChanged. Any other id leaves this binding unchanged and returns false, so
        // the caller can tell the variable does not belong here.
        if (31 == variableId) {
            setModel((HumanDetectionPreferencesModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((HumanDetectionPreferencesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(HumanDetectionPreferencesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every model-dependent mask, so a new model causes all five
            // observables to be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(HumanDetectionPreferencesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 appears in no mask of executeBindings, so a new presenter triggers a pass that
            // updates no view. The click handlers read mPresenter at the moment of each click
            // instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings, and each
        // case marks the matching low bit. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHumanDetectionEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSupportHumanDetection((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSupportOnlyHumanNotification((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelOnlyHumanNotificationOn((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSupportFeedback((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHumanDetectionEnabled(ObservableBoolean ModelHumanDetectionEnabled, int fieldId) {
        // Only the whole-object notification that ObservableBoolean.set sends counts. Any other
        // field id is ignored and returns false.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportHumanDetection(ObservableBoolean ModelSupportHumanDetection, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportOnlyHumanNotification(ObservableBoolean ModelSupportOnlyHumanNotification, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnlyHumanNotificationOn(ObservableBoolean ModelOnlyHumanNotificationOn, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportFeedback(ObservableBoolean ModelSupportFeedback, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        HumanDetectionPreferencesModel model = mModel;
        // presenter
        HumanDetectionPreferencesPresenter presenter = mPresenter;
        // model.humanDetectionEnabled
        ObservableBoolean modelHumanDetectionEnabled = null;
        // model.humanDetectionEnabled.get()
        boolean modelHumanDetectionEnabledGet = false;
        // model.supportHumanDetection
        ObservableBoolean modelSupportHumanDetection = null;
        // model.supportHumanDetection.get()
        boolean modelSupportHumanDetectionGet = false;
        // model.supportHumanDetection.get() ? View.VISIBLE : View.GONE
        int modelSupportHumanDetectionViewGONEViewVISIBLE = 0;
        // model.supportOnlyHumanNotification
        ObservableBoolean modelSupportOnlyHumanNotification = null;
        // model.supportOnlyHumanNotification.get()
        boolean modelSupportOnlyHumanNotificationGet = false;
        // model.supportOnlyHumanNotification.get() ? model.humanDetectionEnabled.get() : false
        boolean modelSupportOnlyHumanNotificationGetModelHumanDetectionEnabledGet = false;
        // model.supportOnlyHumanNotification.get() && model.humanDetectionEnabled.get() ? View.VISIBLE : View.GONE
        int modelSupportOnlyHumanNotificationViewGONEViewVISIBLE = 0;
        // model.onlyHumanNotificationOn
        ObservableBoolean modelOnlyHumanNotificationOn = null;
        // model.onlyHumanNotificationOn.get()
        boolean modelOnlyHumanNotificationOnGet = false;
        // model.supportFeedback
        ObservableBoolean modelSupportFeedback = null;
        // model.supportFeedback.get()
        boolean modelSupportFeedbackGet = false;
        // model.supportFeedback.get() ? View.VISIBLE : View.GONE
        int modelSupportFeedbackViewGONEViewVISIBLE = 0;

        // 0xbf covers every bit except the presenter's 0x40, so the whole read phase is skipped
        // when only the presenter changed.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Re-reads when this observable fired, the model was replaced or everything was
            // invalidated (0x1 | 0x20 | 0x80 = 0xa1). The other blocks follow the same pattern
            // with their own low bit.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (model != null) {
                        // read model.humanDetectionEnabled
                        modelHumanDetectionEnabled = model.humanDetectionEnabled;
                    }
                    // updateRegistration moves the slot 0 listener to the current observable, or
                    // drops it when the model is null, so later changes reach onFieldChange as
                    // case 0.
                    updateRegistration(0, modelHumanDetectionEnabled);


                    // With no model or observable the value stays false, so the detection switch
                    // is shown unchecked.
                    if (modelHumanDetectionEnabled != null) {
                        // read model.humanDetectionEnabled.get()
                        modelHumanDetectionEnabledGet = modelHumanDetectionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (model != null) {
                        // read model.supportHumanDetection
                        modelSupportHumanDetection = model.supportHumanDetection;
                    }
                    updateRegistration(1, modelSupportHumanDetection);


                    if (modelSupportHumanDetection != null) {
                        // read model.supportHumanDetection.get()
                        modelSupportHumanDetectionGet = modelSupportHumanDetection.get();
                    }
            // The 0x1000/0x2000 bits only record which branch of the VISIBLE/GONE choice was taken
            // and are not read again in this method.
            if((dirtyFlags & 0xa2L) != 0) {
                if(modelSupportHumanDetectionGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read model.supportHumanDetection.get() ? View.VISIBLE : View.GONE
                modelSupportHumanDetectionViewGONEViewVISIBLE = ((modelSupportHumanDetectionGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The only-human item depends on two observables, so its mask 0xa5 includes its own
            // bit 0x4 and also humanDetectionEnabled's 0x1.
            if ((dirtyFlags & 0xa5L) != 0) {


                    if (model != null) {
                        // read model.supportOnlyHumanNotification
                        modelSupportOnlyHumanNotification = model.supportOnlyHumanNotification;
                    }
                    updateRegistration(2, modelSupportOnlyHumanNotification);


                    if (modelSupportOnlyHumanNotification != null) {
                        // read model.supportOnlyHumanNotification.get()
                        modelSupportOnlyHumanNotificationGet = modelSupportOnlyHumanNotification.get();
                    }
            if((dirtyFlags & 0xa5L) != 0) {
                if(modelSupportOnlyHumanNotificationGet) {
                        // 0x800 records that only-human support is on, which the block after the
                        // read phase uses to decide whether humanDetectionEnabled must be read.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (model != null) {
                        // read model.onlyHumanNotificationOn
                        modelOnlyHumanNotificationOn = model.onlyHumanNotificationOn;
                    }
                    updateRegistration(3, modelOnlyHumanNotificationOn);


                    if (modelOnlyHumanNotificationOn != null) {
                        // read model.onlyHumanNotificationOn.get()
                        modelOnlyHumanNotificationOnGet = modelOnlyHumanNotificationOn.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (model != null) {
                        // read model.supportFeedback
                        modelSupportFeedback = model.supportFeedback;
                    }
                    updateRegistration(4, modelSupportFeedback);


                    if (modelSupportFeedback != null) {
                        // read model.supportFeedback.get()
                        modelSupportFeedbackGet = modelSupportFeedback.get();
                    }
            if((dirtyFlags & 0xb0L) != 0) {
                if(modelSupportFeedbackGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read model.supportFeedback.get() ? View.VISIBLE : View.GONE
                modelSupportFeedbackViewGONEViewVISIBLE = ((modelSupportFeedbackGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // model.humanDetectionEnabled is only needed when model.supportOnlyHumanNotification.get() is true
        if ((dirtyFlags & 0x800L) != 0) {

                // Repeats the read from the 0xa1 block, because that block is skipped when only
                // supportOnlyHumanNotification changed. Registering slot 0 again keeps its
                // listener on the current observable.
                if (model != null) {
                    // read model.humanDetectionEnabled
                    modelHumanDetectionEnabled = model.humanDetectionEnabled;
                }
                updateRegistration(0, modelHumanDetectionEnabled);


                if (modelHumanDetectionEnabled != null) {
                    // read model.humanDetectionEnabled.get()
                    modelHumanDetectionEnabledGet = modelHumanDetectionEnabled.get();
                }
        }
        // Example: support true and detection enabled true give VISIBLE. Support false gives GONE
        // whatever detection holds, because the ternary falls to false.
        if ((dirtyFlags & 0xa5L) != 0) {

                // read model.supportOnlyHumanNotification.get() ? model.humanDetectionEnabled.get() : false
                modelSupportOnlyHumanNotificationGetModelHumanDetectionEnabledGet = ((modelSupportOnlyHumanNotificationGet) ? (modelHumanDetectionEnabledGet) : (false));
        if((dirtyFlags & 0xa5L) != 0) {
            if(modelSupportOnlyHumanNotificationGetModelHumanDetectionEnabledGet) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


            // read model.supportOnlyHumanNotification.get() ? model.humanDetectionEnabled.get() : false ? View.VISIBLE : View.GONE
            modelSupportOnlyHumanNotificationViewGONEViewVISIBLE = ((modelSupportOnlyHumanNotificationGetModelHumanDetectionEnabledGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        // They need no update later because the callbacks look up the presenter at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            NvBindingUtils.setOnClick(this.feedBack, mCallback67);
            this.titleBar.setOnLeftBtnClick(mCallback68);
        }
        // Each view write is guarded by the same mask as the value it uses, so a change in one
        // observable touches only its own views.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.feedBack.setVisibility(modelSupportFeedbackViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.humanDetection.setVisibility(modelSupportHumanDetectionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.humanDetection.setNvChecked(modelHumanDetectionEnabledGet);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            this.onlyHumanNotification.setVisibility(modelSupportOnlyHumanNotificationViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Only the checked state of the only-human switch follows onlyHumanNotificationOn; its
            // visibility follows the combined condition computed above.
            this.onlyHumanNotification.setNvChecked(modelOnlyHumanNotificationOnGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        HumanDetectionPreferencesPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is the id given when mCallback67 (1) and mCallback68 (2) were built. A null
        // presenter makes either click a no-op.
        switch(sourceId) {
            case 1: {
                // called when feed back is clicked
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.feedback();
                }
                break;
            }
            case 2: {
                // called when back is clicked
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onBackPressed();
                }
                break;
            }
        }
    }
}
