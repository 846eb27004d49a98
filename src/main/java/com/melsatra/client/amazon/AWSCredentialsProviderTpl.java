/*
 * Template AWS SDK credentials provider that refreshes lazily and leaves the actual work to
 * subclasses. getCredentials asks isCredentialsValid, calls refresh when it answers false, then
 * returns doGetCredentials; refresh runs doRefresh under a lock so concurrent refreshes happen one
 * at a time. Errors on either path are logged rather than thrown.
 */
package com.melsatra.client.amazon;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.melsatra.client.utils.Throwables;

import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AWSCredentialsProviderTpl implements AWSCredentialsProvider {
    private final static Logger LOG = LoggerFactory.getLogger(AWSCredentialsProviderTpl.class.getSimpleName());

    /**
     * Returned when getting credentials throws, so SDK callers receive an object instead of null.
     */
    protected final static BasicSessionCredentials IGNORE_NPE_CREDENTIAL = new BasicSessionCredentials("", "", "");

    /**
     * Non-fair lock serialising doRefresh calls; getCredentials itself never takes it.
     */
    private ReentrantLock lock = new ReentrantLock(false);
    
    @Override
    public AWSCredentials getCredentials() {
        try {
            if(!isCredentialsValid()) {
                refresh();
            }
            return doGetCredentials();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return IGNORE_NPE_CREDENTIAL;
    }

    @Override
    public void refresh() {
        lock.lock();
        try {
            doRefresh();
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            try {
                lock.unlock();
            } catch (Exception e2) {
                LOG.error(Throwables.getStackTraceAsString(e2));
            }
        }
    }
    
    protected abstract AWSCredentials doGetCredentials();
    protected abstract void doRefresh();
    protected abstract boolean isCredentialsValid();
}
