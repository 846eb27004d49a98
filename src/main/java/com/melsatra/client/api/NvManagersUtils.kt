/*
 * Top-level inline helpers that look up a manager on NvManagers.SERVICE and run the given receiver
 * lambda against it. The non-null variants wrap both steps in checkNotNull, so an absent manager
 * or a null lambda result throws IllegalStateException. keyManagerOrNull instead returns null in
 * either case.
 */
package com.melsatra.client.api

import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.service.rest.NVRestClient

/**
 * Retrieve the [AccountManager] of the [NvManagers.SERVICE] to run some [api].
 */
inline fun <T : Any> user(api: AccountManager.() -> T?): T =
        checkNotNull(checkNotNull(NvManagers.SERVICE.account(), { "AccountManager not exists, pls restart the app." }).api(),
                { "AccountManager not exists, pls restart the app." })

/**
 * Throws IllegalStateException if key() returns null or if api yields null.
 */
inline fun <T : Any> keyManager(api: NVKeyManager.() -> T?): T =
        checkNotNull(checkNotNull(NvManagers.SERVICE.key(), { "AccountManager not exists, pls restart the app." }).api(),
                { "AccountManager not exists, pls restart the app." })

/**
 * Use this instead of keyManager when a missing key manager is an expected case and should give
 * null rather than throw.
 */
inline fun <T> keyManagerOrNull(api: NVKeyManager.() -> T?): T? =
        NvManagers.SERVICE.key()?.api()

inline fun <T : Any> deviceManager(api: DeviceManager.() -> T?): T =
        checkNotNull(checkNotNull(NvManagers.SERVICE.device(), { "DeviceManager not exists, pls restart the app." }).api(),
                { "DeviceManager not exists, pls restart the app." })

/**
 * Throws IllegalStateException if rest() returns null or if api yields null.
 */
inline fun <T : Any> rest(api: NVRestClient.() -> T?): T =
        checkNotNull(checkNotNull(NvManagers.SERVICE.rest(), { "DeviceManager not exists, pls restart the app." }).api(),
                { "DeviceManager not exists, pls restart the app." })
