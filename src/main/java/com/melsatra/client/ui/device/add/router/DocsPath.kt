/*
 * Maps each cloud-service page to a path such as "cloud_service:7x24", which is also its JSON
 * form. The path is split at the colon to build an asset URL for the cloud-service web page.
 * forCloudService picks the plain or trial variant for a service group, and toService maps a
 * variant back to its group.
 */
package com.melsatra.client.ui.device.add.router

import android.text.TextUtils

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus

import kotlin.jvm.JvmStatic

enum class DocsPath(private val shortPath:String) {
    FULL_RECORD("7x24"),
    FULL_RECORD_TRIAL("7x24&trial=true"),
    RING_RECORD("ring-record"),
    RING_RECORD_TRIAL("ring-record&trial=true"),
    MOTION_VIDEO("motion-video"),
    MOTION_VIDEO_TRIAL("motion-video&trial=true"),
    AI_MOTION_VIDEO("ai-motion-video"),
    AI_MOTION_VIDEO_TRIAL("ai-motion-video&trial=true");

    /**
     * Every path starts with "cloud_service" and the separator, so it always contains a colon.
     */
    @get:JsonValue
    val path: String get() = "cloud_service${SEPARATOR}${shortPath}"

    /**
     * The path always contains the separator, so this is always "cloud_service".
     */
    private val dirName:String get() { return if(!path.contains(SEPARATOR)){return ""}else{return path.split(Regex(SEPARATOR))[0]}}

    /**
     * Takes the text after the colon. For example, RING_RECORD_TRIAL gives
     * "ring-record&trial=true".
     */
    private val queryPath:String get() { return if(!path.contains(SEPARATOR) || path.indexOf(SEPARATOR) == path.length){return path}else{path.split(Regex(SEPARATOR))[1]}}

    /**
     * For example, FULL_RECORD passes "ui/cloud_service/index.html#" and
     * "CloudService?service=7x24" to getAssetUrl.
     */
    val url:String? get() { var dirName = dirName
        var queryPath = queryPath
        if("cloud_service" == dirName){
            dirName = "ui/${dirName}/index.html#"
            queryPath = "CloudService?service=${queryPath}"
        }
        return RxUtils.getAssetUrl(dirName, queryPath)
    }

    fun toService():ECloudServiceGroup?{
        if(path.isEmpty()){return null}
        return when(this){
            FULL_RECORD, FULL_RECORD_TRIAL -> ECloudServiceGroup.FULL_RECORDING
            RING_RECORD, RING_RECORD_TRIAL -> ECloudServiceGroup.RING_RECORDING
            MOTION_VIDEO, MOTION_VIDEO_TRIAL -> ECloudServiceGroup.MOTION_RECORDING
            AI_MOTION_VIDEO, AI_MOTION_VIDEO_TRIAL -> ECloudServiceGroup.ADVANCED_MOTION_RECORDING
        }
    }

    companion object {
        const val SEPARATOR = ":"

        @JsonCreator
         fun parse(path:String):DocsPath?{
            if(TextUtils.isEmpty(path)){return null}
            for(each in values()){
                if(each.path == path){return each}
            }
            return null
        }

        /**
         * Returns an empty string, not null, when the name is null, unknown, or has no URL.
         */
        fun parseUrl(name:String?):String{
            if(name == null){return ""}
            val temp = parse(name)
            return temp?.url ?: ""
        }

        @JvmStatic
        fun forCloudService(type:ECloudServiceGroup?, status: ECloudServiceStatus, owned:Boolean):String?{
            type?.let {
                // The trial variant is chosen only when the service is owned and its status is
                // BEFORE_TRIAL.
                val isTrail = owned && status == ECloudServiceStatus.BEFORE_TRIAL
                return when(it){
                    ECloudServiceGroup.FULL_RECORDING -> {
                        (if(isTrail) FULL_RECORD_TRIAL else FULL_RECORD).path
                    }
                    ECloudServiceGroup.RING_RECORDING -> {
                        (if(isTrail) RING_RECORD_TRIAL else RING_RECORD).path
                    }
                    ECloudServiceGroup.MOTION_RECORDING -> {
                        (if(isTrail) MOTION_VIDEO_TRIAL else MOTION_VIDEO).path
                    }
                    ECloudServiceGroup.ADVANCED_MOTION_RECORDING -> {
                        (if(isTrail) AI_MOTION_VIDEO_TRIAL else AI_MOTION_VIDEO).path
                    }
                    else -> null
                }
            }
            // Reached only when the type is null.
            return null
        }
    }

}
