/*
 * A LinearLayout that holds tab views and fades each tab's icon alpha in step with a ViewPager.
 * The nested Adapter pairs each visible tab with a page by putting one shared tag object on both
 * under R.id.tagBindTabAndPage, serves those pages to the pager, and makes a tab click select its
 * page. setViewPager installs the adapter and a page-change listener. As the pager scrolls or
 * settles, the listener reads the current page's tag and calls setSelectedTab, which finds tabs by
 * that tag. The listener and adapter hold the indicator and pager only weakly, and release must be
 * given the same pager to detach the listener.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlphaTabsIndicator extends LinearLayout {
    private static final Logger LOG = LoggerFactory.getLogger(AlphaTabsIndicator.class.getSimpleName());
    /**
     * Keys under which onSaveInstanceState nests the super state and selectedItem in a Bundle;
     * onRestoreInstanceState reads back the same two keys.
     */
    private static final String STATE_INSTANCE = "instance_state";
    private static final String STATE_ITEM = "state_item";
    /**
     * The listener most recently installed by setViewPager, kept so a later setViewPager or
     * release can remove it from the pager.
     */
    @Nullable
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = null;
    /**
     * Current selected page item
     */
    private int selectedItem = 0;

    public AlphaTabsIndicator(Context context) {
        super(context);
        initOnMainThread();
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOnMainThread();
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOnMainThread();
    }

    private void initOnMainThread() {
    }

    /**
     * Remember to call this in host#onDestroy()
     * @param viewPager host ViewPager
     */
    public void release(@Nullable ViewPager viewPager) {
        // A null pager is a no-op; only this indicator's listener is removed, and the pager's
        // adapter stays in place.
        if (viewPager == null) return;
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * A null adapter leaves the pager's current adapter in place, but the new listener is still
     * built with null, so its callbacks only log a warning and return. Removing the previous
     * listener first keeps at most one of this indicator's listeners on the pager across repeated
     * calls.
     */
    public <V extends View, T> void setViewPager(@NonNull ViewPager viewPager, Adapter<V, T> adapter) {
        if (viewPager == null) return;
        if (adapter != null) viewPager.setAdapter(adapter);
        // Install new OnPageChangeListener
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener = new SimpleOnPageChangeListener<>(this, adapter));
    }

    /**
     * The tab whose tag is the very same object as tag (compared with ==, not equals) gets alpha,
     * and every other AlphaTabView gets 1 - alpha; other children are skipped. With 0.75, the
     * match gets 0.75 and all others 0.25; with 1.0, the match is fully shown and the rest get 0.
     */
    private <T> void setSelectedTab(T tag, float alpha) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            if (! (v instanceof AlphaTabView)) continue;
            Object tabTag = v.getTag(R.id.tagBindTabAndPage);
            boolean selected = tabTag == tag;
            // If setting the alpha throws, that tab falls back to 0, the stack trace is logged,
            // and the loop goes on to the remaining tabs.
            try {
                LOG.debug("tag:{} vs {}, selected:{}", tag, tabTag, selected);
                ((AlphaTabView) v).setIconAlpha(selected ? alpha : (1.0f - alpha));
            } catch (Exception e) {
                ((AlphaTabView) v).setIconAlpha(0f);
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Returns at once for a null tag; otherwise only the first AlphaTabView carrying that exact
     * object gets the badge, and nothing happens if none matches.
     */
    public void showBadge(Object tag, String badgeText) {
        if (tag == null) return;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            if (! (v instanceof AlphaTabView)) continue;
            if (v.getTag(R.id.tagBindTabAndPage) == tag) {
                ((AlphaTabView) v).showBadge(badgeText);
                break;
            }
        }
    }

    public void removeAllBadge() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            if (! (v instanceof AlphaTabView)) continue;
           ((AlphaTabView) v).removeBadge();
        }
    }

    /**
     * Sets every AlphaTabView icon to alpha 0 and leaves other children alone.
     */
    private void updateState() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            if ( !(v instanceof AlphaTabView) ) continue;
            int alpha = 0;
            ((AlphaTabView) v).setIconAlpha(alpha);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_ITEM, selectedItem);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A Bundle is unwrapped so super receives only the state it saved; any other state goes to
        // super unchanged and selectedItem keeps its value.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedItem = bundle.getInt(STATE_ITEM);
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Weak references let the pager keep this listener without keeping the indicator or adapter
     * alive; once either is collected, each callback logs and does nothing.
     */
    private static class SimpleOnPageChangeListener<V extends View, T> extends ViewPager.SimpleOnPageChangeListener {

        final WeakReference<AlphaTabsIndicator> indicatorRef;
        final WeakReference<Adapter<V, T>> adapterRef;

        SimpleOnPageChangeListener(AlphaTabsIndicator indicator, Adapter<V, T> adapter) {
            indicatorRef = new WeakReference<>(indicator);
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final Adapter<V, T> adapter = adapterRef.get();
            final AlphaTabsIndicator indicator = indicatorRef.get();
            if (adapter == null || indicator == null) {
                LOG.warn("invalid param: adapter:{}, indicator:{}", adapter, indicator);
                return;
            }

            // The page at position supplies the tag that identifies its tab; a page with no tag
            // stops here.
            View v = adapter.views.get(position);
            final Object pageTag = v == null ? null : v.getTag(R.id.tagBindTabAndPage);
            if (pageTag == null) {
                LOG.warn("invalid page tag, pos: {}", position);
                return;
            }

            int childCount = indicator.getChildCount();
            // The position is also checked against the indicator's child count, so selectedItem is
            // recorded only for a position that has a child.
            if (position < 0 || position >= childCount) {
                LOG.warn("invalid pos:{}, childCount:{}", position, childCount);
                return;
            }
            indicator.selectedItem = position;

            // At offset 0 the page sits exactly in place and the fade is skipped, leaving the
            // alphas set by onPageSelected or the previous scroll. Otherwise the tab of the page
            // at position fades as the next page comes in: offset 0.3 gives it 0.7 and every other
            // tab 0.3.
            if (positionOffset <= 0.0f) return;
            indicator.setSelectedTab(pageTag, 1.0f - positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            final Adapter<V, T> adapter = adapterRef.get();
            final AlphaTabsIndicator indicator = indicatorRef.get();
            if (adapter == null || indicator == null) {
                LOG.warn("invalid param: adapter:{}, indicator:{}", adapter, indicator);
                return;
            }
            // The selected page's tag makes its tab fully opaque and all others transparent; an
            // out-of-range position gives a null page and only a warning.
            final View pageView = adapter.getPageViewAt(position);
            final Object pageTag = pageView == null ? null : pageView.getTag(R.id.tagBindTabAndPage);
            if (pageTag == null) {
                LOG.warn("invalid tag!");
                return;
            }
            indicator.setSelectedTab(pageTag, 1.0f);
        }
    }

    /**
     * Pages are kept in the order bind is called, and that index is the pager position. Subclasses
     * supply onPageViewPrepared and onPageStateChanged. Tags are matched by identity, so a page
     * can only be looked up with the same object that was given to bind.
     */
    public static abstract class Adapter<V extends View, T> extends PagerAdapter implements PageController<T> {

        private final WeakReference<AlphaTabsIndicator> indicatorRef;
        private final WeakReference<ViewPager> viewPagerRef;

        private final ArrayList<V> views = new ArrayList<>();

        public Adapter(AlphaTabsIndicator indicator, ViewPager viewPager) {
            this.indicatorRef = new WeakReference<>(indicator);
            this.viewPagerRef = new WeakReference<>(viewPager);
        }

        /**
         * Null arguments throw. A tab that is not VISIBLE is skipped together with its page, so
         * later pages move up one position. Returns this so calls can be chained.
         */
        public Adapter<V, T> bind(AlphaTabView tab, V page, T initTag) {
            if (page == null || tab == null || initTag == null) {
                throw new IllegalArgumentException(String.format("Invalid arg: page:%s, tab:%s, tag:%s", page, tab, initTag));
            }
            if (tab.getVisibility() != VISIBLE) {
                LOG.debug("ignored: {}", initTag);
                return this;
            }
            // The single tag object goes on both page and tab under the same key; the listener,
            // setSelectedTab and getPageView all compare against this object with ==.
            page.setTag(R.id.tagBindTabAndPage, initTag);
            views.add(page);
            tab.setTag(R.id.tagBindTabAndPage, initTag);
            // Goes through ClickDelegate's default constructor, so a second tap within 300 ms is
            // dropped. The tab alphas are updated first. Then setSelectedPage tells every page
            // whether it is selected and returns its position, and the pager jumps there without
            // animation.
            tab.setOnClickListener(new ClickDelegate() {

                @Override
                protected void performClick(View v) {
                    Object pageTag = v.getTag(R.id.tagBindTabAndPage);
                    if (pageTag == null) {
                        LOG.warn("invalid tag!");
                        return;
                    }
                    AlphaTabsIndicator indicator = indicatorRef.get();
                    ViewPager vp = viewPagerRef.get();
                    if (indicator == null || vp == null) {
                        LOG.warn("invalid args: indicator:{}, viewPager:{}", indicator, vp);
                        return;
                    }
                    indicator.setSelectedTab(pageTag, 1.0f);
                    vp.setCurrentItem(Adapter.this.setSelectedPage((T) pageTag), false);
                }
            });
            return this;
        }

        /**
         * Returns null instead of throwing for a position outside 0..size-1.
         */
        V getPageViewAt(int pos) {
            return pos < 0 || pos >= views.size() ? null : views.get(pos);
        }

        /**
         * Linear search by identity; returns null for a null tag or when no page carries that
         * exact object.
         */
        @Nullable
        protected V getPageView(T tag) {
            if (tag == null) return null;
            int size = views.size();
            for (int i = 0; i < size; ++i) {
                V v = views.get(i);
                Object pageTag = v.getTag(R.id.tagBindTabAndPage);
                if (pageTag == tag) return v;
            }
            return null;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        protected abstract void onPageViewPrepared(V pageView, T pageTag, int pos);

        /**
         * The same page instance is returned for a position every time, so onPageViewPrepared runs
         * again on each instantiation. destroyItem must remove the view before it can be added
         * again, because a view that already has a parent cannot be added a second time. The
         * returned view is also the key that isViewFromObject compares.
         */
        @CallSuper
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            V view = views.get(position);

            onPageViewPrepared(view, (T)view.getTag(R.id.tagBindTabAndPage), position);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            if (! (object instanceof View)) return false;
            return view == object;
        }

        protected abstract void onPageStateChanged(V pageView, T pageTag, boolean selected);

        /**
         * Calls onPageStateChanged for every page, passing true only for a page whose tag is
         * pageTag. It returns that page's index, or 0 when pageTag is null or matches nothing, so
         * an unknown tag sends the pager to the first page; if several pages share the tag, the
         * last index wins.
         */
        @Override
        public int setSelectedPage(T pageTag) {
            int size = views.size();
            int selectedPos = 0;
            for (int i = 0; i < size; ++i) {
                V v = views.get(i);
                Object tag = v.getTag(R.id.tagBindTabAndPage);
                boolean selected = pageTag != null && pageTag == tag;
                onPageStateChanged(v, (T) tag, selected);
                if (selected) selectedPos = i;
            }
            return selectedPos;
        }
    }

    /**
     * Given a page tag, marks that page selected and returns the position the pager should show.
     */
    public interface PageController<T> {
        int setSelectedPage(T page);
    }
}
