/*
 * Feeds ScheduleListItem rows to a RecyclerView through data binding. Each created row binding
 * gets the presenter for click handling. Binding a position sets the item, the shared
 * ScheduleListModel and the index, then forces the bindings to run. setItemList changes the list
 * without notifying the RecyclerView, so callers must notify it afterwards.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ScheduleItemBinding;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ScheduleListModel mModel;
    private ScheduleListPresenter mPresenter;

    private List<ScheduleListItem> mItemList = new ArrayList<>();

    public ScheduleListAdapter(ScheduleListPresenter presenter, ScheduleListModel model) {
        mModel = model;
        mPresenter = presenter;
    }

    /**
     * addNewItem true appends the page after the existing rows, as when loading more; false clears
     * the list first. A null list throws from addAll.
     */
    public void setItemList(List<ScheduleListItem> itemList, boolean addNewItem) {
        if (!addNewItem) {
            mItemList.clear();
        }

        mItemList.addAll(itemList);
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show up in the
     * adapter.
     */
    public List<ScheduleListItem> getItemList() {
        return this.mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScheduleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.schedule_item, parent, false);
        binding.setPresenter(mPresenter);

        TextViewUtils.setTextViewEllipsize(binding.visitorName);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder)holder;
        bindingHolder.getBinding().setItem(mItemList.get(position));
        bindingHolder.getBinding().setModel(mModel);
        bindingHolder.getBinding().setPosition(position);
        // Applies the new values right away rather than on the next frame, so a recycled row does
        // not briefly show its previous item.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public void setPresenter(ScheduleListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class BindingHolder extends RecyclerView.ViewHolder {

        private ScheduleItemBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public ScheduleItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(ScheduleItemBinding binding) {
            this.mBinding = binding;
        }
    }
}
