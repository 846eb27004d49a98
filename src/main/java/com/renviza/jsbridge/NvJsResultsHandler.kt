/*
 * Callback contract that receives a JavaScript result as a JSON string, which may be null.
 */
package com.renviza.jsbridge

interface NvJsResultsHandler {
    fun handleJsResults(jsonStringValue: String?)
}
