/*
 * Thin wrappers over fastjson's static JSON calls. Each parse variant checks
 * StringUtils.isNullOrEmpty first. Text that passes the check, well-formed or not, goes to
 * fastjson unchanged, so fastjson's exceptions reach the caller.
 */
package com.melsatra.client.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * JSON through fastjson. An empty or null text parses to null.
 */
public class FastJSONUtils {
    private FastJSONUtils() {}

    public static String toJSONString(Object object) {
        // This method has no empty-input guard and passes any object, null included, straight to
        // fastjson.
        return JSON.toJSONString(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    /**
     * Use this form when the target is generic and cannot be named by a Class.
     */
    public static <T> T parseObject(String json, Type type) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }

    /**
     * The TypeReference keeps the element type at runtime, so the list holds T rather than generic
     * JSON objects.
     */
    public static <T> List<T> parseObjectList(String json, TypeReference<List<T>> type) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    public static Set<Integer> parseObjectSet(String json) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        // The anonymous subclass captures Set<Integer>, so each element comes back as an Integer.
        return JSON.parseObject(json, new TypeReference<Set<Integer>>() {});
    }
}
