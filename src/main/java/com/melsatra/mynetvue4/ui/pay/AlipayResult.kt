package com.melsatra.mynetvue4.ui.pay

/**
 * The answer of the Alipay SDK's payV2, a map of named values; the status code decides what
 * PayTask does next, and the server is asked afterwards whether the order is paid.
 */
class AlipayResult(rawResult: Map<String, String>?) {
    /**
     * A null map, or a missing key, leaves the value null.
     */
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
}
