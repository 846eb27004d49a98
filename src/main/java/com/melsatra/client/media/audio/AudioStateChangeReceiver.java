/*
 * Listens for broadcasts about headset plugging, Bluetooth SCO audio, stream volume and mute, and
 * Bluetooth adapter and connection state. It logs each one with names from AudioCompat and
 * forwards some of them to the AudioStateChangedListener given at construction. The receiver is
 * registered with the filter from getFilter, and onReceive picks a branch by intent action.
 * Headset and SCO changes both become onSpeakerStateChanged, volume changes carry the stream type
 * with the old and new levels, and both Bluetooth actions collapse to one connected-or-not flag.
 * Mute and stream-device changes are only logged.
 */
package com.melsatra.client.media.audio;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AudioStateChangeReceiver extends BroadcastReceiver {
    private static final Logger LOG = LoggerFactory.getLogger(AudioStateChangeReceiver.class.getSimpleName());

    private static final String EXTRA_PREV_VOLUME_STREAM_VALUE = "android.media.EXTRA_PREV_VOLUME_STREAM_VALUE";
    private static final String EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    private static final String EXTRA_VOLUME_STREAM_DEVICES = "android.media.EXTRA_VOLUME_STREAM_DEVICES";
    private static final String EXTRA_PREV_VOLUME_STREAM_DEVICES = "android.media.EXTRA_PREV_VOLUME_STREAM_DEVICES";
    private static final String EXTRA_STREAM_VOLUME_MUTED = "android.media.EXTRA_STREAM_VOLUME_MUTED";

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String STREAM_DEVICES_CHANGED_ACTION = "android.media.STREAM_DEVICES_CHANGED_ACTION";
    private static final String STREAM_MUTE_CHANGED_ACTION = "android.media.STREAM_MUTE_CHANGED_ACTION";

    /**
     * May be null. Each callback in onReceive is guarded, so with a null listener the receiver
     * only logs.
     */
    private final AudioStateChangedListener listener;

    AudioStateChangeReceiver(AudioStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            String name = intent.getStringExtra("name");
            // A missing state extra defaults to -1, and any value other than 1 is logged as
            // unplugged. The listener is notified either way, without the state.
            int state = intent.getIntExtra("state", -1);
            int microphone = intent.getIntExtra("microphone", 0);
            LOG.info("head set({}): {}, {} microphone", name,
                    state == 1 ? "plugged" : "unplugged", microphone == 1 ? "with" : "no");
            if (null != listener) {
                listener.onSpeakerStateChanged();
            }
        } else if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
            // Missing extras become -1, which getSCOAudioStateName logs as ERROR.
            int prev = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, -1);
            int now = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            LOG.info("bluetooth audio state updated: ({},{}) -> ({}, {})",
                    prev, AudioCompat.getSCOAudioStateName(prev),
                    now, AudioCompat.getSCOAudioStateName(now));
            if (null != listener) {
                listener.onSpeakerStateChanged();
            }
        } else if (VOLUME_CHANGED_ACTION.equals(action)) {
            // A missing stream type gives -1, logged as UNKNOWN_STREAM_-1. Missing volumes default
            // to 0, so the listener may see a change from 0 to 0.
            int outputType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
            int vol = intent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, 0);
            int prevVol = intent.getIntExtra(EXTRA_PREV_VOLUME_STREAM_VALUE, 0);
            LOG.warn("volume-changed: ({},{}), volume:{}->{}",
                    outputType, AudioCompat.getStreamName(outputType), prevVol, vol);
            if (null != listener) {
                listener.onSpeakerVolumeChanged(outputType, prevVol, vol);
            }
        } else if (STREAM_DEVICES_CHANGED_ACTION.equals(action)) {
            int outputType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
            int devices = intent.getIntExtra(EXTRA_VOLUME_STREAM_DEVICES, 0);
            int prevDevices = intent.getIntExtra(EXTRA_PREV_VOLUME_STREAM_DEVICES, 0);
            LOG.info("device-changed: ({},{}), devices:{}->{},", outputType,
                    AudioCompat.getStreamName(outputType), prevDevices, devices);
        } else if (STREAM_MUTE_CHANGED_ACTION.equals(action)) {
            int outputType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
            boolean muted = intent.getBooleanExtra(EXTRA_STREAM_VOLUME_MUTED, false);
            LOG.warn("mute-changed: ({},{}), muted:{}", outputType, AudioCompat.getStreamName(outputType), muted);
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            int btStatus = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            if (null != listener) {
                // Only STATE_CONNECTED counts as connected; connecting and disconnecting both
                // report false.
                listener.onBluetoothConnect(btStatus == BluetoothAdapter.STATE_CONNECTED);
            }
            LOG.warn("Bluetooth-changed: state:{}", btStatus);
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            int btStatus = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            // Only off and turning off count as unavailable, so STATE_ON and STATE_TURNING_ON both
            // report true to the same callback used for connection changes.
            boolean unavailable = btStatus == BluetoothAdapter.STATE_OFF || btStatus == BluetoothAdapter.STATE_TURNING_OFF;
            if (null != listener) {
                listener.onBluetoothConnect(!unavailable);
            }
            LOG.warn("Bluetooth-changed: state:{}", btStatus);
        }
    }

    /**
     * Builds a new filter on each call, to be passed together with this receiver when it is
     * registered.
     */
    IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        filter.addAction(VOLUME_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(STREAM_MUTE_CHANGED_ACTION);

        return filter;
    }

    /**
     * onBluetoothConnect gets true for a connected device or for an adapter that is on or turning
     * on, and false otherwise.
     */
    interface AudioStateChangedListener {
        void onSpeakerStateChanged();
        void onBluetoothConnect(boolean connect);
        void onSpeakerVolumeChanged(int streamType, int prevVolume, int currVolume);
    }
}
