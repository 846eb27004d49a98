/*
 * Loads the signed-in user's nickname, display name and avatar into views, and uploads a new
 * avatar. The account lookups run on an IO scheduler through RxJavaUtils, and each method returns
 * the Disposable so the caller can cancel it. Name loading goes through loadCredential, which
 * hands the credential to a consumer for each view. The avatar is kept as a PNG named by user ID
 * in the app's avatar directory. loadAvatar shows any local copy at once, refreshes it from the
 * account service at most once every 24 hours, then reloads the file through Picasso, falling back
 * to the default drawable on failure; uploadAvatar sends a chosen file, records the returned
 * bucket on the user record and shows a progress dialog while it runs.
 */
package com.melsatra.mynetvue4.ui.home.miraie.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.squareup.picasso.Callback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRAvatarUtils {
    static final private Logger LOG = LoggerFactory.getLogger(MIRAvatarUtils.class.getSimpleName());

    /**
     * Shows the Drawer_Text_Nickname string when the credential's nickname is null or empty. A
     * null view means no subscription and a null return.
     */
    public static Disposable loadNickName(TextView title) {
        if (title == null) {
            return null;
        } else {
            return loadCredential(title.getContext(), credential -> {
                String nickName = credential.getNickName();
                if (TextUtils.isEmpty(nickName)) {
                    title.setText(R.string.Drawer_Text_Nickname);
                } else {
                    title.setText(nickName);
                }
            }, throwable -> {
                LOG.error(Throwables.getStackTraceAsString(throwable));
            });
        }
    }

    /**
     * Shows the credential's getVisibleNamePreferEmail value; a null view means no subscription
     * and a null return.
     */
    public static Disposable loadUserName(TextView title) {
        if (title == null) {
            return null;
        } else {
            return loadCredential(title.getContext(), credential -> {
                title.setText(credential.getVisibleNamePreferEmail());
            }, throwable -> {
                LOG.error(Throwables.getStackTraceAsString(throwable));
            });
        }
    }

    /**
     * The callable receives a flag. When it is true, the callable only reads the key manager
     * already held by NvManagers.SERVICE and yields null if that manager or its credential is
     * missing. When it is false, it obtains the managers through NvManagers.checkIfUpdate with the
     * context.
     */
    public static Disposable loadCredential(final Context context, Consumer<NVUserCredential> onNext, Consumer<? super Throwable> onError) {
        return RxJavaUtils.blendedSubscribeOnIO(new RxJavaUtils.BlendCallable<NVUserCredential>() {
            @Override
            public NVUserCredential blendedCall(boolean preloadNVManager) throws Exception {
                if (preloadNVManager) {
                    NVKeyManager key = NvManagers.SERVICE.key();
                    if (key != null && key.getUserCredential() != null) {
                        return key.getUserCredential();
                    } else {
                        return null;
                    }
                } else {
                    NvManagers managers = NvManagers.checkIfUpdate(context);
                    return managers.key().getUserCredential();
                }
            }
        }, onNext, onError);
    }

    public static Disposable loadAvatar(final ImageView avatar) {
        if (avatar == null) {
            return null;
        }
        // The subscribe callback runs first and paints whatever file is already on disk. The IO
        // callable may then download, and onNext repaints from the returned path, so the view does
        // not wait on the network to show a cached image.
        return RxJavaUtils.subscribeOnIO(() -> {
            final Context context = avatar.getContext();
            NvManagers managers = NvManagers.checkIfUpdate(context);
            NVUserCredential credential = managers.key().getUserCredential();
            String avatarPath = getAvatarPath(context, credential.getUserID());
            boolean avatarDownloadRet = false;
            // The stored time is read with only the context, so it is one value shared by every
            // account on this install.
            long lastDownloadTime = PreferencesUtils.getLastAvatarDownloadTime(context);
            final long now = System.currentTimeMillis();
            // 24 * 3600 * 1000 is 86,400,000 ms, one day, which fits in an int. Math.abs makes a
            // gap in either direction count, so a clock set back by a full day also downloads; a
            // last time of 1,000,000 with now at 500,000 gives 500,000, so no download.
            if (Math.abs(lastDownloadTime - now) >= 24 * 3600 * 1000) {
                LOG.info("bucket:{}, path:{}", credential.getIconBucket(), avatarPath);
                avatarDownloadRet = managers.account().downloadUserProfilePicture(credential, avatarPath);
                // The time is saved whatever downloadUserProfilePicture returned, so a failed
                // download is not tried again until a day has passed.
                PreferencesUtils.setLastAvatarDownloadTime(context, now);
                LOG.debug("download avatar ret: {}", avatarDownloadRet);
            }
            // The path is returned whether or not a download ran, so onNext always repaints from
            // the local file.
            return avatarPath;
        }, disposable -> {
            // This can return null when no user is logged in; the default avatar is shown then.
            String avatarPath = MIRAvatarUtils.getAvatarPath(avatar.getContext());
            if (avatarPath == null) {
                loadDefaultAvatar(avatar);
            } else {
                loadAvatar(avatar, avatarPath, "preload");
            }
        }, avatarPath -> {
            loadAvatar(avatar, avatarPath, "downloaded");
        }, throwable -> {
            LOG.error(Throwables.getStackTraceAsString(throwable));
        });
    }

    /**
     * The stable key joins the path with the file's modification time, which java.io.File reports
     * as 0 for a missing file. A rewritten file therefore gets a new Picasso cache key; for
     * example, ".../42.png" modified at 5000 gives ".../42.png5000".
     */
    private static void loadAvatar(final ImageView avatar, String path, final String logTag) {
        String stableKey = path + new File(path).lastModified();
        PicassoUtils.with(avatar.getContext())
                .load(new File(path))
                .stableKey(stableKey)
                .placeholder(R.drawable.user_image_default)
                .fit()
                .noFade()
                .into(avatar, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // The logTag shows whether the preload or the downloaded pass failed
                        // before the default image replaces it.
                        LOG.warn("load avatar failed: {}", logTag);
                        loadDefaultAvatar(avatar);
                    }
                });
    }

    public static void loadDefaultAvatar(ImageView avatar) {
        PicassoUtils.with(avatar.getContext())
                .load(R.drawable.user_image_default)
                .fit()
                .noFade()
                .into(avatar);
    }

    /**
     * Uses only the key manager already held by NvManagers.SERVICE, without loading one. It
     * returns null when that manager is absent or the user ID is zero or negative.
     */
    public static String getAvatarPath(Context context) {
        NVKeyManager key = NvManagers.SERVICE.key();
        if (key == null || key.getUserID() <= 0) {
            return null;
        }
        return getAvatarPath(context, NvManagers.SERVICE.key().getUserID());
    }

    /**
     * Builds "<avatarDir>/<userID>.png"; user 42 gives ".../42.png". An empty directory is only
     * logged, and the path is still built.
     */
    public static String getAvatarPath(Context context, long userID) {
        String avatarDir = NVAppConfig.getAvatarDir(context);
        if (TextUtils.isEmpty(avatarDir)) {
            LOG.warn("invalid avatar dir!");
        }
        return String.format("%s/%d.png", avatarDir, userID);
    }

    /**
     * Returns null and starts nothing when the activity is null or the path is null or blank.
     */
    public static Disposable uploadAvatar(MIRHomeActivity context, String avatarPath, Runnable onSuccess) {
        if (context == null || avatarPath == null || avatarPath.trim().isEmpty()) {
            return null;
        }
        final NVDialogFragment progress = NVDialogFragment.newProgressDialog(context);
        return RxJavaUtils.subscribeOnIO(() -> {
            NvManagers managers = NvManagers.checkIfUpdate(context);
            NVKeyManager key = managers.key();
            // No credential yields false, which closes the dialog without running onSuccess.
            if (key == null || key.getUserCredential() == null) {
                return false;
            }
            AccountManager account = NvManagers.SERVICE.account();
            String avatarBucket = account.uploadUserProfilePicture(key.getUserCredential(), new File(avatarPath));
            // The user record is only updated when the upload returns a bucket, and only then
            // does the call report true, so onSuccess runs.
            if (avatarBucket != null) {
                // Only the last constructor argument is filled, with the returned bucket.
                account.updateUserRequest(new UpdateUserRequest(null, null, null, avatarBucket));
            }
            return avatarBucket != null;
        }, disposable -> {
            // The dialog is shown when the subscription starts and is dismissed in both the
            // success and the error callback, so every outcome closes it.
            progress.show(context, "avatar-uploading");
        }, success -> {
            DialogUtils.dismissDialog(context, progress);
            if (success) {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        }, throwable -> {
            DialogUtils.dismissDialog(context, progress);
            LOG.error(Throwables.getStackTraceAsString(throwable));
        });
    }
}
