package com.melsatra.client.utils;

@FunctionalInterface
public interface ValueValidator<V> {
    /**
     * 是否有效，例如参数合法性检测
     * @param value value to check
     * @return true for validated or other
     */
    boolean isValidated(V value);
}
