/*
 * Contract for one sync step. It takes a possibly null data set and reports success as a Boolean.
 */
package com.melsatra.mynetvue4.service.sync.task

import com.melsatra.mynetvue4.service.sync.NvDataSet

interface NvDataSyncTask {
    fun synchronize(dataSet: NvDataSet?): Boolean
}
