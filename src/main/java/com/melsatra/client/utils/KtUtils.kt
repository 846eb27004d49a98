package com.melsatra.client.utils

object KtUtils {

    /**
     * Runs using on a non-null target, otherwise calls onFailed if it was given.
     */
    fun <T : Any?> use(target: T?, using: (T) -> Unit, onFailed: (() -> Unit)? = null) {
        if(target == null) {
            onFailed?.invoke()
        } else {
            using(target)
        }
    }
}
