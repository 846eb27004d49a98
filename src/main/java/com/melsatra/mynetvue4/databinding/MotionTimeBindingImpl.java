/*
 * Keeps the start text, end text and next-day marker of the motion-time screen in step with a
 * MotionTimeModel. setModel, and any change to the model's two observable ints, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads both
 * times and updates only the views whose inputs changed. Bit 0x1 is the stop time, 0x2 the start
 * time, 0x4 the model and 0x8 a full refresh. Together they form the masks 0xd, 0xe and 0xf.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MotionTimeBindingImpl extends MotionTimeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 4);
    sViewsWithIds.put(R.id.time_set_start, 5);
    sViewsWithIds.put(R.id.time_set_end, 6);
    sViewsWithIds.put(R.id.tips_tv, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MotionTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MotionTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observable slots: slot 0 watches model.mStopTime and slot 1 watches
    // model.mStartTime.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[6]
        , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
        );
    this.endTv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nextDayTv.setTag(null);
    this.startTv.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to the full-refresh bit, so the first executeBindings
    // writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 31 is the id that setModel reports through notifyPropertyChanged. Generic binding by id
    // therefore reaches setModel only with that id, and any other id returns false.
    if (31 == variableId) {
      setModel((com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 lies in every mask, so a new model refreshes all three views even when its times
      // equal the old ones.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelMStopTime((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelMStartTime((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelMStopTime(androidx.databinding.ObservableInt ModelMStopTime, int fieldId) {
    // Only a change reported with field id 0 marks the stop time dirty. Any other id returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMStartTime(androidx.databinding.ObservableInt ModelMStartTime, int fieldId) {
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
    // Taking and clearing the flags in one locked step means a change that arrives while views are
    // written sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel model = mModel;
    int modelsStopTime = 0;
    int modelNextDayInt = 0;
    java.lang.String modelMStopTimeJavaLangStringModelmStopTime = null;
    androidx.databinding.ObservableInt modelMStopTime = null;
    androidx.databinding.ObservableInt modelMStartTime = null;
    java.lang.String modelMStartTimeJavaLangStringModelmStartTime = null;
    int modelsStartTime = 0;
    boolean modelStartsAfterStop = false;

    // Both observables are read on any bit, because the next-day check compares start against stop
    // and needs both values even when only one changed.
    if ((dirtyFlags & 0xfL) != 0) {

        // read model.mStopTime
        modelMStopTime = (model != null) ? model.mStopTime : null;
        // read model.mStartTime
        modelMStartTime = (model != null) ? model.mStartTime : null;
        // Re-registering moves the listeners to the current model's observables. With a null model
        // both slots get null and both times read as 0.
        updateRegistration(0, modelMStopTime);
        updateRegistration(1, modelMStartTime);

        // read model.mStopTime.get()
        modelsStopTime = (modelMStopTime != null) ? modelMStopTime.get() : 0;
        // read model.mStartTime.get()
        modelsStartTime = (modelMStartTime != null) ? modelMStartTime.get() : 0;

        if ((dirtyFlags & 0xdL) != 0) {
          modelMStopTimeJavaLangStringModelmStopTime = java.lang.Integer.toString(modelsStopTime);
        }

        // a stop time before the start time falls on the next day
        modelStartsAfterStop = modelsStartTime > modelsStopTime;
        if (modelStartsAfterStop) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
        // Example: start 1380 and stop 360 make nextDayTv VISIBLE. Start 360 with stop 1380, or
        // equal times, give INVISIBLE, which keeps the view's layout space.
        modelNextDayInt = ((modelStartsAfterStop) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

        if ((dirtyFlags & 0xeL) != 0) {
          modelMStartTimeJavaLangStringModelmStartTime = java.lang.Integer.toString(modelsStartTime);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTv, modelMStopTimeJavaLangStringModelmStopTime);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        this.nextDayTv.setVisibility(modelNextDayInt);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTv, modelMStartTimeJavaLangStringModelmStartTime);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
