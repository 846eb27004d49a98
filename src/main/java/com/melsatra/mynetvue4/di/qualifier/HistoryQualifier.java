/*
 * Runtime-retained javax.inject qualifier; bindings of the same type marked with it stay distinct.
 */
package com.melsatra.mynetvue4.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HistoryQualifier {
}
