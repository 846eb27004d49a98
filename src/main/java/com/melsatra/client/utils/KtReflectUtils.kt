/*
 * Finds the fields a class declares itself whose type matches a given class, makes each accessible
 * and passes it to a handler.
 */
package com.melsatra.client.utils

import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType

object KtReflectUtils {

    fun listFields(target: Any, fieldType: Class<*>, handler: (Field) -> Unit) {
        listFields(target.javaClass, fieldType, handler)
    }

    fun listFields(objectType: Class<*>, fieldType: Class<*>, handler: (Field) -> Unit) {
        // Outside the parameterized case, fields match by exact type name, so fields typed by a
        // supertype or subtype are not passed.
        val targetContains: (Field) -> Boolean = if((fieldType as Any) is ParameterizedType) {
            { field: Field -> (field.genericType is ParameterizedType && field.genericType as ParameterizedType == (fieldType as Any) as ParameterizedType) }
        } else {
            { field: Field -> (field.type.name == (fieldType).name) }
        }
        // declaredFields leaves out inherited fields but includes private ones, which is why
        // isAccessible is set before the handler runs.
        for(field: Field in objectType.declaredFields) {
            if(targetContains(field)) {
                field.isAccessible = true
                handler(field)
            }
        }
    }
}
