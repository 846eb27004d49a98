/*
 * Plan kinds, each paired with the string code it carries.
 */
package com.melsatra.mynetvue4.ui.web

enum class PlanType(val code: String) {
    CONTINUOUS_RECORDING("full_record"),
    EVENT_VIDEO_RECORDING("event_record"),
    HUMAN_DETECTION_AWS("human_detection_aws")
}
