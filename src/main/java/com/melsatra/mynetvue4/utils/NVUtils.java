/*
 * Static helpers used across the app: regex checks for user input, with some patterns read from
 * AppFeatures at call time; JSON extraction from Intent or Bundle extras; per-device screenshot
 * paths under the thumbnail directory, and loading those images into views in the background;
 * RxJava wrappers that run work on the io scheduler and deliver results on the main thread; and
 * turning second counts into localized time strings. loadImage and runTimerOnce build on request
 * and runTimer, and the screenshot helpers build on getPictureDir. The only shared state is the
 * constants below.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVUtils implements NVConstants {
    private static final Logger  LOG                       = LoggerFactory.getLogger(NVUtils.class.getSimpleName());
    /**
     * Default password pattern: three lookaheads require at least one uppercase letter, one
     * lowercase letter and one digit anywhere, then .* consumes the whole string so matches() can
     * succeed; the minimum length is checked separately in validatePassword.
     */
    private static final String USER_PASSWORD_REGEX = "^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])).*";
    /**
     * Selects the file getDeviceLastScreenshotPath returns; while false it is always the plain
     * <id>.png path, never the _blur variant.
     */
    private static final boolean USE_BLUR_IMAGE = false;

    private NVUtils() {
    }

    /**
     * Returns the argument unchanged so it can be used inline, for example in an assignment; null
     * raises IllegalArgumentException instead.
     */
    public static <T> T checkNotNull(final T object) {
        if (object == null) {
            throw new IllegalArgumentException("object is null");
        }
        return object;
    }

    /**
     * A recognised DeviceType makes the text valid outright. Only an UNKNOWN result gives the text
     * a second chance as a serial number, and a null lookup result counts as invalid.
     */
    public static boolean validateCameraID(final Context context, final String text) {
        final DeviceType type = DeviceType.getDeviceType(context, text);
        if (DeviceType.UNKNOWN == type) {
            return DeviceType.isValidSerialNumber(text);
        } else {
            return type != null;
        }
    }

    /*用户名校验*/
    public static boolean validateUsername(final String text) {
        if (text == null) {
            return false;
        }
        // The input is trimmed first, so " abc " passes; the remaining 3 to 64 characters must all
        // be ASCII letters, digits or underscores.
        return text.trim().matches("[0-9a-zA-Z_]{3,64}");
    }

    /*密码校验*/
    public static boolean validatePassword(final String text) {
        // A configured pattern takes precedence, and an empty or null one falls back to
        // USER_PASSWORD_REGEX. With the default, "Abcdefg1" passes while "abcdefg1" fails because
        // it has no uppercase letter.
        String regex = AppFeatures.INSTANCE.getREGEX_USER_PASSWORD();
        if(TextUtils.isEmpty(regex)) {
            regex = USER_PASSWORD_REGEX;
            LOG.warn("use default regex: {}", regex);
        } else {
            LOG.debug("use regex: {}", regex);
        }
        // The 8-character minimum applies on top of whichever pattern is in use, and a null text
        // is rejected before matches() is reached.
        return text != null && text.length() >= 8 && text.matches(regex);
    }

    /*登录密码校验*/
    public static boolean validateLoginPassword(final String text) {
        // Only a minimum length from AppFeatures is enforced here; rules on content are left to
        // validatePassword.
        return text != null && text.length() >= AppFeatures.INSTANCE.getUSER_PASSWORD_LENGTH();
    }

    public static boolean validateDeviceName(final String text) {
        if (text == null) {
            return false;
        }
        // After trimming, 1 to 64 characters are required. "." does not match line terminators, so
        // a name containing a newline fails, and an all-blank name trims to empty and fails.
        return text.trim().matches(".{1,64}");
    }

    public static boolean validateNikeName(final String text) {
        if (text == null) {
            return false;
        }
        // Same rule as validateDeviceName: 1 to 64 characters after trimming, and no line breaks.
        return text.trim().matches(".{1,64}");
    }

    public static boolean validatePhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        try {
            // Eleven digits in total: a leading 1, a second digit from 3 to 9, then nine more
            // digits, matched against the trimmed input.
            String regex = "^1[3456789]\\d{9}$";
            return phoneNum.trim().matches(regex);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    public static boolean validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        try {
            // The pattern comes from AppFeatures. Any exception while matching, such as from a
            // malformed or absent pattern, is logged and treated as invalid.
            final String regex = AppFeatures.INSTANCE.getREGEX_EMAIL();
            return email.trim().matches(regex);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    public static <T> T parseJsonObject(final Intent intent, final String extraName, final Class<T> clazz) {
        if (intent == null) {
            return null;
        }
        // getExtras() may be null, which the Bundle overload below turns into a null result.
        return parseJsonObject(intent.getExtras(), extraName, clazz);
    }

    /**
     * Every failure path returns null rather than throwing: a missing bundle, class or key name,
     * an absent key, or an empty string value. Only a non-empty string is handed to FastJSONUtils.
     */
    public static <T> T parseJsonObject(final Bundle data, final String extraName, final Class<T> clazz) {
        if (data == null || clazz == null || TextUtils.isEmpty(extraName)) {
            return null;
        }

        if (!data.containsKey(extraName)) {
            return null;
        }
        final String json = data.getString(extraName);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return FastJSONUtils.parseObject(json, clazz);
    }

    public static void setDeviceLastScreenshotAsBackground(final ImageView imageView, final String deviceId) {
        // Always uses the plain screenshot path, whatever USE_BLUR_IMAGE says; the background is
        // left untouched when no file exists.
        final String picPath = getPicturePath(imageView.getContext(), deviceId);
        if (FileUtils.isFileExist(picPath)) {
            imageView.setBackground(Drawable.createFromPath(picPath));
        }
    }

    public static String getDeviceLastScreenshotPath(final Context context, final String deviceId) {
        return USE_BLUR_IMAGE ? getPictureBlurPath(context, deviceId) : getPicturePath(context, deviceId);
    }

    public static String getPictureDir(final Context context) {
        return NVAppConfig.getThumbDir(context);
    }

    private static String getPicturePath(final Context context, final String deviceId) {
        // For example, a device id "42" gives "<thumb dir>/42.png"; the id is used as-is in the
        // file name.
        return String.format("%s/%s.png", getPictureDir(context), deviceId);
    }

    private static String getPictureBlurPath(final Context context, final String deviceId) {
        return String.format("%s/%s_blur.png", getPictureDir(context), deviceId);
    }

    /**
     * Returns null and starts nothing when the view is missing or the path is empty. Otherwise the
     * returned Disposable lets the caller cancel the load.
     */
    public static Disposable loadImage(final ImageView lastImage, final String picturePath, final int defaultPictureRes) {
        if (lastImage == null || TextUtils.isEmpty(picturePath)) {
            return null;
        }
        return request(() -> {
            // Runs on the io scheduler, so decoding happens off the main thread and only the
            // finished drawable is handed back.
            BitmapDrawable bitmapDrawable = null;
            final File imageFile = new File(picturePath);
            if (imageFile.exists()) {
                final Bitmap bm = BitmapFactory.decodeFile(picturePath);
                bitmapDrawable = new BitmapDrawable(bm);
            }
            return bitmapDrawable;
        }, bitmapDrawable -> {
            // Runs on the main thread. Under RxJava 2 a null from the callable goes to the error
            // consumer instead of here, and that consumer also falls back to defaultPictureRes.
            if (bitmapDrawable != null) {
                lastImage.setImageDrawable(bitmapDrawable);
            } else {
                lastImage.setImageResource(defaultPictureRes);
            }
            // The view is made visible in both outcomes.
            lastImage.setVisibility(View.VISIBLE);
        }, t -> {
            lastImage.setImageResource(defaultPictureRes);
            lastImage.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Runs callable once on the io scheduler and delivers its single result or its error on the
     * main thread; disposing the returned Disposable stops delivery.
     */
    public static <T> Disposable request(Callable<T> callable, Consumer<T> onNext, Consumer<Throwable> onError) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Same threading as the overload above, but the result is ignored and only failures reach
     * onError.
     */
    public static <T> Disposable request(Callable<T> callable, Consumer<Throwable> onError) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((d)->{}, onError);
    }

    public static String getNvSdkVersion(final Context context) {
        final ApplicationInfo appInfo = AndroidUtils.getAppInfo(context);
        if (appInfo == null) {
            return "unknown";
        }
        // Reads an integer meta-data entry from the manifest. A missing key yields 0 from
        // Bundle.getInt, so the result is then "0" rather than "unknown".
        return String.valueOf(appInfo.metaData.getInt("CI_BUILD_VERSION_SDK"));
    }

    // reads the app ui config from assets, falling back to the default file
    public static void initProperties(final Context context) {
        if (context == null) {
            LOG.error("context is null!");
            return;
        }
        try {
            LOG.info("app ui properties loading...");
            // Lists asset entries directly under nvconfs. A null listing raises an exception that
            // the catch below logs, while an empty folder returns silently without reading
            // anything.
            String[] fileList = context.getAssets().list("nvconfs");
            if (fileList == null) {
                throw new IllegalStateException("No property to load");
            } else if (fileList.length == 0) {
                return;
            } else {
                boolean isFinded = false;
                for(String file : fileList) {
                    // Any name ending in app_ui.json selects the custom file; app_ui_default.json
                    // ends in _default.json and so does not match.
                    if(file!=null && file.endsWith("app_ui.json")) {
                        isFinded = true;
                        break;
                    }
                }
                AndroidUtils.readAssetString(context, isFinded ? "nvconfs/app_ui.json" : "nvconfs/app_ui_default.json");
                LOG.info("app ui properties loaded.");
            }
        } catch (Exception e) {
            // Any failure, including a missing asset or the null listing above, is logged and
            // swallowed, so the caller continues.
            LOG.error("err: {}", Throwables.getStackTraceAsString(e));
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getLocale(Context context) {
        // Only the language part, lowercased, such as "en" for an English locale; the country is
        // dropped.
        return context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
    }

    public static Uri getSystemDefaultRingtoneUri(final Context context) {
        // Returns the default ringtone URI from system settings; RingtoneManager may return null
        // when none is set.
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
    }

    /**
     * Used for diagnostics only: it logs, as a JSON array, every cipher suite the default
     * SSLContext supports, and changes or returns nothing.
     */
    public static void checkSSLCipherSuites() {
        try {
            SSLContext context = SSLContext.getDefault();
            SSLParameters parameters = context.getSupportedSSLParameters();
            String[] cipherSuites = parameters.getCipherSuites();
            LOG.info("cipherSuites: {}", FastJSONUtils.toJSONString(cipherSuites));
        } catch (NoSuchAlgorithmException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public static <T>Disposable runTimerOnce(long period, T fake, Consumer<? super T> onNext) {
        // One tick after period milliseconds, the constant fake is passed to onNext; errors are
        // only logged.
        return runTimer(period, 1, l->fake, onNext, e->LOG.error(Throwables.getStackTraceAsString(e)));
    }

    public static <T>Disposable runTimer(long period, int repeat, Function<Long, T> mapper, Consumer<? super T> onNext, Consumer<Throwable> onError) {
        // A non-positive period or repeat starts nothing and returns null, so callers must check
        // for null before disposing.
        if(period <= 0 || repeat <= 0) {
            return null;
        }
        // interval emits 0, 1, 2, ... every period milliseconds, the first after one full period;
        // take stops after repeat values; and mapper turns each tick index into what onNext
        // receives on the main thread. For example, period 500 and repeat 3 fire at about 500,
        // 1000 and 1500 ms with indexes 0, 1 and 2.
        return Observable.interval(period, TimeUnit.MILLISECONDS)
                .take(repeat)
                .map(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static String getTimeStringWithSingleUnit(Context context, int second) {
        int time;
        int stringId;
        // Picks the largest unit the value reaches and truncates: 90 gives 1 minute, 3700 gives 1
        // hour and 90000 gives 1 day. Negative input is clamped to 0 seconds.
        if(second < 60) {
            time = second<0 ? 0 : second;
            stringId = R.string.Common_Text_TimeUnit_Seconds;
        } else if(second < 60 * 60) {
            time = second / 60;
            stringId = R.string.Common_Text_TimeUnit_Minutes;
        } else if(second < 60 * 60 * 24) {
            time = second / (60 * 60);
            stringId = R.string.Common_Text_TimeUnit_Hours;
        } else {
            time = second / (60 * 60 * 24);
            stringId = R.string.Common_Text_TimeUnit_Days;
        }
        // Number and unit are joined without a space, unlike in getTimeString, and the default
        // locale is used.
        return String.format("%d%s", time, context.getString(stringId));
    }

    public static String getTimeString(Context context, int second) {
        // Values under 60, including negative ones, are printed as plain seconds.
        if (second < 60) {
            return String.format(Locale.getDefault(), "%d %s",
                    second, context.getString(R.string.Common_Text_TimeUnit_Seconds));
        }

        // Splits the value into hours, minutes and seconds and leaves out zero parts. For example,
        // 3605 gives hour 1, minute 0 and second 5, so the hours-and-seconds form is chosen, while
        // 3660 gives hours and minutes only.
        int minute = second / 60;
        second = second % 60;
        int hour = minute / 60;
        if (hour == 0) {
            if (second == 0) {
                return String.format(Locale.getDefault(), "%d %s",
                        minute, context.getString(R.string.Common_Text_TimeUnit_Minutes));
            }
            return String.format(Locale.getDefault(), "%d %s %d %s",
                    minute, context.getString(R.string.Common_Text_TimeUnit_Minutes),
                    second, context.getString(R.string.Common_Text_TimeUnit_Seconds));
        }

        // Until here, minute held the total number of minutes; taking it mod 60 leaves the
        // remainder after whole hours. Hours are not capped, so 90000 seconds prints as 25 hours.
        minute = minute % 60;
        if (minute == 0 && second == 0) {
            return String.format(Locale.getDefault(), "%d %s",
                    hour, context.getString(R.string.Common_Text_TimeUnit_Hours));
        }
        if (second == 0) {
            return String.format(Locale.getDefault(), "%d %s %d %s",
                    hour, context.getString(R.string.Common_Text_TimeUnit_Hours),
                    minute, context.getString(R.string.Common_Text_TimeUnit_Minutes));
        }
        if (minute == 0) {
            return String.format(Locale.getDefault(), "%d %s %d %s",
                    hour, context.getString(R.string.Common_Text_TimeUnit_Hours),
                    second, context.getString(R.string.Common_Text_TimeUnit_Seconds));
        }

        return String.format(Locale.getDefault(), "%d %s %d %s %d %s",
                hour, context.getString(R.string.Common_Text_TimeUnit_Hours),
                minute, context.getString(R.string.Common_Text_TimeUnit_Minutes),
                second, context.getString(R.string.Common_Text_TimeUnit_Seconds));
    }
}
