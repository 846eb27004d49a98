/*
 * Deepest graph in the chain, opened by DeviceSettingComponent.plus with a RenviZaXModule
 * instance, that injects the AI instruction, message and schedule screens. It resolves bindings
 * from RenviZaXModule and from the settings, media, user and root graphs. @RenviZaXScope objects
 * are shared only among screens injected through the same instance.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.RenviZaXModule;
import com.melsatra.mynetvue4.di.scope.RenviZaXScope;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.message.MessageSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListActivityOld;

import dagger.Subcomponent;

@RenviZaXScope
@Subcomponent(modules = RenviZaXModule.class)
public interface RenviZaXComponent {
    void inject(final NvGetExpressInstructionActivity activity);
    void inject(final NvSetExpressInstructionActivity activity);
    void inject(final MessageSettingActivity activity);

    void inject(final NewScheduleActivity activity);
    void inject(final ScheduleListActivity activity);

    /**
     * The older schedule screens keep their own methods here, so they receive the same
     * RenviZaXModule bindings as the current schedule screens.
     */
    void inject(final ScheduleDetailActivity activity);
    void inject(final ScheduleListActivityOld activity);
}
