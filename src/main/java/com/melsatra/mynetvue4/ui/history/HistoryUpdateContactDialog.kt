/*
 * Shows a dialog for renaming the visitor contact attached to a history event, and saves the new
 * name on the server. show stores the callback and DeviceManager and builds a two-step DialogFlow.
 * The first step fills in the current name and avatar. The second step runs when the positive
 * button is pressed: it reads the typed name and passes it to sendRenameRequest. That method
 * checks the name, then calls updateContact on an IO thread with the contact's current avatar
 * while a progress dialog is showing. On success it closes both dialogs and hands the new name to
 * the callback; on failure only the progress dialog closes. show must run before a rename is sent,
 * because the request reads the manager and callback fields that show sets.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context
import android.widget.ImageView
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.DialogUpdateContactBinding
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory

class HistoryUpdateContactDialog {
    /**
     * Kept so that a successful rename can close the dialog it was started from.
     */
    private var updateContactDialog: NVDialogFragment? = null
    private var mProgress: NVDialogFragment? = null
    private var manager: DeviceManager? = null
    /**
     * The rename request in progress. It is disposed before a new one starts, so only the latest
     * request reaches the callback.
     */
    private var taskUpdateContact: Disposable? = null
    private var callback: ((String) -> Unit)? = null

    fun show(callback: ((String) -> Unit)?,
             manager: DeviceManager?,
             smartGuard: SmartGuardDesc,
             mActivity: BaseActivity,
             webEndpoint: String) {
        this.callback = callback
        LOG.info("Show update visitor info dialog!")
        this.manager = manager
        val flow: DialogFlow<DialogUpdateContactBinding> = DialogFlow({ _, dlgBinding -> //init dialog begin
            dlgBinding.let {
                // smartGuard.contact must not be null here, because it is read without a check.
                it.nameTv.text = smartGuard.contact.name
                downloadHeadImage(smartGuard, mActivity, it.vistorHead)
            }
        }, {
            //dialog rename next
            _, dlgBinding ->
            run {
                FirebaseUtils.logEventClick(mActivity, "history", "update_vistor_name", "update_vistor_name", "history")
                dlgBinding.visitorEt.run {
                    // Characters at or below a space are trimmed from both ends, the same trim
                    // that canSend applies.
                    sendRenameRequest(mActivity, webEndpoint, text.toString().trim { it <= ' ' }, smartGuard)
                }
            }
        }  )
        updateContactDialog = NVDialogFragment.create(DialogConfig(mActivity,
            layoutRes = R.layout.dialog_update_contact,
            onViewBinding = { dialog, binding -> flow.handleViewBinding(dialog, binding) }
        )).addButton(
            null, R.string.Notification_Dialog_EditVisitorName_Negative
        ).addButton(
            null, R.string.Notification_Dialog_EditVisitorName_Positive, { dialog, _, _ -> flow.next(dialog) }, null, NVStateButton.EnableStateController()
        )
        updateContactDialog?.run {
            this.show(mActivity, "update_contact")
        }
    }

    private fun canSend(name: String?, mActivity: BaseActivity):Boolean {
        // A null or whitespace-only name, such as "  ", trims to length 0. It shows an error
        // dialog and no request is sent.
        if ((name ?: "").trim { it <= ' ' }.length <= 0) {
            NVDialogFragment.create(DialogConfig(mActivity,
                messageId = R.string.err_invalid_visitor_name
            )).show(mActivity, "name error")
            return false
        }
        return true
    }

    private fun sendRenameRequest(mActivity: BaseActivity, endpoint: String, newName: String, smartGuard: SmartGuardDesc) {
        if (!canSend(newName, mActivity)) return
        // With no contact there is no contactId to update, so the rename stops without any
        // message.
        if (smartGuard.contact == null) {
            return
        }
        // Cancels an earlier rename that is still running, so two quick confirms cannot both call
        // the callback.
        RxJavaUtils.unsubscribe(taskUpdateContact)

        taskUpdateContact = Observable.fromCallable {
            // manager must have been set by show. The emitted true only marks completion. An
            // exception thrown here goes to the error consumer.
            manager!!.updateContact(endpoint,
                    smartGuard.contact.contactId,
                    newName, smartGuard.contact.avatar)
            true
        }.subscribeOn(Schedulers.io())
                .doOnSubscribe { //in current thread
                    mProgress = NVDialogFragment.newProgressDialog(mActivity).apply {
                        show(mActivity, "rename")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( Consumer<Boolean> {
                    mProgress?.run {
                        dismiss(mActivity)
                    }
                    updateContactDialog?.dismiss(mActivity)
                    // The callback receives the trimmed name, and only after the server call has
                    // succeeded.
                    callback?.invoke(newName)
                }, Consumer<Throwable> { throwable ->
                    mProgress?.run {
                        dismiss(mActivity)
                    }
                    LOG.info("modify visitor name failed, {}", throwable.message)
                    // The rename dialog stays open, so the user can edit the name and try again.
                    ExceptionUtils.handle(mActivity, throwable, true)
                })

    }
    private fun downloadHeadImage(smartGuard: SmartGuardDesc, context: Context, imageView: ImageView) {
        // When there is no avatar, the image view is left as the layout shows it.
        if (smartGuard.contact.avatar != null) {
            val avatarFullPath: String = smartGuard.contact.avatar
            val bucket = AmazonUtils.getBucketByURL(avatarFullPath)
            val key = AmazonUtils.getKeyByURL(avatarFullPath)
            val downloadLink: String = PicassoDownloader.generateUrl(bucket, key)
            val thumbnail = R.drawable.history_profile
            PicassoUtils.with(context)
                    .load(downloadLink)
                    .placeholder(thumbnail)
                    .centerCrop()
                    .fit()
                    .into(imageView)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(HistoryUpdateContactDialog::class.java.simpleName)
    }
}
