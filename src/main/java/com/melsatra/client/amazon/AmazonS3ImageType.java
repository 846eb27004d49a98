/*
 * Enumerates three S3 image size categories, declared from smallest to largest.
 */
package com.melsatra.client.amazon;

public enum AmazonS3ImageType {
    SMALL, MIDDLE, LARGE;
}
