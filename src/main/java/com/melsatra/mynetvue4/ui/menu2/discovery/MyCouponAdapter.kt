/*
 * Shows a list of OldCoupon rows in a RecyclerView through data binding. Each row's binding gets
 * the shared presenter once when it is created, and gets its coupon each time it is bound.
 * setCouponList replaces the whole list and redraws every row.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.client.packet.rest.local.pojo.OldCoupon
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CouponListItemBinding
import org.slf4j.LoggerFactory

class MyCouponAdapter(private val mPresenter: MyCouponPresenter) : RecyclerView.Adapter<MyCouponAdapter.BindingHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setCouponList is called; the list passed in is
     * kept by reference rather than copied.
     */
    var mDataList: List<OldCoupon> = ArrayList<OldCoupon>()

    fun setCouponList(coupons: List<OldCoupon>) {
        mDataList = coupons
        // There is no per-item diff, so every visible row is rebound against the new list.
        notifyDataSetChanged()
    }

    class BindingHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var binding : CouponListItemBinding? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<CouponListItemBinding>(LayoutInflater.from(parent.context),
                R.layout.coupon_list_item, parent, false)
        // The presenter is the same for every row, so it is set once here; only the coupon changes
        // on rebind.
        binding.presenter = mPresenter
        val holder = BindingHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        // onCreateViewHolder always fills holder.binding, so the non-null assertion holds for
        // holders made by this adapter.
        binding!!.coupon = mDataList[position]
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(MyCouponAdapter::class.java.simpleName)
    }

}
