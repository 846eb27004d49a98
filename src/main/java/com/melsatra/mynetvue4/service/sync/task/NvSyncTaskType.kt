/*
 * Integer identifiers that each sync task passes to its base class to mark its kind. All fifteen
 * values are distinct, but their numeric order does not follow declaration order, so compare them
 * by equality.
 */
package com.melsatra.mynetvue4.service.sync.task

interface NvSyncTaskType {
    /**
     * SOURCE retention means the compiler drops this annotation, so it serves only source-level
     * checks.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SyncTaskType

    companion object {
        const val SYNC_TASK_UNKNOWN: Int = -1
        const val SYNC_TASK_ALL: Int = 0

        const val SYNC_TASK_CONFIGURATIONS: Int = 10000
        const val SYNC_TASK_AWS_CREDENTIALS: Int = 11100
        const val SYNC_TASK_AWS_FILES: Int = 11110
        const val SYNC_TASK_PUSH_BINDING: Int = 11200
        const val SYNC_TASK_VOICE_MESSAGES: Int = 13000
        const val SYNC_TASK_CLIENT_UPGRADE: Int = 12000
        const val SYNC_TASK_ACTIVITIES: Int = 16000
        const val SYNC_TASK_UPLOAD_LOG: Int = 11300
        const val SYNC_TASK_DEVICES: Int = 11000
        const val SYNC_TASK_ADVERTISEMENTS: Int = 14000
        const val SYNC_TASK_INJECT_JS: Int = 15200
        const val SYNC_TASK_PROMOTIONS: Int = 15100
        const val SYNC_TASK_PROMOTIONS_CHAIN: Int = 15000
    }
}
