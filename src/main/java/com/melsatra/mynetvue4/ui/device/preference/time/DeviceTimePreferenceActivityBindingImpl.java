/*
 * Binds a clock screen's views to a Model of observable strings and a flag, and routes two clicks
 * to a Presenter. Setting the model or the presenter, or a change in any watched observable, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * rereads only the affected model fields, moves its listeners onto the current observables, and
 * writes text and visibility to the views. The two click listeners are made once in the
 * constructor and attached on the first full bind. They call back into _internalCallbackOnClick,
 * which looks up the presenter at click time. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class DeviceTimePreferenceActivityBindingImpl extends DeviceTimePreferenceActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, each with its fixed slot in the
     * bindings array, so mapBindings can place the title bar at 10 and the sync layout at 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.sync_system_time_zone_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These views, and rootLayout, are kept here; the colon text, sync button, sync layout and
     * title bar are passed up to the superclass constructor instead.
     */
    @NonNull
    private final android.widget.TextView hourLeftText;
    @NonNull
    private final android.widget.TextView hourRightText;
    @NonNull
    private final android.widget.TextView minuteLeftText;
    @NonNull
    private final android.widget.TextView minuteRightText;
    @NonNull
    private final com.melsatra.android.view.NVTextView noonText;
    @NonNull
    private final android.widget.TextView timeZoneNameText;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem timeZoneItem;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Carries source id 1 and is attached to syncSystemTimeZone, so its clicks arrive as case 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    /**
     * mapBindings walks the root view and fills a 12-slot array; slots 0–9 are tagged views and
     * slots 10–11 come from sViewsWithIds.
     */
    public DeviceTimePreferenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the number of observable slots, which matches the localFieldId cases 0–7
     * used by updateRegistration and onFieldChange.
     */
    private DeviceTimePreferenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[10]
            );
        // Clearing each view's tag drops the marker that mapBindings used to find it in the
        // layout.
        this.colon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hourLeftText = (android.widget.TextView) bindings[2];
        this.hourLeftText.setTag(null);
        this.hourRightText = (android.widget.TextView) bindings[3];
        this.hourRightText.setTag(null);
        this.minuteLeftText = (android.widget.TextView) bindings[5];
        this.minuteLeftText.setTag(null);
        this.minuteRightText = (android.widget.TextView) bindings[6];
        this.minuteRightText.setTag(null);
        this.noonText = (com.melsatra.android.view.NVTextView) bindings[7];
        this.noonText.setTag(null);
        this.timeZoneNameText = (android.widget.TextView) bindings[8];
        this.timeZoneNameText.setTag(null);
        this.timeZoneItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[9];
        this.timeZoneItem.setTag(null);
        this.syncSystemTimeZone.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the bind it schedules is the one
        // that attaches them.
        mCallback0 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than ORing it in, leaving only the 0x400 bit set. Every
                // field mask in executeBindings includes 0x400, so the next bind rereads all eight
                // fields and also attaches the click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending work; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the two variable ids that setModel and setPresenter report through
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model Model) {
        // Sets bit 0x100, which is part of every field mask, so the next bind rereads and
        // re-registers all eight fields. With a null model every text becomes null and is24Hour
        // reads as false, so noonText ends up VISIBLE.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter Presenter) {
        // Sets bit 0x200, which no mask in executeBindings tests, so the views stay as they are.
        // Clicks read mPresenter themselves when they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each slot
        // maps to one dirty bit (slot 3 gives 0x8, for example). An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIs24Hour((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNoon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelHourRight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMinuteRight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMinuteLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTimeZoneName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelColon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelHourLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable value changed; only then is the bit set and true
     * returned, which makes the caller request a rebind.
     */
    private boolean onChangeModelIs24Hour(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNoon(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHourRight(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMinuteRight(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMinuteLeft(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimeZoneName(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelColon(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHourLeft(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them in one locked step, so a change that arrives during this
        // bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model model = mModel;
        int modelIs24HourViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelIs24Hour = null;
        java.lang.String modelNoonGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelNoon = null;
        java.lang.String modelHourRightGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelHourRight = null;
        java.lang.String modelMinuteRightGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMinuteRight = null;
        java.lang.String modelMinuteLeftGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMinuteLeft = null;
        java.lang.String modelTimeZoneNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTimeZoneName = null;
        java.lang.String modelColonGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelColon = null;
        java.lang.String modelHourLeftGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelHourLeft = null;
        boolean modelIs24HourGet = false;
        com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter presenter = mPresenter;

        // 0x5ff covers the eight field bits plus the whole-model bit (0x100) and the
        // full-invalidate bit (0x400). A bind triggered only by setPresenter (0x200) skips every
        // read.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each block's mask is its own bit ORed with 0x100 and 0x400. For example, 0x501 =
            // is24Hour 0x1 + model 0x100 + invalidate 0x400, so the flag is reread when it
            // changes, when the model is swapped, or on a full invalidate.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (model != null) {
                        // read model.is24Hour
                        modelIs24Hour = model.is24Hour;
                    }
                    // Moves slot 0's listener onto the current observable, or drops it when that
                    // observable is null, so a replaced model stops driving this view.
                    updateRegistration(0, modelIs24Hour);


                    if (modelIs24Hour != null) {
                        // read model.is24Hour.get()
                        modelIs24HourGet = modelIs24Hour.get();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(modelIs24HourGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read model.is24Hour.get() ? View.GONE : View.VISIBLE
                    modelIs24HourViewVISIBLEViewGONE = ((modelIs24HourGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (model != null) {
                        // read model.noon
                        modelNoon = model.noon;
                    }
                    updateRegistration(1, modelNoon);


                    if (modelNoon != null) {
                        // read model.noon.get()
                        modelNoonGet = modelNoon.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (model != null) {
                        // read model.hourRight
                        modelHourRight = model.hourRight;
                    }
                    updateRegistration(2, modelHourRight);


                    if (modelHourRight != null) {
                        // read model.hourRight.get()
                        modelHourRightGet = modelHourRight.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (model != null) {
                        // read model.minuteRight
                        modelMinuteRight = model.minuteRight;
                    }
                    updateRegistration(3, modelMinuteRight);


                    if (modelMinuteRight != null) {
                        // read model.minuteRight.get()
                        modelMinuteRightGet = modelMinuteRight.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (model != null) {
                        // read model.minuteLeft
                        modelMinuteLeft = model.minuteLeft;
                    }
                    updateRegistration(4, modelMinuteLeft);


                    if (modelMinuteLeft != null) {
                        // read model.minuteLeft.get()
                        modelMinuteLeftGet = modelMinuteLeft.get();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (model != null) {
                        // read model.timeZoneName
                        modelTimeZoneName = model.timeZoneName;
                    }
                    updateRegistration(5, modelTimeZoneName);


                    if (modelTimeZoneName != null) {
                        // read model.timeZoneName.get()
                        modelTimeZoneNameGet = modelTimeZoneName.get();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (model != null) {
                        // read model.colon
                        modelColon = model.colon;
                    }
                    updateRegistration(6, modelColon);


                    if (modelColon != null) {
                        // read model.colon.get()
                        modelColonGet = modelColon.get();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (model != null) {
                        // read model.hourLeft
                        modelHourLeft = model.hourLeft;
                    }
                    updateRegistration(7, modelHourLeft);


                    if (modelHourLeft != null) {
                        // read model.hourLeft.get()
                        modelHourLeftGet = modelHourLeft.get();
                    }
            }
        }
        // Views are written only under the same masks that guarded their reads, so each setText
        // uses a value fetched in this pass.
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colon, modelColonGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourLeftText, modelHourLeftGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourRightText, modelHourRightGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteLeftText, modelMinuteLeftGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteRightText, modelMinuteRightGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noonText, modelNoonGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // A true is24Hour hides the AM/PM text (GONE). False, or a missing model or field,
            // leaves it VISIBLE.
            this.noonText.setVisibility(modelIs24HourViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeZoneNameText, modelTimeZoneNameGet);
            // The same time zone name is shown as text and also set as the clickable item's hint.
            this.timeZoneItem.setNvHint(modelTimeZoneNameGet);
        }
        // Only the full-invalidate bit attaches the listeners, so they are set on the first bind
        // after construction and not again on setModel.
        if ((dirtyFlags & 0x400L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.timeZoneItem, mCallback1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.syncSystemTimeZone, mCallback0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 runs
        // syncSystemTimeZone and 2 runs selectTimeZone. Any other id does nothing. Copying
        // mPresenter into a local makes the null check and the call use the same reference.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.syncSystemTimeZone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.selectTimeZone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.is24Hour
        flag 1 (0x2L): model.noon
        flag 2 (0x4L): model.hourRight
        flag 3 (0x8L): model.minuteRight
        flag 4 (0x10L): model.minuteLeft
        flag 5 (0x20L): model.timeZoneName
        flag 6 (0x40L): model.colon
        flag 7 (0x80L): model.hourLeft
        flag 8 (0x100L): model
        flag 9 (0x200L): presenter
        flag 10 (0x400L): null
        flag 11 (0x800L): model.is24Hour.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): model.is24Hour.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
