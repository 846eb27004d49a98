/*
 * Shows a paged, filterable list of door-open schedules for one device, with multi-select delete.
 * onCreate builds a Model (title, menu and edit-mode observables plus the paging key) and a
 * Presenter (loading, deleting, edit mode), binds both, and wires a type selector that refilters
 * the list and an endless-scroll listener that loads more while startKey is non-empty. The
 * Presenter fetches pages of 20 on the IO scheduler, drops entries with status 2, wraps the rest
 * as ScheduleListItem with the device's time zone, and merges them into the adapter on the main
 * thread. onResume reloads the first page and onDestroy disposes pending work. The adapter keeps
 * allItems and a filtered activeItems, and rebuilds activeItems under the allItems lock on every
 * change.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.ClickItemDelegate;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleListActivity extends BaseRenviZaXActivity {
    private static final Logger LOG = LoggerFactory.getLogger(ScheduleListActivity.class.getSimpleName());
    /**
     * Page size sent with every getScheduleList request.
     */
    private static final int REQUEST_NUMBER = 20;

    private ScheduleListActivityBinding binding;

    @Override
    public void onInstanceStateReadable(ExtrasParser extrasParser) throws Exception {
        super.onInstanceStateReadable(extrasParser);
    }

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent renviZaXComponent, ExtrasParser extrasParser) throws Exception {
        renviZaXComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // The binding is assigned first because the Presenter's getBinding and the adapter's
        // scroll-to-top both read activity.binding.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_netvuex_schedule_list);
        Model model = new Model(this);
        Presenter presenter = new Presenter(this, NvManagers.checkIfUpdate(this).device(), model);
        binding.setModel(model);
        binding.setPresenter(presenter);
        // Both init methods run after the presenter is bound, because the list installs the
        // presenter's adapter and uses the presenter as its edit listener.
        initScheduleTypeList(model, presenter);
        initEditableListView(model, presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from the first page (loadMore false), which replaces every loaded
        // item, so the list reflects changes made while another screen was on top.
        binding.getPresenter().getScheduleList(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the load and delete subscriptions stops their callbacks from reaching the
        // destroyed activity.
        binding.getPresenter().release();
    }

    private void initScheduleTypeList(final Model model, final Presenter presenter) {
        // The index of each label is passed to ScheduleType.parse, so this order must match the
        // positions parse expects.
        final String[] typeLabels = {
                getString(R.string.RenvizaXSchedule_Text_TypeAll),
                getString(R.string.RenvizaXSchedule_Text_TypeNormal),
                getString(R.string.RenvizaXSchedule_Text_TypeExpired),
                getString(R.string.RenvizaXSchedule_Text_TypeVisited)
        };
        binding.typeSelector.setAdapter(
                new ArrayAdapter<>(this, R.layout.view_history_type_selector_item, typeLabels));
        binding.typeSelector.setOnItemClickListener(new ClickItemDelegate() {
            @Override
            protected void performClick(@NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {
                // A selection updates the right title, collapses the menu and refilters items
                // already loaded, without a new request.
                model.rightTitle.set(typeLabels[position]);
                model.rightMenuExpanded.set(false);
                presenter.filter(ScheduleType.parse(position));
            }
        });
    }

    private void initEditableListView(final Model model, final Presenter presenter) {
        binding.editableListView.setOnEditListener(presenter);
        binding.editableListView.setAdapter(presenter.adapter);
        binding.editableListView.addDecoration(new RecyclerView.ItemDecoration() {
            // Every item gets this top offset; the dimension is read once, when the decoration is
            // created.
            final int overlap = getResources().getDimensionPixelOffset(R.dimen.nvued_n5px);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, overlap, 0, 0);
            }
        });
        binding.editableListView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean hasMoreDataToLoad() {
                // More pages remain while the last response left a non-empty startKey; null or ""
                // stops paging.
                return !TextUtils.isEmpty(model.startKey);
            }

            @Override
            public void onLoadMore() {
                // Appends the next page, fetched from model.startKey.
                presenter.getScheduleList(true);
            }
        });
    }

    /**
     * allItems holds every loaded item. activeItems is the subset for the current type, and it is
     * what list positions index into.
     */
    static class ScheduleListViewAdapter extends EditableListViewAdapter<BindingViewHolder<ScheduleListItemBinding>> {
        private final WeakReference<ScheduleListActivity> reference;
        private final List<ScheduleListItem> allItems;
        private final List<ScheduleListItem> activeItems;
        private ScheduleType type = ScheduleType.ALL;

        ScheduleListViewAdapter(ScheduleListActivity activity) {
            reference = new WeakReference<>(activity);
            allItems = new ArrayList<>();
            activeItems = new ArrayList<>();
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they change after any refilter or delete.
            return position;
        }

        @Override
        public int getCount() {
            return activeItems.size();
        }

        @Override
        @NonNull
        public BindingViewHolder<ScheduleListItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(parent, R.layout.item_netvuex_schedule_list_item);
        }

        @Override
        public void onBindViewHolder(@NonNull final BindingViewHolder<ScheduleListItemBinding> holder, int position) {
            final ScheduleListItemBinding binding = holder.getBinding();
            final ScheduleListItem item = activeItems.get(position);
            binding.setVisitorName(item.schedule.name);
            binding.setScheduleType(item.type);
            binding.setScheduledDateTime(item.dateTime);
            binding.root.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // Opens the detail screen for the tapped item on the activity's device.
                    ScheduleListActivity activity = reference.get();
                    ScheduleDetailActivity.start(activity, activity.getDevice(), item);
                }
            });
        }

        /**
         * With loadMore false, the loaded items are replaced and the list scrolls to the top. With
         * loadMore true, the page is appended and the scroll position is kept; for example, 20
         * loaded plus a page of 15 gives 35 in allItems.
         */
        void merge(List<ScheduleListItem> itemList, boolean loadMore) {
            synchronized (allItems) {
                if (!loadMore) {
                    allItems.clear();
                }
                allItems.addAll(itemList);
                notifyDataChanged(type, !loadMore);
            }
        }

        /**
         * Drops the given items from allItems, then refilters with the current type and scrolls to
         * the top.
         */
        void remove(List<ScheduleListItem> effectedItems) {
            synchronized (allItems) {
                allItems.removeAll(effectedItems);
                notifyDataChanged(type);
            }
        }

        /**
         * A refilter from outside always scrolls back to the top.
         */
        void notifyDataChanged(ScheduleType type) {
            notifyDataChanged(type, true);
        }

        private void notifyDataChanged(ScheduleType type, boolean scrollToTop) {
            synchronized (allItems) {
                // The type is remembered so that later merge and remove calls refilter with the
                // same selection.
                this.type = type;
                activeItems.clear();
                // ALL copies everything. Any other type keeps only items whose type is that exact
                // constant; for example, 5 loaded items with 2 of the chosen type leave 2 in
                // activeItems.
                if (type == ScheduleType.ALL) {
                    activeItems.addAll(allItems);
                } else {
                    for (ScheduleListItem item : allItems) {
                        if (type == item.type) {
                            activeItems.add(item);
                        }
                    }
                }
                notifyDataChanged();
                if (scrollToTop) {
                    try {
                        // Scrolls back to the top after each refilter except an appended page; if
                        // the activity is already collected, the dereference throws and the
                        // exception is ignored.
                        reference.get().binding.editableListView.scrollToPosition(0);
                    } catch (Exception ignore) {}
                }

            }
        }
    }

    /**
     * startKey is the paging cursor from the last response that carried schedules. The observables
     * drive the title bar, the two drop-down menus and edit mode through the layout.
     */
    public static class Model {
        public String startKey;
        // title properties
        public ObservableField<String> leftTitle;
        public ObservableField<String> rightTitle;
        public ObservableBoolean leftMenuSelectable;
        public ObservableBoolean leftTitleActive;
        public ObservableBoolean rightTitleActive;
        public ObservableBoolean leftMenuExpanded;
        public ObservableBoolean rightMenuExpanded;

        public ObservableBoolean inEditMode;

        public Model(ScheduleListActivity activity) {
            leftTitle = new ObservableField<>("");
            rightTitle = new ObservableField<>("");
            leftMenuSelectable = new ObservableBoolean(false);
            leftTitleActive = new ObservableBoolean(true);
            rightTitleActive = new ObservableBoolean(true);
            leftMenuExpanded = new ObservableBoolean(false);
            rightMenuExpanded = new ObservableBoolean(false);
            inEditMode = new ObservableBoolean(false);
            // The right title starts as the "all" label, which matches the adapter's default type
            // ALL.
            leftTitle.set(activity.getString(R.string.RenvizaXSchedule_Text_Title));
            rightTitle.set(activity.getString(R.string.RenvizaXSchedule_Text_TypeAll));
        }

        /**
         * Deactivating also collapses both menus, so entering edit mode cannot leave a menu open.
         */
        public void setActive(boolean active) {
            leftTitleActive.set(active);
            rightTitleActive.set(active);
            if (!active) {
                leftMenuExpanded.set(false);
                rightMenuExpanded.set(false);
            }
        }
    }

    /**
     * As the list's OnEditListener, this class receives the add and delete actions. It reaches the
     * activity only through a weak reference.
     */
    public static class Presenter implements OnEditListener {
        final Model model;
        final WeakReference<ScheduleListActivity> reference;
        final DeviceManager deviceManager;
        final ScheduleListViewAdapter adapter;
        /**
         * There is one disposable per kind of request. Each new request unsubscribes the previous
         * one of the same kind, so at most one load and one delete are in flight.
         */
        private Disposable disposeGetList, disposeRemove;

        public Presenter(ScheduleListActivity activity, DeviceManager deviceManager, Model model) {
            this.model = model;
            this.deviceManager = deviceManager;
            this.reference = new WeakReference<>(activity);
            this.adapter = new ScheduleListViewAdapter(activity);
        }

        void release() {
            RxJavaUtils.unsubscribe(disposeGetList);
            RxJavaUtils.unsubscribe(disposeRemove);
        }

        private ScheduleListActivity getActivity() {
            return reference.get();
        }

        private ScheduleListActivityBinding getBinding() {
            ScheduleListActivity activity = getActivity();
            return activity == null ? null : activity.binding;
        }

        /**
         * Flips the edit flag, which also deactivates or reactivates the titles, then tells the
         * list to enter or leave its edit state.
         */
        public void switchEditMode() {
            handleEditModeChanged(!model.inEditMode.get());
            performEditModeChange();
        }

        public void onBackPressed() {
            getActivity().onBackPressedSupport();
        }

        /**
         * Opening one menu closes the other, so at most one is expanded.
         */
        public void onLeftTitleClick() {
            model.rightMenuExpanded.set(false);
            model.leftMenuExpanded.set(!model.leftMenuExpanded.get());
            LOG.info("current: left:{}, right:{}", model.leftMenuExpanded.get(), model.rightMenuExpanded.get());
        }

        public void onRightTitleClick() {
            model.leftMenuExpanded.set(false);
            model.rightMenuExpanded.set(!model.rightMenuExpanded.get());
            LOG.info("current: left:{}, right:{}", model.leftMenuExpanded.get(), model.rightMenuExpanded.get());
        }

        @Override
        public void onAdd() {
            ScheduleListActivity activity = getActivity();
            NewScheduleActivity.start(activity, activity.getDevice());
        }

        @Override
        public void onDelete(List<Integer> checkedPositions, int dataSetSize) {
            final ScheduleListActivity activity = getActivity();
            final NVLocalDeviceNode device = activity.getDevice();
            final NVDialogFragment fragment = NVDialogFragment.newProgressDialog(activity);
            RxJavaUtils.unsubscribe(disposeRemove);
            disposeRemove = RxJavaUtils.subscribeOnIO(
                    // do run
                    () -> {
                        List<ScheduleListItem> effectedItems = new ArrayList<>();
                        List<ScheduleListItem> toBeRemoved = new ArrayList<>();
                        // Positions index activeItems (the filtered view), not allItems.
                        final List<ScheduleListItem> items = adapter.activeItems;
                        final int size = checkedPositions.size();
                        for (int i = 0; i < size; i++) {
                            int pos = checkedPositions.get(i);
                            try {
                                toBeRemoved.add(items.get(pos));
                            } catch (Exception e) {
                                LOG.info("ignore: i={}, pos:{}, {}", i, pos, Throwables.getStackTraceAsString(e));
                            }
                        }
                        final int s = toBeRemoved.size();
                        for (int i = 0; i < s; i++) {
                            final ScheduleListItem item = toBeRemoved.get(i);
                            try {
                                deviceManager.deleteSchedule(device.getWebEndpoint(), device.getSerialNumber(), item.schedule);
                                effectedItems.add(item);
                            } catch (Exception e) {
                                LOG.info("rm failed: item={}, {}", item, Throwables.getStackTraceAsString(e));
                            }
                        }
                        // The success callback gets this list, named removedCount there, and the
                        // adapter removes exactly these items.
                        return effectedItems;
                    },
                    // on prepare
                    d -> fragment.show(activity, "loadingForDelete"),
                    // on success
                    removedCount -> {
                        DialogUtils.dismissDialog(activity, fragment);
                        // Edit mode is turned off in the model on both success and error.
                        handleEditModeChanged(false);
                        adapter.remove(removedCount);
                    },
                    // on error
                    e -> {
                        DialogUtils.dismissDialog(activity, fragment);
                        handleEditModeChanged(false);
                        LOG.info("get schedule list failed, {}", Throwables.getStackTraceAsString(e));
                        ExceptionUtils.handle(activity, e);
                    });
        }

        /**
         * Entering edit mode deactivates the titles and closes the menus; leaving it reactivates
         * the titles.
         */
        private void handleEditModeChanged(boolean inEditMode) {
            final Model model = this.model;
            model.inEditMode.set(inEditMode);
            model.setActive(!inEditMode);
        }

        private void performEditModeChange() {
            if (model.inEditMode.get()) {
                getBinding().editableListView.edit();
            } else {
                getBinding().editableListView.cancelEdit();
            }
        }

        /**
         * Refilters only what is loaded; no request is made.
         */
        public void filter(ScheduleType type) {
            adapter.notifyDataChanged(type);
        }

        void getScheduleList(final boolean loadMore) {
            final ScheduleListActivity activity = getActivity();
            final NVLocalDeviceNode device = activity.getDevice();
            final NVDialogFragment fragment = NVDialogFragment.newProgressDialog(activity);
            // Cancels any earlier load, so an older page cannot merge after a newer one.
            RxJavaUtils.unsubscribe(disposeGetList);
            disposeGetList = Observable.fromCallable(() -> {
                // The first page sends a null startKey; a load-more request sends the stored
                // cursor.
                String startKey = loadMore ? model.startKey : null;
                return deviceManager.getScheduleList(device.webEndpoint, device.getSerialNumber(), startKey, REQUEST_NUMBER);
            })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(d -> fragment.show(activity, "loading"))
                    .map(response -> {
                        List<ScheduleListItem> itemList = new ArrayList<>();
                        // Each item is built with the device's time zone, taken once per page.
                        TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(device);
                        // startKey changes only when the response has schedules. A null response
                        // or null schedules keeps the old cursor and yields an empty list.
                        if (response != null && response.schedules != null) {
                            model.startKey = response.startKey;
                            for (NVLocalOpenDoorSchedule schedule : response.schedules) {
                                // Entries whose status is 2 are not shown.
                                if (schedule.status != 2) {
                                    itemList.add(new ScheduleListItem(activity, schedule, timeZone));
                                }
                            }
                        }

                        return itemList;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(items -> {
                                LOG.info("schedule list size :{}", items.size());
                                DialogUtils.dismissDialog(activity, fragment);
                                // Runs on the main thread; loadMore decides between append and
                                // replace.
                                ScheduleListActivity.Presenter.this.adapter.merge(items, loadMore);
                            },
                            e -> {
                                DialogUtils.dismissDialog(activity, fragment);
                                LOG.info("get schedule list failed, {}", Throwables.getStackTraceAsString(e));
                                ExceptionUtils.handle(activity, e);
                            });
        }
    }

    /**
     * Starts this screen with the device serial number put in the intent through IntentBuilder.
     */
    public static void start(Context context, String sn) {
        new IntentBuilder(context, ScheduleListActivity.class)
                .serialNum(sn)
                .start(context);
    }
}
