/*
 * Shows three localized voice-instruction strings as checkable rows and sends the chosen one to
 * the device on save. The presenter and its inner adapter share the instructions list and
 * selectedInstruction: binding a row reads the selection, and clicking a row writes it. On save,
 * an unchanged selection just closes the activity. A changed one is sent on an IO thread behind a
 * progress dialog, and the result comes back on the main thread, where it either finishes the
 * activity or reports the error. stop() disposes any request still pending.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.NvSetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSetExpressInstructionPresenter
{
    private final static Logger LOG = LoggerFactory.getLogger(NvGetExpressInstructionPresenter.class.getSimpleName());

    private final NvSetExpressInstructionBinding binding;
    private final DeviceManager deviceManager;
    private final NVLocalDeviceNode deviceNode;
    private BaseActivity activity;
    private NvSetExpressInstructionAdapter adapter;
    private Disposable subscription;

    /**
     * Backs the adapter's rows; position n in this list is row n on screen.
     */
    private List<String> instructions = new ArrayList<>();
    /**
     * Value the screen opened with; a save compares against it to skip a needless device request.
     */
    private String originalInstruction;
    private String selectedInstruction;
    private NVDialogFragment mProgressDialog;

    public NvSetExpressInstructionPresenter(
            @NonNull BaseActivity activity,
            @NonNull NvSetExpressInstructionBinding binding,
            @NonNull DeviceManager deviceManager,
            @NonNull NVLocalDeviceNode deviceNode,
            @NonNull String originalInstruction)
    {
        this.activity = activity;
        this.binding = binding;
        this.deviceManager = deviceManager;
        this.deviceNode = deviceNode;
        this.originalInstruction = originalInstruction;
        // Starting with the original value means the matching row shows as checked, and an
        // immediate save finishes without a request.
        this.selectedInstruction = originalInstruction;

        adapter = new NvSetExpressInstructionAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);

        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, so the notifyDataSetChanged in reloadListContent
        // reaches the list.
        reloadListContent();
    }

    public BaseActivity getContext()
    {
        return activity;
    }

    void reloadListContent()
    {
        if (adapter == null || activity == null) {
            LOG.error("invalid params: adapter:{}, activity:{}", adapter, activity);
            return;
        }

        // Clearing first keeps repeated calls from appending the three strings again, which would
        // give six rows.
        instructions.clear();
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_01));
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_02));
        instructions.add(activity.getString(R.string.devsetting_ai_preferences_voice_msg_03));

        adapter.notifyDataSetChanged();
    }

    public void onBackPressed()
    {
        if (activity == null) {
            LOG.error("Cannot finish activity!");
            return;
        }

        activity.onBackPressed();
    }

    public void saveExpressInstruction()
    {
        // An empty or null selection, or a missing manager or node, leaves the screen open and
        // only logs.
        if (deviceManager == null || deviceNode == null || TextUtils.isEmpty(selectedInstruction)) {
            LOG.error("node:{}, manager:{}, instruction:{}", deviceNode, deviceManager, selectedInstruction);
            return;
        }

        // Unchanged selection: the activity closes and no request goes to the device.
        if (selectedInstruction.equals(originalInstruction)) {
            activity.finish();
            return;
        }

        // Any earlier dialog is dismissed and any earlier request disposed, so at most one save is
        // in flight and its dialog is the one tracked in mProgressDialog.
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(subscription);
        // The callable runs on an IO thread. Any exception thrown by setExpressInstruction goes to
        // the error handler below, not to the caller.
        subscription = Observable.fromCallable(() -> {
            String serialNumber = deviceNode.getSerialNumber();
            NvLocalSetExpressInstructionRequest request = new NvLocalSetExpressInstructionRequest()
                    .withSerialNumber(serialNumber)
                    .withInstruction(selectedInstruction);
            deviceManager.setExpressInstruction(null, request);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mProgressDialog = NVDialogFragment.newProgressDialog(getContext());
                    mProgressDialog.show(getContext(), "set-express-instruction");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    if (activity == null) {
                        LOG.error("activity null!!");
                        return;
                    }
                    activity.finish();
                }, e -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                    ExceptionUtils.handle(getContext(), e);
                });
    }

    /**
     * Disposing drops the pending result, so neither finish nor error handling runs after this
     * call.
     */
    void stop()
    {
        RxJavaUtils.unsubscribe(subscription);
    }

    /**
     * Row adapter that reads the presenter's instructions and selectedInstruction directly instead
     * of keeping its own copy.
     */
    class NvSetExpressInstructionAdapter extends RecyclerView.Adapter<NvSetExpressInstructionAdapter.ViewHolder>
    {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            NvCheckableItem item = new NvCheckableItem(parent.getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            String instruction = instructions.get(position);
            // A row is checked when its text equals the shared selection; with "msg_02" selected,
            // only row 1 shows checked.
            boolean selected = instruction.equals(selectedInstruction);
            holder.item.setNvTitle(instruction);
            holder.item.setNvChecked(selected);
            // A click stores this row's text as the selection, then rebinds every row so the
            // previously checked row is cleared.
            holder.item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    selectedInstruction = instruction;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return instructions.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder
        {
            NvCheckableItem item;

            public ViewHolder(NvCheckableItem item)
            {
                super(item);
                this.item = item;
            }
        }
    }
}
