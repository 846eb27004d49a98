/*
 * Holds the old password and the new one entered twice.
 */
package com.melsatra.mynetvue4.pojo

class UpdatePwdPair(var oldPwd: String, var newPwd: String, var newPwdRepeat: String)
