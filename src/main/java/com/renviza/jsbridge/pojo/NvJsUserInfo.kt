/*
 * User profile and session token values as a data class, so equals, hashCode, copy and toString
 * all cover every constructor property.
 */
package com.renviza.jsbridge.pojo

/**
 * Every parameter has a default, so NvJsUserInfo() gives null strings, userID 0, inNewServer true
 * and isTempPassword false.
 */
data class NvJsUserInfo(
    /**邮箱*/
    var email: String? = null,
    /**用户名*/
    var userName: String? = null,
    /**昵称*/
    var nickName: String? = null,
    var region: String? = null,
    /**国家区域*/
    var localEndpoint: String? = null,
    /**用户头像*/
    var icon: String? = null,
    /**用户桶*/
    var iconBucket: String? = null,
    /**用户Token*/
    var token: String? = null,
    /**刷新Token*/
    var refreshToken: String? = null,
    /**用户ID*/
    var userID: Long = 0L,
    var inNewServer: Boolean? = true,
    var isTempPassword: Boolean? = false
)
