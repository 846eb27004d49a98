/*
 * Checked state for one row, kept in step with the shared list model's selection count.
 */
package com.melsatra.mynetvue4.view.listview;

import androidx.databinding.ObservableBoolean;

public class EditableListViewItemModel {
    private EditableListViewModel listModel;
    public ObservableBoolean checked = new ObservableBoolean(false);

    public EditableListViewItemModel(EditableListViewModel listModel) {
        this.listModel = listModel;
    }

    public void toggleChecked() {
        // Outside edit mode a toggle does nothing. Inside it, checking two rows and then
        // unchecking one leaves the count at 1.
        if (listModel.inEditMode.get()) {
            checked.set(!checked.get());
            if (checked.get()) {
                listModel.increaseSelections();
            } else {
                listModel.decreaseSelections();
            }
        }
    }
}
