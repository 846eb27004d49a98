/*
 * Concrete DaySelectBinding that maps the layout's views into three binding slots, stores the
 * model and presenter, and tracks pending work in mDirtyFlags. Setting either variable only stores
 * it and marks nothing dirty. executeBindings just clears the flags, so no view is updated from
 * these variables.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.ui.pay.PayListModel;
import com.melsatra.mynetvue4.ui.pay.PayListPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class DaySelectBindingImpl extends DaySelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  private long mDirtyFlags = -1L;

  public DaySelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DaySelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (NVTitleBar) bindings[1]
        );
    this.deviceSettings.setTag(null);
    setRootTag(root);
    // invalidateAll sets the single flag 0x4 and requests a rebind, so hasPendingBindings stays
    // true until executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Ids other than BR.model and BR.presenter make this return false; a value of the wrong type
      // fails the cast.
      if (BR.model == variableId) {
        setModel((PayListModel) variable);
      }
      else if (BR.presenter == variableId) {
        setPresenter((PayListPresenter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(@Nullable PayListModel Model) {
    this.mModel = Model;
  }

  public void setPresenter(@Nullable PayListPresenter Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passed zero observable local fields to super, so no field change is ever
    // reported.
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
