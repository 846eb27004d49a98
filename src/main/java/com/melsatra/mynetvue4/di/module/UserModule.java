/*
 * Builds per-user objects for the dependency graph from the logged-in user's key manager: the
 * constructor reads the credential, builds a sync Account from the user's valid name and primary
 * key, and creates the NvDataSet at once. The other providers lazily create one instance each in a
 * module field and return it on later calls, ignoring later arguments. The sync adapter wraps the
 * same NvDataSet that both getDataSet methods return.
 */
package com.melsatra.mynetvue4.di.module;

import android.accounts.Account;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.ui.device.add.model.AddDeviceModel;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.di.qualifier.UserQualifier;
import com.melsatra.mynetvue4.di.scope.UserScope;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.service.sync.NvDataSyncAdapter;

import dagger.Provides;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@dagger.Module
public class UserModule {
    private final static Logger LOG = LoggerFactory.getLogger(UserModule.class.getSimpleName());

    private final NVApplication application;
    private final NVUserCredential credential;
    private Account account;
    private NvDataSet dataSet;
    private NvDataSyncAdapter  syncAdapter;
    private AddDeviceModel addDeviceModel;
    private MenuModule menuModule;
    private MediaModule mediaModule;

    public UserModule(NVApplication application, NVKeyManager nvKeyManager) {
        this.application = application;
        // The credential must be set before getDataSet(application) below, because that call reads
        // credential.getUserName().
        this.credential = nvKeyManager.getUserCredential();
        long loginUserID = nvKeyManager.getPrimaryKey();
        // For example, a valid name of demo and primary key 42 give the account name demo(42).
        String name = String.format("%s(%d)", nvKeyManager.getValidName(), loginUserID);
        LOG.info("name:{}", name);
        account = new Account(name, "com.selnofen.account.type.sync");
        // Creating the data set here means the plain getDataSet() accessor returns non-null right
        // after construction.
        getDataSet(application);
    }

    @UserScope
    @Provides
    public Account getAccount() {
        return account;
    }

    public NvDataSet getDataSet()
    {
        return dataSet;
    }

    @UserScope
    @Provides
    NVUserCredential getUserCredential() {
        return credential;
    }

    @UserScope
    @Provides
    NvDataSet getDataSet(@AppQualifier NVApplication application)
    {
        // Only the first call builds the set, so the application passed on later calls is never
        // used.
        if (dataSet == null) {
            dataSet = new NvDataSet(application);
            dataSet.setUserName(credential.getUserName());
        }
        return dataSet;
    }

    @UserScope
    @Provides
    NvDataSyncAdapter getDataSyncAdapter(@AppQualifier NVApplication application)
    {
        if (syncAdapter == null)
        {
            LOG.info("create syncAdapter");
            // Reuses the module's data set, so the adapter and any injected NvDataSet are the same
            // object.
            NvDataSet dataSet = getDataSet(application);
            syncAdapter = new NvDataSyncAdapter(application, dataSet);
        }
        return syncAdapter;
    }

    @UserScope
    @UserQualifier
    @Provides
    String getDateTime()
    {
        // Reads the clock on each direct call; as a @UserScope binding, Dagger keeps the first
        // value for the component's lifetime.
        return NvDateTimeUtils.getMills(System.currentTimeMillis());
    }

    @UserScope
    @Provides
    AddDeviceModel getAddDeviceModel()
    {
        if (addDeviceModel == null)
        {
            // The second null check under the module's lock stops a thread that waited on the lock
            // from building a second model.
            synchronized (this)
            {
                if (addDeviceModel == null)
                    addDeviceModel = new AddDeviceModel();
            }
        }
        return addDeviceModel;
    }

    @UserScope
    @Provides
    MenuModule menuModule(@UserQualifier String scopeName)
    {
        if (menuModule == null)
        {
            // The @UserQualifier String this module provides comes from getDateTime; once cached,
            // later scopeName arguments are ignored.
            menuModule = new MenuModule(scopeName);
        }
        return menuModule;
    }

    @UserScope
    @Provides
    MediaModule getMediaModule(@AppQualifier NVApplication application, NVKeyManager keyManager, DeviceManager deviceManager)
    {
        if (mediaModule == null)
        {
            // Built with the first arguments given; later calls return this cached module even if
            // other managers are passed.
            mediaModule = new MediaModule(application, keyManager, deviceManager);
        }
        return mediaModule;
    }
}
