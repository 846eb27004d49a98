/*
 * Builds a dialog fragment from a DialogConfig kept on the instance. Its view is either a
 * standalone layout or the fixed frame filled with content and a grid of added buttons, and it
 * runs the config's callbacks when content is bound and when the dialog is dismissed. Callers
 * create it, chain addButton, onDismiss and the cancel setters, then call show, which checks the
 * host activity and blocks a second show until onAttach clears showPending. The buttons list is
 * shared with the adapter made in onCreateView, so buttons added while the view exists appear at
 * once. The back-key and outside-touch rules are read from the config when the window is set up
 * and again at each key press.
 */
package com.melsatra.android.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melsatra.android.utils.ContextUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.R
import com.melsatra.android.view.databinding.AddDeviceImageDialogViewBinding
import com.melsatra.client.utils.Throwables
import org.slf4j.LoggerFactory

/**
 * The app's dialog: a title, an image and a message (or a layout of the caller's) above a row of
 * buttons, all described by a DialogConfig and the DialogButtonConfigs added to it.
 *
 * With the default layout the caller's content sits in add_device_image_dialog_view; another
 * layoutId is put in place of its title, image and message, or, with replaceLayout, stands alone
 * without the buttons. The config is held in memory only: a dialog that the system rebuilds (after
 * the activity was recreated) has none and closes itself.
 */
class NVDialogFragment : AppCompatDialogFragment() {

    companion object {
        private val LOG = LoggerFactory.getLogger(NVDialogFragment::class.java.simpleName)

        @JvmStatic
        fun create(dialogConfig: DialogConfig): NVDialogFragment {
            val fragment = NVDialogFragment()
            // Kept only as a field, not in the fragment's arguments; onCreate dismisses an
            // instance whose field is empty.
            fragment.config = dialogConfig
            return fragment
        }

        @JvmStatic
        fun create(context: Context, messageId: Int): NVDialogFragment {
            return create(DialogConfig(context, messageId = messageId))
        }

        @JvmStatic
        fun create(context: Context, titleId: Int, messageId: Int): NVDialogFragment {
            return create(DialogConfig(context, titleId = titleId, messageId = messageId))
        }

        /**
         * A loading indicator without buttons. It ignores the back key unless cancelable is true
         * or canceledOnBackPressed(true) is called on it.
         */
        @JvmStatic
        @JvmOverloads
        fun newProgressDialog(context: Context, cancelable: Boolean = false): NVDialogFragment {
            // replaceLayout makes the progress layout the whole view, so no button list is built
            // even if buttons are added.
            return create(DialogConfig(context,
                    layoutId = R.layout.progress_dialog,
                    replaceLayout = true,
                    cancelable = cancelable))
        }

        @JvmStatic
        fun dismissDialog(context: Context?, dialog: NVDialogFragment?) {
            // A null dialog does nothing; the context only appears in the log line if dismissing
            // fails.
            dialog?.dismiss(context)
        }

        @JvmStatic
        fun showDialogFragment(context: Context?, dialog: NVDialogFragment?, tag: String?) {
            // A null dialog is ignored, and the Boolean answer of show is dropped.
            dialog?.show(context, tag)
        }

        @JvmStatic
        fun isActivityValid(activity: Activity?): Boolean {
            // show refuses a finishing or destroyed activity, and onDismiss finishes only an
            // activity that passes this check.
            return activity != null && !activity.isFinishing && !activity.isDestroyed
        }

        /**
         * The activity behind a context, or null when there is none (an application context).
         */
        private fun findActivity(context: Context?): FragmentActivity? {
            if (context == null) return null
            return try {
                // If getContextCompat answers something that is not a FragmentActivity, or throws,
                // the result is null and show gives up.
                ContextUtils.getContextCompat(context) as? FragmentActivity
            } catch (e: Exception) {
                LOG.warn("no activity: {}", e.message)
                null
            }
        }
    }

    private var config: DialogConfig? = null
    /**
     * Shared by reference with DialogButtonListAdapter: addButton appends to the same list the
     * adapter shows, then asks the adapter to update.
     */
    private val buttons = ArrayList<DialogButtonConfig>()
    /**
     * Set by bindButtons and cleared in onDestroyView; while it is null, addButton only stores the
     * button for the next view.
     */
    private var buttonAdapter: DialogButtonListAdapter? = null
    private var dismissListener: ((NVDialogFragment, Context) -> Unit)? = null
    // True from show() until the add transaction has attached the dialog.
    private var showPending = false

    /**
     * The config's nvTag when it has one, else the tag the dialog was shown with.
     */
    val dialogTag: String?
        get() = config?.nvTag ?: tag

    @JvmOverloads
    fun addButton(text: String? = null,
                  textId: Int? = null,
                  onButtonClick: ((NVDialogFragment, View, String?) -> Unit)? = null,
                  tag: String? = null,
                  controller: NVStateButton.EnableStateController? = null,
                  closeDialogWhenClicked: Boolean = true,
                  textRes: Int? = null,
                  listener: ((NVDialogFragment, View, String?) -> Unit)? = null,
                  onClick: ((NVDialogFragment, View, String?) -> Unit)? = null): NVDialogFragment {
        // The aliases collapse in order: textId before textRes, and onButtonClick before listener
        // before onClick. For example, addButton(text = "OK", textRes = r, onClick = f) makes a
        // button with textId r and handler f that closes the dialog when clicked.
        return addButton(DialogButtonConfig(text, textId ?: textRes, onButtonClick ?: listener ?: onClick, tag, controller, closeDialogWhenClicked))
    }

    /**
     * A button labelled from a string resource, e.g. addButton(R.string.dialog_cancel).
     */
    @JvmOverloads
    fun addButton(textId: Int, onButtonClick: ((NVDialogFragment, View, String?) -> Unit)? = null): NVDialogFragment {
        return addButton(DialogButtonConfig(textId = textId, onButtonClick = onButtonClick))
    }

    /**
     * Buttons show in the order they are added; the last one uses the final button layout.
     */
    fun addButton(button: DialogButtonConfig): NVDialogFragment {
        buttons.add(button)
        buttonAdapter?.update(buttons)
        return this
    }

    fun canceledOnBackPressed(canceled: Boolean): NVDialogFragment {
        // Without a config this does nothing. The back-key listener reads the value at each press,
        // so it may change while the dialog is showing.
        config?.canceledOnBackPressed = canceled
        return this
    }

    fun canceledOnTouchOutside(canceled: Boolean): NVDialogFragment {
        config?.cancelOnClickOutside = canceled
        // Applied to the live dialog at once, and stored so that onActivityCreated applies it when
        // the window is set up later.
        dialog?.setCanceledOnTouchOutside(canceled)
        return this
    }

    /**
     * Runs after the config's own dismissCallback, with the activity the dialog was on.
     */
    fun onDismiss(listener: ((NVDialogFragment, Context) -> Unit)?): NVDialogFragment {
        dismissListener = listener
        return this
    }

    fun show(tag: String?): Boolean {
        // Uses the context the config was built with; with no config the host lookup gets null and
        // nothing is shown.
        return show(config?.context, tag)
    }

    /**
     * Shows the dialog on the activity behind the context. Nothing happens when there is no live
     * activity, when its state is already saved, or when this dialog is already added; the
     * answer tells whether it was shown.
     */
    fun show(activity: Context?, tag: String?): Boolean {
        val host = findActivity(activity)
        if (host == null || !isActivityValid(host)) {
            LOG.warn("dialog {} not shown: activity {} not valid", tag, host)
            return false
        }
        val fragmentManager = host.supportFragmentManager
        // A commit after the state is saved would throw, so the dialog is not shown then.
        if (fragmentManager.isStateSaved) {
            LOG.warn("dialog {} not shown: state of {} saved", tag, host.javaClass.simpleName)
            return false
        }
        // show(fragmentManager, tag) only commits the add transaction, so isAdded stays false
        // until that transaction runs. showPending covers the gap, for example two taps in one
        // frame.
        if (isAdded || showPending) {
            LOG.debug("dialog {} already shown", tag)
            return false
        }
        showPending = true
        show(fragmentManager, tag)
        return true
    }

    /**
     * Dismisses the dialog, even after the activity's state is saved; a dialog that was never
     * shown is left as it is.
     */
    fun dismiss(activity: Context?) {
        try {
            // A dismiss that fails with IllegalStateException is logged with the tag and the
            // context's class name rather than thrown.
            dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            LOG.warn("dialog {} not dismissed ({}): {}", dialogTag, activity?.javaClass?.simpleName, e.message)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The add transaction has run, so from here on a later show is judged by isAdded alone.
        showPending = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cfg = config
        // A rebuilt instance has no config. It closes at once, and onCreateView, onActivityCreated
        // and onDismiss return early on the same null check.
        if (cfg == null) {
            LOG.warn("dialog {} rebuilt without its config: dismissed", tag)
            dismissAllowingStateLoss()
            return
        }
        // STYLE_NO_TITLE drops the window's own title, because the layouts carry their own title
        // view. A null styleId takes DialogConfig.defaultStyle.
        setStyle(STYLE_NO_TITLE, cfg.styleId ?: DialogConfig.defaultStyle)
        // When this is false the back key does not cancel the dialog; the key listener set in
        // onActivityCreated can still close it if canceledOnBackPressed is set.
        isCancelable = cfg.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // No config means no view; onCreate has already started dismissing this instance.
        val cfg = config ?: return null
        val layoutId = cfg.layoutId ?: DialogConfig.defaultLayout
        // The layout alone becomes the view, with no frame and no button list, so any added
        // buttons are not shown.
        if (cfg.replaceLayout == true) {
            val content = inflateContent(inflater, layoutId, container)
            bindContent(cfg, content.second)
            return content.first
        }

        val frame = AddDeviceImageDialogViewBinding.inflate(inflater, container, false)
        // With the default layout the frame's own views are filled in, and the callbacks receive
        // the frame binding itself.
        if (layoutId == DialogConfig.defaultLayout) {
            bindDefaultContent(frame, cfg)
            bindContent(cfg, frame)
        } else {
            // The caller's layout takes the place of the title, image and message.
            val content = inflateContent(inflater, layoutId, frame.contentView)
            // contentView is passed as the parent only so that the layout's params are resolved
            // against it; its old children are cleared before the caller's view is added.
            frame.contentView.removeAllViews()
            frame.contentView.addView(content.first)
            bindContent(cfg, content.second)
        }
        // The three fixed buttons of the layout give way to the list of added buttons.
        frame.btnLayout.visibility = View.GONE
        bindButtons(frame)
        return frame.root
    }

    private fun bindContent(cfg: DialogConfig, binding: ViewDataBinding?) {
        // bindingCallback runs even with a null binding (a plain layout); onViewBinding runs only
        // when a binding exists.
        cfg.bindingCallback?.invoke(this, binding)
        if (binding != null) cfg.onViewBinding?.invoke(this, binding)
    }

    /**
     * Inflates a layout with its binding when it is a data-binding layout; a plain layout gives
     * its view and a null binding.
     */
    private fun inflateContent(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?): Pair<View, ViewDataBinding?> {
        val view = inflater.inflate(layoutId, parent, false)
        val binding: ViewDataBinding? = try {
            // DataBindingUtil.bind throws IllegalArgumentException for a view that is not a
            // data-binding layout root, and that case is treated as a plain layout.
            DataBindingUtil.bind(view)
        } catch (e: IllegalArgumentException) {
            null
        }
        return Pair(view, binding)
    }

    private fun bindDefaultContent(frame: AddDeviceImageDialogViewBinding, cfg: DialogConfig) {
        val title = cfg.titleText
        frame.contentTitle.text = title
        // An empty title collapses the title view (GONE) instead of leaving a blank line.
        frame.contentTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        frame.contentMessage.text = cfg.content

        // A null imageId counts as 0, meaning no resource to set.
        val imageId = cfg.imageId ?: 0
        val image = frame.imageContent
        // A listener alone still shows the image. For example, with a null imageId and a listener
        // set, no resource is set, but the view is made visible, sized, and then passed to the
        // listener.
        if (imageId != 0 || cfg.imagePreparedListener != null) {
            if (imageId != 0) image.setImageResource(imageId)
            image.visibility = View.VISIBLE
            cfg.applyWidth(image)
            cfg.applyHeight(image)
            cfg.imagePreparedListener?.invoke(image)
        } else {
            image.visibility = View.GONE
        }
    }

    private fun bindButtons(frame: AddDeviceImageDialogViewBinding) {
        // With no buttons, both the divider and the list are hidden.
        val visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
        frame.divider.visibility = visibility
        frame.recyclerView.visibility = visibility
        // Up to two buttons share one row; more are stacked.
        val spanCount = if (buttons.size in 1..2) buttons.size else 1
        // Span count by number of buttons: 1 gives 1, 2 gives 2, 3 or more give 1 (one per row),
        // and 0 gives 1, since GridLayoutManager needs at least one span.
        frame.recyclerView.layoutManager = GridLayoutManager(frame.root.context, spanCount)
        // The adapter receives this fragment so its buttons can close it and call their handlers,
        // and it holds the same buttons list.
        val adapter = DialogButtonListAdapter(this, buttons)
        frame.recyclerView.adapter = adapter
        buttonAdapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cfg = config ?: return
        val dialog = dialog ?: return
        // Only a true value allows cancelling by touching outside; null counts as false.
        dialog.setCanceledOnTouchOutside(cfg.cancelOnClickOutside == true)
        // canceledOnBackPressed lets the back key close a dialog that is otherwise not cancelable.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && !isCancelable && config?.canceledOnBackPressed == true) {
                // The config is read again at each press. Both DOWN and UP are consumed so the
                // Dialog's own back handling never sees them, and the dismiss happens once, on UP.
                if (event.action == KeyEvent.ACTION_UP) dismiss(activity)
                true
            } else {
                // A cancelable dialog, or one without canceledOnBackPressed, falls through to the
                // Dialog's default back handling.
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Measured again once the buttons are in, so the window is as tall as its content.
        if (config?.updateHeightMagic == true) {
            // The width is kept from the window attributes; only the height becomes WRAP_CONTENT.
            dialog?.window?.let { it.setLayout(it.attributes.width, ViewGroup.LayoutParams.WRAP_CONTENT) }
        }
    }

    override fun onDestroyView() {
        // Dropped so that addButton never updates an adapter whose list view is gone; the next
        // onCreateView makes a new one.
        buttonAdapter = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val cfg = config ?: return
        val host: Activity? = activity
        // The activity if the fragment is still attached, otherwise the config's context, so the
        // callbacks always get a Context.
        val context: Context = host ?: cfg.context
        try {
            // Both callbacks run in one try: if dismissCallback throws, the error is logged and
            // dismissListener is skipped.
            cfg.dismissCallback?.invoke(this, context)
            dismissListener?.invoke(this, context)
        } catch (e: Exception) {
            LOG.error("dialog {} dismiss callback: {}", dialogTag, Throwables.getStackTraceAsString(e))
        }
        // Finishing is skipped when the fragment is not attached to an activity, or when that
        // activity is already finishing or destroyed.
        if (cfg.finishActivityOnDismiss == true && host != null && isActivityValid(host)) {
            host.finish()
        }
    }
}
