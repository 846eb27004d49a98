/*
 * Blocking REST call that files a chat id under a device serial number and ROM version. It returns
 * true once fillChatTicket returns, and any thrown exception goes to the error consumer.
 */
package com.melsatra.mynetvue4.utils

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.api2.FillChatTicketRequest
import java.util.concurrent.Callable

internal class FillChatTicketCallable constructor(
        private val chatTarget: String,
        private val romVersion: String?,
        private val chatId: String
) : Callable<Boolean> {

    override fun call(): Boolean {
        val client = NvManagers.SERVICE.rest()
        val req = FillChatTicketRequest()
        req.serialNumber = chatTarget
        // A null ROM version is sent as an empty string.
        req.romVersion = romVersion ?: ""
        req.chatId = chatId
        client.fillChatTicket(req)
        return true
    }
}
