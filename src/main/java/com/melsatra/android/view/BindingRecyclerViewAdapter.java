/*
 * Base RecyclerView adapter that inflates each row through data binding and keeps its items in a
 * list the subclass creates. onCreateViewHolder inflates the layout chosen by getLayoutId.
 * onBindViewHolder passes the binding, holder and last seen parent to the subclass hook, then
 * flushes pending bindings. update swaps the whole list and rebinds every row.
 */
package com.melsatra.android.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

public abstract class BindingRecyclerViewAdapter<T extends ViewDataBinding, D> extends RecyclerView.Adapter<BindingViewHolder<T>> {
    /**
     * onCreateDataSet runs during field initialisation, before any subclass constructor body, so
     * it must not rely on subclass fields; a null result leaves the adapter empty and the
     * constructor's list unused.
     */
    private final List<D> mDataSet = onCreateDataSet();
    private WeakReference<ViewGroup> parentRef;

    public BindingRecyclerViewAdapter() {
    }

    public BindingRecyclerViewAdapter(List<D> list) {
        this();
        // A null or empty list leaves the created data set as it is.
        if (list == null || list.isEmpty()) return;
        if (mDataSet != null) mDataSet.addAll(list);
    }

    protected abstract List<D> onCreateDataSet();

    public List<D> getDataSet() {
        return mDataSet;
    }

    protected abstract @LayoutRes int getLayoutId(int viewType);

    @NonNull
    @Override
    public BindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only a weak reference to the parent is kept, replaced when a different parent appears;
        // the bind hook receives null once it has been collected.
        if (parentRef == null || parentRef.get() != parent) parentRef = new WeakReference<>(parent);
        T binding =  DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return onCreateViewHolder(binding, viewType);
    }

    protected BindingViewHolder<T> onCreateViewHolder(T binding, int viewType) {
        return new BindingViewHolder<>(binding, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<T> holder, int position) {
        ViewDataBinding binding = holder == null ? null : holder.getBinding();
        onBindViewHolder(parentRef == null ? null : parentRef.get(), (T) binding, holder, position);
        // Applies the binding's pending changes now, so the row shows its new data before
        // RecyclerView measures it rather than a frame later.
        if (binding != null) binding.executePendingBindings();
    }

    protected abstract void onBindViewHolder(ViewGroup parent, T binding, @NonNull BindingViewHolder<T> mHolder, int position);

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * Null is ignored. Otherwise the contents are replaced in place, so the list returned by
     * getDataSet stays the same object, and every row is rebound.
     */
    public BindingRecyclerViewAdapter<T, D> update(Collection<D> collection) {
        if (collection == null) return this;
        synchronized (mDataSet) {
            mDataSet.clear();
            mDataSet.addAll(collection);
            notifyDataSetChanged();
        }
        return this;
    }
}
