/*
 * Binds a FiltersWindowModel to the playback filters window. Its only bound expression shows the
 * type panel when model.showEventsFilter is true and hides it with GONE otherwise. There are three
 * dirty bits: 0x1 for a change to that observable, 0x2 for setModel and 0x4 for invalidateAll.
 * Every mask is 0x7, so any one of these bits re-reads the field, re-registers it and reapplies
 * the visibility.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindowModel;

public class WindowPlaybackFiltersBindingImpl extends WindowPlaybackFiltersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title bar and time panel have ids but no expressions, so they take slots 2 and 3. The
    // type panel is a tagged bound view in slot 1.
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.time_panel, 3);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public WindowPlaybackFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the type panel, the title bar and the time panel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WindowPlaybackFiltersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, slot 0, for showEventsFilter. The superclass takes the time panel
    // (3), the title bar (2) and the type panel (1), in that order.
    super(bindingComponent, root, 1
        , (com.melsatra.android.view.radio.NvRadioButtonPanel) bindings[3]
        , (com.melsatra.android.window.NvWindowTitleBar) bindings[2]
        , (com.melsatra.android.view.radio.NvRadioButtonPanel) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.typePanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // This replaces any pending bits with 0x4, which the 0x7 mask matches, so the next pass
          // redoes the visibility.
          mDirtyFlags = 0x4L;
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
      setModel((com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindowModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable FiltersWindowModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // A null model is accepted; the next pass then unregisters slot 0 and hides the type panel.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 exists. A change reported with field id 0 marks 0x1, and anything else is
        // ignored.
        return onChangeModelShowEventsFilter((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelShowEventsFilter(
      androidx.databinding.ObservableBoolean ModelShowEventsFilter, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindowModel model = mModel;
    int modelShowEventsFilterGetViewVISIBLEGONE = 0;
    androidx.databinding.ObservableBoolean modelShowEventsFilter = null;
    boolean modelShowEventsFilterGet = false;

    if ((dirtyFlags & 0x7L) != 0) {


      // This test repeats the outer mask, so any dirty bit runs the whole read path.
      if ((dirtyFlags & 0x7L) != 0) {

          if (model != null) {
            // read model.showEventsFilter
            modelShowEventsFilter = model.showEventsFilter;
          }
          // This also runs with null, so a replaced model's observable stops triggering rebinds.
          updateRegistration(0, modelShowEventsFilter);
        if (modelShowEventsFilter != null) {
          // read model.showEventsFilter.get()
          modelShowEventsFilterGet = modelShowEventsFilter.get();
        }
        // The branch bits 0x8 and 0x10 only record the arm taken and are not read later.
        if((dirtyFlags & 0x7L) != 0) {
          if(modelShowEventsFilterGet) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }


          // read (model.showEventsFilter.get()) ? (View.VISIBLE) : (View.GONE)
          modelShowEventsFilterGetViewVISIBLEGONE = ((modelShowEventsFilterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null model or a null observable the value stays false, so the panel is set to GONE.
      this.typePanel.setVisibility(modelShowEventsFilterGetViewVISIBLEGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.showEventsFilter
      flag 1 (0x2L): model
      flag 2 (0x4L): null
      flag 3 (0x8L): model.showEventsFilter.get() ? View.VISIBLE : View.GONE
      flag 4 (0x10L): model.showEventsFilter.get() ? View.VISIBLE : View.GONE
  flag mapping end*/
}
