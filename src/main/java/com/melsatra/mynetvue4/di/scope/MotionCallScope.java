/*
 * Runtime-retained javax.inject scope: scoped bindings are created once per component carrying
 * this annotation.
 */
package com.melsatra.mynetvue4.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MotionCallScope {
}
