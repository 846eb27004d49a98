package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.client.packet.rest.local.pojo.NvActivity;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.home.renviza.BannerView;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home's banner (advertising on) shows the activity that signing in synced from the REST stand-in:
 * its picture, which the stand-in serves, and a tap on it opens its target in the browser.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded to their pixels
public class HomeBannerTest extends JobTestBase {
    @Test
    public void homeBannerShowsTheServedPictureAndATapOpensItsTarget() throws Exception {
        final String email = newEmail("banner");
        account(email);
        camera(email, "Porch camera"); // the banner heads a list of devices
        // the advertising setting, as the back door's switch or Remote Config turns it on
        PreferencesUtils.INSTANCE.setAdDeviceListShow(app(), true);
        final Activity home = signIn(email, PASSWORD);
        pullToRefresh(home);

        final View banner = first(home.getWindow().getDecorView(), BannerView.class);
        final ImageView picture = banner.findViewById(R.id.image);
        assertEquals(0xff2a7ad2, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        banner.findViewById(R.id.arrow).performClick();
        AppLauncher.runMainLooper(500);
        final Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://promotions.example.com/cloud-recording", opened.getDataString());
    }

    @Test
    public void aClosedAdStaysClosedWhenTheBannerIsBoundAgain() throws Exception {
        final String email = newEmail("adclose");
        account(email);
        camera(email, "Porch camera");
        PreferencesUtils.INSTANCE.setAdDeviceListShow(app(), true);
        final Activity home = signIn(email, PASSWORD);
        PreferencesUtils.INSTANCE.setAdDeviceList(app(), Arrays.asList(
                new NvActivity().setTitle("Cloud recording"), new NvActivity().setTitle("Doorbell")));
        pullToRefresh(home);
        final ViewPager pages = first(home.getWindow().getDecorView(), BannerView.class).findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());

        pages.findViewById(R.id.close).performClick();
        AppLauncher.runMainLooper(500);
        // the list is bound again, as a change of a device's state does
        ((RecyclerView) home.findViewById(R.id.device_list)).getAdapter().notifyDataSetChanged();
        AppLauncher.runMainLooper(500);

        final ViewPager rebound = first(home.getWindow().getDecorView(), BannerView.class).findViewById(R.id.view_pager);
        assertEquals(1, rebound.getAdapter().getCount());
    }
}
