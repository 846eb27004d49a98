/*
 * Opens a device's message settings screen: start builds an intent carrying the serial number and
 * launches this activity, and the component hook only injects its dependencies.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.message;

import android.content.Context;

import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;

/**
 * Screen for a device's message settings; its dependencies come only from the component injection
 * in onRenviZaXComponentBuilt.
 */
public class MessageSettingActivity extends BaseRenviZaXActivity {

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser p) throws Exception {
        component.inject(this);
    }


    /**
     * sn is attached through IntentBuilder.serialNum, and the activity is launched from the given
     * context.
     */
    public static void start(Context context, String sn) {
        new IntentBuilder(context, MessageSettingActivity.class).serialNum(sn).start(context);
    }
}
