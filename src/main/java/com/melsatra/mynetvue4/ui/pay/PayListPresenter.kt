/*
 * Manages the saved payment cards shown in an editable list. The presenter owns the cards list and
 * gives the same instance to CardListAdapter, so a refresh clears and refills it, then notifies
 * the adapter. fetchData loads the cards from PaymentManager. onDelete removes the chosen cards
 * one by one and then reloads. release cancels both tasks.
 */
package com.melsatra.mynetvue4.ui.pay

import android.view.ViewGroup
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.PayListBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.BasePresenter
import com.melsatra.mynetvue4.databinding.ViewPayListItemBinding
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter
import com.melsatra.mynetvue4.view.listview.OnEditListener
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

/**
 * The saved payment cards: loads them, adds one through the add-card screen, and in edit mode
 * removes the checked ones (or all).
 */
class PayListPresenter(
    context: BaseActivity,
    model: PayListModel,
    binding: PayListBinding,
    private val manager: PaymentManager
) : BasePresenter<BaseActivity, PayListModel, PayListBinding>(context, model, binding), OnEditListener {

    private val cards = ArrayList<BankCardInfo>()
    /**
     * The adapter shares the cards list rather than a copy, so it reads whatever the presenter
     * last put there.
     */
    private val adapter = CardListAdapter(cards)
    private var taskFetch: Disposable? = null
    private var taskDelete: Disposable? = null

    init {
        binding.editableListView.setAdapter(adapter)
        binding.editableListView.setOnEditListener(this)
    }

    fun fetchData() {
        // If getContext gives null, nothing is loaded, and any earlier fetch is left running.
        val activity = getContext() ?: return
        RxJavaUtils.unsubscribe(taskFetch)
        taskFetch = RxJavaUtils.subscribeOnIO(Callable { manager.cardList },
                { list ->
                    cards.clear()
                    cards.addAll(list)
                    adapter.notifyDataChanged()
                },
                { e -> ExceptionUtils.handle(activity, e) })
    }

    fun toggleEdit() {
        // The new mode is the inverse of the model's flag, and the list view is switched to match,
        // which keeps the two in step.
        val inEditMode = !model.inEditMode.get()
        model.inEditMode.set(inEditMode)
        if (inEditMode) {
            binding.editableListView.edit()
        } else {
            binding.editableListView.cancelEdit()
        }
    }

    override fun onAdd() {
        getContext()?.let { AddBankCardActivity.start(it) }
    }

    override fun onDelete(checkedPositions: List<Int>, mode: Int) {
        // The model leaves edit mode before any check, so an empty selection or a missing activity
        // still ends it in the model.
        model.inEditMode.set(false)
        val activity = getContext() ?: return
        val selected = if (mode == OnEditListener.MODE_DELETE_ALL) ArrayList(cards)
                else checkedPositions.filter { it in cards.indices }.map { cards[it] }
        if (selected.isEmpty()) {
            return
        }
        val dialog = NVDialogFragment.newProgressDialog(activity)
        RxJavaUtils.unsubscribe(taskDelete)
        taskDelete = RxJavaUtils.subscribeOnIO(Callable {
            // Deletes run one after another. If one throws, the rest are skipped and the error
            // lambda runs, then fetchData shows what the manager reports afterwards.
            selected.forEach { manager.deleteCard(null, it.cardNumber) }
            true
        }, { dialog.show(activity, "delete-card") }, {
            dialog.dismiss(activity)
            fetchData()
        }, { e ->
            dialog.dismiss(activity)
            ExceptionUtils.handle(activity, e)
            fetchData()
        })
    }

    fun release() {
        RxJavaUtils.unsubscribe(taskFetch)
        RxJavaUtils.unsubscribe(taskDelete)
    }

    private class CardListAdapter(private val cards: List<BankCardInfo>) : EditableListViewAdapter<BindingViewHolder<ViewPayListItemBinding>>() {
        override fun getCount(): Int = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewPayListItemBinding> {
            return BindingViewHolder(parent, R.layout.view_pay_list_item)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<ViewPayListItemBinding>, id: Int) {
            val card = cards[id]
            val number = card.cardNumber ?: ""
            holder.binding.name.text = PayUtils.maskCardNumber(number)
            holder.binding.brand.setImageResource(PayUtils.getCardImageRes(number))
        }

        /**
         * A row's id is its position, so the ids shift when a card before it is removed.
         */
        override fun getItemId(id: Int): Long = id.toLong()
    }
}
