/*
 * Graph for the player, Wi‑Fi configuration, bulb and socket screens, created by
 * UserComponent.plus with a MediaModule. It is also the parent of the settings, history and
 * payment graphs, each opened through a plus overload with its own module. Those children see
 * every binding here, in the user graph and in the root graph. @MediaScope objects live as long as
 * this instance, so every child opened from the same instance shares them.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.di.scope.MediaScope;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity;
import com.melsatra.mynetvue4.ui.esp.BulbColorControlActivity;
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity;
import com.melsatra.mynetvue4.ui.esp.BulbWhiteControlActivity;
import com.melsatra.mynetvue4.ui.esp.SocketCountDownActivity;
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity;

import dagger.Subcomponent;

@MediaScope
@Subcomponent(modules = MediaModule.class)
public interface MediaComponent {

    /**
     * These base-type methods inject only the fields each base class declares, using the bindings
     * visible at this level. Bindings from the matching child graphs' modules are not available to
     * them.
     */
    void inject(final BaseDeviceSettingActivity baseDeviceSettingActivity);
    void inject(final BaseHistoryActivity baseHistoryActivity);
    void inject(final BasePaymentActivity basePaymentActivity);

    void inject(DoorBellPlayerActivity doorBellPlayerActivity);

    void inject(LivePlayerActivity livePlayerActivity);

    void inject(PlaybackFragmentActivity playbackFragmentActivity);

    void inject(DeviceOfflineWiFiConfigActivity deviceOfflineWiFiConfigActivity);

    void inject(DeviceOnlineWiFiConfigActivity deviceOnlineWiFiConfigActivity);

    void inject(DeviceOnlineWiFiListActivity deviceOnlineWiFiListActivity);

    void inject(BulbColorControlActivity bulbColorControlActivity);

    void inject(BulbHomeActivity bulbHomeActivity);

    void inject(BulbWhiteControlActivity bulbWhiteControlActivity);

    void inject(SocketCountDownActivity socketCountDownActivity);

    void inject(SocketHomeActivity socketHomeActivity);

    /**
     * Each call builds a new child with an empty DeviceSettingScope cache. Call it once and keep
     * the result when several screens must share settings-scoped objects; the same holds for the
     * two overloads below.
     */
    DeviceSettingComponent plus(DeviceSettingModule deviceSettingModule);

    HistoryComponent plus(HistoryModule historyModule);

    PaymentComponent plus(PaymentModule paymentModule);

}
