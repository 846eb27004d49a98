/*
 * Backs a fixed-size grid of on/off zone cells with one shared observable map from cell index to
 * enabled flag. update rebuilds the map from a collection of enabled indexes. Each bound cell gets
 * the same map plus its own index, so changes made to the map through the cell bindings are what
 * getEnabledList reads back. Cells are sized so the whole grid fills the parent's measured area.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.view.ViewGroup;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionZoneGridItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionZoneAdapter extends BindingRecyclerViewAdapter<MotionZoneGridItemBinding, Integer> {

  public static final Logger LOG = LoggerFactory.getLogger(MotionZoneAdapter.class.getSimpleName());

  /**
   * Number of rows. The column count is derived as itemCount / row.
   */
  private int row;
  private int itemCount;
  /**
   * Holds one entry per cell index from 0 to itemCount - 1, shared by all cell bindings.
   */
  private final ObservableMap<Integer, Boolean> gridStatusList = new ObservableArrayMap<Integer, Boolean>();

  MotionZoneAdapter(int row, int gridNumber) {
    // A zero row count would cause a division by zero in resize.
    if(row == 0) {
      throw new IllegalArgumentException("row is 0");
    }
    this.row = row;
    this.itemCount = gridNumber;

  }

  @Override
  public BindingRecyclerViewAdapter<MotionZoneGridItemBinding, Integer> update(Collection<Integer> items) {
    // Indexes in items that are itemCount or above get no map entry, so they never show as cells
    // and never come back from getEnabledList. For example, with items {1, 5} and 12 cells,
    // entries 1 and 5 are true and the other ten are false.
    this.gridStatusList.clear();
    for (int i = 0; i < this.itemCount; i++) {
      this.gridStatusList.put(i, items.contains(i));
    }
    return super.update(items);
  }

  @Override
  protected List<Integer> onCreateDataSet() { return new ArrayList<>(); }

  @Override
  protected void onBindViewHolder(ViewGroup parent, MotionZoneGridItemBinding binding, BindingViewHolder<MotionZoneGridItemBinding> holder, int position) {
    // Each cell is resized on every bind, using the parent's current measured size.
    resize(parent, binding);
    binding.setDataMap(gridStatusList);
    binding.setIndex(position);
  }

  private void resize(ViewGroup parent, MotionZoneGridItemBinding binding) {
    if(parent == null) {
      return;
    }
    // Example: 12 cells and 3 rows give COL = 4. A 400 by 300 parent then gives 100 by 100 cells.
    // Integer division drops any remainder pixels.
    final int COL = this.itemCount / this.row;
    int ITEM_WIDTH = parent.getMeasuredWidth() / COL;
    int ITEM_HEIGHT = (parent.getMeasuredHeight()) / this.row;
    ViewUtils.resetSize(binding.root, ITEM_WIDTH, ITEM_HEIGHT);
  }

  @Override
  protected int getLayoutId(int viewType) { return R.layout.motion_zone_grid_item; }

  public Set<Integer> getEnabledList() {
    Set<Integer> selectedList =  new HashSet<>();
    for (int i = 0; i < this.itemCount; i++) {
      // A missing entry, which happens before the first update, counts as off.
      Boolean status = this.gridStatusList.get(i);
      if(status != null && status) {
        selectedList.add(i);
      }
    }
    return selectedList;
  }

  @Override
  public int getItemCount() {
    // The count is fixed from the constructor rather than taken from the data set, so all cells
    // show even before update runs.
    return this.itemCount;
  }
}
