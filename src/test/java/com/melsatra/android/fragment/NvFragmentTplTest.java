/*
 * Robolectric tests of NvFragmentTpl's fragment stack. Page counts its onSupportVisible and
 * onSupportInvisible calls. One fragment is added directly, another is started from it and then
 * popped, and after each step the looper is run and the visibility flags, counters, back-stack
 * size and top fragment are checked. A second test checks that newInstance gives each fragment its
 * own arguments Bundle.
 */
package com.melsatra.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A fragment started from another through NvFragmentTpl.start covers it, and NvFragmentTpl.pop
 * brings the first one back, each told when it comes into and goes out of view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NvFragmentTplTest {

    /** A page whose view is a plain frame (the app's pages inflate a data-bound layout). */
    public static class Page extends NvFragmentTpl {
        /**
         * How many times the page was told it came into view, and how many times it went out of
         * view.
         */
        int shown;
        int hidden;

        @Override
        public int getLayoutResourceId() {
            // Answers 0; onCreateView below builds the view without any layout resource.
            return 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onSupportVisible() {
            super.onSupportVisible();
            shown++;
        }

        @Override
        public void onSupportInvisible() {
            super.onSupportInvisible();
            hidden++;
        }
    }

    /**
     * A second class, so newInstance is exercised with a type other than Page.
     */
    public static class NextPage extends Page {
    }

    @Test
    public void startCoversTheFragmentAndPopBringsItBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id for the add transaction to put the fragment into it.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager fm = activity.getSupportFragmentManager();

        Page first = NvFragmentTpl.newInstance(Page.class);
        // commitNow adds the fragment at once, so its visibility can be checked without idling.
        fm.beginTransaction().add(container.getId(), first).commitNow();
        assertTrue(first.isSupportVisible());
        assertNull(first.getPreFragment());

        NextPage next = NvFragmentTpl.newInstance(NextPage.class);
        first.start(next);
        // start queues its transaction, and idle runs it.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(next.isAdded());
        assertTrue(next.isSupportVisible());
        assertTrue(first.isHidden());
        assertFalse(first.isSupportVisible());
        // Being covered told the first page exactly once that it left view.
        assertEquals(1, first.hidden);
        // start put one entry on the back stack, and pop removes it.
        assertEquals(1, fm.getBackStackEntryCount());
        assertSame(next, first.getTopFragment());

        next.pop();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(next.isAdded());
        assertFalse(first.isHidden());
        assertTrue(first.isSupportVisible());
        // Shown twice: once when first added and once when brought back by pop.
        assertEquals(2, first.shown);
        assertEquals(0, fm.getBackStackEntryCount());
        assertSame(first, first.getTopFragment());
    }

    @Test
    public void fragmentsMadeWithoutArgumentsKeepTheirOwn() {
        Page first = NvFragmentTpl.newInstance(Page.class);
        // newInstance gives a non-null Bundle that can be written to.
        first.getArguments().putInt("requestCode", 7);
        NextPage next = NvFragmentTpl.newInstance(NextPage.class);

        assertEquals(7, first.getArguments().getInt("requestCode"));
        // Not shared: a value put into one fragment's arguments does not appear in another's.
        assertFalse(next.getArguments().containsKey("requestCode"));
    }
}
