/*
 * Shows a three-page onboarding pager, then sends the user on to the home screen or the login
 * screen. A ViewPager2 holds the pages, and a tab indicator stays in step with it through two
 * listeners: tab checks move the pager, and page changes check the matching tab. Each page is a
 * GuidePageModel whose observable fields feed the guide_page layout. Only the last page shows a
 * button, which records the guide version in preferences and then routes using the logged-in flag
 * that start put on the launching intent.
 */
package com.melsatra.mynetvue4.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2

import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityGuideBinding
import com.melsatra.mynetvue4.databinding.GuidePageBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.bindContentView
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

class GuideActivity : BaseActivity() {

    companion object {
        /**
         * Version number written to preferences when the final page's button is tapped.
         */
        const val GUIDING_PAGE_VERSION = 1

        /**
         * The hasLoggedIn flag decides where the guide goes when it ends. The caller is finished
         * when it is an Activity, so Back does not return to it.
         */
        fun start(context: Context, hasLoggedIn: Boolean) {
            IntentBuilder(context, GuideActivity::class.java)
                .withAnyBool(hasLoggedIn)
                .start(context)
            if (context is Activity) {
                context.finish()
            }
        }
    }

    /**
     * Held in a field so the page callback and onDestroy can reach the views. It stays null until
     * onCreate binds the layout.
     */
    private var binding: ActivityGuideBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContentView<ActivityGuideBinding>(R.layout.activity_guide)!!
        this.binding = binding
        // Maps each checked tab to its page index, and any unknown id falls back to page 0.
        binding.indicator.setOnCheckedChangeListener { _, checkedId ->
            val position = when (checkedId) {
                binding.tab01.id -> { 0 }
                binding.tab02.id -> { 1 }
                binding.tab03.id -> { 2 }
                else -> { 0 }
            }
            binding.viewPager.setCurrentItem(position)
        }
        val adapter = object : BindingRecyclerViewAdapter<GuidePageBinding, GuidePageModel>() {
            // Starts empty and is filled by the update call at the end of onCreate.
            override fun onCreateDataSet(): List<GuidePageModel> = mutableListOf()
            override fun getLayoutId(viewType: Int): Int = R.layout.guide_page
            override fun onBindViewHolder(parent: ViewGroup, binding: GuidePageBinding, holder: BindingViewHolder<GuidePageBinding>, position: Int) {
                binding.model = getDataSet()[position]!!
                // Lets long page text scroll inside its own view instead of being cut off.
                binding.txtContent.movementMethod = ScrollingMovementMethod.getInstance()
                binding.button.setOnClickListener {
                    val activity: Activity = this@GuideActivity
                    val context: Context = activity
                    PreferencesUtils.updateGuidePageVersion(context, GUIDING_PAGE_VERSION)
                    // The flag comes from start: SplashActivity.next passes false, so this leads
                    // to login, and startApp passes true, so this leads to home.
                    val hasLoggedIn = intent.getBooleanExtra("extra_any_bool", false)
                    if (hasLoggedIn) {
                        HomeActivityBase.start(context)
                    } else {
                        OEMUtils.jumpToLogin(context)
                    }
                }
            }
        }

        // The callback already exists here because its property initializer runs when the activity
        // is constructed, before onCreate.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.adapter = adapter
        // With only three pages, this keeps all of them created once the user has visited them.
        binding.viewPager.offscreenPageLimit = 3

        adapter.update(listOf(
            GuidePageModel(R.string.AppGuider_Page1_Text_Title, R.string.AppGuider_Page1_Text_Content, R.drawable.nv_v6_guide_01),
            GuidePageModel(R.string.AppGuider_Page2_Text_Title, R.string.AppGuider_Page2_Text_Content, R.drawable.nv_v6_guide_02),
            GuidePageModel(R.string.AppGuider_Page3_Text_Title, R.string.AppGuider_Page3_Text_Content, R.drawable.nv_v6_guide_03, button = R.string.AppGuider_Text_GetStarted, hasButton = true)
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because binding stays null if onCreate never reached the bind step.
        binding?.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * No extras are parsed here, since the logged-in flag is read straight from the intent on
     * button click.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding?.apply {
                // Mirror of the tab listener: page 1 checks tab02, and any index past 2 falls back
                // to tab01.
                indicator.check(when (position) {
                    0 -> tab01.id
                    1 -> tab02.id
                    2 -> tab03.id
                    else -> tab01.id
                })
            }
        }
    }

    /**
     * Copies resource ids into observable fields that the page layout binds to. The button text
     * defaults to the get-started string, but only a model built with hasButton = true shows it.
     */
    class GuidePageModel @JvmOverloads constructor(@StringRes title: Int, @StringRes content: Int, @DrawableRes image: Int, @StringRes button: Int = R.string.AppGuider_Text_GetStarted, hasButton: Boolean = false) {
        @JvmField var image: ObservableInt = ObservableInt()
        @JvmField var title: ObservableInt = ObservableInt()
        @JvmField var content: ObservableInt = ObservableInt()
        @JvmField var hasButton: ObservableBoolean = ObservableBoolean(false)
        @JvmField var buttonText: ObservableInt = ObservableInt()

        init {
            this.title.set(title)
            this.content.set(content)
            this.image.set(image)
            this.buttonText.set(button)
            this.hasButton.set(hasButton)
        }
    }
}
