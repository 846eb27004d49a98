/*
 * Builds the account tab: inflates the page, turns the configured account menu entries into drawer
 * item types shown in a vertical list, and sends avatar taps to the router's change-avatar action.
 * Avatar, nickname and user name load through three separate disposables. update cancels each
 * pending load before it starts the replacement, and it runs on construction and whenever the tab
 * becomes active. A menu row either calls the router's logout, opens an http link in the browser,
 * or navigates by router path.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.router.Router;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRAvatarUtils;
import com.melsatra.mynetvue4.view.drawer.DrawerItemPair;
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRHomePageAccountView extends MIRHomePageView {

    private MIRHomeAccountPageBinding binding;
    private static final Logger LOG = LoggerFactory.getLogger(MIRHomePageAccountView.class.getSimpleName());
    private Disposable taskLoadAvatar;
    private Disposable taskLoadUserName;
    private Disposable taskLoadNickName;

    public MIRHomePageAccountView(Context context, MIRHomeRouter router) {
        super(context);
        LayoutInflater inflater  = LayoutInflater.from(context);
        // true attaches the inflated page to this view as its child.
        binding = DataBindingUtil.inflate(inflater, R.layout.mir_home_account_page, this, true);

        List<DrawerItemPair> accountMenuConfigV1 = AppFeatures.INSTANCE.getAccountMenuConfigV1();
        List<ENvDrawerItemType> itemTypes = new ArrayList<>();

        // A null config gives an empty menu instead of an error.
        if (accountMenuConfigV1 != null) {
            for (DrawerItemPair pair : accountMenuConfigV1) {
                // Each entry's type string is parsed in config order, so the config order is the
                // menu order.
                itemTypes.add(ENvDrawerItemType.parse(pair.getType()));
            }
        }

        MIRHomeAccountMenuAdapter menuAdapter = new MIRHomeAccountMenuAdapter(itemTypes, router);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(menuAdapter);
        binding.avatar.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // The router can be null as passed to the constructor; the tap is then logged and
                // ignored.
                if (router == null) {
                    LOG.warn("router null, ignore changing avatar");
                    return;
                }
                router.changeAvatar();
            }
        });
        // First load; later loads come from onActivationStateChanged.
        update();
    }

    @Override
    public void onActivationStateChanged(boolean activated) {
        // Deactivation leaves the shown values and any load in progress untouched.
        if (activated) {
            update();
        }
    }

    public void update() {
        // Disposing the previous task first stops an older, slower load from writing into the view
        // after a newer one; the same holds for the two loads below.
        RxJavaUtils.unsubscribe(taskLoadAvatar);
        taskLoadAvatar = MIRAvatarUtils.loadAvatar(binding.avatar);
        RxJavaUtils.unsubscribe(taskLoadNickName);
        taskLoadNickName = MIRAvatarUtils.loadNickName(binding.nickName);
        RxJavaUtils.unsubscribe(taskLoadUserName);
        taskLoadUserName = MIRAvatarUtils.loadUserName(binding.userName);
    }

    /**
     * Renders one row per ENvDrawerItemType and keeps the router only for logout.
     */
    public static class MIRHomeAccountMenuAdapter extends BindingRecyclerViewAdapter<MIRHomeAccountPageMenuItemBinding, ENvDrawerItemType> {
        private MIRHomeRouter router;

        public MIRHomeAccountMenuAdapter(List<ENvDrawerItemType> items, MIRHomeRouter router) {
            super(items);
            this.router = router;
        }

        @Override
        protected List<ENvDrawerItemType> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, MIRHomeAccountPageMenuItemBinding binding, BindingViewHolder<MIRHomeAccountPageMenuItemBinding> holder, final int position) {
            final Context context = binding.getRoot().getContext();
            final ENvDrawerItemType item = getDataSet().get(position);
            // LOGOUT text uses color13; every other item uses color04.
            final int textColorId = (item == ENvDrawerItemType.LOGOUT ? R.color.color13 : R.color.color04);
            binding.name.setTextColor(ContextCompat.getColor(context, textColorId));
            binding.name.setText(item.getText(context));
            binding.icon.setImageResource(item.getIconID());
            binding.getRoot().setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The route is resolved when the row is clicked, not when it is bound.
                    final String routerPath = item.getRouterPath(context);
                    // An empty path means the action runs in code. Only LOGOUT has one, and it
                    // does nothing if the router is null. Any other item without a path is logged
                    // as an error and the tap has no effect.
                    if (TextUtils.isEmpty(routerPath)) {
                        switch (item) {
                            case LOGOUT:
                                if (router != null) {
                                    router.logout();
                                }
                                break;
                            default:
                                LOG.error("invalid route path: {}", item);
                        }
                        return;
                    }
                    // Any path starting with "http", including https, opens in the browser;
                    // anything else is treated as an in-app route.
                    if (routerPath.startsWith("http")) {
                        IntentBuilder.browse(v.getContext(), routerPath, 0);
                    } else {
                        Router.with(routerPath).navigation();
                    }
                }
            });
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.mir_home_account_page_menu_item;
        }
    }
}
