/*
 * Graph for the account-info and motion-event menu screens, opened by UserComponent.plus with a
 * MenuModule. It caches @MenuScope objects per instance and also sees the user and root bindings.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.MenuModule;
import com.melsatra.mynetvue4.di.scope.MenuScope;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;

import dagger.Subcomponent;

@MenuScope
@Subcomponent(modules = MenuModule.class)
public interface MenuComponent {

    void inject(UserInfoActivity userInfoActivity);

    void inject(RenvizaMotionActivity renvizaMotionActivity);

}
