/*
 * Picks and sets up the page for adding or editing one shop phone. The dispatcher returns AppPage
 * for phones and no page for tablets. AppPage and PadPage both pair a PhoneManageEditPage view
 * with a KPhoneManageEditPresenter and hand their work to the companion mixins. initPageMixin
 * seeds presenter and view from the page args, and onHandlePageBackMixin asks the presenter
 * whether anything changed before leaving.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.didi.app.nova.skeleton.Page
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage
import com.didi.soda.nova.util.json.JsonUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity
import com.garmetro.didi.global.merchant.business.common.ui.dialog.DialogFactory
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad

class KPhoneManageEditDispatcher : BiClientPageDispatcher() {
    override fun createPhonePage(): Page? {
        return KPhoneManageEditDispatcher.AppPage()
    }

    override fun createTabletPage(): Page? {
        return null
    }

    class AppPage : BaseMvpPage<PhoneManageEditPage, KPhoneManageEditPresenter>() {
        override fun onCreate(view: View) {
            super.onCreate(view)
            var args = getArgs()
            // The mixin dereferences view and presenter with !!, so both must be non-null by the
            // time onCreate runs.
            KPhoneManageEditDispatcher.initPageMixin(args, logicView, presenter)
        }

        override fun onHandleBack(): Boolean {
            return KPhoneManageEditDispatcher.onHandlePageBackMixin(this, dialogController, applicationContext, presenter)
        }

        override fun createV(view: View?): PhoneManageEditPage {
            return PhoneManageEditPage()
        }

        override fun createP(): KPhoneManageEditPresenter {
            return KPhoneManageEditPresenter()
        }
    }

    class PadPage : BaseNavigationSubPagePad<PhoneManageEditPage, KPhoneManageEditPresenter>() {
        override fun onCreate(view: View) {
            super.onCreate(view)
            var args = getArgs()
            KPhoneManageEditDispatcher.initPageMixin(args, logicView, presenter)
        }

        override fun onHandleBack(): Boolean {
            return KPhoneManageEditDispatcher.onHandlePageBackMixin(this, dialogController, applicationContext, presenter)
        }

        override fun createV(view: View?): PhoneManageEditPage {
            return PhoneManageEditPage()
        }

        override fun createP(): KPhoneManageEditPresenter {
            return KPhoneManageEditPresenter()
        }
    }

    companion object {

        /**
         * Returns true in every branch, so the back press is never passed on. With unsaved changes
         * it shows the cancel-edit dialog: the first Runnable closes the dialog and finishes the
         * page, and the second only closes the dialog and leaves the edit open. Without changes
         * the page finishes at once.
         */
        @SuppressLint("DeclarationOrder")
        fun onHandlePageBackMixin(page: Page, controller: DialogController, context: Context?, presenter: KPhoneManageEditPresenter?): Boolean {
            if (presenter!!.hasChanges()) {
                val config = DialogFactory.createCancelEditDialog(
                        context,
                        Runnable {
                            controller.closeDialog()
                            page.finish()
                        },
                        Runnable { controller.closeDialog() })
                val dialogPage = DialogPage()
                dialogPage.init(config)
                controller.showPage(dialogPage)
            } else {
                page.finish()
            }
            return true
        }

        /**
         * Dispatches on the int "mode" arg: 100 sets up add mode and 101 edit mode. Any other
         * value, including 0 when the key is absent, sets up nothing.
         */
        @SuppressLint("DeclarationOrder")
        fun initPageMixin(bundle: Bundle, view: PhoneManageEditPage?, presenter: KPhoneManageEditPresenter?) {
            val mode = bundle.getInt("mode")
            when (mode) {
                100 -> initModeAdd(bundle, view, presenter)
                101 -> initModeEdit(bundle, view, presenter)
            }
        }

        private fun initModeAdd(bundle: Bundle, view: PhoneManageEditPage?, presenter: KPhoneManageEditPresenter?) {
            // Calls loadEntity(null) before the setters, so the snapshot is taken of the empty
            // phone. setPhone("") then writes the same empty value, so hasChanges stays false
            // until the user edits. The candidate list is every shop phone, and the new one is
            // appended to it on confirm.
            view!!.setPageTitle(view.getString(R.string.merchant_store_manage_phone_manager_add_phone))
            presenter!!.loadEntity(null)
            presenter.setPhoneItems(ShopOperationFacade.getShopPhones())
            presenter.setPhone("")  // add phone -> phone number empty as default
        }

        private fun initModeEdit(bundle: Bundle, view: PhoneManageEditPage?, presenter: KPhoneManageEditPresenter?) {
            view!!.setPageTitle(view.getString(R.string.merchant_store_manage_phone_manager_edit))
            // If "phoneToEdit" does not parse to an entity, nothing is loaded. The snapshot stays
            // null, so hasChanges reports true and back always shows the dialog.
            val entity = JsonUtils.fromJson(bundle.getString("phoneToEdit"), ShopPhoneItemEntity::class.java)
            if (entity != null) {
                // loadEntity copies type, calling code and phone and snapshots them first. The
                // setters after it write the same values and push them to the view, so the
                // snapshot still matches.
                presenter!!.loadEntity(entity)
                presenter.setType(entity.type)
                presenter.setCallingCode(entity.callingCode)
                presenter.setPhone(entity.phone)
                presenter.setPhoneItems(ShopOperationFacade.getAvailablePhones(entity))
            }
        }
    }

}
