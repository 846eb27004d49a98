/*
 * Lets the user rename a device through an autocomplete text field, a row of tappable common-name
 * tags and a clear button. onCreate builds the binding and creates the model from the device. It
 * then creates the presenter around that model and fills the tags and the dropdown from the
 * model's name lists. Every text edit goes through afterTextChanged to the presenter's validate,
 * which turns the title bar's right action on or off. The dropdown threshold switches between 1000
 * and 1, so suggestions only pop up after the user taps the field.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import com.melsatra.android.view.ClickDelegate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityChangeDeviceNameBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.view.tagvue.Tag
import com.melsatra.mynetvue4.view.tagvue.TagListView
import com.melsatra.mynetvue4.view.tagvue.TagView
import javax.inject.Inject

class DeviceNameChangeActivity : BaseDeviceSettingActivity(), TextWatcher {
    companion object {
        /**
         * Only the serial number goes into the intent, so the opened activity has to resolve the
         * device from it.
         */
        fun start(context: Context?, serialNumber: String?) {
                    IntentBuilder(context, DeviceNameChangeActivity::class.java)
                    .serialNum(serialNumber)
                    .start(context)
        }
    }

    @Inject @JvmField var dataSet: NvDataSet? = null
    /**
     * Not private because the presenter reads completeNameEt from it when saving.
     */
    lateinit var mBinding: ActivityChangeDeviceNameBinding
    private var mModel: DeviceNameChangeModel? = null
    private var mPresenter: DeviceNameChangePresenter? = null
    private val mTags: MutableList<Tag> = ArrayList()

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the watcher that initBinding added.
        mBinding.completeNameEt.removeTextChangedListener(this)
    }

    private fun initBinding() {
        mBinding = ActivityUtils.bindContentView<ActivityChangeDeviceNameBinding>(this, R.layout.activity_change_device_name)
        // The `!!` throws if no device is available.
        val device = getDevice()!!
        // Without this step, the model's `"" + deviceName` would store the literal text "null" as
        // the old name.
        if (device.deviceName == null) {
            device.deviceName = device.serialNumber
        }

        // The model has to exist before initView, because setUpData and getRecommendedList both
        // dereference mModel with `!!`.
        mModel = DeviceNameChangeModel(device)
        mBinding.model = mModel
        mPresenter = DeviceNameChangePresenter(this, deviceManager, mModel!!)
        mBinding.presenter = mPresenter
        initView(mBinding)
        mBinding.completeNameEt.threshold = 1000//before user touch, set high to prevent immediate show
        mBinding.completeNameEt.setOnClickListener(object : ClickDelegate() {

            override fun performClick(v: View) {
                // Once the field has been tapped, typing one character is enough to show
                // suggestions.
                mBinding.completeNameEt.threshold = 1
            }
        })
        // The watcher is registered after the presenter is set, so validation has a presenter to
        // call.
        mBinding.completeNameEt.addTextChangedListener(this)
    }

    private fun setUpData() {
        // Tags get sequential ids from 0 in list order, all checked; mTags only grows, so this
        // must run once.
        var i = 0
        for (s in mModel!!.getCommonName(baseContext, dataSet)) {
            val tag = Tag()
            tag.id = i++
            tag.isChecked = true
            tag.title = s
            mTags.add(tag)
        }
    }

    fun cleanTextClick(v: View?) {
        setCompleteText("")
    }

    fun setCompleteText(text: String?) {
        mBinding.completeNameEt.setText(text)
        // Resetting the threshold stops programmatic text, such as a tapped tag, from opening the
        // dropdown until the next tap.
        mBinding.completeNameEt.threshold = 1000
    }

    private fun initView(mBinding: ActivityChangeDeviceNameBinding) {
        setUpData()
        mBinding.tagview.setTagViewTextColorRes(R.color.NV_14_White)
        mBinding.tagview.setTagViewBackgroundRes(R.drawable.tag_bg)
        mBinding.tagview.setTags(mTags)
        // With no matching configuration, this is a one-element array holding null.
        val list = mModel!!.getRecommendedList(baseContext, dataSet)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list)
        mBinding.completeNameEt.setAdapter(adapter)
        mBinding.tagview.setOnTagClickListener(object : TagListView.OnTagClickListener {
            override fun onTagClick(view: TagView?, tag: Tag) {
                setCompleteText("" + tag.title)
            }
        })
    }

    override fun afterTextChanged(s: Editable) {
        // The clear icon is hidden while the field is empty.
        mBinding.deleteTextIm.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        // While there is no presenter, the title bar action keeps its current state.
        if (null != mPresenter) {
            val canSubmit = mPresenter!!.validate(s.toString())
            mBinding.titleBar.setRightTextViewEnable(canSubmit)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
