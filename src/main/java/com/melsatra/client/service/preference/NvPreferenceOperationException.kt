/*
 * Preference failure that always carries NVAPIException's SERVER_REJECT_ERROR code.
 */
package com.melsatra.client.service.preference

import com.melsatra.client.service.rest.NVAPIException

class NvPreferenceOperationException(message: String) : NVAPIException(NVAPIException.SERVER_REJECT_ERROR, message)
