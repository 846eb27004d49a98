/*
 * Shows a camera's Wi-Fi signal and noise readings as a score on an animated ring, with a status
 * line, an advice list and the age of the reading. The preference template builds Model and
 * Presenter through newModel and newPresenter, and onCreate binds both to the layout. When a
 * net-status preference arrives, Presenter.onPreferenceReceived derives the signal level, noise
 * level and score from the camera's Wi-Fi parameters and stores the preference in the Model. It
 * then calls back into the activity's updateProgress, which fills the Model's observable fields
 * and drives the ring. Presenter reaches the activity's private binding directly, so onCreate must
 * have run before changeWiFi or a preference callback.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.Locale;

public class WiFiNoiseAndSignalStrengthPreferenceActivity extends PreferenceActivityTpl<NvCameraNetStatusPreference> {
    /**
     * Set once in onCreate and read by updateProgress, getAdviceTextLength and
     * Presenter.changeWiFi.
     */
    private WiFiNoiseAndSignalStrengthPreferenceActivityBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent, ExtrasParser parser) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraNetStatusPreference> newModel(ExtrasParser parser, NVLocalDeviceNode device) {
        return new Model(this, device);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraNetStatusPreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    public static void start(BaseActivity context, String sn) {
        // The serial number travels on the intent built here.
        new IntentBuilder(context, WiFiNoiseAndSignalStrengthPreferenceActivity.class).serialNum(sn).start(context);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // Inflates and binds the layout; the cast matches the binding type of this layout.
        binding = (WiFiNoiseAndSignalStrengthPreferenceActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_wifi_noise_and_signal_strength_preference);
        Model model = (Model) mModel;
        binding.setModel(model);
        binding.setPresenter((Presenter) mPresenter);
        // While the ring animates, its reported progress is copied into score, and the advices
        // show only when the ring reports isMax; updateProgress hides them again before each new
        // animation.
        binding.progressRingView.setOnProgressChangedListener((view, progress, isMax) -> {
            model.score.set(progress);
            model.advicesVisible.set(isMax);
        });
        binding.progressRingView.setClockwise(true);
        // The initial progress colors equal the lowest band (score up to 25) in
        // getProgressColorsByScore.
        binding.progressRingView.setBackgroundColors(new int[]{0xFFFCFCFC, 0xFFE1E1E1});
        binding.progressRingView.setProgressColors(new int[]{0xFFF47424, 0xFFF4F097, 0xFFF4F097});
    }

    /**
     * Read-only presenter: it builds no new preference to send and ignores send results; it only
     * reacts to received net status or opens Wi-Fi setup.
     */
    public static class Presenter extends PreferencePresenterTpl<NvCameraNetStatusPreference> {

        public Presenter(WiFiNoiseAndSignalStrengthPreferenceActivity context, PreferenceModelTpl<NvCameraNetStatusPreference> model, AccountManager accountManager) {
            super(context, model, accountManager);
        }

        @Override
        protected WiFiNoiseAndSignalStrengthPreferenceActivity getActivity() {
            return (WiFiNoiseAndSignalStrengthPreferenceActivity) super.getActivity();
        }
        public void onBackPressed() {
            getContext().onBackPressedSupport();
        }
        public void changeWiFi() {
            // Passes the current title bar text, the device serial and its online flag to the
            // shared Wi-Fi setting navigation.
            final String title = getActivity().binding.titleBar.getTitle();
            GeneralSettingPresenter.gotoWiFiSetting(getContext(), title, mModel.getSerialNumber(), mModel.isOnline);
        }
        @Override
        protected NvCameraNetStatusPreference getNewPreference(NvCameraNetStatusPreference oldPreference) throws NVAPIException, CloneNotSupportedException {
            return null;
        }
        @Override
        protected boolean isPreferenceChangedOnBackPressed() {
            // Returning false tells the template that leaving this screen involves no unsaved
            // change.
            return false;
        }
        @Override
        public void onPreferenceSent(ENvPreferenceServiceResult eNvPreferenceServiceResult, NvCameraNetStatusPreference netStatusPreference) {
        }
        @Override
        public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraNetStatusPreference preference) {
            // Levels and score are derived only for a non-null preference; a null one is passed
            // on and ignored by updateProgress.
            int signalLevel = preference == null ? 0 : NvCameraPluginParamWiFi.getSignalLevelByRSSI(preference.wifiSignalStrength);
            int noiseLevel = preference == null ? 0 : NvCameraPluginParamWiFi.getNoiseLevel(preference.wifiSignalStrength, preference.wifiNoiseStrength);
            // getScore takes both raw strengths and the two derived levels; the result selects the
            // color band, split at 25, 50 and 75.
            int score = preference == null ? 0 : NvCameraPluginParamWiFi.getScore(preference.wifiSignalStrength, preference.wifiNoiseStrength, signalLevel, noiseLevel);
            Model model = (Model) getModel();
            model.setPreference(preference);
            // updateProgress returns early on a null preference or a missing signal, and then
            // leaves the fields set by earlier calls unchanged.
            getActivity().updateProgress(model, preference, signalLevel, noiseLevel, score);
        }
    }

    private void updateProgress(Model model, NvCameraNetStatusPreference preference, int signalLevel, int noiseLevel, int score) {
        if (preference == null) {
            LOG.warn("Ignoring without network info");
            return;
        }

        // A zero strength or zero timestamp counts as no reading yet; without this check the age
        // below would be measured from a zero timestamp and show a huge elapsed time.
        if (preference.wifiSignalStrength == 0 || preference.wifiSignalStrengthTimestamp == 0) {
            LOG.warn("Ignoring without network info: signal:{}, timestamp:{}", preference.wifiSignalStrength, preference.wifiSignalStrengthTimestamp);
            return;
        }

        final int signalStrength = preference.wifiSignalStrength;
        final int noiseStrength = preference.wifiNoiseStrength;
        // The color band, advice text and status id all come from the same signal and noise pair,
        // so they agree with each other.
        final int[] progressColors = getProgressColorsByScore(score);
        final String advices = getAdvices(signalStrength, noiseStrength);
        final String status = getString(getStatusTextId(signalStrength, noiseStrength));

        // Raw numbers are shown only with UI debugging on; otherwise the field is cleared so
        // values from an earlier reading vanish.
        if (PreferencesUtils.isAppUIDebugEnabled(this)) {
            String info = String.format(Locale.ENGLISH, "signal:%d\nnoise:%d\nsignalLevel:%d\nnoiseLevel:%d",
                    signalStrength, noiseStrength, signalLevel, noiseLevel);
            model.debugInfo.set(info);
        } else {
            model.debugInfo.set("");
        }

        final long currMills = System.currentTimeMillis();
        // Age of the reading in seconds, with the timestamp treated as epoch seconds: at
        // 1,000,100,000 ms now and a timestamp of 1,000,040, this gives 1,000,100 - 1,000,040 =
        // 60.
        final int testSeconds = (int) (currMills / 1000L - preference.wifiSignalStrengthTimestamp);
        LOG.info("signal:{}, noise:{}, signalLevel:{}, noiseLevel:{}, score:{}, currMills:{}, preferenceMills:{}, seconds:{}",
                signalStrength, noiseStrength, signalLevel, noiseLevel, score, currMills, preference.wifiSignalStrengthTimestamp, testSeconds);
        final String elapsedTimeStr = NVUtils.getTimeStringWithSingleUnit(this, testSeconds);

        model.updateTip.set(getString(R.string.WiFiSignalStrength_Text_UpdateTips, elapsedTimeStr));
        model.score.set(score);
        model.statusTip.set(status);
        model.advices.set(advices);
        // Stays hidden until the new animation ends and the ring listener sets it again.
        model.advicesVisible.set(false);
        // Measured here so the text view is sized to the widest advice line.
        final int adviceTextLength = getAdviceTextLength(advices);
        // Android views may only be changed on the main thread. The ring restarts at zero, takes
        // the band colors, then animates to the score, which feeds the listener set in onCreate.
        runOnUiThread(() -> {
            binding.advices.setWidth(adviceTextLength);
            binding.progressRingView.resetProgress(0);
            binding.progressRingView.setProgressColors(progressColors);
            binding.progressRingView.setProgress(score);
        });
    }

    /**
     * There are four bands: up to 25, 26 to 50, 51 to 75 and above 75. For example, 40 fails the
     * first test and matches score <= 50. Only the lowest band has three colors.
     */
    private int[] getProgressColorsByScore(int score) {
        int[] progressColors;
        if (score <= 25) {
            progressColors = new int[] {0xFFF47424, 0xFFF4F097, 0xFFF4F097};
        } else if (score <= 50) {
            progressColors = new int[] {0xFFFCD171, 0xFFEBFA9A};
        } else if (score <= 75) {
            progressColors = new int[] {0xFFEEF997, 0xFF5EF4D7};
        } else {
            progressColors = new int[] {0xFF97F9BD, 0xFF44E8C8};
        }
        return progressColors;
    }

    /**
     * Any state other than POOR, WEAK, GOOD and INTERFERENCE falls to the default and reads as
     * perfect.
     */
    private int getStatusTextId(int signalStrength, int noiseStrength) {
        int statusTextId;
        switch (NvCameraPluginParamWiFi.getWiFiSignalState(signalStrength, noiseStrength)) {
            case POOR:
                statusTextId = R.string.WiFiSignalStrength_Text_SignalPoor;
                break;
            case WEAK:
                statusTextId = R.string.WiFiSignalStrength_Text_SignalWeak;
                break;
            case GOOD:
                statusTextId = R.string.WiFiSignalStrength_Text_SignalGood;
                break;
            case INTERFERENCE:
                statusTextId = R.string.WiFiSignalStrength_Text_InterferenceSignal;
                break;
            default:
                statusTextId = R.string.WiFiSignalStrength_Text_SignalPerfect;
                break;
        }
        return statusTextId;
    }

    /**
     * Returns the pixel width of the widest advice line as drawn by the advices view's paint. For
     * a title and two bullet lines, the result is the largest of three measureText values. Empty
     * advice gives 0.
     */
    private int getAdviceTextLength(String advices) {
        if (TextUtils.isEmpty(advices)) {
            return 0;
        }
        int textLength = 0;
        final String[] strings = advices.split("\\n");
        final Paint paint = binding.advices.getPaint();
        for (String s : strings) {
            textLength = MathUtils.max((int) paint.measureText(s), textLength);
        }
        return textLength;
    }

    /**
     * Builds a title followed by one bullet line per piece of advice: POOR gets two, WEAK three,
     * GOOD one and INTERFERENCE two. Any other state gets an empty string, for which
     * getAdviceTextLength returns 0.
     */
    private String getAdvices(int signalStrength, int noiseStrength) {
        // Must stay a newline, because getAdviceTextLength splits on the same separator to measure
        // each line.
        final String break_str = "\n";
        final String point = "▷ ";
        String advice;
        switch (NvCameraPluginParamWiFi.getWiFiSignalState(signalStrength, noiseStrength)) {
            case POOR:
                advice = String.format("%s"
                                + break_str + "%s%s"
                                + break_str + "%s%s",
                                getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseCloseToRouter),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseSetupExtension));
                break;
            case WEAK:
                advice = String.format("%s"
                                + break_str + "%s%s"
                                + break_str + "%s%s"
                                + break_str + "%s%s",
                                getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseCloseToRouter),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseSetupExtension),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseChangeRouterChannel));
                break;
            case GOOD:
                advice = String.format("%s"
                                + break_str + "%s%s",
                        getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseCloseToRouter));
                break;
            case INTERFERENCE:
                advice = String.format("%s"
                                + break_str + "%s%s"
                                + break_str + "%s%s",
                        getString(R.string.WiFiSignalStrength_Text_AdviseTitle),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseKeepDistanceWithRouter),
                        point, getString(R.string.WiFiSignalStrength_Text_AdviseChangeRouterChannel));
                break;
            default:
                advice = "";
                break;
        }
        return advice;
    }

    /**
     * Observable fields bound by the layout; updateProgress writes all of them except
     * supportChangeWiFi, and the ring listener also writes score and advicesVisible.
     */
    public static class Model extends PreferenceModelTpl<NvCameraNetStatusPreference> {

        public ObservableField<String> debugInfo = new ObservableField<>("");
        public ObservableField<String> updateTip = new ObservableField<>("");
        public ObservableField<String> statusTip = new ObservableField<>("");
        public ObservableField<String> advices = new ObservableField<>("");
        public ObservableInt score = new ObservableInt(0);
        public ObservableBoolean advicesVisible = new ObservableBoolean(false);
        public ObservableBoolean supportChangeWiFi;

        public Model(Context context, NVLocalDeviceNode device) {
            super(device);
            supportChangeWiFi = new ObservableBoolean(false);
            supportChangeWiFi.set(true);
        }
    }
}
