/*
 * Debounces item clicks in an AdapterView. Each click's uptime is shifted into a two-slot history.
 * A click reaches the subclass's performClick only when the click before it happened more than 500
 * ms earlier. With logging enabled, a debug line is written first naming the context class, the
 * view's text and class, the parent's resource entry name, the position and an optional extra
 * string from getExtraLog.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.melsatra.client.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClickItemDelegate implements AdapterView.OnItemClickListener {
    private static final Logger     LOG = LoggerFactory.getLogger(ClickItemDelegate.class.getSimpleName());
    // scoreboard where we store the uptime values of the clicks
    private final long[] hits = new long[2];

    private final boolean    enableInternalLogging;

    public ClickItemDelegate(boolean enableInternalLogging) {
        this.enableInternalLogging = enableInternalLogging;
    }

    public ClickItemDelegate() {
        this(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // shift the values of the elements in the hits array one position to the left and store the current uptime value to the end
        System.arraycopy(hits, 1, hits, 0, hits.length - 1);
        hits[hits.length - 1] = SystemClock.uptimeMillis();
        // ignore clicks that follow the previous one within 500 ms
        if (hits[0] < SystemClock.uptimeMillis() - 500) {
            if(enableInternalLogging) log(parent, v, position, id);
            performClick(parent, v, position, id);
        }
    }

    private void log(AdapterView<?> parent, View v, int position, long id) {
        Context t = v.getContext();
        String ctxName  = t.getClass().getSimpleName();
        String vName    = v.getClass().getSimpleName();
        String ext      = getExtraLog();
        String idName;
        // Views without an id or with an id outside the resources throw here. The name then falls
        // back to an empty string.
        try{
            idName = t.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            idName = null;
        }
        idName = StringUtils.isNullOrEmpty(idName) ? "" : idName;
        String textStr = ViewUtils.getViewText(v, idName);

        String parentName;
        try{
            parentName = t.getResources().getResourceEntryName(parent.getId());
        } catch (Exception e) {
            parentName = "";
        }
        // A null or empty extra string selects the shorter format without the ext field.
        if(StringUtils.isNullOrEmpty(ext)) {
            LOG.debug("performClick: ctx:{}, v({}):{}, parent:{}, pos:{}", ctxName, textStr, vName, parentName, position);
        } else {
            LOG.debug("performClick: ctx:{}, v({}):{}, parent:{}, pos:{}, ext:{}", ctxName, textStr, vName, parentName, position, ext);
        }

    }

    /**
     * Subclasses override this to append their own detail to the debug line.
     */
    protected String getExtraLog(){
        return null;
    }

    protected abstract void performClick(AdapterView<?> parent, View v, int position, long id);
}
