/*
 * Binds a PlaybackPluginModel to the playback panel views. It watches five observable fields of
 * the model and, on each rebind, writes their values into visibility, layout, text and seek-bar
 * settings. setModel, or a change in any watched field, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, rereads only the fields they call for,
 * re-registers listeners on them and updates only the dependent views. The bits are 0x1
 * seekBarModifiable, 0x2 isFullScreen, 0x4 eventsMarkVisible, 0x8 downloadSupported, 0x10
 * timestamp, 0x20 the model itself and 0x40 a full invalidation; mDirtyFlags starts with every bit
 * set.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

public class FragmentPlaybackPluginPanelBindingImpl extends FragmentPlaybackPluginPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the three views located by id rather than by binding tag, with the slots 10 to 12
        // they fill in the bindings array. The constructor hands those slots to the base class as
        // cursor, btnPickTime and btnShowFilters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cursor, 10);
        sViewsWithIds.put(R.id.btn_pick_time, 11);
        sViewsWithIds.put(R.id.btn_show_filters, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * mboundView8 follows btnDownload and is shown or hidden with it. mboundView9 gets layout
     * weight 2 when download is supported and 1 when it is not.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array. Slots 0 to 9 are found
     * through their binding tags and slots 10 to 12 by id through sViewsWithIds.
     */
    public FragmentPlaybackPluginPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackPluginPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the registrations 0 to 4 made in
        // executeBindings and dispatched in onFieldChange. Slot 0 of the bindings array is the
        // root MediaRelativeLayout.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melsatra.android.view.PlayerTimeSeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each tagged view, once the view is held
        // in a field.
        this.btnDownload.setTag(null);
        this.cameraPlayerBottomBarPlayback.setTag(null);
        this.eventsMark.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.playerTimeSeekBar.setTag(null);
        this.seekBarGroup.setTag(null);
        this.txtTimestamp.setTag(null);
        // Ties the root view to this binding so that a later bind call on that view finds this
        // instance.
        setRootTag(root);
        // Schedules the first pass so the views are filled even before a model is set. With no
        // model every read keeps its default: btnDownload and eventsMark become GONE, mboundView9
        // gets weight 1, and the timestamp text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 overlaps every group mask in executeBindings, so every view group is
                // recomputed. Assigning it instead of ORing loses nothing, because this bit
                // already covers all the others.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since sIncludes is null and there are no
        // included child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id this binding uses for its model, the same id passed to
        // notifyPropertyChanged in setModel. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 lies inside every group mask (0x61, 0x62, 0x66, 0x68, 0x70). A new model, or
            // null, therefore makes the next pass reread all of its fields and move the listener
            // registrations to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding right away, but the views change only later, in
        // executeBindings.
        notifyPropertyChanged(31);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones passed to updateRegistration in executeBindings. A change
        // in a watched observable is mapped to its dirty bit, and returning true lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSeekBarModifiable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelEventsMarkVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelDownloadSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTimestamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSeekBarModifiable(androidx.databinding.ObservableBoolean ModelSeekBarModifiable, int fieldId) {
        // Only a whole-value notification (BR._all) counts. Any other property id from this
        // observable is ignored, and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEventsMarkVisible(androidx.databinding.ObservableBoolean ModelEventsMarkVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadSupported(androidx.databinding.ObservableBoolean ModelDownloadSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimestamp(androidx.databinding.ObservableField<java.lang.String> ModelTimestamp, int fieldId) {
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
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (false, 0, null) when their group is not dirty or when
        // the model or a field is null. They reach a view only if the matching write mask below is
        // set.
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;
        java.lang.String modelTimestampGet = null;
        boolean modelEventsMarkVisibleGet = false;
        androidx.databinding.ObservableBoolean modelEventsMarkVisible = null;
        android.graphics.drawable.Drawable txtTimestampAndroidDrawableShapeRoundRectHighlightModelIsFullScreenTxtTimestampAndroidDrawableShapeRoundRectHighlightLandscape = null;
        androidx.databinding.ObservableField<java.lang.String> modelTimestamp = null;
        float seekBarGroupAndroidDimenNvueD0pxModelIsFullScreenSeekBarGroupAndroidDimenNvued50px = 0;
        androidx.databinding.ObservableBoolean modelDownloadSupported = null;
        boolean modelDownloadSupportedGet = false;
        com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel model = mModel;
        int notModelIsFullScreenViewVISIBLEViewGONE = 0;
        int modelDownloadSupportedInt2Int1 = 0;
        float modelIsFullScreenTxtTimestampAndroidDimenNVTextSize04ModelIsFullScreenTxtTimestampAndroidDimenNVTextSize03 = 0;
        boolean modelSeekBarModifiableGet = false;
        int modelDownloadSupportedViewVISIBLEViewGONE = 0;
        int eventsMarkViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean modelSeekBarModifiable = null;
        boolean modelIsFullScreenGet = false;
        boolean notModelIsFullScreen = false;
        boolean notModelEventsMarkVisibleGet = false;
        boolean modelIsFullScreenBooleanTrueNotModelEventsMarkVisibleGet = false;

        // 0x7f is the union of the seven input bits. The higher bits added to the local copy below
        // only record which arm of a choice was taken.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means seekBarModifiable, model or full invalidation. updateRegistration
            // attaches a listener to the current observable in slot 0, replacing any earlier one,
            // so later changes return through onFieldChange.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.seekBarModifiable
                        modelSeekBarModifiable = model.seekBarModifiable;
                    }
                    updateRegistration(0, modelSeekBarModifiable);

                    if (modelSeekBarModifiable != null) {
                        // read model.seekBarModifiable.get()
                        modelSeekBarModifiableGet = modelSeekBarModifiable.get();
                    }
            }
            // 0x66 adds eventsMarkVisible to isFullScreen because the events-mark visibility also
            // depends on isFullScreen. isFullScreen is therefore reread whenever either of them
            // changes.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (model != null) {
                        // read model.isFullScreen
                        modelIsFullScreen = model.isFullScreen;
                    }
                    updateRegistration(1, modelIsFullScreen);

                    if (modelIsFullScreen != null) {
                        // read model.isFullScreen.get()
                        modelIsFullScreenGet = modelIsFullScreen.get();
                    }
                // These bits record which arm of each isFullScreen choice was taken. The values
                // themselves are computed directly from modelIsFullScreenGet further down.
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelIsFullScreenGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // In full screen the events mark is hidden whatever eventsMarkVisible holds, so
                // the flag is set only when windowed. For example, with isFullScreen true the
                // 0x20000 block is skipped, and eventsMarkVisible is neither read nor
                // re-registered in that pass.
                if((dirtyFlags & 0x66L) != 0) {
                    // 0x20000L marks that model.eventsMarkVisible has to be read
                    if(modelIsFullScreenGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Full screen aligns the seek-bar group to the parent's bottom with a nvued_50px
                // bottom margin. It also gives the timestamp the landscape background and
                // NV_TextSize_04, and hides mboundView5 and mboundView6. Windowed, the group
                // aligns to the top with nvued_0px and the timestamp uses NV_TextSize_03.
                if((dirtyFlags & 0x62L) != 0) {
                    // read model.isFullScreen ? @dimen/nvued_50px : @dimen/nvued_0px
                    seekBarGroupAndroidDimenNvueD0pxModelIsFullScreenSeekBarGroupAndroidDimenNvued50px = modelIsFullScreenGet ? seekBarGroup.getResources().getDimension(R.dimen.nvued_50px) : seekBarGroup.getResources().getDimension(R.dimen.nvued_0px);
                    // read model.isFullScreen ? @drawable/shape_round_rect_highlight_landscape : @drawable/shape_round_rect_highlight
                    txtTimestampAndroidDrawableShapeRoundRectHighlightModelIsFullScreenTxtTimestampAndroidDrawableShapeRoundRectHighlightLandscape = modelIsFullScreenGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(txtTimestamp.getContext(), R.drawable.shape_round_rect_highlight_landscape) : androidx.appcompat.content.res.AppCompatResources.getDrawable(txtTimestamp.getContext(), R.drawable.shape_round_rect_highlight);

                    // read !model.isFullScreen
                    notModelIsFullScreen = !modelIsFullScreenGet;
                    // read model.isFullScreen ? @dimen/NV_TextSize_04 : @dimen/NV_TextSize_03
                    modelIsFullScreenTxtTimestampAndroidDimenNVTextSize04ModelIsFullScreenTxtTimestampAndroidDimenNVTextSize03 = modelIsFullScreenGet ? txtTimestamp.getResources().getDimension(R.dimen.NV_TextSize_04) : txtTimestamp.getResources().getDimension(R.dimen.NV_TextSize_03);
                    // read !model.isFullScreen ? View.VISIBLE : View.GONE
                    notModelIsFullScreenViewVISIBLEViewGONE = (notModelIsFullScreen) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // 0x68 means downloadSupported, model or full invalidation, and slot 3 is
            // re-registered to the current observable.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.downloadSupported
                        modelDownloadSupported = model.downloadSupported;
                    }
                    updateRegistration(3, modelDownloadSupported);

                    if (modelDownloadSupported != null) {
                        // read model.downloadSupported.get()
                        modelDownloadSupportedGet = modelDownloadSupported.get();
                    }
                // true gives VISIBLE and weight 2, and false gives GONE and weight 1. A null model
                // or field counts as false.
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelDownloadSupportedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read model.downloadSupported ? 2 : 1
                    modelDownloadSupportedInt2Int1 = (modelDownloadSupportedGet) ? 2 : 1;
                    // read model.downloadSupported ? View.VISIBLE : View.GONE
                    modelDownloadSupportedViewVISIBLEViewGONE = (modelDownloadSupportedGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A timestamp-only change (0x10) rereads just this field. The text becomes its current
            // string, or null when the model or the field is null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.timestamp
                        modelTimestamp = model.timestamp;
                    }
                    updateRegistration(4, modelTimestamp);

                    if (modelTimestamp != null) {
                        // read model.timestamp.get()
                        modelTimestampGet = modelTimestamp.get();
                    }
            }
            // Reached only when the windowed branch asked for eventsMarkVisible. A null model or
            // field counts as false, which leaves the mark hidden.
            if ((dirtyFlags & 0x20000L) != 0) {

                    if (model != null) {
                        // read model.eventsMarkVisible
                        modelEventsMarkVisible = model.eventsMarkVisible;
                    }
                    updateRegistration(2, modelEventsMarkVisible);

                    if (modelEventsMarkVisible != null) {
                        // read model.eventsMarkVisible.get()
                        modelEventsMarkVisibleGet = modelEventsMarkVisible.get();
                    }

                    // read !model.eventsMarkVisible.get()
                    notModelEventsMarkVisibleGet = !modelEventsMarkVisibleGet;
            }
            // Worked cases: full screen gives GONE; windowed with eventsMarkVisible true gives
            // VISIBLE; windowed with false or null gives GONE.
            if ((dirtyFlags & 0x66L) != 0) {

                    // read model.isFullScreen ? true : !model.eventsMarkVisible.get()
                    modelIsFullScreenBooleanTrueNotModelEventsMarkVisibleGet = (modelIsFullScreenGet) ? (true) : (notModelEventsMarkVisibleGet);
                if((dirtyFlags & 0x66L) != 0) {
                    if(modelIsFullScreenBooleanTrueNotModelEventsMarkVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read (model.isFullScreen ? true : !model.eventsMarkVisible.get()) ? View.GONE : View.VISIBLE
                    eventsMarkViewGONEViewVISIBLE = (modelIsFullScreenBooleanTrueNotModelEventsMarkVisibleGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Each write block uses the same mask as the read block that computed its values. For
        // example, a timestamp-only change sets 0x10, fails every mask except 0x70, and only
        // updates the text.
        if ((dirtyFlags & 0x68L) != 0) {

            this.btnDownload.setVisibility(modelDownloadSupportedViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(modelDownloadSupportedViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutWeight(this.mboundView9, modelDownloadSupportedInt2Int1);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            this.eventsMark.setVisibility(eventsMarkViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                this.mboundView5.setVisibility(notModelIsFullScreenViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(notModelIsFullScreenViewVISIBLEViewGONE);
                // notModelIsFullScreen and modelIsFullScreenGet are opposites here, so one of
                // these two calls gets true and the other gets false.
                com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentTop(this.seekBarGroup, notModelIsFullScreen);
                com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.seekBarGroup, modelIsFullScreenGet);
                com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.seekBarGroup, seekBarGroupAndroidDimenNvueD0pxModelIsFullScreenSeekBarGroupAndroidDimenNvued50px);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtTimestamp, txtTimestampAndroidDrawableShapeRoundRectHighlightModelIsFullScreenTxtTimestampAndroidDrawableShapeRoundRectHighlightLandscape);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.txtTimestamp, modelIsFullScreenTxtTimestampAndroidDimenNVTextSize04ModelIsFullScreenTxtTimestampAndroidDimenNVTextSize03);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Follows the model's seekBarModifiable, and is false when the model or the field is
            // null.
            this.playerTimeSeekBar.setModifiable(modelSeekBarModifiableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimestamp, modelTimestampGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
