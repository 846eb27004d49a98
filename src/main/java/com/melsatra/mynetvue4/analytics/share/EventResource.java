/*
 * Source-retained annotation whose string constants name the media kind attached to a sharing
 * event.
 */
package com.melsatra.mynetvue4.analytics.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventResource {
    String VIDEO = "video";
    String PICTURE = "picture";
}
