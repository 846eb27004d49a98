/*
 * Fills a sharing row from a SharingTarget. The row's image is set from the integer in model.icon
 * through NvCommonBindingUtils.setSrcCompat, and its text is the string resource whose id is in
 * model.label. A label of 0 yields empty text and a GONE view. The dirty bits are 0x1 for icon,
 * 0x2 for label, 0x4 for setModel and 0x8 for invalidateAll. The icon path runs on mask 0xd and
 * the label path on 0xe, so a label change never re-reads the icon.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.analytics.share.SharingTarget;

public class WindowSharingItemBindingImpl extends WindowSharingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;
  @NonNull
  private final com.melsatra.android.view.autofix.AutoFitTextView mboundView2;

  public WindowSharingItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root layout, the image view and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WindowSharingItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, slot 0 for icon and slot 1 for label, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.melsatra.android.view.autofix.AutoFitTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x8 is in both 0xd and 0xe, so both the icon and the label are rewritten on the
          // next pass.
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    if (31 == variableId) {
      setModel((com.melsatra.mynetvue4.analytics.share.SharingTarget) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SharingTarget Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 is in both masks, so a new model, or null, refreshes both the icon and the label.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Both slots hold ObservableInt values. Only field id 0, which is what set() reports, marks a
    // bit.
    switch (localFieldId) {
      case 0 :
        return onChangeModelIcon((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelLabel((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelIcon(androidx.databinding.ObservableInt ModelIcon, int fieldId) {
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

  private boolean onChangeModelLabel(androidx.databinding.ObservableInt ModelLabel, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatra.mynetvue4.analytics.share.SharingTarget model = mModel;
    int modelIconGet = 0;
    androidx.databinding.ObservableInt modelIcon = null;
    androidx.databinding.ObservableInt modelLabel = null;
    int modelLabelGet = 0;
    boolean modelLabelEmpty = false;
    int modelLabelVisibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is icon (0x1), the model (0x4) and invalidateAll (0x8).
      if ((dirtyFlags & 0xdL) != 0) {

          if (model != null) {
            // read model.icon
            modelIcon = model.icon;
          }
          updateRegistration(0, modelIcon);


          if (modelIcon != null) {
            // read model.icon.get()
            modelIconGet = modelIcon.get();
          }
      }
      // 0xe is label (0x2), the model (0x4) and invalidateAll (0x8).
      if ((dirtyFlags & 0xeL) != 0) {

          if (model != null) {
            // read model.label
            modelLabel = model.label;
          }
          updateRegistration(1, modelLabel);


          if (modelLabel != null) {
            // read model.label.get()
            modelLabelGet = modelLabel.get();
          }


          // read model.label.get() == 0
          modelLabelEmpty = ((modelLabelGet) == (0));
        // 0x10 or 0x20 records the visibility arm, and 0x40 or 0x80 records the text arm. Bit 0x40
        // is set only when the label is non-zero, and it gates the getString call below.
        if((dirtyFlags & 0xeL) != 0) {
          if(modelLabelEmpty) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
          }
        }
          // read model.label.get() == 0 ? (View.GONE) : (View.VISIBLE)
          modelLabelVisibility = ((modelLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
      java.lang.String modelLabelString = null;

    // The resource is looked up only for a non-zero id, because getString(0) would throw
    // Resources.NotFoundException. For example, with a label of 0 the flags gain 0x20 and 0x80,
    // the lookup is skipped, and the text becomes "" with the view GONE.
    if ((dirtyFlags & 0x40L) != 0) {

        // read getRoot().getContext().getString(model.label.get())
        modelLabelString = getRoot().getContext().getString(modelLabelGet);
    }
      java.lang.String modelLabelText = null;

    // A null model or a null label leaves modelLabelGet at 0, which takes the empty-text arm.
    if ((dirtyFlags & 0xeL) != 0) {


        // read model.label.get() == 0 ? "" : getRoot().getContext().getString(model.label.get())
        modelLabelText = ((modelLabelEmpty) ? ("") : (modelLabelString));
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // With a null model or a null icon field, 0 is passed to setSrcCompat.
      com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.mboundView1, modelIconGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelLabelText);
      // The text and the visibility are applied together from the same label read, so a label
      // reset to 0 both clears the text and hides the view.
      this.mboundView2.setVisibility(modelLabelVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.icon
      flag 1 (0x2L): model.label
      flag 2 (0x4L): model
      flag 3 (0x8L): null
      flag 4 (0x10L): model.label.get() == 0 ? View.GONE : View.VISIBLE
      flag 5 (0x20L): model.label.get() == 0 ? View.GONE : View.VISIBLE
      flag 6 (0x40L): model.label.get() == 0 ? "" : getRoot().getContext().getString(model.label.get())
      flag 7 (0x80L): model.label.get() == 0 ? "" : getRoot().getContext().getString(model.label.get())
  flag mapping end*/
}
