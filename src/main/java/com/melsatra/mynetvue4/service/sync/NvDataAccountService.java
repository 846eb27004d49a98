/*
 * Exposes an account authenticator to the Android account framework so the app can hold an account
 * of type ACCOUNT_TYPE_SYNC for syncing. onBind builds one Authenticator per service instance on
 * first bind and returns its binder. The authenticator only logs each request, then returns null
 * or throws UnsupportedOperationException, so it supplies no account-adding or credential flows of
 * its own. The two static checks define the account rule the sync code relies on: an account
 * counts as valid only when it is non-null and has a non-empty name.
 */
package com.melsatra.mynetvue4.service.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.melsatra.mynetvue4.base.BaseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataAccountService extends BaseService {
    private static final Logger LOG = LoggerFactory.getLogger(NvDataAccountService.class.getSimpleName());
    /**
     * Account type string; Account objects handed to the sync code and the authenticator are
     * expected to carry this type.
     */
    public static final String ACCOUNT_TYPE_SYNC = "com.selnofen.account.type.sync";
    private Authenticator       mAuthenticator;

    /**
     * Every callback logs its arguments; none creates an account, checks credentials or issues a
     * token.
     */
    public static class Authenticator extends AbstractAccountAuthenticator {
        public Authenticator(final Context context) {
            super(context);
            LOG.info("init");
        }


        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            LOG.info("type:{}, resp:{}", accountType, response);
            // Unsupported, so a caller of this account framework request gets the exception rather
            // than a result.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle  addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            LOG.info("type:{}, token:{}, resp:{}, opts:{}", accountType, authTokenType, response, options);
            // Returning null instead of a Bundle means no account and no intent come out of this
            // request.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
            LOG.info("account:{}, opts:{}, resp:{}", account, options, response);
            // Null again means no credential check is done.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
            LOG.info("account:{}, tokenType:{}, opts:{}, resp:{}", account, authTokenType, options, response);
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            LOG.info("tokenType:{}", authTokenType);
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
            LOG.info("account:{}, tokenType:{}, opts:{}, resp:{}", account, authTokenType, options, response);
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
            LOG.info("account:{}, resp:{}", account, response);
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public synchronized IBinder onBind(Intent intent) {
        super.onBind(intent);
        if (mAuthenticator == null) {
            mAuthenticator = new Authenticator(this);
        }
        return mAuthenticator.getIBinder();
    }

    /**
     * Exact negation of isValidAccount; for example, an account whose name is "" is invalid under
     * both.
     */
    static boolean isInvalidAccount(final Account account) {
        return account == null || TextUtils.isEmpty(account.name);
    }

    public static boolean isValidAccount(final Account account) {
        return account != null && !TextUtils.isEmpty(account.name);
    }
}
