/*
 * Binds a PlayerModel to the camera player layout. It shows or hides the loading and retry views
 * from two observable booleans, and it hands the model's OSD and video-loading sub-models to their
 * own views. Setting the model, or changing either observable, only records bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes those bits, reads the model once,
 * re-subscribes to the observables and updates only the views whose masks match. Flag 3 stands for
 * a full refresh and flag 2 for a new model, so both of them reach every view.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class FragmentSimpleCameraPlayerBindingImpl extends FragmentSimpleCameraPlayerBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions and go to slots 4 to 8 of the bindings
        // array. Slots 0 to 3 are the tagged views (root, osdView, videoLoading, retryView) that
        // carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.floating_window_title_bar, 4);
        sViewsWithIds.put(R.id.device_name, 5);
        sViewsWithIds.put(R.id.play_device, 6);
        sViewsWithIds.put(R.id.close_window, 7);
        sViewsWithIds.put(R.id.media_player, 8);
    }

    public FragmentSimpleCameraPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 9-slot array (indices 0 to 8) from the
        // layout tags and from the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleCameraPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. Slot 0 is videoLoading.visible and slot 1
        // is isRetryVisible, matching the ids used by updateRegistration and onFieldChange. The
        // array indices cast here must match sViewsWithIds and the layout tags.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView) bindings[8]
            , (com.melsatra.mynetvue4.ui.device.player.view.OSDView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView) bindings[2]
            );
        // The tags were needed only to locate the views during mapping, so they are cleared before
        // the root receives its own binding tag.
        this.osdView.setTag(null);
        this.retryView.setTag(null);
        this.root.setTag(null);
        this.videoLoading.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views reflect the model, or its absence, before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by flag 3. Flag 3 lies in
                // every view mask (0xc, 0xd, 0xe), so all views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the variable id for playerModel. Any other id returns false, so the caller knows
        // the value was not taken.
        if (40 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.PlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.PlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Flag 2 lies in all three view masks, because a new model can change both sub-models
            // and both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the loading-visible
        // observable and 1 for the retry-visible one. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelVideoLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsRetryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelVideoLoadingVisible(androidx.databinding.ObservableBoolean PlayerModelVideoLoadingVisible, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other id returns false and no rebind
        // follows. Flag 0 matches only mask 0xd, so only the visibility of videoLoading is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsRetryVisible(androidx.databinding.ObservableBoolean PlayerModelIsRetryVisible, int fieldId) {
        // Flag 1 matches only mask 0xe, so a change here redoes only the visibility of retryView
        // and leaves the sub-models untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int playerModelVideoLoadingVisibleGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean playerModelVideoLoadingVisibleGet = null;
        com.melsatra.mynetvue4.ui.device.player.PlayerModel playerModel = mPlayerModel;
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel playerModelVideoLoading = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel playerModelOsd = null;
        int playerModelIsRetryVisibleGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean playerModelIsRetryVisibleGet = null;
        boolean playerModelIsRetryVisibleGetJavaLangBooleanFalse = false;
        boolean playerModelVideoLoadingVisibleGetJavaLangBooleanFalse = false;
        androidx.databinding.ObservableBoolean playerModelVideoLoadingVisible = null;
        androidx.databinding.ObservableBoolean playerModelIsRetryVisible = null;

        // 0xf covers flags 0 to 3, and any one of them requires reading the model.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                        if (playerModel != null) {
                            // read PlayerModel.osd
                            playerModelOsd = playerModel.osd;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (playerModel != null) {
                            // read PlayerModel.isRetryVisible
                            playerModelIsRetryVisible = playerModel.isRetryVisible;
                        }
                        // Points the slot-1 listener at the current observable, which may be a
                        // different object, or null, after the model is swapped. Changes to the
                        // old model's observable are then no longer tracked.
                        updateRegistration(1, playerModelIsRetryVisible);


                        if (playerModelIsRetryVisible != null) {
                            // read PlayerModel.isRetryVisible.get()
                            playerModelIsRetryVisibleGet = playerModelIsRetryVisible.get();
                        }


                        // safeUnbox turns a null Boolean into false, so a missing model or
                        // observable leaves retryView GONE.
                        playerModelIsRetryVisibleGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(playerModelIsRetryVisibleGet);
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(playerModelIsRetryVisibleGetJavaLangBooleanFalse) {
                                // These bits are set only on the local copy of the flags.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read PlayerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
                        playerModelIsRetryVisibleGetViewVISIBLEViewGONE = ((playerModelIsRetryVisibleGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Example: isRetryVisible flipping to true sets only 0x2. This block and mask 0xd
                // below are skipped, mask 0xe makes retryView VISIBLE, and mask 0xc leaves the
                // sub-models untouched.
                if((dirtyFlags & 0xdL) != 0) {

                        if (playerModel != null) {
                            // read PlayerModel.videoLoading
                            playerModelVideoLoading = playerModel.videoLoading;
                        }


                        if (playerModelVideoLoading != null) {
                            // read PlayerModel.videoLoading.visible
                            playerModelVideoLoadingVisible = playerModelVideoLoading.visible;
                        }
                        // Slot 0 is re-registered on a new model or a full refresh, just as slot 1
                        // is above.
                        updateRegistration(0, playerModelVideoLoadingVisible);


                        if (playerModelVideoLoadingVisible != null) {
                            // read PlayerModel.videoLoading.visible.get()
                            playerModelVideoLoadingVisibleGet = playerModelVideoLoadingVisible.get();
                        }


                        // A null anywhere along playerModel.videoLoading.visible gives false, and
                        // therefore GONE.
                        playerModelVideoLoadingVisibleGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(playerModelVideoLoadingVisibleGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(playerModelVideoLoadingVisibleGetJavaLangBooleanFalse) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read PlayerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
                        playerModelVideoLoadingVisibleGetViewVISIBLEViewGONE = ((playerModelVideoLoadingVisibleGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The sub-models are reassigned only on a new model or a full refresh. Both are null when
        // playerModel is null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.osdView.setModel(playerModelOsd);
            this.videoLoading.setModel(playerModelVideoLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.videoLoading.setVisibility(playerModelVideoLoadingVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.retryView.setVisibility(playerModelIsRetryVisibleGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel.videoLoading.visible
        flag 1 (0x2L): playerModel.isRetryVisible
        flag 2 (0x4L): playerModel
        flag 3 (0x8L): null
        flag 4 (0x10L): playerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): playerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): playerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): playerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
