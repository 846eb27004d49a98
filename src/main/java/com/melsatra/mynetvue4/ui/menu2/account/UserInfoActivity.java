/*
 * Shows the signed-in user's account page and routes its taps to the password, name, payment and
 * email screens. The credential is injected in onMenuComponentBuilt before onCreate binds a Model
 * built from it. Each onResume reloads member info on an IO thread: the subscription hook fills
 * names and the raw email from the credential at once, and the result turns the email line into a
 * verification state and records emailState for the email screen. onPause disposes the pending
 * load.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.UserInfoBinding;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoActivity extends BaseMenuActivity {

    private static final Logger LOG = LoggerFactory.getLogger(UserInfoActivity.class.getSimpleName());

    private Disposable taskUpdateMemberInfo;
    private UserInfoBinding mBinding;

    @Inject NVUserCredential credential;

    @Override
    protected void onMenuComponentBuilt(MenuComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (UserInfoBinding) ActivityUtils.bindContentView(this, R.layout.activity_user_info);
        Model model = new Model(this, credential);
        mBinding.setModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load still pending from an earlier resume is disposed first, so only one runs at a
        // time.
        RxJavaUtils.unsubscribe(taskUpdateMemberInfo);
        taskUpdateMemberInfo = RxJavaUtils.subscribeOnIO(() -> NvManagers.checkIfUpdate(UserInfoActivity.this)
                .account()
                .getMemberInfo(null), disposable -> {
            Model model = mBinding.getModel();
            model.userName.set(credential.getVisibleNamePreferEmail());
            model.nickName.set(credential.getNickName());
            final String email = credential.getEmail();
            model.emailStateInfo.set(email == null ? "" : email);
        }, memberInfo -> {
            Model model = mBinding.getModel();
            // emailState is only set here, so until a load succeeds onChangeEmailClick passes the
            // default 2.
            model.updateEmailState(UserInfoActivity.this, memberInfo);
            model.userName.set(credential.getVisibleNamePreferEmail());
            model.nickName.set(credential.getNickName());
        }, e -> {
            // Errors are only logged; the values set at subscription stay on screen.
            LOG.error(Throwables.getStackTraceAsString(e));
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxJavaUtils.unsubscribe(taskUpdateMemberInfo);
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onResetPasswordClick(View v) {
        ChangePassActivity.start(this);
    }

    public void onRenameClick(View v) {
        ChangeUserNameActivity.start(this);
    }

    public void onPaymentClick(View v) {
        // Service plans route to a web page of payment methods; otherwise the native pay list
        // opens.
        if (PreferencesUtils.isServicePlanEnabled(this)) {
            WebViewUtils.showPaymentMethods(this);
        } else {
            PayListActivity.start(this);
        }
    }

    public void onShareUserNameClick(View v) {
        FirebaseUtils.logEventClick(this, "user_info", "user_name", "user_name", "account");
        // The credential name is only a fallback kept when reading the bound model throws;
        // normally the model's userName wins, even if empty.
        String userName = credential == null ? null : credential.getVisibleNamePreferEmail();
        try {
            userName = mBinding.getModel().userName.get();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // A null or empty name copies nothing and shows no toast.
        if (TextUtils.isEmpty(userName)) {
            LOG.warn("nothing to be shared with");
            return;
        }
        AndroidUtils.copyToClipboard(this, getString(R.string.UserProfile_List_Account), userName);
        Toast.makeText(this, R.string.Common_Dialog_Text_Copied, Toast.LENGTH_SHORT).show();
    }

    public void onChangeEmailClick(View v) {
        // Passes the last loaded state, or 2 if no load has succeeded yet.
        EmailStateActivity.start(this, mBinding.getModel().emailState);
    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    public static class Model {
        public ObservableField<String> nickName = new ObservableField<>("");
        public ObservableField<String> userName = new ObservableField<>("");
        public ObservableField<String> emailStateInfo = new ObservableField<>("");
        public ObservableBoolean paymentSupported = new ObservableBoolean(true);
        public ObservableBoolean supportChangePassword = new ObservableBoolean(false);
        public ObservableBoolean emailValidationSupported = new ObservableBoolean(false);
        /**
         * Starts at 2, the verified value, which also applies when member info is null.
         */
        public int emailState = 2;

        public Model(Context context, NVUserCredential credential) {
            final boolean supportChangePass = AppFeatures.INSTANCE.getUSE_CHANGE_PASSWORD();
            final boolean supportEmailValidationState = AppFeatures.INSTANCE.getUSE_EMAIL_VALIDATION_STATE();
            // A null credential counts as OAuth, which hides the password change option.
            final boolean isOAuth = credential == null || credential.isOauth;
            LOG.debug("supportChangePassword:{}, supportEmailValidationState:{}, isOAuth:{}",
                    supportChangePass,
                    supportEmailValidationState,
                    isOAuth
                    );
            // Example: feature on and password login shows the option; feature on with OAuth, or
            // feature off, hides it.
            supportChangePassword.set(supportChangePass && !isOAuth);
            emailValidationSupported.set(supportEmailValidationState);
        }

        public void updateEmailState(Context context, NVMemberInfo memberInfo) {
            final String email = memberInfo == null ? null : memberInfo.email;
            // Empty when member info is null or has no email, so the verified case then shows a
            // blank line.
            final String emailStateHint = TextUtils.isEmpty(email) ? "" : email;
            this.emailState = memberInfo == null ? 2 : memberInfo.emailState;

            // 0 and 1: not verified yet, 2: verified
            switch (this.emailState) {
                case 0:
                case 1:
                    emailStateInfo.set(context.getString(R.string.UserProfile_List_EmailNotVerified));
                    break;

                case 2:
                    emailStateInfo.set(emailStateHint);
                    break;
            }
        }
    }
}
