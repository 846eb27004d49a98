/*
 * Holds the observable state that NVEditText and its layout share. Defaults are empty strings,
 * hidden tips, icon 0, and type 0 (TYPE_TEXT). refreshTextType maps the type and a checkbox flag
 * onto the EditText's input type.
 */
package com.melsatra.mynetvue4.view;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class NVEditTextModel {
    public final ObservableField<String> text = new ObservableField<>("");

    public final ObservableField<String> hint = new ObservableField<>("");

    public final ObservableField<String> tips = new ObservableField<>("");
    public final ObservableInt tipsVisibility = new ObservableInt(View.GONE);

    public final ObservableInt iconResID = new ObservableInt(0);

    public final ObservableInt type = new ObservableInt(0);
    private boolean boxChecked = false;

    public void refreshTextType(EditText editText, boolean checked) {
        if (checked != boxChecked) {
            // The stored flag also applies to later single-argument calls.
            boxChecked = checked;
        }

        refreshTextType(editText);
    }

    public void refreshTextType(EditText editText) {
        // The caret position is read before the input type changes and restored afterwards. Any
        // type other than TYPE_TEXT gives the password variation unless the box is checked.
        int curPos = editText.getSelectionStart();
        if (type.get() == NVEditText.TYPE_TEXT || boxChecked) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        editText.setSelection(curPos);
    }

}
