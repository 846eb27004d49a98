/*
 * Keeps the general settings screen in step with a GeneralSettingModel built from
 * ObservableBoolean, ObservableInt and ObservableField<String> values, and routes taps on its
 * items to a GeneralSettingPresenter. Changes are recorded as bits in three dirty-flag longs.
 * setModel, setPresenter, invalidateAll and the per-field onChange methods set those bits under
 * the object lock and ask for a rebind. executeBindings later takes and clears all bits at once,
 * re-reads only the model fields they cover, re-registers change listeners on those observables
 * and pushes the results into the views. Most items appear only when model.owner and a matching
 * support flag are both true, and that second flag is read only when owner is true.
 */
package com.melsatra.mynetvue4.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Adds to the views declared by ActivityGeneralSettingsBinding the extra views this class alone
 * touches, the thirteen click callbacks and the dirty-flag bookkeeping. It implements the callback
 * Listener so every tap, whichever item it came from, arrives in the single switch of
 * _internalCallbackOnClick tagged with the source id its listener was built with.
 */
public class ActivityGeneralSettingsBindingImpl extends ActivityGeneralSettingsBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null here means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id rather than by
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar is the only view found by id. It lands in slot 27, just after slots 0 to
        // 26, which hold the tagged views cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Item whose taps reach presenter.gotoTimeSetting through source id 5; executeBindings shows
     * it only while model.owner is true and otherwise sets it GONE.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView12;
    /**
     * Item whose taps reach gotoWifiSetting through id 6. Its visibility follows
     * model.supportWiFiConfig alone, with no owner check, and its hint shows model.wifiSsid, which
     * is null when the model or field is missing.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView13;
    /**
     * Item whose taps reach gotoWiFiNoiseAndSignalStrengthPage through id 7; it is visible only
     * when owner and supportIoT are both true.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView14;
    /**
     * Item whose taps reach gotoTFCardSetting through id 8. It needs owner, supportIoT and
     * supportTFCard all true to stay visible, and its hint shows model.tfCardStatus.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView15;
    /**
     * Item whose taps reach gotoNightVisionSetting through id 9; it is visible for owner &&
     * supportSetNightVisionMode, and its hint carries model.nightVisionMode.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView16;
    /**
     * Item whose taps reach gotoLightTimerSetting through id 10; it is visible for owner &&
     * supportLightTimer.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView17;
    /**
     * Item whose taps reach gotoLightSetting through id 11; it is visible for owner &&
     * supportLightSetting.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView18;
    /**
     * Item whose taps reach gotoDoorbellPreference through id 12; it is visible for owner &&
     * supportDoorbellPreference.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView19;
    /**
     * Item whose taps reach deleteDevice through id 13. It is hidden when model.lanDevice is true,
     * and its title switches between two strings depending on model.owner.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView26;
    /**
     * Item whose taps reach gotoSleepTimerSetting through id 3. It shares one visibility value
     * with the sleep switch, so both appear together only for owner && supportSleep.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView4;
    /**
     * Text view that shares its visibility with the speakerVolume seek bar. Its top margin is the
     * nvued_0px dimension when the owner has motion notifications off, and nvued_21px otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback field wraps this binding together with the fixed source id in its name. They
     * are built once in the constructor and attached to views only on a full refresh. They hold no
     * presenter of their own: the presenter is looked up from mPresenter at the moment of the tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills a 28-slot array, one slot per view that
     * carries a binding tag or a listed id. The private constructor then casts slots to fixed view
     * types, so the slot numbers must match the layout exactly or the casts fail.
     */
    public ActivityGeneralSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 40 to the superclass as the number of observable local fields. This matches local ids
     * 0 to 39 used by updateRegistration and onFieldChange. The remaining arguments are the named
     * views declared by the base class, each taken from its fixed slot.
     */
    private ActivityGeneralSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 40
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[5]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[24]
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[1]
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[11]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[10]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[6]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[7]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[23]
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[3]
            , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[9]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[21]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[20]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[27]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[25]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[22]
            );
        // Each captured view has the binding tag that mapBindings used to find it set to null once
        // the view is held in a field.
        this.doorbellNotification.setTag(null);
        this.flip.setTag(null);
        this.itemDeviceInfo.setTag(null);
        this.labFeatures.setTag(null);
        this.ldc.setTag(null);
        // Slot 0 holds the root LinearLayout of the layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView26 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.motionNotification.setTag(null);
        this.onlyHumanNotification.setTag(null);
        this.pinnedAtTop.setTag(null);
        this.reboot.setTag(null);
        this.sleep.setTag(null);
        this.speakerVolume.setTag(null);
        this.startUpTone.setTag(null);
        this.statusLight.setTag(null);
        this.videoCodec.setTag(null);
        this.watermark.setTag(null);
        // Associates the root view with this binding object so the binding can be looked up from
        // the root later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 13 used here must match the cases in _internalCallbackOnClick. A
        // listener built with an id the switch lacks would silently do nothing when tapped.
        mCallback9 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Runs last so that every view field and listener above already exists before any rebind
        // reads them. It also replaces the all-ones initial values of the three dirty longs with
        // the single full-refresh bit.
        invalidateAll();
    }

    /**
     * Sets only bit 42 (0x40000000000L), the full-refresh bit, and zeroes the two other longs.
     * Every view update in executeBindings is gated by a mask that includes bit 42, so a single
     * pass rewrites every view. The listener-attach step is gated by bit 42 alone, which makes
     * invalidation the only path that attaches click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000000L;
                mDirtyFlags_1 = 0x0L;
                mDirtyFlags_2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set in any of the three longs. It takes the same lock
     * that executeBindings holds while it snapshots and clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 42 goes to setPresenter and id 31 to setModel; the same ids are passed to
     * notifyPropertyChanged by those setters. Any other id leaves state untouched and returns
     * false. An object of the wrong type for either id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter) variable);
        }
        else if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, sets bit 40 and asks for a rebind. Bit 40 appears in no mask that
     * executeBindings tests, so a presenter change rewrites no view. The click callbacks read
     * mPresenter at tap time, which means a new presenter takes effect on the very next tap.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Sets bit 41 (0x20000000000L). Every model-reading mask in executeBindings includes bit 41,
     * so swapping the model re-reads each of its fields and moves the listener registrations onto
     * the new model's observables. Example: setModel(m) ORs 0x20000000000L into mDirtyFlags, and
     * the next pass finds (0x20000000000L & 0x6ffffffffffL) != 0, so it enters the read section.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change. The switch casts
     * the object back to the type that was registered under that id, so ids and types here must
     * stay in line with the updateRegistration calls in executeBindings. Ids outside 0 to 39 fall
     * through and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelNewFirmwarePrepared((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSupportSetStatusLight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSupportWiFiConfig((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSupportLightSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFlip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSupportSetStartUpTone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelDoorbellNotificationOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelPinnedAtTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelStatusLight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelNightVisionMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelSleep((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelSupportPinDeviceToTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelOwner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelSpeakerVolume((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeModelStartUpTone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeModelInfoBadge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelSupportSetNightVisionMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeModelSupportSleep((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeModelLanDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeModelSupportTFCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeModelSupportDoorbellPreference((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeModelWifiSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeModelSupportReboot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeModelSupportWatermarkControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeModelEnableWatermark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeModelSupportOnlyHumanNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeModelOnlyHumanNotificationOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeModelSupportLDC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeModelSupportLightTimer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeModelSupportFlip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeModelMotionNotificationOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeModelLdc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeModelVideoCodecH265Enabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onChangeModelSupportSpeakerVolume((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeModelSupportMotionNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeModelSupportCodecsSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeModelSupportDoorbellNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeModelSupportLabFeatures((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onChangeModelSupportIoT((androidx.databinding.ObservableBoolean) object, fieldId);
            case 39 :
                return onChangeModelTfCardStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets bit (1 << localFieldId) of mDirtyFlags when fieldId is 0, which is
     * the id sent when an observable's whole value is set. It returns true so that a rebind is
     * scheduled. Any other fieldId sets nothing and returns false. Example: model.flip.set(true)
     * arrives as localFieldId 4 with fieldId 0 and sets 0x10L.
     */
    private boolean onChangeModelNewFirmwarePrepared(androidx.databinding.ObservableBoolean ModelNewFirmwarePrepared, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSetStatusLight(androidx.databinding.ObservableBoolean ModelSupportSetStatusLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportWiFiConfig(androidx.databinding.ObservableBoolean ModelSupportWiFiConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightSetting(androidx.databinding.ObservableBoolean ModelSupportLightSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlip(androidx.databinding.ObservableBoolean ModelFlip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSetStartUpTone(androidx.databinding.ObservableBoolean ModelSupportSetStartUpTone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDoorbellNotificationOn(androidx.databinding.ObservableBoolean ModelDoorbellNotificationOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPinnedAtTop(androidx.databinding.ObservableBoolean ModelPinnedAtTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusLight(androidx.databinding.ObservableBoolean ModelStatusLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern applies to a String field: bit 0x200L later re-reads the text and re-sets
     * the hint of the night-vision item.
     */
    private boolean onChangeModelNightVisionMode(androidx.databinding.ObservableField<java.lang.String> ModelNightVisionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSleep(androidx.databinding.ObservableBoolean ModelSleep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportPinDeviceToTop(androidx.databinding.ObservableBoolean ModelSupportPinDeviceToTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000L appears in almost every visibility mask in executeBindings, so a single change
     * of owner re-evaluates most items on the screen, the delete title and the margins.
     */
    private boolean onChangeModelOwner(androidx.databinding.ObservableBoolean ModelOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableInt reports through the same fieldId 0 path; bit 0x2000L later re-reads the
     * value and sets the seek bar's progress.
     */
    private boolean onChangeModelSpeakerVolume(androidx.databinding.ObservableInt ModelSpeakerVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartUpTone(androidx.databinding.ObservableBoolean ModelStartUpTone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000L matters only for the device-info badge text, and that text is read only while
     * newFirmwarePrepared is true.
     */
    private boolean onChangeModelInfoBadge(androidx.databinding.ObservableField<java.lang.String> ModelInfoBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSetNightVisionMode(androidx.databinding.ObservableBoolean ModelSupportSetNightVisionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSleep(androidx.databinding.ObservableBoolean ModelSupportSleep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000L drives the delete item's visibility inversely: a LAN device hides it.
     */
    private boolean onChangeModelLanDevice(androidx.databinding.ObservableBoolean ModelLanDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportTFCard(androidx.databinding.ObservableBoolean ModelSupportTFCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportDoorbellPreference(androidx.databinding.ObservableBoolean ModelSupportDoorbellPreference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWifiSsid(androidx.databinding.ObservableField<java.lang.String> ModelWifiSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportReboot(androidx.databinding.ObservableBoolean ModelSupportReboot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportWatermarkControl(androidx.databinding.ObservableBoolean ModelSupportWatermarkControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnableWatermark(androidx.databinding.ObservableBoolean ModelEnableWatermark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportOnlyHumanNotification(androidx.databinding.ObservableBoolean ModelSupportOnlyHumanNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnlyHumanNotificationOn(androidx.databinding.ObservableBoolean ModelOnlyHumanNotificationOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLDC(androidx.databinding.ObservableBoolean ModelSupportLDC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightTimer(androidx.databinding.ObservableBoolean ModelSupportLightTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportFlip(androidx.databinding.ObservableBoolean ModelSupportFlip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMotionNotificationOn(androidx.databinding.ObservableBoolean ModelMotionNotificationOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdc(androidx.databinding.ObservableBoolean ModelLdc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVideoCodecH265Enabled(androidx.databinding.ObservableBoolean ModelVideoCodecH265Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSpeakerVolume(androidx.databinding.ObservableBoolean ModelSupportSpeakerVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportMotionNotification(androidx.databinding.ObservableBoolean ModelSupportMotionNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportCodecsSwitch(androidx.databinding.ObservableBoolean ModelSupportCodecsSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportDoorbellNotification(androidx.databinding.ObservableBoolean ModelSupportDoorbellNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLabFeatures(androidx.databinding.ObservableBoolean ModelSupportLabFeatures, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportIoT(androidx.databinding.ObservableBoolean ModelSupportIoT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 39 is the highest local id, which is why the constructor passes 40 as the field count.
     */
    private boolean onChangeModelTfCardStatus(androidx.databinding.ObservableField<java.lang.String> ModelTfCardStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes all three longs under the lock, then works only on the local copies. Bits
     * added by setters or observables after the snapshot stay in the fields and trigger another
     * pass. During the pass the local copies also gain bits above the 43 mapped flags, which
     * record which side of a condition was taken; these are never written back. Example with a
     * null model: every read yields false, 0 or null, so owner-gated items plus the Wi-Fi, pin,
     * watermark, TF-card, reboot and human-only items go GONE, while the delete item stays VISIBLE
     * and shows the shared-device title.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        long dirtyFlags_2 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
            dirtyFlags_2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0;
        }
        GeneralSettingPresenter presenter = mPresenter;
        GeneralSettingModel model = mModel;
        boolean modelStartUpToneGet;
        boolean modelStatusLightGet;
        boolean modelEnableWatermarkGet;
        boolean modelLdcGet;
        boolean modelVideoCodecH265EnabledGet;
        boolean modelOwnerGet;
        boolean modelNewFirmwarePreparedGet;
        boolean modelFlipGet;
        boolean modelPinnedAtTopGet;
        int watermarkVisibility;
        boolean modelSleepGet;
        int modelSpeakerVolumeGet;
        int pinnedAtTopVisibility;
        boolean modelOnlyHumanNotificationOnGet;
        ObservableBoolean modelDoorbellNotificationOn;
        boolean modelDoorbellNotificationOnGet;
        int deleteDeviceVisibility;
        String modelNightVisionModeGet;
        String modelTfCardStatusGet;
        String modelWifiSsidGet;
        int wifiSettingVisibility;
        String deleteDeviceTitle;
        int timeSettingVisibility;
        ObservableBoolean modelMotionNotificationOn;
        boolean modelMotionNotificationOnGet;

        // The mask 0x6ffffffffffL covers bits 0 to 39 plus 41 and 42, but not bit 40. A
        // presenter-only change therefore skips the whole read section and takes the default
        // branch, and no view-update mask further down can match in that case.
        if ((dirtyFlags & 0x6ffffffffffL) != 0) {
            // This block also runs when infoBadge (bit 15) changes, because the badge text depends
            // on newFirmwarePrepared. A true value sets dirtyFlags_1 0x4000000000L, which is the
            // gate that later allows infoBadge to be read.
            if ((dirtyFlags & 0x60000008001L) != 0) {
                ObservableBoolean modelNewFirmwarePrepared = null;
                if (model != null) {
                    // read model.newFirmwarePrepared
                    modelNewFirmwarePrepared = model.newFirmwarePrepared;
                }
                // Binds local id 0 to whichever observable the current model holds. After a model
                // swap the old model's field stops marking bit 0; with a null model, null is
                // registered instead.
                updateRegistration(0, modelNewFirmwarePrepared);
                if (modelNewFirmwarePrepared != null) {
                    // read model.newFirmwarePrepared.get()
                    modelNewFirmwarePreparedGet = modelNewFirmwarePrepared.get();
                } else {
                    modelNewFirmwarePreparedGet = false;
                }
                if ((dirtyFlags & 0x60000008001L) != 0) {
                    if (modelNewFirmwarePreparedGet) {
                        dirtyFlags_1 |= 0x4000000000L;
                    } else {
                        dirtyFlags_1 |= 0x2000000000L;
                    }
                }
            } else {
                modelNewFirmwarePreparedGet = false;
            }
            // supportWiFiConfig alone decides the Wi-Fi item's visibility, with no owner check:
            // true gives VISIBLE and false or missing gives GONE.
            if ((dirtyFlags & 0x60000000004L) != 0) {
                ObservableBoolean modelSupportWiFiConfig = null;
                if (model != null) {
                    // read model.supportWiFiConfig
                    modelSupportWiFiConfig = model.supportWiFiConfig;
                }
                updateRegistration(2, modelSupportWiFiConfig);
                boolean modelSupportWiFiConfigGet;
                if (modelSupportWiFiConfig != null) {
                    // read model.supportWiFiConfig.get()
                    modelSupportWiFiConfigGet = modelSupportWiFiConfig.get();
                } else {
                    modelSupportWiFiConfigGet = false;
                }
                if ((dirtyFlags & 0x60000000004L) != 0) {
                    if (modelSupportWiFiConfigGet) {
                        dirtyFlags_1 |= 0x100000000000000L;
                    } else {
                        dirtyFlags_1 |= 0x80000000000000L;
                    }
                }
                // read model.supportWiFiConfig.get() ? View.VISIBLE : View.GONE
                wifiSettingVisibility = modelSupportWiFiConfigGet ? View.VISIBLE : View.GONE;
            } else {
                // This 0 never reaches a view, because the Wi-Fi item's setVisibility call is
                // gated by the same mask that failed here.
                wifiSettingVisibility = 0;
            }
            // Only the checked state of the flip switch is computed here; its visibility is worked
            // out later from owner and supportFlip.
            if ((dirtyFlags & 0x60000000010L) != 0) {
                ObservableBoolean modelFlip = null;
                if (model != null) {
                    // read model.flip
                    modelFlip = model.flip;
                }
                updateRegistration(4, modelFlip);
                if (modelFlip != null) {
                    // read model.flip.get()
                    modelFlipGet = modelFlip.get();
                } else {
                    modelFlipGet = false;
                }
            } else {
                modelFlipGet = false;
            }
            // The observable and its value live in variables declared outside this block. The
            // owner-gated description step further down can then read them again when owner
            // changes alone and this block is skipped.
            if ((dirtyFlags & 0x60000000040L) != 0) {
                if (model != null) {
                    // read model.doorbellNotificationOn
                    modelDoorbellNotificationOn = model.doorbellNotificationOn;
                } else {
                    modelDoorbellNotificationOn = null;
                }
                updateRegistration(6, modelDoorbellNotificationOn);
                if (modelDoorbellNotificationOn != null) {
                    // read model.doorbellNotificationOn.get()
                    modelDoorbellNotificationOnGet = modelDoorbellNotificationOn.get();
                } else {
                    modelDoorbellNotificationOnGet = false;
                }
            } else {
                modelDoorbellNotificationOn = null;
                modelDoorbellNotificationOnGet = false;
            }
            // Feeds the pinned-at-top switch's checked state; a missing model or field reads as
            // false.
            if ((dirtyFlags & 0x60000000080L) != 0) {
                ObservableBoolean modelPinnedAtTop = null;
                if (model != null) {
                    // read model.pinnedAtTop
                    modelPinnedAtTop = model.pinnedAtTop;
                }
                updateRegistration(7, modelPinnedAtTop);
                if (modelPinnedAtTop != null) {
                    // read model.pinnedAtTop.get()
                    modelPinnedAtTopGet = modelPinnedAtTop.get();
                } else {
                    modelPinnedAtTopGet = false;
                }
            } else {
                modelPinnedAtTopGet = false;
            }
            // Feeds the status-light switch's checked state; the switch's visibility comes later
            // from owner && supportSetStatusLight.
            if ((dirtyFlags & 0x60000000100L) != 0) {
                ObservableBoolean modelStatusLight = null;
                if (model != null) {
                    // read model.statusLight
                    modelStatusLight = model.statusLight;
                }
                updateRegistration(8, modelStatusLight);
                if (modelStatusLight != null) {
                    // read model.statusLight.get()
                    modelStatusLightGet = modelStatusLight.get();
                } else {
                    modelStatusLightGet = false;
                }
            } else {
                modelStatusLightGet = false;
            }
            // A missing model or field leaves the night-vision hint null rather than an empty
            // string.
            if ((dirtyFlags & 0x60000000200L) != 0) {
                ObservableField<String> modelNightVisionMode = null;
                if (model != null) {
                    // read model.nightVisionMode
                    modelNightVisionMode = model.nightVisionMode;
                }
                updateRegistration(9, modelNightVisionMode);
                if (modelNightVisionMode != null) {
                    // read model.nightVisionMode.get()
                    modelNightVisionModeGet = modelNightVisionMode.get();
                } else {
                    modelNightVisionModeGet = null;
                }
            } else {
                modelNightVisionModeGet = null;
            }
            // Feeds the sleep switch's checked state, independently of its owner-gated visibility.
            if ((dirtyFlags & 0x60000000400L) != 0) {
                ObservableBoolean modelSleep = null;
                if (model != null) {
                    // read model.sleep
                    modelSleep = model.sleep;
                }
                updateRegistration(10, modelSleep);
                if (modelSleep != null) {
                    // read model.sleep.get()
                    modelSleepGet = modelSleep.get();
                } else {
                    modelSleepGet = false;
                }
            } else {
                modelSleepGet = false;
            }
            // supportPinDeviceToTop alone decides the pinned-at-top switch's visibility; it does
            // not depend on owner.
            if ((dirtyFlags & 0x60000000800L) != 0) {
                ObservableBoolean modelSupportPinDeviceToTop = null;
                if (model != null) {
                    // read model.supportPinDeviceToTop
                    modelSupportPinDeviceToTop = model.supportPinDeviceToTop;
                }
                updateRegistration(11, modelSupportPinDeviceToTop);
                boolean modelSupportPinDeviceToTopGet;
                if (modelSupportPinDeviceToTop != null) {
                    // read model.supportPinDeviceToTop.get()
                    modelSupportPinDeviceToTopGet = modelSupportPinDeviceToTop.get();
                } else {
                    modelSupportPinDeviceToTopGet = false;
                }
                if ((dirtyFlags & 0x60000000800L) != 0) {
                    if (modelSupportPinDeviceToTopGet) {
                        dirtyFlags_1 |= 0x1000L;
                    } else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
                // read model.supportPinDeviceToTop.get() ? View.VISIBLE : View.GONE
                pinnedAtTopVisibility = modelSupportPinDeviceToTopGet ? View.VISIBLE : View.GONE;
            } else {
                pinnedAtTopVisibility = 0;
            }
            // The mask 0x67e7a5b106aL holds owner, model, full refresh and every field that is
            // later combined with owner. Owner is re-read whenever any of those values changes.
            // Example: a change of supportFlip alone (bit 29) still reloads owner, so that flip
            // visibility is recomputed as owner && supportFlip from current values.
            if ((dirtyFlags & 0x67e7a5b106aL) != 0) {
                ObservableBoolean modelOwner = null;
                if (model != null) {
                    // read model.owner
                    modelOwner = model.owner;
                }
                updateRegistration(12, modelOwner);
                if (modelOwner != null) {
                    // read model.owner.get()
                    modelOwnerGet = modelOwner.get();
                } else {
                    modelOwnerGet = false;
                }
                // Each test below pairs owner with one other field. When owner is true it sets a
                // bit that later permits reading the second field, which gives the && its
                // short-circuit: with owner false that field is never fetched and stays false.
                // Here the true side sets 0x10000000000000L, the gate for reading
                // supportSetNightVisionMode.
                if ((dirtyFlags & 0x60000011000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                // Owner true sets 0x100000000000000L, the gate for reading supportSleep for the
                // sleep switch and the sleep-timer item.
                if ((dirtyFlags & 0x60000021000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x4L, the gate for reading supportLightTimer.
                if ((dirtyFlags & 0x60010001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x4L;
                    } else {
                        dirtyFlags_1 |= 0x2L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x400L, the gate for reading motionNotificationOn
                // and negating it for the label margin and the motion description.
                if ((dirtyFlags & 0x60040001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x400L;
                    } else {
                        dirtyFlags_1 |= 0x200L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x4000L, the gate for reading supportSpeakerVolume.
                if ((dirtyFlags & 0x60200001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x4000L;
                    } else {
                        dirtyFlags_1 |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x60000001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x100000L;
                        dirtyFlags_2 |= 0x4L;
                    } else {
                        dirtyFlags_1 |= 0x80000L;
                        dirtyFlags_2 |= 0x2L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x400000L, the gate for reading supportFlip.
                if ((dirtyFlags & 0x60020001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x400000L;
                    } else {
                        dirtyFlags_1 |= 0x200000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x4000000L, the gate for reading
                // supportOnlyHumanNotification. The mask includes motionNotificationOn because the
                // human-only item's visibility also depends on it.
                if ((dirtyFlags & 0x60042001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x4000000L;
                    } else {
                        dirtyFlags_1 |= 0x2000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x10000000L, the gate for reading
                // supportSetStartUpTone.
                if ((dirtyFlags & 0x60000001020L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x10000000L;
                    } else {
                        dirtyFlags_1 |= 0x8000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x40000000L, the gate for reading
                // supportDoorbellPreference.
                if ((dirtyFlags & 0x60000101000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x40000000L;
                    } else {
                        dirtyFlags_1 |= 0x20000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x100000000L, the gate for reading
                // doorbellNotificationOn and negating it for the doorbell description.
                if ((dirtyFlags & 0x60000001040L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x100000000L;
                    } else {
                        dirtyFlags_1 |= 0x80000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x1000000000L, the gate for reading
                // supportLightSetting.
                if ((dirtyFlags & 0x60000001008L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x1000000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x1000000000000L, the gate for reading supportLDC.
                if ((dirtyFlags & 0x60008001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x1000000000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x4000000000000L, the gate for reading
                // supportSetStatusLight.
                if ((dirtyFlags & 0x60000001002L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x4000000000000L;
                    } else {
                        dirtyFlags_1 |= 0x2000000000000L;
                    }
                }
                // Owner true sets dirtyFlags_1 0x10000000000000L, the gate for reading
                // supportCodecsSwitch.
                if ((dirtyFlags & 0x60800001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_1 |= 0x10000000000000L;
                    } else {
                        dirtyFlags_1 |= 0x8000000000000L;
                    }
                }
                // The true side is recorded in dirtyFlags_2 as 0x1L, the gate for reading
                // supportLabFeatures; the false side takes bit 63 of dirtyFlags_1.
                if ((dirtyFlags & 0x62000001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_2 |= 0x1L;
                    } else {
                        dirtyFlags_1 |= 0x8000000000000000L;
                    }
                }
                // Owner true sets dirtyFlags_2 0x10L, the gate for reading
                // supportMotionNotification.
                if ((dirtyFlags & 0x60400001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_2 |= 0x10L;
                    } else {
                        dirtyFlags_2 |= 0x8L;
                    }
                }
                // Owner true sets dirtyFlags_2 0x100L, the gate for reading supportIoT. The mask
                // includes supportTFCard because the TF-card item needs supportIoT's value even
                // when only supportTFCard changed.
                if ((dirtyFlags & 0x64000081000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_2 |= 0x100L;
                    } else {
                        dirtyFlags_2 |= 0x80L;
                    }
                }
                // Owner true sets dirtyFlags_2 0x400L, the gate for reading supportReboot.
                if ((dirtyFlags & 0x60000401000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_2 |= 0x400L;
                    } else {
                        dirtyFlags_2 |= 0x200L;
                    }
                }
                // Owner true sets dirtyFlags_2 0x1000L, the gate for reading
                // supportDoorbellNotification.
                if ((dirtyFlags & 0x61000001000L) != 0) {
                    if (modelOwnerGet) {
                        dirtyFlags_2 |= 0x1000L;
                    } else {
                        dirtyFlags_2 |= 0x800L;
                    }
                }
                // Only owner, model or full refresh lead here. This matches the single mask that
                // later updates both the time-setting item and the delete title.
                if ((dirtyFlags & 0x60000001000L) != 0) {
                    // read model.owner.get() ? View.VISIBLE : View.GONE
                    timeSettingVisibility = modelOwnerGet ? View.VISIBLE : View.GONE;
                    // owners delete the device, others only remove the share
                    deleteDeviceTitle = mboundView26.getResources().getString(modelOwnerGet ? R.string.GeneralSetting_Text_DeleteDevice : R.string.GeneralSetting_Text_DeleteShareDevice);
                } else {
                    timeSettingVisibility = 0;
                    deleteDeviceTitle = null;
                }
            } else {
                // Owner was not re-read, so it counts as false. Any owner-based value derived from
                // this default is paired with a view update whose mask also failed, so it never
                // reaches a view.
                deleteDeviceTitle = null;
                timeSettingVisibility = 0;
                modelOwnerGet = false;
            }
            // A missing model or field gives progress 0 for the speaker-volume seek bar.
            if ((dirtyFlags & 0x60000002000L) != 0) {
                ObservableInt modelSpeakerVolume = null;
                if (model != null) {
                    // read model.speakerVolume
                    modelSpeakerVolume = model.speakerVolume;
                }
                updateRegistration(13, modelSpeakerVolume);
                if (modelSpeakerVolume != null) {
                    // read model.speakerVolume.get()
                    modelSpeakerVolumeGet = modelSpeakerVolume.get();
                } else {
                    modelSpeakerVolumeGet = 0;
                }
            } else {
                modelSpeakerVolumeGet = 0;
            }
            // Feeds the start-up tone switch's checked state; its visibility comes later from
            // owner && supportSetStartUpTone.
            if ((dirtyFlags & 0x60000004000L) != 0) {
                ObservableBoolean modelStartUpTone = null;
                if (model != null) {
                    // read model.startUpTone
                    modelStartUpTone = model.startUpTone;
                }
                updateRegistration(14, modelStartUpTone);
                if (modelStartUpTone != null) {
                    // read model.startUpTone.get()
                    modelStartUpToneGet = modelStartUpTone.get();
                } else {
                    modelStartUpToneGet = false;
                }
            } else {
                modelStartUpToneGet = false;
            }
            // The result is inverted: lanDevice true yields GONE for the delete item and false
            // yields VISIBLE, so a missing model leaves the item shown.
            if ((dirtyFlags & 0x60000040000L) != 0) {
                ObservableBoolean lanDevice = null;
                if (model != null) {
                    // read model.lanDevice
                    lanDevice = model.lanDevice;
                }
                updateRegistration(18, lanDevice);
                boolean lanDeviceGet;
                if (lanDevice != null) {
                    // read model.lanDevice.get()
                    lanDeviceGet = lanDevice.get();
                } else {
                    lanDeviceGet = false;
                }
                if ((dirtyFlags & 0x60000040000L) != 0) {
                    if (lanDeviceGet) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                // read model.lanDevice.get() ? View.GONE : View.VISIBLE
                deleteDeviceVisibility = lanDeviceGet ? View.GONE : View.VISIBLE;
            } else {
                deleteDeviceVisibility = 0;
            }
            // The SSID text becomes the Wi-Fi item's hint; a missing value gives a null hint.
            if ((dirtyFlags & 0x60000200000L) != 0) {
                ObservableField<String> modelWifiSsid = null;
                if (model != null) {
                    // read model.wifiSsid
                    modelWifiSsid = model.wifiSsid;
                }
                updateRegistration(21, modelWifiSsid);
                if (modelWifiSsid != null) {
                    // read model.wifiSsid.get()
                    modelWifiSsidGet = modelWifiSsid.get();
                } else {
                    modelWifiSsidGet = null;
                }
            } else {
                modelWifiSsidGet = null;
            }
            // supportWatermarkControl alone decides the watermark switch's visibility, with no
            // owner check.
            if ((dirtyFlags & 0x60000800000L) != 0) {
                ObservableBoolean supportWatermarkControl = null;
                if (model != null) {
                    // read model.supportWatermarkControl
                    supportWatermarkControl = model.supportWatermarkControl;
                }
                updateRegistration(23, supportWatermarkControl);
                boolean supportWatermarkControlGet;
                if (supportWatermarkControl != null) {
                    // read model.supportWatermarkControl.get()
                    supportWatermarkControlGet = supportWatermarkControl.get();
                } else {
                    supportWatermarkControlGet = false;
                }
                if ((dirtyFlags & 0x60000800000L) != 0) {
                    if (supportWatermarkControlGet) {
                        dirtyFlags_1 |= 0x400000000L;
                    } else {
                        dirtyFlags_1 |= 0x200000000L;
                    }
                }
                // read model.supportWatermarkControl.get() ? View.VISIBLE : View.GONE
                watermarkVisibility = supportWatermarkControlGet ? View.VISIBLE : View.GONE;
            } else {
                watermarkVisibility = 0;
            }
            // Feeds the watermark switch's checked state.
            if ((dirtyFlags & 0x60001000000L) != 0) {
                ObservableBoolean enableWatermark = null;
                if (model != null) {
                    // read model.enableWatermark
                    enableWatermark = model.enableWatermark;
                }
                updateRegistration(24, enableWatermark);
                if (enableWatermark != null) {
                    // read model.enableWatermark.get()
                    modelEnableWatermarkGet = enableWatermark.get();
                } else {
                    modelEnableWatermarkGet = false;
                }
            } else {
                modelEnableWatermarkGet = false;
            }
            // Feeds the human-only notification switch's checked state, separately from its
            // three-way visibility.
            if ((dirtyFlags & 0x60004000000L) != 0) {
                ObservableBoolean onlyHumanNotificationOn = null;
                if (model != null) {
                    // read model.onlyHumanNotificationOn
                    onlyHumanNotificationOn = model.onlyHumanNotificationOn;
                }
                updateRegistration(26, onlyHumanNotificationOn);
                if (onlyHumanNotificationOn != null) {
                    // read model.onlyHumanNotificationOn.get()
                    modelOnlyHumanNotificationOnGet = onlyHumanNotificationOn.get();
                } else {
                    modelOnlyHumanNotificationOnGet = false;
                }
            } else {
                modelOnlyHumanNotificationOnGet = false;
            }
            // The observable is kept outside the block so the motion reads further down can reach
            // it again when this block was skipped.
            if ((dirtyFlags & 0x60040000000L) != 0) {
                if (model != null) {
                    // read model.motionNotificationOn
                    modelMotionNotificationOn = model.motionNotificationOn;
                } else {
                    modelMotionNotificationOn = null;
                }
                updateRegistration(30, modelMotionNotificationOn);
                if (modelMotionNotificationOn != null) {
                    // read model.motionNotificationOn.get()
                    modelMotionNotificationOnGet = modelMotionNotificationOn.get();
                } else {
                    modelMotionNotificationOnGet = false;
                }
            } else {
                modelMotionNotificationOn = null;
                modelMotionNotificationOnGet = false;
            }
            // Feeds the ldc switch's checked state; its visibility comes later from owner &&
            // supportLDC.
            if ((dirtyFlags & 0x60080000000L) != 0) {
                ObservableBoolean modelLdc = null;
                if (model != null) {
                    // read model.ldc
                    modelLdc = model.ldc;
                }
                updateRegistration(31, modelLdc);
                if (modelLdc != null) {
                    // read model.ldc.get()
                    modelLdcGet = modelLdc.get();
                } else {
                    modelLdcGet = false;
                }
            } else {
                modelLdcGet = false;
            }
            // Feeds the video codec switch's checked state; its visibility comes later from owner
            // && supportCodecsSwitch.
            if ((dirtyFlags & 0x60100000000L) != 0) {
                ObservableBoolean videoCodecH265Enabled = null;
                if (model != null) {
                    // read model.videoCodecH265Enabled
                    videoCodecH265Enabled = model.videoCodecH265Enabled;
                }
                updateRegistration(32, videoCodecH265Enabled);
                if (videoCodecH265Enabled != null) {
                    // read model.videoCodecH265Enabled.get()
                    modelVideoCodecH265EnabledGet = videoCodecH265Enabled.get();
                } else {
                    modelVideoCodecH265EnabledGet = false;
                }
            } else {
                modelVideoCodecH265EnabledGet = false;
            }
            // Bit 39 alone, or a model or full refresh, reloads the TF-card status text shown as
            // the TF-card item's hint.
            if ((dirtyFlags & 0x68000000000L) != 0) {
                ObservableField<String> modelTfCardStatus = null;
                if (model != null) {
                    // read model.tfCardStatus
                    modelTfCardStatus = model.tfCardStatus;
                }
                updateRegistration(39, modelTfCardStatus);
                if (modelTfCardStatus != null) {
                    // read model.tfCardStatus.get()
                    modelTfCardStatusGet = modelTfCardStatus.get();
                } else {
                    modelTfCardStatusGet = null;
                }
            } else {
                modelTfCardStatusGet = null;
            }
        } else {
            modelTfCardStatusGet = null;
            modelNightVisionModeGet = null;
            modelWifiSsidGet = null;
            deleteDeviceTitle = null;
            modelMotionNotificationOn = null;
            modelDoorbellNotificationOn = null;
            modelLdcGet = false;
            deleteDeviceVisibility = 0;
            modelOnlyHumanNotificationOnGet = false;
            pinnedAtTopVisibility = 0;
            timeSettingVisibility = 0;
            modelFlipGet = false;
            wifiSettingVisibility = 0;
            modelNewFirmwarePreparedGet = false;
            watermarkVisibility = 0;
            modelVideoCodecH265EnabledGet = false;
            modelOwnerGet = false;
            modelStartUpToneGet = false;
            modelSpeakerVolumeGet = 0;
            modelSleepGet = false;
            modelPinnedAtTopGet = false;
            modelDoorbellNotificationOnGet = false;
            modelMotionNotificationOnGet = false;
            modelStatusLightGet = false;
            modelEnableWatermarkGet = false;
        }

        // From here on, the second operands of the owner conditions are read, each only when its
        // gate bit was set above. Here the gate is owner true for supportSetStatusLight. Any flag
        // that is not read keeps false.
        boolean modelSupportSetStatusLightGet;
        if ((dirtyFlags_1 & 0x4000000000000L) != 0) {
            ObservableBoolean supportSetStatusLight = null;
            if (model != null) {
                // read model.supportSetStatusLight
                supportSetStatusLight = model.supportSetStatusLight;
            }
            updateRegistration(1, supportSetStatusLight);
            if (supportSetStatusLight != null) {
                // read model.supportSetStatusLight.get()
                modelSupportSetStatusLightGet = supportSetStatusLight.get();
            } else {
                modelSupportSetStatusLightGet = false;
            }
        } else {
            modelSupportSetStatusLightGet = false;
        }
        // Gate dirtyFlags_1 0x1000000000L was set only when owner was true.
        boolean modelSupportLightSettingGet;
        if ((dirtyFlags_1 & 0x1000000000L) != 0) {
            ObservableBoolean supportLightSetting = null;
            if (model != null) {
                // read model.supportLightSetting
                supportLightSetting = model.supportLightSetting;
            }
            updateRegistration(3, supportLightSetting);
            if (supportLightSetting != null) {
                // read model.supportLightSetting.get()
                modelSupportLightSettingGet = supportLightSetting.get();
            } else {
                modelSupportLightSettingGet = false;
            }
        } else {
            modelSupportLightSettingGet = false;
        }
        // Gate dirtyFlags_1 0x10000000L was set only when owner was true.
        boolean modelSupportSetStartUpToneGet;
        if ((dirtyFlags_1 & 0x10000000L) != 0) {
            ObservableBoolean supportSetStartUpTone = null;
            if (model != null) {
                // read model.supportSetStartUpTone
                supportSetStartUpTone = model.supportSetStartUpTone;
            }
            updateRegistration(5, supportSetStartUpTone);
            if (supportSetStartUpTone != null) {
                // read model.supportSetStartUpTone.get()
                modelSupportSetStartUpToneGet = supportSetStartUpTone.get();
            } else {
                modelSupportSetStartUpToneGet = false;
            }
        } else {
            modelSupportSetStartUpToneGet = false;
        }
        // The doorbell value is read again here because the earlier doorbell block is skipped when
        // only owner changed. If the model is null, the value from that earlier block stays in
        // place, false by default.
        boolean modelDoorbellNotificationOnGetBooleanInverse;
        if ((dirtyFlags_1 & 0x100000000L) != 0) {
            if (model != null) {
                // read model.doorbellNotificationOn
                modelDoorbellNotificationOn = model.doorbellNotificationOn;
            }
            updateRegistration(6, modelDoorbellNotificationOn);
            if (modelDoorbellNotificationOn != null) {
                // read model.doorbellNotificationOn.get()
                modelDoorbellNotificationOnGet = modelDoorbellNotificationOn.get();
            }
            // read !model.doorbellNotificationOn.get()
            modelDoorbellNotificationOnGetBooleanInverse = !modelDoorbellNotificationOnGet;
        } else {
            modelDoorbellNotificationOnGetBooleanInverse = false;
        }
        // infoBadge is read only when newFirmwarePrepared was true; otherwise the badge text stays
        // null.
        String modelInfoBadgeGet;
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {
            ObservableField<String> modelInfoBadge = null;
            if (model != null) {
                // read model.infoBadge
                modelInfoBadge = model.infoBadge;
            }
            updateRegistration(15, modelInfoBadge);
            if (modelInfoBadge != null) {
                // read model.infoBadge.get()
                modelInfoBadgeGet = modelInfoBadge.get();
            } else {
                modelInfoBadgeGet = null;
            }
        } else {
            modelInfoBadgeGet = null;
        }
        // This gate bit lives in dirtyFlags rather than dirtyFlags_1 because the owner step
        // recorded it there.
        boolean modelSupportSetNightVisionModeGet;
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            ObservableBoolean supportSetNightVisionMode = null;
            if (model != null) {
                // read model.supportSetNightVisionMode
                supportSetNightVisionMode = model.supportSetNightVisionMode;
            }
            updateRegistration(16, supportSetNightVisionMode);
            if (supportSetNightVisionMode != null) {
                // read model.supportSetNightVisionMode.get()
                modelSupportSetNightVisionModeGet = supportSetNightVisionMode.get();
            } else {
                modelSupportSetNightVisionModeGet = false;
            }
        } else {
            modelSupportSetNightVisionModeGet = false;
        }
        // Gate 0x100000000000000L in dirtyFlags was set only for owner true; the result drives
        // both sleep-related views.
        boolean modelSupportSleepGet;
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            ObservableBoolean supportSleep = null;
            if (model != null) {
                // read model.supportSleep
                supportSleep = model.supportSleep;
            }
            updateRegistration(17, supportSleep);
            if (supportSleep != null) {
                // read model.supportSleep.get()
                modelSupportSleepGet = supportSleep.get();
            } else {
                modelSupportSleepGet = false;
            }
        } else {
            modelSupportSleepGet = false;
        }
        // Gate dirtyFlags_1 0x40000000L was set only when owner was true.
        boolean modelSupportDoorbellPreferenceGet;
        if ((dirtyFlags_1 & 0x40000000L) != 0) {
            ObservableBoolean supportDoorbellPreference = null;
            if (model != null) {
                // read model.supportDoorbellPreference
                supportDoorbellPreference = model.supportDoorbellPreference;
            }
            updateRegistration(20, supportDoorbellPreference);
            if (supportDoorbellPreference != null) {
                // read model.supportDoorbellPreference.get()
                modelSupportDoorbellPreferenceGet = supportDoorbellPreference.get();
            } else {
                modelSupportDoorbellPreferenceGet = false;
            }
        } else {
            modelSupportDoorbellPreferenceGet = false;
        }
        // Gate dirtyFlags_2 0x400L was set only when owner was true; the value feeds the reboot
        // visibility.
        boolean modelSupportRebootGet;
        if ((dirtyFlags_2 & 0x400L) != 0) {
            ObservableBoolean supportReboot = null;
            if (model != null) {
                // read model.supportReboot
                supportReboot = model.supportReboot;
            }
            updateRegistration(22, supportReboot);
            if (supportReboot != null) {
                // read model.supportReboot.get()
                modelSupportRebootGet = supportReboot.get();
            } else {
                modelSupportRebootGet = false;
            }
        } else {
            modelSupportRebootGet = false;
        }
        // Gate dirtyFlags_1 0x4000000L was set only when owner was true.
        boolean modelSupportOnlyHumanNotificationGet;
        if ((dirtyFlags_1 & 0x4000000L) != 0) {
            ObservableBoolean supportOnlyHumanNotification = null;
            if (model != null) {
                // read model.supportOnlyHumanNotification
                supportOnlyHumanNotification = model.supportOnlyHumanNotification;
            }
            updateRegistration(25, supportOnlyHumanNotification);
            if (supportOnlyHumanNotification != null) {
                // read model.supportOnlyHumanNotification.get()
                modelSupportOnlyHumanNotificationGet = supportOnlyHumanNotification.get();
            } else {
                modelSupportOnlyHumanNotificationGet = false;
            }
        } else {
            modelSupportOnlyHumanNotificationGet = false;
        }
        // Gate dirtyFlags_1 0x1000000000000L was set only when owner was true.
        boolean modelSupportLDCGet;
        if ((dirtyFlags_1 & 0x1000000000000L) != 0) {
            ObservableBoolean supportLDC = null;
            if (model != null) {
                // read model.supportLDC
                supportLDC = model.supportLDC;
            }
            updateRegistration(27, supportLDC);
            if (supportLDC != null) {
                // read model.supportLDC.get()
                modelSupportLDCGet = supportLDC.get();
            } else {
                modelSupportLDCGet = false;
            }
        } else {
            modelSupportLDCGet = false;
        }
        // Gate dirtyFlags_1 0x4L was set only when owner was true.
        boolean modelSupportLightTimerGet;
        if ((dirtyFlags_1 & 0x4L) != 0) {
            ObservableBoolean supportLightTimer = null;
            if (model != null) {
                // read model.supportLightTimer
                supportLightTimer = model.supportLightTimer;
            }
            updateRegistration(28, supportLightTimer);
            if (supportLightTimer != null) {
                // read model.supportLightTimer.get()
                modelSupportLightTimerGet = supportLightTimer.get();
            } else {
                modelSupportLightTimerGet = false;
            }
        } else {
            modelSupportLightTimerGet = false;
        }
        // Gate dirtyFlags_1 0x400000L was set only when owner was true.
        boolean modelSupportFlipGet;
        if ((dirtyFlags_1 & 0x400000L) != 0) {
            ObservableBoolean supportFlip = null;
            if (model != null) {
                // read model.supportFlip
                supportFlip = model.supportFlip;
            }
            updateRegistration(29, supportFlip);
            if (supportFlip != null) {
                // read model.supportFlip.get()
                modelSupportFlipGet = supportFlip.get();
            } else {
                modelSupportFlipGet = false;
            }
        } else {
            modelSupportFlipGet = false;
        }
        // The inverse is computed only with owner true. Example: motion notifications on gives
        // inverse false, which leads to the 21px label margin and a disabled motion description.
        boolean modelMotionNotificationOnGetBooleanInverse;
        if ((dirtyFlags_1 & 0x400L) != 0) {
            if (model != null) {
                // read model.motionNotificationOn
                modelMotionNotificationOn = model.motionNotificationOn;
            }
            updateRegistration(30, modelMotionNotificationOn);
            if (modelMotionNotificationOn != null) {
                // read model.motionNotificationOn.get()
                modelMotionNotificationOnGet = modelMotionNotificationOn.get();
            }
            // read !model.motionNotificationOn.get()
            modelMotionNotificationOnGetBooleanInverse = !modelMotionNotificationOnGet;
        } else {
            modelMotionNotificationOnGetBooleanInverse = false;
        }
        // Gate dirtyFlags_1 0x4000L was set only when owner was true.
        boolean modelSupportSpeakerVolumeGet;
        if ((dirtyFlags_1 & 0x4000L) != 0) {
            ObservableBoolean supportSpeakerVolume = null;
            if (model != null) {
                // read model.supportSpeakerVolume
                supportSpeakerVolume = model.supportSpeakerVolume;
            }
            updateRegistration(33, supportSpeakerVolume);
            if (supportSpeakerVolume != null) {
                // read model.supportSpeakerVolume.get()
                modelSupportSpeakerVolumeGet = supportSpeakerVolume.get();
            } else {
                modelSupportSpeakerVolumeGet = false;
            }
        } else {
            modelSupportSpeakerVolumeGet = false;
        }
        // Gate dirtyFlags_2 0x10L was set only when owner was true.
        boolean modelSupportMotionNotificationGet;
        if ((dirtyFlags_2 & 0x10L) != 0) {
            ObservableBoolean supportMotionNotification = null;
            if (model != null) {
                // read model.supportMotionNotification
                supportMotionNotification = model.supportMotionNotification;
            }
            updateRegistration(34, supportMotionNotification);
            if (supportMotionNotification != null) {
                // read model.supportMotionNotification.get()
                modelSupportMotionNotificationGet = supportMotionNotification.get();
            } else {
                modelSupportMotionNotificationGet = false;
            }
        } else {
            modelSupportMotionNotificationGet = false;
        }
        // Gate dirtyFlags_1 0x10000000000000L was set only when owner was true.
        boolean modelSupportCodecsSwitchGet;
        if ((dirtyFlags_1 & 0x10000000000000L) != 0) {
            ObservableBoolean supportCodecsSwitch = null;
            if (model != null) {
                // read model.supportCodecsSwitch
                supportCodecsSwitch = model.supportCodecsSwitch;
            }
            updateRegistration(35, supportCodecsSwitch);
            if (supportCodecsSwitch != null) {
                // read model.supportCodecsSwitch.get()
                modelSupportCodecsSwitchGet = supportCodecsSwitch.get();
            } else {
                modelSupportCodecsSwitchGet = false;
            }
        } else {
            modelSupportCodecsSwitchGet = false;
        }
        // Gate dirtyFlags_2 0x1000L was set only when owner was true.
        boolean modelSupportDoorbellNotificationGet;
        if ((dirtyFlags_2 & 0x1000L) != 0) {
            ObservableBoolean supportDoorbellNotification = null;
            if (model != null) {
                // read model.supportDoorbellNotification
                supportDoorbellNotification = model.supportDoorbellNotification;
            }
            updateRegistration(36, supportDoorbellNotification);
            if (supportDoorbellNotification != null) {
                // read model.supportDoorbellNotification.get()
                modelSupportDoorbellNotificationGet = supportDoorbellNotification.get();
            } else {
                modelSupportDoorbellNotificationGet = false;
            }
        } else {
            modelSupportDoorbellNotificationGet = false;
        }
        // Gate dirtyFlags_2 0x1L was set only when owner was true.
        boolean modelSupportLabFeaturesGet;
        if ((dirtyFlags_2 & 0x1L) != 0) {
            ObservableBoolean supportLabFeatures = null;
            if (model != null) {
                // read model.supportLabFeatures
                supportLabFeatures = model.supportLabFeatures;
            }
            updateRegistration(37, supportLabFeatures);
            if (supportLabFeatures != null) {
                // read model.supportLabFeatures.get()
                modelSupportLabFeaturesGet = supportLabFeatures.get();
            } else {
                modelSupportLabFeaturesGet = false;
            }
        } else {
            modelSupportLabFeaturesGet = false;
        }
        // Gate dirtyFlags_2 0x100L was set only when owner was true; the value feeds both the
        // signal item and the TF-card item.
        boolean modelSupportIoTGet;
        if ((dirtyFlags_2 & 0x100L) != 0) {
            ObservableBoolean supportIoT = null;
            if (model != null) {
                // read model.supportIoT
                supportIoT = model.supportIoT;
            }
            updateRegistration(38, supportIoT);
            if (supportIoT != null) {
                // read model.supportIoT.get()
                modelSupportIoTGet = supportIoT.get();
            } else {
                modelSupportIoTGet = false;
            }
        } else {
            modelSupportIoTGet = false;
        }
        // Forces the && explicitly: with owner false the support flag is set to false even if it
        // had been read. Example: owner true with supportSetNightVisionMode true gives VISIBLE;
        // owner false gives GONE whatever the support flag says.
        int nightVisionVisibility;
        if ((dirtyFlags & 0x60000011000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportSetNightVisionModeGet = false;
            }
            if ((dirtyFlags & 0x60000011000L) != 0) {
                if (modelSupportSetNightVisionModeGet) {
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                }
            }
            // read model.owner.get() && model.supportSetNightVisionMode.get() ? View.VISIBLE : View.GONE
            nightVisionVisibility = modelSupportSetNightVisionModeGet ? View.VISIBLE : View.GONE;
        } else {
            nightVisionVisibility = 0;
        }
        // The same owner && supportSleep result drives the sleep switch and the sleep-timer item
        // together.
        int sleepVisibility;
        if ((dirtyFlags & 0x60000021000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportSleepGet = false;
            }
            if ((dirtyFlags & 0x60000021000L) != 0) {
                if (modelSupportSleepGet) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            // read model.owner.get() && model.supportSleep.get() ? View.VISIBLE : View.GONE
            sleepVisibility = modelSupportSleepGet ? View.VISIBLE : View.GONE;
        } else {
            sleepVisibility = 0;
        }
        // Owner && supportLightTimer decides the light-timer item's visibility.
        int lightTimerVisibility;
        if ((dirtyFlags & 0x60010001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportLightTimerGet = false;
            }
            if ((dirtyFlags & 0x60010001000L) != 0) {
                if (modelSupportLightTimerGet) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            // read model.owner.get() && model.supportLightTimer.get() ? View.VISIBLE : View.GONE
            lightTimerVisibility = modelSupportLightTimerGet ? View.VISIBLE : View.GONE;
        } else {
            lightTimerVisibility = 0;
        }
        // The margin is read from the text view's own resources. Example: an owner with motion
        // notifications off gives 0px; an owner with them on, or any non-owner, gives 21px.
        float speakerVolumeLabelMarginTop;
        if ((dirtyFlags & 0x60040001000L) != 0) {
            if (!modelOwnerGet) {
                modelMotionNotificationOnGetBooleanInverse = false;
            }
            if ((dirtyFlags & 0x60040001000L) != 0) {
                if (modelMotionNotificationOnGetBooleanInverse) {
                    dirtyFlags_1 |= 0x400000000000L;
                } else {
                    dirtyFlags_1 |= 0x200000000000L;
                }
            }
            // read model.owner.get() && !model.motionNotificationOn.get() ? @dimen/nvued_0px : @dimen/nvued_21px
            if (modelMotionNotificationOnGetBooleanInverse) {
                speakerVolumeLabelMarginTop = mboundView8.getResources().getDimension(R.dimen.nvued_0px);
            } else {
                speakerVolumeLabelMarginTop = mboundView8.getResources().getDimension(R.dimen.nvued_21px);
            }
        } else {
            speakerVolumeLabelMarginTop = 0.0f;
            modelMotionNotificationOnGetBooleanInverse = false;
        }
        // A single visibility value is shared by the volume label text and the speaker-volume seek
        // bar.
        int speakerVolumeVisibility;
        if ((dirtyFlags & 0x60200001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportSpeakerVolumeGet = false;
            }
            if ((dirtyFlags & 0x60200001000L) != 0) {
                if (modelSupportSpeakerVolumeGet) {
                    dirtyFlags_1 |= 0x100L;
                } else {
                    dirtyFlags_1 |= 0x80L;
                }
            }
            // read model.owner.get() && model.supportSpeakerVolume.get() ? View.VISIBLE : View.GONE
            speakerVolumeVisibility = modelSupportSpeakerVolumeGet ? View.VISIBLE : View.GONE;
        } else {
            speakerVolumeVisibility = 0;
        }
        // Owner && supportFlip decides the flip switch's visibility.
        int flipVisibility;
        if ((dirtyFlags & 0x60020001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportFlipGet = false;
            }
            if ((dirtyFlags & 0x60020001000L) != 0) {
                if (modelSupportFlipGet) {
                    dirtyFlags_1 |= 0x1000000000000000L;
                } else {
                    dirtyFlags_1 |= 0x800000000000000L;
                }
            }
            // read model.owner.get() && model.supportFlip.get() ? View.VISIBLE : View.GONE
            flipVisibility = modelSupportFlipGet ? View.VISIBLE : View.GONE;
        } else {
            flipVisibility = 0;
        }
        // Two masks apply here. The wider one, which includes motionNotificationOn, gates the
        // later motion re-read. The narrower one leaves out motionNotificationOn, so a change of
        // motion state alone never recomputes or reapplies this margin.
        float onlyHumanNotificationMarginTop;
        if ((dirtyFlags & 0x60042001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportOnlyHumanNotificationGet = false;
            }
            if ((dirtyFlags & 0x60002001000L) != 0) {
                if (modelSupportOnlyHumanNotificationGet) {
                    dirtyFlags_1 |= 0x40000L;
                } else {
                    dirtyFlags_1 |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x60042001000L) != 0) {
                if (modelSupportOnlyHumanNotificationGet) {
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            // Example: an owner whose device supports human-only notifications gets the nvued_21px
            // top margin, while everyone else gets nvued_0px.
            if ((dirtyFlags & 0x60002001000L) != 0) {
                // read model.owner.get() && model.supportOnlyHumanNotification.get() ? @dimen/nvued_21px : @dimen/nvued_0px
                Resources resources;
                int dimenId;
                if (modelSupportOnlyHumanNotificationGet) {
                    resources = onlyHumanNotification.getResources();
                    dimenId = R.dimen.nvued_21px;
                } else {
                    resources = onlyHumanNotification.getResources();
                    dimenId = R.dimen.nvued_0px;
                }
                onlyHumanNotificationMarginTop = resources.getDimension(dimenId);
            } else {
                onlyHumanNotificationMarginTop = 0.0f;
            }
        } else {
            onlyHumanNotificationMarginTop = 0.0f;
            modelSupportOnlyHumanNotificationGet = false;
        }
        // Owner && supportSetStartUpTone decides the start-up tone switch's visibility.
        int startUpToneVisibility;
        if ((dirtyFlags & 0x60000001020L) != 0) {
            if (!modelOwnerGet) {
                modelSupportSetStartUpToneGet = false;
            }
            if ((dirtyFlags & 0x60000001020L) != 0) {
                if (modelSupportSetStartUpToneGet) {
                    dirtyFlags_1 |= 0x10L;
                } else {
                    dirtyFlags_1 |= 0x8L;
                }
            }
            // read model.owner.get() && model.supportSetStartUpTone.get() ? View.VISIBLE : View.GONE
            startUpToneVisibility = modelSupportSetStartUpToneGet ? View.VISIBLE : View.GONE;
        } else {
            startUpToneVisibility = 0;
        }
        // Owner && supportDoorbellPreference decides the doorbell-preference item's visibility.
        int doorbellPreferenceVisibility;
        if ((dirtyFlags & 0x60000101000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportDoorbellPreferenceGet = false;
            }
            if ((dirtyFlags & 0x60000101000L) != 0) {
                if (modelSupportDoorbellPreferenceGet) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            // read model.owner.get() && model.supportDoorbellPreference.get() ? View.VISIBLE : View.GONE
            doorbellPreferenceVisibility = modelSupportDoorbellPreferenceGet ? View.VISIBLE : View.GONE;
        } else {
            doorbellPreferenceVisibility = 0;
        }
        // The description is enabled only for an owner with doorbell notifications off. The
        // inverse was computed only when owner was true, and the ternary checks owner again.
        boolean doorbellNotificationDescriptionEnabled;
        if ((dirtyFlags & 0x60000001040L) != 0) {
            // read model.owner.get() && !model.doorbellNotificationOn.get()
            doorbellNotificationDescriptionEnabled = modelOwnerGet ? modelDoorbellNotificationOnGetBooleanInverse : false;
        } else {
            doorbellNotificationDescriptionEnabled = false;
        }
        // Owner && supportLightSetting decides the light-setting item's visibility; the false side
        // records bit 63 of dirtyFlags.
        int lightSettingVisibility;
        if ((dirtyFlags & 0x60000001008L) != 0) {
            if (!modelOwnerGet) {
                modelSupportLightSettingGet = false;
            }
            if ((dirtyFlags & 0x60000001008L) != 0) {
                if (modelSupportLightSettingGet) {
                    dirtyFlags_1 |= 0x1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            // read model.owner.get() && model.supportLightSetting.get() ? View.VISIBLE : View.GONE
            lightSettingVisibility = modelSupportLightSettingGet ? View.VISIBLE : View.GONE;
        } else {
            lightSettingVisibility = 0;
        }
        // Example: with newFirmwarePrepared false, the badge text is null whatever infoBadge
        // holds; with it true, the infoBadge text is passed through, null included.
        String deviceInfoBadge;
        if ((dirtyFlags & 0x60000008001L) != 0) {
            // read model.newFirmwarePrepared.get() ? model.infoBadge.get() : null
            deviceInfoBadge = modelNewFirmwarePreparedGet ? modelInfoBadgeGet : null;
        } else {
            deviceInfoBadge = null;
        }
        // Owner && supportLDC decides the ldc switch's visibility.
        int ldcVisibility;
        if ((dirtyFlags & 0x60008001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportLDCGet = false;
            }
            if ((dirtyFlags & 0x60008001000L) != 0) {
                if (modelSupportLDCGet) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
            // read model.owner.get() && model.supportLDC.get() ? View.VISIBLE : View.GONE
            ldcVisibility = modelSupportLDCGet ? View.VISIBLE : View.GONE;
        } else {
            ldcVisibility = 0;
        }
        // Owner && supportSetStatusLight decides the status-light switch's visibility.
        int statusLightVisibility;
        if ((dirtyFlags & 0x60000001002L) != 0) {
            if (!modelOwnerGet) {
                modelSupportSetStatusLightGet = false;
            }
            if ((dirtyFlags & 0x60000001002L) != 0) {
                if (modelSupportSetStatusLightGet) {
                    dirtyFlags_1 |= 0x4000000000000000L;
                } else {
                    dirtyFlags_1 |= 0x2000000000000000L;
                }
            }
            // read model.owner.get() && model.supportSetStatusLight.get() ? View.VISIBLE : View.GONE
            statusLightVisibility = modelSupportSetStatusLightGet ? View.VISIBLE : View.GONE;
        } else {
            statusLightVisibility = 0;
        }
        // Owner && supportCodecsSwitch decides the video codec switch's visibility.
        int videoCodecVisibility;
        if ((dirtyFlags & 0x60800001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportCodecsSwitchGet = false;
            }
            if ((dirtyFlags & 0x60800001000L) != 0) {
                if (modelSupportCodecsSwitchGet) {
                    dirtyFlags_1 |= 0x40L;
                } else {
                    dirtyFlags_1 |= 0x20L;
                }
            }
            // read model.owner.get() && model.supportCodecsSwitch.get() ? View.VISIBLE : View.GONE
            videoCodecVisibility = modelSupportCodecsSwitchGet ? View.VISIBLE : View.GONE;
        } else {
            videoCodecVisibility = 0;
        }
        // Owner && supportLabFeatures decides the lab-features item's visibility.
        int labFeaturesVisibility;
        if ((dirtyFlags & 0x62000001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportLabFeaturesGet = false;
            }
            if ((dirtyFlags & 0x62000001000L) != 0) {
                if (modelSupportLabFeaturesGet) {
                    dirtyFlags_1 |= 0x100000000000L;
                } else {
                    dirtyFlags_1 |= 0x80000000000L;
                }
            }
            // read model.owner.get() && model.supportLabFeatures.get() ? View.VISIBLE : View.GONE
            labFeaturesVisibility = modelSupportLabFeaturesGet ? View.VISIBLE : View.GONE;
        } else {
            labFeaturesVisibility = 0;
        }
        // Visibility and top margin come from the same condition: shown items get nvued_21px and
        // hidden ones nvued_0px.
        int motionNotificationVisibility;
        float motionNotificationMarginTop;
        if ((dirtyFlags & 0x60400001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportMotionNotificationGet = false;
            }
            if ((dirtyFlags & 0x60400001000L) != 0) {
                if (modelSupportMotionNotificationGet) {
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags_1 |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags_1 |= 0x20000000000000L;
                }
            }
            // read model.owner.get() && model.supportMotionNotification.get() ? View.VISIBLE : View.GONE
            motionNotificationVisibility = modelSupportMotionNotificationGet ? View.VISIBLE : View.GONE;
            // read model.owner.get() && model.supportMotionNotification.get() ? @dimen/nvued_21px : @dimen/nvued_0px
            motionNotificationMarginTop = motionNotification.getResources().getDimension(modelSupportMotionNotificationGet ? R.dimen.nvued_21px : R.dimen.nvued_0px);
        } else {
            motionNotificationVisibility = 0;
            motionNotificationMarginTop = 0.0f;
        }
        // The wider mask, which includes supportTFCard, sets the gate for reading supportTFCard.
        // The signal item's visibility is computed only under the narrower mask used by its own
        // update.
        int wifiSignalVisibility;
        if ((dirtyFlags & 0x64000081000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportIoTGet = false;
            }
            if ((dirtyFlags & 0x64000081000L) != 0) {
                if (modelSupportIoTGet) {
                    dirtyFlags_1 |= 0x10000L;
                } else {
                    dirtyFlags_1 |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x64000001000L) != 0) {
                if (modelSupportIoTGet) {
                    dirtyFlags_1 |= 0x10000000000L;
                } else {
                    dirtyFlags_1 |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x64000001000L) != 0) {
                // read model.owner.get() && model.supportIoT.get() ? View.VISIBLE : View.GONE
                wifiSignalVisibility = modelSupportIoTGet ? View.VISIBLE : View.GONE;
            } else {
                wifiSignalVisibility = 0;
            }
        } else {
            // Without the gate, supportIoT counts as false, which also keeps supportTFCard unread.
            modelSupportIoTGet = false;
            wifiSignalVisibility = 0;
        }
        // read model.owner.get() && model.supportReboot.get() ? View.VISIBLE : View.GONE
        int rebootVisibility = (dirtyFlags & 0x60000401000L) != 0 ? ((modelOwnerGet && modelSupportRebootGet) ? View.VISIBLE : View.GONE) : 0;
        int doorbellNotificationVisibility;
        if ((dirtyFlags & 0x61000001000L) != 0) {
            if (!modelOwnerGet) {
                modelSupportDoorbellNotificationGet = false;
            }
            if ((dirtyFlags & 0x61000001000L) != 0) {
                if (modelSupportDoorbellNotificationGet) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // read model.owner.get() && model.supportDoorbellNotification.get() ? View.VISIBLE : View.GONE
            doorbellNotificationVisibility = modelSupportDoorbellNotificationGet ? View.VISIBLE : View.GONE;
        } else {
            doorbellNotificationVisibility = 0;
        }
        // Gate dirtyFlags_1 0x10000L was set only when supportIoT, already combined with owner,
        // was true.
        boolean modelSupportTFCardGet;
        if ((dirtyFlags_1 & 0x10000L) != 0) {
            ObservableBoolean supportTFCard = null;
            if (model != null) {
                // read model.supportTFCard
                supportTFCard = model.supportTFCard;
            }
            updateRegistration(19, supportTFCard);
            if (supportTFCard != null) {
                // read model.supportTFCard.get()
                modelSupportTFCardGet = supportTFCard.get();
            } else {
                modelSupportTFCardGet = false;
            }
        } else {
            modelSupportTFCardGet = false;
        }
        // motionNotificationOn is read again when supportOnlyHumanNotification, already combined
        // with owner, was true. This matters when the earlier motion blocks were skipped because
        // only owner or that support flag changed.
        if ((dirtyFlags_1 & 0x1000000L) != 0) {
            if (model != null) {
                // read model.motionNotificationOn
                modelMotionNotificationOn = model.motionNotificationOn;
            }
            updateRegistration(30, modelMotionNotificationOn);
            if (modelMotionNotificationOn != null) {
                // read model.motionNotificationOn.get()
                modelMotionNotificationOnGet = modelMotionNotificationOn.get();
            }
        }
        // View.VISIBLE is 0, so the 0 result means visible. Example: owner, supportIoT and
        // supportTFCard all true with the mask dirty gives 0; owner false forces supportIoT false,
        // which gives GONE.
        long tfCardDirty = dirtyFlags & 0x64000081000L;
        // read model.owner.get() && model.supportIoT.get() && model.supportTFCard.get() ? View.VISIBLE : View.GONE
        int tfCardVisibility = tfCardDirty != 0 && (!modelSupportIoTGet || !modelSupportTFCardGet) ? View.GONE : 0;
        // Example: an owner with supportOnlyHumanNotification true and motion notifications on
        // gets VISIBLE; turning motion notifications off hides the human-only switch.
        long onlyHumanNotificationDirty = dirtyFlags & 0x60042001000L;
        // read model.owner.get() && model.supportOnlyHumanNotification.get() && model.motionNotificationOn.get() ? View.VISIBLE : View.GONE
        int onlyHumanNotificationVisibility = onlyHumanNotificationDirty != 0 ? ((modelSupportOnlyHumanNotificationGet ? modelMotionNotificationOnGet : false) ? View.VISIBLE : View.GONE) : 0;
        // From here each view call is gated by the mask of the values it depends on, so unaffected
        // views are not touched. All values were computed above, so the order of these calls
        // carries no dependency.
        if ((dirtyFlags & 0x61000001000L) != 0) {
            this.doorbellNotification.setVisibility(doorbellNotificationVisibility);
        }
        if ((dirtyFlags & 0x60000000040L) != 0) {
            this.doorbellNotification.setNvChecked(modelDoorbellNotificationOnGet);
        }
        if ((dirtyFlags & 0x60000001040L) != 0) {
            this.doorbellNotification.setNvDescriptionEnabled(doorbellNotificationDescriptionEnabled);
        }
        if ((dirtyFlags & 0x60020001000L) != 0) {
            this.flip.setVisibility(flipVisibility);
        }
        if ((dirtyFlags & 0x60000000010L) != 0) {
            this.flip.setNvChecked(modelFlipGet);
        }
        // Bit 42 alone gates attaching the listeners, so they are set on the first pass and after
        // each invalidateAll, but not after setModel or setPresenter.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            NvBindingUtils.setOnClick(this.itemDeviceInfo, mCallback1);
            NvBindingUtils.setOnClick(this.labFeatures, mCallback4);
            NvBindingUtils.setOnClick(this.mboundView12, mCallback5);
            NvBindingUtils.setOnClick(this.mboundView13, mCallback6);
            NvBindingUtils.setOnClick(this.mboundView14, mCallback7);
            NvBindingUtils.setOnClick(this.mboundView15, mCallback8);
            NvBindingUtils.setOnClick(this.mboundView16, mCallback9);
            NvBindingUtils.setOnClick(this.mboundView17, mCallback10);
            NvBindingUtils.setOnClick(this.mboundView18, mCallback11);
            NvBindingUtils.setOnClick(this.mboundView19, mCallback12);
            NvBindingUtils.setOnClick(this.mboundView26, mCallback13);
            NvBindingUtils.setOnClick(this.mboundView4, mCallback3);
            NvBindingUtils.setOnClick(this.reboot, mCallback2);
        }
        // The badge flag depends on newFirmwarePrepared alone, while the badge text mask adds
        // infoBadge.
        if ((dirtyFlags & 0x60000000001L) != 0) {
            this.itemDeviceInfo.setNvAsBadge(modelNewFirmwarePreparedGet);
        }
        if ((dirtyFlags & 0x60000008001L) != 0) {
            this.itemDeviceInfo.setNvBadge(deviceInfoBadge);
        }
        if ((dirtyFlags & 0x62000001000L) != 0) {
            this.labFeatures.setVisibility(labFeaturesVisibility);
        }
        if ((dirtyFlags & 0x60008001000L) != 0) {
            this.ldc.setVisibility(ldcVisibility);
        }
        if ((dirtyFlags & 0x60080000000L) != 0) {
            this.ldc.setNvChecked(modelLdcGet);
        }
        // Both calls depend only on owner, so they share one mask.
        if ((dirtyFlags & 0x60000001000L) != 0) {
            this.mboundView12.setVisibility(timeSettingVisibility);
            this.mboundView26.setNvTitle(deleteDeviceTitle);
        }
        if ((dirtyFlags & 0x60000000004L) != 0) {
            this.mboundView13.setVisibility(wifiSettingVisibility);
        }
        if ((dirtyFlags & 0x60000200000L) != 0) {
            this.mboundView13.setNvHint(modelWifiSsidGet);
        }
        if ((dirtyFlags & 0x64000001000L) != 0) {
            this.mboundView14.setVisibility(wifiSignalVisibility);
        }
        if (tfCardDirty != 0) {
            this.mboundView15.setVisibility(tfCardVisibility);
        }
        if ((dirtyFlags & 0x68000000000L) != 0) {
            this.mboundView15.setNvHint(modelTfCardStatusGet);
        }
        if ((dirtyFlags & 0x60000011000L) != 0) {
            this.mboundView16.setVisibility(nightVisionVisibility);
        }
        if ((dirtyFlags & 0x60000000200L) != 0) {
            this.mboundView16.setNvHint(modelNightVisionModeGet);
        }
        if ((dirtyFlags & 0x60010001000L) != 0) {
            this.mboundView17.setVisibility(lightTimerVisibility);
        }
        if ((dirtyFlags & 0x60000001008L) != 0) {
            this.mboundView18.setVisibility(lightSettingVisibility);
        }
        if ((dirtyFlags & 0x60000101000L) != 0) {
            this.mboundView19.setVisibility(doorbellPreferenceVisibility);
        }
        if ((dirtyFlags & 0x60000040000L) != 0) {
            this.mboundView26.setVisibility(deleteDeviceVisibility);
        }
        // The sleep-timer item and the sleep switch are shown or hidden together.
        if ((dirtyFlags & 0x60000021000L) != 0) {
            this.mboundView4.setVisibility(sleepVisibility);
            this.sleep.setVisibility(sleepVisibility);
        }
        // The volume label's margin and the motion description both come from owner &&
        // !motionNotificationOn.
        if ((dirtyFlags & 0x60040001000L) != 0) {
            NvCommonBindingUtils.setMarginTop(this.mboundView8, speakerVolumeLabelMarginTop);
            this.motionNotification.setNvDescriptionEnabled(modelMotionNotificationOnGetBooleanInverse);
        }
        // The volume label and its seek bar are shown or hidden together.
        if ((dirtyFlags & 0x60200001000L) != 0) {
            this.mboundView8.setVisibility(speakerVolumeVisibility);
            this.speakerVolume.setVisibility(speakerVolumeVisibility);
        }
        // Margin and visibility of the motion switch both come from owner &&
        // supportMotionNotification.
        if ((dirtyFlags & 0x60400001000L) != 0) {
            NvCommonBindingUtils.setMarginTop(this.motionNotification, motionNotificationMarginTop);
            this.motionNotification.setVisibility(motionNotificationVisibility);
        }
        if ((dirtyFlags & 0x60040000000L) != 0) {
            this.motionNotification.setNvChecked(modelMotionNotificationOnGet);
        }
        // Uses the narrower mask, matching where the margin was computed.
        if ((dirtyFlags & 0x60002001000L) != 0) {
            NvCommonBindingUtils.setMarginTop(this.onlyHumanNotification, onlyHumanNotificationMarginTop);
        }
        // Uses the wider mask, because visibility also depends on motionNotificationOn.
        if (onlyHumanNotificationDirty != 0) {
            this.onlyHumanNotification.setVisibility(onlyHumanNotificationVisibility);
        }
        if ((dirtyFlags & 0x60004000000L) != 0) {
            this.onlyHumanNotification.setNvChecked(modelOnlyHumanNotificationOnGet);
        }
        if ((dirtyFlags & 0x60000000800L) != 0) {
            this.pinnedAtTop.setVisibility(pinnedAtTopVisibility);
        }
        if ((dirtyFlags & 0x60000000080L) != 0) {
            this.pinnedAtTop.setNvChecked(modelPinnedAtTopGet);
        }
        // Visibility stays GONE unless owner && supportReboot.
        if ((dirtyFlags & 0x60000401000L) != 0) {
            this.reboot.setVisibility(rebootVisibility);
        }
        if ((dirtyFlags & 0x60000000400L) != 0) {
            this.sleep.setNvChecked(modelSleepGet);
        }
        if ((dirtyFlags & 0x60000002000L) != 0) {
            this.speakerVolume.setProgress(modelSpeakerVolumeGet);
        }
        if ((dirtyFlags & 0x60000001020L) != 0) {
            this.startUpTone.setVisibility(startUpToneVisibility);
        }
        if ((dirtyFlags & 0x60000004000L) != 0) {
            this.startUpTone.setNvChecked(modelStartUpToneGet);
        }
        if ((dirtyFlags & 0x60000001002L) != 0) {
            this.statusLight.setVisibility(statusLightVisibility);
        }
        if ((dirtyFlags & 0x60000000100L) != 0) {
            this.statusLight.setNvChecked(modelStatusLightGet);
        }
        if ((dirtyFlags & 0x60800001000L) != 0) {
            this.videoCodec.setVisibility(videoCodecVisibility);
        }
        if ((dirtyFlags & 0x60100000000L) != 0) {
            this.videoCodec.setNvChecked(modelVideoCodecH265EnabledGet);
        }
        if ((dirtyFlags & 0x60000800000L) != 0) {
            this.watermark.setVisibility(watermarkVisibility);
        }
        if ((dirtyFlags & 0x60001000000L) != 0) {
            this.watermark.setNvChecked(modelEnableWatermarkGet);
        }
    }
    /**
     * Each listener passes its source id here. The presenter is read from mPresenter at tap time,
     * so a tap before setPresenter, or with a null presenter, does nothing. Ids outside 1 to 13
     * fall through with no action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the device-info item.
            case 1: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoDeviceInfo();
                }
                break;
            }
            // Id 2 comes from the reboot item, which is visible only for owner && supportReboot.
            case 2: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.reboot();
                }
                break;
            }
            // Id 3 comes from the item that shares the sleep switch's visibility.
            case 3: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoSleepTimerSetting();
                }
                break;
            }
            // Id 4 comes from the lab-features item.
            case 4: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoLabFeatures();
                }
                break;
            }
            case 5: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoTimeSetting();
                }
                break;
            }
            case 6: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoWifiSetting();
                }
                break;
            }
            case 7: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoWiFiNoiseAndSignalStrengthPage();
                }
                break;
            }
            case 8: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoTFCardSetting();
                }
                break;
            }
            case 9: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoNightVisionSetting();
                }
                break;
            }
            case 10: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoLightTimerSetting();
                }
                break;
            }
            case 11: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoLightSetting();
                }
                break;
            }
            case 12: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.gotoDoorbellPreference();
                }
                break;
            }
            // Id 13 comes from the delete item, which LAN devices hide. Its title differs for
            // owners and non-owners, but the same presenter call runs for both.
            case 13: {
                GeneralSettingPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.deleteDevice();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Setters and onChange methods write only mDirtyFlags. This long and the next are zeroed by
     * invalidateAll and executeBindings and read by hasPendingBindings and executeBindings. Their
     * local copies in executeBindings carry the branch-record bits.
     */
    private   long mDirtyFlags_1 = 0xffffffffffffffffL;
    private   long mDirtyFlags_2 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.newFirmwarePrepared
        flag 1 (0x2L): model.supportSetStatusLight
        flag 2 (0x4L): model.supportWiFiConfig
        flag 3 (0x8L): model.supportLightSetting
        flag 4 (0x10L): model.flip
        flag 5 (0x20L): model.supportSetStartUpTone
        flag 6 (0x40L): model.doorbellNotificationOn
        flag 7 (0x80L): model.pinnedAtTop
        flag 8 (0x100L): model.statusLight
        flag 9 (0x200L): model.nightVisionMode
        flag 10 (0x400L): model.sleep
        flag 11 (0x800L): model.supportPinDeviceToTop
        flag 12 (0x1000L): model.owner
        flag 13 (0x2000L): model.speakerVolume
        flag 14 (0x4000L): model.startUpTone
        flag 15 (0x8000L): model.infoBadge
        flag 16 (0x10000L): model.supportSetNightVisionMode
        flag 17 (0x20000L): model.supportSleep
        flag 18 (0x40000L): model.lanDevice
        flag 19 (0x80000L): model.supportTFCard
        flag 20 (0x100000L): model.supportDoorbellPreference
        flag 21 (0x200000L): model.wifiSsid
        flag 22 (0x400000L): model.supportReboot
        flag 23 (0x800000L): model.supportWatermarkControl
        flag 24 (0x1000000L): model.enableWatermark
        flag 25 (0x2000000L): model.supportOnlyHumanNotification
        flag 26 (0x4000000L): model.onlyHumanNotificationOn
        flag 27 (0x8000000L): model.supportLDC
        flag 28 (0x10000000L): model.supportLightTimer
        flag 29 (0x20000000L): model.supportFlip
        flag 30 (0x40000000L): model.motionNotificationOn
        flag 31 (0x80000000L): model.ldc
        flag 32 (0x100000000L): model.videoCodecH265Enabled
        flag 33 (0x200000000L): model.supportSpeakerVolume
        flag 34 (0x400000000L): model.supportMotionNotification
        flag 35 (0x800000000L): model.supportCodecsSwitch
        flag 36 (0x1000000000L): model.supportDoorbellNotification
        flag 37 (0x2000000000L): model.supportLabFeatures
        flag 38 (0x4000000000L): model.supportIoT
        flag 39 (0x8000000000L): model.tfCardStatus
        flag 40 (0x10000000000L): presenter
        flag 41 (0x20000000000L): model
        flag 42 (0x40000000000L): null
    flag mapping end*/
}
