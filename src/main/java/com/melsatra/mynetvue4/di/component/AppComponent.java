/*
 * Root @Singleton graph built from AppModule and the application instance; its inject methods fill
 * the @Inject fields of the application and of screens used before or outside a signed-in session.
 * Signed-in objects come from a child graph opened with userComponentBuilder, which sees every
 * binding here plus its own. Singleton objects are cached per AppComponent instance, so they are
 * shared only while one instance is kept and used for the app's life.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.base.BaseUserFragment;
import com.melsatra.mynetvue4.di.module.AppModule;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity;
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.menu2.alexa.AlexaActivity;
import com.melsatra.mynetvue4.ui.menu2.more.MoreActivity;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FeedBackActivity;
import com.melsatra.mynetvue4.ui.menu2.support.ReturnFixActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity;
import com.melsatra.mynetvue4.ui.tests.BackDoorActivity;
import com.melsatra.mynetvue4.ui.v6.AboutActivity;
import com.melsatra.mynetvue4.ui.v6.LoginChannelsActivity;
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity;
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl;
import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class
})
public interface AppComponent {
    void inject(final NVApplication application);

    // Dagger injects only the members declared on the parameter's static type and its supertypes.
    // A subclass passed here gets its own @Inject fields left unset, so a subclass that needs more
    // must have its own inject method.
    void inject(final BaseUserActivity baseActivity);
    void inject(final BaseUserFragment baseFragment);

    void inject(FacebookEntryActivityImpl facebookEntryActivity);

    void inject(EspDeviceUpgradeDemoActivity espDeviceUpgradeDemoActivity);

    void inject(LocalMediaPlayerActivity localMediaPlayerActivity);

    void inject(Login2Activity login2Activity);

    void inject(LoginOAuthActivity loginOAuthActivity);

    void inject(AlexaActivity alexaActivity);

    void inject(MoreActivity moreActivity);

    void inject(UserTermsActivity userTermsActivity);

    void inject(FAQActivity faqActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(ReturnFixActivity returnFixActivity);

    void inject(Register2Activity register2Activity);

    void inject(Reset2Activity reset2Activity);

    void inject(BackDoorActivity backDoorActivity);

    void inject(AboutActivity aboutActivity);

    void inject(LoginChannelsActivity loginChannelsActivity);

    void inject(LoginWithPasswordActivity loginWithPasswordActivity);

    // UserComponent also declares an inject method for SendCodeActivity. Every @Inject field it
    // declares must therefore be providable from this root graph alone, since Dagger checks each
    // inject method at compile time.
    void inject(SendCodeActivity sendCodeActivity);

    void inject(WelcomeGifActivity welcomeGifActivity);

    void inject(WXEntryActivityImpl wxEntryActivity);

    void inject(WXPayEntryActivityImpl wxPayEntryActivity);

    // Each call returns a new builder. Each UserComponent built from it keeps its own cache of
    // user-scoped objects while sharing this graph's singletons.
    UserComponent.Builder userComponentBuilder();

    @Component.Builder
    interface Builder {
        @BindsInstance Builder application(@AppQualifier NVApplication application);
        AppComponent build();
    }
}
