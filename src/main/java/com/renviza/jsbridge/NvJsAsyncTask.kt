/*
 * Contract for a bridge task that runs and reports progress as JSON.
 */
package com.renviza.jsbridge

/**
 * 说明：定义jsbridge异步任务，分别有真正执行任务，和更新任务进度
 */

interface NvJsAsyncTask {

    fun execute(jsonParams: String?)

    fun updateProgress(jsonProgress: String?)


}
