/*
 * Keeps the motion-detail views in step with a MotionDetailModel whose eight observable fields set
 * the footer text, the message icon and text, and the visibility of five views. Field changes and
 * setModel set bits in mDirtyFlags under the object's lock. executeBindings later takes and clears
 * those bits, recomputes only the expressions whose inputs changed, moves each field listener onto
 * the observable the current model holds, and writes the results. The constructor maps views out
 * of the inflated root, clears their tags and calls invalidateAll, so the first pass fills every
 * view even with no model.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityHistoryMotionDetailBindingImpl extends ActivityHistoryMotionDetailBinding  {

    /**
     * This layout has no included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views, which carry no expression, go into slots 9 to 14 of the bindings array.
        // Slots 0 to 8 hold the root and the eight views whose values are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.main_image, 10);
        sViewsWithIds.put(R.id.bottom_bar, 11);
        sViewsWithIds.put(R.id.left_button, 12);
        sViewsWithIds.put(R.id.right_button, 13);
        sViewsWithIds.put(R.id.middle_anchor, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityHistoryMotionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the bindings array size, the root plus fourteen views in slots 0 to 14; the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryMotionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, one for each handler dispatched in
        // onFieldChange. Each cast must match the slot the view was mapped to; for example, slot 3
        // is the footer and slot 1 is the watermark.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.melsatra.android.view.fitratio.FitRatioRecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[9]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared on the root and the eight bound views once they have been mapped; the
        // id-only views in slots 9 to 14 are left alone.
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageIcon.setTag(null);
        this.messageText.setTag(null);
        this.messageWrap.setTag(null);
        this.middleButton.setTag(null);
        this.osd.setTag(null);
        this.thumbList.setTag(null);
        this.watermark.setTag(null);
        // Marks the root so a later bind on the same view can locate this binding.
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings computes every expression,
        // including the defaults when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. Bit 0x200 is part of every block
                // mask (0x301, 0x302, 0x308, 0x310, 0x324, 0x348, 0x380), so on its own it already
                // makes every expression run.
                mDirtyFlags = 0x200L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit counts as pending, including a single field bit left by
            // onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 31 is the model variable's id, the same value setModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.MotionDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.MotionDetailModel Model) {
        // The field is written before the dirty bit is set, so the next pass reads the new model.
        // A null model is accepted and binds the defaults: all guarded views GONE except
        // thumbList, the no-data message and icon, and the footer 1/0.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is part of every block mask, so swapping the model recomputes every
            // expression and re-registers every field listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 showOsd, 1
        // showWatermark, 2 total, 3 webError, 4 singleList, 5 position, 6 emptyList, 7
        // supportPlayback. A true result lets the base class schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOsd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowWatermark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelTotal((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelWebError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSingleList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelEmptyList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelSupportPlayback((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowOsd(androidx.databinding.ObservableBoolean ModelShowOsd, int fieldId) {
        // Only field id 0 is handled, which is the whole-value change an ObservableBoolean reports
        // when set. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowWatermark(androidx.databinding.ObservableBoolean ModelShowWatermark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotal(androidx.databinding.ObservableInt ModelTotal, int fieldId) {
        // Bit 0x4 is part of the footer mask 0x324, so a change in total alone reformats the
        // counter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWebError(androidx.databinding.ObservableBoolean ModelWebError, int fieldId) {
        // Bit 0x8 feeds two masks: 0x308, which covers the message icon and text, and 0x348, which
        // covers messageWrap visibility, because both depend on webError.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSingleList(androidx.databinding.ObservableBoolean ModelSingleList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 wakes only the thumbList block (0x310).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPosition(androidx.databinding.ObservableInt ModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 shares the footer mask 0x324 with total.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyList(androidx.databinding.ObservableBoolean ModelEmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 is part of only the messageWrap mask 0x348, so the icon and text
                    // are not recomputed when the list empties.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportPlayback(androidx.databinding.ObservableBoolean ModelSupportPlayback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 is part of only the middleButton mask 0x380.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change arriving during this pass sets a
        // fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at false, 0 or null, so any input not read in this pass binds as that
        // default.
        java.lang.String modelTotalGetValueJavaLangStringFooterAndroidStringEventsViewer_Text_PromoteMotionVideoFootageModelTotal = null;
        androidx.databinding.ObservableBoolean modelSingleList = null;
        java.lang.String modelTotalJavaLangStringFormatAndroidStringN1dModelTotal = null;
        android.graphics.drawable.Drawable emptyImage = null;
        java.lang.String emptyMessage = null;
        int modelSingleListViewINVISIBLEViewVISIBLE = 0;
        boolean modelSingleListGet = false;
        androidx.databinding.ObservableBoolean modelShowWatermark = null;
        int kMessageWrapEmptyListViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt modelTotal = null;
        boolean modelWebErrorGet = false;
        int modelShowOsdViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelShowOsd = null;
        boolean modelEmptyListGet = false;
        int modelShowWatermarkViewVISIBLEViewGONE = 0;
        boolean modelPositionInt0Int0 = false;
        int modelPosition1ModelTotal = 0;
        int modelPositionInt0 = 0;
        int playbackVal = 0;
        androidx.databinding.ObservableBoolean modelEmptyList = null;
        androidx.databinding.ObservableInt modelPosition = null;
        androidx.databinding.ObservableBoolean modelSupportPlayback = null;
        boolean modelShowOsdGet = false;
        androidx.databinding.ObservableBoolean modelWebError = null;
        boolean modelSupportPlaybackGet = false;
        boolean modelShowWatermarkGet = false;
        boolean modelEmptyListGet_Or_modelWebErrorGet = false;

        // The model is read once, so the whole pass works against a single model even if setModel
        // runs meanwhile. If it is null, every observable local stays null.
        com.melsatra.mynetvue4.ui.history.event.MotionDetailModel model = mModel;

        // Mask 0x3ff covers bits 0 to 9, which are all the bits ever stored in mDirtyFlags. The
        // higher bits set below live only in the local dirtyFlags copy.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block mask is its field bit plus 0x100 (model) and 0x200 (invalidate all); for
            // showOsd that gives 0x1 + 0x100 + 0x200 = 0x301.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.showOsd
                        modelShowOsd = model.showOsd;
                    }
                    // Registering in every run of this block moves the slot-0 listener onto
                    // whatever observable the current model holds, which may be none.
                    updateRegistration(0, modelShowOsd);


                    if ((dirtyFlags & 0x301L) != 0) {
                        // A missing observable leaves modelShowOsdGet false, so the osd view
                        // becomes GONE.
                        if(modelShowOsd != null) {
                            // read model.showOsd.get()
                            modelShowOsdGet = modelShowOsd.get();
                        }
                        if((dirtyFlags & 0x301L) != 0) {
                            if(modelShowOsdGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read model.showOsd.get() ? View.VISIBLE : View.GONE
                        modelShowOsdViewVISIBLEViewGONE = ((modelShowOsdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    // showWatermark follows the same pattern as showOsd, using slot 1 and mask
                    // 0x302.
                    if (model != null) {
                        // read model.showWatermark
                        modelShowWatermark = model.showWatermark;
                    }
                    updateRegistration(1, modelShowWatermark);


                    if ((dirtyFlags & 0x302L) != 0) {
                        if(modelShowWatermark != null) {
                            // read model.showWatermark.get()
                            modelShowWatermarkGet = modelShowWatermark.get();
                        }
                        if((dirtyFlags & 0x302L) != 0) {
                            if(modelShowWatermarkGet) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                        // read model.showWatermark.get() ? View.VISIBLE : View.GONE
                        modelShowWatermarkViewVISIBLEViewGONE = ((modelShowWatermarkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }

            if ((dirtyFlags & 0x308L) != 0) {


                    if (model != null) {
                        // read model.webError
                        modelWebError = model.webError;
                    }
                    // Slot 3 is registered here and again in the later emptyList branch, with the
                    // same observable in both places.
                    updateRegistration(3, modelWebError);


                    if((dirtyFlags & 0x308L) != 0) {
                        if(modelWebError != null) {
                            // read model.webError.get()
                            modelWebErrorGet = modelWebError.get();
                        }
                        // The icon and the message both follow webError. True gives the error
                        // drawable and the network-error string; false gives the empty drawable
                        // and the no-data string. The drawable is resolved through messageIcon's
                        // context and the strings through messageText's resources.
                        if((dirtyFlags & 0x308L) != 0) {
                            if(modelWebErrorGet) {
                                    dirtyFlags |= 0x800L;
                                if((dirtyFlags & 0x308L) != 0) {
                                    dirtyFlags |= 0x80000L;
                                }
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                if((dirtyFlags & 0x308L) != 0) {
                                    dirtyFlags |= 0x40000L;
                                }
                            }
                        }


                        // read model.webError.get() ? @drawable/history_detail_error : @drawable/history_detail_empty
                        emptyImage = ((modelWebErrorGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(messageIcon.getContext(), R.drawable.history_detail_error)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(messageIcon.getContext(), R.drawable.history_detail_empty)));
                        // read model.webError.get() ? @string/EventsViewer_Text_NetworkError : @string/EventsViewer_Text_NoData
                        emptyMessage = ((modelWebErrorGet) ? (messageText.getResources().getString(R.string.EventsViewer_Text_NetworkError)) : (messageText.getResources().getString(R.string.EventsViewer_Text_NoData)));
                    }
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.singleList
                        modelSingleList = model.singleList;
                    }
                    // Slot 4 gets the current singleList observable, or none when the model is
                    // null.
                    updateRegistration(4, modelSingleList);


                    // A true singleList makes thumbList INVISIBLE rather than GONE, so the list
                    // still keeps its space in the layout.
                    if((dirtyFlags & 0x310L) != 0) {
                        if(modelSingleList != null) {
                            // read model.singleList.get()
                            modelSingleListGet = modelSingleList.get();
                        }
                        if((dirtyFlags & 0x310L) != 0) {
                            if(modelSingleListGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }


                        // read model.singleList.get() ? View.INVISIBLE : View.VISIBLE
                        modelSingleListViewINVISIBLEViewVISIBLE = ((modelSingleListGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }
            }

            // This block also runs when only total changed (0x4 is in 0x324), because the footer
            // combines position and total; this is the only place position is read.
            if ((dirtyFlags & 0x324L) != 0) {

                    if (model != null) {
                        // read model.position
                        modelPosition = model.position;
                    }
                    updateRegistration(5, modelPosition);


                    // A null position reads as 0, which counts as not negative, so the footer
                    // shows a counter.
                    if (modelPosition != null) {
                        // read model.position.get()
                        modelPositionInt0 = modelPosition.get();
                    }


                    // read model.position.get() < 0
                    modelPositionInt0Int0 = (((modelPositionInt0) < (0)) ? true : false);
                    // Bit 0x1000 (position not negative) gates the later read of total and the
                    // counter formatting.
                    if((dirtyFlags & 0x324L) != 0) {
                        if(modelPositionInt0Int0) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }

            // This block only reads emptyList. The messageWrap visibility is computed further
            // down, once webError has been read if it is needed.
            if ((dirtyFlags & 0x348L) != 0) {

                    if (model != null) {
                        // read model.emptyList
                        modelEmptyList = model.emptyList;
                    }
                    updateRegistration(6, modelEmptyList);


                    if((dirtyFlags & 0x348L) != 0) {
                        if(modelEmptyList != null) {
                            // read model.emptyList.get()
                            modelEmptyListGet = modelEmptyList.get();
                        }
                        if((dirtyFlags & 0x348L) != 0) {
                            // Bit 0x10000 (list not empty) makes the later branch read webError
                            // for the visibility test. With 0x20000 the OR is already true, so
                            // webError is not needed for it.
                            if(modelEmptyListGet) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                    }
            }

            // When supportPlayback is true, middleButton is VISIBLE; when it is false, or the
            // observable is missing, the button is GONE.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.supportPlayback
                        modelSupportPlayback = model.supportPlayback;
                    }
                    updateRegistration(7, modelSupportPlayback);


                    if (modelSupportPlayback != null) {
                        // read model.supportPlayback.get()
                        modelSupportPlaybackGet = modelSupportPlayback.get();
                    }
                    if((dirtyFlags & 0x380L) != 0) {
                        if(modelSupportPlaybackGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read model.supportPlayback.get() ? View.VISIBLE : View.GONE
                    playbackVal = ((modelSupportPlaybackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the counter text is only needed when the position is not negative
        if ((dirtyFlags & 0x1000L) != 0) {

                // total is read and registered in slot 2 only on this branch, so when position is
                // negative the slot-2 registration is not refreshed in this pass.
                if (model != null) {
                    // read model.total
                    modelTotal = model.total;
                }
                // The counter is one-based. For example, position 2 with total 10 formats as 3/10,
                // and a missing total formats as 0, so a null model gives 1/0.
                updateRegistration(2, modelTotal);


                // read model.position.get() + 1
                modelPosition1ModelTotal = modelPositionInt0 + 1;


                // read String.format("%d/%d", model.position.get() + 1, model.total.get())
                modelTotalJavaLangStringFormatAndroidStringN1dModelTotal = java.lang.String.format("%d/%d", modelPosition1ModelTotal, modelTotal != null ? modelTotal.get() : 0);
        }

        // webError is only needed for the message visibility when the list is not empty
        if ((dirtyFlags & 0x10000L) != 0) {



                // webError is read again here because the 0x308 block may not have run in this
                // pass. For example, when only emptyList changed, the flags hit 0x348 but not
                // 0x308, and modelWebErrorGet would otherwise stay at its default of false.
                if (model != null) {
                    // read model.webError
                    modelWebError = model.webError;
                }
                updateRegistration(3, modelWebError);


                if(modelWebError != null) {
                    // read model.webError.get()
                    modelWebErrorGet = modelWebError.get();
                }
            // Marker bits are set here only when the webError block is also due in this pass.
            if((dirtyFlags & 0x308L) != 0) {
                if(modelWebErrorGet) {
                        dirtyFlags |= 0x800L;
                    if((dirtyFlags & 0x308L) != 0) {
                        dirtyFlags |= 0x80000L;
                    }
                }
                else {
                        dirtyFlags |= 0x400L;
                    if((dirtyFlags & 0x308L) != 0) {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
        }

        // A negative position shows the promote-footage string in place of a counter. For example,
        // position -1 gives that string whatever total is.
        if ((dirtyFlags & 0x324L) != 0) {

                // read model.position.get() < 0 ? @string/EventsViewer_Text_PromoteMotionVideoFootage : String.format("%d/%d", ...)
                modelTotalGetValueJavaLangStringFooterAndroidStringEventsViewer_Text_PromoteMotionVideoFootageModelTotal = ((modelPositionInt0Int0) ? (footer.getResources().getString(R.string.EventsViewer_Text_PromoteMotionVideoFootage)) : (modelTotalJavaLangStringFormatAndroidStringN1dModelTotal));
        }

        // messageWrap shows when the list is empty or loading failed. For example, emptyList false
        // with webError true still shows it, with the network-error icon and text.
        if ((dirtyFlags & 0x348L) != 0) {

                // read model.emptyList.get() || model.webError.get()
                modelEmptyListGet_Or_modelWebErrorGet = ((modelEmptyListGet) || (modelWebErrorGet));
            if((dirtyFlags & 0x348L) != 0) {
                if(modelEmptyListGet_Or_modelWebErrorGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x348L) != 0) {

                // read model.emptyList.get() || model.webError.get() ? View.VISIBLE : View.GONE
                kMessageWrapEmptyListViewVISIBLEViewGONE = ((modelEmptyListGet_Or_modelWebErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All view writes come after every value has been computed. Each write is guarded by the
        // same mask as its computation, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x324L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, modelTotalGetValueJavaLangStringFooterAndroidStringEventsViewer_Text_PromoteMotionVideoFootageModelTotal);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The icon and the message are written together because both come from the same
            // webError value.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.messageIcon, emptyImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, emptyMessage);
        }
        if ((dirtyFlags & 0x348L) != 0) {

            // Only VISIBLE or GONE is written here; the container never becomes INVISIBLE.
            this.messageWrap.setVisibility(kMessageWrapEmptyListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // playbackVal defaults to 0, which is VISIBLE, but this write runs only after the
            // supportPlayback block has set it.
            this.middleButton.setVisibility(playbackVal);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.osd.setVisibility(modelShowOsdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // thumbList is the one view here that switches between INVISIBLE and VISIBLE instead
            // of GONE.
            this.thumbList.setVisibility(modelSingleListViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The watermark shows only while showWatermark is true; with a null model it is GONE.
            this.watermark.setVisibility(modelShowWatermarkViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showOsd
        flag 1 (0x2L): model.showWatermark
        flag 2 (0x4L): model.total
        flag 3 (0x8L): model.webError
        flag 4 (0x10L): model.singleList
        flag 5 (0x20L): model.position
        flag 6 (0x40L): model.emptyList
        flag 7 (0x80L): model.supportPlayback
        flag 8 (0x100L): model
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): model.webError.get() is false (icon)
        flag 11 (0x800L): model.webError.get() is true (icon)
        flag 12 (0x1000L): model.position.get() < 0 is false
        flag 13 (0x2000L): model.position.get() < 0 is true
        flag 14 (0x4000L): model.showOsd.get() is false
        flag 15 (0x8000L): model.showOsd.get() is true
        flag 16 (0x10000L): model.emptyList.get() is false
        flag 17 (0x20000L): model.emptyList.get() is true
        flag 18 (0x40000L): model.webError.get() is false (message)
        flag 19 (0x80000L): model.webError.get() is true (message)
        flag 20 (0x100000L): model.showWatermark.get() is false
        flag 21 (0x200000L): model.showWatermark.get() is true
        flag 22 (0x400000L): model.singleList.get() is false
        flag 23 (0x800000L): model.singleList.get() is true
        flag 24 (0x1000000L): model.supportPlayback.get() is false
        flag 25 (0x2000000L): model.supportPlayback.get() is true
        flag 26 (0x4000000L): model.emptyList.get() || model.webError.get() is false
        flag 27 (0x8000000L): model.emptyList.get() || model.webError.get() is true
    flag mapping end*/
}
