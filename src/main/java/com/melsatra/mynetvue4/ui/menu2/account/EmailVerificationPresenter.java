/*
 * Drives the email verification screen by writing texts, spans and actions into the shared model
 * and handling its two button taps. refresh reads the stored credential and picks a layout: bind
 * an email when none exists, send an activation mail or change the address when unverified, or
 * only change it when verified. Sending runs the update request on an IO thread behind a modal
 * progress dialog, then stores the time and starts a 60-second countdown that relabels the send
 * button and blocks repeat sends. release cancels the pending request and the countdown.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.ApiCountDownTask;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailVerificationPresenter {

    private static final Logger LOG = LoggerFactory.getLogger(EmailVerificationPresenter.class.getSimpleName());

    /**
     * Held weakly so the presenter does not keep the activity alive; each method fetches it afresh
     * with get().
     */
    private final WeakReference<BaseActivity> reference;
    private AccountManager accountManager;
    private final EmailVerificationModel model;
    private EmailStateCallback callback;

    private final ApiCountDownTask countDownTask;
    private Disposable taskSendEmail;

    public EmailVerificationPresenter(BaseActivity activity, AccountManager accountManager,
                                      EmailVerificationModel model, EmailStateCallback callback) {
        this.reference = new WeakReference<>(activity);
        this.accountManager = accountManager;
        this.model = model;
        this.callback = callback;

        // The callbacks mirror the running flag into countingDown, which onPositiveButtonClick
        // checks, and relabel the send button as "<label> (42)" at start and on each tick,
        // restoring the plain label when the countdown ends.
        this.countDownTask = new ApiCountDownTask(60, new ApiCountDownTask.CountDownCallback() {
            @Override
            public void onCountDownStateChanged(boolean counting) {
                model.countingDown.set(counting);
            }

            @Override
            public void onCountDownStart(int countDownSeconds) {
                model.positiveButton.set(String.format(
                        "%s (%d)", activity.getString(R.string.EmailVerification_Button_SendEmail), countDownSeconds));
            }

            @Override
            public void onCountingDown(int countDownSeconds) {
                model.positiveButton.set(String.format(
                        "%s (%d)", activity.getString(R.string.EmailVerification_Button_SendEmail), countDownSeconds));
            }

            @Override
            public void onCountDownFinish() {
                model.positiveButton.set(activity.getString(R.string.EmailVerification_Button_SendEmail));
            }
        });
    }

    EmailVerificationModel getModel() {
        return model;
    }

    /**
     * A missing key manager, credential or email all end as "" in the model, which selects the
     * bind layout below.
     */
    public void refresh() {
        BaseActivity activity = reference.get();
        NVKeyManager keyManager = NvManagers.checkIfUpdate(activity).key();
        NVUserCredential credential = keyManager == null ? null : keyManager.getUserCredential();
        final String email = credential == null ? null : credential.getEmail();
        model.email.set(email != null ? email : "");

        if (TextUtils.isEmpty(email)) {
            showNoEmail(activity);
            return;
        }

        // 0 and 1: not verified yet, 2: verified
        switch (model.emailState) {
            case 0:
            case 1:
                showUnverifiedEmail();
                break;

            case 2:
                showVerifiedEmail();
                break;
        }
    }

    public void onPositiveButtonClick() {
        BaseActivity activity = reference.get();
        switch (model.positiveAction) {
            case EmailVerificationModel.ACTION_BIND_EMAIL:
                EmailUpdateActivity.start(reference.get(), EmailUpdateActivity.MODE_BIND_EMAIL);
                break;

            case EmailVerificationModel.ACTION_CHANGE_EMAIL:
                EmailUpdateActivity.start(reference.get(), EmailUpdateActivity.MODE_CHANGE_EMAIL);
                break;

            case EmailVerificationModel.ACTION_SEND_ACTIVATION_EMAIL:
                // A tap while the countdown runs is ignored, so at most one send happens per
                // countdown window.
                if (model.countingDown.get()) break;
                sendVerificationEmail(activity);
                break;
        }
    }

    public void onNegativeButtonClick() {
        switch (model.negativeAction) {
            case EmailVerificationModel.ACTION_CHANGE_EMAIL:
                // Unlike the positive button, which opens EmailUpdateActivity itself, the negative
                // change action is left to the callback and does nothing when it is null.
                if (callback != null) callback.changeEmail();
                break;
        }
    }

    /**
     * Disposes the pending send subscription and releases the countdown task.
     */
    public void release() {
        RxJavaUtils.unsubscribe(taskSendEmail);
        countDownTask.release();
    }

    private void showNoEmail(BaseActivity activity) {
        model.useSingleButton.set(true);
        model.tip.set(new SpannableString(activity.getString(R.string.Email_Text_BindingTip)));
        model.positiveButton.set(activity.getString(R.string.Email_Button_Binding));
        // negativeAction is left unchanged here, since the single-button layout has only the
        // positive action.
        model.positiveAction =  EmailVerificationModel.ACTION_BIND_EMAIL;
    }

    private void showVerifiedEmail() {
        final BaseActivity activity = reference.get();
        final String email = model.getEmail();
        final ForegroundColorSpan colorSpan = getHighlightColorSpan(activity);
        final String subText = activity.getString(R.string.EmailVerification_Text_YourEmailIs) + "\n";
        final String text = subText + email;
        final SpannableString ss = new SpannableString(text);
        // The span begins right after the prefix and its newline: with a 12-character prefix plus
        // "\n" (13) and an 8-character email, characters 13 to 20 are coloured.
        final int start = subText.length();
        ss.setSpan(colorSpan, start, start + email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        model.useSingleButton.set(true);
        model.positiveButton.set(activity.getString(R.string.EmailVerification_Button_UpdateEmail));
        model.positiveAction = EmailVerificationModel.ACTION_CHANGE_EMAIL;
        model.tip.set(ss);
    }

    private void showUnverifiedEmail() {
        final BaseActivity activity = reference.get();

        final String email = model.getEmail();
        final ForegroundColorSpan colorSpan = getHighlightColorSpan(activity);
        final String subText = activity.getString(R.string.EmailVerification_Text_YourEmailIs) + " ";
        // In this layout the address follows the prefix after a space, with the verification tip
        // on the next line; the span covers only the address.
        final String text = subText + email + "\n" + activity.getString(R.string.EmailVerification_Text_VerificationTip);
        final SpannableString ss = new SpannableString(text);
        final int start = subText.length();
        ss.setSpan(colorSpan, start, start + email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        model.useSingleButton.set(false);
        model.tip.set(ss);
        model.positiveButton.set(activity.getString(R.string.EmailVerification_Button_SendEmail));
        model.negativeButton.set(activity.getString(R.string.EmailVerification_Button_UpdateEmail));
        model.positiveAction = EmailVerificationModel.ACTION_SEND_ACTIVATION_EMAIL;
        model.negativeAction = EmailVerificationModel.ACTION_CHANGE_EMAIL;
        // Hands the time of the last send, kept in preferences, to the countdown task so it can
        // decide whether a countdown should still be running.
        countDownTask.checkIfCountDown(PreferencesUtils.getLastEmailUpdateRequestTs(activity));
    }

    private void sendVerificationEmail(BaseActivity activity) {
        final NVDialogFragment loading = NVDialogFragment.newProgressDialog(activity)
                .canceledOnBackPressed(false)
                .canceledOnTouchOutside(false);
        // Back and outside taps cannot close the dialog, so it stays up until the success or error
        // branch dismisses it.
        loading.show(activity, "update-email-loading");

        // Any earlier send still in progress is disposed first, so only one set of result handlers
        // stays active.
        RxJavaUtils.unsubscribe(taskSendEmail);
        taskSendEmail = RxJavaUtils.subscribeOnIO(() -> {
            final String email = model.getEmail();
            // Sends the model's current trimmed email, leaving the request's first argument null.
            final UpdateUserEmailRequest request = new UpdateUserEmailRequest(null, email);
            accountManager.updateUserEmail(request);
            return true;
        }, success -> {
            // The same timestamp is saved to preferences and given to the countdown, so a later
            // refresh resumes from that moment.
            final long ts = System.currentTimeMillis();
            PreferencesUtils.setLastEmailUpdateRequestTs(activity, ts);
            DialogUtils.dismissDialog(activity, loading);
            showEmailSentDialog(activity, callback);
            countDownTask.checkIfCountDown(ts);
        }, e -> {
            DialogUtils.dismissDialog(activity, loading);
            LOG.error(Throwables.getStackTraceAsString(e));
            // On failure the callback hears onEmailSent(false) before the shared exception handler
            // reacts.
            if (callback != null) callback.onEmailSent(false);
            ExceptionUtils.handle(activity, e);
        });
    }

    private static ForegroundColorSpan getHighlightColorSpan(Context context) {
        int color = ContextCompat.getColor(context, R.color.NV_01_Company);
        return new ForegroundColorSpan(color);
    }

    /**
     * Public and static, so it needs no presenter instance; onEmailSent(true) reaches the callback
     * only when OK is tapped, not when the dialog appears.
     */
    public static void showEmailSentDialog(BaseActivity activity, EmailStateCallback callback) {
        DialogButtonConfig config = new DialogButtonConfig();
        config.setTextId(R.string.EmailActivation_Dialog_Button_OK);
        config.setOnButtonClick((fragment, button, index) -> {
            if (callback != null) callback.onEmailSent(true);
            // The click handler is a Kotlin function type, so the lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        NVDialogFragment.create(activity,
                R.string.EmailActivation_Dialog_Title,
                R.string.EmailActivation_Dialog_Content)
                .addButton(config)
                .show(activity, "send-verify-email");
    }
}
