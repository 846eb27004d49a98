/*
 * Relays player and recorder callbacks onto the main thread. Each callback method packs its
 * arguments into a Message for a main-looper Handler, and handlePlayerCallbackMessage unpacks them
 * and calls the wrapped callback. The same handler also drives media-controller visibility: show,
 * hide and hold queue show or hide messages, a controller shown by show hides itself after five
 * seconds, and the listener hears each change. The callback is held weakly, and the handler holds
 * this host weakly. After the controller handler's release, the handler is null and every later
 * call is ignored.
 */
package com.melsatra.client.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.utils.StringUtils;

import java.lang.ref.WeakReference;

class NVCameraPlayerCallbackOnUIThread implements NVMediaControllerOperator, NVCameraPlayerCallback {
    /**
     * These are arg1 codes. FAILED and UNDIFINED share the value 0, so arg2 carries no
     * information, and the receiver tests arg1 only against SUCCESS or CANCELED.
     */
    private static final int FAILED = 0;
    private static final int SUCCESS = 1;
    private static final int CANCELED = 2;
    private static final int UNDIFINED = 0;

    /**
     * A show sent with arg1 SUCCESS schedules a hide 5000 ms later, while hold posts a show 500 ms
     * later with arg1 FAILED, which schedules no hide.
     */
    private static final long TIME_HIDE_MEDIA_CONTROLLER_DELAYED_MS = 5000L;
    private static final long TIME_HOLD_MEDIA_CONTROLLER_DELAYED_MS = 500L;

    /**
     * These are the message codes that handlePlayerCallbackMessage switches on; any other code
     * falls to the default branch and is dropped.
     */
    private static final int MSG_MEDIA_RECORDER_START   = 2000;
    private static final int MSG_MEDIA_RECORDER_END     = 2001;
    private static final int MSG_MEDIA_RECORDER_TICK    = 2002;
    private static final int MSG_MEDIA_RECORDER_FINISH  = 2003;

    private static final int MSG_AUDIO_PLAYER_START     = 2010;
    private static final int MSG_AUDIO_PLAYER_STOP      = 2011;

    private static final int MSG_VIDEO_PLAYER_START     = 2020;
    private static final int MSG_VIDEO_PLAYER_STOP      = 2021;

    private static final int MSG_SHOW_MEDIA_CONTROLLER  = 2031;
    private static final int MSG_HIDE_MEDIA_CONTROLLER  = 2032;

    /**
     * Set through setListener and called on the main thread whenever a show or hide message is
     * handled, even if visibility did not actually change.
     */
    private OnMediaControllerVisibilityChangedListener mediaCtrlerVisibilityChangedListener;
    /**
     * Weak, so the wrapped callback can still be collected; once it is cleared, messages still
     * arrive but player and recorder notices are dropped.
     */
    private WeakReference<NVCameraPlayerCallback> waekCallback;

    /**
     * Created in the constructor and set to null by the controller handler's release; every sender
     * checks it first, and nothing in this class recreates it.
     */
    private UiHandler handler;

    /**
     * Static and holding its host weakly, so a queued message does not keep the outer instance
     * reachable; messages are handled on the main looper whichever thread sent them.
     */
    static private class UiHandler extends Handler {
        WeakReference<NVCameraPlayerCallbackOnUIThread> weakHost;

        UiHandler(NVCameraPlayerCallbackOnUIThread host) {
            super(Looper.getMainLooper());
            this.weakHost = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            // weakHost is set to null by release and the referent may be collected, so both checks
            // drop the message instead of failing.
            if(weakHost == null) {
                return;
            }
            NVCameraPlayerCallbackOnUIThread host = weakHost.get();
            if( host == null) {
                return;
            }

            host.handlePlayerCallbackMessage(msg);
        }
    }


    /**
     * Written only in handlePlayerCallbackMessage, so it lags behind any show or hide requests
     * still waiting in the queue.
     */
    private boolean                     mediaContrllerVisible;

    /**
     * Every controller action goes through handler messages, so visibility changes and listener
     * calls happen on the main thread in queue order.
     */
    private final NVMediaControllerHandler mediaCtrlerHandler = new NVMediaControllerHandler() {
        @Override
        public void show() {
            if(handler != null) {
                // Removing a pending hide first stops an earlier auto-hide from closing the
                // controller right after this show, and SUCCESS makes the handled show schedule a
                // fresh 5000 ms hide.
                handler.removeMessages(MSG_HIDE_MEDIA_CONTROLLER);
                Message.obtain(handler, MSG_SHOW_MEDIA_CONTROLLER, SUCCESS, UNDIFINED).sendToTarget();
            }
        }
        @Override
        public void hide() {
            if(handler != null) {
                // A queued show is removed so it cannot reopen the controller after this hide.
                handler.removeMessages(MSG_SHOW_MEDIA_CONTROLLER);
                handler.sendEmptyMessage(MSG_HIDE_MEDIA_CONTROLLER);
            }
        }

        @Override
        public void hold() {
            if(handler != null) {
                // Clearing both pending kinds and then posting a FAILED show keeps the controller
                // visible with no auto-hide. For example, shown at t=0 with its hide due at 5000,
                // a hold at t=1000 removes that hide, and the show arriving at t=1500 schedules
                // nothing.
                handler.removeMessages(MSG_SHOW_MEDIA_CONTROLLER);
                handler.removeMessages(MSG_HIDE_MEDIA_CONTROLLER);
                Message msg = Message.obtain();
                msg.what = MSG_SHOW_MEDIA_CONTROLLER;
                msg.arg1 = FAILED;
                handler.sendMessageDelayed(msg, TIME_HOLD_MEDIA_CONTROLLER_DELAYED_MS);
            }
        }

        @Override
        public void toggle() {
            // Reads the last handled state, so two toggles made before the queue runs both see the
            // same value and send the same request.
            if(mediaContrllerVisible) {
                hide();
            } else {
                show();
            }
        }

        @Override
        public void release() {
            if(handler != null) {
                // Clears every queued message before disconnecting, so nothing already posted is
                // delivered afterwards.
                handler.removeCallbacksAndMessages(null);
                if(handler.weakHost != null) {
                    // The weak reference is also cleared and dropped, so the UiHandler can no
                    // longer reach this host.
                    handler.weakHost.clear();
                    handler.weakHost = null;
                }
                // With the handler null, every callback method and controller action becomes a
                // no-op from here on.
                handler = null;
            }
        }
    };

    /**
     * A null callback leaves waekCallback null; controller visibility still works, but player and
     * recorder notices are dropped when handled.
     */
    NVCameraPlayerCallbackOnUIThread(NVCameraPlayerCallback callback) {
        if(callback != null) {
            waekCallback = new WeakReference<>(callback);
        }
        handler = new UiHandler(this);
    }

    /**
     * Runs on the main thread. The callback is fetched once per message, and each branch skips
     * delivery if it is gone. arg1 is turned back into a boolean by comparing it with SUCCESS or
     * CANCELED.
     */
    private void handlePlayerCallbackMessage(Message msg) {
        NVCameraPlayerCallback callback = waekCallback == null ? null : waekCallback.get();

        switch (msg.what) {
            case MSG_MEDIA_RECORDER_START:
                if(callback != null) {
                    callback.onMediaRecorderStart(msg.arg1 == SUCCESS);
                }
                break;

            case MSG_MEDIA_RECORDER_TICK:
                if(callback != null) {
                    // obj holds the boxed Long from onMediaRecorderTick, and a null obj becomes 0;
                    // a 1500 ms tick arrives as Long 1500 and is unboxed to 1500.
                    callback.onMediaRecorderTick(msg.obj == null ? 0 : (long) msg.obj);
                }
                break;

            case MSG_MEDIA_RECORDER_END:
                if(callback != null) {
                    callback.onMediaRecorderEnd(msg.arg1 == CANCELED);
                }
                break;

            case MSG_MEDIA_RECORDER_FINISH:
                if(callback != null) {
                    // The Pair's Context and result may each be null. When the result has a
                    // non-empty output path, the file is passed to NvMediaUtils.scanMediaFile with
                    // that Context before the callback runs, and arg1 passes the state code
                    // through unchanged.
                    if(msg.obj != null) {
                        @SuppressWarnings("unchecked")
                        Pair<Context, MediaRecordResult> obj = (Pair<Context, MediaRecordResult>) msg.obj;
                        String output = obj.second == null ? null : obj.second.getOutput();
                        if(!StringUtils.isNullOrEmpty(output)) {
                            NvMediaUtils.scanMediaFile(obj.first, output);
                        }
                        callback.onMediaRecorderCompressed(obj.first, obj.second, msg.arg1);
                    } else {
                        callback.onMediaRecorderCompressed(null, null, msg.arg1);
                    }
                }
                break;

            case MSG_AUDIO_PLAYER_START:
                if(callback != null) {
                    callback.onAudioPlayerStart(msg.arg1 == SUCCESS);
                }
                break;

            case MSG_AUDIO_PLAYER_STOP:
                if(callback != null) {
                    callback.onAudioPlayerStop();
                }
                break;

            case MSG_VIDEO_PLAYER_START:
                if(callback != null) {
                    callback.onVideoPlayerStart(msg.arg1 == SUCCESS);
                }
                break;

            case MSG_VIDEO_PLAYER_STOP:
                if(callback != null) {
                    callback.onVideoPlayerStop();
                }
                break;

            // Marks the controller visible and notifies the listener before any hide is scheduled.
            // Only shows sent with SUCCESS, from show, schedule the 5000 ms hide; hold's FAILED
            // show does not. handler is checked because release may have set it to null.
            case MSG_SHOW_MEDIA_CONTROLLER:
                mediaContrllerVisible = true;
                if (mediaCtrlerVisibilityChangedListener != null) {
                    mediaCtrlerVisibilityChangedListener.onMediaControllerVisibilityChanged(true);
                }
                if (msg.arg1 == SUCCESS && handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_HIDE_MEDIA_CONTROLLER, TIME_HIDE_MEDIA_CONTROLLER_DELAYED_MS);
                }
                break;
            case MSG_HIDE_MEDIA_CONTROLLER:
                // Marks the controller hidden and notifies the listener; any pending show was
                // already removed by the sender, not here.
                this.mediaContrllerVisible = false;
                if (mediaCtrlerVisibilityChangedListener != null) {
                    mediaCtrlerVisibilityChangedListener.onMediaControllerVisibilityChanged(false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Like the other callback methods, this packs its argument into a message and returns at once;
     * the wrapped callback runs later on the main thread, and calls made after release are
     * dropped.
     */
    @Override
    public void onMediaRecorderStart(boolean success) {
        if(handler != null) {
            Message.obtain(handler, MSG_MEDIA_RECORDER_START, success ? SUCCESS : FAILED, UNDIFINED).sendToTarget();
        }
    }

    @Override
    public void onMediaRecorderTick(long millsec) {
        if(handler != null) {
            // The long is boxed into obj because arg1 and arg2 are ints and cannot hold large
            // millisecond values.
            Message.obtain(handler, MSG_MEDIA_RECORDER_TICK, millsec).sendToTarget();
        }
    }

    @Override
    public void onMediaRecorderEnd(boolean canceled) {
        if(handler == null) {
            return;
        }
        // Sends CANCELED or FAILED; the receiver checks only for CANCELED, so a normal end arrives
        // as isCanceled false.
        Message.obtain(handler, MSG_MEDIA_RECORDER_END, canceled ? CANCELED : FAILED, UNDIFINED).sendToTarget();
    }

    @Override
    public void onMediaRecorderCompressed(Context context, MediaRecordResult result, int state) {
        if(handler != null) {
            // The Context and result travel together as a Pair in obj, while state goes in arg1 as
            // an int.
            Pair<Context, MediaRecordResult> objPair = new Pair<>(context, result);
            Message.obtain(handler, MSG_MEDIA_RECORDER_FINISH, state, UNDIFINED, objPair).sendToTarget();
        }
    }

    @Override
    public void onAudioPlayerStart(boolean success) {
        if(handler != null) {
            Message.obtain(handler, MSG_AUDIO_PLAYER_START, success ? SUCCESS : FAILED, UNDIFINED).sendToTarget();
        }
    }

    @Override
    public void onAudioPlayerStop() {
        if(handler != null) {
            handler.sendEmptyMessage(MSG_AUDIO_PLAYER_STOP);
        }
    }

    @Override
    public void onVideoPlayerStart(boolean success) {
        if(handler != null) {
            Message.obtain(handler, MSG_VIDEO_PLAYER_START, success ? SUCCESS : FAILED, UNDIFINED).sendToTarget();
        }
    }

    @Override
    public void onVideoPlayerStop() {
        if(handler != null) {
            handler.sendEmptyMessage(MSG_VIDEO_PLAYER_STOP);
        }
    }

    /**
     * Replaces any previous listener; null stops visibility notifications.
     */
    @Override
    public void setListener(OnMediaControllerVisibilityChangedListener listener) {
        this.mediaCtrlerVisibilityChangedListener = listener;
    }

    /**
     * Returns the same handler instance on every call; its release stops message delivery for this
     * whole object, player callbacks included.
     */
    @Override
    public NVMediaControllerHandler getHandler() {
        return mediaCtrlerHandler;
    }

}
