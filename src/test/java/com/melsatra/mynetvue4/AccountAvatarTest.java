/*
 * Follows one account's avatar end to end against the S3 store that S3AppTestBase provides. It
 * signs in with a new camera, picks a red JPEG through the gallery and crop screens, and waits for
 * the picture to appear in BUCKET under the user id. It then signs out, deletes the local copy,
 * and signs in again from the splash screen. The profile picture must now come from a file
 * downloaded to the avatar path, byte for byte equal to the stored object. The steps depend on the
 * main looper being run between clicks so each page and popup can appear.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.GuideActivity;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The account's avatar on the S3 stand-in: picked on the profile page, it uploads to the
 * account's icon bucket and shows again after a sign-in on a fresh start.
 */
public class AccountAvatarTest extends S3AppTestBase {

    @Test
    public void theAvatarUploadsAndShowsAgainAfterSignInOnAFreshStart() throws Exception {
        // The serial is "AV" plus 14 digits of nanoTime, so every run uses a new one. For example,
        // nanoTime 123456789 gives AV00000123456789.
        final String email = signInWithCamera(String.format("AV%014d", System.nanoTime() % 100000000000000L));
        final long userId = NvManagers.SERVICE.key().getUserID();
        final Activity home = startOnHome();
        home.findViewById(R.id.tab_profile).performClick();
        AppLauncher.runMainLooper(1000);
        home.findViewById(R.id.user_image).performClick();
        AppLauncher.runMainLooper(500);
        // Tapping the avatar opens a popup window, and its pick-photo entry starts the gallery
        // request.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pick_photo).performClick();

        // the gallery hands back a red picture, and the crop screen keeps it as it is
        final File picked = new File(app().getCacheDir(), "picked.jpg");
        // A 64×64 picture filled with a single colour, saved as a JPEG in the cache directory.
        final BufferedImage red = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                red.setRGB(x, y, 0xd02020);
            }
        }
        ImageIO.write(red, "jpg", picked);
        final ShadowActivity screen = shadowOf(home);
        // The gallery request is taken from the intents home started for a result, and must be an
        // ACTION_PICK.
        final ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppLauncher.runMainLooper(500);
        // After the picked picture arrives, home starts the uCrop screen next.
        final ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // the crop goes to the account's avatar file, not over the picked photo
        assertEquals(Uri.fromFile(new File(NVAppConfig.HEAD, userId + ".jpg")), crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        // The crop result points back at the picked file, so the upload uses that file's contents.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        // Polls up to 40 × 250 ms, or about 10 s, for the object to appear in the bucket.
        for (int i = 0; i < 40 && s3.get(BUCKET, userId + ".jpg") == null; i++) {
            AppLauncher.runMainLooper(250);
        }
        assertNotNull(s3.get(BUCKET, userId + ".jpg"));

        // a fresh start: signed out, no copy of the picture on the phone, then a sign-in
        NvManagers.SERVICE.account().logout(null);
        app().clearUserComponent();
        // The assertion requires the local avatar file to exist at this point, then removes it so
        // the picture shown later must have been downloaded.
        assertTrue(new File(NVAppConfig.HEAD, userId + ".jpg").delete());
        Activity next = AppLauncher.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The guide page may come before login, and its button is clicked only when it shows.
        if (next instanceof GuideActivity) {
            findText(next.getWindow().getDecorView(), app().getString(R.string.AppGuider_Text_GetStarted)).performClick();
            next = AppLauncher.follow(next);
        }
        next.findViewById(R.id.login).performClick();
        final Activity login = AppLauncher.follow(next);
        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-1");
        login.findViewById(R.id.top_btn).performClick();
        final Activity again = AppLauncher.follow(login);
        // A correct sign-in must land on the home screen.
        assertEquals(HomeActivity.class, again.getClass());
        again.findViewById(R.id.tab_profile).performClick();
        AppLauncher.runMainLooper(3000);

        // the picture it shows is the one from the bucket, downloaded to the phone
        final Drawable shown = ((ImageView) again.findViewById(R.id.user_image)).getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        final File downloaded = new File(NVAppConfig.HEAD, userId + ".jpg");
        // The shown bitmap must have been decoded from the downloaded file's path.
        assertEquals(downloaded.getPath(), shadowOf(((BitmapDrawable) shown).getBitmap()).getCreatedFromPath());
        // The downloaded file must hold exactly the bytes stored in the bucket.
        assertArrayEquals(s3.get(BUCKET, userId + ".jpg"), Files.readAllBytes(downloaded.toPath()));
    }
}
