/*
 * ListView that always installs its own click listener and routes taps only to the listener set
 * through setHookedOnItemClickListener. A listener given to setOnItemClickListener is kept for
 * getExternalOnItemClickListener but is never called by this class.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melsatra.android.view.ClickItemDelegate;

public class HookedListView extends ListView {
    private AdapterView.OnItemClickListener hookedOnItemClickListener = null;
    private AdapterView.OnItemClickListener externalOnItemClickListener = null;

    /**
     * Wrapped in ClickItemDelegate. It forwards a click only when a hooked listener is set, so
     * clicks before that are dropped.
     */
    private final AdapterView.OnItemClickListener internalOnItemClickListener = new ClickItemDelegate() {
        @Override
        protected void performClick(AdapterView<?> adapterView, View view, int position, long id) {
            if(hookedOnItemClickListener != null) {
                hookedOnItemClickListener.onItemClick(adapterView, view, position, id);
            }
        }
    };

    public HookedListView(Context context) {
        super(context);
    }

    public HookedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HookedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HookedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Whatever is passed, even null, the internal listener stays installed and the argument is
        // only remembered.
        super.setOnItemClickListener(internalOnItemClickListener);
        externalOnItemClickListener = listener;
    }

    public void setHookedOnItemClickListener(AdapterView.OnItemClickListener listener) {
        hookedOnItemClickListener = listener;
        // Installing the internal listener here as well lets the hooked listener work even if
        // setOnItemClickListener is never called.
        super.setOnItemClickListener(internalOnItemClickListener);
    }

    public AdapterView.OnItemClickListener getExternalOnItemClickListener() {
        return externalOnItemClickListener;
    }
}
