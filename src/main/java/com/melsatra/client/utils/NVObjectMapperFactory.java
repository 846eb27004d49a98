package com.melsatra.client.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;
import java.util.Collection;

/**
 * The one Jackson mapper of the client: unknown properties are skipped, so newer server answers
 * still parse, Kotlin classes bind through their constructors, and org.json values (a message body
 * to a device) are written as the JSON they hold.
 */
public class NVObjectMapperFactory {
    /**
     * A single shared mapper. ObjectMapper is thread-safe once configured, so its settings must
     * not change after first use.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerModule(new KotlinModule.Builder().build())
            .registerModule(new JsonOrgModule());

    private NVObjectMapperFactory() {}

    public static ObjectMapper getObjectMapper() {
        return MAPPER;
    }

    /**
     * Reads a JSON array into a collection of the given class holding elements of elementClass.
     */
    public static <C extends Collection> C readValue(String json, Class<C> collectionClass, Class<?> elementClass) throws IOException {
        // For example, ArrayList.class with Integer.class reads "[1,2]" as a list of Integer.
        // Without the element type, Jackson has no class to bind each element to.
        final JavaType type = MAPPER.getTypeFactory().constructCollectionType(collectionClass, elementClass);
        return MAPPER.readValue(json, type);
    }
}
