/*
 * Runs an editable RecyclerView list by wrapping a caller-supplied adapter so that each row
 * carries its own checked state, and by turning add, delete and edit actions into OnEditListener
 * calls. The wrapper keeps one row model per inner-adapter position. It keeps that list in step
 * through the data-change listener it installs, and it updates the shared model's emptyList flag
 * after each change. edit() and cancelEdit() switch the model's inEditMode flag and reset its
 * selections. delete() reads the checked positions before it leaves edit mode, so setAdapter must
 * be called first or the listener gets an empty list.
 */
package com.melsatra.mynetvue4.view.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewBinding;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"checkstyle:RedundantModifier", "checkstyle:VisibilityModifier"})
public class EditableListViewPresenter {

    private static final Logger LOG = LoggerFactory.getLogger(EditableListViewPresenter.class);

    private WrappedAdapter wrappedAdapter;
    private EditableListViewModel model;
    private Context context;
    private OnEditListener onEditListener;
    private ViewEditableListviewBinding binding;

    public EditableListViewPresenter(EditableListViewModel model, Context context, ViewEditableListviewBinding binding) {
        this.model = model;
        this.context = context;
        this.binding = binding;
    }

    // Each call builds a new wrapper with fresh row models, so check states from an earlier
    // adapter are dropped.
    public void setAdapter(final EditableListViewAdapter adapter) {
        this.wrappedAdapter = new WrappedAdapter(adapter);
        this.binding.list.setAdapter(wrappedAdapter);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void add() {
        if (onEditListener != null) {
            onEditListener.onAdd();
        }
    }

    public void delete() {
        if (onEditListener != null) {
            // Positions are collected here, before cancelEdit runs, so the listener sees the rows
            // checked during this edit session.
            onEditListener.onDelete(wrappedAdapter == null ?
                    Collections.<Integer>emptyList() : wrappedAdapter.getCheckedPositions(),
                    OnEditListener.MODE_DELETE_SELECTED);
        }
        // Edit mode is left even when no listener is set.
        cancelEdit();
    }

    public void deleteAll() {
        if (onEditListener != null) {
            // An empty list is passed because MODE_DELETE_ALL asks the listener to remove every
            // item, not specific positions.
            onEditListener.onDelete(Collections.emptyList(), OnEditListener.MODE_DELETE_ALL);
        }
        cancelEdit();
    }

    public void edit() {
        model.inEditMode.set(true);
        model.resetSelections();
        // Row check states are cleared here on entry, not in cancelEdit, so each new edit session
        // starts with no rows checked.
        if (wrappedAdapter != null) {
            wrappedAdapter.resetCheckState();
        }
    }

    public void cancelEdit() {
        model.inEditMode.set(false);
        model.resetSelections();
    }

    private class WrappedAdapter extends RecyclerView.Adapter<WrappedAdapter.ViewHolder> {

        private final EditableListViewAdapter<RecyclerView.ViewHolder> innerAdapter;
        /**
         * Index-aligned with the inner adapter's positions; each entry holds the checked state for
         * the row at that index.
         */
        private List<EditableListViewItemModel>     itemModels = new ArrayList<>();

        public WrappedAdapter(final EditableListViewAdapter<RecyclerView.ViewHolder> adapter) {
            this.innerAdapter = adapter;
            // Sets the empty flag once at construction; the listener below refreshes it after each
            // later change.
            model.emptyList.set(adapter.getCount() <= 0);
            syncItemModel();
            adapter.setListener(new EditableListViewAdapter.OnDataChangedListener() {
                @Override
                public void onDataChanged() {
                    syncItemModel();
                    notifyDataSetChanged();
                    model.emptyList.set(innerAdapter.getCount() <= 0);
                }

                @Override
                public void onItemRemoved(int position) {
                    // Dropping the model at the same index keeps the list aligned. The range
                    // rebind then refreshes the later rows, whose positions moved. For example,
                    // removing row 1 of 5 leaves 4 models and rebinds rows 1 to 3.
                    itemModels.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, itemModels.size() - position);
                    model.emptyList.set(innerAdapter.getCount() <= 0);
                }

                @Override
                public void onItemInserted(int position) {
                    // A new row gets a fresh unchecked model at the same index, which shifts later
                    // check states along with their rows.
                    itemModels.add(position, new EditableListViewItemModel(model));
                    notifyItemInserted(position);
                    model.emptyList.set(innerAdapter.getCount() <= 0);
                }

                @Override
                public void onItemChanged(int position) {
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Only the length is matched to the inner count, trimming or appending at the end, so
         * leading rows keep their check states. With a count of 3 and 5 models, the first 3 are
         * kept. With a count of 5 and 2 models, 3 new ones are appended.
         */
        private void syncItemModel() {
            if (innerAdapter.getCount() < itemModels.size()) {
                itemModels = itemModels.subList(0, innerAdapter.getCount());
            } else if (innerAdapter.getCount() > itemModels.size()) {
                for (int i = 0, size = innerAdapter.getCount() - itemModels.size(); i < size; ++i) {
                    itemModels.add(new EditableListViewItemModel(model));
                }
            }
        }

        public void resetCheckState() {
            for (EditableListViewItemModel m : itemModels) {
                m.checked.set(false);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public WrappedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LOG.debug("onCreateView: "+viewType);
            ViewEditableListviewItemBinding itemBinding = null;
            RecyclerView.ViewHolder subHolder = null;
            // view type 0 is wrapped in the editable item layout; other types are used as they are
            if (viewType == 0) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.view_editable_listview_item, parent, false);
                // The inner holder is created with the container as its parent. Then the container
                // is cleared and only that holder's view is added, so the row shows exactly one
                // inner view.
                subHolder = innerAdapter.onCreateViewHolder(itemBinding.container, viewType);
                itemBinding.container.removeAllViews();
                itemBinding.container.addView(subHolder.itemView);
            } else {
                subHolder = innerAdapter.onCreateViewHolder(parent, viewType);
            }
            // For non-zero view types the binding is null, and the holder uses the inner view as
            // its root.
            return new ViewHolder(itemBinding, subHolder);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LOG.debug("onBindViewHolder: {}, {}", holder, position);
            // Only rows wrapped in the editable layout get the list model and their row model
            // bound; other rows are bound by the inner adapter alone.
            if (holder.binding != null) {
                ViewEditableListviewItemBinding b = holder.binding;
                b.setList(model);
                b.setItem(itemModels.get(position));
            }
            innerAdapter.onBindViewHolder(holder.subHolder, position);
        }

        @Override
        public long getItemId(int position) {
            return innerAdapter.getItemId(position);
        }

        @Override
        public int getItemCount() {
            return innerAdapter.getCount();
        }

        /**
         * Returns indices in ascending order, taken from the row models' checked flags.
         */
        public List<Integer> getCheckedPositions() {
            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < itemModels.size(); ++i) {
                if (itemModels.get(i).checked.get()) {
                    positions.add(i);
                }
            }
            return positions;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewEditableListviewItemBinding binding;
            public RecyclerView.ViewHolder subHolder;
            public ViewHolder(ViewEditableListviewItemBinding binding, RecyclerView.ViewHolder subHolder) {
                // The root is either the editable item layout or, for unwrapped types, the inner
                // holder's own view.
                super(binding == null ? subHolder.itemView : binding.getRoot());
                this.binding = binding;
                this.subHolder = subHolder;
            }
        }
    }

}
