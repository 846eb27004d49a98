package com.melsatra.client.utils;

import com.fasterxml.jackson.core.JsonProcessingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON for the classes annotated for Jackson (JsonProperty, JsonIgnore), through the mapper of
 * NVObjectMapperFactory.
 */
public class JSONCompatUtils {
    private static final Logger LOG = LoggerFactory.getLogger(JSONCompatUtils.class.getSimpleName());

    private JSONCompatUtils() {}

    /**
     * Null when the object can't be written, so it is safe inside toString().
     */
    public static String toJSONString(Object object) {
        try {
            return NVObjectMapperFactory.getObjectMapper().writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Only the class name is logged. Logging the object would call its toString, which may
            // itself use this method.
            LOG.warn("toJSONString({}): {}", object == null ? null : object.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }

    /**
     * Malformed text throws IllegalArgumentException.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        try {
            return NVObjectMapperFactory.getObjectMapper().readValue(json, clazz);
        } catch (JsonProcessingException e) {
            // Wrapped unchecked so callers need no throws clause; the cause keeps Jackson's
            // message.
            throw new IllegalArgumentException(e);
        }
    }
}
