/*
 * Minimal adapter contract for EditableListView. Subclasses supply the count, view holders,
 * binding and ids, while the notify methods forward changes to one OnDataChangedListener set from
 * within this package. When no listener is set, every notification is dropped.
 */
package com.melsatra.mynetvue4.view.listview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EditableListViewAdapter<T extends RecyclerView.ViewHolder> {
    /**
     * View-type values for getItemViewType; by default every row is NORMAL.
     */
    public static final int NORMAL = 0;
    public static final int FOOTER = 1;
    public static final int HEADER = 2;
    private OnDataChangedListener listener;

    public abstract int getCount();
    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);
    public int getItemViewType(int position) {
        return NORMAL;
    }
    public abstract void onBindViewHolder(T holder, int id);
    public abstract long getItemId(int id);

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public void notifyItemInserted(int position) {
        if (listener != null) {
            listener.onItemInserted(position);
        }
    }

    public void notifyItemRemoved(int position) {
        if (listener != null) {
            listener.onItemRemoved(position);
        }
    }

    public void notifyItemChanged(int position) {
        if (listener != null) {
            listener.onItemChanged(position);
        }

    }

    void setListener(OnDataChangedListener onDataChangedListener) {
        // Replaces any previous listener, so only one receives notifications.
        this.listener = onDataChangedListener;
    }

    /**
     * Receiver of the adapter's change notices, one method for each notify call.
     */
    interface OnDataChangedListener {
        void onDataChanged();
        void onItemInserted(int position);
        void onItemRemoved(int position);
        void onItemChanged(int position);
    }
}
