/*
 * Signed-in user graph, built from AppComponent.userComponentBuilder with a UserModule passed to
 * setup. It injects the home, account, coupon, order, card and support screens and the data sync
 * service. It sees every root binding plus UserModule's and keeps @UserScope objects for as long
 * as the instance lives, so a new instance gives fresh user-scoped objects. Media and menu graphs
 * are opened from it with plus, and the media graph in turn opens the settings, history and
 * payment graphs.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.MenuModule;
import com.melsatra.mynetvue4.di.module.UserModule;
import com.melsatra.mynetvue4.di.scope.UserScope;
import com.melsatra.mynetvue4.service.sync.NvDataSyncService;
import com.melsatra.mynetvue4.ui.ad.AdvertiseActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceToUserActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity;
import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.DiscoveryActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.ui.tests.CouponPopupWindowTestActivity;
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity;
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity;
import com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity;

import dagger.Subcomponent;

@UserScope
@Subcomponent(modules = UserModule.class)
public interface UserComponent {

    /**
     * These three base types are injected here, one level above the graphs named after them. Their
     * fields can use only user and root bindings, not MediaModule or MenuModule ones.
     */
    void inject(final BaseMediaActivity baseMediaActivity);
    void inject(final BaseMediaFragment baseMediaFragment);
    void inject(final BaseMenuActivity baseMenuActivity);

    /**
     * Service injection follows the same rule as screens: only the fields declared on
     * NvDataSyncService and its supertypes are filled.
     */
    void inject(final NvDataSyncService nvDataSyncService);

    void inject(AdvertiseActivity advertiseActivity);

    void inject(ShareDeviceToUserActivity advertiseActivity);

    void inject(HomeActivityBase homeActivity);

    void inject(MIRHomeActivity miraieActivity);

    void inject(HomeActivityRenviZaImpl homeActivity);

    void inject(ChangePassActivity changePassActivity);

    void inject(ChangeUserNameActivity changeUserNameActivity);

    void inject(EmailStateActivity emailStateActivity);

    void inject(EmailUpdateActivity emailUpdateActivity);

    void inject(DiscoveryActivity discoveryActivity);

    void inject(MyCouponActivity myCouponActivity);

    void inject(SelectCouponDeviceActivity selectCouponDeviceActivity);

    void inject(OrderListActivity orderListActivity);

    void inject(SupportActivity supportActivity);

    void inject(AddBankCardActivity addBankCardActivity);

    void inject(PayListActivity payListActivity);

    void inject(CouponPopupWindowTestActivity couponPopupWindowTestActivity);

    void inject(QuickAddDeviceActivity quickAddDeviceActivity);

    void inject(AccountInfoDisplayActivity accountInfoDisplayActivity);

    void inject(AccountInfoInputActivity accountInfoInputActivity);

    /**
     * AppComponent can also inject SendCodeActivity, so none of its fields can depend on
     * UserModule bindings. Injecting it here or there resolves them from the same root bindings.
     */
    void inject(SendCodeActivity sendCodeActivity);

    void inject(UpdatePasswordActivity updatePasswordActivity);

    void inject(UserInfoV2Activity userInfoV2Activity);

    MediaComponent plus(MediaModule mediaModule);
    MenuComponent plus(MenuModule menuModule);

    @Subcomponent.Builder
    interface Builder {
        /**
         * The module instance given here supplies the user graph's provisions. If Dagger cannot
         * construct UserModule itself, build() throws IllegalStateException when setup was
         * skipped.
         */
        Builder setup(UserModule module);
        UserComponent build();
    }

}
