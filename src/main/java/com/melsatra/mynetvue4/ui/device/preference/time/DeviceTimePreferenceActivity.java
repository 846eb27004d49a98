/*
 * Shows a camera's current clock time and time zone as separate digit fields with a blinking
 * colon, and lets the user pick a zone or copy the phone's zone into the camera preference. The
 * Presenter formats the current time in a given TimeZone and splits the text into the Model's
 * observable hour, minute, am/pm and zone-name fields, which the layout binding displays. That
 * formatting runs when the Presenter is built, when a preference arrives or is submitted, when the
 * zone selector returns, and on each system minute tick or clock change delivered to
 * TimeTickReceiver. The receiver is registered in onCreate and unregistered in onDestroy, so the
 * two must stay paired.
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraTimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DeviceTimePreferenceActivity extends PreferenceActivityTpl<NvCameraTimePreference> {

    /**
     * Half a blink cycle: with REVERSE repeat the colon fades from 1 to 0 in 500 ms and back in
     * another 500 ms, so one full blink takes a second.
     */
    private static final long DEFAULT_ANIMATION_DURATION = 500L;

    private DeviceTimePreferenceActivityBinding binding;
    private TimeTickReceiver timeTickReceiver;
    private ValueAnimator animator;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected Model newModel(ExtrasParser parser, NVLocalDeviceNode deviceNode) {
        return new Model(deviceNode);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraTimePreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // The binding has to exist before the animator below starts, because its update listener
        // writes to binding.colon on every frame.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_device_time_preference);

        binding.setModel((Model) mModel);
        binding.setPresenter((Presenter) mPresenter);

        // 注册系统时间变更监听
        timeTickReceiver = new TimeTickReceiver(this, (Presenter) mPresenter);
        registerReceiver(timeTickReceiver, timeTickReceiver.getIntentFilter());

        // Built with a single value, so the listener uses the animated fraction (0 to 1) instead
        // of the value: alpha is 1 minus the fraction, and REVERSE plays it back from 0 to 1.
        animator = ValueAnimator.ofFloat(1f);
        animator.addUpdateListener((animation) -> {
            float value = animation.getAnimatedFraction();
            binding.colon.setAlpha(1f - value);
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(DEFAULT_ANIMATION_DURATION);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Model and presenter are read back from the binding that onCreate filled; if either is
        // missing, the result is dropped.
        Model model = binding.getModel();
        Presenter presenter = binding.getPresenter();
        if (model == null || presenter == null) {
            return;
        }
        // This flag is turned off for every result that reaches this point, even when no zone was
        // chosen.
        presenter.setShouldUpdatePreferencesOnNextResumed(false);
        String result = DeviceTimePreferenceSelectorActivity.getResult(data, requestCode, resultCode);
        // An empty or null selector result leaves the preference and the display unchanged.
        if (!TextUtils.isEmpty(result)) {
            LOG.info("timezone: result:{}, device:{}", result, deviceNode.getTimezoneName());
            NvCameraTimePreference preference = model.getPreference();
            if (preference != null) {
                // Only the zone name in the cached preference is replaced; its timezone value and
                // summerTimeOn keep their earlier values.
                preference.timezoneName = result;
            }
            // The digits are formatted in the device node's zone, while the label shows the name
            // just stored, because handleTimeChanged prefers preference.timezoneName.
            presenter.handleTimeChanged(deviceNode.getTimeZone());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; the animator is cancelled too so it stops
        // writing to the colon view.
        unregisterReceiver(timeTickReceiver);
        if (animator != null) {
            animator.cancel();
        }
    }

    public void onBackPressed(View view) {
        onBackPressedSupport();
    }

    /* --------------- Static inner classes Begin ---------------------- */
    private static final class TimeTickReceiver extends BroadcastReceiver {

        /**
         * Weak references, so the registered receiver does not keep the activity or presenter
         * alive.
         */
        private WeakReference<DeviceTimePreferenceActivity> activityReference;
        private WeakReference<Presenter> presenterReference;

        TimeTickReceiver(DeviceTimePreferenceActivity activity, Presenter presenter) {
            activityReference = new WeakReference<>(activity);
            presenterReference = new WeakReference<>(presenter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DeviceTimePreferenceActivity activity = activityReference.get();
            // Ticks that arrive while the activity is finishing are ignored.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Presenter presenter = presenterReference.get();
            if (presenter == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_TICK:
                case Intent.ACTION_TIME_CHANGED:
                    // Passing null keeps the zone last set on the formatters, so minute ticks
                    // refresh the digits in whatever zone is already shown.
                    presenter.handleTimeChanged(null);
                    break;
            }
        }

        IntentFilter getIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            // TIME_TICK arrives once a minute and TIME_CHANGED when the clock is set, which covers
            // both normal minute changes and manual clock changes.
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            return intentFilter;
        }
    }

    /**
     * Each field is observable, so the layout updates as soon as handleTimeChanged sets it; the
     * defaults are replaced during Presenter construction.
     */
    public static class Model extends PreferenceModelTpl<NvCameraTimePreference> {
        public ObservableField<String> colon = new ObservableField<>(":");
        public ObservableField<String> noon = new ObservableField<>("am");
        public ObservableField<String> timeZoneName = new ObservableField<>("UTC+08:00");

        public ObservableField<String> hourLeft = new ObservableField<>("0");
        public ObservableField<String> hourRight = new ObservableField<>("0");
        public ObservableField<String> minuteLeft = new ObservableField<>("0");
        public ObservableField<String> minuteRight = new ObservableField<>("0");

        public ObservableBoolean is24Hour = new ObservableBoolean(false);

        public Model(NVLocalDeviceNode device) {
            super(device);
        }
    }

    public static class Presenter extends PreferencePresenterTpl<NvCameraTimePreference> {
        /**
         * Produces colon-separated parts: 12-hour hour, minute, am/pm marker, short zone, long
         * zone; handleTimeChanged reads them by index after splitting on ':'.
         */
        private final DateFormat format = new SimpleDateFormat("hh:mm:a:zzz:zzzz");
        /**
         * Same layout with HH (00 to 23); the am/pm part is kept so the split indexes match those
         * of the 12-hour format.
         */
        private final DateFormat format24H = new SimpleDateFormat("HH:mm:a:zzz:zzzz");

        public Presenter(PreferenceActivityTpl<NvCameraTimePreference> context,
                         PreferenceModelTpl<NvCameraTimePreference> model,
                         AccountManager accountManager) {
            super(context, model, accountManager);
            // Runs before any preference is loaded, so the zone label here comes from the
            // formatted short zone.
            handleTimeChanged(NvTimeZoneUtils.getTimezoneCompat(model.mDevNode));
            Model _model = (Model) model;
            _model.is24Hour.set(android.text.format.DateFormat.is24HourFormat(context));
        }

        @Override
        protected Model getModel() {
            return (Model) super.getModel();
        }

        /* --------------- Override methods Begin -------------------------- */
        @Override
        protected NvCameraTimePreference getNewPreference(NvCameraTimePreference oldPreference) throws NVAPIException, CloneNotSupportedException {
            // Returns the same object it was given, with no copy or change.
            return oldPreference;
        }

        @Override
        public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraTimePreference newPreference) {
            Model model = getModel();
            NvCameraTimePreference preference;
            // On failure the cached preference is kept; if that is also null, a default is built
            // from the device's zone.
            if (ENvPreferenceServiceResult.FAILED == result) {
                preference = model.getPreference();
            } else {
                preference = newPreference;
            }
            if (preference == null) {
                TimeZone dtz = NvTimeZoneUtils.getTimezoneCompat(model.mDevNode);
                preference = new NvCameraTimePreference();
                preference.summerTimeOn = dtz.useDaylightTime();
                preference.timezone = NvTimeZoneUtils.getDeviceTimeZoneValue(dtz);
                preference.timezoneName = dtz.getID();
            }
            String timezoneName = preference.timezoneName;
            LOG.info("received.pref:{}", preference);

            // A null name falls back to the device zone; TimeZone.getTimeZone returns GMT for an
            // ID it does not recognize.
            TimeZone tz = timezoneName == null
                    ? NvTimeZoneUtils.getTimezoneCompat(model.mDevNode)
                    : TimeZone.getTimeZone(timezoneName);
            LOG.info("received.tz: id:{}, display:{}, daylightTime:{}", tz.getID(), tz.getDisplayName(), tz.useDaylightTime());
            TimeZone stz = TimeZone.getDefault();
            LOG.debug("system.tz: id:{}, display:{}, daylightTime:{}", stz.getID(), stz.getDisplayName(), stz.useDaylightTime());
            // Must be stored before handleTimeChanged, which reads preference.timezoneName for the
            // label.
            model.setPreference(preference);
            handleTimeChanged(tz);
        }

        @Override
        public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraTimePreference preference) {
        }

        @Override
        protected boolean isPreferenceChangedOnBackPressed() {
            return false;
        }

        @Override
        protected void onPreferenceSubmitResult(ENvPreferenceServiceResult result, NvCameraTimePreference preference, NVLocalDeviceNode deviceNode) {
            super.onPreferenceSubmitResult(result, preference, deviceNode);
            Model model = getModel();
            NvCameraTimePreference pref = model.getPreference();
            LOG.info("submit: ret:{}, pref:{}, cached:{}", result, preference, pref);
            // Redraws using the zone now reported by the device node, whatever the submit result
            // was.
            handleTimeChanged(deviceNode.getTimeZone());
        }
        /* --------------- Override methods End ---------------------------- */

        /* --------------- normal methods Begin ---------------------------- */
        public void selectTimeZone() {
            DeviceTimePreferenceSelectorActivity.start(getContext(), mModel.getSerialNumber());
        }

        /**
         * Copies the phone's zone ID, offset value and daylight flag into the cached preference,
         * creating a new preference if none exists, and then sends it with setPreference.
         */
        public void syncSystemTimeZone() {
            TimeZone tz = TimeZone.getDefault();
            boolean summerTime = tz.useDaylightTime();
            String timezoneName = tz.getID();
            LOG.info("system.tz: id:{}, display:{}, daylightTime:{}", timezoneName, tz.getDisplayName(), summerTime);
            NvCameraTimePreference pref = getModel().getPreference();
            if (pref == null) {
                pref = new NvCameraTimePreference();
            }
            pref.timezone = NvTimeZoneUtils.getDeviceTimeZoneValue(tz);
            pref.summerTimeOn = summerTime;
            pref.timezoneName = timezoneName;
            LOG.info("sync.pref:{}", pref);
            setPreference(false);
        }

        /**
         * A null tz keeps the zone already set on both formatters, which starts as the default
         * zone they were created with.
         */
        private void handleTimeChanged(TimeZone tz) {
            boolean is24Hour = android.text.format.DateFormat.is24HourFormat(getContext());
            if (tz != null) {
                format.setTimeZone(tz);
                format24H.setTimeZone(tz);
            }
            long currentTimeMillis = System.currentTimeMillis();
            String time;

            if (is24Hour) {
                time = format24H.format(currentTimeMillis);
            } else {
                time = format.format(currentTimeMillis);
            }
            LOG.info("time:{}", time);
            // Example: "09:05:PM:GMT+08:00:China Standard Time" splits into
            // ["09","05","PM","GMT+08","00","China Standard Time"]; a short zone that contains a
            // colon is cut at that colon.
            String[] split = time.split(":");
            Model model = getModel();
            // 12:32:pm:GMT+08:00:Central Standard Time
            model.hourLeft.set(String.valueOf(split[0].charAt(0)));
            // Indexing characters 0 and 1 works because hh, HH and mm always give two digits.
            model.hourRight.set(String.valueOf(split[0].charAt(1)));
            model.minuteLeft.set(String.valueOf(split[1].charAt(0)));
            model.minuteRight.set(String.valueOf(split[1].charAt(1)));
            model.noon.set(split[2]);
            model.is24Hour.set(is24Hour);

            NvCameraTimePreference preference = getModel().getPreference();
            // ignore time zone short name
            if (preference != null && !TextUtils.isEmpty(preference.timezoneName)) {
                model.timeZoneName.set(preference.timezoneName);
                LOG.info("timezoneName(prf):{}", preference.timezoneName);
            } else {
                model.timeZoneName.set(split[3]);
                LOG.info("timezoneName(fmt):{}", split[3]);
            }
        }
        /* --------------- normal methods End ---------------------------- */
    }
    /* --------------- Static inner classes End ---------------------- */
}
