/*
 * Callback that receives the clicked row view, its list item and its type value.
 */
package com.melsatra.mynetvue4.view.item;

public interface SimpleClickableListItemOnClickListener<T> {
    void onClick(NvClickableItem v, SimpleClickableListItem<T> item, T type);
}
