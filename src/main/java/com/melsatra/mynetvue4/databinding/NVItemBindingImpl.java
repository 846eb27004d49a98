/*
 * Concrete binding for nv_item_view that copies four observable strings of an NVItemModel into the
 * left text, left tips, red point and right text views. Shared state is the mDirtyFlags bit set.
 * Bits 0 to 3 mark each ObservableField as changed, bit 4 marks a new model and bit 5 a full
 * refresh. setModel, the onChange handlers and invalidateAll set bits, and executeBindings takes
 * and clears them under the object's lock. It then re-reads only the fields whose bits are set and
 * updates only the matching views. Each pass calls updateRegistration so listeners follow the
 * fields of the current model.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class NVItemBindingImpl extends NVItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the checkboxes and icons, which carry no binding expressions, into slots 5 to 8 of the
   * bindings array by view id. Slots 0 to 4 hold the views with expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.left_cb, 5);
    sViewsWithIds.put(R.id.left_icon, 6);
    sViewsWithIds.put(R.id.right_cb, 7);
    sViewsWithIds.put(R.id.right_icon, 8);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  public NVItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private NVItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observable slots match cases 0 to 3 in onFieldChange. Each array index must match the slot
    // that mapBindings filled for that view.
    super(bindingComponent, root, 4
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // These views are now held in fields, so the tags that marked them for lookup are cleared.
    this.container.setTag(null);
    this.leftText.setTag(null);
    this.leftTips.setTag(null);
    this.redPoint.setTag(null);
    this.rightText.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so the views show the model's state as soon as one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 is inside every mask in executeBindings (0x31, 0x32, 0x34
        // and 0x38), so all four views refresh.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, for example between setModel and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 31 is the model variable's id, the same one passed to notifyPropertyChanged. Any other id is
    // ignored and reported with false.
    if (31 == variableId) {
      setModel((com.melsatra.mynetvue4.view.item.NVItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.melsatra.mynetvue4.view.item.NVItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 4 (0x10) is inside all four masks, so a new model re-reads every field and moves every
      // listener.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 right text, 1 left tips, 2 left
    // text, 3 red point.
    switch (localFieldId) {
      case 0 :
        return onChangeModelNvRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelNvLeftTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelNvLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelNvRedPointNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelNvRightText(androidx.databinding.ObservableField<java.lang.String> ModelNvRightText, int fieldId) {
    // fieldId 0 means the field's value as a whole changed. Returning true makes the base class
    // request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelNvLeftTips(androidx.databinding.ObservableField<java.lang.String> ModelNvLeftTips, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelNvLeftText(androidx.databinding.ObservableField<java.lang.String> ModelNvLeftText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelNvRedPointNum(androidx.databinding.ObservableField<java.lang.String> ModelNvRedPointNum, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change that arrives during the pass sets fresh
    // bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nVItemModelNvRightTextGet = null;
    java.lang.String nVItemModelNvLeftTipsGet = null;
    java.lang.String nVItemModelNvLeftTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelNvRedPointNum = null;
    androidx.databinding.ObservableField<java.lang.String> modelNvRightText = null;
    java.lang.String modelNvRedPointNumGet = null;
    com.melsatra.mynetvue4.view.item.NVItemModel model = mModel;
    androidx.databinding.ObservableField<java.lang.String> modelNvLeftTips = null;
    androidx.databinding.ObservableField<java.lang.String> modelNvLeftText = null;

    // 0x3f covers all six bits, so any pending change enters this block.
    if ((dirtyFlags & 0x3fL) != 0) {
        // 0x31 is bit 0 (right text changed), bit 4 (new model) and bit 5 (full refresh). After
        // setModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so the right text is re-read.
        if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read Model.nvRightText
                    modelNvRightText = model.nvRightText;
                }
                // With a null model this registers null, which drops the listener on the old
                // model's field in slot 0. Otherwise the new field takes over the slot.
                updateRegistration(0, modelNvRightText);


                // A null model or field leaves the string null, and setText then shows empty text.
                if (modelNvRightText != null) {
                    // read Model.nvRightText.get()
                    nVItemModelNvRightTextGet = modelNvRightText.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read Model.nvLeftTips
                    modelNvLeftTips = model.nvLeftTips;
                }
                updateRegistration(1, modelNvLeftTips);


                if (modelNvLeftTips != null) {
                    // read Model.nvLeftTips.get()
                    nVItemModelNvLeftTipsGet = modelNvLeftTips.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read Model.nvLeftText
                    modelNvLeftText = model.nvLeftText;
                }
                updateRegistration(2, modelNvLeftText);


                if (modelNvLeftText != null) {
                    // read Model.nvLeftText.get()
                    nVItemModelNvLeftTextGet = modelNvLeftText.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read Model.nvRedPointNum
                    modelNvRedPointNum = model.nvRedPointNum;
                }
                updateRegistration(3, modelNvRedPointNum);


                if (modelNvRedPointNum != null) {
                    // read Model.nvRedPointNum.get()
                    modelNvRedPointNumGet = modelNvRedPointNum.get();
                }
        }
    }
    // Example: after only nvLeftTips changes, the flags are 0x2, so only the 0x32 mask matches.
    // Left tips alone is updated; the other locals stay null but are not applied.
    if ((dirtyFlags & 0x34L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, nVItemModelNvLeftTextGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTips, nVItemModelNvLeftTipsGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redPoint, modelNvRedPointNumGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, nVItemModelNvRightTextGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Model.nvRightText
      flag 1 (0x2L): Model.nvLeftTips
      flag 2 (0x4L): Model.nvLeftText
      flag 3 (0x8L): Model.nvRedPointNum
      flag 4 (0x10L): Model
      flag 5 (0x20L): null
    flag mapping end*/
}
