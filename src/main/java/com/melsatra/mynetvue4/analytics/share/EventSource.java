/*
 * Source-retained annotation whose string constants are the values accepted as the trigger type of
 * a sharing event.
 */
package com.melsatra.mynetvue4.analytics.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventSource {
    String MOTION = "motion";
    String RING = "ring";
    String HUMAN = "human";
}
