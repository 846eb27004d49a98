/*
 * Bindable state for the edit screen: observable labels, the current name and a submittable flag,
 * plus originName as the baseline that decides whether input counts as changed, and an optional
 * formatter applied by updateText.
 */
package com.melsatra.mynetvue4.ui.common;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.view.BottomButtonsPanelModel;

public class UpdateTextModel extends BottomButtonsPanelModel {

    /**
     * Null becomes "" and other input is trimmed; the model applies no formatter until
     * setFormatter is called.
     */
    public static final TextFormatter DEFAULT_FORMATTER = origin -> origin == null ? "" : origin.trim();

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> cancel = new ObservableField<>("");
    public final ObservableField<String> submit = new ObservableField<>("");
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> nameHint = new ObservableField<>("");
    public final ObservableField<String> tips = new ObservableField<>("");
    public final ObservableBoolean submittable = new ObservableBoolean(false);

    /**
     * Empty means any non-empty input counts as a change.
     */
    public String originName = "";
    private TextFormatter formatter;

    public UpdateTextModel() {
        bottomBarVisible.set(false);
    }

    public void setFormatter(TextFormatter formatter) {
        this.formatter = formatter;
    }

    public void updateText(String newInput) {
        this.name.set(this.formatter == null ? newInput : this.formatter.format(newInput));
    }

    public boolean isInputChanged() {
        return isInputChanged(name.get());
    }

    public boolean isInputChanged(String newInput) {
        // For example, originName "" with input "a" gives true, originName "Cam" with "Cam" gives
        // false, and originName "Cam" with a null input gives true.
        if (TextUtils.isEmpty(originName)) {
            return !TextUtils.isEmpty(newInput);
        } else {
            return !originName.equals(newInput);
        }
    }

    public interface TextFormatter {
        String format(String origin);
    }
}
