/*
 * Lists payment orders in a RecyclerView under a pull-to-refresh frame. start puts a title, a
 * serial number and a service-group code into the route. onUserComponentBuilt reads them back
 * through the parser, and onCreate shows the title if one came. Each refresh calls fetchOrders. It
 * looks up the device and asks the pay manager for that device's orders or the account-wide list,
 * then hands the result to OrderAdapter. The single taskGetOrders subscription is cancelled before
 * each new load and on destroy.
 */
package com.melsatra.mynetvue4.ui.menu2.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.router.Router;
import com.melsatra.android.router.RouterPath;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityOrderListBinding;
import com.melsatra.mynetvue4.databinding.OrderListItemBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's orders: those of one device's cloud service when opened from it, otherwise all of
 * them. Pull down to load them again.
 */
public class OrderListActivity extends BaseUserActivity {

    /**
     * The field is package-private so that OrderListActivity_MembersInjector, in the same package,
     * can assign it. fetchOrders allows it to be null and then passes a null endpoint.
     */
    @Inject
    NVUserCredential userCredential;

    private ActivityOrderListBinding binding;
    private final OrderAdapter adapter = new OrderAdapter();
    private String leftTitle;
    private String serialNumber;
    private ECloudServiceGroup serviceGroup;
    /**
     * The one outstanding order load, kept so that a new refresh or onDestroy can cancel it.
     */
    private Disposable taskGetOrders;

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        leftTitle = parser.title();
        serialNumber = parser.serialNum();
        serviceGroup = parser.serviceGroup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_order_list);
        if (!TextUtils.isEmpty(leftTitle)) {
            binding.titleBar.setLeftText(leftTitle);
        }
        binding.titleBar.setOnLeftBtnClick(v -> finish());
        binding.orderList.setLayoutManager(new LinearLayoutManager(this));
        binding.orderList.setAdapter(adapter);
        binding.orderPtrList.setup(new NVHeader(this), new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                fetchOrders();
            }
        });
        // fetchOrders is reached only through onRefreshBegin, so this automatic refresh performs
        // the first load when the screen opens.
        binding.orderPtrList.delayAutoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a load still in flight, so its callbacks no longer touch the binding of a
        // destroyed activity.
        RxJavaUtils.unsubscribe(taskGetOrders);
    }

    private void fetchOrders() {
        // Dropping the previous subscription first means two quick pulls cannot both deliver
        // lists; only the latest load reaches the adapter.
        RxJavaUtils.unsubscribe(taskGetOrders);
        taskGetOrders = RxJavaUtils.subscribeOnIO(() -> {
                    NvManagers managers = NvManagers.checkIfUpdate(this);
                    // With no serial number no device is looked up. When getNode returns null, the
                    // code also falls to the account-wide branch.
                    NVLocalDeviceNode device = TextUtils.isEmpty(serialNumber) ? null : managers.node().getNode(serialNumber);
                    List<PayOrder> orders;
                    // The per-device query needs all three: a device, a service group, and a group
                    // other than UNKNOWN. A start call with a null group sends UNKNOWN's code, so
                    // when the parser maps that code back, the full list is fetched even for a
                    // known device.
                    if (device != null && serviceGroup != null && serviceGroup != ECloudServiceGroup.UNKNOWN) {
                        orders = managers.pay().getOrderList(device.getWebEndpoint(), serialNumber, serviceGroup);
                    } else {
                        orders = managers.pay().getOrderList(userCredential == null ? null : userCredential.localEndpoint, 0);
                    }
                    // A null answer becomes an empty list, so setOrders, which calls addAll, never
                    // receives null.
                    return orders == null ? new ArrayList<PayOrder>() : orders;
                },
                orders -> {
                    // The refresh header is stopped on both success and error, so a failed load
                    // does not leave it spinning.
                    binding.orderPtrList.refreshComplete();
                    adapter.setOrders(orders);
                },
                e -> {
                    binding.orderPtrList.refreshComplete();
                    ExceptionUtils.handle(this, e);
                });
    }

    private static class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {
        private final List<PayOrder> orders = new ArrayList<>();

        /**
         * Copies the given list into the adapter's own list, replacing earlier rows, then redraws
         * every row; an empty list clears the screen.
         */
        void setOrders(List<PayOrder> list) {
            orders.clear();
            orders.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            OrderListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_list_item, parent, false);
            return new OrderHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            // executePendingBindings applies the order to the item views at once instead of on the
            // next frame, so a recycled row does not briefly show the previous order.
            holder.binding.setOrder(orders.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    private static class OrderHolder extends RecyclerView.ViewHolder {
        final OrderListItemBinding binding;

        OrderHolder(OrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Opens the orders of one device's cloud service; the title is the screen it came from.
     */
    public static void start(String leftTitle, String serialNumber, ECloudServiceGroup serviceGroup) {
        // The service group travels as its integer code; a null group is sent as UNKNOWN's code.
        Router.with(RouterPath.MENU_MY_ORDER)
                .withString("extra_title", leftTitle)
                .withString("extra_dev_serial", serialNumber)
                .withInt("extra_cloud_service_type", serviceGroup == null ? ECloudServiceGroup.UNKNOWN.getCode() : serviceGroup.getCode())
                .navigation();
    }
}
