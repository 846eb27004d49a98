/*
 * Builds Advertise objects from the advertisements array of a JSON document and narrows a list to
 * the ads still shown for a given language.
 */
package com.melsatra.mynetvue4.pojo

import com.alibaba.fastjson.JSONObject
import kotlin.jvm.JvmStatic

object RemoteAdvertiseList {
    @JvmStatic
    fun makeList(jsonListString: String?): List<Advertise> {
        val list = ArrayList<Advertise>()
        // A missing advertisements key yields an empty list. Each element is turned back into text
        // so that Advertise.setData can parse it.
        val allData = JSONObject.parseObject(jsonListString)
        if (allData != null && allData.containsKey("advertisements")) {
            val advertisements = allData.getJSONArray("advertisements")
            val size = advertisements.size
            for (j in 0 until size) {
                val advertise = Advertise()
                val o = advertisements[j]
                advertise.setData(JSONObject.toJSONString(o))
                list.add(advertise)
            }
        }
        return list
    }

    fun List<Advertise>.filterAdvertise(language: String, currentTime: Long): List<Advertise> {
        val list: MutableList<Advertise> = ArrayList()
        for (a in this) {
            // A zero repeat excludes an ad. Expiry is strict, so an ad that expires exactly at
            // currentTime is dropped. publishTime is not checked.
            if (a.repeat != 0 && a.language == language && a.expireTime > currentTime) {
                list.add(a)
            }
        }
        return list
    }
}
