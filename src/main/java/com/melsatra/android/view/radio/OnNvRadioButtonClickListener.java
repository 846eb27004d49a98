/*
 * Receives the clicked button, the full model list and the clicked model once the selection has
 * been updated.
 */
package com.melsatra.android.view.radio;

import com.melsatra.android.view.NVStateButton;

import java.util.List;

public interface OnNvRadioButtonClickListener<T extends NvRadioButtonModel> {
    void onNvRadioButtonClick(NVStateButton button, List<T> dataSet, T currentModel);
}
