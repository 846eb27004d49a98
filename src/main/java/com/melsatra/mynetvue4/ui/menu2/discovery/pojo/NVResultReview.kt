/*
 * Plain mutable holder of intercept and reject URL lists, a keyword and a redirect; both lists
 * start empty.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery.pojo

class NVResultReview {
    var interceptUrls: MutableList<String> = ArrayList()
    var rejectUrls: MutableList<String> = ArrayList()
    var interceptKeyword: String? = null
    var redirect: String? = null
}
