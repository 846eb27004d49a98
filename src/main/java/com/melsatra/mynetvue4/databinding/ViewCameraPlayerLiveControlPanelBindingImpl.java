/*
 * Keeps the live control panel's button labels, icons, text colours and visibility in step with a
 * PlayerModel's ObservableBoolean fields, and routes button clicks to a LivePlayerPresenter.
 * Setters and observable-change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock. It re-reads only the
 * model fields whose bits are set, moves listener registrations onto the fields it read, and
 * writes the derived values into the views. Clicks arrive in _internalCallbackOnClick, keyed by
 * the source id each shared OnClickListener was built with.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Implements the click-callback Listener so the three OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their ids.
 */
public class ViewCameraPlayerLiveControlPanelBindingImpl extends ViewCameraPlayerLiveControlPanelBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings fills the view array from tagged views alone, with no
     * included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mLightCallback;
    /**
     * Each listener is built once in the constructor and reused across rebinds. Its id (light 2,
     * mic 3, unlock 1) selects the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mMicCallback;
    private final android.view.View.OnClickListener mUnlockCallback;

    /**
     * bindingComponent may be null; it is passed straight through to mapBindings and the base
     * class.
     */
    public ViewCameraPlayerLiveControlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 6-slot array. The casts below show the
        // layout: index 0 is the MediaRelativeLayout root, 1 the LinearLayout, 2 the unlock
        // button, and 3 to 5 the light, talk and two-way-talk buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerLiveControlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots. It matches localFieldId 0 to 7 in onFieldChange and
        // the slot numbers given to updateRegistration.
        super(bindingComponent, root, 8
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[5]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            );
        // Clears the marker tags mapBindings used to find these views, so they do not stay behind
        // as view tags.
        this.btnLight.setTag(null);
        this.btnTalk.setTag(null);
        this.btnTwoWayTalk.setTag(null);
        this.btnUnlock.setTag(null);
        this.cameraPlayerBottomBarLive.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mLightCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mMicCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mUnlockCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all flag so the first executeBindings attaches the click listeners
        // and computes every derived value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending bits. Nothing is lost, because
                // every update mask in executeBindings (0x6ff, 0x609, 0x602, 0x610 and the rest)
                // includes 0x400. The click-listener block is guarded by 0x400 alone.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and field callbacks use when they OR in bits.
        synchronized(this) {
            // Any set bit, including 0x400 after invalidateAll, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 and 40 are the variable ids this layout knows; the setters pass the same numbers to
        // notifyPropertyChanged. The casts throw ClassCastException if the value has the wrong
        // type.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter) variable);
        }
        else if (40 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.PlayerModel) variable);
        }
        else {
            // An unknown id is reported as not set, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter Presenter) {
        // Flag 8 (0x100) is in no mask of executeBindings, so a new presenter changes no view.
        // Clicks read mPresenter directly when they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding itself, such as an enclosing binding that reads this
        // variable.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.PlayerModel PlayerModel) {
        // Flag 9 (0x200) is in every model mask. Replacing the model therefore re-reads all eight
        // observables and moves the listener registrations to the new model's fields.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isFullScreen, 1 isLightOn, 2
        // supportTwoWayTalk, 3 withWhiteTextButtonsWhenFullScreen, 4 controlBar.microphoneEnabled,
        // 5 supportLightControl, 6 supportTalk, 7 supportUnlock. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsLightOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelSupportTwoWayTalk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelWithWhiteTextButtonsWhenFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelControlBarMicrophoneEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelSupportLightControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayerModelSupportTalk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlayerModelSupportUnlock((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(androidx.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports. Other property
        // ids are ignored and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Each slot maps to the bit of the same number: slot 0 sets 0x1, slot 1 sets
                    // 0x2, and so on up to slot 7 setting 0x80.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsLightOn(androidx.databinding.ObservableBoolean PlayerModelIsLightOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelSupportTwoWayTalk(androidx.databinding.ObservableBoolean PlayerModelSupportTwoWayTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only takes part in the text-colour mask 0x609; no visibility depends on it.
     */
    private boolean onChangePlayerModelWithWhiteTextButtonsWhenFullScreen(androidx.databinding.ObservableBoolean PlayerModelWithWhiteTextButtonsWhenFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the two microphone icons, the two-way-talk label and btnTalk's text
     * visibility through mask 0x610.
     */
    private boolean onChangePlayerModelControlBarMicrophoneEnabled(androidx.databinding.ObservableBoolean PlayerModelControlBarMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelSupportLightControl(androidx.databinding.ObservableBoolean PlayerModelSupportLightControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelSupportTalk(androidx.databinding.ObservableBoolean PlayerModelSupportTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only affects btnUnlock's visibility, through mask 0x680.
     */
    private boolean onChangePlayerModelSupportUnlock(androidx.databinding.ObservableBoolean PlayerModelSupportUnlock, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes that arrive while the views are
        // being written then set fresh bits and get their own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every field in this pass comes from the same
        // model even if setPlayerModel runs meanwhile.
        com.melsatra.mynetvue4.ui.device.player.PlayerModel playerModel = mPlayerModel;
        // Defaults apply when the model or a field is null: false booleans, null strings and
        // drawables, and 0 for colours and visibilities (0 is View.VISIBLE). A default is only
        // written to a view when that view's mask is hit.
        boolean playerModelIsFullScreen = false;
        android.graphics.drawable.Drawable btnTalkSrcCompatAndroidDrawableControlBarMicrophoneEnabledBtnTalkAndroidDrawableNvV5PlayerMicrophoneOnLayersBtnTalkAndroidDrawableNvV5PlayerMicrophoneOffLayers = null;
        android.graphics.drawable.Drawable playerModelBtnLightSrcCompatAndroidDrawablePlayerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSelector = null;
        boolean playerModelIsLightOn = false;
        java.lang.String controlBarMicrophoneEnabledBtnTwoWayTalkAndroidStringLivePlay_Button_MicOffBtnTwoWayTalkAndroidStringLivePlay_Button_MicOn = null;
        boolean playerModelSupportLightControl = false;
        int playerModelSupportLightControlBtnLightAndroidVisibilityVISIBLEBtnLightAndroidVisibilityGONE = 0;
        boolean playerModelSupportTalk = false;
        int playerModelSupportTalkBtnTalkAndroidVisibilityVISIBLEBtnTalkAndroidVisibilityGONE = 0;
        boolean playerModelWithWhiteTextButtonsWhenFullScreen = false;
        int btnLightTextColor = 0;
        int btnTalkTextColor = 0;
        int btnTwoWayTalkTextColor = 0;
        int btnUnlockTextColor = 0;
        boolean playerModelSupportTwoWayTalk = false;
        int playerModelSupportTwoWayTalkBtnTwoWayTalkAndroidVisibilityVISIBLEBtnTwoWayTalkAndroidVisibilityGONE = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel playerModelControlBar = null;
        boolean controlBarMicrophoneEnabledBoolean0 = false;
        android.graphics.drawable.Drawable controlBarMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector = null;
        java.lang.String playerModelBtnLightAndroidStringPlayerModelIsLightOnLivePlay_Button_LightOffLivePlay_Button_LightOn = null;
        boolean playerModelSupportUnlock = false;
        int playerModelSupportUnlockBtnUnlockAndroidVisibilityVISIBLEBtnUnlockAndroidVisibilityGONE = 0;
        boolean playerModelIsFullScreenPlayerModelWithWhiteTextButtonsWhenFullScreenBoolean0 = false;

        // 0x6ff covers bits 0 to 7, the model (9) and invalidate-all (10). It leaves out the
        // presenter bit 0x100, so a presenter-only change skips every model read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x609 combines isFullScreen (0x1), withWhiteTextButtonsWhenFullScreen (0x8), the
            // model and invalidate-all. Both the text colours and the panel alignment need
            // isFullScreen.
            if ((dirtyFlags & 0x609L) != 0) {
                        androidx.databinding.ObservableBoolean playerModelIsFullScreenField = null;
                        // With a null model the field stays null, the slot's registration is
                        // dropped and the value stays false.
                        if (playerModel != null) {
                            // read playerModel.isFullScreen
                            playerModelIsFullScreenField = playerModel.isFullScreen;
                        }
                        // Moves slot 0's listener onto this field, or removes it when the field is
                        // null, so later isFullScreen changes reach onFieldChange.
                        updateRegistration(0, playerModelIsFullScreenField);
                        if (playerModelIsFullScreenField != null) {
                            playerModelIsFullScreen = playerModelIsFullScreenField.get();
                        }
                if((dirtyFlags & 0x609L) != 0) {
                    if(playerModelIsFullScreen) {
                            // Bits from 0x800 upward record which side of each conditional was
                            // taken. 0x10000 is the one consumed later: it gates the
                            // withWhiteTextButtonsWhenFullScreen read.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            // 0x602 is isLightOn, the model or invalidate-all. The light state picks both the
            // label and the icon of btnLight.
            if ((dirtyFlags & 0x602L) != 0) {
                        androidx.databinding.ObservableBoolean playerModelIsLightOnField = null;
                        if (playerModel != null) {
                            // read playerModel.isLightOn
                            playerModelIsLightOnField = playerModel.isLightOn;
                        }
                        // Slot 1 registration; from now on a change to isLightOn sets bit 0x2 and
                        // reaches this block.
                        updateRegistration(1, playerModelIsLightOnField);
                        if (playerModelIsLightOnField != null) {
                            playerModelIsLightOn = playerModelIsLightOnField.get();
                        }
                if((dirtyFlags & 0x602L) != 0) {
                    if(playerModelIsLightOn) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read playerModel.isLightOn ? @string/LivePlay_Button_LightOff : @string/LivePlay_Button_LightOn
                    playerModelBtnLightAndroidStringPlayerModelIsLightOnLivePlay_Button_LightOffLivePlay_Button_LightOn = ((playerModelIsLightOn) ? (btnLight.getResources().getString(R.string.LivePlay_Button_LightOff)) : (btnLight.getResources().getString(R.string.LivePlay_Button_LightOn)));
                    // read playerModel.isLightOn ? @drawable/nv_v5_player_light_on_selector : @drawable/nv_v5_player_light_off_selector
                    playerModelBtnLightSrcCompatAndroidDrawablePlayerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSelector = ((playerModelIsLightOn) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLight.getContext(), R.drawable.nv_v5_player_light_on_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLight.getContext(), R.drawable.nv_v5_player_light_off_selector)));
            }

            // The microphone value is read through playerModel.controlBar. A null model or null
            // controlBar leaves it false, which picks the MicOn label, the off layers for btnTalk
            // and the on selector for btnTwoWayTalk.
            if ((dirtyFlags & 0x610L) != 0) {
                        androidx.databinding.ObservableBoolean controlBarMicrophoneEnabledField = null;
                        if (playerModel != null) {
                            // read playerModel.controlBar
                            playerModelControlBar = playerModel.controlBar;
                        }
                        if (playerModelControlBar != null) {
                            // read playerModel.controlBar.microphoneEnabled
                            controlBarMicrophoneEnabledField = playerModelControlBar.microphoneEnabled;
                        }
                        // Only microphoneEnabled is registered, in slot 4. controlBar itself is
                        // read directly and not observed, so replacing it on the model triggers no
                        // rebind from this binding.
                        updateRegistration(4, controlBarMicrophoneEnabledField);
                        if (controlBarMicrophoneEnabledField != null) {
                            controlBarMicrophoneEnabledBoolean0 = controlBarMicrophoneEnabledField.get();
                        }
                if((dirtyFlags & 0x610L) != 0) {
                    // The two buttons show opposite icon states for the same flag. Enabled gives
                    // btnTalk the on layers and btnTwoWayTalk the off selector.
                    if(controlBarMicrophoneEnabledBoolean0) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read playerModel.controlBar.microphoneEnabled ? @string/LivePlay_Button_MicOff : @string/LivePlay_Button_MicOn
                    controlBarMicrophoneEnabledBtnTwoWayTalkAndroidStringLivePlay_Button_MicOffBtnTwoWayTalkAndroidStringLivePlay_Button_MicOn = ((controlBarMicrophoneEnabledBoolean0) ? (btnTwoWayTalk.getResources().getString(R.string.LivePlay_Button_MicOff)) : (btnTwoWayTalk.getResources().getString(R.string.LivePlay_Button_MicOn)));
                    // read playerModel.controlBar.microphoneEnabled ? @drawable/nv_v5_player_microphone_on_layers : @drawable/nv_v5_player_microphone_off_layers
                    btnTalkSrcCompatAndroidDrawableControlBarMicrophoneEnabledBtnTalkAndroidDrawableNvV5PlayerMicrophoneOnLayersBtnTalkAndroidDrawableNvV5PlayerMicrophoneOffLayers = ((controlBarMicrophoneEnabledBoolean0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnTalk.getContext(), R.drawable.nv_v5_player_microphone_on_layers)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnTalk.getContext(), R.drawable.nv_v5_player_microphone_off_layers)));
                    // read playerModel.controlBar.microphoneEnabled ? @drawable/nv_v5_player_microphone_off_selector : @drawable/nv_v5_player_microphone_on_selector
                    controlBarMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector = ((controlBarMicrophoneEnabledBoolean0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnTwoWayTalk.getContext(), R.drawable.nv_v5_player_microphone_off_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnTwoWayTalk.getContext(), R.drawable.nv_v5_player_microphone_on_selector)));
            }

            // supportLightControl only sets btnLight's visibility. true gives VISIBLE; false or a
            // missing field gives GONE, so the button takes no layout space.
            if ((dirtyFlags & 0x620L) != 0) {
                        androidx.databinding.ObservableBoolean playerModelSupportLightControlField = null;
                        if (playerModel != null) {
                            // read playerModel.supportLightControl
                            playerModelSupportLightControlField = playerModel.supportLightControl;
                        }
                        updateRegistration(5, playerModelSupportLightControlField);
                        if (playerModelSupportLightControlField != null) {
                            playerModelSupportLightControl = playerModelSupportLightControlField.get();
                        }
                if((dirtyFlags & 0x620L) != 0) {
                    if(playerModelSupportLightControl) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read playerModel.supportLightControl ? android.view.View.VISIBLE : android.view.View.GONE
                    playerModelSupportLightControlBtnLightAndroidVisibilityVISIBLEBtnLightAndroidVisibilityGONE = ((playerModelSupportLightControl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Same pattern for supportTalk in slot 6, driving btnTalk's visibility.
            if ((dirtyFlags & 0x640L) != 0) {
                        androidx.databinding.ObservableBoolean playerModelSupportTalkField = null;
                        if (playerModel != null) {
                            // read playerModel.supportTalk
                            playerModelSupportTalkField = playerModel.supportTalk;
                        }
                        updateRegistration(6, playerModelSupportTalkField);
                        if (playerModelSupportTalkField != null) {
                            playerModelSupportTalk = playerModelSupportTalkField.get();
                        }
                if((dirtyFlags & 0x640L) != 0) {
                    if(playerModelSupportTalk) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read playerModel.supportTalk ? android.view.View.VISIBLE : android.view.View.GONE
                    playerModelSupportTalkBtnTalkAndroidVisibilityVISIBLEBtnTalkAndroidVisibilityGONE = ((playerModelSupportTalk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Same pattern for supportTwoWayTalk in slot 2, driving btnTwoWayTalk's visibility.
            if ((dirtyFlags & 0x604L) != 0) {
                        androidx.databinding.ObservableBoolean playerModelSupportTwoWayTalkField = null;
                        if (playerModel != null) {
                            // read playerModel.supportTwoWayTalk
                            playerModelSupportTwoWayTalkField = playerModel.supportTwoWayTalk;
                        }
                        updateRegistration(2, playerModelSupportTwoWayTalkField);
                        if (playerModelSupportTwoWayTalkField != null) {
                            playerModelSupportTwoWayTalk = playerModelSupportTwoWayTalkField.get();
                        }
                if((dirtyFlags & 0x604L) != 0) {
                    if(playerModelSupportTwoWayTalk) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read playerModel.supportTwoWayTalk ? android.view.View.VISIBLE : android.view.View.GONE
                    playerModelSupportTwoWayTalkBtnTwoWayTalkAndroidVisibilityVISIBLEBtnTwoWayTalkAndroidVisibilityGONE = ((playerModelSupportTwoWayTalk) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Same pattern for supportUnlock in slot 7, driving btnUnlock's visibility.
            if ((dirtyFlags & 0x680L) != 0) {
                        androidx.databinding.ObservableBoolean playerModelSupportUnlockField = null;
                        if (playerModel != null) {
                            // read playerModel.supportUnlock
                            playerModelSupportUnlockField = playerModel.supportUnlock;
                        }
                        updateRegistration(7, playerModelSupportUnlockField);
                        if (playerModelSupportUnlockField != null) {
                            playerModelSupportUnlock = playerModelSupportUnlockField.get();
                        }
                if((dirtyFlags & 0x680L) != 0) {
                    if(playerModelSupportUnlock) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read playerModel.supportUnlock ? android.view.View.VISIBLE : android.view.View.GONE
                    playerModelSupportUnlockBtnUnlockAndroidVisibilityVISIBLEBtnUnlockAndroidVisibilityGONE = ((playerModelSupportUnlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Read only when isFullScreen was true in this pass (bit 0x10000 set above); otherwise it
        // stays false, which the && below makes irrelevant. This is the only place slot 3 is
        // registered, so a change to the field before the first full-screen pass does not reach
        // onFieldChange.
        if ((dirtyFlags & 0x10000L) != 0) {


                androidx.databinding.ObservableBoolean playerModelWithWhiteTextButtonsWhenFullScreenField = null;
                if (playerModel != null) {
                    // read playerModel.withWhiteTextButtonsWhenFullScreen
                    playerModelWithWhiteTextButtonsWhenFullScreenField = playerModel.withWhiteTextButtonsWhenFullScreen;
                }
                updateRegistration(3, playerModelWithWhiteTextButtonsWhenFullScreenField);
                if (playerModelWithWhiteTextButtonsWhenFullScreenField != null) {
                    playerModelWithWhiteTextButtonsWhenFullScreen = playerModelWithWhiteTextButtonsWhenFullScreenField.get();
                }
        }

        // Example: isFullScreen true and white-text true give NV_14_White text on all four
        // buttons. Any other pair, including a null model, gives NV_15_Black.
        if ((dirtyFlags & 0x609L) != 0) {


                // read playerModel.isFullScreen && playerModel.withWhiteTextButtonsWhenFullScreen
                playerModelIsFullScreenPlayerModelWithWhiteTextButtonsWhenFullScreenBoolean0 = ((playerModelIsFullScreen) && (playerModelWithWhiteTextButtonsWhenFullScreen));
                if((dirtyFlags & 0x609L) != 0) {
                    if(playerModelIsFullScreenPlayerModelWithWhiteTextButtonsWhenFullScreenBoolean0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                // read playerModel.isFullScreen && playerModel.withWhiteTextButtonsWhenFullScreen ? @color/NV_14_White : @color/NV_15_Black
                btnTwoWayTalkTextColor = ((playerModelIsFullScreenPlayerModelWithWhiteTextButtonsWhenFullScreenBoolean0) ? (getColorFromResource(btnTwoWayTalk, R.color.NV_14_White)) : (getColorFromResource(btnTwoWayTalk, R.color.NV_15_Black)));
                // The same choice is repeated per button because each colour is resolved through
                // that button's own resources.
                btnLightTextColor = ((playerModelIsFullScreenPlayerModelWithWhiteTextButtonsWhenFullScreenBoolean0) ? (getColorFromResource(btnLight, R.color.NV_14_White)) : (getColorFromResource(btnLight, R.color.NV_15_Black)));
                btnUnlockTextColor = ((playerModelIsFullScreenPlayerModelWithWhiteTextButtonsWhenFullScreenBoolean0) ? (getColorFromResource(btnUnlock, R.color.NV_14_White)) : (getColorFromResource(btnUnlock, R.color.NV_15_Black)));
                btnTalkTextColor = ((playerModelIsFullScreenPlayerModelWithWhiteTextButtonsWhenFullScreenBoolean0) ? (getColorFromResource(btnTalk, R.color.NV_14_White)) : (getColorFromResource(btnTalk, R.color.NV_15_Black)));
        }

        // 0x400 is only set by invalidateAll. The click listeners are therefore attached after
        // construction and on any later invalidateAll, not on ordinary model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnLight, mLightCallback);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnTwoWayTalk, mMicCallback);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnUnlock, mUnlockCallback);
        }
        // Each view write is guarded by the mask that computed its value, so a view is touched
        // only when one of its inputs, the model, or invalidate-all changed.
        if ((dirtyFlags & 0x602L) != 0) {

            this.btnLight.setText(playerModelBtnLightAndroidStringPlayerModelIsLightOnLivePlay_Button_LightOffLivePlay_Button_LightOn);
            this.btnLight.setSrcCompat(playerModelBtnLightSrcCompatAndroidDrawablePlayerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSelector);
        }
        if ((dirtyFlags & 0x609L) != 0) {

            // All four colours come from the single full-screen-and-white-text condition, so they
            // always change together.
            this.btnLight.setTextColor(btnLightTextColor);
            this.btnTalk.setTextColor(btnTalkTextColor);
            this.btnTwoWayTalk.setTextColor(btnTwoWayTalkTextColor);
            this.btnUnlock.setTextColor(btnUnlockTextColor);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.btnLight.setVisibility(playerModelSupportLightControlBtnLightAndroidVisibilityVISIBLEBtnLightAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.btnTalk.setVisibility(playerModelSupportTalkBtnTalkAndroidVisibilityVISIBLEBtnTalkAndroidVisibilityGONE);
        }
        // btnTalk's text is visible only while microphoneEnabled is false, because
        // setNvTextVisible receives the negated flag.
        if ((dirtyFlags & 0x610L) != 0) {

            this.btnTalk.setNvTextVisible(!controlBarMicrophoneEnabledBoolean0);
            this.btnTalk.setSrcCompat(btnTalkSrcCompatAndroidDrawableControlBarMicrophoneEnabledBtnTalkAndroidDrawableNvV5PlayerMicrophoneOnLayersBtnTalkAndroidDrawableNvV5PlayerMicrophoneOffLayers);
            this.btnTwoWayTalk.setText(controlBarMicrophoneEnabledBtnTwoWayTalkAndroidStringLivePlay_Button_MicOffBtnTwoWayTalkAndroidStringLivePlay_Button_MicOn);
            this.btnTwoWayTalk.setSrcCompat(controlBarMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.btnTwoWayTalk.setVisibility(playerModelSupportTwoWayTalkBtnTwoWayTalkAndroidVisibilityVISIBLEBtnTwoWayTalkAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.btnUnlock.setVisibility(playerModelSupportUnlockBtnUnlockAndroidVisibilityVISIBLEBtnUnlockAndroidVisibilityGONE);
        }
        // 0x601 leaves out the white-text bit 0x8, because only isFullScreen feeds these two
        // calls.
        if ((dirtyFlags & 0x601L) != 0) {

            // setAlignParentTop receives !isFullScreen and setAlignParentBottom receives
            // isFullScreen, so exactly one of the two is true on every pass.
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentTop(this.mboundView0, !playerModelIsFullScreen);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.mboundView0, playerModelIsFullScreen);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter presenter = mPresenter;



        // sourceId is the id each OnClickListener was built with: 1 unlock, 2 light, 3 mic. Any
        // other id does nothing. The presenter was read once into a local above, so the null check
        // and the call see the same object; with no presenter the click is dropped.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from btnLight's listener (id 2).
                    presenter.toggleTheLightSwitch();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from btnTwoWayTalk's listener (id 3). btnTalk gets no click listener
                    // from this binding.
                    presenter.toggleTheMicrophoneSwitch();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from btnUnlock's listener (id 1).
                    presenter.unlockTheDoor();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel.isFullScreen
        flag 1 (0x2L): playerModel.isLightOn
        flag 2 (0x4L): playerModel.supportTwoWayTalk
        flag 3 (0x8L): playerModel.withWhiteTextButtonsWhenFullScreen
        flag 4 (0x10L): playerModel.controlBar.microphoneEnabled
        flag 5 (0x20L): playerModel.supportLightControl
        flag 6 (0x40L): playerModel.supportTalk
        flag 7 (0x80L): playerModel.supportUnlock
        flag 8 (0x100L): presenter
        flag 9 (0x200L): playerModel
        flag 10 (0x400L): all bindings invalidated
        higher flags record which branch each conditional expression took
    flag mapping end*/
}
