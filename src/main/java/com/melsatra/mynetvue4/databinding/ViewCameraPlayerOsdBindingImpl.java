/*
 * Keeps the four overlay views of the camera player OSD in step with an OSDViewModel. Each of five
 * observable model fields is watched under a local slot from 0 to 4; a change in a field sets one
 * bit in mDirtyFlags and requests a rebind, while setModel and invalidateAll set bits 0x20 and
 * 0x40. executeBindings takes and clears the bits under a lock, re-reads only the fields whose
 * mask matches, moves their listeners onto the current observables, and then writes visibility,
 * text and full-screen margins to the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;

public class ViewCameraPlayerOsdBindingImpl extends ViewCameraPlayerOsdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Pending-work bits: 0x1 timestampVisible, 0x2 isFullScreen, 0x4 timestamp, 0x8 coverVisible,
   * 0x10 watermarkVisible, 0x20 a new model, 0x40 everything. Because the value starts at -1,
   * hasPendingBindings stays true until the constructor's invalidateAll narrows it to 0x40.
   */
  private long mDirtyFlags = -1L;

  public ViewCameraPlayerOsdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds five views in the layout, at indices 0 to 4, with no included layouts and
    // no views tracked only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewCameraPlayerOsdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array slots do not follow field order: slot 0 is the RelativeLayout root, slot 3 the
    // timestamp text and slot 4 the watermark image. The count of 5 reserves one listener slot for
    // each observable field.
    super(bindingComponent, root, 5
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Each view's tag is cleared once mapBindings has used it to find that view.
    this.fullScreenCover.setTag(null);
    this.imgBottomCover.setTag(null);
    this.imgWaterMark.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtTimestamp.setTag(null);
    // This stores the binding on the root so that a later bind on that view can find it, and
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x40 alone is enough, because every field mask tested in executeBindings
        // includes it; plain assignment also drops any older bits.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 31, the same id that setModel passes to notifyPropertyChanged, is accepted. Any
    // other id returns false, which tells the caller that this layout has no such variable.
    if (31 == variableId) {
      setModel((OSDViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable OSDViewModel Model) {
    // The model is stored before the bit is set so the rebind reads the new model. Bit 0x20 is in
    // every field mask, so all five fields are re-read and their listeners move to the new model's
    // observables.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
    // maps back to one model field. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelTimestampVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeModelTimestamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelCoverVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeModelWatermarkVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelTimestampVisible(@NonNull ObservableBoolean ModelTimestampVisible,
      int fieldId) {
    // fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report when
    // set, so only that id marks the field dirty. Returning true lets the base class schedule the
    // rebind; the four handlers below follow the same pattern with their own bits.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelIsFullScreen(@NonNull ObservableBoolean ModelIsFullScreen,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelTimestamp(@NonNull ObservableField<String> ModelTimestamp,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelCoverVisible(@NonNull ObservableBoolean ModelCoverVisible,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelWatermarkVisible(@NonNull ObservableBoolean ModelWatermarkVisible,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock. A change that arrives while the views are
    // being written therefore sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelTimestampVisibleViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean modelTimestampVisible = null;
    boolean modelTimestampVisibleGet = false;
    boolean modelIsFullScreen = false;
    float modelIsFullScreenBooleanFloatDimenNvued9pxFloatDimenNvued14px = 0f;
    java.lang.String modelTimestamp = null;
    float modelIsFullScreenBooleanFloatDimenNvued14pxFloatDimenNvued9px = 0f;
    float modelIsFullScreenBooleanFloatDimenNvued9pxFloatDimenNvued14px1 = 0f;
    float modelIsFullScreenBooleanFloatDimenNvued14pxFloatDimenNvued91 = 0f;
    int modelIsFullScreenBooleanViewVISIBLEViewGONE = 0;
    int modelCoverVisibleViewVISIBLEViewGONE = 0;
    boolean modelCoverVisible = false;
    int modelWatermarkVisibleViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.String> modelTimestamp1 = null;
    androidx.databinding.ObservableBoolean modelIsFullScreen1 = null;
    androidx.databinding.ObservableBoolean modelCoverVisible1 = null;
    androidx.databinding.ObservableBoolean modelWatermarkVisible = null;
    // With a null model, every observable reference stays null and every read keeps its default:
    // false becomes GONE, and the timestamp text becomes null.
    OSDViewModel model = mModel;
    boolean modelWatermarkVisibleInt0 = false;

    // 0x7f covers all seven pending bits, so nothing is recomputed when none of them is set.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x64 is the timestamp bit combined with the model and invalidate bits.
        if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    // read model.timestamp
                    modelTimestamp1 = model.timestamp;
                }
                // This moves slot 2's listener onto the current observable and drops the one held
                // for any previous model; a null argument leaves the slot without a listener.
                updateRegistration(2, modelTimestamp1);


                if (modelTimestamp1 != null) {
                    // read model.timestamp.get()
                    modelTimestamp = modelTimestamp1.get();
                }
        }
        // 0x70 combines the watermarkVisible, model and invalidate bits; the flag drives only the
        // watermark image's visibility.
        if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read model.watermarkVisible
                    modelWatermarkVisible = model.watermarkVisible;
                }
                updateRegistration(4, modelWatermarkVisible);


                if (modelWatermarkVisible != null) {
                    // read model.watermarkVisible.get()
                    modelWatermarkVisibleInt0 = modelWatermarkVisible.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(modelWatermarkVisibleInt0) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read model.watermarkVisible.get() ? View.VISIBLE : View.GONE
                modelWatermarkVisibleViewVISIBLEViewGONE = ((modelWatermarkVisibleInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x61 combines the timestampVisible, model and invalidate bits.
        if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.timestampVisible
                    modelTimestampVisible = model.timestampVisible;
                }
                updateRegistration(0, modelTimestampVisible);


                if (modelTimestampVisible != null) {
                    // read model.timestampVisible.get()
                    modelTimestampVisibleGet = modelTimestampVisible.get();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(modelTimestampVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read model.timestampVisible.get() ? View.VISIBLE : View.GONE
                modelTimestampVisibleViewVISIBLEViewGONE = ((modelTimestampVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x62 drives five outputs from one flag. For example, when isFullScreen is true,
        // fullScreenCover is VISIBLE, the watermark gets end margin nvued_9px and top margin
        // nvued_14px, and the timestamp gets start margin nvued_9px and top margin nvued_14px.
        // When it is false each pair swaps, so a null model gets the non-full-screen layout.
        if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreen1 = model.isFullScreen;
                }
                updateRegistration(1, modelIsFullScreen1);


                if (modelIsFullScreen1 != null) {
                    // read model.isFullScreen.get()
                    modelIsFullScreen = modelIsFullScreen1.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(modelIsFullScreen) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // read model.isFullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_14px
                modelIsFullScreenBooleanFloatDimenNvued9pxFloatDimenNvued14px = ((modelIsFullScreen) ? (imgWaterMark.getResources().getDimension(R.dimen.nvued_9px)) : (imgWaterMark.getResources().getDimension(R.dimen.nvued_14px)));
                // read model.isFullScreen.get() ? @dimen/nvued_14px : @dimen/nvued_9px
                modelIsFullScreenBooleanFloatDimenNvued14pxFloatDimenNvued9px = ((modelIsFullScreen) ? (txtTimestamp.getResources().getDimension(R.dimen.nvued_14px)) : (txtTimestamp.getResources().getDimension(R.dimen.nvued_9px)));
                // read model.isFullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_14px
                modelIsFullScreenBooleanFloatDimenNvued9pxFloatDimenNvued14px1 = ((modelIsFullScreen) ? (txtTimestamp.getResources().getDimension(R.dimen.nvued_9px)) : (txtTimestamp.getResources().getDimension(R.dimen.nvued_14px)));
                // read model.isFullScreen.get() ? @dimen/nvued_14px : @dimen/nvued_9px
                modelIsFullScreenBooleanFloatDimenNvued14pxFloatDimenNvued91 = ((modelIsFullScreen) ? (imgWaterMark.getResources().getDimension(R.dimen.nvued_14px)) : (imgWaterMark.getResources().getDimension(R.dimen.nvued_9px)));


                // read model.isFullScreen.get() ? View.VISIBLE : View.GONE
                modelIsFullScreenBooleanViewVISIBLEViewGONE = ((modelIsFullScreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x68 combines the coverVisible, model and invalidate bits; the flag drives only the
        // bottom cover image.
        if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read model.coverVisible
                    modelCoverVisible1 = model.coverVisible;
                }
                updateRegistration(3, modelCoverVisible1);


                if (modelCoverVisible1 != null) {
                    // read model.coverVisible.get()
                    modelCoverVisible = modelCoverVisible1.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(modelCoverVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read model.coverVisible.get() ? View.VISIBLE : View.GONE
                modelCoverVisibleViewVISIBLEViewGONE = ((modelCoverVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Each view is written only when its own mask is set, because the locals for the other fields
    // still hold defaults rather than the model's values.
    if ((dirtyFlags & 0x62L) != 0) {

        this.fullScreenCover.setVisibility(modelIsFullScreenBooleanViewVISIBLEViewGONE);
        // getDimension supplied these values, so they are pixel sizes for the current display
        // rather than dp.
        NvCommonBindingUtils.setLayoutMarginEnd(this.imgWaterMark, modelIsFullScreenBooleanFloatDimenNvued9pxFloatDimenNvued14px);
        NvCommonBindingUtils.setMarginTop(this.imgWaterMark, modelIsFullScreenBooleanFloatDimenNvued14pxFloatDimenNvued91);
        NvCommonBindingUtils.setLayoutMarginStart(this.txtTimestamp, modelIsFullScreenBooleanFloatDimenNvued9pxFloatDimenNvued14px1);
        NvCommonBindingUtils.setMarginTop(this.txtTimestamp, modelIsFullScreenBooleanFloatDimenNvued14pxFloatDimenNvued9px);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        this.imgBottomCover.setVisibility(modelCoverVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.imgWaterMark.setVisibility(modelWatermarkVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // TextViewBindingAdapter skips the update when the text shown already matches the new
        // value.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimestamp, modelTimestamp);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // The text and the visibility of txtTimestamp use separate bits, so hiding the view leaves
        // its last text in place.
        this.txtTimestamp.setVisibility(modelTimestampVisibleViewVISIBLEViewGONE);
    }
}
}
