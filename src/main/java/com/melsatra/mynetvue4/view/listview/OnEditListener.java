/*
 * Callback contract for the editable list. onAdd requests a new item, and onDelete receives the
 * checked positions plus a mode limited by the DeleteMode annotation.
 */
package com.melsatra.mynetvue4.view.listview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface OnEditListener {

    int MODE_DELETE_SELECTED = 0;
    int MODE_DELETE_ALL = 1;
    int MODE_DELETE_CUSTOMIZED = 2;

    @IntDef({MODE_DELETE_SELECTED, MODE_DELETE_ALL, MODE_DELETE_CUSTOMIZED})
    @Retention(RetentionPolicy.SOURCE)
    @interface DeleteMode {}

    void onAdd();
    /**
     * For MODE_DELETE_ALL, the presenter passes an empty position list.
     */
    void onDelete(List<Integer> checkedPositions, @DeleteMode int mode);

}
