/*
 * Per-row click handler holding the row's binding, the list presenter and a position that
 * setPosition can overwrite.
 */
package com.melsatra.mynetvue4.view.listview;

import com.melsatra.mynetvue4.databinding.ViewEditableListviewItemBinding;

public class EditableListViewItemPresenter {
    private EditableListViewPresenter listPresenter;
    private ViewEditableListviewItemBinding binding;
    private int position;

    public EditableListViewItemPresenter(ViewEditableListviewItemBinding binding, EditableListViewPresenter listPresenter, int position) {
        this.binding = binding;
        this.listPresenter = listPresenter;
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void onItemSelectClicked() {
        // Flips only the selector view's activated state; EditableListViewItemModel.checked and
        // the selection count are left untouched.
        binding.selector.setActivated(!binding.selector.isActivated());
    }
}
