/*
 * Phases reported to CountDownTask callbacks: begun, ticking, reached zero, or stopped by a timer
 * error.
 */
package com.melsatra.client.ui.device.add.business

enum class CountDownState {
    STARTED, RUNNING, COMPLETED, INTERRUPTED
}
