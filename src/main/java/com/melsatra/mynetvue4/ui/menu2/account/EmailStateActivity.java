/*
 * Screen that shows the account's email verification state, with a presenter that can open the
 * change-email screen. The starting state comes from the intent mode and is copied into the model.
 * onResume replaces it with the value from member info, fetched on an IO thread. If the fetched
 * state is not 2, a MemberInfoHelper keeps checking until it reports true; the view is then
 * refreshed and the helper released. The helper is paused in onPause and released in onDestroy.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailStateActivity extends BaseUserActivity {

    private static final Logger LOG = LoggerFactory.getLogger(EmailStateActivity.class.getSimpleName());
    @Inject
    NVUserCredential credential;

    private EmailStateActivityBinding binding;

    private MemberInfoHelper memberInfoHelper;

    private int emailState;

    private Disposable taskRequestMemberInfo;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser parser) throws Exception {
        userComponent.inject(this);
        // parser.mode() returns the value that start() stored with mode(emailState).
        emailState = parser.mode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_email_state);
        binding.titleBar.setTitleText(R.string.Email_Text_Title);
        binding.titleBar.setRightImageVisible(false);
        binding.titleBar.setLeftText(R.string.UserProfile_Text_Title);
        binding.titleBar.setOnLeftBtnClick(view -> onBackPressedSupport());

        EmailVerificationModel model = new EmailVerificationModel();
        model.emailState = emailState;

        EmailVerificationPresenter presenter = new EmailVerificationPresenter(
                this, getAccountManager(), model, new EmailStateCallback() {
            @Override
            public void changeEmail() {
                // Only the change-email path is handled; onEmailSent is empty, so a send result
                // triggers nothing here.
                EmailUpdateActivity.start(EmailStateActivity.this, EmailUpdateActivity.MODE_CHANGE_EMAIL);
            }

            @Override
            public void onEmailSent(boolean isSuccess) { }
        });

        binding.setModel(model);
        binding.setPresenter(presenter);

        memberInfoHelper = new MemberInfoHelper(this, presenter) {
            @Override
            protected boolean shouldKeepCheckingEmailState() {
                // Checking continues only while the activity is not finishing and the current
                // thread has not been interrupted. Thread.interrupted also clears that flag as it
                // reads it.
                return !EmailStateActivity.this.isFinishing() && !Thread.interrupted();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disposes any request left over from an earlier resume, so two fetches cannot both write
        // emailState.
        RxJavaUtils.unsubscribe(taskRequestMemberInfo);
        // The callable, getMemberInfo(null), runs on the IO scheduler because of the subscribeOn
        // below.
        taskRequestMemberInfo = Observable.fromCallable(() ->
                getAccountManager().getMemberInfo(null).emailState)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
            // doOnSubscribe sits below subscribeOn, so this refresh runs on the subscribing main
            // thread before the fetch completes.
            binding.getPresenter().refresh();
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(integer -> {
            // Both the activity field and the model field get the new value before refresh,
            // because the model field is a plain assignment.
            emailState = integer;
            binding.getModel().emailState = integer;
            binding.getPresenter().refresh();
            // Example: a fetched value of 2 ends here with no polling; any other value starts the
            // helper's query task.
            if (integer != 2)
                memberInfoHelper.resumeQueryEmailStateTask(
                    b -> {
                        if (b) {
                            binding.getPresenter().refresh();
                            // Releases the helper after the first true result, once the view has
                            // been refreshed.
                            memberInfoHelper.release();
                        }
                    }, e -> LOG.error(Throwables.getStackTraceAsString(e))
                );
        }, e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the helper; onResume starts it again when the fetched state is not 2.
        memberInfoHelper.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper when the screen is destroyed, even if polling is still running.
        memberInfoHelper.release();
    }

    /**
     * The state travels as the intent mode, which onUserComponentBuilt reads back.
     */
    public static void start(Context context, int emailState) {
        new IntentBuilder(context, EmailStateActivity.class)
                .mode(emailState)
                .start(context);
    }
}
