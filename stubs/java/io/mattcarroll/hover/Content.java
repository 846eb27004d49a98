// Stand-in for Hover's io.mattcarroll.hover.Content (no registry serves Hover).
package io.mattcarroll.hover;

import android.view.View;

/** What a hover menu section shows when it is open. */
public interface Content {
    View getView();

    /** Whether the content takes the whole screen below the tabs. */
    boolean isFullscreen();

    void onShown();

    void onHidden();
}
