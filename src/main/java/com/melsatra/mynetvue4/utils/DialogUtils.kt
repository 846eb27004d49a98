/*
 * Builds and shows NVDialogFragment dialogs for an Android app: error messages, terms-of-service
 * pages in a WebView, a missing-data notice that closes the activity, an advertise banner carousel
 * and a data-load-failure prompt. Each function fills a DialogConfig with a context, text or a
 * layout, cancel behavior and an optional onViewBinding callback that wires the inflated views. It
 * then creates the fragment, adds any buttons and shows it under a tag. The advertise dialog
 * routes its binding through a DialogFlow: banner setup runs at bind time, and the dismiss handler
 * calls the flow's next step with the release logic. Activity validity is checked before the
 * missing-data and advertise dialogs are built.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.AdvertiseBannerViewBinding
import com.melsatra.mynetvue4.pojo.Advertise
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.advertise.PicassoImageLoader
import com.melsatra.mynetvue4.view.dialog.DialogAgreementLoginBinding
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import java.io.File
import org.slf4j.LoggerFactory

/**
 * Stateless singleton; its only fields are the logger and two fixed fragment tags.
 */
object DialogUtils {
    private val LOG = LoggerFactory.getLogger(DialogUtils::class.java.simpleName)
    /**
     * All three showErrorDialog overloads show under this one tag, whatever their message.
     */
    private const val ERROR_DIALOG_TAG = "error"
    private const val MISS_DATA_DIALOG_TAG = "miss_data_tips_dialog"

    /**
     * The three error overloads are synchronized on the DialogUtils object, so concurrent callers
     * enter them one at a time; no other function here is synchronized.
     */
    @JvmStatic
    @Synchronized
    fun showErrorDialog(activity: BaseActivity, errorMsgId: Int, confirmTextId: Int) {
        val config = DialogConfig(
            context = activity,
            messageId = errorMsgId,
            isCancelable = true,
            canceledOnTouchOutside = true,
        )
        NVDialogFragment.create(config)
            .addButton(textRes = confirmTextId)
            .show(activity, ERROR_DIALOG_TAG)
    }

    @JvmStatic
    @Synchronized
    fun showErrorDialog(activity: BaseActivity, errorMsg: String?, confirmTextId: Int) {
        val config = DialogConfig(
            context = activity,
            message = errorMsg,
            isCancelable = true,
            canceledOnTouchOutside = true,
        )
        NVDialogFragment.create(config)
            .addButton(textRes = confirmTextId)
            .show(activity, ERROR_DIALOG_TAG)
    }

    /**
     * Adds a title resource on top of the message resource; the dialog can still be cancelled by
     * back or an outside touch.
     */
    @JvmStatic
    @Synchronized
    fun showErrorDialog(activity: BaseActivity, titleId: Int, textId: Int, confirmTextId: Int) {
        val config = DialogConfig(
            context = activity,
            titleId = titleId,
            messageId =  textId,
            isCancelable = true,
            canceledOnTouchOutside = true,
        )
        NVDialogFragment.create(config)
            .addButton(textRes = confirmTextId)
            .show(activity, ERROR_DIALOG_TAG)
    }

    /**
     * A null fragment makes this a no-op; a null context is passed on to dismiss unchanged.
     */
    @JvmStatic
    fun dismissDialog(context: Context?, nvDialogFragment: NVDialogFragment?) {
        nvDialogFragment?.dismiss(context)
    }

    private fun isActivityValid(activity: Activity?): Boolean {
        return NVDialogFragment.isActivityValid(activity = activity)
    }

    /**
     * 显示旧版服务条款
     *
     * @param activity BaseActivity
     */
    @JvmStatic
    fun showAgreementTips(activity: BaseActivity) {
        val url = NVAppConfig.getLegacyAgreementUrl()
        LOG.info("url:{}", url)
        // The feature flag picks between opening the terms in a browser and the in-app full-screen
        // dialog. Both branches use the legacy agreement URL, and the else branch reads it from
        // NVAppConfig a second time.
        if (AppFeatures.USE_EXTERNAL_TERMS_OF_SERVICE) {
            IntentBuilder.browse(
                context = activity,
                url = url,
                titleId = R.string.OAuth_Text_UserTerms
            )
        } else {
            showCommonAgreementTips(
                activity,
                NVAppConfig.getLegacyAgreementUrl()
            )
        }
    }

    /**
     * 显示云服务条款（不含登陆逻辑）
     *
     * @param activity BaseActivity
     */
    @JvmStatic
    fun showCloudServiceAgreementTips(activity: BaseActivity) {
        val url = NVAppConfig.getLegacyCloudServiceUrl()
        // Shares the in-app agreement dialog; only the URL differs.
        showCommonAgreementTips(activity, url = url)
    }

    /**
     * 显示服务条款(不含拒绝、同意相关逻辑，token相关逻辑)
     *
     * @param activity BaseActivity
     * @param url String
     */
    private fun showCommonAgreementTips(activity: BaseActivity, url: String) {
        LOG.debug("url:{}", url)
        // Runs once the layout is inflated. The binding is cast to DialogAgreementBinding, so a
        // layout that produces another binding type would throw ClassCastException here.
        val viewBindingFun: (NVDialogFragment, ViewDataBinding) -> Unit = { dialog, viewBinding ->
            viewBinding as DialogAgreementBinding
            viewBinding.webwiew.loadUrl(url)
            viewBinding.positiveBtn.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View?) {
                    dialog.dismiss(activity = activity)
                }
            })
        }
        NVDialogFragment.create(
            dialogConfig = DialogConfig(
                context = activity,
                styleId = R.style.CommonFullScreenDialogStyle,
                layoutId = R.layout.dialog_agreement,
                isCancelable = true,
                onViewBinding = viewBindingFun,
            )
        ).show(activity = activity, tag = url)
    }

    /**
     * 登录后弹出服务条款说明
     *
     * @param activity BaseActivity
     */
    @JvmStatic
    fun showAgreementTipsAfterSingedIn(
        activity: BaseActivity,
        key: String?,
        rejectAgreementCallback: ((NVDialogFragment) -> Unit)? = null
    ): NVDialogFragment  {
        // The dialog is not cancelable, so it can only be closed through its buttons or by the
        // caller. The fragment is returned so the caller can keep it and dismiss it later.
        val url = NVAppConfig.getLegacyAgreementUrl()
        LOG.info("key:{}, url:{}", key, url)
        val viewBindingFun: (NVDialogFragment, ViewDataBinding) -> Unit = { dialog, viewBinding ->
            viewBinding as DialogAgreementLoginBinding
            viewBinding.webwiew.loadUrl(url)
            viewBinding.positiveBtn.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View?) {
                    dialog.dismiss(activity = activity)
                    // With a null key the dialog still closes but no preference is written.
                    key?.let {
                        PreferencesUtils.setAgreementVisible(
                            context = activity,
                            key = key,
                            visible = false
                        )
                    }
                }
            })
            viewBinding.negativeBtn.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View?) {
                    // Rejecting does not dismiss the dialog here; the callback gets the dialog and
                    // must close it itself. With no callback the reject button does nothing.
                    rejectAgreementCallback?.invoke(dialog)
                }
            })
        }
        val fragment = NVDialogFragment.create(
            dialogConfig = DialogConfig(
                context = activity,
                styleId = R.style.CommonFullScreenDialogStyle,
                layoutId = R.layout.dialog_agreement_login,
                isCancelable = false,
                onViewBinding = viewBindingFun,
            )
        )
        fragment.show(activity = activity, tag = url)
        return fragment
    }

    /**
     * 显示Activity 传参错误的提示
     *
     * @param activity BaseActivity
     */
    @JvmStatic
    fun showMissNecessaryDataDialog(activity: BaseActivity) {
        // The dialog is shown only through the callback, which runs only when
        // createNullParamTipsDialog actually built one; for an invalid activity nothing is shown.
        createNullParamTipsDialog(activity,activity.getString(R.string.fail_to_load_data)){ context, dlg ->
            dlg.show(activity = context, tag = MISS_DATA_DIALOG_TAG)
        }
    }

    /**
     * 创建参数缺失的提示框，确认后关闭 Activity
     */
    @JvmStatic
    fun createNullParamTipsDialog(activity: BaseActivity,
                                  str: String?,
                                  callback: ((context: BaseActivity, dlg: NVDialogFragment)->Unit)? = null): NVDialogFragment? {

        // Validity is checked once at creation and again inside the button listener, because the
        // activity may have finished between showing the dialog and the click. The dialog is not
        // shown here; the caller shows it, either in the callback or through the returned value.
        // canceledOnTouchOutside is false, so the user has to press the button to finish the
        // activity.
        val dialog =  if (isActivityValid(activity)) {
            NVDialogFragment.create(
                dialogConfig = DialogConfig(
                    context = activity,
                    message = str,
                    canceledOnTouchOutside = false
                )
            ).addButton(
                textRes = R.string.dialog_got_it,
                listener = { _, _, _ ->
                    if (isActivityValid(activity)) {
                        activity.finish()
                    }
                }
            )
        } else {
            LOG.info("activity is null or finishing, do not create dialog")
            null
        }

        dialog?.run {
            callback?.invoke(activity,this)
        }
        return dialog
    }


    @JvmStatic
    fun createAdvertiseDialog(activity: BaseActivity,
                              advertises: MutableList<Advertise>?,
                              tag: String,
                              onPageSelected: ((position: Int) -> Unit)? = null,
                              bannerPrepared: ((Banner)->Unit)? = null): NVDialogFragment? {

        // A null or empty list returns null before any fragment is created, the same as an invalid
        // activity.
        if (!isActivityValid(activity) || advertises.isNullOrEmpty()) {
            return null
        }
        val bindBanner : (NVDialogFragment, AdvertiseBannerViewBinding) -> Unit ={ dialog, binding ->
            val fileList : MutableList<File> = mutableListOf()
            val shownAdvertises : MutableList<Advertise> = mutableListOf()
            advertises.forEach {
                it.imagePath?.let { path ->
                    fileList.add(File(path))
                    shownAdvertises.add(it)
                }
            }
            with (binding){
                banner.setImageLoader(PicassoImageLoader())
                banner.setImages(fileList)
                banner.setOnBannerListener(object : OnBannerListener {
                    override fun OnBannerClick(i: Int) {
                        // The click index is checked against the shown advertise list before it is used.
                        // Entries without an image path are skipped when fileList and shownAdvertises
                        // are built, so each banner page matches the advertise at the same index.
                        if (i < shownAdvertises.size) {
                            val link: String? = shownAdvertises[i].link
                            // TextUtils.isEmpty treats both null and "" as empty, so either value
                            // skips routing.
                            if (!TextUtils.isEmpty(link)) {
                                LOG.info("go to link :{}", link)
                                RouterUtils.openURLFromAD(activity, link)
                            } else {
                                LOG.info("link is empty,do nothing")
                            }
                        }
                    }
                })
                closeBtn.setOnClickListener(object : ClickDelegate() {
                    override fun performClick(v: View) {
                        dialog.dismiss(activity = activity)
                    }
                })
                banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {}

                    // Forwards the banner's selected position unchanged; nothing happens when no
                    // callback was given.
                    override fun onPageSelected(position: Int) {
                        onPageSelected?.invoke(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}

                })
                // The banner is started before bannerPrepared runs, so the caller receives a
                // banner that is already running.
                binding.banner.start()
                bannerPrepared?.invoke(binding.banner)
            }
        }
        // Stops autoplay, clears the image list and releases the banner. It is handed to
        // DialogFlow as onNext, and the dismiss handler below calls dialogFlow.next with the
        // dialog.
        val releaseBinding: (NVDialogFragment, AdvertiseBannerViewBinding)->Unit = { _, binding ->
            binding.banner.apply {
                stopAutoPlay()
                setImages(mutableListOf<File>())

                releaseBanner()

            }
        }

        // The flow holds the typed bind and release steps. viewBindingFun passes it the generic
        // ViewDataBinding instead of casting the binding here.
        val dialogFlow = DialogFlow(onViewBinding = bindBanner, onNext = releaseBinding)

        val dismissListener: (dialog: NVDialogFragment)-> Unit = {
            LOG.debug("dismiss banner dialog")
            dialogFlow.next(it)
        }

        val viewBindingFun: (NVDialogFragment, ViewDataBinding) -> Unit = { dialog, viewBinding ->
            dialogFlow.handleViewBinding(dialog = dialog, viewBinding = viewBinding)
        }

        val fragment = NVDialogFragment.create(
            dialogConfig = DialogConfig(
                context = activity,
                layoutId = R.layout.advertise_banner_view,
                styleId = R.style.NVDialogNoMinWidthTransparent,
                onViewBinding = viewBindingFun
            )
        ).onDismiss { dialog, _ ->
            dismissListener.invoke(dialog)
        }
        // The caller chooses the tag; the fragment is returned so the caller can hold or dismiss
        // it.
        fragment.show(activity = activity, tag = tag)
        return fragment
    }

    @JvmStatic
    fun showDataLoadFailed(context: Context, tag: String?, positiveBtnListener: ((dialog: NVDialogFragment)-> Unit)? = null,
                           negativeBtnListener: ((dialog: NVDialogFragment)-> Unit)? = null) {
        // Title-only dialog with Cancel, which calls negativeBtnListener, and Confirm, which calls
        // positiveBtnListener; either listener may be null. Unlike the other dialogs here it is
        // shown with only a tag and a plain Context, not an activity.
        NVDialogFragment.create(dialogConfig = DialogConfig(context = context, titleId = R.string.Common_Text_DataLoadFail))
            .addButton(textRes = R.string.Common_Navigation_Text_Cancel, listener = { dialog, _, _ ->
                negativeBtnListener?.invoke(dialog)
            })
            .addButton(textRes = R.string.Common_Navigation_Text_Confirm, listener = { dialog, _, _ ->
                positiveBtnListener?.invoke(dialog)
            })
            .show(tag = tag)
    }
}
