/*
 * Preference fragment base that gives each subclass an SLF4J logger named after the concrete
 * class's simple name.
 */
package com.melsatra.mynetvue4.base;

import android.preference.PreferenceFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasePreferenceFragment extends PreferenceFragment {
    public final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());
}
