/*
 * Contract for running JavaScript text and exposing a bridge object under a given name.
 */
package com.renviza.jsbridge

interface NvJsEvaluator {
    fun evaluateJs(javaScript: String)

    fun addJsObject(bridge: NvJsBridge, bridgeName: String)
}
