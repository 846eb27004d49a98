/*
 * Screen for changing the account password. Three text fields share one watcher, which enables the
 * save button only when all three are non-empty. Save checks the old, new and confirm values
 * before sending an update request, and the injected credential supplies the user id for that
 * request. The binding, model and watcher are wired in onCreate, and the watcher is removed from
 * the fields in onDestroy.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.PasswordBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.pojo.UpdatePwdPair;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.AccountUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import javax.inject.Inject;

public class ChangePassActivity extends BaseUserActivity {

    @Inject
    NVUserCredential credential;

    PasswordBinding binding;

    ChangePassModel model;

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before addTextWatcher and the click setup, since both read views from binding.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_change_password);
        model = new ChangePassModel();
        binding.setModel(model);
        addTextWatcher();

        // Clicks pass through ClickDelegate to performClick; in this class, onSaveClick is reached
        // only through this route.
        binding.rightText.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                onSaveClick(v);
            }
        });
        // Starts disabled because all fields are empty; the watcher enables it once each field has
        // text.
        binding.rightText.setEnabled(false);
        // The tip is set once here, and the watcher never changes it.
        model.tips.set(getResources().getString(R.string.SignUp_Text_InvalidPasswordFormat));
    }

    private void addTextWatcher() {
        binding.editTextConfirmPwd.addTextChangedListener(watcher);
        binding.editTextNewPwd.addTextChangedListener(watcher);
        binding.editTextOldPwd.addTextChangedListener(watcher);
    }

    /**
     * One instance serves all three fields, so an edit to any field rechecks every field;
     * onDestroy needs this same reference to remove it.
     */
    final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: old "a", new "b" and an empty confirm give false; typing one character into
            // confirm makes it true.
            boolean isAbleToChange = hasText(binding.editTextConfirmPwd) && hasText(binding.editTextOldPwd) && hasText(binding.editTextNewPwd);
            binding.rightText.setEnabled(isAbleToChange);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            binding.editTextOldPwd.removeTextChangedListener(watcher);
            binding.editTextNewPwd.removeTextChangedListener(watcher);
            binding.editTextConfirmPwd.removeTextChangedListener(watcher);
        } catch (Exception e) {

        }
    }

    private boolean hasText(TextView textView){
        // Only zero length counts as empty, so a field holding a single space still enables the
        // button.
        return !TextUtils.isEmpty(textView.getText().toString());
    }

    public void onCancelClick(View view) {
        finish();
    }

    public void onSaveClick(View view) {
        String oldPwd = binding.editTextOldPwd.getText().toString();
        String newPwd = binding.editTextNewPwd.getText().toString();
        String confirmPwd = binding.editTextConfirmPwd.getText().toString();
        UpdatePwdPair updatePwd = new UpdatePwdPair(oldPwd, newPwd, confirmPwd);
        // The request is sent only when the check passes; otherwise nothing is sent.
        if (AccountUtils.checkUpdatePwdPair(this, updatePwd)) {
            // credential must already be injected here, because its userID goes with the request.
            AccountUtils.sendUpdatePwdRequest(this, NvManagers.checkIfUpdate(this).account(), updatePwd, credential.userID);
        }
    }

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        new IntentBuilder(activity, ChangePassActivity.class)
                .start(activity);
    }
}
