// Stand-in for Hover's io.mattcarroll.hover.HoverView (no registry serves Hover). A plain
// stand-in: it keeps its menu and whether it is collapsed, and draws no floating menu.
package io.mattcarroll.hover;

import android.content.Context;
import android.widget.FrameLayout;

public class HoverView extends FrameLayout implements HoverViewController {
    private HoverMenu menu;
    private boolean collapsed;

    public HoverView(Context context) {
        super(context);
    }

    public void setMenu(HoverMenu menu) {
        this.menu = menu;
    }

    @Override
    public void collapse() {
        collapsed = true;
    }
}
