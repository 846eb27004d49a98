/*
 * Base for sync tasks that checks its input before doing any work. `synchronize` refuses a null
 * data set, or one without a context, by logging a warning and returning false. Otherwise it logs
 * the concrete class and task type, then returns the result of the subclass's `doSynchronize`.
 */
package com.melsatra.mynetvue4.service.sync.task

import com.melsatra.mynetvue4.service.sync.NvDataSet

import org.slf4j.LoggerFactory

abstract class BaseNvDataSyncTask(
        protected val taskType : Int
) : NvDataSyncTask, NvSyncTaskType {
    companion object {
        private val LOG = LoggerFactory.getLogger(BaseNvDataSyncTask::class.java.simpleName)
    }

    override fun synchronize(dataSet: NvDataSet?): Boolean {
        if (dataSet == null || dataSet.context == null) {
            LOG.warn("invalid: dataSet={}, taskType:{}", dataSet, taskType)
            return false
        }
        LOG.debug("{}: taskType:{}", javaClass.simpleName, taskType)
        return doSynchronize(dataSet)
    }

    /**
     * Called only by `synchronize`, and only after the context has been checked to be non-null.
     */
    abstract fun doSynchronize(dataSet: NvDataSet): Boolean
}
