/*
 * Builds a page for editing one phone entry: type, region and number rows stacked in a container
 * with dividers between them, plus a confirm button that hands off to the presenter. Tapping a row
 * opens a dialog whose confirm handler writes the choice into the presenter through setType,
 * setCallingCode or setPhoneNumber. The presenter then calls the public show, bind and
 * onPhoneTypeSelected methods to display values. ConditionalFuncUtils.selectByEnv picks the pad or
 * app behaviour each time it is used. All rows must be created in onCreate before any of those
 * public methods run, because the lateinit fields throw if read earlier.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.app.nova.support.util.DisplayUtils
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.skeleton.page2.PageBase
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.toast.ToastUtils
import com.didi.rfusion.widget.button.RFGhostButton
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.TextInputPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList
import com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.edit.item.EditInputItemView
import com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.edit.item.EditItemView
import com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.edit.item.EditTextItemView

@SuppressLint("MethodLength", "ParameterName")
class PhoneManageEditPage : PageBase<KPhoneManageEditPresenter>() {

    lateinit var mPhoneType: EditTextItemView

    lateinit var mPhoneRegion: EditTextItemView

    /**
     * Declared as the common EditItemView because it holds an EditTextItemView in the pad variant
     * and an EditInputItemView in the app variant; bindPhoneNumber relies on the latter for its
     * casts.
     */
    lateinit var mPhoneNumber: EditItemView

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.merchant_layout_operation_phone_edit, container, false)
    }

    override fun onCreate() {
        super.onCreate()
        // type
        val phoneContainer = view.findViewById<LinearLayout>(R.id.merchant_ll_phone_container)
        // Rows are added in the order type, divider, region, divider, number, so their order on
        // screen follows the order of these calls.
        mPhoneType = EditTextItemView(context, phoneContainer)
        mPhoneType.setTitle(getString(R.string.merchant_phone_manager_type_title))
        phoneContainer.addView(mPhoneType.getView())
        mPhoneType.setClickListener {
            showPhoneTypeDialog()
        }
        // divider
        phoneContainer.addView(createDivider())
        // region
        mPhoneRegion = EditTextItemView(context, phoneContainer)
        mPhoneRegion.setTitle(getString(R.string.merchant_phone_manager_country_title))
        phoneContainer.addView(mPhoneRegion.getView())
        mPhoneRegion.setClickListener {
            showRegionDialog()
        }
        // divider
        phoneContainer.addView(createDivider())
        // phone number: the first lambda builds the pad view, the second the app view
        mPhoneNumber = ConditionalFuncUtils.selectByEnv(
                null,
                {
                    // In the pad variant the number is not typed in place: the row only shows the
                    // value as its hint and opens showPhoneNumberDialog to edit it.
                    val phoneNumber = EditTextItemView(context, phoneContainer)
                    phoneNumber.setTitle(getString(R.string.merchant_phone_manager_phone_title))
                    phoneNumber.setHint(getString(R.string.merchant_phone_manager_phone_hint))
                    phoneNumber.setClickListener {
                        showPhoneNumberDialog()
                    }
                    phoneNumber
                },
                {
                    // In the app variant the row is an inline field with a phone keyboard;
                    // INVISIBLE hides the arrow but keeps its space, so the layout matches the
                    // other rows.
                    val phoneNumber = EditInputItemView(context, phoneContainer)
                    phoneNumber.setTitle(getString(R.string.merchant_phone_manager_phone_title))
                    phoneNumber.setInputType(InputType.TYPE_CLASS_PHONE)
                    phoneNumber.setHint(getString(R.string.merchant_phone_manager_phone_hint))
                    phoneNumber.setArrowVisibility(View.INVISIBLE)
                    phoneNumber
                }
        )

        // selectByEnv returned the chosen lambda's row, so this adds whichever variant was built.
        phoneContainer.addView(mPhoneNumber.getView())
        // button: pad layout first, then app layout
        val button = view.findViewById<RFGhostButton>(R.id.merchant_btn_confirm)
        // The result is discarded here; both lambdas return null only to fit the signature and act
        // on the page view passed as the first argument.
        ConditionalFuncUtils.selectByEnv(
                view,
                { padView: View ->
                    ViewUtils.setBackgroundColorRes(padView.findViewById<View>(R.id.merchant_ll_btn_container), R.color.merchant_color_white)
                    padView.findViewById<View>(R.id.merchant_btn_cancel).setOnClickListener {
                        scopeContext.navigator.finish()
                    }
                    button.setSpec(1)
                    null
                },
                { appView: View ->
                    ViewUtils.setGone(appView.findViewById<View>(R.id.merchant_btn_cancel))
                    ViewUtils.setGone(appView.findViewById<View>(R.id.merchant_view_btn_divider))
                    button.setSpec(0)
                    null
                }
        )
        // The confirm listener is set after either variant has run, so both layouts share it; the
        // presenter decides what confirming does with the current values.
        button.setOnClickListener {
            presenter!!.onConfirmClicked()
        }
    }

    /**
     * Forwards every edit of the inline field to the presenter, so its phone value follows what
     * the user types; only the app branch of bindPhoneNumber attaches it.
     */
    private fun createPhoneTextWatcher(): TextWatcher {
        return (object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                presenter!!.setPhoneNumber(s.toString())
            }
        })
    }

    fun setPageTitle(title: String?) {
        val pageTitle = view.findViewById<TextView>(R.id.merchant_tv_page_title)
        pageTitle.text = title
    }

    fun onPhoneTypeSelected(index: Int) {
        // index selects from the presenter's type items and throws if it is out of range; the
        // chosen item's title becomes the type row's hint.
        mPhoneType.setHint((presenter!!.getTypeItems()[index] as DialogList.Item).title())
    }

    fun showPhoneNumber(phoneNumber: String) {
        // Only the pad variant shows the number as a hint; the app variant does nothing, because
        // its input already holds the typed text.
        ConditionalFuncUtils.selectByEnv(phoneNumber, {
            mPhoneNumber.setHint(phoneNumber)
            null
        }, { null })
    }

    /**
     * In the app variant the text is set before the watcher is added, so the initial value is not
     * echoed back through setPhoneNumber; each further call adds another watcher, and each watcher
     * calls setPhoneNumber on every edit.
     */
    fun bindPhoneNumber(phoneNumber: String?) {
        ConditionalFuncUtils.selectByEnv(
                phoneNumber,
                {
                    mPhoneNumber.setHint(phoneNumber)
                    null
                },
                {
                    (mPhoneNumber as EditInputItemView).setInputText(phoneNumber)
                    (mPhoneNumber as EditInputItemView).addTextWatcher(createPhoneTextWatcher())
                    null
                }
        )
    }

    fun showRegion(region: String?) {
        // A null region is passed straight to setHint.
        mPhoneRegion.setHint(region)
    }

    private fun showPhoneNumberDialog() {
        val model = TextInputPage()
        model.setTitle(getString(R.string.merchant_phone_manager_phone_title))
        model.setHint(getString(R.string.merchant_phone_manager_phone_hint))
        model.setKeyboardType(InputType.TYPE_CLASS_PHONE)

        // The dialog is pre-filled only when the presenter's phone is neither null nor empty.
        if (!TextUtils.isEmpty(presenter!!.phone)) {
            model.setDefaultText(presenter!!.phone)
        }

        model.addButton(context.getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY") {
            dialogController.closeDialog()
        }
        model.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle()) {
            // Whatever text the dialog holds, empty included, is passed on; any checks are left to
            // the presenter.
            presenter!!.setPhoneNumber(model.getText().toString())
            dialogController.closeDialog()
        }
        val page = DialogPage()
        page.init(model)
        dialogController.showPage(page)
    }

    private fun showRegionDialog() {
        val countries = presenter!!.countryList
        // A null list is treated as not loaded: a network error toast is shown and no dialog
        // opens. An empty list still opens an empty dialog.
        if (countries == null) {
            // toast no internet
            ToastUtils.showResIdError(context, R.string.merchant_error_message_network_fail)
            return
        }
        val selectedItems = ArrayList<DialogList.Item>()
        // Pre-selects the first country whose mEntity.lastName equals the presenter's callingCode;
        // the break keeps at most one selected, and no match leaves none. An item of another Item
        // type makes the cast throw.
        for (item in countries) {
            val callingCode = (item as KPhoneManageEditPresenter.CountrySelectionItem).mEntity.lastName
            if (callingCode == presenter!!.callingCode) {
                selectedItems.add(item)
                break
            }
        }
        val model = DialogList()
        model.setTitle(getString(R.string.merchant_phone_manager_country_title))
        model.setClosable(false)
        model.setItems(countries)
        model.setSelectedItems(selectedItems)
        model.setMultiSelect(false)
        model.addButton(context.getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY") {
            dialogController.closeDialog()
        }
        model.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle()) {
            val selection = model.getSelection()
            // Confirming with nothing selected just closes the dialog, leaving the calling code
            // unchanged.
            if (selection == null || selection.isEmpty()) {
                dialogController.closeDialog()
                return@addButton
            }
            // Multi-select is off, so only the first selected item is read.
            val item = (selection[0] as KPhoneManageEditPresenter.CountrySelectionItem)
            presenter!!.setCallingCode(item.mEntity.lastName)
            dialogController.closeDialog()
        }
        val page = DialogPage()
        page.init(model)
        dialogController.showPage(page)
    }

    private fun showPhoneTypeDialog() {
        val items = presenter!!.getTypeItems()
        val selectedItems = ArrayList<DialogList.Item>()
        // Same pre-selection as the region dialog: the first item whose type() equals the
        // presenter's type is marked, or none if nothing matches.
        for (item in items) {
            val type = (item as KPhoneManageEditPresenter.PhoneTypeSelectionItem).type()
            if (type == presenter!!.type) {
                selectedItems.add(item)
                break
            }
        }
        val model = DialogList()
        model.setTitle(getString(R.string.merchant_phone_manager_type_title))
        model.setClosable(false)
        model.setItems(items)
        model.setSelectedItems(selectedItems)
        model.setMultiSelect(false)
        model.addButton(context.getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY") {
            dialogController.closeDialog()
        }
        model.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle()) {
            val selection = model.getSelection()
            if (selection == null || selection.isEmpty()) {
                dialogController.closeDialog()
                return@addButton
            }
            // The cast assumes every item from getTypeItems is a PhoneTypeSelectionItem, as the
            // pre-selection loop also does.
            val item = (selection[0] as KPhoneManageEditPresenter.PhoneTypeSelectionItem)
            presenter!!.setType(item.type())
            dialogController.closeDialog()
        }
        val page = DialogPage()
        page.init(model)
        dialogController.showPage(page)
    }

    private fun createDivider(): View {
        val divider = View(context)
        // The height is half a dp converted to pixels, and toInt drops the fraction; for example,
        // a converted value of 0.5 becomes 0 and the divider gets no height, while 1.5 becomes 1.
        divider.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dpToPx(context, 0.5f).toInt()
        )
        ViewUtils.setBackgroundColorRes(divider, R.color.merchant_color_F7F8F9)
        return divider
    }
}
