/*
 * Declares an annotation that carries one string value and can be placed on functions and property
 * accessors.
 */
package com.melsatra.client.ui.device.add.router

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class MagicMethod(val value: String)
