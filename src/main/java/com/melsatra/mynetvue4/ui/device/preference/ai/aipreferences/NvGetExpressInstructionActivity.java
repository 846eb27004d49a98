/*
 * Screen that shows the device's express instruction and leaves the work to
 * NvGetExpressInstructionPresenter. onCreate binds the layout and creates the presenter with the
 * device manager and device node. onResume and onPause start and cancel the presenter's load, so
 * the instruction is fetched again each time the screen returns to the front.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.mynetvue4.NvGetExpressInstructionBinding;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvGetExpressInstructionActivity extends BaseRenviZaXActivity {
    private NvGetExpressInstructionPresenter presenter;

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NvGetExpressInstructionBinding binding = (NvGetExpressInstructionBinding) ActivityUtils.bindContentView(this, com.melsatra.mynetvue4.R.layout.activity_setting_get_express_instruction);
        // The presenter is assigned only here. The null checks in onResume and onPause cover calls
        // made before this line has run.
        binding.setPresenter(presenter = new NvGetExpressInstructionPresenter(this, binding, getDeviceManager(), deviceNode));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(presenter != null) presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(presenter != null) presenter.pause();
    }

    /**
     * Launches this screen with the serial number as an intent extra.
     */
    public static void start(Context from, String serialNumber) {
        new IntentBuilder(from, NvGetExpressInstructionActivity.class)
                .serialNum(serialNumber)
                .start(from);
    }
}
