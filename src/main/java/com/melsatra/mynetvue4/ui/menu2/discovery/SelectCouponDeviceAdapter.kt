/*
 * Lists device nodes with a single selection, held as an index in an ObservableInt. Each row
 * binding gets its position and this adapter, so the row layout can read the selection and the
 * display label through the adapter's methods. setNodeList replaces the items and moves the
 * selection back to the first one. getSelectedNode is what the activity reads to find the chosen
 * device.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.SelectCouponDeviceListItemBinding
import org.slf4j.LoggerFactory

class SelectCouponDeviceAdapter(private val mActivity: SelectCouponDeviceActivity, private val mPresenter: SelectCouponDevicePresenter?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list; setNodeList copies the caller's items into it, so later changes to
     * the caller's list do not affect this one.
     */
    private val mItemList = ArrayList<NVLocalDeviceNode>()
    @JvmField
    var mCurrentSelectNodeIndex = ObservableInt(0) ;

    fun setNodeList(mList: List<NVLocalDeviceNode>) {
        this.mItemList.clear()
        this.mItemList.addAll(mList)
        // A new list always starts with the first device selected.
        mCurrentSelectNodeIndex.set(0);
        notifyDataSetChanged()
    }

    fun setSelectedItem(position:Int) {
        // No range check is done here; getSelectedNode returns null if the index is not below the
        // list size.
        mCurrentSelectNodeIndex.set(position);
    }

    fun getSelectedNode(): NVLocalDeviceNode? {
        // An empty list gives null, because index 0 is not below size 0.
        return if(mCurrentSelectNodeIndex.get() < mItemList.size) {
            mItemList[mCurrentSelectNodeIndex.get()]
        } else null
    }

    class BindingHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var binding: SelectCouponDeviceListItemBinding? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SelectCouponDeviceListItemBinding>(LayoutInflater.from(parent.context),
                R.layout.select_coupon_device_list_item, parent, false);
        val holder = BindingHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingHolder
        val binding = bindingHolder.binding
        binding!!.index = position;
        binding!!.adapter = this;
        // Applying the bindings immediately keeps a recycled row from briefly showing its previous
        // index.
        binding!!.executePendingBindings()
    }

    /**
     * Builds "name(first4****last5)". For example, name "Cam" with serial "ABCD12345678" gives
     * "Cam(ABCD****45678)". A null name gives an empty prefix, so the label starts with "(". A
     * non-empty serial shorter than five characters makes substring throw.
     */
    fun getDeviceInfoStr(index:Int): String {
        var node: NVLocalDeviceNode? = mItemList[index];
        var deviceNameAndId:String = "";
        if(node != null) {
            var builder: StringBuilder = StringBuilder();
            var deviceName: String? = node.deviceName
            if(deviceName != null) {
                builder.append(deviceName);
            } else {
                builder.append("");
            }
            // An empty or null serial leaves the label as the name alone.
            if(!TextUtils.isEmpty(node.serialNumber)) {
                builder.append("(")
                        .append(node.serialNumber.substring(0, 4))
                        .append("*")
                        .append("*")
                        .append("*")
                        .append("*")
                        .append(node.serialNumber.substring(node.serialNumber.length - 5))
                        .append(")")
            }
            deviceNameAndId = builder.toString();
        }
        return deviceNameAndId;
    }

    override fun getItemCount(): Int {
        return mItemList.size;
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(SelectCouponDeviceAdapter::class.java.simpleName)
    }
}
