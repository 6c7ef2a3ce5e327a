/*
 * Shows the shop's contact numbers as a list of rows, with buttons to add, edit and delete
 * numbers. Every action is forwarded to PhoneManagePresenter. onCreate subscribes twice to
 * presenter.getShopPhone(). The first subscription rebuilds every row on each emitted list. The
 * second enables the add button only while fewer than three numbers exist. Both subscriptions are
 * kept in one CompositeDisposable, which onDestroy clears. The row-building code needs
 * mPhoneContainer, so that field is assigned before the subscriptions start.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.global.merchant.foundation.skeleton.page2.PageBase
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.didi.rfusion.widget.button.RFGhostButton
import com.jakewharton.rxbinding2.view.RxView
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity
import com.garmetro.didi.global.merchant.common.rx.LogTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable
import com.didi.app.nova.support.util.ViewUtils

class KPhoneManageShowView : PageBase<PhoneManagePresenter>() {
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.merchant_layout_operation_phone_view, container, false);
    }

    /**
     * This field is assigned in onCreate before either subscription runs, because
     * buildPhoneItemView inflates rows against it.
     */
    private lateinit var mPhoneContainer: LinearLayout;

    /**
     * This holds both getShopPhone subscriptions so they can be disposed together in onDestroy.
     */
    private val disposables : CompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        (view.findViewById<View>(R.id.merchant_tv_page_title) as TextView).setText(R.string.merchant_store_manage_phone_manager);
        (view.findViewById<View>(R.id.merchant_tv_page_sub_title) as TextView).setText(R.string.merchant_store_manage_contact_number_limit)


        ViewUtils.setVisible(view.findViewById(R.id.merchant_tv_page_sub_title))

        mPhoneContainer = view.findViewById(R.id.merchant_ll_phone_container)

        // Each emitted list becomes a list of row views. toList waits until every row is built, so
        // the container is replaced in a single pass. For example, a list of two entities gives
        // two rows, each built with size 2.
        disposables.add(presenter!!.getShopPhone()
                .compose(LogTransformer("PhoneManagerShowView"))

                .flatMap { shopPhoneItemEntities ->
                    Flowable.fromIterable(shopPhoneItemEntities)
                            .map {
                                buildPhoneItemView(it, shopPhoneItemEntities.size)
                            }
                            .toList()
                            .toFlowable()
                }
                .subscribe { listOfViews: List<View> ->
                    mPhoneContainer.removeAllViews()
                    for (view in listOfViews) {
                        mPhoneContainer.addView(view)
                    }
                }
        )
        // The add button is bound to whether fewer than three numbers exist
        disposables.add(presenter!!.getShopPhone().filter { list -> !list.isEmpty() }
                .map { obj: List<ShopPhoneItemEntity> -> obj.size }
                .map { i -> i < 3 }
                .subscribe(RxView.enabled(view.findViewById<View>(R.id.merchant_btn_add))))

        val phoneAddView = view.findViewById<RFGhostButton>(R.id.merchant_btn_add);
        // selectByEnv applies one of the two functions to the button's current LinearLayout
        // params. The first function makes the button wrap its content, aligns it right and calls
        // setSpec(1). The second keeps the params and calls setSpec(0).
        phoneAddView.layoutParams = ConditionalFuncUtils.selectByEnv(
                phoneAddView.layoutParams as LinearLayout.LayoutParams,
                FuncUtils.Func1 { padLp: LinearLayout.LayoutParams ->
                    padLp.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    padLp.gravity = Gravity.RIGHT
                    phoneAddView.setSpec(1)
                    padLp
                },
                FuncUtils.Func1 { appLp: LinearLayout.LayoutParams ->
                    phoneAddView.setSpec(0)
                    appLp
                })

        // A click only reaches the presenter while the button is enabled, which the subscription
        // above controls.
        view.findViewById<View>(R.id.merchant_btn_add).setOnClickListener {
            presenter!!.openAddPhone()
        }
    }

    companion object {
       /**
        * Returns the label for a phone type: 0 is mobile and 1 is room. Any other value gives an
        * empty string, so the type text is blank.
        */
       @SuppressLint("DeclarationOrder")
        private fun getTypeString(context: Context, type: Int) : String {
            if (type == 0) {
                return context.getString(R.string.merchant_phone_manager_type_value_mobile);
            }
            else if (type == 1) {
                return context.getString(R.string.merchant_phone_manager_type_value_room);
            }
            return "";
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes both subscriptions, so a later getShopPhone emission cannot touch this
        // destroyed view.
        disposables.clear()
    }

    /**
     * Builds one row for entity. phoneItemSize is the total count in the current list and decides
     * whether the row can be deleted.
     */
    private fun buildPhoneItemView(entity: ShopPhoneItemEntity, phoneItemSize: Int): View {
        var itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.merchant_layout_operation_phone_show_item, mPhoneContainer
                        , false)

        (itemView.findViewById<View>(R.id.merchant_tv_phone_type) as TextView)
                .text =  getTypeString(context, entity.type)

        (itemView.findViewById<View>(R.id.merchant_tv_phone_number) as TextView).text = entity.callingCode + " " + entity.phone;
        // Each listener captures its own entity, so delete and edit act on the row that was
        // tapped.
        itemView.findViewById<View>(R.id.merchant_custom_delete).setOnClickListener {
            presenter!!.deletePhone(entity)
        }

        itemView.findViewById<View>(R.id.merchant_custom_edit).setOnClickListener {
            presenter!!.openEditPhone(entity)
        }

        // When the list holds one number, its delete control is hidden, so the last number can be
        // edited but not removed here.
        if (phoneItemSize == 1) {
            ViewUtils.setGone(itemView.findViewById<View>(R.id.merchant_custom_delete))
        }

        return itemView;
    }


}
