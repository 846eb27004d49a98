/*
 * RecyclerView holder that keeps a data-binding object, whose root view serves as the item view,
 * along with the view type it was made for. Constructors either inflate a layout in the parent's
 * context or take an existing binding; they default to view type 0 and to not attaching to the
 * parent.
 */
package com.melsatra.android.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private T binding;
    private final int viewType;

    public BindingViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        this(parent, layoutId, 0);
    }

    public BindingViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId, int viewType) {
        this(parent, layoutId, false, viewType);
    }

    public BindingViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId, boolean attachToParent, int viewType) {
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, attachToParent), viewType);
    }

    public BindingViewHolder(@NonNull T binding) {
        this(binding, 0);
    }

    public BindingViewHolder(@NonNull T binding, int viewType) {
        super(binding.getRoot());
        setBinding(binding);
        this.viewType = viewType;
    }

    /**
     * Swaps only the stored binding; itemView stays the root of the binding given to the
     * constructor.
     */
    public BindingViewHolder<T> setBinding(@NonNull T binding) {
        this.binding = binding;
        return this;
    }

    public T getBinding() {
        return binding;
    }

    public int getViewType() {
        return viewType;
    }
}
