// Stand-in for RubberStamp's com.vinaygaba.rubberstamp.RubberStampPosition (no registry serves
// RubberStamp).
package com.vinaygaba.rubberstamp;

/** Where on the base picture the stamp goes, before its margin moves it. */
public enum RubberStampPosition {
    /**
     * Only the top positions; RubberStamp also has center, bottom, tiled and custom ones.
     */
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT
}
