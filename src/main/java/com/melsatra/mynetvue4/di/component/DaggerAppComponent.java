/*
 * Builds and holds the app's dependency graph as nested components: an application level created
 * from an NVApplication, a per-user level built from a UserModule, and menu, media,
 * device-setting, RenviZaX, history and payment levels below it. Each level keeps its bindings in
 * providers wrapped by DoubleCheck, which build an object on the first get() and return that same
 * object afterwards. Every screen injected through one component instance therefore shares those
 * objects. The nested classes are non-static, so a child reads its parents' providers directly
 * instead of copying them. A screen calls the inject overload for its type, which writes fields
 * from the outermost base class inward; user-scoped screens need a user graph from
 * userComponentBuilder().setup(...).build() first.
 */
package com.melsatra.mynetvue4.di.component;

import android.accounts.Account;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.base.NVApplication_MembersInjector;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserFragment;
import com.melsatra.mynetvue4.di.base.BaseUserFragment_MembersInjector;
import com.melsatra.mynetvue4.di.module.AppModule;
import com.melsatra.mynetvue4.di.module.AppModule_GetAmazonClientManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetDeviceManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetDeviceNodeManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetKeyManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetOAuthManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetPaymentManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetUserComponentManagerFactory;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule_GetRenviZaXModuleFactory;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.MediaModule_GetDeviceSettingModuleFactory;
import com.melsatra.mynetvue4.di.module.MediaModule_GetHistoryModuleFactory;
import com.melsatra.mynetvue4.di.module.MediaModule_GetPaymentComponentFactory;
import com.melsatra.mynetvue4.di.module.MenuModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.di.module.UserModule;
import com.melsatra.mynetvue4.di.module.UserModule_GetAccountFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetDataSetFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetDataSyncAdapterFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetDateTimeFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetMediaModuleFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetUserCredentialFactory;
import com.melsatra.mynetvue4.di.module.UserModule_MenuModuleFactory;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl_MembersInjector;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.service.sync.NvDataSyncAdapter;
import com.melsatra.mynetvue4.service.sync.NvDataSyncService;
import com.melsatra.mynetvue4.service.sync.NvDataSyncService_MembersInjector;
import com.melsatra.mynetvue4.ui.ad.AdvertiseActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingActivity;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.message.MessageSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListActivityOld;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSchedulerActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.ManualLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PIRLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PirTriggerTypePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSensitivityActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZone2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZoneActivity;
import com.melsatra.mynetvue4.ui.device.preference.nightvision.NightVisionPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceToUserActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerActivity;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity;
import com.melsatra.mynetvue4.ui.esp.BulbColorControlActivity;
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity;
import com.melsatra.mynetvue4.ui.esp.BulbWhiteControlActivity;
import com.melsatra.mynetvue4.ui.esp.SocketCountDownActivity;
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerEditActivity;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.history.HistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.HistoryImageShowActivity;
import com.melsatra.mynetvue4.ui.history.event.EventListActivity;
import com.melsatra.mynetvue4.ui.history.event.EventListActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivityOEMImpl;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase_MembersInjector;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl;
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.alexa.AlexaActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.DiscoveryActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceActivity;
import com.melsatra.mynetvue4.ui.menu2.event.MotionDaySelectActivity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;
import com.melsatra.mynetvue4.ui.menu2.more.MoreActivity;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FeedBackActivity;
import com.melsatra.mynetvue4.ui.menu2.support.ReturnFixActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity;
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity;
import com.melsatra.mynetvue4.ui.tests.BackDoorActivity;
import com.melsatra.mynetvue4.ui.tests.CouponPopupWindowTestActivity;
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity;
import com.melsatra.mynetvue4.ui.v6.AboutActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity;
import com.melsatra.mynetvue4.ui.v6.LoginChannelsActivity;
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity;
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity;
import com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity_MembersInjector;
import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl;
import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl_MembersInjector;
import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl;
import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Top of the graph, with one instance for each Builder.build() call. Its providers are assigned
 * once in initialize and then read by every nested component. Two instances built from the same
 * application would therefore hold separate key, user-component, device-node, Amazon, OAuth,
 * payment and device managers, even though both wrap one NVApplication.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * InstanceFactory returns the exact NVApplication given to the builder on every get(). It is
     * the context argument handed to most module factories here, including the key manager, the
     * data sync adapter, the data set and the media module.
     */
    private Provider<NVApplication> applicationProvider;
    /**
     * The key manager is memoized, so the NVApplication field, the user component manager's
     * factory and each user graph's media module factory all receive the same object from this
     * component.
     */
    private Provider<NVKeyManager> getKeyManagerProvider;
    /**
     * This provider is deliberately not memoized: each get() returns a fresh UserComponentBuilder.
     * A holder of the provider can therefore start several user graphs, and a builder used for one
     * graph is never handed out again.
     */
    private Provider<UserComponent.Builder> userComponentBuilderProvider;
    /**
     * The user component manager is the object most screens receive. The application,
     * BaseUserActivity, BaseUserFragment and almost every screen at the user, menu, media,
     * device-setting, history and payment levels get it through this single memoized provider, so
     * they all see one instance.
     */
    private Provider<UserComponentManager> getUserComponentManagerProvider;
    /**
     * Read only by injectNVApplication in this class, so the device node manager is built the
     * first time the application is injected.
     */
    private Provider<DeviceNodeManager> getDeviceNodeManagerProvider;
    /**
     * Shared by the application and by EventListActivity in the history component; both receive
     * the same memoized Amazon client manager.
     */
    private Provider<AmazonClientManager> getAmazonClientManagerProvider;
    /**
     * The OAuth manager goes to the welcome screen, the WeChat and Facebook entry screens,
     * LoginOAuthActivity and every payment-level screen, all through this single memoized
     * provider.
     */
    private Provider<OAuthManager> getOAuthManagerProvider;
    /**
     * Read only when AddBankCardActivity is injected in the user component, so the payment manager
     * is not built until that screen asks for it.
     */
    private Provider<PaymentManager> getPaymentManagerProvider;
    /**
     * Never injected into a screen directly; it is only an input to each user graph's media module
     * factory, so it is built when a media module is first requested.
     */
    private Provider<DeviceManager> getDeviceManagerProvider;

    /**
     * Only Builder.build() calls this constructor, so the application has already passed the
     * builder's null and presence checks before initialize runs.
     */
    private DaggerAppComponent(AppModule appModuleParam, NVApplication applicationParam) {
        initialize(appModuleParam, applicationParam);
    }

    /**
     * Static entry point for the graph. Callers must call application(...) on the returned builder
     * before build(), or build() throws.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is constructed here apart from provider objects; each DoubleCheck wrapper calls its
     * factory on the first get() only. The order of the assignments matters: the user component
     * manager's factory receives the builder and key-manager provider fields as they are at create
     * time, so moving those two assignments below it would pass null references and fail on the
     * first get().
     */
    private void initialize(final AppModule appModuleParam, final NVApplication applicationParam) {
        // No memoization is needed because the value already exists; wrapping it in a provider
        // lets factories take the application the same way they take every other dependency.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Memoized: the first get() asks AppModule for a key manager built from the application,
        // and all later gets return that object.
        this.getKeyManagerProvider = DoubleCheck.provider(AppModule_GetKeyManagerFactory.create(appModuleParam, applicationProvider));
        // An anonymous provider is used so each get() creates a new UserComponentBuilder. The
        // builder is an inner class, so the user graph it builds can read this component's
        // providers directly.
        this.userComponentBuilderProvider = new Provider<UserComponent.Builder>() {
            @Override
            public UserComponent.Builder get() {
                // A new builder every time; no builder state is shared between two gets.
                return new UserComponentBuilder();
            }
        };
        // Depends on three providers assigned above. The first get() here also triggers the key
        // manager's creation if it has not happened yet, so the manager and the application end up
        // holding the same key manager.
        this.getUserComponentManagerProvider = DoubleCheck.provider(
                AppModule_GetUserComponentManagerFactory.create(
                        appModuleParam,
                        applicationProvider,
                        userComponentBuilderProvider,
                        getKeyManagerProvider));
        // These five managers each depend only on AppModule and the application, so their relative
        // order does not matter; each is memoized, giving one instance per DaggerAppComponent.
        this.getDeviceNodeManagerProvider = DoubleCheck.provider(AppModule_GetDeviceNodeManagerFactory.create(appModuleParam, applicationProvider));
        this.getAmazonClientManagerProvider = DoubleCheck.provider(AppModule_GetAmazonClientManagerFactory.create(appModuleParam, applicationProvider));
        this.getOAuthManagerProvider = DoubleCheck.provider(AppModule_GetOAuthManagerFactory.create(appModuleParam, applicationProvider));
        this.getPaymentManagerProvider = DoubleCheck.provider(AppModule_GetPaymentManagerFactory.create(appModuleParam, applicationProvider));
        // The device manager is read only by the user graphs' media module factories, which
        // receive this provider rather than an instance.
        this.getDeviceManagerProvider = DoubleCheck.provider(AppModule_GetDeviceManagerFactory.create(appModuleParam, applicationProvider));
    }

    @Override
    public void inject(NVApplication application) {
        // The injector returns the instance, but the result is not needed because the fields are
        // written in place.
        injectNVApplication(application);
    }

    /**
     * Takes the activity and writes no field, so the call leaves the instance as it was and
     * creates no dependency.
     */
    @Override
    public void inject(EspDeviceUpgradeDemoActivity activity) {
    }

    @Override
    public void inject(LocalMediaPlayerActivity activity) {
    }

    /**
     * Writes nothing to the login screen; calling it neither builds a manager nor touches any
     * provider.
     */
    @Override
    public void inject(Login2Activity activity) {
    }

    @Override
    public void inject(WelcomeGifActivity activity) {
        // The first injection of any OAuth-using screen creates the OAuth manager; this screen and
        // the others listed below then share it.
        injectWelcomeGifActivity(activity);
    }

    @Override
    public void inject(AlexaActivity activity) {
    }

    @Override
    public void inject(MoreActivity activity) {
    }

    @Override
    public void inject(UserTermsActivity activity) {
    }

    @Override
    public void inject(FAQActivity activity) {
    }

    @Override
    public void inject(FeedBackActivity activity) {
    }

    @Override
    public void inject(ReturnFixActivity activity) {
    }

    @Override
    public void inject(WXEntryActivityImpl activity) {
        // Receives the same OAuth manager as the welcome screen, because every OAuth injection in
        // the graph goes through getOAuthManagerProvider.
        injectWXEntryActivityImpl(activity);
    }

    @Override
    public void inject(WXPayEntryActivityImpl activity) {
        // Same single OAuth-manager field as the other entry screens, with no user-scoped data.
        injectWXPayEntryActivityImpl(activity);
    }

    @Override
    public void inject(FacebookEntryActivityImpl activity) {
        // Only the OAuth manager is written; the Facebook entry screen gets nothing from the user
        // graph.
        injectFacebookEntryActivityImpl(activity);
    }

    @Override
    public void inject(LoginOAuthActivity activity) {
        // The OAuth login screen gets the shared OAuth manager, so a login it performs uses the
        // same instance the payment screens later read.
        injectLoginOAuthActivity(activity);
    }

    @Override
    public void inject(Register2Activity activity) {
    }

    @Override
    public void inject(Reset2Activity activity) {
    }

    @Override
    public void inject(BackDoorActivity activity) {
    }

    @Override
    public void inject(AboutActivity activity) {
    }

    @Override
    public void inject(LoginChannelsActivity activity) {
    }

    @Override
    public void inject(LoginWithPasswordActivity activity) {
    }

    @Override
    public void inject(SendCodeActivity activity) {
    }

    @Override
    public void inject(BaseUserActivity activity) {
        // At this level only the user component manager is written. A screen that also needs a
        // credential, account or module must be injected through a user component, where those
        // bindings live.
        injectBaseUserActivity(activity);
    }

    @Override
    public void inject(BaseUserFragment fragment) {
        // The fragment counterpart of the activity overload above, writing the same single
        // user-manager field.
        injectBaseUserFragment(fragment);
    }

    @Override
    public UserComponent.Builder userComponentBuilder() {
        return new UserComponentBuilder();
    }

    private NVApplication injectNVApplication(NVApplication instance) {
        // Passing this hands the application the live graph, not a copy, so later graph calls made
        // through the application reach these same providers.
        NVApplication_MembersInjector.injectAppComponent(instance, this);
        NVApplication_MembersInjector.injectKeyManager(instance, getKeyManagerProvider.get());
        NVApplication_MembersInjector.injectUserComponentManager(instance, getUserComponentManagerProvider.get());
        // The device node manager is built here on the first injection of the application and on
        // no other path in this class.
        NVApplication_MembersInjector.injectNodeManager(instance, getDeviceNodeManagerProvider.get());
        NVApplication_MembersInjector.injectAmazonClientManager(instance, getAmazonClientManagerProvider.get());
        return instance;
    }

    private WelcomeGifActivity injectWelcomeGifActivity(WelcomeGifActivity instance) {
        // Single-field injection, the same pattern used for the other OAuth screens below.
        WelcomeGifActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
        return instance;
    }

    private WXEntryActivityImpl injectWXEntryActivityImpl(WXEntryActivityImpl instance) {
        WXEntryActivityImpl_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
        return instance;
    }

    private WXPayEntryActivityImpl injectWXPayEntryActivityImpl(WXPayEntryActivityImpl instance) {
        WXPayEntryActivityImpl_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
        return instance;
    }

    private FacebookEntryActivityImpl injectFacebookEntryActivityImpl(FacebookEntryActivityImpl instance) {
        FacebookEntryActivityImpl_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
        return instance;
    }

    private LoginOAuthActivity injectLoginOAuthActivity(LoginOAuthActivity instance) {
        LoginOAuthActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
        return instance;
    }

    private BaseUserActivity injectBaseUserActivity(BaseUserActivity instance) {
        // Uses the shared memoized manager, so this activity and the application refer to one user
        // component manager.
        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
        return instance;
    }

    private BaseUserFragment injectBaseUserFragment(BaseUserFragment instance) {
        // Mirrors the activity injector, writing the fragment's own user-manager field.
        BaseUserFragment_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
        return instance;
    }

    /**
     * Holds the application until build(). build() may be called more than once; each call creates
     * a new component with a new AppModule and new memoized managers, all around the same
     * application.
     */
    private static final class Builder implements AppComponent.Builder {
        private NVApplication application;

        @Override
        public Builder application(NVApplication applicationParam) {
            // checkNotNull throws at the setter on a null argument, so the failure appears where
            // the bad value is passed rather than later in build().
            this.application = Preconditions.checkNotNull(applicationParam);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming NVApplication when application(...) was never
            // called, because the field is then still null.
            Preconditions.checkBuilderRequirement(application, NVApplication.class);
            // The caller never supplies AppModule; a fresh module is created for each build.
            return new DaggerAppComponent(new AppModule(), application);
        }
    }

    /**
     * Non-static so the user graph can read the application-level providers of the component that
     * created it. setup must be called before build.
     */
    private final class UserComponentBuilder implements UserComponent.Builder {
        private UserModule userModule;

        @Override
        public UserComponentBuilder setup(UserModule userModuleParam) {
            // A null module fails immediately with a NullPointerException instead of leaving the
            // builder half set.
            this.userModule = Preconditions.checkNotNull(userModuleParam);
            return this;
        }

        @Override
        public UserComponent build() {
            // Throws IllegalStateException naming UserModule if setup was skipped.
            Preconditions.checkBuilderRequirement(userModule, UserModule.class);
            // Each build() creates a new user graph even from the same builder; calling build
            // twice after one setup gives two graphs sharing one UserModule but holding separate
            // memoized objects.
            return new UserComponentImpl(userModule);
        }
    }

    /**
     * One user graph. Its providers are memoized per instance, so user-scoped objects live as long
     * as this object, while the application-level providers it reads are shared. With two user
     * graphs there are two credentials and two media modules, but still one key manager and one
     * user component manager.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Used only by the data sync service injection.
         */
        private Provider<NvDataSyncAdapter> getDataSyncAdapterProvider;
        /**
         * The credential is built from the UserModule alone. Account, home, order, history and
         * menu screens read it, and because it is memoized each of them gets the same credential
         * object.
         */
        private Provider<NVUserCredential> getUserCredentialProvider;
        /**
         * A String built from the module and memoized once. The menu module, each media
         * component's payment module and each device-setting component's RenviZaX module receive
         * this provider, so they all see the same value for the life of this user graph.
         */
        private Provider<String> getDateTimeProvider;
        private Provider<MenuModule> menuModuleProvider;
        /**
         * The media module is injected into every media-level screen and every level below it, all
         * from this one memoized provider.
         */
        private Provider<MediaModule> getMediaModuleProvider;
        /**
         * The account is read by BaseMediaFragment and LivePlayerActivity.
         */
        private Provider<Account> getAccountProvider;
        /**
         * The data set is read only by DeviceNameChangeActivity in the device-setting component.
         */
        private Provider<NvDataSet> getDataSetProvider;

        private UserComponentImpl(UserModule userModuleParam) {
            initialize(userModuleParam);
        }

        /**
         * The date-time provider must be assigned before the menu module provider, because its
         * factory takes the date-time field as it stands at create time.
         */
        private void initialize(final UserModule userModuleParam) {
            // The sync adapter factory takes the application provider from the enclosing
            // component.
            this.getDataSyncAdapterProvider = DoubleCheck.provider(UserModule_GetDataSyncAdapterFactory.create(userModuleParam, applicationProvider));
            this.getUserCredentialProvider = DoubleCheck.provider(UserModule_GetUserCredentialFactory.create(userModuleParam));
            // Memoized, so the first get() fixes the String for this user graph.
            this.getDateTimeProvider = DoubleCheck.provider(UserModule_GetDateTimeFactory.create(userModuleParam));
            // Depends on the date-time provider assigned just above; swapping these two lines
            // would pass null to the factory.
            this.menuModuleProvider = DoubleCheck.provider(UserModule_MenuModuleFactory.create(userModuleParam, getDateTimeProvider));
            // Takes the user module and three application-level providers. The first get() of the
            // media module can therefore also build the key manager and the device manager if they
            // do not exist yet.
            this.getMediaModuleProvider = DoubleCheck.provider(
                    UserModule_GetMediaModuleFactory.create(
                            userModuleParam,
                            applicationProvider,
                            getKeyManagerProvider,
                            getDeviceManagerProvider));
            // The account comes from the user module alone and is memoized like the credential.
            this.getAccountProvider = DoubleCheck.provider(UserModule_GetAccountFactory.create(userModuleParam));
            // Built from the user module and the application on first use.
            this.getDataSetProvider = DoubleCheck.provider(UserModule_GetDataSetFactory.create(userModuleParam, applicationProvider));
        }

        @Override
        public void inject(NvDataSyncService service) {
            // The sync service receives only the sync adapter, with no user manager, unlike the
            // screens below.
            injectNvDataSyncService(service);
        }

        @Override
        public void inject(ChangeUserNameActivity activity) {
            // Each account screen first gets the base user-manager field and then its own
            // credential field.
            injectChangeUserNameActivity(activity);
        }

        @Override
        public void inject(EmailStateActivity activity) {
            injectEmailStateActivity(activity);
        }

        @Override
        public void inject(EmailUpdateActivity activity) {
            injectEmailUpdateActivity(activity);
        }

        @Override
        public void inject(HomeActivityBase activity) {
            // Same two fields as the account screens: the user manager from the base class, then
            // the credential.
            injectHomeActivityBase(activity);
        }

        @Override
        public void inject(HomeActivityRenviZaImpl activity) {
            // This home screen reuses HomeActivityBase's injector for its credential and has no
            // field of its own.
            injectHomeActivityRenviZaImpl(activity);
        }

        @Override
        public void inject(MIRHomeActivity activity) {
            injectMIRHomeActivity(activity);
        }

        @Override
        public void inject(AdvertiseActivity activity) {
            // The advertisement, discovery and coupon screens get only the user manager.
            injectAdvertiseActivity(activity);
        }

        @Override
        public void inject(DiscoveryActivity activity) {
            injectDiscoveryActivity(activity);
        }

        @Override
        public void inject(MyCouponActivity activity) {
            injectMyCouponActivity(activity);
        }

        @Override
        public void inject(SelectCouponDeviceActivity activity) {
            injectSelectCouponDeviceActivity(activity);
        }

        @Override
        public void inject(PayListActivity activity) {
            injectPayListActivity(activity);
        }

        @Override
        public void inject(AddBankCardActivity activity) {
            // Gets the user manager and the application-level payment manager.
            injectAddBankCardActivity(activity);
        }

        @Override
        public void inject(OrderListActivity activity) {
            injectOrderListActivity(activity);
        }

        @Override
        public void inject(ShareDeviceToUserActivity activity) {
            injectShareDeviceToUserActivity(activity);
        }

        @Override
        public void inject(BaseMenuActivity activity) {
            // Menu screens injected here get the menu module from this user graph's provider.
            injectBaseMenuActivity(activity);
        }

        @Override
        public void inject(BaseMediaActivity activity) {
            // Media screens injected at this level get the user graph's media module and nothing
            // from a media component.
            injectBaseMediaActivity(activity);
        }

        @Override
        public void inject(ChangePassActivity activity) {
            injectChangePassActivity(activity);
        }

        @Override
        public void inject(SupportActivity activity) {
            injectSupportActivity(activity);
        }

        @Override
        public void inject(QuickAddDeviceActivity activity) {
            // Test and account-info screens at this level receive only the user manager.
            injectQuickAddDeviceActivity(activity);
        }

        @Override
        public void inject(AccountInfoDisplayActivity activity) {
            injectAccountInfoDisplayActivity(activity);
        }

        @Override
        public void inject(AccountInfoInputActivity activity) {
            injectAccountInfoInputActivity(activity);
        }

        @Override
        public void inject(UserInfoV2Activity activity) {
            injectUserInfoV2Activity(activity);
        }

        @Override
        public void inject(UpdatePasswordActivity activity) {
            injectUpdatePasswordActivity(activity);
        }

        @Override
        public void inject(CouponPopupWindowTestActivity activity) {
            injectCouponPopupWindowTestActivity(activity);
        }

        @Override
        public void inject(BaseMediaFragment fragment) {
            // The fragment path uses BaseUserFragment's injector rather than BaseUserActivity's.
            injectBaseMediaFragment(fragment);
        }

        @Override
        public MenuComponent plus(MenuModule menuModuleParam) {
            // The argument is checked for null before the child is built. Menu screens then get
            // their module from this user graph's menuModuleProvider.
            Preconditions.checkNotNull(menuModuleParam);
            // Each call creates a new menu child, but it holds no state, so every menu child of
            // one user graph injects the same objects.
            return new MenuComponentImpl(menuModuleParam);
        }

        @Override
        public MediaComponent plus(MediaModule mediaModuleParam) {
            // Each call creates a new media component whose device-setting, history and payment
            // providers are built from this argument. Two calls give two sets of those modules,
            // while both share this user graph's media module.
            Preconditions.checkNotNull(mediaModuleParam);
            return new MediaComponentImpl(mediaModuleParam);
        }

        private NvDataSyncService injectNvDataSyncService(NvDataSyncService instance) {
            // The sync adapter is memoized, so repeated service injections within one user graph
            // reuse it.
            NvDataSyncService_MembersInjector.injectMSyncAdapter(instance, getDataSyncAdapterProvider.get());
            return instance;
        }

        private ChangeUserNameActivity injectChangeUserNameActivity(ChangeUserNameActivity instance) {
            // Base-class fields come first. Here that means the user manager, then the credential
            // declared on the subclass.
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            ChangeUserNameActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private EmailStateActivity injectEmailStateActivity(EmailStateActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            EmailStateActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private EmailUpdateActivity injectEmailUpdateActivity(EmailUpdateActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            EmailUpdateActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private HomeActivityBase injectHomeActivityBase(HomeActivityBase instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            // The credential field declared on HomeActivityBase.
            HomeActivityBase_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private HomeActivityRenviZaImpl injectHomeActivityRenviZaImpl(HomeActivityRenviZaImpl instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            HomeActivityBase_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private MIRHomeActivity injectMIRHomeActivity(MIRHomeActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            HomeActivityBase_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
            // This screen receives the credential twice, through the base injector and its own.
            // Because the provider is memoized, both fields refer to one object.
            MIRHomeActivity_MembersInjector.injectUserCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private AdvertiseActivity injectAdvertiseActivity(AdvertiseActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private DiscoveryActivity injectDiscoveryActivity(DiscoveryActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private SelectCouponDeviceActivity injectSelectCouponDeviceActivity(SelectCouponDeviceActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private PayListActivity injectPayListActivity(PayListActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            // The payment manager comes from the application level, so it is shared across user
            // graphs, unlike the credential.
            AddBankCardActivity_MembersInjector.injectPaymentManager(instance, getPaymentManagerProvider.get());
            return instance;
        }

        private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            // The order list gets the user-scoped credential.
            OrderListActivity_MembersInjector.injectUserCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private ShareDeviceToUserActivity injectShareDeviceToUserActivity(ShareDeviceToUserActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private BaseMenuActivity injectBaseMenuActivity(BaseMenuActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            // menuModuleProvider depends on the date-time value, so this first get() may also
            // create that String.
            BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
            return instance;
        }

        private BaseMediaActivity injectBaseMediaActivity(BaseMediaActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            // The first get() builds the media module and, through it, possibly the key and device
            // managers.
            BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
            return instance;
        }

        private ChangePassActivity injectChangePassActivity(ChangePassActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            ChangePassActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
            return instance;
        }

        private SupportActivity injectSupportActivity(SupportActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private QuickAddDeviceActivity injectQuickAddDeviceActivity(QuickAddDeviceActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private AccountInfoDisplayActivity injectAccountInfoDisplayActivity(AccountInfoDisplayActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private AccountInfoInputActivity injectAccountInfoInputActivity(AccountInfoInputActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private UserInfoV2Activity injectUserInfoV2Activity(UserInfoV2Activity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private UpdatePasswordActivity injectUpdatePasswordActivity(UpdatePasswordActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private CouponPopupWindowTestActivity injectCouponPopupWindowTestActivity(CouponPopupWindowTestActivity instance) {
            BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            return instance;
        }

        private BaseMediaFragment injectBaseMediaFragment(BaseMediaFragment instance) {
            BaseUserFragment_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
            // The account is user-scoped and memoized, so each media fragment of one user graph
            // sees one account.
            BaseMediaFragment_MembersInjector.injectAccount(instance, getAccountProvider.get());
            return instance;
        }

        /**
         * Writes no field.
         */
        @Override
        public void inject(SendCodeActivity activity) {
        }

        /**
         * Holds no state. Both screens read the user graph's providers through the enclosing
         * instance, so any number of these children inject identical objects.
         */
        private final class MenuComponentImpl implements MenuComponent {
            private MenuComponentImpl(MenuModule menuModuleParam) {
            }

            @Override
            public void inject(RenvizaMotionActivity activity) {
                injectRenvizaMotionActivity(activity);
            }

            @Override
            public void inject(UserInfoActivity activity) {
                injectUserInfoActivity(activity);
            }

            private RenvizaMotionActivity injectRenvizaMotionActivity(RenvizaMotionActivity instance) {
                // Same two base fields as BaseMenuActivity, in the same order.
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
                return instance;
            }

            private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
                // After the two base fields, the account screen also receives the credential.
                UserInfoActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
                return instance;
            }
        }

        /**
         * One media component. Its three module providers are memoized per instance, while the
         * user manager and media module come from the enclosing user graph.
         */
        private final class MediaComponentImpl implements MediaComponent {
            private Provider<DeviceSettingModule> getDeviceSettingModuleProvider;
            private Provider<HistoryModule> getHistoryModuleProvider;
            private Provider<PaymentModule> getPaymentComponentProvider;

            private MediaComponentImpl(MediaModule mediaModuleParam) {
                initialize(mediaModuleParam);
            }

            private void initialize(final MediaModule mediaModuleParam) {
                // Built from the media module passed to plus, not from the user graph's media
                // module.
                this.getDeviceSettingModuleProvider = DoubleCheck.provider(MediaModule_GetDeviceSettingModuleFactory.create(mediaModuleParam));
                // The history module comes from the same argument and is reused for every history
                // screen in this component.
                this.getHistoryModuleProvider = DoubleCheck.provider(MediaModule_GetHistoryModuleFactory.create(mediaModuleParam));
                // The payment module takes this media module and the user graph's date-time
                // provider; the field name aside, it holds a PaymentModule.
                this.getPaymentComponentProvider = DoubleCheck.provider(
                        MediaModule_GetPaymentComponentFactory.create(mediaModuleParam, getDateTimeProvider));
            }

            @Override
            public void inject(BaseDeviceSettingActivity activity) {
                // Writes three fields: the user manager, the user-graph media module and this
                // component's device-setting module.
                injectBaseDeviceSettingActivity(activity);
            }

            @Override
            public void inject(BaseHistoryActivity activity) {
                injectBaseHistoryActivity(activity);
            }

            @Override
            public void inject(BasePaymentActivity activity) {
                injectBasePaymentActivity(activity);
            }

            @Override
            public void inject(PlaybackFragmentActivity activity) {
                // Player and device screens at this level get only the two base fields, except the
                // live player, which also gets the account.
                injectPlaybackFragmentActivity(activity);
            }

            @Override
            public void inject(LivePlayerActivity activity) {
                injectLivePlayerActivity(activity);
            }

            @Override
            public void inject(DoorBellPlayerActivity activity) {
                injectDoorBellPlayerActivity(activity);
            }

            @Override
            public void inject(SocketHomeActivity activity) {
                injectSocketHomeActivity(activity);
            }

            @Override
            public void inject(SocketCountDownActivity activity) {
                injectSocketCountDownActivity(activity);
            }

            @Override
            public void inject(BulbHomeActivity activity) {
                injectBulbHomeActivity(activity);
            }

            @Override
            public void inject(BulbWhiteControlActivity activity) {
                injectBulbWhiteControlActivity(activity);
            }

            @Override
            public void inject(BulbColorControlActivity activity) {
                injectBulbColorControlActivity(activity);
            }

            @Override
            public void inject(DeviceOnlineWiFiConfigActivity activity) {
                injectDeviceOnlineWiFiConfigActivity(activity);
            }

            @Override
            public void inject(DeviceOnlineWiFiListActivity activity) {
                injectDeviceOnlineWiFiListActivity(activity);
            }

            @Override
            public void inject(DeviceOfflineWiFiConfigActivity activity) {
                injectDeviceOfflineWiFiConfigActivity(activity);
            }

            /**
             * Each plus call returns a new subcomponent. Device-setting screens obtained through
             * different ones get different RenviZaX modules.
             */
            @Override
            public DeviceSettingComponent plus(DeviceSettingModule deviceSettingModuleParam) {
                Preconditions.checkNotNull(deviceSettingModuleParam);
                // The new child reads getDeviceSettingModuleProvider from this media component for
                // its screens.
                return new DeviceSettingComponentImpl(deviceSettingModuleParam);
            }

            @Override
            public HistoryComponent plus(HistoryModule historyModuleParam) {
                Preconditions.checkNotNull(historyModuleParam);
                // The history child injects the history module from this media component's
                // provider, so history screens from any child of one media component share it.
                return new HistoryComponentImpl(historyModuleParam);
            }

            @Override
            public PaymentComponent plus(PaymentModule paymentModuleParam) {
                Preconditions.checkNotNull(paymentModuleParam);
                // The payment child's screens get the payment module from this media component's
                // getPaymentComponentProvider.
                return new PaymentComponentImpl(paymentModuleParam);
            }

            private BaseDeviceSettingActivity injectBaseDeviceSettingActivity(BaseDeviceSettingActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                // The device-setting module belongs to this media component, so every
                // device-setting screen injected through it shares one instance.
                BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                return instance;
            }

            private BaseHistoryActivity injectBaseHistoryActivity(BaseHistoryActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                // Third field for history screens, after the two base fields.
                BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                return instance;
            }

            private BasePaymentActivity injectBasePaymentActivity(BasePaymentActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                // The payment module comes before the OAuth manager; both are written by
                // BasePaymentActivity's injector.
                BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                return instance;
            }

            private PlaybackFragmentActivity injectPlaybackFragmentActivity(PlaybackFragmentActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private LivePlayerActivity injectLivePlayerActivity(LivePlayerActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                // Adds the user-scoped account after the base fields.
                LivePlayerActivity_MembersInjector.injectAccount(instance, getAccountProvider.get());
                return instance;
            }

            private DoorBellPlayerActivity injectDoorBellPlayerActivity(DoorBellPlayerActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private SocketHomeActivity injectSocketHomeActivity(SocketHomeActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private SocketCountDownActivity injectSocketCountDownActivity(SocketCountDownActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private BulbHomeActivity injectBulbHomeActivity(BulbHomeActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private BulbWhiteControlActivity injectBulbWhiteControlActivity(BulbWhiteControlActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private BulbColorControlActivity injectBulbColorControlActivity(BulbColorControlActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private DeviceOnlineWiFiConfigActivity injectDeviceOnlineWiFiConfigActivity(DeviceOnlineWiFiConfigActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private DeviceOnlineWiFiListActivity injectDeviceOnlineWiFiListActivity(DeviceOnlineWiFiListActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            private DeviceOfflineWiFiConfigActivity injectDeviceOfflineWiFiConfigActivity(DeviceOfflineWiFiConfigActivity instance) {
                BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                return instance;
            }

            /**
             * Nested three levels deep, this class can read the user, media and app providers
             * directly. It also owns one memoized RenviZaX provider.
             */
            private final class DeviceSettingComponentImpl implements DeviceSettingComponent {
                /**
                 * Assigned in initialize and read by every RenviZaX-injected screen in this
                 * component and its RenviZaX children.
                 */
                private Provider<RenviZaXModule> getRenviZaXModuleProvider;
                private DeviceSettingComponentImpl(DeviceSettingModule deviceSettingModuleParam) {
                    initialize(deviceSettingModuleParam);
                }

                /**
                 * The RenviZaX module takes the user graph's date-time value. It is built lazily on
                 * first get() and then reused within this component.
                 */
                private void initialize(final DeviceSettingModule deviceSettingModuleParam) {
                    // deviceSettingModuleParam is read here and nowhere else in this class.
                    this.getRenviZaXModuleProvider = DoubleCheck.provider(DeviceSettingModule_GetRenviZaXModuleFactory.create(
                            deviceSettingModuleParam,
                            getDateTimeProvider));
                }

                /**
                 * This keeps no reference to the module passed in. Its screens use the RenviZaX
                 * provider of the enclosing device-setting component.
                 */
                private final class RenviZaXComponentImpl implements RenviZaXComponent {
                    private RenviZaXComponentImpl(RenviZaXModule renviZaXModuleParam) {
                    }

                    @Override
                    public void inject(MessageSettingActivity activity) {
                        injectMessageSettingActivity(activity);
                    }

                    @Override
                    public void inject(ScheduleDetailActivity activity) {
                        // Same four steps as the message screen above, with the same objects.
                        injectScheduleDetailActivity(activity);
                    }

                    @Override
                    public void inject(ScheduleListActivity activity) {
                        injectScheduleListActivity(activity);
                    }

                    @Override
                    public void inject(NewScheduleActivity activity) {
                        injectNewScheduleActivity(activity);
                    }

                    @Override
                    public void inject(ScheduleListActivityOld activity) {
                        // The older schedule list screen receives the same four fields as the
                        // current one.
                        injectScheduleListActivityOld(activity);
                    }

                    @Override
                    public void inject(NvGetExpressInstructionActivity activity) {
                        // Both express-instruction screens follow the same four-field order.
                        injectNvGetExpressInstructionActivity(activity);
                    }

                    @Override
                    public void inject(NvSetExpressInstructionActivity activity) {
                        injectNvSetExpressInstructionActivity(activity);
                    }

                    /**
                     * The injection order runs from the outermost base class to the innermost:
                     * user manager, media module, device-setting module, then the RenviZaX module.
                     */
                    private MessageSettingActivity injectMessageSettingActivity(MessageSettingActivity instance) {
                        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                        BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                        return instance;
                    }

                    private ScheduleDetailActivity injectScheduleDetailActivity(ScheduleDetailActivity instance) {
                        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                        BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                        return instance;
                    }

                    private ScheduleListActivity injectScheduleListActivity(ScheduleListActivity instance) {
                        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                        BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                        return instance;
                    }

                    private NewScheduleActivity injectNewScheduleActivity(NewScheduleActivity instance) {
                        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                        BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                        return instance;
                    }

                    private ScheduleListActivityOld injectScheduleListActivityOld(ScheduleListActivityOld instance) {
                        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                        BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                        return instance;
                    }

                    private NvGetExpressInstructionActivity injectNvGetExpressInstructionActivity(NvGetExpressInstructionActivity instance) {
                        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                        BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                        return instance;
                    }

                    private NvSetExpressInstructionActivity injectNvSetExpressInstructionActivity(NvSetExpressInstructionActivity instance) {
                        BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                        BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                        return instance;
                    }
                }

                @Override
                public void inject(DeviceInfoActivity activity) {
                    // Device-setting screens get three fields: the user manager, the media module
                    // and the device-setting module of the enclosing media component.
                    injectDeviceInfoActivity(activity);
                }

                @Override
                public void inject(DeviceUpgradeActivity activity) {
                    injectDeviceUpgradeActivity(activity);
                }

                @Override
                public void inject(BaseDeviceSettingActivity activity) {
                    // This calls the device-setting component's own same-named injector, which
                    // hides the media component's. Both write the same three fields from the same
                    // providers.
                    injectBaseDeviceSettingActivity(activity);
                }

                @Override
                public void inject(DeviceNameChangeActivity activity) {
                    // Unlike the other screens in this list, it also receives the user-scoped data
                    // set.
                    injectDeviceNameChangeActivity(activity);
                }

                @Override
                public void inject(LabFeaturesActivity activity) {
                    injectLabFeaturesActivity(activity);
                }

                @Override
                public void inject(HumanDetectionPreferencesActivity activity) {
                    injectHumanDetectionPreferencesActivity(activity);
                }

                @Override
                public void inject(DeviceTimePreferenceActivity activity) {
                    injectDeviceTimePreferenceActivity(activity);
                }

                @Override
                public void inject(DeviceTimePreferenceSelectorActivity activity) {
                    injectDeviceTimePreferenceSelectorActivity(activity);
                }

                @Override
                public void inject(WiFiNoiseAndSignalStrengthPreferenceActivity activity) {
                    injectWiFiNoiseAndSignalStrengthPreferenceActivity(activity);
                }

                @Override
                public void inject(TFCardPreferenceActivity activity) {
                    injectTFCardPreferenceActivity(activity);
                }

                @Override
                public void inject(NvUiCameraChimeDurationPreferenceActivity activity) {
                    injectNvUiCameraChimeDurationPreferenceActivity(activity);
                }

                @Override
                public void inject(SettingsActivity activity) {
                    injectSettingsActivity(activity);
                }

                @Override
                public void inject(MotionSensitivityActivity activity) {
                    injectMotionSensitivityActivity(activity);
                }

                @Override
                public void inject(MotionSetActivity activity) {
                    injectMotionSetActivity(activity);
                }

                @Override
                public void inject(MotionTimeActivity activity) {
                    injectMotionTimeActivity(activity);
                }

                @Override
                public void inject(MotionTime2Activity activity) {
                    injectMotionTime2Activity(activity);
                }

                @Override
                public void inject(MotionTimePeriodActivity activity) {
                    injectMotionTimePeriodActivity(activity);
                }

                @Override
                public void inject(MotionZoneActivity activity) {
                    injectMotionZoneActivity(activity);
                }

                @Override
                public void inject(MotionZone2Activity activity) {
                    injectMotionZone2Activity(activity);
                }

                @Override
                public void inject(LightSettingsActivity activity) {
                    injectLightSettingsActivity(activity);
                }

                @Override
                public void inject(PirTriggerTypePreferenceActivity activity) {
                    injectPirTriggerTypePreferenceActivity(activity);
                }

                @Override
                public void inject(LightSchedulerActivity activity) {
                    injectLightSchedulerActivity(activity);
                }

                @Override
                public void inject(DeviceLightTimerSettingsActivity activity) {
                    injectDeviceLightTimerSettingsActivity(activity);
                }

                @Override
                public void inject(ManualLightTimerPreferenceActivity activity) {
                    injectManualLightTimerPreferenceActivity(activity);
                }

                @Override
                public void inject(PIRLightTimerPreferenceActivity activity) {
                    injectPIRLightTimerPreferenceActivity(activity);
                }

                @Override
                public void inject(NightVisionPreferenceActivity activity) {
                    injectNightVisionPreferenceActivity(activity);
                }

                @Override
                public void inject(RenvizaXSettingActivity activity) {
                    // This screen gets the three device-setting fields but not the RenviZaX
                    // module.
                    injectRenvizaXSettingActivity(activity);
                }

                @Override
                public void inject(CharacterSettingActivity activity) {
                    // Also three fields, with no RenviZaX module.
                    injectCharacterSettingActivity(activity);
                }

                @Override
                public void inject(GeneralSettingActivity activity) {
                    injectGeneralSettingActivity(activity);
                }

                @Override
                public void inject(ShareDeviceActivity activity) {
                    injectShareDeviceActivity(activity);
                }

                @Override
                public void inject(NvUiCameraDoorbellPreferenceActivity activity) {
                    injectNvUiCameraDoorbellPreferenceActivity(activity);
                }

                @Override
                public void inject(SleepTimerActivity activity) {
                    injectSleepTimerActivity(activity);
                }

                @Override
                public void inject(SleepTimePeriodActivity activity) {
                    injectSleepTimePeriodActivity(activity);
                }

                @Override
                public void inject(SwitchTimerActivity activity) {
                    // The switch-timer screens are injected here, under a device-setting
                    // component, with the same three fields.
                    injectSwitchTimerActivity(activity);
                }

                @Override
                public void inject(SwitchTimerEditActivity activity) {
                    injectSwitchTimerEditActivity(activity);
                }

                @Override
                public void inject(BaseRenviZaXActivity activity) {
                    // The only overload in this class outside the RenviZaX child that writes the
                    // RenviZaX module.
                    injectBaseRenviZaXActivity(activity);
                }

                /**
                 * The RenviZaXModule argument is only null-checked. Injected screens get the module
                 * from getRenviZaXModuleProvider, not this argument.
                 */
                @Override
                public RenviZaXComponent plus(RenviZaXModule renviZaXModuleParam) {
                    Preconditions.checkNotNull(renviZaXModuleParam);
                    // The returned child reads getRenviZaXModuleProvider from this component, so
                    // any number of children share one RenviZaX module.
                    return new RenviZaXComponentImpl(renviZaXModuleParam);
                }

                private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private DeviceUpgradeActivity injectDeviceUpgradeActivity(DeviceUpgradeActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private BaseDeviceSettingActivity injectBaseDeviceSettingActivity(BaseDeviceSettingActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private DeviceNameChangeActivity injectDeviceNameChangeActivity(DeviceNameChangeActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    // The data set provider lives on the user graph, so every device-setting
                    // component under it gives the same data set.
                    DeviceNameChangeActivity_MembersInjector.injectDataSet(instance, getDataSetProvider.get());
                    return instance;
                }

                private LabFeaturesActivity injectLabFeaturesActivity(LabFeaturesActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private HumanDetectionPreferencesActivity injectHumanDetectionPreferencesActivity(HumanDetectionPreferencesActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private DeviceTimePreferenceActivity injectDeviceTimePreferenceActivity(DeviceTimePreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private DeviceTimePreferenceSelectorActivity injectDeviceTimePreferenceSelectorActivity(DeviceTimePreferenceSelectorActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private WiFiNoiseAndSignalStrengthPreferenceActivity injectWiFiNoiseAndSignalStrengthPreferenceActivity(WiFiNoiseAndSignalStrengthPreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private TFCardPreferenceActivity injectTFCardPreferenceActivity(TFCardPreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private NvUiCameraChimeDurationPreferenceActivity injectNvUiCameraChimeDurationPreferenceActivity(NvUiCameraChimeDurationPreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private MotionSensitivityActivity injectMotionSensitivityActivity(MotionSensitivityActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private MotionSetActivity injectMotionSetActivity(MotionSetActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private MotionTimeActivity injectMotionTimeActivity(MotionTimeActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private MotionTime2Activity injectMotionTime2Activity(MotionTime2Activity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private MotionTimePeriodActivity injectMotionTimePeriodActivity(MotionTimePeriodActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private MotionZoneActivity injectMotionZoneActivity(MotionZoneActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private MotionZone2Activity injectMotionZone2Activity(MotionZone2Activity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private LightSettingsActivity injectLightSettingsActivity(LightSettingsActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private PirTriggerTypePreferenceActivity injectPirTriggerTypePreferenceActivity(PirTriggerTypePreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private LightSchedulerActivity injectLightSchedulerActivity(LightSchedulerActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private DeviceLightTimerSettingsActivity injectDeviceLightTimerSettingsActivity(DeviceLightTimerSettingsActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private ManualLightTimerPreferenceActivity injectManualLightTimerPreferenceActivity(ManualLightTimerPreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private PIRLightTimerPreferenceActivity injectPIRLightTimerPreferenceActivity(PIRLightTimerPreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private NightVisionPreferenceActivity injectNightVisionPreferenceActivity(NightVisionPreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private RenvizaXSettingActivity injectRenvizaXSettingActivity(RenvizaXSettingActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private CharacterSettingActivity injectCharacterSettingActivity(CharacterSettingActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private GeneralSettingActivity injectGeneralSettingActivity(GeneralSettingActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private ShareDeviceActivity injectShareDeviceActivity(ShareDeviceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private NvUiCameraDoorbellPreferenceActivity injectNvUiCameraDoorbellPreferenceActivity(NvUiCameraDoorbellPreferenceActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private SleepTimerActivity injectSleepTimerActivity(SleepTimerActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private SleepTimePeriodActivity injectSleepTimePeriodActivity(SleepTimePeriodActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private SwitchTimerActivity injectSwitchTimerActivity(SwitchTimerActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private SwitchTimerEditActivity injectSwitchTimerEditActivity(SwitchTimerEditActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    return instance;
                }

                private BaseRenviZaXActivity injectBaseRenviZaXActivity(BaseRenviZaXActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
                    // The first get() here builds the RenviZaX module from the device-setting
                    // module argument and the date-time value.
                    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
                    return instance;
                }
            }

            /**
             * Holds no state. Its screens get the history module from the enclosing media
             * component's provider.
             */
            private final class HistoryComponentImpl implements HistoryComponent {
                private HistoryComponentImpl(HistoryModule historyModuleParam) {
                }

                @Override
                public void inject(HistoryActivity activity) {
                    injectHistoryActivity(activity);
                }

                @Override
                public void inject(EventDetailActivity activity) {
                    injectEventDetailActivity(activity);
                }

                @Override
                public void inject(EventDetailActivityOEMImpl activity) {
                    injectEventDetailActivityOEMImpl(activity);
                }

                @Override
                public void inject(EventListActivity activity) {
                    injectEventListActivity(activity);
                }

                @Override
                public void inject(HistoryImageShowActivity activity) {
                    injectHistoryImageShowActivity(activity);
                }

                @Override
                public void inject(MotionDaySelectActivity activity) {
                    injectMotionDaySelectActivity(activity);
                }

                @Override
                public void inject(MotionDetailActivity activity) {
                    injectMotionDetailActivity(activity);
                }

                @Override
                public void inject(VideoDetailActivity activity) {
                    injectVideoDetailActivity(activity);
                }

                private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    // The credential is written after the three base fields.
                    HistoryActivity_MembersInjector.injectUserCredential(instance, getUserCredentialProvider.get());
                    return instance;
                }

                private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    return instance;
                }

                private EventDetailActivityOEMImpl injectEventDetailActivityOEMImpl(EventDetailActivityOEMImpl instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    return instance;
                }

                private EventListActivity injectEventListActivity(EventListActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    // EventListActivity is the only history screen given the application-level
                    // Amazon client manager, the same instance the application holds.
                    EventListActivity_MembersInjector.injectAmazonClientManager(instance, getAmazonClientManagerProvider.get());
                    return instance;
                }

                private HistoryImageShowActivity injectHistoryImageShowActivity(HistoryImageShowActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    return instance;
                }

                private MotionDaySelectActivity injectMotionDaySelectActivity(MotionDaySelectActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    return instance;
                }

                private MotionDetailActivity injectMotionDetailActivity(MotionDetailActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    // The motion and video detail screens add the credential after the history
                    // module.
                    MotionDetailActivity_MembersInjector.injectUserCredential(instance, getUserCredentialProvider.get());
                    return instance;
                }

                private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
                    VideoDetailActivity_MembersInjector.injectUserCredential(instance, getUserCredentialProvider.get());
                    return instance;
                }
            }

            /**
             * Holds no state. Each screen gets the enclosing media component's payment module and
             * the application's OAuth manager.
             */
            private final class PaymentComponentImpl implements PaymentComponent {
                private PaymentComponentImpl(PaymentModule paymentModuleParam) {
                }

                @Override
                public void inject(ServiceListActivity activity) {
                    injectServiceListActivity(activity);
                }

                @Override
                public void inject(NotPurchasedActivity activity) {
                    injectNotPurchasedActivity(activity);
                }

                @Override
                public void inject(PurchasedActivity activity) {
                    injectPurchasedActivity(activity);
                }

                @Override
                public void inject(AutoRenewSettingActivity activity) {
                    injectAutoRenewSettingActivity(activity);
                }

                @Override
                public void inject(AutoRenewConfirmActivity activity) {
                    injectAutoRenewConfirmActivity(activity);
                }

                @Override
                public void inject(PlanSelectActivity activity) {
                    injectPlanSelectActivity(activity);
                }

                @Override
                public void inject(OrderConfirmActivity activity) {
                    injectOrderConfirmActivity(activity);
                }

                @Override
                public void inject(SelectPayMethodActivity activity) {
                    injectSelectPayMethodActivity(activity);
                }

                private ServiceListActivity injectServiceListActivity(ServiceListActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    // The payment module is memoized on the media component, so every payment
                    // screen reached through one media component shares it.
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    // The OAuth manager is application-level and shared with the login and entry
                    // screens.
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }

                private NotPurchasedActivity injectNotPurchasedActivity(NotPurchasedActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }

                private PurchasedActivity injectPurchasedActivity(PurchasedActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }

                private AutoRenewSettingActivity injectAutoRenewSettingActivity(AutoRenewSettingActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }

                private AutoRenewConfirmActivity injectAutoRenewConfirmActivity(AutoRenewConfirmActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }

                private PlanSelectActivity injectPlanSelectActivity(PlanSelectActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }

                private OrderConfirmActivity injectOrderConfirmActivity(OrderConfirmActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }

                private SelectPayMethodActivity injectSelectPayMethodActivity(SelectPayMethodActivity instance) {
                    BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
                    BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
                    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
                    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
                    return instance;
                }
            }
        }
    }
}
