/*
 * Mutable latitude/longitude pair exposed as plain Java fields, both defaulting to 0.0.
 */
package com.renviza.jsbridge.pojo

class NvJsGeoLocation {
    @JvmField
    var latitude: Double = 0.0
    @JvmField
    var longitude: Double = 0.0

}
