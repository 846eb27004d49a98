/*
 * Shows whether one motion zone is on. The map entry at the cell's index drives the checkbox
 * state, an on/off label and the label's colour. Setting the index or map, or a change inside the
 * map, sets a dirty bit and requests a rebind, and executeBindings then writes the views. The
 * checkbox also carries an inverse listener that writes its state back into the map, so a tap
 * updates the map, which in turn refreshes the label. Bit 0x1 is the map, 0x2 the index and 0x8 a
 * full refresh, forming the mask 0xb.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;

public class MotionZoneGridItemBindingImpl extends MotionZoneGridItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // All three views are found through the layout's binding tags, so no id table is needed.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.TextView mboundView2;

  public MotionZoneGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 the checkbox and 2 the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MotionZoneGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the data map.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (android.widget.CheckBox) bindings[1]
        );
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.root.setTag(null);
    this.zoneBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is inside mask 0xb and is also the only bit that installs the checkbox listener. The
        // listener is set on the first pass and again after any later invalidateAll.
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
    // 22 and 6 are the ids setIndex and setDataMap report through notifyPropertyChanged, and 12
    // routes to setEnable. Unrecognised ids return false.
    if (22 == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else if (6 == variableId) {
      setDataMap((androidx.databinding.ObservableMap<java.lang.Integer, java.lang.Boolean>) variable);
    }
    else if (12 == variableId) {
      setEnable((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIndex(@Nullable java.lang.Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setDataMap(@Nullable androidx.databinding.ObservableMap<java.lang.Integer, java.lang.Boolean> DataMap) {
    // Moves the change listener from the previous map to the new one, so edits to the old map no
    // longer mark this cell dirty.
    updateRegistration(0, DataMap);
    this.mDataMap = DataMap;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setEnable(boolean Enable) {
    this.mEnable = Enable;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataMap((androidx.databinding.ObservableMap<java.lang.Integer, java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataMap(androidx.databinding.ObservableMap<java.lang.Integer, java.lang.Boolean> DataMap, int fieldId) {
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
    // Taking and clearing the flags together lets a map change arriving mid-bind set bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer index = mIndex;
    ObservableMap<java.lang.Integer, java.lang.Boolean> dataMap = mDataMap;
    int mboundView2TextColor = 0;
    java.lang.String mboundView2Text = null;
    boolean zoneChecked = false;

    if ((dirtyFlags & 0xbL) != 0) {

        // read safeUnbox(index)
        int indexUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(index);
        // read safeUnbox(dataMap.get(safeUnbox(index)))
        zoneChecked = androidx.databinding.ViewDataBinding.safeUnbox(
            (dataMap != null) ? dataMap.get(java.lang.Integer.valueOf(indexUnboxed)) : null);
        if (zoneChecked) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }

        // Checked shows MotionZoneSetting_Text_On in NV_15_Black. Unchecked shows Text_Off in
        // NV_14_White.
        mboundView2Text = mboundView2.getResources().getString(
            zoneChecked ? R.string.MotionZoneSetting_Text_On : R.string.MotionZoneSetting_Text_Off);
        mboundView2TextColor = getColorFromResource(mboundView2,
            zoneChecked ? R.color.NV_15_Black : R.color.NV_14_White);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        this.mboundView2.setTextColor(mboundView2TextColor);
        // Does not loop back into the inverse listener when the box already has this state, since
        // CompoundButtonBindingAdapter.setChecked skips matching values.
        CompoundButtonBindingAdapter.setChecked(this.zoneBox, zoneChecked);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The null first listener means the inverse listener is the only checked-change hook the
        // binding attaches.
        CompoundButtonBindingAdapter.setListeners(this.zoneBox, (CompoundButton.OnCheckedChangeListener)null, zoneBoxandroidCheckedAttrChanged);
    }
  }
  /**
   * Runs on each checked change. mIndex is read at that moment, so a cell rebound to another index
   * writes to its new key.
   */
  private InverseBindingListener zoneBoxandroidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // writes the checkbox state back into dataMap at index
          boolean checked = zoneBox.isChecked();
          java.lang.Integer index = mIndex;
          // When the map reports this write, slot 0 routes it to onChangeDataMap, which sets bit
          // 0x1 and rebinds the label.
          setTo(mDataMap, index, java.lang.Boolean.valueOf(checked));
      }
  };
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
