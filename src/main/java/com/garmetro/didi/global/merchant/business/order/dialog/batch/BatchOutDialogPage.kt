/*
 * Lets the merchant choose between marking only the originally chosen dishes as sold out or every
 * item in the batch entity, and reports the matching id string through BatchOutCallback. launch
 * shows the page through the DialogController. inflateContent stores the context, then onCreate
 * joins the entity's item timestamps into selectedIds and wires the views. Two radio views are
 * kept in opposite states by Rx subscriptions on their state, and each subscription copies its id
 * string into selectedOriginIds. Confirm closes the dialog and passes that string on, and
 * onDestroy disposes the subscriptions.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.batch

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.didi.global.merchant.foundation.rxextensions.addTo
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView
import com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class BatchOutDialogPage(originIds: String, dishesBatchOutEntity: DishesBatchOutEntity, batchOutCallback: BatchOutCallback?) : BaseLargeDialogPage() {

    /**
     * Set in inflateContent. bindViews reads it, so the content view must be created before
     * onCreate runs.
     */
    private lateinit var context: Context

    private val originIds: String = originIds
    /**
     * Comma-joined item timestamps, filled in onCreate; empty until then.
     */
    private var selectedIds: String = ""
    /**
     * The value reported on confirm. It starts as originIds, which matches the default origin
     * selection set at the end of bindViews.
     */
    private var selectedOriginIds: String = originIds

    private val entity: DishesBatchOutEntity = dishesBatchOutEntity

    private val batchOutCallback: BatchOutCallback? = batchOutCallback

    private lateinit var includeOriginView: ViewGroup
    private lateinit var includeAllView: ViewGroup
    private lateinit var originRadio: MerchantRadioView
    private lateinit var allRadio: MerchantRadioView
    private lateinit var cancelButton: Button
    private lateinit var confirmButton: Button

    /**
     * Holds both radio-state subscriptions so onDestroy can dispose them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        fun launch(dialogController: DialogController, originIds: String, dishesBatchOutEntity: DishesBatchOutEntity, callback: BatchOutCallback?) {
            dialogController.showPage(BatchOutDialogPage(originIds, dishesBatchOutEntity, callback))
        }
    }

    interface BatchOutCallback {
        fun onBatchOutResult(originIds: String)
    }

    override fun getTitle(): String {
        return baseContext.getString(R.string.FoodB_v2_Select_sold_QNMB)
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup): View {
        context = container.context
        // attachToRoot is true, so the returned view is the container itself with the layout added
        // to it.
        return inflater.inflate(R.layout.merchant_dialog_batch_out, container, true)
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        // 获取所有id，用分割符分割，以String存储
        val list = ArrayList<String>()
        // The "all" ids are the item timestamps joined by commas, e.g. timestamps 101 and 102 give
        // "101,102". An empty item list gives "".
        for (timestampBean in entity.items) {
            list.add(timestampBean.timestamp.toString())
        }
        // Must be set before bindViews, because the all-radio subscriber copies this value into
        // selectedOriginIds.
        this.selectedIds = TextUtils.join(",", list)

        bindViews()

    }

    private fun bindViews() {
        confirmButton = findViewById(R.id.merchant_btn_confirm)
        cancelButton = findViewById(R.id.merchant_btn_cancel)
        includeOriginView = findViewById(R.id.merchant_include_rv_origin)
        includeAllView = findViewById(R.id.merchant_include_rv_all)

        val originText = includeOriginView.findViewById<TextView>(R.id.merchant_tv_text)
        originText.text = context.getText(R.string.FoodB_v2_Only_sold_RTJh)
        val allText = includeAllView.findViewById<TextView>(R.id.merchant_tv_text)
        // The label gets the sum of itemCount.min and itemCount.max as its first argument and max
        // alone as its second, e.g. min 3 and max 5 give "8" and "5".
        val allCount = entity.itemCount.min + entity.itemCount.max
        allText.text = context.getString(R.string.FoodB_v3_Sold_out_gfCN, allCount.toString(), entity.itemCount.max.toString())

        originRadio = includeOriginView.findViewById(R.id.merchant_custom_rv_choose)
        allRadio = includeAllView.findViewById(R.id.merchant_custom_rv_choose)


        // selectByEnv picks one of the two functions: the first hides the cancel button and the
        // second shows it. Both return null because only the side effect matters.
        ConditionalFuncUtils.selectByEnv(null, FuncUtils.Func1<Void?, Void?> {
            cancelButton.visibility = View.GONE
            null
        }, FuncUtils.Func1<Void?, Void?> {
            cancelButton.visibility = View.VISIBLE
            null
        })

        // A tap only turns its own radio on, and tapping an already selected row does nothing.
        // Turning the other radio off is left to the state subscribers.
        includeOriginView.setOnClickListener {
            if (originRadio.state.value != true) {
                originRadio.setState(true)
            }
        }

        includeAllView.setOnClickListener {
            if (allRadio.state.value != true) {
                allRadio.setState(true)
            }
        }

        // When origin's new state equals all's current state, all is flipped, so origin true
        // forces all false and origin false forces all true. The equality check means all is only
        // set when it would otherwise match.
        originRadio.state.subscribe(Consumer {
            if (it) {
                selectedOriginIds = originIds
            }

            if (allRadio.state.value == it) {
                allRadio.setState(!it)
            }
        }).addTo(disposables)

        // Mirror of the origin subscriber: selecting all reports the joined timestamps instead of
        // originIds.
        allRadio.state.subscribe(Consumer {
            if (it) {
                selectedOriginIds = selectedIds
            }

            if (originRadio.state.value == it) {
                originRadio.setState(!it)
            }
        }).addTo(disposables)

        cancelButton?.setOnClickListener {
            getDialogController().closeDialog()
        }

        // The dialog is closed before the callback runs. The callback receives originIds or the
        // joined timestamps, depending on which radio was last turned on.
        confirmButton?.setOnClickListener {
            getDialogController().closeDialog()
            batchOutCallback?.onBatchOutResult(selectedOriginIds)
        }

        // Runs after both subscriptions exist, so their handlers see the default selection and
        // drive all to the opposite state.
        originRadio.setState(true)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the radio subscribers from writing selectedOriginIds after the page is
        // destroyed.
        disposables.dispose()
    }

}
