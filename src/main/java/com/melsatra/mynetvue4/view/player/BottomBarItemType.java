/*
 * Maps integer codes to the buttons of a player's bottom bar and decides which buttons appear, and
 * in what order, from a few boolean flags. generateItems is the entry point: it returns no buttons
 * for one-key playback, call buttons during a call, and otherwise the owner or shared list built
 * from the light and lock flags. parse turns a stored code back into a constant and falls back to
 * UNKNOWN.
 */
package com.melsatra.mynetvue4.view.player;

public enum BottomBarItemType {

    UNKNOWN         (-1),
    LIGHT           (0),
    HISTORY         (1),
    LOCK            (2),
    SHARED_USERS    (3),
    CALL_HANGUP     (4),
    CALL_ANSWER     (5),
    CALL_VOICE      (6),
    DELETE          (7),
    SAVE            (8),
    SHARE           (9),
    REPLAY          (10),
    ;

    public static final BottomBarItemType[] STYLE_REPLAY_LIGHT = {HISTORY, LIGHT};
    public static final BottomBarItemType[] STYLE_PLAYER_OWNER = {HISTORY, LOCK};
    public static final BottomBarItemType[] STYLE_PLAYER_SHARED = {HISTORY, LOCK};

    private final int code;

    BottomBarItemType(int code) {this.code = code;}

    public int getCode() { return code; }

    /**
     * Scans values() in declaration order and returns the first match; an unmatched code such as
     * 11 or -5 gives UNKNOWN, as does -1.
     */
    public static BottomBarItemType parse(int code) {
        for (BottomBarItemType btmItem: BottomBarItemType.values()) {
            if (btmItem.getCode() == code)
                return btmItem;
        }
        return BottomBarItemType.UNKNOWN;
    }

    /**
     * The order of the checks sets precedence: playback beats call, and call beats owner. For
     * example isOwner=true, isACall=true, isCallAnswered=false gives CALL_HANGUP, CALL_ANSWER,
     * CALL_VOICE, and isLightEnable is ignored for calls.
     */
    public static BottomBarItemType[] generateItems(boolean isOwner, boolean isOneKeyPlayback, boolean isACall, boolean isCallAnswered, boolean isLockEnable, boolean isLightEnable) {
        // An empty array rather than null, so callers can iterate the result without a check.
        if (isOneKeyPlayback)
            return new BottomBarItemType[]{};

        if (isACall)
            return BottomBarItemType.generateDoorBellItems(isCallAnswered, isLockEnable);

        return isOwner ? BottomBarItemType.generateOwnerItems(isLightEnable, isLockEnable)
                : BottomBarItemType.generateSharedItems(isLightEnable, isLockEnable);
    }

    /**
     * HISTORY always comes first, and LIGHT precedes LOCK when both are shown; lightEnable=false
     * with lockEnable=true fails the first two tests and gives {HISTORY, LOCK}.
     */
    public static BottomBarItemType[] generateOwnerItems(boolean lightEnable, boolean lockEnable) {
        if (lockEnable && lightEnable) {
            return new BottomBarItemType[]{HISTORY, LIGHT, LOCK};

        } else if (!lightEnable && !lockEnable) {
            return new BottomBarItemType[]{HISTORY};

        } else if ((lockEnable)) {
            return new BottomBarItemType[]{HISTORY, LOCK};

        } else {
            return new BottomBarItemType[]{HISTORY, LIGHT};
        }
    }

    /**
     * Yields the same four outcomes as generateOwnerItems for the same flags.
     */
    public static BottomBarItemType[] generateSharedItems(boolean lightEnable, boolean lockEnable) {
        if (lockEnable && lightEnable) {
            return new BottomBarItemType[]{HISTORY, LIGHT, LOCK};

        } else if (!lightEnable && !lockEnable) {
            return new BottomBarItemType[]{HISTORY};

        } else if ((lockEnable)) {
            return new BottomBarItemType[]{HISTORY, LOCK};

        } else {
            return new BottomBarItemType[]{HISTORY, LIGHT};
        }
    }

    /**
     * Before the call is answered, LOCK is left out even if lockEnable is true; after it is
     * answered, CALL_ANSWER is dropped and LOCK, when enabled, goes first.
     */
    public static BottomBarItemType[] generateDoorBellItems(boolean isCallAnswered, boolean lockEnable) {
        if (!isCallAnswered) {
            return new BottomBarItemType[]{CALL_HANGUP, CALL_ANSWER, CALL_VOICE};
        } else {
            if (lockEnable) {
                return new BottomBarItemType[]{LOCK, CALL_HANGUP, CALL_VOICE};
            } else {
                return new BottomBarItemType[]{CALL_HANGUP, CALL_VOICE};
            }
        }
    }
}
