/*
 * Holds the observable name and selected flag for one radio button, plus the group and row
 * position that check compares against to clear or toggle the selection.
 */
package com.melsatra.android.view.radio;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class NvRadioButtonModel {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);

    private int position;
    private int group;

    public NvRadioButtonModel(String name) {
        this.name.set(name);
        withGroup(0);
    }

    public int getPosition() {
        return position;
    }

    public NvRadioButtonModel withPosition(int position) {
        this.position = position;
        return this;
    }

    public int getGroup() {
        return group;
    }

    public NvRadioButtonModel withGroup(int group) {
        this.group = group;
        return this;
    }

    /**
     * For example, a click at group 0, position 2 clears models in group 1, toggles the group-0
     * model at position 2, and leaves the other group-0 models as they were.
     */
    public void check(int group, int position) {
        if (this.group != group) {
            this.selected.set(false);
        } else {
            if (this.position == position) {
                this.selected.set(!this.selected.get());
            }
        }
    }
}
