// Stand-in for Hover's io.mattcarroll.hover.HoverView (no registry serves Hover): the floating menu.
// Collapsed, it shows the selected section's tab; a tap on it expands the menu, which shows every
// section's tab above the selected section's content; a tap on another tab selects that section,
// a tap on the selected one collapses the menu again.
package io.mattcarroll.hover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Cannot be dragged and never docks to a screen edge, unlike Hover, which lets the user drag the
 * collapsed menu and docks it at a side.
 */
public class HoverView extends FrameLayout implements HoverViewController {
    private final LinearLayout tabs;
    private final FrameLayout content;
    private HoverMenu menu;
    private HoverMenu.Section selected;
    private boolean collapsed = true;
    private final int tabSize;

    public HoverView(Context context) {
        super(context);
        tabSize = (int) (56 * context.getResources().getDisplayMetrics().density);
        final LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        tabs = new LinearLayout(context);
        content = new FrameLayout(context);
        column.addView(tabs);
        column.addView(content);
        addView(column);
    }

    public void setMenu(HoverMenu menu) {
        this.menu = menu;
        selected = menu.getSectionCount() > 0 ? menu.getSection(0) : null;
        show();
    }

    @Override
    public void collapse() {
        collapsed = true;
        show();
    }

    public void expand() {
        collapsed = false;
        show();
    }

    private void onTabClick(HoverMenu.Section section) {
        if (collapsed) {
            expand();
        } else if (section == selected) {
            collapse();
        } else {
            selected.getContent().onHidden();
            selected = section;
            show();
        }
    }

    private void show() {
        tabs.removeAllViews();
        content.removeAllViews();
        if (menu == null || selected == null) {
            return;
        }
        for (HoverMenu.Section section : menu.getSections()) {
            if (collapsed && section != selected) {
                continue;
            }
            final View tab = detach(section.getTabView());
            tab.setOnClickListener(v -> onTabClick(section));
            tabs.addView(tab, new LinearLayout.LayoutParams(tabSize, tabSize));
        }
        if (collapsed) {
            selected.getContent().onHidden();
        } else {
            content.addView(detach(selected.getContent().getView()));
            selected.getContent().onShown();
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
