/*
 * Shows a grid of icon-and-label cells inflated from view_cube_menu, with each cell built from one
 * CubeMenuItem in the shared data list. setItems replaces that list and tells the adapter to
 * redraw. A tap on a cell passes that item's key, not its position, to the registered listener.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.melsatra.android.view.ClickItemDelegate;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

public class CubeMenu extends FrameLayout {
    private CubeMenuAdapter adapter;
    private OnItemClickListener mListener;
    /**
     * List owned by this view. Both the adapter and the click handler read it by position.
     */
    private List<CubeMenuItem> data          = new ArrayList<>();

    public CubeMenu(Context context) {
        super(context);
        // The adapter must exist before init, which attaches it to the grid.
        adapter = new CubeMenuAdapter();
        init();
    }

    public CubeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new CubeMenuAdapter();
        init();
    }

    public CubeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new CubeMenuAdapter();
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_cube_menu, this);
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ClickItemDelegate() {
            @Override protected void performClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(mListener != null) {
                    // The key is read from data by position because the adapter's getItem returns
                    // null.
                    mListener.onItemClick(data.get(position).key);
                }
            }
        });
    }

    /**
     * Clears the list and then copies the given items, so later changes to the caller's list don't
     * show up in the menu.
     */
    public synchronized void setItems(List<CubeMenuItem> items) {
        this.data.clear();
        this.data.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String key);
    }

    private class CubeMenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled cell already carries its ViewHolder tag, so the two child views are
            // looked up only when a cell is first inflated.
            if (view == null) {
                view = inflate(getContext(), R.layout.view_cube_menu_item, null);
                ViewHolder holder = new ViewHolder();
                holder.textView = view.findViewById(R.id.textView);
                holder.imageView = view.findViewById(R.id.imageView);
                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            CubeMenuItem d = data.get(i);
            // labelId and drawableId are resource ids, so the cell's text and image both come from
            // resources.
            holder.textView.setText(d.labelId);
            holder.imageView.setImageResource(d.drawableId);
            return view;
        }

        class ViewHolder {
            TextView textView;
            ImageView imageView;
        }
    }

    /**
     * Immutable description of one cell: a string resource for the label, a drawable resource for
     * the icon, and the key reported on click.
     */
    public static class CubeMenuItem {
        public final int labelId;
        public final int drawableId;
        public final String key;
        public CubeMenuItem(@StringRes int labelId, @DrawableRes int drawableId, String key) {
            this.labelId = labelId;
            this.drawableId = drawableId;
            this.key = key;
        }
    }
}
