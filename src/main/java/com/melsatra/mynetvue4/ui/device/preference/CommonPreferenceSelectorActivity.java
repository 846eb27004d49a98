/*
 * Shows a fixed list of string choices as checkable rows and lets the user pick one (the default)
 * or several, then saves the result as a device preference. Subclasses supply the labels, the
 * title, and the conversions between a preference object and a list of row indexes. The presenter
 * sets the checks through setSelected and reads them back with getSelectedIndices. Each row's
 * state lives in a ValueWrapper held in values, which the activity and the inner adapter share, so
 * a list position is the index in both directions. onCreate must run before setSelected, because
 * it creates the binding and the adapter.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.utils.ValueValidator;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCommonSelectorBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CommonPreferenceSelectorActivity<P extends INvPreference> extends PreferenceActivityTpl<P> {
    private ActivityCommonSelectorBinding binding;
    /**
     * Row states in the order of selectorValues(); a row's position here is the index that
     * setSelected and getSelectedIndices use.
     */
    private List<ValueWrapper> values = new ArrayList<>();
    private SelectorAdapter adapter;
    /**
     * True means at most one row can be checked; subclasses call setSingle(false) to allow
     * several.
     */
    private boolean single = true;

    @Override
    protected void onCreate(ExtrasParser extras) {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_common_selector);
        binding.titleBar.setRightText(R.string.Common_Navigation_Text_Save);
        binding.titleBar.setTitleText(title());
        // A null array leaves the list empty instead of failing.
        String[] sv = selectorValues();
        if (sv != null) {
            for (String s : sv) {
                values.add(new ValueWrapper(s, false));
            }
        }
        adapter = new SelectorAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    protected void setSingle(boolean selection) {
        single = selection;
    }

    protected abstract String[] selectorValues();

    protected abstract String title();

    /**
     * A null or empty list disables the save button and checks nothing. Otherwise each index is
     * checked through the adapter, so single-mode rules apply: indexes [0, 2] in single mode leave
     * only row 2 checked. An index out of range is logged and skipped.
     */
    public void setSelected(List<Integer> indexes) {
        if (indexes == null || indexes.isEmpty()) {
            binding.titleBar.setRightTextViewEnable(false);
            return;
        }
        for (int i : indexes) {
            try {
                adapter.setSelected(values.get(i), true);
            } catch (IndexOutOfBoundsException e) {
                LOG.warn("invalid index {} for values {}", i, values);
            }
        }
    }

    /**
     * Scans every row and returns the positions of checked rows in ascending order; the list is
     * empty when nothing is checked.
     */
    public List<Integer> getSelectedIndices() {
        List<Integer> selection = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).checked) {
                selection.add(i);
            }
        }
        return selection;
    }

    @SuppressWarnings("unused")
    public void onConfirm(View v) {
        // Saving is handed to the presenter.
        mPresenter.setPreference(true);
    }

    @SuppressWarnings("unused")
    public void onCancel(View v) {
        onBackPressedSupport();
    }

    protected abstract P generatePreference();

    protected abstract List<Integer> parsePreferenceToIndexes(P preference);

    protected abstract void parseIndexesToPreference(List<Integer> selectedIndices, P preference, P oldPreference);


    // recycler view code start

    private class ValueWrapper {
        String value;
        boolean checked;

        public ValueWrapper(String value, boolean checked) {
            this.value = value;
            this.checked = checked;
        }

        @Override
        public String toString() {
            return "PayMethodWrapper{" +
                    "value='" + value + '\'' +
                    ", checked=" + checked +
                    '}';
        }
    }

    private class SelectorAdapter extends RecyclerView.Adapter<SelectorAdapter.ViewHolder> {

        @NonNull
        @Override
        public SelectorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            NvCheckableItem item = new NvCheckableItem(CommonPreferenceSelectorActivity.this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            item.setLayoutParams(params);
            return new ViewHolder(item);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click listener captures the wrapper rather than the position, so the toggle
            // always acts on this row's data.
            final ValueWrapper valueWrapper = values.get(position);

            holder.item.setNvTitle(valueWrapper.value);
            holder.item.setNvChecked(valueWrapper.checked);

            holder.item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    setSelected(valueWrapper, !valueWrapper.checked);
                }
            });
        }

        /**
         * In single mode a click on the checked row is ignored, so that row cannot be unchecked; a
         * click on another row checks it and clears all the others. In multi mode a click flips
         * only that row. Checking any row enables the save button, and this method never disables
         * it.
         */
        public void setSelected(ValueWrapper valueWrapper, boolean selected) {
            if (single) {
                // single selection mode: an already checked item stays checked
                if (valueWrapper.checked) {
                    return;
                }
            }

            if (selected && !binding.titleBar.isRightTextViewEnabled()) {
                binding.titleBar.setRightTextViewEnable(true);
            }
            valueWrapper.checked = selected;
            if (valueWrapper.checked && single) {
                for (ValueWrapper value : values) {
                    if (value != valueWrapper) {
                        value.checked = false;
                    }
                }
            }
            // The whole list is refreshed because in single mode rows other than the clicked one
            // can change.
            runOnUiThread(() -> notifyDataSetChanged());
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public NvCheckableItem item;

            public ViewHolder(NvCheckableItem view) {
                super(view);
                item = view;
            }
        }
    }
    // recycler view code end

    public static <S, T> T cherryPick(S[] src, T[] dst, S value, T defaultValue, ValueValidator<T> validator) {
        // sanity check. if length of values is greater than selections, data will be truncated.
        if (src != null && // guard null exception
            dst != null &&
            src.length <= dst.length &&
            value != null) {
            // Maps each src element to the dst element at the same index, then looks up value; if
            // a src key repeats, the later index wins. Example: src {"a","b"}, dst {10, 20}, value
            // "b" gives 20, which then goes to the validator, or to a non-null check when
            // validator is null. A failed check or an unknown value returns defaultValue. Entries
            // of dst beyond src.length are never reached.
            Map<S, T> map = new HashMap<>();
            for (int i = 0; i < src.length; i++) {
                map.put(src[i], dst[i]);
            }
            T t = map.get(value);
            boolean valid = validator == null ? t != null : validator.isValidated(t);
            return valid ? t : defaultValue;
        } else {
            return defaultValue;
        }
    }
}
