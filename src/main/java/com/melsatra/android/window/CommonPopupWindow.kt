/*
 * Shows a list of items in a popup, with a title and a cancel button, on top of NVPopupWindow. The
 * setup lambda is handed to the superclass and runs while that constructor inflates the layout. It
 * asks for full height, binds the model, wires the cancel click and fills a RecyclerView through
 * an Adapter. The Adapter styles each row by its position and passes the row's binding and item to
 * the caller's binder together with this window, which it holds only weakly.
 */
package com.melsatra.android.window

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.R
import com.melsatra.android.view.databinding.CommonPopupWindowBinding
import com.melsatra.android.view.databinding.CommonPopupWindowItemBinding
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference

/**
 * Full-height popup listing [dataSet] with a cancel button; the layout binds [CommonPopupWindowModel] as `model`.
 * Cancel dismisses the window unless [onCancel] is given.
 **/
class CommonPopupWindow<T>(context:Context, model:CommonPopupWindowModel, dataSet:Collection<T>, onCancel:((context:Context, window:NVPopupWindow<CommonPopupWindowBinding>) -> Unit)? = null, binder:((window:CommonPopupWindow<T>,binding:CommonPopupWindowItemBinding,data:T,position:Int) -> Unit)? = null)
    : NVPopupWindow<CommonPopupWindowBinding>(context,
                                              R.layout.common_popup_window,
                                              { window, _, binding ->
                                                  window.withHeightMatchParent(true)
                                                  binding.model = model
                                                  binding.cancel.setOnClickListener(object : ClickDelegate() {
                                                      override fun performClick(v: View) {
                                                          // Without onCancel, the click dismisses the window.
                                                          // A given onCancel returns Unit, which is never
                                                          // null, so it runs instead and the window stays open
                                                          // unless onCancel closes it.
                                                          if(onCancel == null || onCancel(context, window) == null) {
                                                              window.dismiss()
                                                          }
                                                      }
                                                  })

                                                  binding.recyclerView.layoutManager = LinearLayoutManager(context)
                                                  /**
                                                   * The lambda runs inside the NVPopupWindow
                                                   * constructor, so window is this CommonPopupWindow;
                                                   * the cast only restores its element type.
                                                   */
                                                  val adapter = Adapter<T>(window as CommonPopupWindow<T>, binder)
                                                  binding.recyclerView.adapter = adapter
                                                  adapter.update(dataSet)
                                              }) {

    // Observable values that the layout binds as model, so changes made after creation reach the
    // views bound to them. Both texts start empty and both flags start true.
    class CommonPopupWindowModel {
        @JvmField var title = ObservableField("")
        @JvmField var cancel = ObservableField("")
        @JvmField var bold = ObservableBoolean(true)
        @JvmField var titleVisible = ObservableBoolean(true)
    }

    // Uses the same row layout and styling as Adapter, but its binder receives a weakly held
    // Context instead of the window.
    class CommonAdapter<T>(context: Context, private val binder:((context: Context, binding:CommonPopupWindowItemBinding, data:T, position:Int) -> Unit)? = null)
        : BindingRecyclerViewAdapter<CommonPopupWindowItemBinding, T>(){

        private val reference:WeakReference<Context> = WeakReference(context)

        override fun onCreateDataSet(): List<T> = ArrayList()

        override fun getLayoutId(viewType: Int): Int = R.layout.common_popup_window_item

        override fun onBindViewHolder(parent: ViewGroup,
                                      binding: CommonPopupWindowItemBinding,
                                      holder: BindingViewHolder<CommonPopupWindowItemBinding>,
                                      position: Int) {
            val dataSet = getDataSet()
            // Only the last row gets the end background and the others get the middle one. With
            // three items, positions 0 and 1 get middle and position 2 gets end.
            binding.itemName.setBackgroundResource(if (position == dataSet.size - 1) R.drawable.common_popup_window_item_bg_end else R.drawable.common_popup_window_item_bg_middle)
            // Once the context has been collected, the binder is skipped, but the background above
            // has already been set.
            val context = reference.get() ?: return
            binder?.invoke(context, binding, dataSet[position], position)
        }


    }

    class Adapter<T>(window: CommonPopupWindow<T>, private val binder:((window: CommonPopupWindow<T>, binding:CommonPopupWindowItemBinding, data:T, position:Int) -> Unit)? = null)
        : BindingRecyclerViewAdapter<CommonPopupWindowItemBinding, T>(){
        /**
         * Held weakly, so the adapter alone does not keep the window alive.
         */
        private val reference:WeakReference<CommonPopupWindow<T>> = WeakReference(window)

        override fun onCreateDataSet(): List<T> = ArrayList()

        override fun getLayoutId(viewType: Int): Int = R.layout.common_popup_window_item

        override fun onBindViewHolder(parent: ViewGroup,
                                      binding: CommonPopupWindowItemBinding,
                                      holder: BindingViewHolder<CommonPopupWindowItemBinding>,
                                      position: Int) {
            val dataSet = getDataSet()
            binding.itemName.setBackgroundResource(if (position == dataSet.size - 1) R.drawable.common_popup_window_item_bg_end else R.drawable.common_popup_window_item_bg_middle)
            // If the window has been collected, the row keeps its background but the binder is not
            // called.
            val window = reference.get() ?: return
            binder?.invoke(window, binding, dataSet[position], position)
        }


    }

}
