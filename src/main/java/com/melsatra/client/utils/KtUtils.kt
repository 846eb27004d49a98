/*
 * Small Kotlin extensions for null handling, file checks on path strings, Boolean chaining and
 * class names.
 */
package com.melsatra.client.utils

import java.io.File
import kotlin.math.max

object KtUtils {

    /**
     * Runs using on a non-null receiver, and runs onFailed, if one is given, when the receiver is
     * null.
     */
    fun <T : Any?> T?.use(using: (T) -> Unit, onFailed: (() -> Unit)? = null) {
        if(this == null) {
            onFailed?.invoke()
        } else {
            using(this)
        }
    }
}

val Any.javaSimpleName: String get() = this::class.java.simpleName

inline fun <T> T.build(builder: T.() -> Unit): T = apply { builder() }

/**
 * An empty path gives false without touching the file system; the two checks below do the same.
 */
inline fun String.pathExists(): Boolean {
    if (isEmpty()) return false

    return File(this).exists()
}

inline fun String.fileExists(): Boolean {
    if (isEmpty()) return false

    val f = File(this)

    return f.exists() && f.isFile
}

inline fun String.dirExists(): Boolean {
    if (isEmpty()) return false

    val f = File(this)

    return f.exists() && f.isDirectory
}

/**
 * Returns the receiver unchanged so calls can be chained; action runs only when the receiver is
 * true.
 */
inline fun Boolean.alsoWhenTrue(action:(Boolean) -> Unit): Boolean {
    if (this) action(this)
    return this
}

inline fun Boolean.alsoWhenFalse(action:(Boolean) -> Unit): Boolean {
    if (!this) action(this)
    return this
}

inline fun String.removePackage(): String {
    // Keeps the last dot: "a.b.C" gives ".C"; with no dot, lastIndexOf is -1, which is clamped to
    // 0, so the whole string is returned.
    return substring(max(0, lastIndexOf(".")), length)
}

/**
 * null counts as false and gives 0.
 */
inline fun Boolean?.toInt(): Int {
    return if (this == true) 1 else 0
}

/**
 * The simple class name of obj, as the javaSimpleName property gives it; "null" for null.
 */
@JvmName("javaSimpleNameOf")
fun getJavaSimpleName(obj: Any?): String = obj?.javaSimpleName ?: "null"

/**
 * Both helpers compile to a static method that takes one Object, so separate JVM names keep their
 * signatures from clashing.
 */
@JvmName("javaSimpleNameOfReceiver")
fun Any.getJavaSimpleName(): String = javaSimpleName
