/*
 * Null-ordering and case-insensitive comparisons, plus a key-based filter that keeps one item per
 * key. compareNotNull and isSorted let a comparator chain its checks and stop at the first result
 * that decides the order.
 */
package com.melsatra.client.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comparison helpers for comparators. compareNotNull orders nulls after values and answers
 * NOT_NULL (2) when both sides are present, which tells the caller to compare further.
 */
public class CompareUtils {
    public static final int NOT_NULL = 2;

    private CompareUtils() {}

    /**
     * Picks one item for each key of a list with repeated keys.
     */
    public interface DuplicatedItemChecker<T, K> {
        K getKeyForItem(T item);

        /**
         * Chooses between the item just met and the one kept so far for the same key.
         */
        T keepItem(K key, T item, T cachedValue);
    }

    public static int compareNotNull(Object o1, Object o2) {
        // Two nulls are equal; a single null sorts after the value (1 when o1 is null, -1 when o2
        // is null).
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        // No null check ever produces 2, so this answer stays apart from the -1, 0 and 1 results.
        return NOT_NULL;
    }

    /**
     * A result decides the order when it is neither "equal" nor NOT_NULL.
     */
    public static boolean isSorted(int comparison) {
        return comparison != 0 && comparison != NOT_NULL;
    }

    public static int compareLong(long l1, long l2) {
        return Long.compare(l1, l2);
    }

    public static int compareToIgnoreCase(String s1, String s2) {
        int comparison = compareNotNull(s1, s2);
        if (comparison != NOT_NULL) {
            return comparison;
        }
        // signum keeps the result within -1..1 so it never equals NOT_NULL. For example, "c"
        // against "A" gives 2 from compareToIgnoreCase, which would read as NOT_NULL; signum turns
        // it into 1.
        return Integer.signum(s1.compareToIgnoreCase(s2));
    }

    /**
     * Keeps one item per key, in the order the keys first appear.
     */
    public static <T, K> List<T> getNonDuplicatedResults(List<T> items, DuplicatedItemChecker<T, K> checker) {
        final Map<K, T> kept = new LinkedHashMap<>();
        if (items != null) {
            for (T item : items) {
                K key = checker.getKeyForItem(item);
                T cached = kept.get(key);
                // A key's first item is kept as it is; each later item goes to keepItem along with
                // the kept one, and keepItem's answer replaces it. The LinkedHashMap keeps the key
                // at the position of its first appearance even when its item is replaced.
                kept.put(key, cached == null ? item : checker.keepItem(key, item, cached));
            }
        }
        return new ArrayList<>(kept.values());
    }
}
