package com.melsatra.client.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Use this class to manager callbacks and make sure all callbacks will receive the response
 * finally.
 * <p>
 * <br/>Callback is a kind of object, and could be any object which will be sent to server and
 * wait for response. Every type of callback could be used to implement different business
 * logic.
 * <br/>Result is a kind of object, and could be sent to CallbackManager for notify the callback
 * receiver. Each time send a result object to CallbackManager, try to find a matched Callback
 * and notify callback receiver. This logic will running on method
 * {@link CallbackManager#notifyCallbacks(Object, Object)}.
 * <br/>Callback could be removed when each callback meet one of following cases
 * <ul>
 * <li>CallbackManager meet a matched result object, this logic is implemented by
 * {@link Matcher#match(Object, Object)}.</li>
 * <li>When callback expired. Each callback will be removed if it is older than
 * expiredInMillis.</li>
 * </ul>
 * All callbacks will be removed finally because of above cases.
 *
 * @param <Callback> the type of callback
 * @param <Type>     the type of callback type
 * @param <Identifier> the type of identifier type which used to compare with result object
 * @param <Result>   the type of result object
 */
public class CallbackManager<Callback, Type, Identifier, Result> {

  private final static Logger LOG = LoggerFactory.getLogger(CallbackManager.class.getSimpleName());

  /**
   * 15 seconds by default.
   */
  private static final long DEFAULT_EXPIRED_IN_MILLIS = 15 * 1000;

  /**
   * Used to manager methods call back.
   */
  private final Map<Type, CallbackHelper<Callback, Type, Identifier, Result>> callbackMap =
      Collections.synchronizedMap(
          new HashMap<Type, CallbackHelper<Callback, Type, Identifier, Result>>());

  /**
   * Used to match result instances with callbacks and to notify them.
   */
  private final Matcher<Callback, Identifier, Result> matcher;

  /**
   * Call back timeout value. Callback will be removed if expired.
   */
  private final long expiredInMillis;

  private ExpirationCheckHandler handler;

  /**
   * Create a CallbackManager with a list of callback type.
   * <p>
   * Only the types in parameter typeList will be accepted by CallbackManager.
   * All other types will be ignored if try to use them.
   *
   * @param typeList type list
   * @param matcher  implement matcher
   */
  public CallbackManager(List<Type> typeList,
                         Matcher<Callback, Identifier, Result> matcher) {
    this(typeList, matcher, DEFAULT_EXPIRED_IN_MILLIS);
  }

  public CallbackManager(List<Type> typeList,
                         Matcher<Callback, Identifier, Result> matcher,
                         long expiredInMillis) {
    if (matcher == null) {
      throw new IllegalArgumentException("matcher could not be null");
    }

    if (expiredInMillis <= 0L) {
      throw new IllegalArgumentException("expiredInMillis must be greater than 0");
    }

    this.matcher = matcher;
    this.expiredInMillis = expiredInMillis;

    // A null type list gives a manager that accepts no type.
    typeList = typeList == null ? Collections.<Type>emptyList() : typeList;
    for (Type type : typeList) {
      callbackMap.put(type, new CallbackHelper<>(type));
    }
  }

  /**
   * Register callback into CallbackManager.
   * <p>
   * If parameter type is a invalid type which have not been registered in constructor
   * {@link #CallbackManager(List, Matcher, long)}, this method will do nothing.
   * <br/> Parameter identifier should could be used to find matched callback from result object
   * to invoke callback receivers method called on success or timeout.
   *
   * @param callback callback instance
   * @param id       identifier
   * @param type     callback type
   */
  public void register(Callback callback,
                       Identifier id,
                       Type type) {
    synchronized (this) {
      CallbackHelper<Callback, Type, Identifier, Result> helper = callbackMap.get(type);
      if (helper == null) {
        LOG.warn("ignored invalid type:{}", type);
        return;
      }

      CallbackWrap<Callback, Identifier> wrap = new CallbackWrap<>(callback, id, expiredInMillis);
      LOG.debug("{} add callback:{}, {}", type, id, callback);

      helper.add(wrap);
      // Each registration restarts or re-arms the expiry checker, so a new callback gets a check
      // at least expiredInMillis later.
      notifyNextCheck();
    }
  }

  /**
   * Notify result object with Type to all matched callbacks.
   * <p>
   * If parameter type is a invalid type which have not been registered in constructor
   * {@link #CallbackManager(List, Matcher, long)}, this method will do nothing.
   *
   * @param type   callback type
   * @param result signal result object
   */
  public void notifyCallbacks(Type type, Result result) {
    synchronized (this) {
      CallbackHelper<Callback, Type, Identifier, Result> helper = callbackMap.get(type);
      if (helper == null) {
        LOG.warn("ignored invalid type:{}", type);
        return;
      }

      // Expired callbacks found here also time out, even when unrelated to this result.
      helper.handleResult(matcher, result);
    }
  }

  /**
   * Periodically check all callbacks for removing expired callbacks.
   */
  private void checkExpired() {
    synchronized (this) {
      Iterator<CallbackHelper<Callback, Type, Identifier, Result>> iterator = callbackMap.values().iterator();
      boolean releaseHandler = true;
      while (iterator.hasNext()) {
        CallbackHelper<Callback, Type, Identifier, Result> helper = iterator.next();
        if (helper == null) {
          LOG.warn("helper nil");
          continue;
        }
        if (helper.list.isEmpty()) {
          continue;
        }
        // Every helper is checked in each pass; once any helper still has live callbacks, the
        // handler stays alive.
        if (helper.checkExpired(this.matcher)) {
          continue;
        }
        releaseHandler = false;
      }
      // When no live callbacks remain, the background thread is stopped; the next register starts
      // a fresh one.
      if (releaseHandler) {
        releaseHandler();
      } else {
        handler.nextCheck();
      }
    }
  }

  /**
   * Send message to {@link #handler}.
   * <p>
   * Start a {@link #handler} if it's null. The {@link #handler} will release itself when all
   * callbacks have been notified.
   * <p>
   * {@link #handler} will be check all callbacks after {@link #expiredInMillis} to make sure
   * all callbacks will be removed.
   */
  private void notifyNextCheck() {
    synchronized (this) {
      // A stopped handler is replaced with a new thread rather than reused.
      if (handler == null || !handler.running) {
        HandlerThread thread = new HandlerThread("callback-manager-keep-alive");
        thread.start();
        handler = new CallbackManager.ExpirationCheckHandler(this, thread, expiredInMillis);
      }
      // Ensure next check operation comes after {@link #expiredInMillis}.
      handler.nextCheck();
    }
  }

  private void releaseHandler() {
    synchronized (this) {
      // Called only from checkExpired under the same lock; the handler is known to be non-null
      // there because checkExpired runs on it.
      this.handler.release();
      handler = null;
    }
  }

  public interface Matcher<Callback, Identifier, Result> {
    /**
     * To check whether a result object matches a callback.
     *
     * @param identifier unique id for the callback and result
     * @param result     result object
     * @return true indicate that the java object could match the request
     */
    boolean match(Identifier identifier, Result result);

    /**
     * Method callback when result object matched to a {@link Callback} object.
     */
    void doIfMatch(Callback callback, Result result);

    /**
     * Method callback when a {@link Callback} object expired.
     */
    void doOnTimeout(Callback callback, Identifier identifier);
  }

  private static class CallbackWrap<Callback, Identifier> {
    // Time stamp to determine if the callback have expired or not.
    final long timestamp;
    final Callback callback;
    final Identifier id;
    final long expiredInMillis;

    CallbackWrap(Callback callback, Identifier id, long expiredInMillis) {
      this.callback = callback;
      this.id = id;
      this.timestamp = System.currentTimeMillis();
      this.expiredInMillis = expiredInMillis;
    }

    boolean expired() {
      // Strictly greater: a callback exactly expiredInMillis old has not expired yet.
      return System.currentTimeMillis() - timestamp > expiredInMillis;
    }

    <Result> boolean match(Result result, Matcher<Callback, Identifier, Result> matcher) {
      return matcher.match(id, result);
    }
  }

  private static class CallbackHelper<Callback, Type, Identifier, Result> {
    final Type type;

    final List<CallbackWrap<Callback, Identifier>> list = new ArrayList<>();

    // Make sure inserting callback operation wouldn't blocked by removing callback operation.
    final ReadWriteLock lock = new ReentrantReadWriteLock(true);

    CallbackHelper(Type type) {this.type = type;}

    /**
     * Add call back into this list.
     *
     * @param wrap callback
     */
    public void add(CallbackWrap<Callback, Identifier> wrap) {
      lock.writeLock().lock();
      try {
        list.add(wrap);
      } finally {
        lock.writeLock().unlock();
      }
    }

    void run(String name, Runnable runner) {
      // Each doIfMatch and doOnTimeout runs on its own new thread, so receivers may be invoked
      // concurrently and out of order, and never under the manager lock.
      new Thread(runner, name).start();
    }

    /**
     * Filter matched callbacks from List {@link #list}. Matched callbacks will be removed from the
     * list. {@link Matcher#doIfMatch(Object, Object)} will be invoked if they are matched.
     *
     * @see CallbackWrap#match(Object, Matcher)
     */
    void handleResult(Matcher<Callback, Identifier, Result> matcher,
                      Result result) {
      final List<CallbackWrap<Callback, Identifier>> removeList = new ArrayList<>();
      lock.readLock().lock();
      try {
        // Every matching callback is removed, so one result can complete several callbacks with
        // the same identifier.
        for (final CallbackWrap<Callback, Identifier> wrap : list) {
          if (wrap == null) {
            LOG.debug("{}: ignore null wrapper", type);
            continue;
          }
          final Identifier id = wrap.id;
          if (wrap.expired()) {
            removeList.add(wrap);
            LOG.debug("{}: remove expired callback:{}", type, id);
            run((id + "-timeout"), () -> {
              matcher.doOnTimeout(wrap.callback, id);
            });
            continue;
          }
          if (wrap.match(result, matcher)) {
            LOG.debug("{}: remove finished callback:{}", type, id);
            run((id + "-match"), () -> {
              matcher.doIfMatch(wrap.callback, result);
            });
            removeList.add(wrap);
          } else {
            LOG.warn("{}: ignore unexpired and not matched callback:{}", type, id);
          }
        }
        // A null is added so that null entries are also cleared from the list by removeAll.
        removeList.add(null);
      } finally {
        lock.readLock().unlock();
      }

      lock.writeLock().lock();
      try {
        // Removal happens in a separate write-locked step because the list cannot be changed while
        // it is iterated under the read lock.
        list.removeAll(removeList);
      } finally {
        lock.writeLock().unlock();
      }
    }

    /**
     * Check whether all callbacks have expired. If exists expired callbacks, remove them from
     * the callback List.
     *
     * @return true if all callbacks have been removed.
     */
    boolean checkExpired(Matcher<Callback, Identifier, Result> matcher) {
      final List<CallbackWrap<Callback, Identifier>> removeList = new ArrayList<>();
      lock.readLock().lock();
      boolean listEmpty;
      try {
        listEmpty = true;
        for (final CallbackWrap<Callback, Identifier> wrap : list) {
          if (wrap == null) {
            LOG.debug("{}: ignore null wrapper", type);
            continue;
          }
          final Object id = wrap.id;
          if (wrap.expired()) {
            LOG.debug("{}: remove expired callback:{}", type, id);
            run((id + "-timeout"), () -> {
              matcher.doOnTimeout(wrap.callback, (Identifier) id);
            });
            removeList.add(wrap);
          } else {
            LOG.debug("{}: ignore unexpired callback:{}", type, id);
            listEmpty = false;
          }
        }
        removeList.add(null);
      } finally {
        lock.readLock().unlock();
      }
      lock.writeLock().lock();
      try {
        list.removeAll(removeList);
      } finally {
        lock.writeLock().unlock();
      }
      // True when no unexpired callback remained at the time of the scan.
      return listEmpty;
    }
  }

  /**
   * By sending message to handler, will trigger callback manager checks all callbacks
   * periodically.
   */
  private static class ExpirationCheckHandler extends Handler {

    final CallbackManager manager;
    final long expiredInMillis;
    final HandlerThread thread;

    /**
     * Only this message kind triggers a check; other messages are ignored.
     */
    private static final int MSG_NEXT_EXPIRATION_CHECK = 256;

    private volatile boolean running = true;

    ExpirationCheckHandler(CallbackManager manager, HandlerThread thread, long expiredInMillis) {
      super(thread.getLooper());
      this.manager = manager;
      this.expiredInMillis = expiredInMillis;
      this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg) {
      // Messages queued before release are dropped once running is false.
      if (!running) {
        return;
      }
      super.handleMessage(msg);
      if (msg.what == MSG_NEXT_EXPIRATION_CHECK) {
        manager.checkExpired();
      }
    }

    void nextCheck() {
      sendEmptyMessageDelayed(MSG_NEXT_EXPIRATION_CHECK, expiredInMillis);
    }

    void release() {
      try {
        running = false;
        // Pending checks are cleared, the looper is quit and the thread is interrupted.
        removeCallbacksAndMessages(null);
        thread.quit();
        thread.interrupt();
      } catch (Exception e) {
        LOG.error("{}", Throwables.getStackTraceAsString(e));
      }
    }

  }

}
