// Stand-in for Hover's io.mattcarroll.hover.window.HoverMenuService (no registry serves Hover).
// A plain stand-in: on its first start command it makes a HoverView and hands it to
// onHoverMenuLaunched, and shows nothing on the screen itself.
package io.mattcarroll.hover.window;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import io.mattcarroll.hover.HoverView;

public abstract class HoverMenuService extends Service {
    private HoverView hoverView;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (hoverView == null && intent != null) {
            hoverView = new HoverView(getContextForHoverMenu());
            onHoverMenuLaunched(intent, hoverView);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        hoverView = null;
        super.onDestroy();
    }

    /** The context the menu's views are made with. */
    protected Context getContextForHoverMenu() {
        return this;
    }

    protected abstract void onHoverMenuLaunched(Intent intent, HoverView hoverView);
}
