/*
 * Backs a RecyclerView that lists suggested device names as checkboxes, followed by one footer row
 * where a custom name can be typed. Both row kinds share a single selected adapter position.
 * Clicks, focus and typing in the holders write that position, redraw rows and report the chosen
 * DeviceNameItem to the OnNameSelectedListener. The footer always sits at index mItemList.size(),
 * and its typed text lives in one reused item. getSelectName resolves the final name, falling back
 * to a localized default when nothing is chosen or typed.
 */
package com.melsatra.client.ui.device.add;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String defaultName;
    private static final int TYPE_FOOT = 2;
    private static final int TYPE_NORMAL = 3;
    private static final int EMPTY_POSITION = -1;
    private final List<DeviceNameItem> mItemList = new ArrayList<>();
    /**
     * Adapter position of the checked row, or -1 for none; it equals mItemList.size() when the
     * footer is chosen.
     */
    private int selectPosition = -1;
    /**
     * Single item reused for the footer's text; the listener receives this same object on every
     * change, so a held reference shows later typing too.
     */
    private DeviceNameItem mNameInputted = new DeviceNameItem(null);
    private OnNameSelectedListener listener;
    private View mFooterView;

    public DeviceNameAdapter(Context context) {
        defaultName = context.getString(R.string.device_name_default);
    }

    public void setNameSelectedListener(OnNameSelectedListener l) {
        listener = l;
    }

    public String getSelectName(){
        // The footer's position equals the list size, so it fails this bound check and falls
        // through to the typed name. For example, with three fixed names and selectPosition 3, the
        // typed text is returned, or defaultName if the field is empty.
        if (selectPosition != EMPTY_POSITION && selectPosition < mItemList.size()) {
            return mItemList.get(selectPosition).getName();
        } else if (!TextUtils.isEmpty(mNameInputted.getName())) {
            return mNameInputted.getName();
        } else return defaultName;
    }

    public void notifyDataSetChanged(List<DeviceNameItem> mList) {
        // Selection is cleared before the items are replaced because the old index may now point
        // to a different or missing name; the listener is told null.
        resetSelectedPosition();
        mItemList.clear();
        mItemList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * The footer row gets the input holder only if this runs before that row's holder is created.
     */
    public void setFooterView(Context context) {
        mFooterView = LayoutInflater.from(context).inflate(R.layout.item_add_device_name_add, null);
        notifyItemInserted(getItemCount() - 1);
    }

    private void resetSelectedPosition() {
        selectPosition = -1;
        if (listener != null) {
            listener.onNameSelected(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so an empty list still shows one footer row at
        // position 0.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mFooterView != null && viewType == TYPE_FOOT) {
            return new InputNameItemHolder(mFooterView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_device_name, null);
            return new NameItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final boolean isSelected = selectPosition == position;
        if (holder instanceof InputNameItemHolder) {
            InputNameItemHolder inputNameItemHolder = (InputNameItemHolder) holder;
            inputNameItemHolder.position = position;
            updateInputItem(isSelected, inputNameItemHolder.checkBox);
        } else {
            DeviceNameItem nameItem = mItemList.get(position);
            // Stored so refreshFixedNameItems can find the tapped item by its position.
            nameItem.setPosition(position);
            NameItemHolder holder1 = (NameItemHolder) holder;
            // The click handler reads this tag to learn which row was tapped.
            holder1.cb.setTag(position);
            holder1.cb.setChecked(isSelected);
            holder1.cb.setText(nameItem.getName());
        }
    }

    private void updateInputItem(boolean isSelected, CheckBox checkBox) {
        // The footer checkbox stays hidden and unchecked until some text has been typed.
        final boolean hasName = !TextUtils.isEmpty(mNameInputted.getName());
        checkBox.setVisibility(hasName ? View.VISIBLE : View.GONE);
        checkBox.setChecked(isSelected && hasName);
    }

    private void refreshFixedNameItems(int p) {
        // -1 means there is nothing to report, so the rows are only redrawn.
        if (p == EMPTY_POSITION) {
            notifyDataSetChanged();
            return;
        }
        DeviceNameItem name = null;
        for (DeviceNameItem item : mItemList) {
            if (item.getPosition() == p) {
                name = item;
                break;
            }
        }
        // No fixed item matched, so p is the footer. It counts only when text has been typed;
        // otherwise the listener gets null.
        if (name == null && !TextUtils.isEmpty(mNameInputted.getName())) {
            name = mNameInputted;
        }
        if (listener != null) {
            listener.onNameSelected(name);
        }
        // A full redraw unchecks the previously selected row and checks the new one.
        notifyDataSetChanged();
    }

    public int getNormalType() {
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer row.
        return mItemList.size() + 1;
    }

    public interface OnNameSelectedListener {
        void onNameSelected(DeviceNameItem name);
    }

    public class NameItemHolder extends RecyclerView.ViewHolder {
        CheckBox cb;

        public NameItemHolder(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.name_cb);
            cb.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    if (v.getTag() == null) {
                        return;
                    }
                    int p = (int) v.getTag();
                    selectPosition = p;
                    refreshFixedNameItems(p);
                }
            });
        }
    }

    public class InputNameItemHolder extends RecyclerView.ViewHolder {
        /**
         * Set on each bind; the listeners below compare selectPosition with it to tell whether the
         * footer is already selected.
         */
        private int position = 0;
        private final CheckBox checkBox;

        public InputNameItemHolder(View itemView) {
            super(itemView);
            final EditText editText = itemView.findViewById(R.id.add_name_tv);
            checkBox = itemView.findViewById(R.id.name_cb);
            checkBox.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    selectPosition = position;
                    refreshFixedNameItems(selectPosition);
                }
            });
            // 输入文本框聚焦
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                // Focusing the field selects the footer and redraws only the previously selected
                // row, so that row's box is unchecked.
                if (hasFocus && selectPosition != position) {
                    int lastPosition = selectPosition;
                    selectPosition = position;
                    notifyItemChanged(lastPosition);
                    if (listener != null) {
                        listener.onNameSelected(mNameInputted);
                    }
                    // Passing true still leaves the box unchecked and hidden unless text already
                    // exists.
                    updateInputItem(true, checkBox);
                }
            });
            // 监听文本输入
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null or empty text becomes an empty name, which hides the checkbox.
                    String name = "";
                    if (s != null && s.length() > 0) {
                        name = s.toString();
                    }
                    boolean hasName = !TextUtils.isEmpty(name);
                    checkBox.setVisibility(hasName ? View.VISIBLE : View.GONE);
                    // Typing selects the footer and redraws the previously chosen fixed row, so
                    // only the footer box stays checked.
                    if (selectPosition != position) {
                        int lastPosition = selectPosition;
                        selectPosition = position;
                        if (lastPosition != EMPTY_POSITION) {
                            notifyItemChanged(lastPosition);
                        }
                    }
                    // Checked even while hidden, so the box already shows as checked once text
                    // appears.
                    checkBox.setChecked(true);
                    // Updated before the callback so the listener sees the current text.
                    mNameInputted.setName(name);
                    if (listener != null) {
                        listener.onNameSelected(mNameInputted);
                    }
                }
            });
        }
    }
}
