/*
 * Turns the current call stack or a throwable into text. checkCaller reports one frame as
 * "Class.method.line", trace logs every frame of a fresh throwable at error level, and
 * getStackTraceAsString prints the innermost cause of a chain into a string.
 */
package com.melsatra.client.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Throwables {
    public static final Logger LOG = LoggerFactory.getLogger(Throwables.class.getSimpleName());

    public static String checkCaller() {
        // Level 2 skips both checkCaller frames: called from Foo.bar, index 0 is checkCaller(int),
        // 1 is checkCaller(), and 2 is Foo.bar.
        return checkCaller(2);
    }

    public static String checkCaller(int level) {
        final StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        // index 0 is this method; the index is clamped to the stack bounds
        int index = Math.max(0, Math.min(level, stackTraceElements.length - 1));
        final StackTraceElement e = stackTraceElements[index];
        return format(e);
    }

    public static String format(StackTraceElement e) {
        final String fullName = e.getClassName();
        // Keeps the text after the last dot; a class name with no dot gives -1 + 1 = 0 and is kept
        // whole, so "com.a.Foo" becomes "Foo".
        final String shortName = fullName.substring(fullName.lastIndexOf(".") + 1);
        return String.format(Locale.ENGLISH, "%s.%s.%d", shortName, e.getMethodName(), e.getLineNumber());
    }

    public static void trace() {
        Throwable t = new Throwable();
        while (t.getCause() != null) {
            t = t.getCause();
        }
        final StackTraceElement[] stackTraceElements = t.getStackTrace();
        for (final StackTraceElement element : stackTraceElements) {
            LOG.error("{}, {}, {}", element.getClassName(), element.getMethodName(), element.getLineNumber());
        }
    }

    public static String getStackTraceAsString() {
        return getStackTraceAsString(new Throwable());
    }

    public static String getStackTraceAsString(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        // Only the deepest cause is printed: for a wrapper around an IOException, the output is
        // the IOException's trace alone.
        while (throwable.getCause() != null) {
            throwable = throwable.getCause();
        }

        final StringWriter stackStringWriter = new StringWriter();
        final PrintWriter pw = new PrintWriter(stackStringWriter);
        throwable.printStackTrace(pw);
        return stackStringWriter.toString();
    }
}
