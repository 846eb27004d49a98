/*
 * Adds a payment step after the media step, so a device node has already been found before
 * onPaymentComponentBuilt runs. The media component injects the payment module and the OAuth
 * manager, and the module yields the payment sub-component.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.client.api.CloudServiceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.PaymentManager
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.component.PaymentComponent
import com.melsatra.mynetvue4.di.module.PaymentModule
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.oauth.OAuthManager
import javax.inject.Inject

abstract class BasePaymentActivity : BaseMediaActivity() {
    @Inject
    lateinit var paymentModule: PaymentModule
    @Inject
    lateinit var oAuthManager: OAuthManager

    /**
     * Both manager getters go through NvManagers.checkIfUpdate on every read instead of caching a
     * manager.
     */
    protected val paymentManager: PaymentManager
        get() = NvManagers.checkIfUpdate(this).pay()

    protected val cloudServiceManager: CloudServiceManager
        get() = NvManagers.checkIfUpdate(this).cloud()

    @Throws(Exception::class)
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        // This must come before plus, because paymentModule is lateinit and is only set by this
        // injection.
        component.inject(this)
        val subComponent = component.plus(paymentModule)
        onPaymentComponentBuilt(subComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onPaymentComponentBuilt(component: PaymentComponent, parser: ExtrasParser)
}
