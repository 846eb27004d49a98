/*
 * Holds a media job's input paths, output path and success flag, and gives the output's last path
 * segment on its own.
 */
package com.melsatra.client.player

import java.io.File

data class MediaRecordResult(val inputs: List<String>,
                             val output: String,
                             val success: Boolean) {
    fun getOutputFileName(): String {
        return File(output).name
    }
}
