/*
 * Logs the full stack trace of a failed chat-ticket upload through ZendeskUtils' logger.
 */
package com.melsatra.mynetvue4.utils

import com.melsatra.client.utils.Throwables
import io.reactivex.functions.Consumer

internal object ChatTicketErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ZendeskUtils.LOG.error(Throwables.getStackTraceAsString(throwable))
    }
}
