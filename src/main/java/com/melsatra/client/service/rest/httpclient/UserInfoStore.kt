/*
 * Merges user identity data from login, account-creation and profile requests and responses into
 * the NVUserCredential kept by NVKeyManager. Login, third-party login, create-user and OAuth paths
 * build a new credential and hand it to km.storeUserInfo. The other paths read the current
 * km.userCredential, change it in place and store it back. Those paths throw IllegalStateException
 * when no credential is held, so one of the building paths must run first. The api2 account paths
 * go through user() and update(), so null or zero/empty incoming values leave the stored fields as
 * they were.
 */
package com.melsatra.client.service.rest.httpclient

import com.melsatra.client.packet.rest.central.request.CreateUserRequest
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request
import com.melsatra.client.packet.rest.local.api2.UserAccountInfo
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest
import com.melsatra.client.packet.rest.local.response.LoginResponse
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.utils.StringUtils

import org.slf4j.LoggerFactory

class UserInfoStore(private val km: NVKeyManager) {

    companion object {
        private val LOG = LoggerFactory.getLogger(UserInfoStore::class.java.simpleName)
    }

    private fun api2LoginUpdate(credential: NVUserCredential, req: LoginApi2Request, res: LoginResponse): NVUserCredential {
        if (StringUtils.isNullOrEmpty(req.code)) {
            credential.visibleName = req.username
            if (req.username.contains("@")) {
                credential.email = req.username
            } else {
                credential.phone = req.username
            }
        }
        return credential
    }

    // login api2
    fun store(request: LoginApi2Request, res: LoginResponse) {
        // This assignment changes the caller's request object, so the NVUserCredential built on
        // the next line and api2LoginUpdate both see the lowercased name.
        request.username = request.username.toLowerCase() // 用于登录的用户名, 都用小写做标识

        km.storeUserInfo(api2LoginUpdate(NVUserCredential(request, res), request, res))
    }

    fun store(request: LoginByThirdPartyApi2Request, res: LoginResponse) {
        km.storeUserInfo(NVUserCredential(request, res))
    }

    fun store(info: UserAccountInfo) = user {
        it.apiVersion = 2
        // update returns null only when both values are null, and the elvis then stores 0. An
        // incoming id of 0 keeps the cached userID.
        it.userID = update(info.id, it.userID) ?: 0
        it.email = update(info.emailUnique, it.email)
        it.username = update(info.memberName, it.username)
        it.localeName = update(info.localeName, it.localeName)
        it.nickName = update(info.nickName, it.nickName)
        it.language = update(info.lang, it.language)
        it.country = update(info.country, it.country)
        it.phone = update(info.phone, it.phone)
        // The icon follows the same rule as update: a null or empty icon leaves the stored bucket
        // unchanged.
        if (!info.icon.isNullOrEmpty()) {
            it.updateIconBucket(info.icon)
        }
    }

    /**
     * Only phone and email change here. An empty string in the request keeps the old value instead
     * of clearing it.
     */
    fun store(request: ModifyAccountInfoApi2Request) = user {
        it.apiVersion = 2
        it.phone = update(request.phone, it.phone)
        it.email = update(request.email, it.email)
    }

    // create user
    fun store(request: CreateUserRequest) {
        km.storeUserInfo(NVUserCredential(request))
    }

    // login
    fun store(request: LoginRequest, res: LoginResponse) {
        request.username = request.username.toLowerCase() // 用于登录的用户名, 都用小写做标识
        val credential = NVUserCredential(request, res)

        km.storeUserInfo(credential)
    }

    // oauth api
    fun store(res: NVLocalWebCreateOAuthTokenResponse) {
        km.storeUserInfo(NVUserCredential(res))
    }

    // user get info response
    fun store(memberInfo: NVMemberInfo) {
        val info = km.userCredential ?: throw IllegalStateException("Failed to store user info with null credential")

        // save icon field (bucket format in server)
        val preIconFormat = info.iconBucket
        info.updateBy(memberInfo)
        // Logging the bucket from before and after updateBy shows whether the server's icon
        // changed the stored value.
        LOG.info("name:{}, nickName:{}, icon({}):{}->{}, email({}):{}, isCommonPass:{}",
                memberInfo.memberName, memberInfo.nickname, memberInfo.icon, preIconFormat, info.iconBucket,
                memberInfo.emailState, memberInfo.email, memberInfo.isCommonPass)

        km.storeUserInfo(info)
    }

    fun store(request: UpdateUserEmailRequest) {
        val info = km.userCredential ?: throw IllegalStateException("Failed to store user info with null credential")
        info.email = request.email
        km.storeUserInfo(info)
    }

    fun store(request: UpdateUserRequest) {
        val info = km.userCredential ?: throw IllegalStateException("Failed to store user info with null credential")
        info.updateBy(request)
        LOG.debug("user:{}({}), email:{}, nickName:{}, iconBucket:{}",
                info.visibleName, info.userName, info.email, info.nickName, info.iconBucket)
        km.storeUserInfo(info)
    }

    /**
     * Runs the lambda on the held credential, then stores it. If the lambda throws, nothing is
     * stored and the exception propagates to the store caller.
     */
    private fun user(api: (NVUserCredential) -> Unit) {
        val credential = km.userCredential ?: throw IllegalStateException("Failed to use a null user credential")
        api(credential)
        km.storeUserInfo(km.userCredential)
    }

    // keeps the cached value when the new one is null or an empty default (0, "")
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun <T> update(expected: T?, cached: T?): T? {
        expected ?: return cached
        // Example: an Int of 0 gives ignoreValue 0, so the cached value is returned, while 5 is
        // returned as is. For other types such as Boolean, ignoreValue is null and never equals a
        // non-null value, so the new value is always taken.
        val ignoreValue = when (expected) {
            is Int -> 0
            is Long -> 0L
            is String -> ""
            else -> null
        }
        return if (expected == ignoreValue) cached else expected
    }
}
