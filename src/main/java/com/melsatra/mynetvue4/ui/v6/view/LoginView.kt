/*
 * Builds a password login form on top of a ConstraintLayout and keeps a LoginModel in step with
 * the target and password fields as the user types. Pressing the login button first validates both
 * inputs, then runs the login request through RxJavaUtils.subscribeOnIO with a loading dialog
 * shown. On success the dialog is dismissed and the home page opens with the returned user ID and
 * name. On failure, handleException dismisses the dialog, logs the stack trace and passes the
 * error on. The loading dialog is the one piece of state shared by the click handler and the error
 * path.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindPasswordChecker
import com.melsatra.android.utils.createLoading
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.api.user
import com.melsatra.client.packet.rest.local.response.LoginResponse
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewLoginWithPasswordBinding
import com.melsatra.mynetvue4.utils.AppUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

class LoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val log = LoggerFactory.getLogger(LoginView::class.java.simpleName)
    private val binding: V6ViewLoginWithPasswordBinding
    /**
     * Stays null until the first login attempt, then the same dialog is reused for every later
     * attempt.
     */
    private var loading: NVDialogFragment? = null

    init {
        val model = LoginModel()
        binding =
            doInflate(R.layout.v6_view_login_with_password) {
                this.model = model

                // The target is trimmed before it reaches the model, but the password at the next
                // watcher is not, so spaces typed in a password are kept.
                editTarget.watch(after = {
                    model.updateTarget(it?.toString()?.trim() ?: "")
                })
                editPassword.watch(after = {
                    model.updatePassword(it?.toString() ?: "")
                })
                editPassword.bindPasswordChecker(checkPassword)
                btnLogin.onClicked {
                    // Nothing is sent and no dialog is shown when validation fails, because
                    // checkInputs shows its own error dialog.
                    if (!checkInputs(model)) return@onClicked
                    // Reusing the existing instance keeps repeated clicks from creating a new
                    // dialog each time.
                    loading = loading ?: context.createLoading()

                    // The callable sends model.loginRequest, the Disposable consumer shows the
                    // loading dialog, and the last two lambdas handle the LoginResponse or the
                    // Throwable.
                    RxJavaUtils.subscribeOnIO(Callable<LoginResponse> {
                        user {
                            login(model.loginRequest)
                        }
                    }, Consumer<Disposable> {
                        loading?.show(context, "loading")
                    }, {
                        loading?.dismiss(context)
                        // Passes the trimmed target the user typed, not a value taken from the
                        // response.
                        AppUtils.showHomePageAfterLoggedIn(context, it.userID, it.userName, model.target)
                    }, {
                        handleException(it)
                    })

                }
            }
    }

    /**
     * Updates the model directly as well as the text field, so the model holds the target even
     * before any text watcher runs.
     */
    fun setTarget(target: String) {
        binding.model?.updateTarget(target)
        binding.editTarget.setText(target)
    }

    private fun checkInputs(model: LoginModel): Boolean {
        // Resolves to false when context is null; otherwise the explicit returns leave checkInputs
        // directly, and the user name is checked first, so at most one error dialog appears per
        // click.
        return context?.run {
            if (!model.isUserNameValid()) {
                NVDialogFragment.create(
                    context,
                    R.string.LoginByPassword_Dialog_FormatIncorrect_Title,
                    R.string.LoginByPassword_Dialog_FormatIncorrect_Content
                )
                    .addButton(textRes = R.string.LoginByPassword_Dialog_FormatIncorrect_Positive)
                    .show(context, "UserNameFormatIncorrect")
                return false
            }
            if (!model.isPasswordValid()) {
                NVDialogFragment.create(
                    context,
                    R.string.ChangePassword_Dialog_PasswordFormatInvalid_Title,
                    R.string.ChangePasswordV2_Text_PasswordRule
                )
                    .addButton(textRes = R.string.LoginByPassword_Dialog_FormatIncorrect_Positive)
                    .show(context, "PasswordFormatIncorrect")
                return false
            }
            return true
        } ?: false
    }

    private fun handleException(save: Throwable) {
        // The dialog is dismissed first so it does not stay on screen while the error is reported.
        loading?.dismiss(context)
        log.error(Throwables.getStackTraceAsString(save))
        ExceptionUtils.handle(context, save)
    }
}
