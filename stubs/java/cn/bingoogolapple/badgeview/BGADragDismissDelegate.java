// Stand-in for BGABadgeView's cn.bingoogolapple.badgeview.BGADragDismissDelegate (no registry
// serves the version with this API).
package cn.bingoogolapple.badgeview;

/** Told when the user drags a badge away. */
public interface BGADragDismissDelegate {
    void onDismiss(BGABadgeable badgeable);
}
