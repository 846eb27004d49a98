/*
 * Validates a password-change form, then sends the change to the server. checkUpdatePwdPair runs
 * its checks in a fixed order and stops at the first failure, showing an error dialog and
 * returning false. sendUpdatePwdRequest does not repeat these checks. It shows a progress dialog,
 * hashes both passwords with MD5 on an IO thread and calls the account manager. It dismisses the
 * dialog on both success and failure.
 */
package com.melsatra.mynetvue4.utils

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.rest.business.util.NVBusinessUtil
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest
import com.melsatra.client.utils.ErrorUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.pojo.UpdatePwdPair
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AccountUtils {
    val LOG: Logger = LoggerFactory.getLogger(AccountUtils::class.java.simpleName)

    @JvmStatic
    fun checkUpdatePwdPair(activity: BaseActivity?, pwdPair: UpdatePwdPair): Boolean {
        // The password error code is computed up front but only checked last, after the three
        // cheaper checks. A value of 0 means no problem was found.
        val passwordError: Int = NVBusinessUtil.validatePassword(pwdPair.newPwd)
        if (!NVUtils.validateLoginPassword(pwdPair.oldPwd)) {
            // A null activity gets through only when every check passes; on any failure the !!
            // throws NullPointerException.
            DialogUtils.showErrorDialog(activity!!, R.string.ChangePassword_Dialog_WrongPassword_Content,
                    R.string.ChangePassword_Dialog_Positive)
            return false
        }
        // Plain, case-sensitive string equality is used, so for example "Abc1" and "abc1" fail
        // this check.
        if (pwdPair.newPwd != pwdPair.newPwdRepeat) {
            DialogUtils.showErrorDialog(activity!!, R.string.ChangePassword_Dialog_NotSamePassword_Title,
                    R.string.ChangePassword_Dialog_Positive)
            return false
        }
        if (!NVUtils.validatePassword(pwdPair.newPwd)) {
            DialogUtils.showErrorDialog(activity!!, R.string.ChangePassword_Dialog_PasswordFormatInvalid_Title,
                    R.string.ChangePassword_Dialog_PasswordFormatInvalid_Content,
                    R.string.ChangePassword_Dialog_Positive)
            return false
        }
        if (passwordError != 0) {
            // A non-zero code is turned into dialog text by ErrorUtils, with the activity as the
            // context.
            DialogUtils.showErrorDialog(activity!!, ErrorUtils.getMessageByUtilCode(passwordError, activity),
                    R.string.ChangePassword_Dialog_Positive)
            return false
        }

        return true
    }

    @JvmStatic
    fun sendUpdatePwdRequest(activity: BaseActivity, accountManager: AccountManager, updatePwdPair: UpdatePwdPair, userId: Long): Disposable {
        val progressUpdatePwd: NVDialogFragment = NVDialogFragment.newProgressDialog(activity)
        // The dialog is shown before the subscription starts; both callbacks below dismiss it.
        progressUpdatePwd.show(activity, "progressUpdatePwd")
        return RxJavaUtils.subscribeOnIO(
                Callable<String> {
                    // Only the MD5 digests are sent to the server; the plain passwords stay in the
                    // pair.
                    val oldMD5Pwd: String = MD5Utils.getMD5(updatePwdPair.oldPwd)
                    val newMD5Pwd: String = MD5Utils.getMD5(updatePwdPair.newPwd)
                    accountManager.updatePassword(UpdatePwdRequest(oldMD5Pwd, newMD5Pwd).withUserID(userId))
                    // The new plain password becomes the emitted value, but the success consumer
                    // ignores it.
                    updatePwdPair.newPwd
                },
                Consumer<String> {
                    progressUpdatePwd.dismiss(activity)
                    // On success the activity closes itself.
                    activity.finish()
                },
                Consumer<Throwable> {
                    progressUpdatePwd.dismiss(activity)
                    // Only the exception message is logged, at info level, before the error is
                    // passed on for handling.
                    LOG.info("change password failed, {}", it.message)
                    ExceptionUtils.handle(activity, it)
                })
    }
}
