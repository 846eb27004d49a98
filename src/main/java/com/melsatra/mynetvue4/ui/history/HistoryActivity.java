/*
 * Sets up a title bar with an edit toggle, a presenter over a list model for the device and time
 * range, and a ViewPager of history pages kept in step with a radio-group tab bar. The pages live
 * in one HistoryFragmentList shared by the pager adapter, the presenter and the edit toggle, and
 * the presenter tracks which page is current. The order of setup matters: the presenter is built
 * before the pages, since each page is handed it, and the starting page is marked and made current
 * before the pager and the presenter start. The static start methods put the device serial number,
 * and optionally the page, notification and time range, into the launching intent.
 */
package com.melsatra.mynetvue4.ui.history;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.HistoryActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.exception.IllegalHistoryFragmentTypeException;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryListType;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import javax.inject.Inject;

/**
 * The event history of one device: all events, and for a doorbell also a page of motions and a
 * page of rings. It can open on a given page and for a given time range.
 */
public class HistoryActivity extends BaseHistoryActivity {

    @Inject
    NVUserCredential userCredential;

    private HistoryActivityBinding binding;
    /**
     * Shared with every page and the presenter; the title bar's Edit text flips its inEditMode
     * flag.
     */
    private final HistoryHomeModel homeModel = new HistoryHomeModel();
    private final HistoryFragmentList fragments = new HistoryFragmentList();
    private HistoryPresenter presenter;
    /**
     * Filled from the launching intent in onHistoryComponentBuilt; onCreate clamps it to a page
     * that exists.
     */
    private int initialPage;
    private long startTime;
    private long endTime;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        initialPage = parser.initializedPage();
        startTime = parser.startTime();
        endTime = parser.endTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NVLocalDeviceNode device = getDevice();
        // Without a device or a credential nothing is built, so presenter stays null, which
        // onDestroy checks for.
        if (device == null || userCredential == null) {
            return;
        }
        binding = ActivityUtils.bindContentView(this, R.layout.history_activity);
        binding.titleBar.setTitleText(device.getDeviceName());
        binding.titleBar.setOnLeftBtnClick(v -> finish());
        // Edit shows the page's delete bar and check boxes (the list's edit mode); tapped again, hides them
        binding.titleBar.setRightText(R.string.History_Navigation_Edit);
        binding.titleBar.setOnRightTextClick(v -> {
            // The flag is flipped first, then only the current page is told; the other pages are
            // not called.
            homeModel.inEditMode.set(!homeModel.inEditMode.get());
            if (homeModel.inEditMode.get()) {
                fragments.get(presenter.getCurrentPage()).edit();
            } else {
                fragments.get(presenter.getCurrentPage()).cancelEdit();
            }
        });

        HistoryListModel listModel = new HistoryListModel(device, startTime, endTime);
        // Built before createFragment runs, because every page is handed this presenter; built any
        // later, the pages would get null.
        presenter = new HistoryPresenter(this, listModel, userCredential, fragments, homeModel);
        presenter.setManager(getHistoryManager(), NvManagers.checkIfUpdate(this).aws());
        presenter.setDeviceManager(getDeviceManager());

        // Only doorbell devices get the motions and rings pages, and the layout receives the same
        // flag for their tabs.
        boolean showRingEvent = device.supportDoorBell();
        binding.setShowRingEvent(showRingEvent);
        try {
            fragments.addAll(createFragment(HistoryListType.ALL));
            if (showRingEvent) {
                fragments.addMotionAndRing(createFragment(HistoryListType.MOTIONS), createFragment(HistoryListType.RINGS));
            }
        } catch (IllegalHistoryFragmentTypeException e) {
            LOG.error("history pages: {}", e.getMessage());
        }
        // A page index outside the list falls back to INDEX_ALL, for example page 2 when the list
        // holds fewer than three pages.
        int page = initialPage >= 0 && initialPage < fragments.size() ? initialPage : HistoryFragmentList.INDEX_ALL;
        fragments.get(page).setInitStatus(true);
        presenter.setCurrentPage(page);

        binding.historyListVp.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every page alive while swiping, so none of them is
        // torn down and rebuilt.
        binding.historyListVp.setOffscreenPageLimit(fragments.size());
        binding.historyListVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping updates the presenter's current page and checks the matching tab.
                presenter.setCurrentPage(position);
                binding.historyRg.check(getTabId(position));
            }
        });
        binding.historyRg.setOnCheckedChangeListener((group, checkedId) -> {
            int position = getPosition(checkedId);
            // This guard breaks the loop: selecting a page checks its tab, which would otherwise
            // select the same page again.
            if (binding.historyListVp.getCurrentItem() != position) {
                binding.historyListVp.setCurrentItem(position);
            }
        });
        // The starting page is shown without animation. Its tab is checked by hand on the next
        // line, since onPageSelected may not fire when the pager already shows that page.
        binding.historyListVp.setCurrentItem(page, false);
        binding.historyRg.check(getTabId(page));
        // Started last, once the pages, the current page and the pager are all in place.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    private HistoryFragment createFragment(HistoryListType type) {
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id plus the item
        // id, which is the position by default. After recreation, the page the manager restored is
        // found here and reused instead of a second copy being made.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + binding.historyListVp.getId() + ":" + pageOf(type));
        // Whether reused or new, each page is given its type, the shared model and this activity's
        // presenter.
        HistoryFragment fragment = restored instanceof HistoryFragment ? (HistoryFragment) restored : new HistoryFragment();
        fragment.setType(type);
        fragment.setHomeModel(homeModel);
        fragment.setPresenter(presenter);
        return fragment;
    }

    private static int pageOf(HistoryListType type) {
        if (type == HistoryListType.MOTIONS) {
            return HistoryFragmentList.INDEX_MOTION;
        } else if (type == HistoryListType.RINGS) {
            return HistoryFragmentList.INDEX_RING;
        }
        return HistoryFragmentList.INDEX_ALL;
    }

    /**
     * Unknown positions map to the all tab. getPosition below is the inverse, mapping unknown ids
     * back to INDEX_ALL.
     */
    private static int getTabId(int position) {
        switch (position) {
            case HistoryFragmentList.INDEX_MOTION:
                return R.id.motions_page;
            case HistoryFragmentList.INDEX_RING:
                return R.id.rings_page;
            default:
                return R.id.all_page;
        }
    }

    private static int getPosition(int tabId) {
        if (tabId == R.id.motions_page) {
            return HistoryFragmentList.INDEX_MOTION;
        } else if (tabId == R.id.rings_page) {
            return HistoryFragmentList.INDEX_RING;
        }
        return HistoryFragmentList.INDEX_ALL;
    }

    private static class PagerAdapter extends FragmentPagerAdapter {
        private final HistoryFragmentList fragments;

        PagerAdapter(FragmentManager manager, HistoryFragmentList fragments) {
            // With BEHAVIOR_SET_USER_VISIBLE_HINT, pages receive setUserVisibleHint calls as the
            // user moves between them.
            super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private static IntentBuilder history(Context context, NVLocalDeviceNode device) {
        // A null device gives a null serial-number extra.
        return new IntentBuilder(context, HistoryActivity.class)
                .serialNum(device == null ? null : device.getSerialNumber());
    }

    public static void start(Context context, NVLocalDeviceNode device) {
        history(context, device).start(context);
    }

    /**
     * Opens on the given page (see HistoryFragmentList: 0 all, 1 motions, 2 rings).
     */
    public static void start(Context context, NVLocalDeviceNode device, int page) {
        history(context, device)
                .initializedPage(page)
                .start(context);
    }

    public static void start(Context context, NVLocalDeviceNode device, NvNotification notification) {
        history(context, device)
                .notification(notification)
                .start(context);
    }

    /**
     * Opens on a page and lists only the events between the two times (epoch milliseconds).
     */
    public static void start(Context context, NVLocalDeviceNode device, NvNotification notification, int page, long startTime, long endTime) {
        history(context, device)
                .notification(notification)
                .initializedPage(page)
                .startTime(startTime)
                .endTime(endTime)
                .start(context);
    }
}
