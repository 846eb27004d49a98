/*
 * Shows a popup list of local devices anchored to a view and passes the device the user taps to a
 * callback. The window builds one DeviceAdapter at construction. The adapter takes a snapshot of
 * the device nodes at that moment and keeps only the nodes the filter accepts. Each row shows an
 * icon and several text lines. A click maps the row position back to the adapter's list and hands
 * the window and that node to the listener.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView

import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ClickItemDelegate
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.add.DeviceImageLoader

class DevicePickerWindow(
    context: Context, anchor: View?,
    windowHeight: Int,
    filter: ((NVLocalDeviceNode, DeviceType) -> Boolean)? = null,
    listener: ((DevicePickerWindow, NVLocalDeviceNode) -> Unit)? = null
) : ListPopupWindow(context)
{
    init {
        setAnchorView(anchor)
        val adapter = DeviceAdapter(context, filter)
        setAdapter(adapter)
        // The listener is optional, so with none a click has no further effect.
        setOnItemClickListener(object : ClickItemDelegate() {
            override fun performClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The position indexes straight into the adapter's filtered list, since item ids
                // are the positions themselves.
                val device = adapter.getItem(position) as NVLocalDeviceNode
                listener?.invoke(this@DevicePickerWindow, device)
            }
        })
        height = windowHeight
    }

    /**
     * The list is filled only in init and nothing else adds to it, so devices that appear later
     * need a new window.
     */
    private class DeviceAdapter(
        context: Context,
        filter: ((NVLocalDeviceNode, DeviceType) -> Boolean)? = null) : BaseAdapter()
    {
        private val devices = mutableListOf<NVLocalDeviceNode>()

        init {
            // Prefers the live node list and falls back to the cached one when the live list is
            // null or empty.
            var nodes = NvManagers.SERVICE.node().nodes
            if (null == nodes || nodes.isEmpty())
                nodes = NvManagers.SERVICE.node().nodesFromCache

            if (filter != null) {
                for (node in nodes!!) {
                    // Skips a node that is already added, using the node's equals, so a node
                    // repeated in the source appears only once.
                    if (devices.contains(node))
                        continue

                    // The type is resolved for each node so the filter can decide on both the node
                    // and its type.
                    val type = DeviceType.getDeviceType(context, node)
                    if (filter(node, type))
                        devices.add(node)
                }
            }
        }

        override fun getCount(): Int = synchronized(devices) { devices.size }

        override fun getItem(position: Int): Any = synchronized(devices) { devices[position] }

        override fun getItemId(position: Int): Long = position.toLong()

        // True unless the device with this serial number is still at lastPosition.
        fun isPositionChanged(serialNumber: String, lastPosition: Int): Boolean = synchronized(devices) {
            for (node in devices)
                if (node.serialNumber.equals(serialNumber, true))
                    return devices.indexOf(node) != lastPosition
            return true
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val context = parent.context
            val view = convertView ?: createRow(context)
            val viewHolder = view.tag as ViewHolder
            val device = devices[position]
            val type = DeviceType.getDeviceType(context, device)
            val type_name = RxUtils.getString(context, type.productName)
            // The order sets priority: a sleeping device reads Sleeping even if it is online, and
            // an upgrading one reads Upgrading before Online.
            val status = when {
                device.isSleepOn -> R.string.MIR_DeviceList_Text_Sleeping
                device.isUpgrading -> R.string.MIR_DeviceList_Text_Upgrading
                device.isOnline -> R.string.MIR_DeviceList_Text_Online
                else -> R.string.MIR_DeviceList_Text_Offline
            }
            // For name "Cam" and serial "A1" this gives "Cam\nA1". An empty name, or one equal to
            // the serial, is shown alone.
            val name = device.deviceName.let {
                val serial = device.serialNumber
                if (it.isNullOrEmpty() || it == serial) it else String.format("%s\n%s", it, serial)
            }
            // The row text holds one part per line: the name (one or two lines), the product name,
            // the reachable value and the status string.
            val text = String.format("%s\n%s\n%s\n%s", name, type_name, device.reachable, context.getString(status))
            // The loader receives the serial, the position and isPositionChanged, so the row can
            // be checked later against the device now at that position.
            DeviceImageLoader(viewHolder.imageView, type, device.serialNumber, position, false, false, ::isPositionChanged).start()
            viewHolder.textView.text = text
            return view
        }

        private fun createRow(context: Context): View {
            val imageView = ImageView(context)
            val textView = TextView(context)
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.addView(imageView)
            row.addView(textView)
            row.tag = ViewHolder(imageView, textView)
            return row
        }

        class ViewHolder(val imageView: ImageView, val textView: TextView)
    }

}
