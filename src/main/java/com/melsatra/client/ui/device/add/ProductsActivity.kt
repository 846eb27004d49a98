/*
 * Shows product-config entries as a two-column grid of Items, each carrying its own pick action,
 * so the adapter needs to know nothing about categories or products. The category extra picks the
 * level: without it every category is listed, and with it only the products of that category. The
 * config comes with the intent or is read on the IO thread. A successful read replaces the whole
 * grid, while a failed or null read leaves the grid as it was. Only one read runs at a time, and
 * any read still running is cancelled on destroy.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.product.Category
import com.melsatra.client.ui.device.add.config.product.ProductConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceProductsBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageListItemBinding
import `in`.srain.cube.views.ptr.PtrFrameLayout
import io.reactivex.disposables.Disposable

/**
 * The first page of the add-device flow, from the product config: its categories, or the products
 * of the category the caller names (AddDeviceUtils.showProducts). A category opens this page again
 * for it; a product starts its own flow. Pulling down reads the config again.
 */
class ProductsActivity : AddDeviceActivityTpl() {

    /**
     * A row: a category or a product, by its localized name and image, and what picking it does.
     */
    private class Item(val nameKey: String?, val imageName: String?, val onPicked: (Context) -> Unit)

    /**
     * Nested rather than inner: rows reach a Context only through the view they are bound to.
     */
    private class Adapter : BindingRecyclerViewAdapter<MIRHomeAddDevicePageListItemBinding, Item>() {
        override fun onCreateDataSet(): MutableList<Item> = ArrayList()

        override fun getLayoutId(viewType: Int): Int = R.layout.mir_home_add_device_page_list_item

        override fun onBindViewHolder(parent: ViewGroup?, binding: MIRHomeAddDevicePageListItemBinding,
                                      holder: BindingViewHolder<MIRHomeAddDevicePageListItemBinding>, position: Int) {
            val item = dataSet[position]
            // A missing or unresolved name key shows as an empty name.
            binding.name.text = RxUtils.getString(binding.root.context, item.nameKey) ?: ""
            RxUtils.setImageResource(binding.icon, item.imageName)
            // The clicked view's context is passed to the Item's action, which uses it to open the
            // next page or flow.
            binding.itemRoot.onClicked { item.onPicked(it.context) }
        }
    }

    /**
     * No flow exists yet: picking a product makes one.
     */
    override val flowConfig: FlowConfig? = null

    /**
     * Null on the top-level page. It is read from the intent once, on first use.
     */
    private val category: Category? by lazy { intent.getParcelableExtra<Category>(EXTRA_CATEGORY) }

    private val adapter = Adapter()
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceProductsBinding>(layoutInflater, R.layout.activity_add_device_products, null, false)
        setInternalContentView(binding, tplBinding, tplModel)
        tplModel.bottomBarVisible.set(false)
        // The title changes only when a category is given and its localized key resolves to a
        // string.
        category?.let { RxUtils.getString(this, it.nameLocalizedKey) }?.let { tplModel.updateTitle(it) }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.ptrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                load(binding)
            }
        })

        // The caller's config is shown as given; without one (several categories) it is read here.
        val config = intent.getParcelableExtra<ProductConfig>(EXTRA_CONFIG)
        // A fresh read happens here only when no config came with the intent; a pull-down always
        // reads again.
        if (config == null) load(binding) else show(config)
    }

    private fun load(binding: ActivityAddDeviceProductsBinding) {
        // A read still running is cancelled first, so a slow earlier read cannot overwrite the
        // result of a newer one.
        RxJavaUtils.unsubscribe(loading)
        loading = RxJavaUtils.subscribeOnIO({
            AddDeviceUtils.loadProductConfig(this)
        }, { config ->
            binding.ptrLayout.refreshComplete()
            // A null config still ends the refresh, but it keeps the current rows.
            config?.let { show(it) }
        }, {
            binding.ptrLayout.refreshComplete()
            LOG.error("failed to load products: {}", Throwables.getStackTraceAsString(it))
        })
    }

    private fun show(config: ProductConfig) {
        val category = this.category
        // Without a category, the grid lists the categories. Picking one passes this same config
        // along with the category, so the next page can show its products without reading the
        // config again.
        val items = if (category == null) {
            config.categories.orEmpty().map { c ->
                Item(c.nameLocalizedKey, c.imageName) { AddDeviceUtils.showProducts(it, config, c) }
            }
        } else {
            // Products are matched by their category field against the picked category's. When
            // none match, the grid is empty.
            config.products.orEmpty().filter { it.category == category.category }.map { p ->
                Item(p.nameLocalizedKey, p.imageName) { AddDeviceUtils.startup(it, p, FlowType.ADD_DEVICE) }
            }
        }
        adapter.update(items)
    }

    override fun onDestroy() {
        // Cancels a read still in flight, so its callbacks do not reach the destroyed page.
        RxJavaUtils.unsubscribe(loading)
        super.onDestroy()
    }

    companion object {
        /**
         * The extras AddDeviceUtils.showProducts puts.
         */
        private const val EXTRA_CONFIG = "ProductsConfig"
        private const val EXTRA_CATEGORY = "CategoryModel"
    }
}
