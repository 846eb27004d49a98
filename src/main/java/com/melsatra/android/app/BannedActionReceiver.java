/*
 * Broadcast receiver that routes actions either to bound callbacks or to banned-activity handlers.
 * Activities are passed to check so the handlers can record them. getFilter builds the filter to
 * register with from the fixed force-logout action plus every bound action and every valid handler
 * action. onReceive dispatches each broadcast: a bound callback wins, and otherwise the first
 * handler with that action finishes its recorded activities.
 */
package com.melsatra.android.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannedActionReceiver extends BroadcastReceiver {

    private final List<BannedActionHandler> handlers = new ArrayList<>();
    private final Map<String, BroadcastActionHandler> handlerMap = new HashMap<>();

    public BannedActionReceiver bind(String action, BroadcastActionHandler handler) {
        // Null or empty actions and null callbacks are ignored; binding an action again replaces
        // the earlier callback.
        if (!TextUtils.isEmpty(action) && handler != null) {
            synchronized (handlerMap) {
                handlerMap.put(action, handler);
            }
        }
        return this;
    }

    public BannedActionReceiver add(BannedActionHandler... handler) {
        if (handler == null || handler.length == 0) {
            return this;
        }
        return add(Arrays.asList(handler));
    }

    public BannedActionReceiver add(List<BannedActionHandler> handlers) {
        if (handlers == null || handlers.isEmpty()) {
            return this;
        }
        for (BannedActionHandler h : handlers) {
            if (h == null || TextUtils.isEmpty(h.getAction())) {
                continue;
            }
            // BannedActionHandler does not override equals, so this drops only the same instance
            // added again, not another handler with the same action.
            if (!this.handlers.contains(h)) {
                this.handlers.add(h);
            }
        }
        return this;
    }

    public void check(Activity activity) {
        if (handlers.isEmpty()) {
            return;
        }
        for (BannedActionHandler h : this.handlers) {
            if (!BannedActionHandler.isValid(h)) {
                continue;
            }
            h.check(activity);
        }
    }

    public IntentFilter getFilter() {
        // The filter reflects bindings and handlers at call time; any added later need the
        // receiver registered again with a new filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melsatra.client.action.FORCE_LOGOUT");
        synchronized (handlerMap) {
            for (String action : handlerMap.keySet()) {
                filter.addAction(action);
            }
        }
        for (BannedActionHandler h : handlers) {
            if (!BannedActionHandler.isValid(h)) {
                continue;
            }
            filter.addAction(h.getAction());
        }
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        synchronized (handlerMap) {
            // A bound callback takes precedence, so a handler sharing its action is never cleared
            // by this broadcast.
            BroadcastActionHandler actionHanlder = handlerMap.get(action);
            if (actionHanlder != null) {
                actionHanlder.onReceived(context, intent, action);
                return;
            }
        }

        for (BannedActionHandler h : handlers) {
            if (!BannedActionHandler.isValid(h)) {
                continue;
            }
            if (action.equals(h.getAction())) {
                h.clear();
                // Stops at the first match, so when two handlers share an action only the
                // earlier-added one clears.
                break;
            }
        }
    }

    public interface BroadcastActionHandler {
        void onReceived(Context ctx, Intent intent, String action);
    }
}
