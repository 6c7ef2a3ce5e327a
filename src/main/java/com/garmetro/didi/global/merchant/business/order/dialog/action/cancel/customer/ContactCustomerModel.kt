/*
 * Holds the dialog's selection state. Chat and phone are mutually exclusive, and confirm becomes
 * enabled once either is picked, staying enabled afterwards.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer

data class ContactCustomerModel(val name: String) {
    var imAvailable = false
    var imSelected = false
        private set
    var phoneSelected = false
        private set
    var confirmEnabled = false
        private set

    fun selectIm() {
        imSelected = true
        phoneSelected = false
        updateConfirmEnabled()
    }

    fun selectPhone() {
        imSelected = false
        phoneSelected = true
        updateConfirmEnabled()
    }

    private fun updateConfirmEnabled() {
        confirmEnabled = imSelected || phoneSelected
    }
}
