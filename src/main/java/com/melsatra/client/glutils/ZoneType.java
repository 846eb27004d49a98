/*
 * Kinds of zone the renderer's draw and erase callbacks receive.
 */
package com.melsatra.client.glutils;

enum ZoneType {
    DYANMIC_EXPOSURE,
}
