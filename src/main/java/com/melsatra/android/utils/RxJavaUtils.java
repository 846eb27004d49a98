/*
 * Helpers that wrap RxJava 2 so that a producer, callable or timer runs off the main thread and
 * its results, errors and completion reach the given callbacks on the Android main thread. Each
 * method returns the Disposable, which the caller keeps and passes to unsubscribe to cancel.
 * Optional hooks are attached with doOnSubscribe, which runs on the subscribing thread before the
 * work starts, and doOnTerminate, which runs on the main thread. Shared no-op and logging handlers
 * are used wherever a caller gives none. BlendCallable adds a synchronous first result at
 * subscription time ahead of the background one.
 */
package com.melsatra.android.utils;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.client.utils.Throwables;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class RxJavaUtils {
    private static final Logger LOG = LoggerFactory.getLogger(RxJavaUtils.class.getSimpleName());
    private static final Action                EMPTY_ACTION            = () -> {};
    /**
     * Reports itself as already disposed, so unsubscribe never calls dispose on it and it can
     * stand in for "nothing running".
     */
    private static final Disposable            EMPTY_DISPOSABLE        = new Disposable() {
        @Override
        public void dispose() {

        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    public static <T> Disposable createOnIO(ObservableOnSubscribe<T> producer,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // The producer runs on the IO scheduler and may emit many items; each item and any error
        // are delivered on the main thread.
        return Observable.create(producer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static <T> Disposable createOnIO(ObservableOnSubscribe<? extends T> producer,
                                            Consumer<? super Disposable> onSubscribe,
                                            Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Observable.create(producer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError);
    }

    public static <T> Disposable createOnIO(ObservableOnSubscribe<? extends T> producer,
                                            Consumer<? super Disposable> onSubscribe,
                                            Action onTerminate,
                                            Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Observable.create(producer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doOnTerminate(onTerminate)
                .subscribe(onNext, onError);
    }

    /**
     * Fire-and-forget: the callable's result and any error are only logged at debug level.
     */
    public static <T> Disposable subscribeOnIO(Callable<? extends T> supplier) {
        return Observable.fromCallable(supplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler());
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> supplier,
                                               Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                               Action onCompleted) {
        return Observable.fromCallable(supplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError, onCompleted);
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> supplier, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Observable.fromCallable(supplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeOnMain(Callable<? extends T> supplier) {
        // The callable is scheduled onto the main thread rather than run inline, so it executes
        // after the current main-thread work finishes.
        return Observable.fromCallable(supplier)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler());
    }

    /**
     * Lets one callable serve twice: call() passes false for the background run, and
     * blendedSubscribeOnIO calls blendedCall(true) itself during subscription.
     */
    public static abstract class BlendCallable<T> implements Callable<T> {
        @Override
        public T call() throws Exception {
            return blendedCall(false);
        }

        public abstract T blendedCall(boolean duringSubscribe) throws Exception;
    }

    public static <T> Disposable blendedSubscribeOnIO(BlendCallable<? extends T> supplier, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Observable.fromCallable(supplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Deliver a first result synchronously at subscription time, before the IO call runs
                    try {
                        // Runs on the subscribing thread before the background call is scheduled,
                        // so a quick result such as cached data can arrive ahead of the IO result.
                        T duringSubscribeResult = supplier.blendedCall(true);
                        if (onError != null) {
                            onNext.accept(duringSubscribeResult);
                        }
                    } catch (Exception e) {
                        if (onError != null) {
                            onError.accept(e);
                        }
                    }
                })
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> supplier, Consumer<? super Disposable> onSubscribe,
                                               Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Observable.fromCallable(supplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .subscribe(onNext, onError);
    }

    public static <T> Disposable subscribeOnIO(Callable<? extends T> supplier, Consumer<? super Disposable> onSubscribe,
                                               Action onTerminate, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Observable.fromCallable(supplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doOnTerminate(onTerminate)
                .subscribe(onNext, onError);
    }

    public static void unsubscribe(Disposable disposable) {
        // Null-safe and skips work on an already disposed subscription, so it can be called
        // repeatedly.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private RxJavaUtils() {

    }

    public static Action emptyAction() {
        return EMPTY_ACTION;
    }

    public static Disposable emptyDisposable() {
        return EMPTY_DISPOSABLE;
    }

    public static <T> Consumer<T> emptyResultHandler() {
        // Returns a new consumer each call that only logs the value at debug level.
        return o -> LOG.debug("result:{}", o);
    }

    public static <T extends Throwable> Consumer<T> emptyErrorHandler() {
        // Logs the full stack trace at debug level and swallows the error, so the stream does not
        // fall back to RxJava's global error handler.
        return e -> LOG.debug("err:{}", Throwables.getStackTraceAsString(e));
    }

    public static Disposable runOnUiThreadAfterResumed(NvActivityTpl activity, Consumer<Boolean> actionOnUiThread) {
        return runOnUiThreadAfterResumed(activity, actionOnUiThread, emptyErrorHandler());
    }

    public static Disposable runOnUiThreadAfterResumed(NvActivityTpl activity, Consumer<Boolean> actionOnUiThread, Consumer<Throwable> errorHandler) {
        // Polls on a fresh thread so the main thread is not blocked while waiting.
        return Observable.fromCallable(() -> {
            // Checks every 500 ms until the activity is resumed or finishing; an interrupt ends
            // the wait early.
            while (!activity.isActivityResumed() && !activity.isFinishing()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    break;
                }
            }
            // Emits true when the activity is finishing, so the callback can skip UI work on a
            // closing screen and otherwise gets false.
            return activity.isFinishing();
        }).subscribeOn(Schedulers.newThread())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(actionOnUiThread, errorHandler);
    }

    public static Disposable timer(long time, TimeUnit unit, Consumer<Long> consumer, Consumer<Throwable> errorHandler) {
        // Uses a completion action that only logs the delay and unit.
        return timer(time, unit, consumer, errorHandler, () -> LOG.debug("timer:completed: {} {}", time, unit));
    }

    public static Disposable timer(long time, TimeUnit unit, Action onComplete) {
        return timer(time, unit, emptyResultHandler(), emptyErrorHandler(), onComplete);
    }

    public static Disposable timer(long time, TimeUnit unit, Consumer<Long> consumer,
                                   Consumer<Throwable> errorHandler, Action onComplete) {
        // Emits the single value 0 after the delay and then completes; both arrive on the main
        // thread.
        return Observable.timer(time, unit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorHandler, onComplete);
    }

    public static Disposable interval(long period, TimeUnit unit, Consumer<Long> consumer,
                                      Consumer<Throwable> errorHandler) {
        // An initial delay of 0 makes the first tick fire right away.
        return interval(0, period, unit, consumer, errorHandler);
    }

    public static Disposable interval(long initDelayed, long period, TimeUnit unit, Consumer<Long> consumer,
                                      Consumer<Throwable> errorHandler) {
        return interval(initDelayed, period, unit, AndroidSchedulers.mainThread(), consumer, errorHandler);
    }

    public static Disposable interval(long period, TimeUnit unit, Scheduler schedulerObserveOn, Consumer<Long> consumer,
                                      Consumer<Throwable> errorHandler) {
        return interval(0, period, unit, schedulerObserveOn, consumer, errorHandler);
    }

    public static Disposable interval(long initDelayed, long period, TimeUnit unit, Scheduler schedulerObserveOn, Consumer<Long> consumer,
                                      Consumer<Throwable> errorHandler) {
        // Emits 0, 1, 2 and so on every period and never completes, so it keeps running until the
        // returned Disposable is disposed.
        return Observable.interval(initDelayed, period, unit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(schedulerObserveOn)
                .subscribe(consumer, errorHandler);
    }

}
