/*
 * Drives the motion settings screen from a MotionSetModel of observable fields and routes two row
 * clicks to a MotionSetPresenter. Setters and observable callbacks only OR bits into mDirtyFlags;
 * executeBindings takes and clears those bits, reads the affected model fields, re-subscribes to
 * them through updateRegistration, and updates the checked state, visibility and progress of the
 * views. Visibility of the time, zone and sensitivity rows needs both the motion flag and the
 * matching support flag. Clicks pass through two callback objects into _internalCallbackOnClick,
 * which looks up the presenter at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityMotionSetBindingImpl extends ActivityMotionSetBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title_bar is mapped by id, to slot 7. The constructor also reads slots 0 to 6,
        // which the mapping fills for the other bound views.
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView3;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityMotionSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7, the highest being the title bar at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMotionSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the five observable registration slots 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[1]
            , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[6]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.motionSwitch.setTag(null);
        this.sensitivityBar.setTag(null);
        setRootTag(root);
        // Source id 1 maps to the time setting action and 2 to the zone setting action in
        // _internalCallbackOnClick. Each callback is created once here and attached only when the
        // catch-all bit is set.
        mCallback17 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Requests a full first binding, so every view reflects the model, or the defaults when
        // the model is null, before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the catch-all bit. Every top-level mask in executeBindings includes
                // it, so a full invalidation recomputes every view and re-attaches both click
                // listeners.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 and 42 are the ids this class also passes to notifyPropertyChanged for the model and
        // the presenter. Any other id returns false, meaning the variable is not part of this
        // layout.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is included in every view mask in executeBindings. A new model therefore
            // re-reads each field, re-registers each observable it uses, and refreshes all
            // model-driven views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 appears in the outer 0xbf mask but in no view mask. A presenter change
            // therefore updates no view, because clicks read mPresenter only when they happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration slots in executeBindings. Slot 0 is
        // isSupportSensitivity, 1 isMotionOn, 2 isSupportZone, 3 sensitivity and 4 isSupportTime.
        // Each handler sets the matching bit from 0x1 to 0x10, and any unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsSupportSensitivity((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsMotionOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsSupportZone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSensitivity((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelIsSupportTime((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsSupportSensitivity(androidx.databinding.ObservableBoolean ModelIsSupportSensitivity, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, counts as a change. Returning
        // true lets the base class schedule a rebind, while other ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsMotionOn(androidx.databinding.ObservableBoolean ModelIsMotionOn, int fieldId) {
        // Bit 0x2 is included in every view mask except the sensitivity value mask 0xa8, because
        // the motion flag gates the label, the switch and all three rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSupportZone(androidx.databinding.ObservableBoolean ModelIsSupportZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSensitivity(androidx.databinding.ObservableInt ModelSensitivity, int fieldId) {
        // Bit 0x8 reaches only mask 0xa8, so a sensitivity change touches nothing but the seek
        // bar's progress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSupportTime(androidx.databinding.ObservableBoolean ModelIsSupportTime, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshots and clears the shared flags in one locked step. Any change that arrives during
        // this pass sets a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsMotionOnAndModelIsSupportTimeViewGONEViewVISIBLE = 0;
        int modelIsMotionOnAndModelIsSupportZoneViewGONEViewVISIBLE = 0;
        boolean modelIsSupportSensitivityGet = false;
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel model = mModel;
        int modelIsMotionOnViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean modelIsMotionOn = null;
        androidx.databinding.ObservableInt modelSensitivity = null;
        boolean modelIsSupportSensitivityGetModelIsMotionOnGet = false;
        androidx.databinding.ObservableBoolean modelIsSupportZone = null;
        androidx.databinding.ObservableBoolean modelIsSupportSensitivity = null;
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter presenter = mPresenter;
        boolean modelIsSupportTimeGet = false;
        boolean modelIsSupportZoneGet = false;
        boolean modelIsMotionOnGet = false;
        boolean modelIsSupportZoneGetModelIsMotionOnGet = false;
        boolean modelIsSupportTimeGetModelIsMotionOnGet = false;
        int modelSensitivityInt = 0;
        androidx.databinding.ObservableBoolean modelIsSupportTime = null;
        int modelIsSupportSensitivityGetModelIsMotionOnGetViewGONEViewVISIBLE = 0;

        // 0xbf is every input bit except the presenter bit 0x40, so a presenter-only change skips
        // all model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xb7 covers the catch-all bit, the model and the four boolean fields. The motion
            // flag is needed whenever any row visibility may change, but not for a
            // sensitivity-only change.
            if ((dirtyFlags & 0xb7L) != 0) {

                    if (model != null) {
                        // read model.isMotionOn
                        modelIsMotionOn = model.isMotionOn;
                    }
                    // Subscribes slot 1 to the current isMotionOn observable, replacing any
                    // earlier one, so its changes reach onChangeModelIsMotionOn. A null model
                    // passes null here.
                    updateRegistration(1, modelIsMotionOn);


                    if (modelIsMotionOn != null) {
                        // read model.isMotionOn.get()
                        modelIsMotionOnGet = modelIsMotionOn.get();
                    }
                // Each of these four steps ORs a branch bit into the local copy only, never into
                // mDirtyFlags. The true-side bits 0x800, 0x8000 and 0x80000 later trigger reads of
                // the support flags, while the false-side bits are never tested.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(modelIsMotionOnGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: after setModel (0x20) with motion on, this adds 0x800, so isSupportTime
                // is read below. With motion off, 0x400 is added instead, isSupportTime is not
                // read, and the time row ends up GONE.
                if((dirtyFlags & 0xb2L) != 0) {
                    if(modelIsMotionOnGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xa6L) != 0) {
                    if(modelIsMotionOnGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0xa3 includes 0x1, so a change to isSupportSensitivity alone still passes
                // through here and re-reads the motion flag before computing the sensitivity rows.
                if((dirtyFlags & 0xa3L) != 0) {
                    if(modelIsMotionOnGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // The label in mboundView2 is the inverse of the rows: it is visible only while
                // motion is off.
                if((dirtyFlags & 0xa2L) != 0) {
                    // read model.isMotionOn.get() ? View.GONE : View.VISIBLE
                    modelIsMotionOnViewGONEViewVISIBLE = ((modelIsMotionOnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // 0xa8 covers the catch-all bit, the model and the sensitivity bit. It reads the value
            // that becomes the seek bar progress.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (model != null) {
                    // read model.sensitivity
                    modelSensitivity = model.sensitivity;
                }
                // Slot 3 registration routes sensitivity changes to onChangeModelSensitivity. A
                // null model or field leaves modelSensitivityInt at 0.
                updateRegistration(3, modelSensitivity);


                if (modelSensitivity != null) {
                    // read model.sensitivity.get()
                    modelSensitivityInt = modelSensitivity.get();
                }
            }
        }
        // Reached only when motion was read as on, so the AND below reduces to the support flag.
        // When this block is skipped, the AND stays false and the sensitivity views become GONE.
        if ((dirtyFlags & 0x80000L) != 0) {


                if (model != null) {
                    // read model.isSupportSensitivity
                    modelIsSupportSensitivity = model.isSupportSensitivity;
                }
                // Slot 0 is registered only while motion is on. With motion off,
                // updateRegistration is not called for slot 0 in this pass.
                updateRegistration(0, modelIsSupportSensitivity);


                if (modelIsSupportSensitivity != null) {
                    // read model.isSupportSensitivity.get()
                    modelIsSupportSensitivityGet = modelIsSupportSensitivity.get();
                }


                // read model.isSupportSensitivity.get() && model.isMotionOn.get()
                modelIsSupportSensitivityGetModelIsMotionOnGet = (modelIsSupportSensitivityGet) && (modelIsMotionOnGet);
        }
        // Same pattern for the zone row: the support flag is read and registered in slot 2 only
        // when the motion-on bit 0x8000 was set.
        if ((dirtyFlags & 0x8000L) != 0) {


                if (model != null) {
                    // read model.isSupportZone
                    modelIsSupportZone = model.isSupportZone;
                }
                updateRegistration(2, modelIsSupportZone);


                if (modelIsSupportZone != null) {
                    // read model.isSupportZone.get()
                    modelIsSupportZoneGet = modelIsSupportZone.get();
                }


                // read model.isSupportZone.get() && model.isMotionOn.get()
                modelIsSupportZoneGetModelIsMotionOnGet = (modelIsSupportZoneGet) && (modelIsMotionOnGet);
        }
        // Same pattern for the time row, using slot 4 and the motion-on bit 0x800.
        if ((dirtyFlags & 0x800L) != 0) {


                if (model != null) {
                    // read model.isSupportTime
                    modelIsSupportTime = model.isSupportTime;
                }
                updateRegistration(4, modelIsSupportTime);


                if (modelIsSupportTime != null) {
                    // read model.isSupportTime.get()
                    modelIsSupportTimeGet = modelIsSupportTime.get();
                }


                // read model.isSupportTime.get() && model.isMotionOn.get()
                modelIsSupportTimeGetModelIsMotionOnGet = (modelIsSupportTimeGet) && (modelIsMotionOnGet);
        }
        // Uses the mask that admitted the time-row branch. If the branch skipped the read, the
        // false default gives View.GONE.
        if ((dirtyFlags & 0xb2L) != 0) {
            // read model.isSupportTime.get() && model.isMotionOn.get() ? View.VISIBLE : View.GONE
            modelIsMotionOnAndModelIsSupportTimeViewGONEViewVISIBLE = ((modelIsSupportTimeGetModelIsMotionOnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            // read model.isSupportZone.get() && model.isMotionOn.get() ? View.VISIBLE : View.GONE
            modelIsMotionOnAndModelIsSupportZoneViewGONEViewVISIBLE = ((modelIsSupportZoneGetModelIsMotionOnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            // read model.isSupportSensitivity.get() && model.isMotionOn.get() ? View.VISIBLE : View.GONE
            modelIsSupportSensitivityGetModelIsMotionOnGetViewGONEViewVISIBLE = ((modelIsSupportSensitivityGetModelIsMotionOnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null model, modelIsMotionOnGet stays false: the switch is unchecked and the
        // mboundView2 label is visible.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.mboundView2.setVisibility(modelIsMotionOnViewGONEViewVISIBLE);
            this.motionSwitch.setNvChecked(modelIsMotionOnGet);
        }
        // The callbacks never change, so they are attached only on a full invalidation, in
        // practice the first binding after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            // mboundView3, the time row, gets callback id 1; mboundView4, the zone row, gets id 2.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, this.mCallback17);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, this.mCallback18);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            this.mboundView3.setVisibility(modelIsMotionOnAndModelIsSupportTimeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa6L) != 0) {

            this.mboundView4.setVisibility(modelIsMotionOnAndModelIsSupportZoneViewGONEViewVISIBLE);
        }
        // mboundView5 and the seek bar share one visibility value, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0xa3L) != 0) {

            this.mboundView5.setVisibility(modelIsSupportSensitivityGetModelIsMotionOnGetViewGONEViewVISIBLE);
            this.sensitivityBar.setVisibility(modelIsSupportSensitivityGetModelIsMotionOnGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Sets the progress even while the bar is hidden, so the bar already holds the current
            // value when motion turns back on.
            this.sensitivityBar.setProgress(modelSensitivityInt);
        }
    }
    /**
     * Reads mPresenter at click time rather than at bind time, so a presenter set after binding
     * still receives clicks. With a null presenter, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter presenter = mPresenter;



        // Source ids come from the callbacks built in the constructor: 1 opens the time setting
        // and 2 opens the zone setting. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.gotoMotionZoneSetting();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.gotoMotionTimeSetting();
                }
                break;
            }
        }
    }
    /**
     * The low bits 0x1 to 0x80 are the only ones that ever reach this field. The higher branch
     * bits in the mapping exist only in executeBindings' local copy. The all-ones start value is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isSupportSensitivity
        flag 1 (0x2L): model.isMotionOn
        flag 2 (0x4L): model.isSupportZone
        flag 3 (0x8L): model.sensitivity
        flag 4 (0x10L): model.isSupportTime
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): !model.isMotionOn.get() for mboundView2
        flag 9 (0x200L): model.isMotionOn.get() for mboundView2
        flag 10 (0x400L): !model.isMotionOn.get() for the time item
        flag 11 (0x800L): model.isMotionOn.get() for the time item
        flag 14 (0x4000L): !model.isMotionOn.get() for the zone item
        flag 15 (0x8000L): model.isMotionOn.get() for the zone item
        flag 18 (0x40000L): !model.isMotionOn.get() for the sensitivity views
        flag 19 (0x80000L): model.isMotionOn.get() for the sensitivity views
    flag mapping end*/
}
