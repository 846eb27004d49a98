/*
 * Keeps the seven icons of a device list item's control bar in step with a Model made of
 * ObservableBoolean flags, and routes their clicks to a Presenter. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, re-reads only the flags whose bits are set, re-registers on each
 * observable it read, and sets view visibilities. Some flags are read only when a parent flag is
 * true: the power state only while the power control is shown, the badge only while events are
 * shown, and the style only while playback is shown. Clicks are wired once, on the full rebind,
 * and look up model and presenter at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Serves as the Listener for all seven click wrappers, each of which passes back an id from 1 to 7
 * naming the clicked view.
 */
public class DeviceListItemControlBarBindingImpl extends DeviceListItemControlBarBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Bits 0x1-0x40 track the model's observable fields, 0x80 the model, 0x100 the presenter, 0x200 a full rebind.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * The RelativeLayout root, at binding index 0. Nothing is bound to it; only its tag is
     * cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback168;
    /**
     * Each click wrapper carries a source id equal to its view's index, from mCallback168 as id 1
     * for mboundView1 to mCallback174 as id 7 for mboundView7. Dispatch depends only on that id,
     * not on the number in the field name.
     */
    private final android.view.View.OnClickListener mCallback174;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback170;
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback171;

    public DeviceListItemControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight views: index 0 is the root and 1 to 7 are the icons, which the private
        // constructor casts out of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceListItemControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sets up seven local observable slots, one per ObservableBoolean the model exposes. The
        // slot number given to updateRegistration is the localFieldId that onFieldChange later
        // receives.
        super(bindingComponent, root, 7
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // The tag was needed only to locate the view during mapBindings, so it is cleared once the
        // reference is held.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback168 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback174 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback172 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback170 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback169 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback173 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback171 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are created, because the pending full rebind sets bit
        // 0x200, which is the only case in which executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because every mask tested at the top of executeBindings
                // includes 0x200, so any narrower bits still pending are already covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, including bits set by observable callbacks after
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 42 are the ids that setModel and setPresenter announce through
        // notifyPropertyChanged. Any other id returns false, meaning not handled.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model Model) {
        // Bit 0x80 makes every model mask in executeBindings match, so all flags are re-read and
        // re-registered against the new model. With a null model every flag reads false, which
        // hides all seven icons.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 is in none of executeBindings' masks, so a new presenter changes no view.
            // Clicks read mPresenter at the moment they happen.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 showPowerControl, 1 showSettings, 2 showEvents, 3 isPowerOn, 4
        // showPlayback, 5 showEventsBadge and 6 playbackStyle0. Returning true has the caller
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowPowerControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowSettings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelShowEvents((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsPowerOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowPlayback((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelShowEventsBadge((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPlaybackStyle0((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowPowerControl(androidx.databinding.ObservableBoolean ModelShowPowerControl, int fieldId) {
        // Only a change reported with the BR._all id marks the flag. Any other fieldId returns
        // false and leaves the bar unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowSettings(androidx.databinding.ObservableBoolean ModelShowSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowEvents(androidx.databinding.ObservableBoolean ModelShowEvents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPowerOn(androidx.databinding.ObservableBoolean ModelIsPowerOn, int fieldId) {
        // Bit 0x8 is part of mask 0x289, so a power change first re-reads showPowerControl, and
        // reads isPowerOn only if the control is shown.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowPlayback(androidx.databinding.ObservableBoolean ModelShowPlayback, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowEventsBadge(androidx.databinding.ObservableBoolean ModelShowEventsBadge, int fieldId) {
        // Bit 0x20 is part of mask 0x2a4, so a badge change also re-reads showEvents, which
        // decides whether the badge is read at all.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 shares mask 0x2d0 with showPlayback, which decides whether this style flag is read.
     */
    private boolean onChangeModelPlaybackStyle0(androidx.databinding.ObservableBoolean ModelPlaybackStyle0, int fieldId) {
        if (fieldId == BR._all) {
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
        // Snapshots and clears the flags under the lock, so a callback that fires while views are
        // being updated leaves fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes local copies so that a setter running during the pass cannot swap model or
        // presenter between reads.
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model model = mModel;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter presenter = mPresenter;
        // These defaults apply when a block is skipped. Each result is used only under a mask that
        // would have computed it.
        boolean modelShowPowerControlGet = false;
        int modelShowSettingsViewVISIBLEViewGONE = 0;
        boolean modelShowEventsGet = false;
        boolean modelShowPlaybackGet = false;
        int modelIsPowerOnViewGONEViewVISIBLE = 0;
        int modelIsPowerOnViewVISIBLEViewGONE = 0;
        int modelShowEventsBadgeViewGONEViewVISIBLE = 0;
        int modelShowEventsBadgeViewVISIBLEViewGONE = 0;
        int modelPlaybackStyle0ViewVISIBLEViewGONE = 0;
        int modelPlaybackStyle0ViewGONEViewVISIBLE = 0;
        int modelShowPowerControlViewVISIBLEViewGONE = 0;

        // Mask 0x2ff covers every bit except the presenter's 0x100. Each inner mask pairs a
        // top-level flag with the model bit 0x80 and the full-rebind bit 0x200, plus any child
        // flag whose change requires the parent to be re-read.
        if ((dirtyFlags & 0x2ffL) != 0) {

            if ((dirtyFlags & 0x289L) != 0) {
                androidx.databinding.ObservableBoolean modelShowPowerControl = null;
                if (model != null) {
                    // read model.showPowerControl
                    modelShowPowerControl = model.getShowPowerControl();
                }
                // Points slot 0 at the observable just read, so callbacks come from the current
                // model. With no model the slot is given null and stops listening to the previous
                // observable.
                updateRegistration(0, modelShowPowerControl);
                if (modelShowPowerControl != null) {
                    modelShowPowerControlGet = modelShowPowerControl.get();
                }

                // The high bits exist only in this local copy and record which branch was taken.
                // When the control is shown, 0x20000000 and 0x800000000 are both set, and together
                // they form the mask of the power block below.
                if((dirtyFlags & 0x289L) != 0) {
                    if(modelShowPowerControlGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                androidx.databinding.ObservableBoolean modelShowSettings = null;
                if (model != null) {
                    // read model.showSettings
                    modelShowSettings = model.getShowSettings();
                }
                // Slot 1 is re-pointed the same way for the settings flag.
                updateRegistration(1, modelShowSettings);
                boolean modelShowSettingsGet = false;
                if (modelShowSettings != null) {
                    modelShowSettingsGet = modelShowSettings.get();
                }

                if((dirtyFlags & 0x282L) != 0) {
                    if(modelShowSettingsGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read ModelShowSettings ? @android:integer/VISIBLE : @android:integer/GONE
                    modelShowSettingsViewVISIBLEViewGONE = ((modelShowSettingsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This mask includes the badge bit 0x20 because the badge block below runs only on
            // bits set here.
            if ((dirtyFlags & 0x2a4L) != 0) {
                androidx.databinding.ObservableBoolean modelShowEvents = null;
                if (model != null) {
                    // read model.showEvents
                    modelShowEvents = model.getShowEvents();
                }
                updateRegistration(2, modelShowEvents);
                if (modelShowEvents != null) {
                    modelShowEventsGet = modelShowEvents.get();
                }

                if((dirtyFlags & 0x2a4L) != 0) {
                    // When events are shown, 0x2000 and 0x200000 are set, and together they form
                    // the badge block's mask 0x202000.
                    if(modelShowEventsGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // This mask includes the style bit 0x40 because the style block below runs only on the
            // bits this block sets.
            if ((dirtyFlags & 0x2d0L) != 0) {
                androidx.databinding.ObservableBoolean modelShowPlayback = null;
                if (model != null) {
                    // read model.showPlayback
                    modelShowPlayback = model.getShowPlayback();
                }
                updateRegistration(4, modelShowPlayback);
                if (modelShowPlayback != null) {
                    modelShowPlaybackGet = modelShowPlayback.get();
                }

                if((dirtyFlags & 0x2d0L) != 0) {
                    // When playback is shown, 0x8000 and 0x80000 are set, and together they form
                    // the style block's mask 0x88000.
                    if(modelShowPlaybackGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // power state is only read while the power control is shown
        if ((dirtyFlags & 0x820000000L) != 0) {
            androidx.databinding.ObservableBoolean modelIsPowerOn = null;
            if (model != null) {
                // read model.isPowerOn()
                modelIsPowerOn = model.isPowerOn();
            }
            // Slot 3 is re-pointed only inside this block, that is, only while the power control
            // is shown.
            updateRegistration(3, modelIsPowerOn);
            boolean modelIsPowerOnGet = false;
            if (modelIsPowerOn != null) {
                modelIsPowerOnGet = modelIsPowerOn.get();
            }
            if((dirtyFlags & 0x800000000L) != 0) {
                dirtyFlags |= modelIsPowerOnGet ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= modelIsPowerOnGet ? 0x20000L : 0x10000L;
            }
            // Example: with power on this value is GONE and the one below is VISIBLE, so
            // mboundView3 shows and mboundView4 hides. With power off they swap.
            if ((dirtyFlags & 0x800000000L) != 0) {
                    // read model.isPowerOn() ? @android:integer/GONE : @android:integer/VISIBLE
                    modelIsPowerOnViewGONEViewVISIBLE = ((modelIsPowerOnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                    // read model.isPowerOn() ? @android:integer/VISIBLE : @android:integer/GONE
                    modelIsPowerOnViewVISIBLEViewGONE = ((modelIsPowerOnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the events badge is only read while events are shown
        if ((dirtyFlags & 0x202000L) != 0) {
            androidx.databinding.ObservableBoolean modelShowEventsBadge = null;
            if (model != null) {
                // read model.showEventsBadge
                modelShowEventsBadge = model.getShowEventsBadge();
            }
            // Slot 5 is re-pointed only while events are shown.
            updateRegistration(5, modelShowEventsBadge);
            boolean modelShowEventsBadgeGet = false;
            if (modelShowEventsBadge != null) {
                modelShowEventsBadgeGet = modelShowEventsBadge.get();
            }
            if((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= modelShowEventsBadgeGet ? 0x80000000L : 0x40000000L;
            }
            if((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags |= modelShowEventsBadgeGet ? 0x200000000L : 0x100000000L;
            }
            // Exactly one of the two badge results is VISIBLE. With the badge on, mboundView5 gets
            // GONE and mboundView6 gets VISIBLE.
            if ((dirtyFlags & 0x2000L) != 0) {
                    // read ModelShowEventsBadge ? @android:integer/GONE : @android:integer/VISIBLE
                    modelShowEventsBadgeViewGONEViewVISIBLE = ((modelShowEventsBadgeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                    // read ModelShowEventsBadge ? @android:integer/VISIBLE : @android:integer/GONE
                    modelShowEventsBadgeViewVISIBLEViewGONE = ((modelShowEventsBadgeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the playback style is only read while playback is shown
        if ((dirtyFlags & 0x88000L) != 0) {
            androidx.databinding.ObservableBoolean modelPlaybackStyle0 = null;
            if (model != null) {
                // read model.playbackStyle0
                modelPlaybackStyle0 = model.getPlaybackStyle0();
            }
            // Slot 6 is re-pointed only while playback is shown.
            updateRegistration(6, modelPlaybackStyle0);
            boolean modelPlaybackStyle0Get = false;
            if (modelPlaybackStyle0 != null) {
                modelPlaybackStyle0Get = modelPlaybackStyle0.get();
            }
            if((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= modelPlaybackStyle0Get ? 0x800000L : 0x400000L;
            }
            if((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= modelPlaybackStyle0Get ? 0x8000000L : 0x4000000L;
            }
            // With style0 true, mboundView1 gets VISIBLE and mboundView2 gets GONE. With style0
            // false they swap.
            if ((dirtyFlags & 0x8000L) != 0) {
                    // read ModelPlaybackStyle0 ? @android:integer/VISIBLE : @android:integer/GONE
                    modelPlaybackStyle0ViewVISIBLEViewGONE = ((modelPlaybackStyle0Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                    // read ModelPlaybackStyle0 ? @android:integer/GONE : @android:integer/VISIBLE
                    modelPlaybackStyle0ViewGONEViewVISIBLE = ((modelPlaybackStyle0Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // When events are hidden, the badge block was skipped and its defaults are 0, which equals
        // View.VISIBLE. Forcing GONE here keeps both event icons hidden.
        if ((dirtyFlags & 0x2a4L) != 0) {
            if (!modelShowEventsGet) {
                modelShowEventsBadgeViewGONEViewVISIBLE = android.view.View.GONE;
                modelShowEventsBadgeViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        else {
            // These zeros never reach a view, because the same 0x2a4 mask guards the setVisibility
            // calls for mboundView5 and mboundView6.
            modelShowEventsBadgeViewGONEViewVISIBLE = 0;
            modelShowEventsBadgeViewVISIBLEViewGONE = 0;
        }
        // Hidden playback forces both playback icons to GONE, whatever the style flag holds.
        if ((dirtyFlags & 0x2d0L) != 0) {
            if (!modelShowPlaybackGet) {
                modelPlaybackStyle0ViewVISIBLEViewGONE = android.view.View.GONE;
                modelPlaybackStyle0ViewGONEViewVISIBLE = android.view.View.GONE;
            }
        }
        else {
            modelPlaybackStyle0ViewVISIBLEViewGONE = 0;
            modelPlaybackStyle0ViewGONEViewVISIBLE = 0;
        }
        // mboundView3 is forced to GONE here because its value stays 0 (VISIBLE) when the power
        // block did not run. mboundView4 takes the power-dependent result only while the control
        // is shown.
        if ((dirtyFlags & 0x289L) != 0) {
            if (!modelShowPowerControlGet) {
                modelIsPowerOnViewVISIBLEViewGONE = android.view.View.GONE;
            }
            modelShowPowerControlViewVISIBLEViewGONE = ((modelShowPowerControlGet) ? (modelIsPowerOnViewGONEViewVISIBLE) : (android.view.View.GONE));
        }
        else {
            modelShowPowerControlViewVISIBLEViewGONE = 0;
            modelIsPowerOnViewVISIBLEViewGONE = 0;
        }
        // Only a full rebind attaches click listeners. Because they read model and presenter at
        // click time, later setModel or setPresenter calls do not need to re-attach them.
        if ((dirtyFlags & 0x200L) != 0) {
            NvBindingUtils.setOnClick(this.mboundView1, mCallback168);
            NvBindingUtils.setOnClick(this.mboundView2, mCallback169);
            NvBindingUtils.setOnClick(this.mboundView3, mCallback170);
            NvBindingUtils.setOnClick(this.mboundView4, mCallback171);
            NvBindingUtils.setOnClick(this.mboundView5, mCallback172);
            NvBindingUtils.setOnClick(this.mboundView6, mCallback173);
            NvBindingUtils.setOnClick(this.mboundView7, mCallback174);
        }
        // Each visibility write is gated by the same mask that computed its value, so any group
        // that did not change keeps its current visibility.
        if ((dirtyFlags & 0x2d0L) != 0) {
            this.mboundView1.setVisibility(modelPlaybackStyle0ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelPlaybackStyle0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x289L) != 0) {
            this.mboundView3.setVisibility(modelIsPowerOnViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelShowPowerControlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2a4L) != 0) {
            this.mboundView5.setVisibility(modelShowEventsBadgeViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(modelShowEventsBadgeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.mboundView7.setVisibility(modelShowSettingsViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model model = mModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter presenter = mPresenter;

        // sourceId is the id given to each click wrapper in the constructor, equal to the clicked
        // view's index. With a null presenter every click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Icons 1 and 2 both start playback. Only one of them is visible at a time,
                    // chosen by playbackStyle0.
                    presenter.startPlayback(this.getRoot().getContext());
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.startPlayback(this.getRoot().getContext());
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // mboundView3, visible while the device is on, turns power off. mboundView4,
                    // visible while it is off, turns power on. The model passed may be null if
                    // none was set.
                    presenter.setPowerOn(this.getRoot().getContext(), model, false);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.setPowerOn(this.getRoot().getContext(), model, true);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Icons 5 and 6, which differ only in whether the badge is shown, both open
                    // events.
                    presenter.showEvents(this.getRoot().getContext());
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showEvents(this.getRoot().getContext());
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Only mboundView7, visible while showSettings is true, reaches this case.
                    presenter.showSettings(this.getRoot().getContext());
                }
                break;
            }
        }
    }
}
