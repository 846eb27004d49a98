/*
 * Binds a doorbell call control panel to a DoorBellUiModel and sends its eight button clicks to a
 * DoorBellPlayerPresenter. Setting either variable, or a change in any of the model's seven
 * watched observable fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, then recomputes only the view properties whose masks they hit.
 * During that pass it ORs extra branch bits into a local copy, so some fields are read only when
 * another field selects them; for example, the white-text flag is read only in full screen. Clicks
 * arrive at _internalCallbackOnClick with a fixed source id, and each reads the presenter current
 * at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implements the click callback interface, so each of the eight listener objects built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ViewCameraPlayerDoorbellControlPanelBindingImpl extends ViewCameraPlayerDoorbellControlPanelBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views found only by id, so mapBindings
     * locates all 13 views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only when the call is answered and supportUnlock is false; see the 0x344 block in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Clicking it hangs up (source id 7), the same presenter call as btnHangUp.
     */
    @NonNull
    private final com.melsatra.mynetvue4.ui.device.player.view.CommonButton mboundView11;
    /**
     * Shows microphone text and drawable like btnTwoWayTalkSmall but with the full-size drawables;
     * clicking it toggles the microphone (source id 8).
     */
    @NonNull
    private final com.melsatra.mynetvue4.ui.device.player.view.CommonButton mboundView12;
    /**
     * Visible while the call is not answered and GONE once isDoorBellAnswered is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Visible only when the call is answered and supportUnlock is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each listener has a fixed source id set in the constructor, from mCallback24 as 1 up to
     * mCallback31 as 8. That id, not the field name, picks the presenter call in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Bits 0x1 to 0x40 mark the seven model fields (slots 0 to 6), 0x80 the presenter, 0x100 the
     * model and 0x200 a full rebind. Higher bits only ever appear in executeBindings' local copy.
     * The initial all-ones value is replaced by 0x200 when the constructor calls invalidateAll.
     * Every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewCameraPlayerDoorbellControlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 13 views into an array indexed by their tags; the
        // private constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerDoorbellControlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can register, matching local field ids
        // 0 to 6 in onFieldChange and updateRegistration. Slots 4, 5, 8, 3, 9, 7 and 0 fill the
        // base class's named buttons and root in that order.
        super(bindingComponent, root, 7
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[5]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[8]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[9]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[7]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            );
        // setTag(null) removes the binding tags that mapBindings matched on, so each view's tag is
        // left empty after setup.
        this.btnAnswer.setTag(null);
        this.btnAudioOnly.setTag(null);
        this.btnHangUp.setTag(null);
        this.btnIgnore.setTag(null);
        this.btnTwoWayTalkSmall.setTag(null);
        this.btnUnlockSmall.setTag(null);
        this.cameraPlayerBottomBarDoorbell.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Associates this binding with root, so the binding can be looked up again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback26 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        mCallback27 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Runs last, after the views and listeners exist, because the first pass needs all of
        // them: it computes every value and attaches the click listeners, which only happens under
        // 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x200 is part of every top-level field mask in
                // executeBindings, so any pending field bits it replaces are recomputed anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80 from a presenter change that updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 42 and 40 are the variable ids for presenter and playerModel. Any other id leaves state
        // untouched and returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter) variable);
        }
        else if (40 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter Presenter) {
        // 0x80 appears in no mask checked by executeBindings. Clicks read mPresenter when they
        // happen, so a new presenter needs no view update, only the property notification.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel PlayerModel) {
        // 0x100 is in every top-level field mask, so a new model, or null, makes the next pass
        // re-read all seven fields and move each slot's listener to the new model's observables.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each slot
        // maps to one dirty bit, from 0x1 for slot 0 to 0x40 for slot 6. An unknown slot returns
        // false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelDoorBellCallingMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlayerModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelIsDoorBellAnswered((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelWithWhiteTextButtonsWhenFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelControlBarMicrophoneEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelDoorBellAlreadyAnswered((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayerModelSupportUnlock((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelDoorBellCallingMessage(androidx.databinding.ObservableField<java.lang.String> PlayerModelDoorBellCallingMessage, int fieldId) {
        // The observable reports a value change with fieldId 0, and only that sets the bit; any
        // other id returns false. Bit 0x1 feeds only the 0x301 mask, the calling message text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(androidx.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        // Bit 0x2 feeds the 0x30a mask (button text colors) and the 0x302 mask (top/bottom
        // alignment of the three rows).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsDoorBellAnswered(androidx.databinding.ObservableBoolean PlayerModelIsDoorBellAnswered, int fieldId) {
        // Bit 0x4 feeds the 0x344 mask (unlock row visibility) and the 0x304 mask (mboundView2
        // visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelWithWhiteTextButtonsWhenFullScreen(androidx.databinding.ObservableBoolean PlayerModelWithWhiteTextButtonsWhenFullScreen, int fieldId) {
        // Bit 0x8 is in the 0x30a mask, but its value is only read when full screen sets branch
        // bit 0x800000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelControlBarMicrophoneEnabled(androidx.databinding.ObservableBoolean PlayerModelControlBarMicrophoneEnabled, int fieldId) {
        // Bit 0x10 is in the 0x330 mask, but microphoneEnabled is only read when
        // doorBellAlreadyAnswered is false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelDoorBellAlreadyAnswered(androidx.databinding.ObservableBoolean PlayerModelDoorBellAlreadyAnswered, int fieldId) {
        // Bit 0x20 drives the 0x330 mask, which decides whether the microphone buttons follow
        // microphoneEnabled or are forced off.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelSupportUnlock(androidx.databinding.ObservableBoolean PlayerModelSupportUnlock, int fieldId) {
        // Bit 0x40 is in the 0x344 mask; supportUnlock itself is read only once isDoorBellAnswered
        // is true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a field change that arrives during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null model leaves every value at its default: no
        // message, not full screen, not answered, not already answered, and the microphone treated
        // as disabled, so both microphone buttons get the MicOn string.
        DoorBellUiModel playerModel = mPlayerModel;
        java.lang.String playerModelDoorBellCallingMessageGet = null;
        boolean playerModelIsFullScreenGet = false;
        boolean playerModelIsFullScreenNot = false;
        boolean playerModelIsDoorBellAnsweredGet = false;
        int playerModelIsDoorBellAnsweredViewGONEViewVISIBLE = 0;
        boolean playerModelDoorBellAlreadyAnsweredGet = false;
        java.lang.String btnTwoWayTalkSmallMicText = null;
        java.lang.String mboundView12MicText = null;
        Drawable mboundView12MicDrawable = null;
        Drawable btnTwoWayTalkSmallMicDrawable = null;
        boolean playerModelWithWhiteTextButtonsWhenFullScreenGet = false;
        boolean playerModelSupportUnlockGet = false;
        boolean playerModelSupportUnlockNot = false;
        java.lang.String mboundView12Text = null;
        Drawable btnTwoWayTalkSmallDrawable = null;
        int btnAnswerTextColor = 0;
        int btnAudioOnlyTextColor = 0;
        int btnHangUpTextColor = 0;
        int btnIgnoreTextColor = 0;
        int btnTwoWayTalkSmallTextColor = 0;
        int btnUnlockSmallTextColor = 0;
        int mboundView11TextColor = 0;
        int mboundView12TextColor = 0;
        int mboundView6Visibility = 0;
        int mboundView10Visibility = 0;

        // 0x37f covers every field bit plus 0x100 and 0x200 but not 0x80, so a presenter-only
        // change skips every read here.
        if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<java.lang.String> playerModelDoorBellCallingMessage = null;

                if (playerModel != null) {
                    // read playerModel.doorBellCallingMessage
                    playerModelDoorBellCallingMessage = playerModel.doorBellCallingMessage;
                }
                // updateRegistration moves slot 0's listener to the observable now on the model,
                // so a replaced model's old field no longer triggers this binding.
                updateRegistration(0, playerModelDoorBellCallingMessage);

                if (playerModelDoorBellCallingMessage != null) {
                    // read playerModel.doorBellCallingMessage.get()
                    playerModelDoorBellCallingMessageGet = playerModelDoorBellCallingMessage.get();
                }
            }
            if ((dirtyFlags & 0x30aL) != 0) {
                ObservableBoolean playerModelIsFullScreen = null;

                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                updateRegistration(1, playerModelIsFullScreen);

                if (playerModelIsFullScreen != null) {
                    // read playerModel.isFullScreen.get()
                    playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                }
                // Full screen sets 0x800000, the only gate for reading
                // withWhiteTextButtonsWhenFullScreen further down; outside full screen that field
                // is neither read nor registered in this pass.
                if ((dirtyFlags & 0x30aL) != 0) {
                    if (playerModelIsFullScreenGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // The negation feeds the align-top setters, so top and bottom alignment are always
                // opposite.
                if ((dirtyFlags & 0x302L) != 0) {
                    // read !playerModel.isFullScreen.get()
                    playerModelIsFullScreenNot = !playerModelIsFullScreenGet;
                }
            }
            if ((dirtyFlags & 0x344L) != 0) {
                ObservableBoolean playerModelIsDoorBellAnswered = null;

                if (playerModel != null) {
                    // read playerModel.isDoorBellAnswered
                    playerModelIsDoorBellAnswered = playerModel.isDoorBellAnswered;
                }
                updateRegistration(2, playerModelIsDoorBellAnswered);

                if (playerModelIsDoorBellAnswered != null) {
                    // read playerModel.isDoorBellAnswered.get()
                    playerModelIsDoorBellAnsweredGet = playerModelIsDoorBellAnswered.get();
                }
                if ((dirtyFlags & 0x344L) != 0) {
                    // Answered sets 0x8000000 and 0x800000000000, both inside the 0x800008000000
                    // mask that reads supportUnlock; the second one also enables its negation.
                    // Unanswered sets neither, so supportUnlock stays false and unread.
                    if (playerModelIsDoorBellAnsweredGet) {
                        dirtyFlags |= 0x8000000L | 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x4000000L | 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    dirtyFlags |= playerModelIsDoorBellAnsweredGet ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    // read playerModel.isDoorBellAnswered.get() ? View.GONE : View.VISIBLE
                    playerModelIsDoorBellAnsweredViewGONEViewVISIBLE = playerModelIsDoorBellAnsweredGet ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x330L) != 0) {
                ObservableBoolean playerModelDoorBellAlreadyAnswered = null;

                if (playerModel != null) {
                    // read playerModel.doorBellAlreadyAnswered
                    playerModelDoorBellAlreadyAnswered = playerModel.doorBellAlreadyAnswered;
                }
                updateRegistration(5, playerModelDoorBellAlreadyAnswered);

                if (playerModelDoorBellAlreadyAnswered != null) {
                    // read playerModel.doorBellAlreadyAnswered.get()
                    playerModelDoorBellAlreadyAnsweredGet = playerModelDoorBellAlreadyAnswered.get();
                }
                if ((dirtyFlags & 0x330L) != 0) {
                    // Not already answered sets 0x10000, 0x1000000000, 0x4000000000000 and
                    // 0x10000000000000, which together make up the next block's mask. The
                    // microphone state is therefore read only for a call that was not already
                    // answered.
                    if (playerModelDoorBellAlreadyAnsweredGet) {
                        dirtyFlags |= 0x20000L | 0x2000000000L | 0x8000000000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x1000000000L | 0x4000000000000L | 0x10000000000000L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14001000010000L) != 0) {
            // Reached only on the not-already-answered path. Each of the four microphone results
            // below has its own gate bit, and all four were set together in the
            // doorBellAlreadyAnswered branch.
            ControlBarModel playerModelControlBar = null;
            ObservableBoolean playerModelControlBarMicrophoneEnabled = null;
            boolean playerModelControlBarMicrophoneEnabledGet = false;

            if (playerModel != null) {
                // read playerModel.controlBar
                playerModelControlBar = playerModel.controlBar;
            }
            if (playerModelControlBar != null) {
                // read playerModel.controlBar.microphoneEnabled
                playerModelControlBarMicrophoneEnabled = playerModelControlBar.microphoneEnabled;
            }
            // Only microphoneEnabled gets a slot; controlBar itself is a plain field, so swapping
            // controlBar is picked up only when this block runs for another reason.
            updateRegistration(4, playerModelControlBarMicrophoneEnabled);

            if (playerModelControlBarMicrophoneEnabled != null) {
                // read playerModel.controlBar.microphoneEnabled.get()
                playerModelControlBarMicrophoneEnabledGet = playerModelControlBarMicrophoneEnabled.get();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= playerModelControlBarMicrophoneEnabledGet ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                dirtyFlags |= playerModelControlBarMicrophoneEnabledGet ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                dirtyFlags |= playerModelControlBarMicrophoneEnabledGet ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                dirtyFlags |= playerModelControlBarMicrophoneEnabledGet ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                // read playerModel.controlBar.microphoneEnabled.get() ? @string/LivePlay_Button_MicOff : @string/LivePlay_Button_MicOn
                btnTwoWayTalkSmallMicText = playerModelControlBarMicrophoneEnabledGet ? btnTwoWayTalkSmall.getResources().getString(R.string.LivePlay_Button_MicOff) : btnTwoWayTalkSmall.getResources().getString(R.string.LivePlay_Button_MicOn);
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                // read playerModel.controlBar.microphoneEnabled.get() ? @string/LivePlay_Button_MicOff : @string/LivePlay_Button_MicOn
                mboundView12MicText = playerModelControlBarMicrophoneEnabledGet ? mboundView12.getResources().getString(R.string.LivePlay_Button_MicOff) : mboundView12.getResources().getString(R.string.LivePlay_Button_MicOn);
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                // read playerModel.controlBar.microphoneEnabled.get() ? @drawable/nv_v5_player_microphone_off_selector : @drawable/nv_v5_player_microphone_on_selector
                mboundView12MicDrawable = playerModelControlBarMicrophoneEnabledGet ? AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.nv_v5_player_microphone_off_selector) : AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.nv_v5_player_microphone_on_selector);
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                // read playerModel.controlBar.microphoneEnabled.get() ? @drawable/nv_v5_player_microphone_off_small_selector : @drawable/nv_v5_player_microphone_on_small_selector
                btnTwoWayTalkSmallMicDrawable = AppCompatResources.getDrawable(btnTwoWayTalkSmall.getContext(), playerModelControlBarMicrophoneEnabledGet ? R.drawable.nv_v5_player_microphone_off_small_selector : R.drawable.nv_v5_player_microphone_on_small_selector);
            }
        }
        // Only set on the full-screen path, so outside full screen the white-text flag keeps its
        // default false.
        if ((dirtyFlags & 0x800000L) != 0) {
            ObservableBoolean playerModelWithWhiteTextButtonsWhenFullScreen = null;

            if (playerModel != null) {
                // read playerModel.withWhiteTextButtonsWhenFullScreen
                playerModelWithWhiteTextButtonsWhenFullScreen = playerModel.withWhiteTextButtonsWhenFullScreen;
            }
            updateRegistration(3, playerModelWithWhiteTextButtonsWhenFullScreen);

            if (playerModelWithWhiteTextButtonsWhenFullScreen != null) {
                // read playerModel.withWhiteTextButtonsWhenFullScreen.get()
                playerModelWithWhiteTextButtonsWhenFullScreenGet = playerModelWithWhiteTextButtonsWhenFullScreen.get();
            }
        }
        // Either answered bit opens this block, so supportUnlock is read and registered only for
        // an answered call.
        if ((dirtyFlags & 0x800008000000L) != 0) {
            ObservableBoolean playerModelSupportUnlock = null;

            if (playerModel != null) {
                // read playerModel.supportUnlock
                playerModelSupportUnlock = playerModel.supportUnlock;
            }
            updateRegistration(6, playerModelSupportUnlock);

            if (playerModelSupportUnlock != null) {
                // read playerModel.supportUnlock.get()
                playerModelSupportUnlockGet = playerModelSupportUnlock.get();
            }
            // 0x800000000000 comes only from the answered branch, so the negation is computed only
            // then.
            if ((dirtyFlags & 0x800000000000L) != 0) {
                // read !playerModel.supportUnlock.get()
                playerModelSupportUnlockNot = !playerModelSupportUnlockGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x330L) != 0) {
            // an already answered call forces the microphone buttons into the "off" state
            if (playerModelDoorBellAlreadyAnsweredGet) {
                btnTwoWayTalkSmallMicText = btnTwoWayTalkSmall.getResources().getString(R.string.LivePlay_Button_MicOff);
            }
            if (playerModelDoorBellAlreadyAnsweredGet) {
                mboundView12MicDrawable = AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.nv_v5_player_microphone_off_selector);
            }
            // When not already answered, both values fall back to the microphone-derived ones.
            // When already answered, the small button gets the off_small_layers drawable rather
            // than a small selector.
            mboundView12Text = playerModelDoorBellAlreadyAnsweredGet ? mboundView12.getResources().getString(R.string.LivePlay_Button_MicOff) : mboundView12MicText;
            btnTwoWayTalkSmallDrawable = playerModelDoorBellAlreadyAnsweredGet ? AppCompatResources.getDrawable(btnTwoWayTalkSmall.getContext(), R.drawable.nv_v5_player_microphone_off_small_layers) : btnTwoWayTalkSmallMicDrawable;
        } else {
            // These nulls never reach the views, because the setters that use them run under the
            // same 0x330 mask.
            mboundView12MicDrawable = null;
            btnTwoWayTalkSmallMicText = null;
            mboundView12Text = null;
            btnTwoWayTalkSmallDrawable = null;
        }
        // Example: full screen with the white-text flag true gives NV_14_White on all eight
        // buttons. Outside full screen the flag is forced false, so all eight get NV_15_Black even
        // if the model asks for white.
        if ((dirtyFlags & 0x30aL) != 0) {
            // white text is only used while in full screen
            if (!playerModelIsFullScreenGet) {
                playerModelWithWhiteTextButtonsWhenFullScreenGet = false;
            }
            if ((dirtyFlags & 0x30aL) != 0) {
                if (playerModelWithWhiteTextButtonsWhenFullScreenGet) {
                    dirtyFlags |= 0x800L | 0x80000L | 0x200000L | 0x80000000L | 0x200000000L | 0x80000000000L | 0x200000000000L | 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x40000L | 0x100000L | 0x40000000L | 0x100000000L | 0x40000000000L | 0x100000000000L | 0x1000000000000L;
                }
            }
            // getColorFromResource resolves each color through that button's own context.
            btnAudioOnlyTextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(btnAudioOnly, R.color.NV_14_White) : getColorFromResource(btnAudioOnly, R.color.NV_15_Black);
            btnIgnoreTextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(btnIgnore, R.color.NV_14_White) : getColorFromResource(btnIgnore, R.color.NV_15_Black);
            btnUnlockSmallTextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(btnUnlockSmall, R.color.NV_14_White) : getColorFromResource(btnUnlockSmall, R.color.NV_15_Black);
            btnHangUpTextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(btnHangUp, R.color.NV_14_White) : getColorFromResource(btnHangUp, R.color.NV_15_Black);
            mboundView12TextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(mboundView12, R.color.NV_14_White) : getColorFromResource(mboundView12, R.color.NV_15_Black);
            mboundView11TextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(mboundView11, R.color.NV_14_White) : getColorFromResource(mboundView11, R.color.NV_15_Black);
            btnTwoWayTalkSmallTextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(btnTwoWayTalkSmall, R.color.NV_14_White) : getColorFromResource(btnTwoWayTalkSmall, R.color.NV_15_Black);
            btnAnswerTextColor = playerModelWithWhiteTextButtonsWhenFullScreenGet ? getColorFromResource(btnAnswer, R.color.NV_14_White) : getColorFromResource(btnAnswer, R.color.NV_15_Black);
        }
        // Example: answered with supportUnlock shows mboundView6 and hides mboundView10; answered
        // without it does the reverse; not answered hides both.
        if ((dirtyFlags & 0x344L) != 0) {
            // unlock state only matters once the call is answered
            if (!playerModelIsDoorBellAnsweredGet) {
                playerModelSupportUnlockGet = false;
            }
            if (!playerModelIsDoorBellAnsweredGet) {
                playerModelSupportUnlockNot = false;
            }
            if ((dirtyFlags & 0x344L) != 0) {
                dirtyFlags |= playerModelSupportUnlockGet ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x344L) != 0) {
                dirtyFlags |= playerModelSupportUnlockNot ? 0x8000L : 0x4000L;
            }
            // At most one of the two rows is VISIBLE, because the two flags are negations of each
            // other unless both are forced false.
            mboundView6Visibility = playerModelSupportUnlockGet ? View.VISIBLE : View.GONE;
            mboundView10Visibility = playerModelSupportUnlockNot ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full rebind, after each invalidateAll including the
            // constructor's. They never need replacing, because each one resolves mPresenter when
            // clicked. Source ids: btnIgnore 1, btnAnswer 2, btnAudioOnly 3, btnUnlockSmall 4,
            // btnHangUp 5, btnTwoWayTalkSmall 6, mboundView11 7, mboundView12 8.
            NvBindingUtils.setOnClick(btnAnswer, mCallback25);
            NvBindingUtils.setOnClick(btnAudioOnly, mCallback26);
            NvBindingUtils.setOnClick(btnHangUp, mCallback28);
            NvBindingUtils.setOnClick(btnIgnore, mCallback24);
            NvBindingUtils.setOnClick(btnTwoWayTalkSmall, mCallback29);
            NvBindingUtils.setOnClick(btnUnlockSmall, mCallback27);
            NvBindingUtils.setOnClick(mboundView11, mCallback30);
            NvBindingUtils.setOnClick(mboundView12, mCallback31);
        }
        if ((dirtyFlags & 0x30aL) != 0) {
            // Colors come from the 0x30a block above and are pushed under the same mask, so a
            // stale color is never applied.
            btnAnswer.setTextColor(btnAnswerTextColor);
            btnAudioOnly.setTextColor(btnAudioOnlyTextColor);
            btnHangUp.setTextColor(btnHangUpTextColor);
            btnIgnore.setTextColor(btnIgnoreTextColor);
            btnTwoWayTalkSmall.setTextColor(btnTwoWayTalkSmallTextColor);
            btnUnlockSmall.setTextColor(btnUnlockSmallTextColor);
            mboundView11.setTextColor(mboundView11TextColor);
            mboundView12.setTextColor(mboundView12TextColor);
        }
        if ((dirtyFlags & 0x330L) != 0) {
            // Text and drawable are pushed together so a button never shows a label from one state
            // beside an icon from the other.
            btnTwoWayTalkSmall.setText(btnTwoWayTalkSmallMicText);
            btnTwoWayTalkSmall.setSrcCompat(btnTwoWayTalkSmallDrawable);
            mboundView12.setText(mboundView12Text);
            mboundView12.setSrcCompat(mboundView12MicDrawable);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The library adapter leaves the view untouched when the text is unchanged; a null
            // message clears it.
            TextViewBindingAdapter.setText(mboundView1, playerModelDoorBellCallingMessageGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Top and bottom flags are always opposites; a null model gives top true and bottom
            // false for all three rows.
            NvCommonBindingUtils.setAlignParentTop(mboundView10, playerModelIsFullScreenNot);
            NvCommonBindingUtils.setAlignParentBottom(mboundView10, playerModelIsFullScreenGet);
            NvCommonBindingUtils.setAlignParentTop(mboundView2, playerModelIsFullScreenNot);
            NvCommonBindingUtils.setAlignParentBottom(mboundView2, playerModelIsFullScreenGet);
            NvCommonBindingUtils.setAlignParentTop(mboundView6, playerModelIsFullScreenNot);
            NvCommonBindingUtils.setAlignParentBottom(mboundView6, playerModelIsFullScreenGet);
        }
        if ((dirtyFlags & 0x344L) != 0) {
            mboundView10.setVisibility(mboundView10Visibility);
            mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Example: isDoorBellAnswered true hides mboundView2, and false or a null model shows
            // it.
            mboundView2.setVisibility(playerModelIsDoorBellAnsweredViewGONEViewVISIBLE);
        }
    // --------------------------
    // END DATA BINDING CODE
    // --------------------------

    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter before calling it. A null presenter makes the click do
        // nothing, and an unknown source id falls to the no-op default.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                // presenterDoorbell != null
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    presenterDoorbell.ignoreTheDoorBellCalling();
                }
                break;
            }
            case 2: {
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    // btnAnswer answers with AUDIO_VIDEO, while source 3 (btnAudioOnly) answers
                    // the same call with AUDIO_ONLY.
                    presenterDoorbell.answerTheDoorBellCalling(ENvConnectionMediaType.AUDIO_VIDEO);
                }
                break;
            }
            case 3: {
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    presenterDoorbell.answerTheDoorBellCalling(ENvConnectionMediaType.AUDIO_ONLY);
                }
                break;
            }
            case 4: {
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    presenterDoorbell.unlockTheDoor();
                }
                break;
            }
            case 5: {
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    // Sources 5 (btnHangUp) and 7 (mboundView11) make the same call, so either
                    // button ends an answered call.
                    presenterDoorbell.hangUpTheDoorBellAnswered();
                }
                break;
            }
            case 6: {
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    // Sources 6 (btnTwoWayTalkSmall) and 8 (mboundView12) both toggle the
                    // microphone. The resulting microphoneEnabled change comes back through slot 4
                    // and updates both buttons' text and drawable.
                    presenterDoorbell.toggleTheMicrophoneSwitch();
                }
                break;
            }
            case 7: {
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    presenterDoorbell.hangUpTheDoorBellAnswered();
                }
                break;
            }
            case 8: {
                DoorBellPlayerPresenter presenterDoorbell = mPresenter;
                boolean presenterDoorbellJavaLangObjectNull = (presenterDoorbell) != (null);
                if (presenterDoorbellJavaLangObjectNull) {
                    presenterDoorbell.toggleTheMicrophoneSwitch();
                }
                break;
            }
            default:
                break;
        }
    }
}
