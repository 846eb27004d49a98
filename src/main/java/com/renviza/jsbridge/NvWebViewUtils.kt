/*
 * Renders a throwable as text holding only the stack trace of the deepest cause in its chain.
 */
package com.renviza.jsbridge

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.jvm.JvmStatic

object NvWebViewUtils {
    @JvmStatic
    fun getStackTraceAsString(throwable: Throwable?): String {
        var cause: Throwable? = throwable
        // Stops at the first throwable whose cause is null; a null argument throws
        // NullPointerException here.
        while (null != cause!!.cause) {
            cause = cause.cause
        }
        val stringWriter = StringWriter()
        val writer = PrintWriter(stringWriter)
        cause.printStackTrace(writer)
        return stringWriter.toString()
    }

}
