/*
 * Drives a per-second countdown that starts from the time of the last API request, reporting
 * progress to a CountDownCallback on the Android main thread. checkIfCountDown works out the
 * remaining seconds and starts an RxJava interval when any remain. It keeps a single subscription
 * that each new start replaces, and release should be called when the owner goes away.
 */
package com.melsatra.mynetvue4.utils;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.utils.Throwables;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiCountDownTask {
    private static final Logger LOG = LoggerFactory.getLogger(ApiCountDownTask.class.getSimpleName());
    private final int interval;
    private final CountDownCallback callback;
    private Disposable taskCountDown;

    public ApiCountDownTask(int interval, CountDownCallback cb) {
        this.callback = cb;
        // The interval is clamped to at least one second, so zero or negative input still yields a
        // one-second window.
        this.interval = Math.max(1, interval);
    }

    public void checkIfCountDown(long lastRequestAt) {
        // Math.abs makes a lastRequestAt in the future count as elapsed time too. For example, an
        // interval of 60 with a request 45 s ago gives timeLeft 15.
        int deltaTimes = (int) (Math.abs(System.currentTimeMillis() - lastRequestAt) / 1000);
        int timeLeft = interval - deltaTimes;
        boolean needCountDown = (timeLeft > 0);

        if (null != callback) {
            callback.onCountDownStateChanged(needCountDown);
        }
        LOG.debug("last email update requested {}s ago, remaining:{}s", deltaTimes, timeLeft);

        if (needCountDown) {
            // Cancels any countdown already running so that two timers never feed the same
            // callback.
            RxJavaUtils.unsubscribe(taskCountDown);

            // Emits seq values 1 through timeLeft, the first at once and then one per second. With
            // timeLeft 5, onCountDownStart gets 5, onCountingDown gets 4, 3, 2 and 1, and seq 5
            // gives cd 0, which ends the countdown.
            taskCountDown = Observable
                    .intervalRange(1, timeLeft, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(s -> {
                        if (null != callback) {
                            callback.onCountDownStart(timeLeft);
                        }
                    })
                    .subscribe(seq -> {
                        int cd = (int) (timeLeft - seq);
                        LOG.debug("seq: {}, countDown:{}", seq, cd);

                        if (null == callback) {
                            return;
                        }

                        if (cd <= 0) {
                            callback.onCountDownStateChanged(false);
                            callback.onCountDownFinish();
                        } else {
                            callback.onCountingDown(cd);
                        }
                    }, t -> {
                        LOG.error(Throwables.getStackTraceAsString(t));
                    });
        }
    }

    /**
     * Stops ticks so that no callback fires after the owner is torn down; it can be called even
     * when no countdown was started.
     */
    public void release() {
        RxJavaUtils.unsubscribe(taskCountDown);
    }

    public interface CountDownCallback {

        void onCountDownStateChanged(boolean count);

        void onCountDownStart(int countDown);

        void onCountingDown(int seq);

        void onCountDownFinish();
    }
}
