/*
 * Runs a foreground service that shows a floating chat bubble through the hover library and, when
 * the bubble is expanded, a full-screen popup with "continue chat" and "end chat" rows plus a
 * cancel button. onCreate promotes the service to the foreground on the chat notification channel,
 * and onDestroy undoes that. onHoverMenuLaunched builds one ChatHoverMenu on the first launch and
 * reuses it afterwards, attaches it to the HoverView and collapses it, so only the bubble shows at
 * first. The menu's single section pairs FloatingView as the tab with ChatEntryPopupWindow as the
 * content. Every popup action goes to a callback, and each callback here collapses the HoverView
 * again.
 */
package com.melsatra.mynetvue4.ui.hover

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.databinding.CommonPopupWindowBinding
import com.melsatra.android.window.CommonPopupWindow
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotificationChannel

import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverMenu
import io.mattcarroll.hover.HoverView
import io.mattcarroll.hover.window.HoverMenuService

import androidx.recyclerview.widget.LinearLayoutManager

import org.slf4j.LoggerFactory

class ChatEntryService : HoverMenuService() {

    interface ChatHoverMenuCallback {
        fun onContinueChatting(context: Context)
        fun onEndChat(context: Context)
        fun onCloseMenu(context: Context)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ChatEntryService::class.java.simpleName)

        fun start(context: Context?) {
        }

        fun stop(context: Context?) {
        }

    }

    class FloatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : AppCompatImageView(context, attrs, defStyleAttr) {
        private val widthPixels : Int
        private val heightPixels : Int
        init {
            widthPixels = context.resources.getDimensionPixelSize(R.dimen.nvued_64px)
            // The height is derived from the width in a 290:317 ratio and truncated by integer
            // division; for example, a width of 64 px gives 64 * 290 / 317 = 58 px.
            heightPixels = widthPixels * 290 / 317
            setBackgroundResource(R.drawable.v6_chat_floating)
        }

        /**
         * Whatever size the caller asks for is replaced by the fixed size; null params are passed
         * through unchanged.
         */
        override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
            params?.width = widthPixels
            params?.height = heightPixels
            super.setLayoutParams(params)
        }

        /**
         * The parent's measure modes are kept but the sizes are replaced, so under EXACTLY the
         * view is exactly the fixed size, and under AT_MOST the fixed size is only the upper
         * bound.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val widthSpec = MeasureSpec.getMode(widthMeasureSpec)
            val heightSpec = MeasureSpec.getMode(heightMeasureSpec)
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthPixels, widthSpec)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightPixels, heightSpec)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    /**
     * This is the content the hover library shows when the bubble expands; isFullscreen returning
     * true makes it take the whole expanded area.
     */
    class ChatEntryPopupWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), Content {
        override fun getView(): View {
            return this
        }

        /**
         * Returns this so the call can be chained inline where ChatHoverMenu builds its section;
         * until this is called, taps on the rows or on cancel do nothing.
         */
        fun withCallback(callback: ChatHoverMenuCallback): ChatEntryPopupWindow {
            this.callback = callback
            return this
        }

        override fun onShown() {
            LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        }

        override fun onHidden() {
            LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        }

        override fun isFullscreen(): Boolean {
            return true
        }

        internal class Item(val resId: Int)

        val gModel : CommonPopupWindow.CommonPopupWindowModel
        init {
            gModel = CommonPopupWindow.CommonPopupWindowModel()
            // Inflates the shared popup layout into this view with no title, a localized cancel
            // button and a list of two action rows.
            doInflate<CommonPopupWindowBinding>(R.layout.common_popup_window) {
                gModel.title.set("")
                gModel.titleVisible.set(false)
                gModel.cancel.set(context.getString(R.string.LiveChat_Button_Cancel))
                model = gModel
                cancel.onClicked {
                    callback?.onCloseMenu(context)
                }
                with(recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    // The binder sets a click listener on the row it binds, so each callback fires
                    // only when its row is tapped.
                    val adapter = CommonPopupWindow.CommonAdapter<Item>(context, { _, binding, item, position ->
                        binding.itemName.text = context.getString(item.resId)
                        // Chooses the callback by the row's string resource id; any id other than
                        // the two listed falls through without an action.
                        binding.root.setOnClickListener { when (item.resId) {
                            R.string.LiveChat_Button_ContinueChat -> {
                                LOG.debug("LiveChat_Button_ContinueChat")
                                callback?.onContinueChatting(context)
                            }
                            R.string.LiveChat_Button_EndChat -> {
                                LOG.debug("LiveChat_Button_EndChat")
                                callback?.onEndChat(context)
                            }
                        } }
                    })
                    // The list order sets the row order, so "continue chat" is shown first and
                    // "end chat" second.
                    adapter.update(listOf(
                            Item(R.string.LiveChat_Button_ContinueChat),
                            Item(R.string.LiveChat_Button_EndChat)
                        ))
                    this.adapter = adapter
                }
            }

        }

        /**
         * In declaration order this initializer runs after the init block, but the click lambdas
         * read callback only when tapped, so the value set by withCallback is the one they use.
         */
        private var callback : ChatHoverMenuCallback? = null
    }

    /**
     * A menu with exactly one section: both getSection overloads return it whatever index or id
     * they get, and getSections wraps it in a new list on each call.
     */
    class ChatHoverMenu(val context: Context, callback: ChatHoverMenuCallback) : HoverMenu() {
        override fun getId(): String {
            return context.getString(R.string.Supports_Text_LiveChat)
        }

        override fun getSectionCount(): Int {
            return 1
        }

        override fun getSection(index: Int): Section {
            return section
        }

        override fun getSection(sectionId: SectionId): Section {
            return section
        }

        override fun getSections(): MutableList<Section> {
            return arrayListOf(section)
        }

        /**
         * Built once per menu, so the bubble view and the popup, with its callback, live as long
         * as this ChatHoverMenu instance.
         */
        private val section = Section(SectionId("ChatMenu"), FloatingView(context), ChatEntryPopupWindow(context).withCallback(callback))
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with stopForeground in onDestroy.
        NotificationUtils.startForeground(this@ChatEntryService, NvNotificationChannel.CHAT)
        LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Wraps the service in AppTheme so that views built for the menu resolve their theme
     * attributes from it.
     */
    override fun getContextForHoverMenu() =
        ContextThemeWrapper(this, R.style.AppTheme)

    private var hoverMenu : ChatHoverMenu? = null
    override fun onHoverMenuLaunched(intent: Intent, hoverView: HoverView) {
        LOG.error("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
        // Reuses the menu from an earlier launch if there is one, so the callbacks created here
        // are only those of the first launch.
        hoverMenu = hoverMenu ?: ChatHoverMenu(contextForHoverMenu, object : ChatHoverMenuCallback {
            override fun onContinueChatting(context: Context) {
                LOG.debug("continue >>>>>>>>>>>>>>>>>>>>>>>")
                hoverView.collapse()
            }

            override fun onEndChat(context: Context) {
                LOG.debug("end >>>>>>>>>>>>>>>>>>>>>>>")
                hoverView.collapse()
            }

            override fun onCloseMenu(context: Context) {
                LOG.debug("cancel >>>>>>>>>>>>>>>>>>>>>>>")
                hoverView.collapse()
            }

        })

        hoverView.setMenu(hoverMenu)
        Toast.makeText(this, "ChatEntry:collapse()", Toast.LENGTH_LONG).show()
        // Collapsing right after setMenu makes the bubble, not the popup, the first state the user
        // sees.
        hoverView.collapse()


    }

    override fun onDestroy() {
        super.onDestroy()
        NotificationUtils.stopForeground(this@ChatEntryService)
    }

}
