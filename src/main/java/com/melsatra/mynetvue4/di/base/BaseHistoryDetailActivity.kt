/*
 * Keeps the selected history item across recreation: it is read from the parser when instance
 * state becomes readable and written back to the state saver on save.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.ui.history.HistoryItem

abstract class BaseHistoryDetailActivity : BaseHistoryActivity() {

    @JvmField protected var historyItem: HistoryItem? = null

    @Throws(Exception::class)
    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)
        historyItem = parser.historyItem()
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        stateSaver.historyItem(historyItem)
    }
}
