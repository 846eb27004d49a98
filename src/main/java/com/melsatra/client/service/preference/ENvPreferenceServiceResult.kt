/*
 * The outcome of a preference operation: failed, timed out or succeeded.
 */
package com.melsatra.client.service.preference

enum class ENvPreferenceServiceResult {
    FAILED, TIMEOUT, SUCCESS
}
