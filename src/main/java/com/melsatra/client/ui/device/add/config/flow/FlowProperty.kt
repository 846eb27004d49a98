/*
 * Runtime-retained annotation that gives a field, class or annotation its key name in flow config
 * data and a PropertyType, which defaults to TEXT, so reflection can read it.
 */
package com.melsatra.client.ui.device.add.config.flow

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FIELD, AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FlowProperty(val name: String,
                              val type: PropertyType = PropertyType.TEXT
)
