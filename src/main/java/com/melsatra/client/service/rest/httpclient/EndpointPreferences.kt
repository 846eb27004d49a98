package com.melsatra.client.service.rest.httpclient

object EndpointPreferences {
    /**
     * Defaults to true, so the getters return the current URLs until useOfficialUrls(false) is
     * called.
     */
    private var useOfficialUrls: Boolean = true

    private val api2 = EndpointPreference("https://api2.cloud.example")
    private val capi2 = EndpointPreference("https://capi2.cloud.example")
    private val capiv3 = EndpointPreference("https://capi2.cloud.example")
    private val local = EndpointPreference("https://localweb.cloud.example", testUrl = "https://test-localweb.cloud.example")
    private val central = EndpointPreference("https://centralweb.cloud.example", testUrl = "https://test-centralweb.cloud.example")

    @JvmStatic
    val localUrl: String get() = local.getUrl(useOfficialUrls)
    @JvmStatic
    val centralUrl: String get() = central.getUrl(useOfficialUrls)
    @JvmStatic
    val api2Url: String get() = api2.getUrl(useOfficialUrls)
    @JvmStatic
    val cApi2Url: String get() = capi2.getUrl(useOfficialUrls)
    @JvmStatic
    val cApiV3Url: String get() = capiv3.getUrl(useOfficialUrls)
    /**
     * These getters ignore the flag: each returns the test URL if one is set, else the current
     * URL.
     */
    val localTestUrl: String get() = (local.testUrl?: local.url)
    val centralTestUrl: String get() = (central.testUrl?: central.url)
    val api2TestUrl: String get() = (api2.testUrl?: api2.url)
    val cApi2TestUrl: String get() = (capi2.testUrl?: capi2.url)
    val cApiV3TestUrl: String get() = (capiv3.testUrl?: capiv3.url)

    fun useOfficialUrls(sure: Boolean) { useOfficialUrls = sure }
    fun selectCentralTestUrl(url: String?): String { return (central.selectTestUrl(url)) }
    fun selectLocalTestUrl(url: String?): String { return (local.selectTestUrl(url)) }
    fun selectApi2TestUrl(url: String?): String { return (api2.selectTestUrl(url)) }
    fun selectCApi2TestUrl(url: String?): String { return (capi2.selectTestUrl(url)) }
    fun selectCApiV3TestUrl(url: String?): String { return (capiv3.selectTestUrl(url)) }

    @JvmStatic
    fun localPathOf(endpoint: String?, path: String): String { return "${(endpoint ?: localUrl)}$path" }
    @JvmStatic
    fun centralPathOf(endpoint: String?, path: String): String { return "${(endpoint ?: centralUrl)}$path" }
    @JvmStatic
    fun api2PathOf(endpoint: String?, path: String): String { return "${(endpoint ?: api2Url)}$path" }
    @JvmStatic
    fun cApi2PathOf(endpoint: String?, path: String): String { return "${(endpoint ?: cApi2Url)}$path" }
    @JvmStatic
    fun cApiV3PathOf(endpoint: String?, path: String): String { return "${(endpoint ?: cApiV3Url)}$path" }

    fun setEndpoints(localURL: String?, centralURL: String?, api2URL: String?, cApi2URL: String?, cApiV3URL: String?) {
        mapEndpoint(localURL, centralURL, api2URL, cApi2URL, cApiV3URL) { (endpoint, url) ->
            endpoint.updateUrl(url)
        }
    }

    /**
     * Here the arguments list api2 first, unlike setEndpoints, but mapEndpoint still routes each
     * one to its own endpoint.
     */
    fun setTestEndpoints(api2URL: String?, cApi2URL: String?, localURL: String?, centralURL: String?, cApiV3URL: String?) {
        mapEndpoint(localURL, centralURL, api2URL, cApi2URL, cApiV3URL) { (endpoint, url) ->
            endpoint.updateTestUrl(url)
        }
    }

    private fun mapEndpoint(localURL: String?, centralURL: String?, api2URL: String?, cApi2URL: String?, cApiV3URL: String?, action: (Pair<EndpointPreference, String?>) -> Unit) {
        // Pairs each endpoint with its argument in a fixed order and runs action once per pair.
        listOf(local to localURL, central to centralURL, api2 to api2URL, capi2 to cApi2URL, capiv3 to cApiV3URL).forEach(action)
    }

    /**
     * url starts equal to defaultUrl, and defaultUrl is never reassigned afterwards.
     */
    internal data class EndpointPreference(
        val defaultUrl: String,
        var url: String = defaultUrl,
        var testUrl: String? = null
    ) {
        fun updateUrl(url: String?) { this.url = select(url, this.url) }
        /**
         * A null or non-http test URL leaves the test URL unchanged. If no test URL was set yet,
         * it becomes the current URL.
         */
        fun updateTestUrl(url: String?) { testUrl = select(url, (testUrl?: this.url)) }
        fun selectTestUrl(url: String?): String { return select(url, (testUrl?: this.url)) }
        // Keeps the fallback unless the given url is an http(s) address
        private fun select(url: String?, defaultUrl: String) = if (url != null) {
            if (!isValidUrl(url)) defaultUrl else url
        } else defaultUrl
        private fun isValidUrl(url: String?): Boolean {
            return url != null && (url.startsWith("http://") || url.startsWith("https://"))
        }
        /**
         * For example, with useOfficialUrls false and testUrl null, this still returns url.
         */
        fun getUrl(useOfficialUrls: Boolean): String {
            return if (useOfficialUrls) {
                url
            } else {
                testUrl ?: url
            }
        }
    }
}
