// Stand-in for Hover's io.mattcarroll.hover.window.HoverMenuService (no registry serves Hover).
// On its first start command it shows a HoverView in a window over other apps and hands it to
// onHoverMenuLaunched; the window goes when the service does.
package io.mattcarroll.hover.window;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.mattcarroll.hover.HoverView;

public abstract class HoverMenuService extends Service {
    private HoverView hoverView;
    private WindowViewController windowViewController;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (hoverView == null && intent != null) {
            hoverView = new HoverView(getContextForHoverMenu());
            windowViewController = new WindowViewController((WindowManager) getSystemService(WINDOW_SERVICE));
            windowViewController.addView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, hoverView);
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
        if (hoverView != null) {
            windowViewController.removeView(hoverView);
        }
        hoverView = null;
        super.onDestroy();
    }

    /** The context the menu's views are made with. */
    protected Context getContextForHoverMenu() {
        return this;
    }

    protected abstract void onHoverMenuLaunched(Intent intent, HoverView hoverView);
}
