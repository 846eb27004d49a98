/*
 * Holds the card form's four text fields as observables for data binding, and keeps validate true
 * only while all four are non-empty. init registers a separate change callback on each field, and
 * every one of them recomputes validate, so an edit to any field refreshes the flag.
 */
package com.melsatra.mynetvue4.ui.pay

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.client.utils.StringUtils

class AddBankCardModel {
    @JvmField
    var cardNumber = ObservableField<String>()
    @JvmField
    var month = ObservableField<String>()
    @JvmField
    var year = ObservableField<String>()
    @JvmField
    var cvc = ObservableField<String>()
    var validate = ObservableBoolean(false)
    @JvmField
    var withCVCTips = ObservableBoolean(false)

    init {
        cardNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                validate.set(validate())
            }
        })
        month.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                validate.set(validate())
            }
        })
        year.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                validate.set(validate())
            }
        })
        cvc.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                validate.set(validate())
            }
        })
    }

    /**
     * Checks only that each value is non-null and non-empty, so a month of "1" or "99" passes
     * here; format checks happen later in Card.validateCard.
     */
    private fun validate(): Boolean {
        if (StringUtils.isNullOrEmpty(cardNumber.get())) {
            return false
        }
        if (StringUtils.isNullOrEmpty(month.get())) {
            return false
        }
        if (StringUtils.isNullOrEmpty(year.get())) {
            return false
        }
        if (StringUtils.isNullOrEmpty(cvc.get())) {
            return false
        }
        return true
    }
}
