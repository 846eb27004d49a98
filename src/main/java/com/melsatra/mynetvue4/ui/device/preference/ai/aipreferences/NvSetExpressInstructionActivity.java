/*
 * Screen for editing the express instruction, opened with a serial number and the current
 * instruction as extras. The instruction is read from the parsed extras and written into instance
 * state. onCreate hands it to NvSetExpressInstructionPresenter together with the binding, device
 * manager and device node. Configuration changes and onStop are passed on to that presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melsatra.mynetvue4.NvSetExpressInstructionBinding;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvSetExpressInstructionActivity extends BaseRenviZaXActivity {
    private NvSetExpressInstructionPresenter presenter;
    private String instruction;

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        // Kept in a field so it can be handed to the presenter in onCreate and written back in
        // onSaveInstanceState.
        instruction = parser.instruction();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {
        super.onSaveInstanceState(stateSaver);
        // Writes the instruction back into the saved state next to the base class's own entries,
        // so it is kept when the activity is recreated.
        stateSaver.instruction(instruction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NvSetExpressInstructionBinding binding = (NvSetExpressInstructionBinding) ActivityUtils.bindContentView(this, com.melsatra.mynetvue4.R.layout.activity_setting_set_express_instruction);
        binding.setPresenter(presenter = new NvSetExpressInstructionPresenter(this, binding, getDeviceManager(), deviceNode, instruction));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Asks the presenter to reload its list content after a configuration change; this is
        // skipped if the presenter was never created.
        if(presenter != null) presenter.reloadListContent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(presenter != null) presenter.stop();
    }

    /**
     * Puts both the serial number and the instruction into the intent. The get screen passes
     * either the device's instruction or its default message here.
     */
    public static void start(Context from, String serialNumber, String instruction) {
        new IntentBuilder(from, NvSetExpressInstructionActivity.class)
                .serialNum(serialNumber)
                .instruction(instruction)
                .start(from);
    }
}
