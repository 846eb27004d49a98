/*
 * Supplies the app-wide client managers to Dagger. Each @Singleton provider calls
 * NvManagers.checkIfUpdate for the application and returns one accessor from the result, except
 * OAuthManager, which comes from OAuthManagerImpl.getInstance. The UserComponentManager provider
 * combines the application, a UserComponent.Builder and an NVKeyManager into one manager that this
 * module instance keeps.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.service.oauth.OAuthManagerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    @Provides
    @Singleton
    NVKeyManager getKeyManager(@AppQualifier NVApplication application) {
        // checkIfUpdate is called again in every provider instead of being kept in a field. Each
        // binding therefore uses whatever instance that call returns when the binding is first
        // requested.
        return NvManagers.checkIfUpdate(application).key();
    }

    @Provides
    @Singleton
    OAuthManager getOAuthManager(@AppQualifier NVApplication application) {
        return OAuthManagerImpl.getInstance(application);
    }

    @Provides
    @Singleton
    AccountManager getAccountManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).account();
    }

    @Provides
    @Singleton
    DeviceManager getDeviceManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).device();
    }

    @Provides
    @Singleton
    public DeviceNodeManager getDeviceNodeManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).node();
    }

    @Provides
    @Singleton
    AmazonClientManager getAmazonClientManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).aws();
    }

    @Provides
    @Singleton
    HistoryManager getHistoryManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).history();
    }

    @Provides
    @Singleton
    CloudServiceManager getCloudServiceManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).cloud();
    }

    @Provides
    @Singleton
    PaymentManager getPaymentManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).pay();
    }

    /**
     * Holds the first UserComponentManager built by this module instance; nothing here resets it.
     */
    private UserComponentManager userComponentManager;

    @Provides
    @Singleton
    UserComponentManager getUserComponentManager(@AppQualifier NVApplication application,
                                                 UserComponent.Builder builder,
                                                 NVKeyManager keyManager) {
        // Later calls return the cached manager and ignore their arguments, so a different builder
        // or key manager passed after the first call has no effect.
        if(this.userComponentManager == null) {
            this.userComponentManager = new UserComponentManager(application, builder, keyManager);
        }

        return this.userComponentManager;
    }
}
