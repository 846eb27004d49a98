/*
 * Builds and shows the add-card dialog. The add button's enabled state runs through one
 * EnableStateController. When the layout is bound, a PayInputPresenter is attached to it. The add
 * button then advances a DialogFlow, whose done step gives the caller's listener to that presenter
 * so the presenter can submit the card. The dialog stays open until the presenter dismisses it.
 */
package com.melsatra.mynetvue4.ui.pay

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.NVStateButton.EnableStateController
import com.melsatra.client.api.PaymentManager
import com.melsatra.mynetvue4.PayInputBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity

class PayInputDialog(
    private val manager: PaymentManager,
    private val mActivity: BaseActivity,
    private val listener: (cardNumber: String) -> Unit
) {
    /**
     * Replaced on every initView call; it is non-null once construction finishes because init
     * builds it.
     */
    private var addDialogFragment: NVDialogFragment? = null

    init {
        initView(mActivity)
    }

    private fun initView(activity: BaseActivity) {
        val payListModel = PayListModel()
        // The same controller goes to the presenter and the add button, so the presenter's enable
        // and disable calls switch that button.
        val controller = EnableStateController()

        // Runs when the layout is bound. The button starts disabled until the number field holds
        // non-blank text.
        val initViewBinding = { dialog: NVDialogFragment, binding: PayInputBinding ->
            binding.presenter = PayInputPresenter(
                dialog,
                controller,
                activity,
                payListModel,
                binding,
                manager
            )
            controller.setViewEnabled(false)
            Unit
        }
        val doneCallback = { _: NVDialogFragment, binding: PayInputBinding ->
            binding.presenter?.onAddCard(listener)
            Unit
        }

        val df = DialogFlow(initViewBinding, doneCallback)
        addDialogFragment = NVDialogFragment
            .create(
                DialogConfig(activity,
                    layoutId = R.layout.activity_add_card,
                    onViewBinding = df::handleViewBinding)
            )
            .addButton(textId = R.string.dialog_cancel)
            // The presenter closes the dialog once the card is added.
            .addButton(textId = R.string.add_card, onButtonClick = { dialog, _, _ -> df.next(dialog) },
                controller = controller, closeDialogWhenClicked = false)
    }

    fun show() {
        // Rebuilds the model, controller and fragment, so each showing starts empty with a new
        // presenter instead of the one built in init.
        initView(mActivity)
        addDialogFragment!!.show(mActivity, "card add")
    }

}
