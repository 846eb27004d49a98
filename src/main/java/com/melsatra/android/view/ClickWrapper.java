/*
 * Adapts a plain View.OnClickListener to ClickDelegate and forwards each click to it. A null
 * listener makes clicks do nothing and appears as "null" in the extra log text.
 */
package com.melsatra.android.view;

import android.view.View;

public class ClickWrapper extends ClickDelegate {

    private final View.OnClickListener listener;

    public ClickWrapper(View.OnClickListener l){
        this.listener = l;
    }
    @Override
    protected String getExtraLog() {
        return String.format("wrapper:%s", this.listener == null ? "null" : this.listener.getClass().getSimpleName());
    }

    @Override
    protected void performClick(View v) {
        if(this.listener == null) {
            return;
        }

        this.listener.onClick(v);
    }
}
