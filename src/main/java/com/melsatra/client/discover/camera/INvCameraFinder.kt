/*
 * Controls a timed camera search with an optional filter list, a timed config listen, and
 * stopping.
 */
package com.melsatra.client.discover.camera

interface INvCameraFinder {
    fun startSearch(timeoutInSeconds: Int, cidsFilter: List<String>?)
    fun stop()
    fun startListenOnConfig(timeoutInSeconds: Int)
}
