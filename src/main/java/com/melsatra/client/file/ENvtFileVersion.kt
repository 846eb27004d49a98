/*
 * Maps integer codes to file versions V1 and V2, and parse falls back to V1 for any unknown code,
 * such as 7.
 */
package com.melsatra.client.file

enum class ENvtFileVersion(private val code: Int) {
    V1(1), V2(2);

    fun getCode(): Int {
        return code
    }

    companion object {
        fun parse(code: Int): ENvtFileVersion {
            for (value in ENvtFileVersion.values()) {
                if (value.code == code) {
                    return value
                }
            }
            return V1
        }
    }
}
