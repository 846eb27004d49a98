// Stand-in for the Zendesk SDK's com.zendesk.util.StringUtils (no registry serves the SDK).
package com.zendesk.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True when the string is not null and has at least one character. */
    public static boolean hasLength(String s) {
        return s != null && s.length() > 0;
    }

    /** True when every string given has length (and at least one is given). */
    public static boolean hasLengthMany(String... strings) {
        if (strings == null || strings.length == 0) {
            return false;
        }
        for (String s : strings) {
            if (!hasLength(s)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(String s) {
        return !hasLength(s);
    }
}
