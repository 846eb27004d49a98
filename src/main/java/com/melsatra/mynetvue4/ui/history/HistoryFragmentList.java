/*
 * Holds the history fragments by tab position: first the all-events fragment, then motion and ring
 * together, matching the INDEX constants.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.mynetvue4.ui.history.exception.IllegalHistoryFragmentTypeException;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragmentList {
    public static final int INDEX_ALL = 0;
    public static final int INDEX_MOTION = 1;
    public static final int INDEX_RING = 2;

    private List<HistoryFragment> data = new ArrayList<>();

    /**
     * Accepted only on an empty list, so the all fragment always sits at INDEX_ALL.
     */
    public void addAll(HistoryFragment fragment) throws IllegalHistoryFragmentTypeException {
        if(data.size() != 0)
            throw new IllegalHistoryFragmentTypeException("already has all fragment");

        data.add(fragment);
    }

    /**
     * Accepted only right after addAll, which puts motion at 1 and ring at 2.
     */
    public void addMotionAndRing(HistoryFragment motion, HistoryFragment ring) throws IllegalHistoryFragmentTypeException {
        if(data.size() != 1)
            throw new IllegalHistoryFragmentTypeException("already has motion or ring fragment");

        data.add(motion);
        data.add(ring);
    }

    public int size() {
        return data.size();
    }

    public HistoryFragment get(int index) {
        // Out-of-range indexes return null instead of throwing.
        try {
            return data.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public void clear() {
        data.clear();
    }
}
