/*
 * Screen where the user types an email address to bind or change, the mode being picked by the
 * caller of start and read back from the intent extras. A text watcher enables the save text only
 * while the trimmed input differs from the credential's current email. Saving validates the
 * format, then sends an UpdateUserEmailRequest on an IO thread behind a progress dialog, records
 * the request time and closes the screen. Destroying the screen removes the watcher and disposes
 * any pending request.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class EmailUpdateActivity extends BaseUserActivity {
    public static final int MODE_BIND_EMAIL = 0;
    public static final int MODE_CHANGE_EMAIL = 1;

    @IntDef(value = {MODE_BIND_EMAIL, MODE_CHANGE_EMAIL})
    @Retention(RetentionPolicy.SOURCE)
    @interface EmailEditMode{}

    private EmailUpdateActivityBinding binding;
    private Disposable taskSendEmail;
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = binding.email.getText().toString().trim();
            String email = credential == null ? null : credential.getEmail();
            if (email == null) {
                email = "";
            }
            // Case and surrounding spaces are ignored, and a missing credential or email counts as
            // empty; typing the stored address in other case with extra spaces gives changed
            // false, so save stays disabled and light-colored.
            boolean changed = !text.isEmpty() && !email.equalsIgnoreCase(text);
            int color = ContextCompat.getColor(getBaseContext(), changed ? R.color.NV_01_Company : R.color.NV_01_Company_Light);
            binding.rightText.setTextColor(color);
            binding.rightText.setEnabled(changed);
        }
    };

    @EmailEditMode
    private int mode;

    @Inject
    NVUserCredential credential;

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser extras) throws Exception {
        // Injection sets credential, which the watcher compares against; mode decides the title
        // and the invalid-email dialog title.
        component.inject(this);
        mode = extras.mode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUtils.bindContentView(this,R.layout.activity_email_update);

        binding.rightText.setOnClickListener(new ClickWrapper(this::onSaveClick));
        // Disabled at start because the watcher only runs after the first edit.
        binding.rightText.setEnabled(false);

        // Any mode other than MODE_BIND_EMAIL gets the update title.
        if (mode != MODE_BIND_EMAIL) {
            binding.centerTitle.setText(R.string.EmailUpdate_Text_Title_Update);
        } else {
            binding.centerTitle.setText(R.string.EmailUpdate_Text_Title_Bind);
        }

        binding.email.addTextChangedListener(watcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the watcher and disposing the task stop later callbacks from reaching this
        // destroyed screen.
        binding.email.removeTextChangedListener(watcher);
        RxJavaUtils.unsubscribe(taskSendEmail);
    }

    public void onCancelClick(View view) {
        finish();
    }

    public void onSaveClick(View view) {
        String email = binding.email.getText().toString().trim();
        // An invalid address only shows a dialog titled for the current mode; no request is sent.
        if (!NVUtils.validateEmail(email)) {
            NVDialogFragment.create(this, mode == MODE_BIND_EMAIL ? R.string.EmailUpdate_Text_Title_Bind : R.string.EmailUpdate_Text_Title_Update ,R.string.EmailUpdate_Text_InvalidEmailFormat)
                    .show(this, "invalid-email");
            return;
        }

        NVDialogFragment progressDlg = NVDialogFragment.newProgressDialog(this);

        // Disposing the previous task first keeps at most one update in flight from this screen.
        RxJavaUtils.unsubscribe(taskSendEmail);
        taskSendEmail = RxJavaUtils.subscribeOnIO(() -> {
                    // The returned true is only a marker; failure shows up only as an exception
                    // from updateUserEmail.
                    getAccountManager().updateUserEmail(new UpdateUserEmailRequest(null, email));
                     return true;
                },
                (disposable) -> progressDlg.show(this, "loading"),
                (b) -> {
                    // Stores the current time as the last email-update request time before
                    // dismissing the dialog and closing the screen.
                    PreferencesUtils.setLastEmailUpdateRequestTs(this, System.currentTimeMillis());
                    DialogUtils.dismissDialog(this, progressDlg);
                    finish();
                },
                (e) -> {
                    // On failure the screen stays open with its input, so the user can try again.
                    DialogUtils.dismissDialog(this, progressDlg);
                    LOG.error(Throwables.getStackTraceAsString(e));
                    ExceptionUtils.handle(this, e);
                });
    }

    public static void start(Context context, @EmailEditMode int mode) {
        // A null context makes this a silent no-op.
        if (context == null) {
            return;
        }
        new IntentBuilder(context, EmailUpdateActivity.class)
                .mode(mode)
                .start(context);
    }
}
