/*
 * Copies field values between two unrelated objects by matching their Jackson @JsonProperty names,
 * and turns a possibly null list into a read-only one. copyJson first maps each annotated
 * destination field by its property name, then walks the source fields and writes each matching
 * value through reflection. A field with no annotation, or with an empty annotation value, is
 * skipped on either side.
 */
package com.melsatra.mynetvue4.service.sync;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Throwables;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataBase {
    private static final Logger LOGGER = LoggerFactory.getLogger(NvDataBase.class.getSimpleName());

    /**
     * Never returns null: a null list becomes an empty immutable list, otherwise a read-only view
     * of src is returned, so later changes to src show through.
     */
    public static <E> List<E> getNonNullList(final List<E> src) {
        if(src == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(src);
    }

    public static <S, T> T copyJson(final S src, final T dst) {
        if(src == null || dst == null) {
            return dst;
        }

        Field[] sourceFields = src.getClass().getDeclaredFields();
        Field[] destFields = dst.getClass().getDeclaredFields();
        if(sourceFields == null || destFields == null) {
            return dst;
        }

        Map<String, Field> destMap = new HashMap<>();
        for(Field field : destFields) {
            JsonProperty jsonProperty = field.getAnnotation(JsonProperty.class);
            if(jsonProperty == null || TextUtils.isEmpty(jsonProperty.value())) {
                continue;
            }
            // If two destination fields share a property name, the one visited later wins.
            destMap.put(jsonProperty.value(), field);
        }

        for(Field sField : sourceFields) {
            sField.setAccessible(true);
            JsonProperty jsonProperty = sField.getAnnotation(JsonProperty.class);
            if(jsonProperty == null || TextUtils.isEmpty(jsonProperty.value())) {
                continue;
            }
            Field dField = destMap.get(jsonProperty.value());
            if(dField == null) {
                // A source property with no destination counterpart is logged and left out.
                LOGGER.warn("ignore: {}", jsonProperty.value());
                continue;
            }
            try {
                dField.setAccessible(true);
                Object fieldValueObject = sField.get(src);
                // If the value does not fit the destination field's type, set throws; the error is
                // logged and copying goes on with the next field.
                dField.set(dst, fieldValueObject);
            } catch (Exception e) {
                LOGGER.error("{}, err: {}", jsonProperty.value(), Throwables.getStackTraceAsString(e));
            }
        }
        return dst;
    }
}
