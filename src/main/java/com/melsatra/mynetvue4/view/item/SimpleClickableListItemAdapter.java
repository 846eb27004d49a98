/*
 * RecyclerView adapter that binds each SimpleClickableListItem to the simple_clickable_item layout
 * through SimpleClickableListItemBinding, starting from an empty list.
 */
package com.melsatra.mynetvue4.view.item;

import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleClickableListItemAdapter<T, Item extends SimpleClickableListItem<T>> extends BindingRecyclerViewAdapter<SimpleClickableListItemBinding, Item> {
    @Override
    protected List<Item> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, SimpleClickableListItemBinding binding, BindingViewHolder<SimpleClickableListItemBinding> holder, int position) {
        // setItem schedules a rebind that copies the item's name into the row and routes the row's
        // clicks back to that item.
        binding.setItem(getDataSet().get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.simple_clickable_item;
    }
}
