/*
 * Looks up serial numbers in a nested JSON map that is read once, from a stream or the
 * data/nullmac.db asset. isNullMac filters each serial, then splits it into keys that check walks
 * through the map level by level.
 */
package com.melsatra.client.utils

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.InputStream
import org.slf4j.LoggerFactory

class NullMacChecker(input:InputStream) {

    companion object {
        private val log = LoggerFactory.getLogger(NullMacChecker::class.java.simpleName)
    }

    constructor(ctx: Context):this(ctx.assets.open("data/nullmac.db"))

    private val db = ObjectMapper()
        .registerModule(JsonOrgModule())
        .registerModule(KotlinModule())
        .readValue(input, object : TypeReference<Map<String, Any>>(){})

    fun isNullMac(sn: String?): Boolean {
        var match = true

        if (sn != null) {
            if (sn.length == 16) {
                val num = sn.substring(4, 9)
                // Characters 4 to 8 must parse as an integer. A serial below 50162, or one not 16
                // characters long, keeps the default true without a lookup.
                if (num.toInt() >= 50162) {
                    // For ABCD1234567VWXYZ the keys are ABCD, 1234567, V, W, X, Y, Z, so the list
                    // at db[ABCD][1234567][V][W][X][Y] must contain Z.
                    match = check(db, listOf(sn.substring(0, 4), sn.substring(4, 11)) + sn.substring(11).map { it.toString() }.toList())
                }
            }

            log.debug("$sn: NullMac=$match")
        }

        return match
    }

    /**
     * Each recursion consumes one key, and any missing key yields false.
     */
    private fun check(map: Map<String, Any>, items: List<String>): Boolean {
        return if (items.size == 2) {
            @Suppress("UNCHECKED_CAST")
            if (map.containsKey(items[0])) (map[items[0]] as List<String>).contains(items[1]) else false
        } else {
            @Suppress("UNCHECKED_CAST")
            if (map.containsKey(items[0])) check(map[items[0]] as Map<String, Any>, items.subList(1, items.size)) else false
        }
    }
}
