/*
 * Handles a click by calling a named public method through reflection. On first use it searches
 * the clicked view's class, then the class of the context obtained from the view, each time trying
 * a no-argument method before one taking a View. The found Method and whether it takes the view
 * are kept in fields and reused for every later click. Lookup or invocation failure surfaces as
 * IllegalStateException.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.view.View;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClickMethodDelegate extends ClickDelegate {
    private static final Logger LOG = LoggerFactory.getLogger(ClickMethodDelegate.class.getSimpleName());

    private Method     method;
    /**
     * Written by guessMethod as a side effect of a successful lookup, and read only after the
     * lookup finishes.
     */
    private boolean    hasArgument = false;
    private final String methodName;

    public ClickMethodDelegate(String methodName) {
        this.methodName  = methodName;
    }

    @Override
    protected String getExtraLog() {
        return String.format("mth:%s", this.methodName);
    }

    @Override
    protected void performClick(View v) {
        Context t = ContextUtils.getContextCompat(v);

        // find necessary method
        if(this.method == null) {
            this.method = guessMethod(v.getClass(), this.methodName);
            if(this.method == null) {
                this.method = guessMethod(t.getClass(), this.methodName);
            }

            // Verify that the method has not been missed
            if(this.method == null) {
                throw new IllegalStateException("NoSuchMethodException");
            }
        }

        // try to invoke
        try {
            // A method found on the view's class runs on the view. One found only on the context's
            // class runs on the context.
            Object target = this.method.getDeclaringClass().isInstance(v) ? v : t;
            if(hasArgument) {
                // The method is invoked on the view when it was found on the view class, otherwise
                // on the context.
                this.method.invoke(target, v);
            } else {
                this.method.invoke(target);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The full stack trace is logged here because only the message survives in the
            // rethrown exception.
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * getMethod sees only public methods, including inherited ones. Returns null when neither the
     * no-argument nor the View-argument form exists, leaving hasArgument unchanged.
     */
    private Method guessMethod(Class<?> clz, String methodName){
        Method method = null;
        try {
            method = clz.getMethod(methodName);
            this.hasArgument = false;
        } catch (Exception e) {
            try {
                method = clz.getMethod(methodName, View.class);
                this.hasArgument = true;
            } catch (Exception e1) {

            }
        }
        return method;
    }
}
