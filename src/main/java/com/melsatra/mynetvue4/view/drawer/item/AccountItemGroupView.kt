/*
 * Shows one drawer group as a vertical RecyclerView with a header row holding the group's display
 * name, one row per entry type and a footer row. A caller passes an AccountGroupConfig to update,
 * which parses it, resolves the group name from its string resource and hands the types to the
 * adapter. refresh rebinds every row so that new-message badges are read again. A tap on an entry
 * clears its badge and lets the entry intercept the tap. If it does not intercept, the entry's
 * route opens in a browser or through the router.
 */
package com.melsatra.mynetvue4.view.drawer.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.router.Router
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemBinding
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemGroupBinding
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemHeaderBinding
import com.melsatra.mynetvue4.router.IntentBuilder
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Suppress("MemberVisibilityCanBePrivate")
class AccountItemGroupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(AccountItemGroupView::class.java.simpleName)
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    /**
     * Each list has only one header and one footer, so the pool keeps at most one spare view of
     * each of those types.
     */
    private val binding: V6ViewAccountItemGroupBinding = doInflate(R.layout.v6_view_account_item_group) {
        itemsList.recycledViewPool.setMaxRecycledViews(VIEW_TYPE_HEADER, 1)
        itemsList.recycledViewPool.setMaxRecycledViews(VIEW_TYPE_FOOTER, 1)
        itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AccountItemAdapter()
        }
    }

    class AccountItemAdapter: BindingRecyclerViewAdapter<ViewDataBinding, ENvDrawerItemType>() {

        private var groupName = ""

        override fun onCreateDataSet(): MutableList<ENvDrawerItemType> {
            return mutableListOf()
        }

        /**
         * groupName is set before the types are passed on, so the header bound afterwards shows
         * the new group's name; parse throws if the config holds names that match no constant.
         */
        fun update(context: Context, config: AccountGroupConfig) {
            val (g, tps) = config.parse()
            groupName = context.getString(g.nameId)
            update(tps)
        }

        override fun getLayoutId(viewType: Int): Int {
            return when(viewType) {
                VIEW_TYPE_HEADER -> R.layout.v6_view_account_item_header
                VIEW_TYPE_FOOTER -> R.layout.v6_view_account_item_footer
                else -> R.layout.v6_view_account_item
            }
        }

        // One header row and one footer row wrap the items
        override fun getItemCount(): Int {
            return super.getItemCount() + 2
        }

        /**
         * Position 0 is the header and the last position is the footer; with an empty data set the
         * count is 2, so position 1 is the footer.
         */
        override fun getItemViewType(position: Int): Int {
            return when(position) {
                0 -> VIEW_TYPE_HEADER
                itemCount-1 -> VIEW_TYPE_FOOTER
                else -> VIEW_TYPE_ITEM
            }
        }

        /**
         * Adapter positions are shifted by one for the header, so position 3 binds dataSet[2]; the
         * footer gets no binding.
         */
        override fun onBindViewHolder(parent: ViewGroup?, binding: ViewDataBinding, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
            holder.let {
                when(it.viewType) {
                    VIEW_TYPE_HEADER -> {
                        (binding as V6ViewAccountItemHeaderBinding).groupName.text = groupName
                    }
                    VIEW_TYPE_ITEM -> updateItem(binding as V6ViewAccountItemBinding, position-1)
                }
            }
        }

        private fun updateItem(binding: V6ViewAccountItemBinding, position: Int) {
            dataSet[position]?.let { tp ->
                binding.item = tp
                checkNewMessage(binding, position)
                // The entry is read from dataSet again at click time, so the handler acts on
                // whatever the captured index holds then.
                binding.root.onClicked {
                    dataSet[position]?.let { tp ->
                        binding.root.context?.let { context ->
                            tp.clearNewMessage(context)
                            // The badge is cleared before interception is checked, so entries that
                            // handle the tap themselves also lose their new-message flag.
                            tp.shouldInterceptRoutingFromProfilePage(context).let {intercepted ->
                                if (intercepted) {
                                    return@onClicked
                                }
                            }
                            // A null path ends the click with no message, while an empty one is
                            // logged; paths starting with http open in a browser, and the rest go
                            // through Router.
                            tp.getRouterPath(context)?.let { path ->
                                if (path.isEmpty()) {
                                    LOG.error("invalid route path: {}", tp)
                                    return@onClicked
                                }
                                when {
                                    path.startsWith("http") -> {
                                        IntentBuilder.browse(context, path, 0)
                                    }
                                    else -> {
                                        Router.with(path).navigation()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The badge state is read from the entry on every bind, and refresh depends on this to
         * update badges.
         */
        private fun checkNewMessage(binding: V6ViewAccountItemBinding, position: Int) {
            dataSet[position]?.let { tp ->
                binding.root.context?.let { context ->
                    binding.hasNewMessage = tp.hasNewMessage(context)
                }
            }
        }
    }

    /**
     * Returns this so calls can be chained; nothing happens if the adapter is not an
     * AccountItemAdapter.
     */
    fun update(config: AccountGroupConfig): AccountItemGroupView {
        context?.let {
            (binding.itemsList.adapter as? AccountItemAdapter)?.update(it, config)
        }
        return this
    }

    fun refresh() {
        binding.itemsList.adapter?.notifyDataSetChanged()
    }
}
