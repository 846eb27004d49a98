/*
 * Once the ticket upload emits, records the chat id so saveChatTicket skips uploading that chat
 * again; the Boolean itself is not checked.
 */
package com.melsatra.mynetvue4.utils

import io.reactivex.functions.Consumer

internal class ChatTicketSavedConsumer constructor(
        private val chatId: String
) : Consumer<Boolean> {

    override fun accept(success: Boolean) {
        ZendeskUtils.lastFilledChatTicket = chatId
    }
}
