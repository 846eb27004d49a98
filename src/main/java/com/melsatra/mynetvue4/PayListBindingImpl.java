/*
 * Implements the pay-list binding, whose only expression sets the title bar's right-hand text from
 * the model's inEditMode flag. Three things each set a bit in mDirtyFlags and request a rebind:
 * setting the model, a full invalidation, or a change in model.inEditMode. executeBindings then
 * takes and clears those bits under the object lock. It moves its observer to the current
 * inEditMode and picks one of two string resources.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.pay.PayListModel;
import com.melsatra.mynetvue4.ui.pay.PayListPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public class PayListBindingImpl extends PayListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings fills slot 2 from the view with this id; the constructor casts slot 0 as the
    // root layout and slot 1 as the title bar.
    sViewsWithIds.put(R.id.editableListView, 2);
  }

  public PayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives a single observer slot, index 0, which is used for
    // model.inEditMode.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (EditableListView) bindings[2]
        , (NVTitleBar) bindings[1]
        );
    // Resets the tags on the mapped views once mapping has used them.
    this.deviceSettings.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass sets the title text even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x8 is the bit that forces every expression and is included in
        // the 0xb mask below.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit that is set, from invalidation, a new model or an inEditMode change, means a
      // rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 31: model, 42: presenter
    if (31 == variableId) {
      setModel((PayListModel) variable);
    }
    else if (42 == variableId) {
      setPresenter((PayListPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PayListModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 marks a new model; notifying id 31 tells listeners on this binding before the
      // rebind runs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable PayListPresenter Presenter) {
    // No dirty bit is set and no rebind is requested, because executeBindings never reads the
    // presenter.
    this.mPresenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the registration that executeBindings makes for model.inEditMode.
      case 0 :
        return onChangeModelInEditMode((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelInEditMode(ObservableBoolean ModelInEditMode, int fieldId) {
    // ObservableBoolean reports its change with field id 0. Bit 0x1 records that change, and
    // returning true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a change that arrives mid-pass sets fresh
      // bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelInEditMode = false;
    PayListModel model = mModel;
    String titleBarRightText = null;
    ObservableBoolean modelInEditMode1 = null;

    // 0xb is 0x1 | 0x2 | 0x8, so an inEditMode change, a new model or a full invalidation each
    // rereads the flag.
    if ((dirtyFlags & 0xbL) != 0) {



        if (model != null) {
          // read model.inEditMode
          modelInEditMode1 = model.inEditMode;
        }
        // Moves the slot-0 observer to the current flag, or drops it when the model is null, so a
        // replaced model stops triggering rebinds.
        updateRegistration(0, modelInEditMode1);


        // With no model or no flag, modelInEditMode stays false and the normal label is chosen.
        // For example, setModel(m) with m.inEditMode true leaves flags 0x2. That passes the mask,
        // so the Selected string becomes the right text.
        if (modelInEditMode1 != null) {
          // read model.inEditMode.get()
          modelInEditMode = modelInEditMode1.get();
        }
        if ((dirtyFlags & 0xbL) != 0) {
          if(modelInEditMode) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read model.inEditMode ? @string/ShareDeviceSetting_Navigation_RightButton_Selected : @string/ShareDeviceSetting_Navigation_RightButton_Normal
        titleBarRightText = ((modelInEditMode) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Guarded by the same mask, so the text is written only when it was recomputed above.
        this.titleBar.setRightText(titleBarRightText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
