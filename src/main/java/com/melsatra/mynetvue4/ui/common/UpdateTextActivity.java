/*
 * Abstract screen for editing one text value and saving it through a subclass. onCreate binds the
 * layout, creates an UpdateTextModel, lets the subclass fill it, then attaches it and installs a
 * watcher that keeps model.submittable current as the user types. On save, the edited text is
 * formatted into model.name. Only if it differs from originName and the subclass validates it is
 * fetchData handed to RxJavaUtils.subscribeOnIO. The callbacks show a loading dialog, dismiss it,
 * then pass the result or error to the subclass.
 */
package com.melsatra.mynetvue4.ui.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class UpdateTextActivity<T> extends BaseUserActivity {
    private Disposable taskUpdateText;
    private ActivityUpdateTextBinding binding;
    private EditTextWatcher textWatcher;
    private UpdateTextModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityUpdateTextBinding) ActivityUtils.bindContentView(this, R.layout.activity_update_text);
        model = new UpdateTextModel();
        // The subclass hook runs before the model is attached and the watcher installed, so
        // originName, the formatter and the labels it sets are already in place when either first
        // reads them.
        onCreate(savedInstanceState, binding, model);
        binding.setModel(model);
        textWatcher = new EditTextWatcher(this, model);
        binding.editName.addTextChangedListener(textWatcher);
        binding.rightText.setOnClickListener(new ClickWrapper(this::onSaveClick));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.editName.removeTextChangedListener(textWatcher);
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onSaveClick(View v) {
        // Formatting comes first, so the checks below and fetchData see the formatted value; with
        // DEFAULT_FORMATTER, "  Door  " is stored as "Door".
        model.updateText(binding.editName.getText().toString());

        // Passing true for tips lets the subclass report why input is rejected, while the watcher
        // passes false. Nothing happens when the formatted text equals originName.
        if (model.isInputChanged() && isValidate(model.name.get(), true)) {
            final NVDialogFragment loadingDialog = NVDialogFragment.newProgressDialog(this);
            // Releases the previous subscription before the reference is replaced, so repeated
            // saves do not leave an earlier task untracked.
            RxJavaUtils.unsubscribe(taskUpdateText);
            taskUpdateText = RxJavaUtils.subscribeOnIO(
                () -> fetchData(model),
                d -> loadingDialog.show(this, "loading"),
                result -> {
                    // The dialog is dismissed on both the result and the error path before the
                    // subclass handler runs.
                    NVDialogFragment.dismissDialog(this, loadingDialog);
                    handleUpdateTextResult(result);
                },
                throwable -> {
                    NVDialogFragment.dismissDialog(this, loadingDialog);
                    handleUpdateTextError(throwable);
                }
            );
        }
    }

    protected abstract void onCreate(Bundle savedInstanceState, ActivityUpdateTextBinding binding, UpdateTextModel model);
    /**
     * tips is true when called from save and false when called while typing.
     */
    protected abstract boolean isValidate(String inputString, boolean tips);
    protected abstract T fetchData(UpdateTextModel model) throws Exception;
    protected abstract void handleUpdateTextResult(T result);
    protected abstract void handleUpdateTextError(Throwable throwable);

    private static class EditTextWatcher implements TextWatcher {

        private UpdateTextModel model;
        /**
         * Weak, so the watcher, which the edit view holds until onDestroy, does not keep the
         * activity reachable.
         */
        private final WeakReference<UpdateTextActivity> reference;

        public EditTextWatcher(UpdateTextActivity activity, UpdateTextModel model) {
            this.reference = new WeakReference<>(activity);
            this.model = model;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String newInput = s == null ? "" : s.toString();
            final UpdateTextActivity activity = this.reference.get();
            if (activity == null || activity.isFinishing()) {
                // Once the activity is gone or finishing, the subclass validator is not called,
                // and changed non-empty input is enough.
                model.submittable.set(model.isInputChanged(newInput) && !TextUtils.isEmpty(newInput));
            } else {
                // Compares the raw text, not the formatted one, so with a trimming formatter "
                // Door" against originName "Door" counts as changed here.
                model.submittable.set(model.isInputChanged(newInput) && activity.isValidate(newInput, false));
            }
        }
    }
}
