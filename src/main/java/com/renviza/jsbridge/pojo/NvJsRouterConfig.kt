/*
 * Holds three immutable strings; toString renders them as "mth: …, url: …, options: …" in that
 * order.
 */
package com.renviza.jsbridge.pojo

class NvJsRouterConfig(
    val method: String,
    val routerURL: String,
    val options: String
) {
    override fun toString(): String {
        return String.format("mth: %s, url: %s, options: %s", method, routerURL, options)
    }
}
