/*
 * Shows a list of strings and lets the user check one or several, then returns the checked
 * positions to the caller. A caller starts it through start, startSingleChoice or
 * startMultiChoices, which pack the title, values, single-choice flag and preselected indices into
 * the intent. onUserComponentBuilt reads them back into fields, and onCreate turns those fields
 * into adapter rows. onConfirm sends the adapter's selections back under EXTRA_SELECTED_INDICES,
 * which the caller decodes with getSelectedResults.
 */
package com.melsatra.mynetvue4.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.bindContentView
import com.melsatra.client.ui.device.dialog.SelectableItem
import com.melsatra.client.ui.device.dialog.SelectorAdapter
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityCommonSelectorBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import java.util.Arrays

class CommonSelectorActivity : BaseUserActivity() {

    private var binding : ActivityCommonSelectorBinding? = null
    private var title: String? = null
    private var rawValues : Array<String>? = null
    /**
     * Defaults to single choice until the extras say otherwise.
     */
    private var single = true
    /**
     * Positions in rawValues to show as already checked.
     */
    private var selectedIndices : IntArray? = null
    /**
     * The adapter owns the checked state; its selections() becomes the result in onConfirm.
     */
    private val adapter : SelectorAdapter<SelectableItem> = SelectorAdapter<SelectableItem>(false) {  }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        single = parser.selectorSingle()
        title = parser.title()
        rawValues = parser.selectorValues()
        selectedIndices = parser.selectedIndices()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.activity_common_selector) {
            // Each value becomes one unchecked row in the same order, so a row's position equals
            // its index in rawValues; null values give an empty list.
            var items = arrayListOf<SelectableItem>()
            titleBar.setTitleText(title)
            rawValues?.let { values ->
                for (value in values) {
                    items.add(SelectableItem(value, false))
                }
            }
            // Bad indices are logged and skipped, not fatal: with values ["a","b"] and indices
            // [1,5], "b" is checked and 5 is only logged.
            selectedIndices?.forEach { index ->
                try {
                    items[index].checked = true
                }catch (e : IndexOutOfBoundsException){
                    LOG.warn("invalid index {} for values {}", index, Arrays.toString(rawValues))
                }
            }

            val linearLayoutManager = LinearLayoutManager(this@CommonSelectorActivity)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            // The single flag travels with the rows so the adapter knows whether one or several
            // may be checked.
            adapter.update(items, single)
        }
    }

    fun onConfirm(v : View?) {
        // The result is an ArrayList<Int> of row positions, matching the indices the caller passed
        // in.
        setResult(Activity.RESULT_OK, Intent().apply {
            putIntegerArrayListExtra(EXTRA_SELECTED_INDICES, getSelectedIndices())
        })
        finish()
    }

    fun onCancel(v : View?) {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    private fun getSelectedIndices() : ArrayList<Int> = adapter.selections()

    /**
     * Back press also reports RESULT_CANCELED, so getSelectedResults yields an empty list, as with
     * onCancel.
     */
    override fun onBackPressedSupport() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressedSupport()
    }

    companion object {
        const val EXTRA_SELECTED_INDICES = "extra_selected_indices"

        @JvmStatic
        fun getSelectedResults(data: Intent?, requestCode: Int, resultCode: Int, desiredRequestCode : Int) : List<Int> {
            return if(requestCode == desiredRequestCode && Activity.RESULT_OK == resultCode && data != null
                    && data.hasExtra(EXTRA_SELECTED_INDICES) )
                data.getIntegerArrayListExtra(EXTRA_SELECTED_INDICES)
            else emptyList()
        }

        @JvmStatic
        fun startMultiChoices(context: Activity?, title: String?, values:Array<String>?, selected:IntArray?, requestCode: Int) {
            start(context, title, values, selected, requestCode, false)
        }

        @JvmStatic
        fun startSingleChoice(context: Activity?, title: String?, values:Array<String>?, selected:Int, requestCode: Int) {
            // A negative index means nothing is preselected: -1 gives an empty array, 2 gives [2].
            val indices = if(selected < 0) intArrayOf() else intArrayOf(selected)
            start(context, title, values, indices, requestCode, true)
        }

        fun start(context: Activity?, title: String?, values:Array<String>?, selected:IntArray?, requestCode: Int, single:Boolean) {
            val builder = IntentBuilder(context, CommonSelectorActivity::class.java)
            builder.title(title).selectorValues(values).selectorSingle(single).selectedIndices(selected).startActivityForResult(context, requestCode)
        }
    }
}
