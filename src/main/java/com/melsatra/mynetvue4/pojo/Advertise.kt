/*
 * Holds one advertisement record and fills it from a JSON string. setData reads the snake_case
 * keys publish_time, expire_time and update_time, copies each field that is present, then takes
 * the language from the picture path. toString prints the fields under the camelCase constants of
 * the companion object, so its labels differ from the keys it parses.
 */
package com.melsatra.mynetvue4.pojo

import com.alibaba.fastjson.annotation.JSONField
import com.melsatra.client.packet.JSONUtils
import org.json.JSONException
import org.json.JSONObject

class Advertise {
    @JvmField
    @JSONField(alternateNames = ["id"])
    var id: String? = null
    @JSONField(alternateNames = ["pic"])
    var pic: String? = null
    var imagePath: String? = null
    @JSONField(alternateNames = ["link"])
    var link: String? = null
    @JSONField(alternateNames = ["publish_time"])
    var publishTime: Long = 0
    @JSONField(alternateNames = ["expire_time"])
    var expireTime: Long = 0
    @JSONField(alternateNames = ["repeat"])
    var repeat: Int = 0
    @JSONField(alternateNames = ["update_time"])
    var updateTime: Long = 0
    var language: String? = null

    /**
     * A null string leaves every field unchanged. Fields that are absent, or that
     * JSONUtils.isValid rejects, keep their previous values, so a second call only overwrites what
     * the new JSON supplies.
     */
    fun setData(jsonStr: String?) {
        if (jsonStr == null) return
        try {
            val o = JSONObject(jsonStr)
            if (JSONUtils.isValid(o, ID)) this.id = o.getString(ID)
            if (JSONUtils.isValid(o, "pic")) this.pic = o.getString("pic")
            if (JSONUtils.isValid(o, LINK)) this.link = o.getString(LINK)
            if (JSONUtils.isValid(o, "publish_time")) this.publishTime = o.getLong("publish_time")
            if (JSONUtils.isValid(o, "expire_time")) this.expireTime = o.getLong("expire_time")
            if (JSONUtils.isValid(o, REPEAT)) this.repeat = o.getInt(REPEAT)
            if (JSONUtils.isValid(o, "update_time")) this.updateTime = o.getLong("update_time")
            // the language is the second segment of the picture path
            if (pic != null) {
                // Example: pic "ads/en/banner.png" splits into ["ads", "en", "banner.png"], which
                // gives language "en". "en/banner.png" has only two segments and sets no language.
                val splits = pic!!.split("/".toRegex())
                if (splits.size > 2) this.language = splits[1]
            }

        } catch (e: JSONException) {
            // A malformed string or a value of the wrong type stops parsing here, and the fields
            // assigned before the failing line stay in place.
            e.printStackTrace()
        }

    }

    override fun toString(): String {
        return (ID + ":" + id +
                ",pic:" + pic +
                "," + LINK + ":" + link +
                "," + PUBLISH_TIME + ":" + publishTime +
                "," + EXPIRE_TIME + ":" + expireTime +
                "," + REPEAT + ":" + repeat +
                "," + UPDATE_TIME + ":" + updateTime +
                "," + LANGUAGE + ":" + language)
    }

    companion object {
        const val ID = "id"
        const val LINK = "link"
        const val PUBLISH_TIME = "publishTime"
        const val EXPIRE_TIME = "expireTime"
        const val REPEAT = "repeat"
        const val UPDATE_TIME = "updateTime"
        const val LANGUAGE = "language"
    }
}
