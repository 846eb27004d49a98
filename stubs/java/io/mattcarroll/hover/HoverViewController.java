// Stand-in for Hover's io.mattcarroll.hover.HoverViewController (no registry serves Hover).
package io.mattcarroll.hover;

/** What menu content may ask of the hover view that shows it. */
public interface HoverViewController {
    void collapse();
}
