/*
 * Combines the collected per-source results into a single merged value.
 */
package com.melsatra.client.utils.merge;

import java.util.List;

public interface INvMergeTarget<T> {
    T doMergeData(List<T> data);
}
