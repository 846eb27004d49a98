/*
 * Signs in a new account, opens the discovery and store tabs, and checks each web view's last
 * loaded URL through Robolectric's WebView shadow. It then takes the bridge object the store page
 * registered with its web view and calls it as page script would. It checks the script the bridge
 * evaluates in answer, and that getUserInfo includes the signed-in email only while the web view
 * is on the app's own sites.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.home.renviza.DiscoveryPageView;
import com.melsatra.mynetvue4.ui.home.renviza.StorePageView;
import com.renviza.jsbridge.NvJsBridge;
import com.renviza.jsbridge.NvWebView;

import org.junit.Test;

/**
 * Home's web tabs load the manifest's (placeholder) sites into their web views, and a bridge call
 * that the store page's script makes reaches the page's native handler, whose answer the bridge
 * hands back to the page's script.
 */
public class WebPagesTest extends JobTestBase {
    @Test
    public void webTabsLoadTheirSitesAndTheBridgeAnswersThePage() throws Exception {
        final String email = newEmail("web");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        home.findViewById(R.id.tab_discovery).performClick();
        // Lets the tab's fragment create its web view and start loading.
        AppLauncher.runMainLooper(1000);
        assertEquals("https://discovery.example.com/placeholder",
                shadowOf(webView(home, DiscoveryPageView.class)).getLastLoadedUrl());
        home.findViewById(R.id.tab_store).performClick();
        AppLauncher.runMainLooper(1000);
        final NvWebView store = webView(home, StorePageView.class);
        assertEquals("https://store.example.com/placeholder?source=in-app-shop", shadowOf(store).getLastLoadedUrl());

        // the page's script asks for the location; the WebView calls the bridge on its own thread
        final NvJsBridge bridge = (NvJsBridge) shadowOf(store).getJavascriptInterface("nvJsBridgeStub");
        // The call is made on a separate thread, as the WebView does, and joined; the looper run
        // afterwards lets any main-thread work behind the answer finish.
        final Thread script = new Thread(() -> bridge.call("getGPSLocation", "{}", "onLocation"), "JavaBridge");
        script.start();
        script.join();
        AppLauncher.runMainLooper(200);
        // The answer goes URI-encoded to the callback the call named, and the callback is then
        // deleted from window, so it runs once.
        assertEquals("window[\"onLocation\"](decodeURIComponent(\"%7B%22latitude%22%3A22.537789%2C%22longitude%22%3A113.954083%7D\"));"
                + "delete window[\"onLocation\"]", shadowOf(store).getLastEvaluatedJavascript());

        // the user's details go to the app's own sites, not to a page that the user opened elsewhere
        assertTrue(bridge.call("getUserInfo", "{}", "").contains(email));
        // Marks the current load as finished, so the next loadUrl counts as a new page.
        shadowOf(store).performSuccessfulPageLoadClientCallbacks();
        store.loadUrl("https://cloud-service.example.com/en/subscriptions");
        AppLauncher.runMainLooper(200);
        assertTrue(bridge.call("getUserInfo", "{}", "").contains(email));
        store.loadUrl("https://news.example.org/");
        AppLauncher.runMainLooper(200);
        assertFalse(bridge.call("getUserInfo", "{}", "").contains(email));
    }

    /** The web view of home's page of this class. */
    private static NvWebView webView(Activity home, Class<?> page) {
        // Returns the first NvWebView in the view of the first fragment of that class; if there is
        // none, it throws AssertionError.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return first(fragment.requireView(), NvWebView.class);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }
}
