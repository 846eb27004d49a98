package com.melsatra.android.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data binding layouts of several kinds: getLayoutId picks the
 * layout of each view type, so one list can mix bindings of different classes. The list that
 * backs it comes from onCreateDataSet(), which runs during field setup before any constructor
 * body.
 */
public abstract class MultiBindingRecyclerViewAdapter<D> extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Subclass fields are not yet assigned when onCreateDataSet runs, so it must not depend on
     * them. A null result leaves the adapter empty, and the list constructor then ignores its
     * input.
     */
    private final List<D> mDataSet = onCreateDataSet();

    public MultiBindingRecyclerViewAdapter() {
    }

    public MultiBindingRecyclerViewAdapter(List<D> list) {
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
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return onCreateViewHolder(binding, viewType);
    }

    /**
     * Subclasses return their own holder type for a view type; the default keeps the view type on
     * a plain BindingViewHolder.
     */
    protected BindingViewHolder onCreateViewHolder(ViewDataBinding binding, int viewType) {
        return new BindingViewHolder<>(binding, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        onBindViewHolder(binding, holder, position);
        // Pending changes are applied at once so the row is drawn with current data.
        if (binding != null) binding.executePendingBindings();
    }

    protected abstract void onBindViewHolder(ViewDataBinding binding, BindingViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * A null collection leaves the current data unchanged.
     */
    public MultiBindingRecyclerViewAdapter<D> update(Collection<D> collection) {
        if (collection == null) return this;
        // Passing getDataSet() itself leaves the list empty, because it is cleared before being
        // copied.
        synchronized (mDataSet) {
            mDataSet.clear();
            mDataSet.addAll(collection);
            // Every row is rebound; there is no per-item change notice.
            notifyDataSetChanged();
        }
        return this;
    }
}
