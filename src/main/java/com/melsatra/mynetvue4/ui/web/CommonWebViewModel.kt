/*
 * Holds bindable web page state: offline and input flags, load progress, progress visibility and
 * whether the page can be closed. updateProgress, showProgress and hideProgress keep progress and
 * its visibility consistent, while finishLoading marks the first URL as loaded.
 */
package com.melsatra.mynetvue4.ui.web

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import org.slf4j.LoggerFactory

class CommonWebViewModel(tag: String, baseTitle: String, baseUrl: String, @JvmField val displayLoadingForTheFirstURL: Boolean = false) {
    @JvmField val isNetDisconnected = ObservableBoolean(false)
    @JvmField val hasInput = ObservableBoolean(false)
    @JvmField var hasLoadingDialog = false
    @JvmField val baseTitle = baseTitle
    @JvmField val baseUrl = baseUrl
    /**
     * An empty tag falls back to the base title; for example tag "" with baseTitle "Help" gives
     * "Help".
     */
    val tag = if(tag == "") baseTitle else tag
    @JvmField var progress = ObservableInt(0)
    var showProgress = ObservableBoolean(true)
    @JvmField var pageClosable = ObservableBoolean(false)

    /**
     * Volatile so a load finished on one thread is seen by readers on another.
     */
    @Volatile
    private var isFirstURLLoaded = false

    init {
        LOG.debug("tag:${tag}, title:${baseTitle}, displayFirstURLLoading:${displayLoadingForTheFirstURL}, url:${baseUrl}")
    }

    /**
     * True from the start when the constructor flag is set, otherwise only after finishLoading.
     */
    val shouldDisplayLoading get() = displayLoadingForTheFirstURL || isFirstURLLoaded

    fun finishLoading(){
        if(!isFirstURLLoaded) {
            isFirstURLLoaded = true
        }
    }

    fun updateProgress(newProgress: Int) {
        progress.set(newProgress)
        // Only exactly 100 hides the bar; 99 keeps it shown, and so does 120.
        showProgress.set(newProgress != 100)
    }

    @JvmOverloads
    fun showProgress(resetProgress: Boolean = false) {
        if(resetProgress) {
            progress.set(0)
        }
        showProgress.set(true)
    }

    @JvmOverloads
    fun hideProgress(completeProgress: Boolean = false) {
        if(completeProgress) {
            progress.set(100)
        }
        showProgress.set(false)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CommonWebViewModel::class.java.simpleName)
    }
}
