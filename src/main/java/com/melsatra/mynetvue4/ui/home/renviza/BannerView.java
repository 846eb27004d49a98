/*
 * Shows a horizontally swipeable strip of promotional banners built from NvActivity entries,
 * inside a ViewPager backed by the nested BannerAdapter. Callers push a list through
 * notifyDataSetChanged; the adapter keeps only the valid entries and builds one page per entry,
 * with a title, an image, an arrow that opens the entry's target URL and a close button. Closing a
 * banner removes it from the in-memory list, saves the remaining list through PreferencesUtils and
 * reports to the BannerItemCallback whether any banners are left. Touch interception keeps
 * horizontal swipes inside the banner while letting the parent take over vertical drags.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.rest.local.pojo.NvActivity;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.BannerListItemBinding;
import com.melsatra.mynetvue4.databinding.BannerViewBinding;
import com.melsatra.mynetvue4.router.RouterUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.ToastUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BannerView extends LinearLayout {
    private final static Logger LOG = LoggerFactory.getLogger(BannerView.class.getSimpleName());

    private BannerAdapter              adapter;
    private ViewPager.OnPageChangeListener onPageChangeCallback;
    private BannerViewBinding           binding;
    /**
     * Coordinates of the latest ACTION_DOWN, kept so that later ACTION_MOVE events can measure how
     * far the drag has gone in each direction.
     */
    private float                       downX;
    private float                       downY;

    public BannerView(Context context) {
        super(context);
        init(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Shared by all constructors: inflates banner_view and attaches it to this layout, then sets
     * up the pager's listener, adapter, margins and padding, and the "see less often" button.
     */
    private void init(Context context, AttributeSet attrs) {
        binding   = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.banner_view, this, true);
        adapter   = new BannerAdapter();
        onPageChangeCallback = new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
            }

            @Override public void onPageScrollStateChanged(int state) { }
        };

        // The same listener instance is kept in a field so that release() can remove exactly this
        // registration.
        binding.viewPager.addOnPageChangeListener(onPageChangeCallback);
        binding.viewPager.setAdapter(adapter);
        // For example, if the dimension resolves to 9 px, adjacent pages sit 9 px apart and the
        // pager gets 18 px of right padding.
        int dimen = getResources().getDimensionPixelSize(R.dimen.nvued_9px);
        LOG.debug("pageMargin: {}", dimen);
        binding.viewPager.setPageMargin(dimen);
        binding.viewPager.setClipToPadding(false);
        // right padding lets the next page peek in
        binding.viewPager.setPadding(0, 0, dimen * 2, 0);

        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps up to 10 pages on each side of the current one alive, so pages are not inflated
        // and bound again while the user swipes back and forth.
        binding.viewPager.setOffscreenPageLimit(10);

        binding.seeLessOften.setVisibility(VISIBLE);
        // The button only shows a toast and logs an analytics event; it does not change the banner
        // list.
        binding.seeLessOften.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                ToastUtils.longToast(getContext(), R.string.Home_Text_SeeLessOftenToast);
                FirebaseUtils.logEvent(getContext(), "See less often");
            }
        });
    }

    @Override  // keep the parent from taking over horizontal swipes
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            // The parent is held off from the first touch, and released only once the drag turns
            // out to be mainly vertical, so horizontal drags inside the banner stay here.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a move of 10 px sideways and 30 px down counts as vertical and
                    // hands control back to the parent; 30 px sideways and 10 px down keeps the
                    // parent blocked.
                    if (Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                default:
                    break;
            }
        }
        // Only the parent's permission is adjusted here; the normal LinearLayout interception
        // result is still returned.
        return super.onInterceptTouchEvent(event);
    }

    public void notifyDataSetChanged(List<NvActivity> advertisement, BannerItemCallback cb) {
        adapter.notifyDataSetChanged(advertisement, cb);
    }

    public void release() {
        binding.viewPager.removeOnPageChangeListener(onPageChangeCallback);
    }

    static class BannerAdapter extends PagerAdapter {
        /**
         * Backing list for the pages, and also the lock that notifyDataSetChanged and
         * closeActivity hold while they change it.
         */
        final List<NvActivity>               data = new ArrayList<>();
        private BannerItemCallback     callback;
        /**
         * One subscription shared by all pages, so a tap on any banner's arrow cancels the URL
         * opening started by an earlier tap.
         */
        private Disposable             taskOpenURLFromAD;

        /**
         * Replaces the callback and the whole list under the lock. A null or empty input leaves
         * zero pages, and entries rejected by NvActivity.isValid are dropped, so three entries
         * with one invalid give two pages.
         */
        void notifyDataSetChanged(List<NvActivity> advertisement, BannerItemCallback cb) {
            synchronized (data) {
                callback = cb;
                data.clear();
                if (advertisement != null && !advertisement.isEmpty()) {
                    for (NvActivity item : advertisement) {
                        if (NvActivity.isValid(item)) {
                            data.add(item);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, then added by hand, because the pager needs the root
            // view added to the container and returned as this page's key.
            BannerListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.banner_list_item, container, false);
            bindBannerItem(binding, data.get(position));
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reports every page as gone, which makes the pager destroy and recreate all pages
            // after each data change, so removed or replaced banners never keep stale views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The object returned by instantiateItem is the page's root view, so identity
            // comparison is enough.
            return view == object;
        }

        private void bindBannerItem(BannerListItemBinding binding, NvActivity ad) {
            Context context = RxUtils.getContext(binding);
            String img = ad.getImageUrl();
            binding.bannerTitle.setText(ad.getTitle());
            Picasso picasso = PicassoUtils.with(context);
            RequestCreator request = null;
            // Image source, in order: the entry's URL if it is non-empty; otherwise a bundled
            // placeholder, but only in advertise-testing mode; otherwise no image is loaded.
            if (!TextUtils.isEmpty(img)) {
                request = picasso.load(ad.getImageUrl());
            } else if (PreferencesUtils.isAdvertiseTesting(context)) {
                request = picasso.load(R.drawable.splash_bg_small);
            }

            if (request != null) {
                request.fit().into(binding.image, new Callback() {
                    @Override public void onSuccess() {
                        LOG.info("ad load success");
                    }

                    @Override public void onError(Exception e) {
                        LOG.warn("ad load failed");
                    }
                });
            }

            binding.arrow.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    FirebaseUtils.logEvent(binding.getRoot().getContext(), "homeAdClick");
                    // Disposes any earlier pending open before starting a new one, so at most one
                    // is in flight.
                    RxJavaUtils.unsubscribe(taskOpenURLFromAD);
                    taskOpenURLFromAD = RouterUtils.openURLFromAD(context, ad.getTargetUrl());
                }
            });

            binding.close.setVisibility(VISIBLE);
            binding.close.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    Context context = v.getContext();
                    closeActivity(context, ad);
                }
            });
        }

        /**
         * Removes the entry (matched with equals), saves the remaining list and refreshes the
         * pages under the lock, then tells the callback whether the list is now empty. Any
         * exception is logged and swallowed, so a failed close leaves the user interface running.
         */
        private void closeActivity(Context context, NvActivity ad) {
            try {
                synchronized (data) {
                    data.remove(ad);
                    PreferencesUtils.setAdDeviceList(context, data);
                    notifyDataSetChanged();
                }

                LOG.debug("ad.size: cache:{}, memory:{}, cb:{}", PreferencesUtils.getAdDeviceList(context).size(), data.size(), StringUtils.check(callback));
                // Read into a local once so the null check and the call use the same value even if
                // notifyDataSetChanged swaps the callback meanwhile.
                BannerItemCallback cb = callback;
                if (cb != null) {
                    cb.onActivityClosed(context, data.isEmpty());
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }


    public interface BannerItemCallback {
        /**
         * newIsEmpty is true when the banner just closed was the last one left.
         */
        void onActivityClosed(Context context, boolean newIsEmpty);
    }
}
