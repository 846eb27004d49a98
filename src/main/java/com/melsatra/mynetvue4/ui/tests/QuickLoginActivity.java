/*
 * Transfers a login between devices through a QR code. On the sharing side, shareAccount fetches
 * an SSO code for the stored credential on an IO thread, serialises it as JSON with the email,
 * endpoint and OAuth flag, and shows it as a bitmap. On the receiving side, loginWithQRCode starts
 * a ZXing scan whose result comes back through onActivityResult. restartApp then exchanges the
 * code for a new credential, replaces the stored login and starts the splash screen. The presenter
 * holds the binding weakly along with two task fields, which onDestroy disposes.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOTokenRequest;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.ui.qrcode.QRCodeUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.LocaleUtils;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityQuickLoginBinding;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuickLoginActivity extends BaseActivity {
    private static final Logger LOG = LoggerFactory.getLogger(QuickLoginActivity.class.getSimpleName());
    private ActivityQuickLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_quick_login);

        // The presenter keeps only a weak reference, so it does not hold the layout alive.
        QuickLoginPresenter presenter = new QuickLoginPresenter(binding);
        binding.setPresenter(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter before super, whatever the request code; a result
        // that is not a scan yields no text and ends in a failure toast.
        QuickLoginPresenter presenter = binding == null ? null : binding.getPresenter();
        if (presenter != null)
            presenter.handleQRCodeScanResult(this, requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickLoginPresenter presenter = binding == null ? null : binding.getPresenter();
        if (presenter == null)
            return;
        presenter.release();
    }

    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser extrasParser) throws Exception {

    }

    public static class QuickLoginPresenter {
        private final WeakReference<ActivityQuickLoginBinding> reference;
                private        Disposable                      taskGenerateQRCode;
                private        Disposable                      taskLoginWithQRCode;
        QuickLoginPresenter(ActivityQuickLoginBinding activity) {
            this.reference = new WeakReference<>(activity);
        }

        public void shareAccount(View v) {
            ActivityQuickLoginBinding binding = ReferenceUtils.get(reference);
            if (binding == null)
                return;
            Context context = RxUtils.getContext(binding);
            int qrSize = context.getResources().getDimensionPixelSize(R.dimen.qr_code_size);

            // Disposing the previous task keeps an older bitmap from overwriting a newer one on
            // repeated taps.
            RxJavaUtils.unsubscribe(taskGenerateQRCode);
            taskGenerateQRCode = RxJavaUtils.subscribeOnIO(() ->
                            QRCodeUtils.generateBitmap(getQuickLoginInfo(), qrSize, qrSize),
                    onSubscribe -> binding.qrCode.setImageBitmap(null),
                    bitmap -> binding.qrCode.setImageBitmap(bitmap),
                    error   -> {
                        // Failures in reading the credential, getting the SSO code or encoding all
                        // show the same toast.
                        LOG.error(Throwables.getStackTraceAsString(error));
                        ViewUtils.shortToast(context, R.string.error_code_no_user_err);
                    }
            );
        }

        /**
         * Runs on the IO thread and may throw NVAPIException. The JSON comes from ShareAccount's
         * two-arg constructor, so it carries version 2.
         */
        private String getQuickLoginInfo() throws NVAPIException {
            NVUserCredential credential = NvManagers.SERVICE.key().getUserCredential();
            String localEndpoint = credential.localEndpoint;

            String ssoCode = NvManagers.SERVICE.account().getSSOCode(new UserSSOCodeRequest(localEndpoint)).code;
            ShareAccount account = new ShareAccount(credential, ssoCode);
            return FastJSONUtils.toJSONString(account);
        }

        public void loginWithQRCode(View v) {
            ActivityQuickLoginBinding binding = ReferenceUtils.get(reference);
            if (binding == null)
                return;
            Activity activity = ((Activity) RxUtils.getContext(binding));

            // Only starts the scanner; the answer arrives later in the activity's
            // onActivityResult.
            new IntentIntegrator(activity).initiateScan();
        }

        private void handleQRCodeScanResult(Context context, int requestCode, int resultCode, Intent data) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            String text = result == null ? null : result.getContents();
            LOG.info("content:{}", text);

            // At most one login attempt runs, because the previous one is disposed first.
            RxJavaUtils.unsubscribe(taskLoginWithQRCode);
            taskLoginWithQRCode = restartApp(context, text);
        }

        private void release() {
            RxJavaUtils.unsubscribe(taskGenerateQRCode);
            RxJavaUtils.unsubscribe(taskLoginWithQRCode);
            // After this, click handlers find no binding and return early.
            reference.clear();
        }

        /**
         * Callable without a presenter. Empty text shows a failure toast and returns null with no
         * work started. Otherwise the IO task's success shows a toast, starts SplashActivity and
         * finishes the context if it is an Activity; its failure logs the stack trace and shows it
         * in a long toast.
         */
        public static Disposable restartApp(Context context, String qrContent) {
            if (TextUtils.isEmpty(qrContent)) {
                ViewUtils.shortToast(context, R.string.Common_Text_DataLoadFail);
                return null;
            }

            return RxJavaUtils.subscribeOnIO(() -> {
                useQuickLoginInfo(context, qrContent);
                return true;
            }, success -> {
                ViewUtils.shortToast(context, R.string.FactoryMenu_QuickLogin_Success);
                SplashActivity.start(context);
                if (context instanceof Activity)
                    ((Activity)context).finish();
            }, error -> {
                String stackTraceAsString = Throwables.getStackTraceAsString(error);
                LOG.error(stackTraceAsString);
                ViewUtils.longToast(context, stackTraceAsString);
            });
        }

        /**
         * Exchanges the scanned SSO code at the shared endpoint for a token in the local language,
         * and copies the email and OAuth flag from the QR content. It then replaces the login:
         * nodes are cleared as on logout, the credential is stored, and the service is cleared and
         * reloaded last.
         */
        private static void useQuickLoginInfo(Context context, String qrContent) throws NVAPIException {
            ShareAccount account = FastJSONUtils.parseObject(qrContent, ShareAccount.class);
            // The no-arg constructor presets version to 1. A version of 1 or null is refused,
            // while content from the two-arg constructor carries 2.
            if (account.version == null
             || account.version == 1)
                throw new IllegalArgumentException("Invalid QR code for SSO");
            String localLanguage = LocaleUtils.getLocalLanguage();
            NVUserCredential credential = NvManagers.SERVICE.account()
                    .getSSOToken(new UserSSOTokenRequest(account.endpoint, account.ssoCode, localLanguage))
                    .toUserCredential();
            credential.setEmail(account.email);
            credential.setIsOauth(account.oAuth);
            NvManagers.SERVICE.node().clearOnLogout();
            NvManagers.SERVICE.key().storeUserInfo(credential);
            NvManagers.SERVICE.clear();
            NvManagers.SERVICE.reload();
        }
    }

    /**
     * JSON payload of the QR code; its public fields are what is written and read.
     */
    private static class ShareAccount {
        public String  email;
        public Boolean oAuth;
        public String  ssoCode;
        public String  endpoint;
        public Integer version;

        ShareAccount() {
            this.version = 1;
        }

        ShareAccount(NVUserCredential credential, String ssoCode) {
            this.ssoCode     = ssoCode;
            this.email       = credential.getVisibleNamePreferEmail();
            this.endpoint    = credential.localEndpoint;
            this.oAuth       = credential.isOauth;
            this.version     = 2;
        }
    }
}
