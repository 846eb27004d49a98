/*
 * Binds a PlaybackFragmentModel to the playback player screen. The model's observable full-screen,
 * title, left title, settings-entry and tabs values drive the title bar's texts, right image and
 * visibility, the tab layout's visibility and the layout-below rule of the fragment container.
 * Setters and observable callbacks only set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads just the values whose bits are set,
 * registers observers on the fields it read and pushes the results to the views. The constructor's
 * call to invalidateAll sets the bit that makes the first pass read everything.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

public class ActivityCameraPlaybackPlayerBindingImpl extends ActivityCameraPlaybackPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables stay null, so mapBindings gets neither included layouts nor views
        // matched only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityCameraPlaybackPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four views into an array whose indices fix the order of the super call
        // below: 0 content view, 1 title bar, 2 tab layout, 3 fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCameraPlaybackPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, matching local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.PlaybackTabLayout) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears the tags mapBindings used to find each view; setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.cameraPlayerActivityContentView.setTag(null);
        this.fragment.setTag(null);
        this.tabLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks the all-values bit so the first executeBindings pass reads and applies every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, and 0x40 alone is enough: every read mask in
                // executeBindings (0x71, 0x61, 0x62, 0x64, 0x68) contains it, and the 0x280 block
                // is reached through bits the 0x71 block sets.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 56, the id setUiModel reports through notifyPropertyChanged, is handled
        // here; any other id changes nothing and returns false so the caller can tell it was not
        // taken.
        if (56 == variableId) {
            setUiModel((com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so a new model makes the next pass re-read all five
            // fields from it and move the observers onto its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // isFullScreen, 1 title, 2 leftTitle, 3 hasSettingsEntry, 4 hasTabs. A true result tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUiModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiModelLeftTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUiModelHasSettingsEntry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeUiModelHasTabs((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelIsFullScreen(androidx.databinding.ObservableBoolean UiModelIsFullScreen, int fieldId) {
        // Only a whole-value change (BR._all) counts; a change reported under any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelTitle(androidx.databinding.ObservableField<java.lang.String> UiModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelLeftTitle(androidx.databinding.ObservableField<java.lang.String> UiModelLeftTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelHasSettingsEntry(androidx.databinding.ObservableBoolean UiModelHasSettingsEntry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelHasTabs(androidx.databinding.ObservableBoolean UiModelHasTabs, int fieldId) {
        // Bit 0x10 lies inside mask 0x71, so a tabs change re-runs the full-screen block, which in
        // turn decides whether hasTabs is read at all.
        if (fieldId == BR._all) {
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
            // Takes and clears the bits under the lock, so a change arriving while views are being
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a field is null: visible views (0), no layout-below
        // target (0), null texts and false flags.
        int uiModelIsFullScreenViewLayoutBelow = 0;
        boolean uiModelIsFullScreen = false;
        boolean uiModelTabLayoutHidden = false;
        boolean uiModelHasTabs = false;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelLeftTitle = null;
        boolean uiModelHasSettingsEntry = false;
        int uiModelIsFullScreenTitleBarVisibilityGone = 0;
        int uiModelIsFullScreenTabLayoutVisibilityGone = 0;
        androidx.databinding.ObservableBoolean uiModelIsFullScreenField = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelLeftTitleField = null;
        androidx.databinding.ObservableBoolean uiModelHasSettingsEntryField = null;
        androidx.databinding.ObservableBoolean uiModelHasTabsField = null;
        com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentModel uiModel = mUiModel;

        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x71 covers isFullScreen, hasTabs, the model and the all-values bit, which
                // are exactly the inputs of the tab layout visibility and the fragment's
                // layout-below rule.
                if ((dirtyFlags & 0x71L) != 0) {
                        if (uiModel != null) {
                            // read uiModel.isFullScreen
                            uiModelIsFullScreenField = uiModel.isFullScreen;
                        }
                        // Registering even when the field is null drops the observer left on the
                        // previous model's field.
                        updateRegistration(0, uiModelIsFullScreenField);
                        if (uiModelIsFullScreenField != null) {
                            uiModelIsFullScreen = uiModelIsFullScreenField.get();
                        }
                    // Sets local-only bits that pick the branches below; 0x80 and 0x200 appear
                    // only when not full screen, so hasTabs is consulted only then.
                    if((dirtyFlags & 0x71L) != 0) {
                        if(uiModelIsFullScreen) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        if((dirtyFlags & 0x61L) != 0) {
                            if(uiModelIsFullScreen) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        if((dirtyFlags & 0x61L) != 0) {
                            if(uiModelIsFullScreen) {
                                    // 8 is View.GONE, so full screen hides the title bar;
                                    // otherwise the value stays 0, View.VISIBLE.
                                    uiModelIsFullScreenTitleBarVisibilityGone = 8;
                            }
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (uiModel != null) {
                            // read uiModel.title
                            uiModelTitleField = uiModel.title;
                        }
                        updateRegistration(1, uiModelTitleField);
                        if (uiModelTitleField != null) {
                            uiModelTitle = uiModelTitleField.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (uiModel != null) {
                            // read uiModel.leftTitle
                            uiModelLeftTitleField = uiModel.leftTitle;
                        }
                        updateRegistration(2, uiModelLeftTitleField);
                        if (uiModelLeftTitleField != null) {
                            uiModelLeftTitle = uiModelLeftTitleField.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (uiModel != null) {
                            // read uiModel.hasSettingsEntry
                            uiModelHasSettingsEntryField = uiModel.hasSettingsEntry;
                        }
                        updateRegistration(3, uiModelHasSettingsEntryField);
                        if (uiModelHasSettingsEntryField != null) {
                            uiModelHasSettingsEntry = uiModelHasSettingsEntryField.get();
                        }
                }
        }
        // Reached only through the not-full-screen bits set above; in full screen, hasTabs is
        // neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x280L) != 0) {
                if (uiModel != null) {
                    // read uiModel.hasTabs
                    uiModelHasTabsField = uiModel.hasTabs;
                }
                updateRegistration(4, uiModelHasTabsField);
                if (uiModelHasTabsField != null) {
                    uiModelHasTabs = uiModelHasTabsField.get();
                }
            if((dirtyFlags & 0x200L) != 0) {
                if(uiModelHasTabs) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                    // Example: hasTabs false outside full screen gives tabLayoutHidden true, so
                    // the tab layout ends up GONE.
                    uiModelTabLayoutHidden = !uiModelHasTabs;
            }
                if((dirtyFlags & 0x200L) != 0) {
                        // Outside full screen the fragment sits below the tab bar when there are
                        // tabs, and below the title bar when there are none.
                        uiModelIsFullScreenViewLayoutBelow = (uiModelHasTabs) ? R.id.tab_layout : R.id.title_bar;
                }
        }
        if ((dirtyFlags & 0x71L) != 0) {
                if(uiModelIsFullScreen) {
                        // full screen hides the tab layout and drops the layout-below rule
                        uiModelTabLayoutHidden = true;
                        uiModelIsFullScreenViewLayoutBelow = 0;
                }
                if(uiModelTabLayoutHidden) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // Example: full screen gives hidden true and visibility 8 whatever hasTabs holds;
                // not full screen with hasTabs true gives 0.
                uiModelIsFullScreenTabLayoutVisibilityGone = (uiModelTabLayoutHidden) ? 8 : 0;
        }

        if ((dirtyFlags & 0x71L) != 0) {

            // Layout-below and tab visibility are applied together because both come from the same
            // 0x71 inputs; full screen passes 0 as the layout-below target.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.fragment, uiModelIsFullScreenViewLayoutBelow);
            this.tabLayout.setVisibility(uiModelIsFullScreenTabLayoutVisibilityGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.titleBar.setVisibility(uiModelIsFullScreenTitleBarVisibilityGone);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.titleBar.setLeftText(uiModelLeftTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Shows or hides the title bar's right image from hasSettingsEntry; false is passed
            // when the model or the field is null.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setRightImageVisible(this.titleBar, uiModelHasSettingsEntry);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.titleBar.setTitleText(uiModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.isFullScreen
        flag 1 (0x2L): uiModel.title
        flag 2 (0x4L): uiModel.leftTitle
        flag 3 (0x8L): uiModel.hasSettingsEntry
        flag 4 (0x10L): uiModel.hasTabs
        flag 5 (0x20L): uiModel
        flag 6 (0x40L): null
        flag 7 (0x80L): not full screen, tab layout visibility follows uiModel.hasTabs
        flag 8 (0x100L): full screen
        flag 9 (0x200L): not full screen, layout-below follows uiModel.hasTabs
        flag 10 (0x400L): full screen
        flag 11 (0x800L): tab layout shown
        flag 12 (0x1000L): tab layout hidden
        flag 13 (0x2000L): not full screen, title bar shown
        flag 14 (0x4000L): full screen, title bar hidden
        flag 15 (0x8000L): uiModel.hasTabs false
        flag 16 (0x10000L): uiModel.hasTabs true
    flag mapping end*/
}
