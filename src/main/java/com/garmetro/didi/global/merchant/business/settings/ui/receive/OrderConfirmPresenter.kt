/*
 * Drives the order-confirmation settings page. On create, it subscribes to two printer connection
 * streams and fetches the notice used by the auto-confirm dialog, showing a loading indicator
 * until it arrives. On each resume, it re-reads the battery level, the printer notification state
 * and the saved confirmation type, and pushes them to the view. Both confirm dialogs save the
 * chosen type through SettingsFacade and refresh the checkbox. Opening the printer page is left to
 * subclasses through executeOpenPage.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.receive

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import com.didi.global.merchant.foundation.ability.bluetooth.BleManager
import com.didi.global.merchant.foundation.repo.ErrorRepo
import com.didi.global.merchant.foundation.repo.RepoFactory
import com.didi.global.merchant.foundation.utility.support.AppContextHolder
import com.didi.global.merchant.foundation.utility.support.TwoArgPredicate
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade
import com.garmetro.didi.global.merchant.common.printer.LEDeviceRepo
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import io.reactivex.functions.Consumer

abstract class OrderConfirmPresenter : KOrderConfirmContract.Presenter() {

    /**
     * Battery fraction at or above which the battery counts as sufficient, that is 40%.
     */
    private val ELECTRICITY_REFERENCE = 0.4f

    /**
     * 电量状态
     */
    private var mElectricityEnable: Boolean = false
    /**
     * 打印机状态
     */
    private var mPrinterEnable: Boolean = false
    /**
     * 是否显示自动确认的提示框
     */
    private var mIsShowAutoConfirm = false
    /**
     * 自动确认提示框的描述文字
     */
    private var mAutoConfirmContent = ""

    /**
     * Subscriptions and the notice fetch run once per presenter, while the status checks in
     * onResume repeat each time the page comes back.
     */
    protected override fun onCreate() {
        super.onCreate()
        subscribeConnectState()
        initAutoConfirmData()
    }

    protected override fun onResume() {
        super.onResume()
        initState()
    }

    /**
     * Cancel only closes the dialog. Confirm saves the chosen type first and then closes it.
     */
    override fun generateDialogModel(isAuto: Boolean): AlertDialogConfig {
        return AlertDialogConfig().apply {
            setTitle(if (isAuto) context.getString(R.string.merchant_setting_change_receive_order_type_to_auto) else context.getString(R.string.merchant_setting_change_receive_order_type_to_manual))
            setMessage(if (isAuto) context.getString(R.string.merchant_setting_change_receive_order_type_to_auto_content) else context.getString(R.string.merchant_setting_change_receive_order_type_to_manual_content))

            setClosable(false)
            addButton(context.getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                View.OnClickListener {
                    dialogController.closeDialog()
                })
            addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                View.OnClickListener {
                    saveAndUpdate(isAuto)
                    dialogController.closeDialog()
                })

        }
    }

    /**
     * Until fetchNotice has answered with isShow true, this falls back to the plain auto dialog.
     * After that, it uses the order-number dialog with the fetched text.
     */
    override fun generateAutoConfirmDialogModel()
            = if (mIsShowAutoConfirm) generateOrderNumConfirmDialogModel() else generateDialogModel(true)

    /**
     * selectByEnv picks one of the suppliers by environment, and the value it yields is handed
     * unchanged to executeOpenPage.
     */
    override fun openPrinterPage() {
        val controller = ConditionalFuncUtils.selectByEnv(null, PrinterPageSupplier(),
            PrinterKeySupplier()
        )
        executeOpenPage(controller)
    }

    private fun initState() {
        verifyElectricity()
        verifyPrinter()
        logicView.updateCheckboxState(SettingsFacade.getCheckStatus())
    }

    private fun verifyElectricity() {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver registers nothing and only returns the current sticky battery
        // broadcast, which may be null.
        val battery = AppContextHolder.getAppContext().registerReceiver(null, ifilter)
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // For example, level 45 and scale 100 give 0.45, which is at least 0.4, so the battery
        // icon shows as enabled.
        val batteryPct = level / scale.toFloat()
        setElectricityStatus(batteryPct >= ELECTRICITY_REFERENCE)
    }

    private fun verifyPrinter() {
        // The printer counts as available only when the setting is open and ErrorRepo reports
        // notifications on. Otherwise it is false without querying the repo.
        val isNotificationOn = if (SettingsFacade.isSettingOpen()) {
            RepoFactory.getRepo(ErrorRepo::class.java).isNotificationOn()
        } else {
            false
        }
        setPrinterStatus(isNotificationOn)
    }

    /**
     * Caches the flag and mirrors it to the view immediately.
     */
    private fun setElectricityStatus(isEnable: Boolean) {
        mElectricityEnable = isEnable
        logicView.updateEleStatusIcon(isEnable)
    }

    private fun setPrinterStatus(isEnable: Boolean) {
        mPrinterEnable = isEnable
        logicView.updatePrinterStatusIcon(isEnable)
    }

    private fun generateOrderNumConfirmDialogModel(): AlertDialogConfig? {
        return AlertDialogConfig().apply {
            setTitle(context.getString(R.string.merchant_setting_change_receive_order_type_to_auto))
            setMessage(mAutoConfirmContent)

            setClosable(false)
            addButton(context.getString(R.string.merchant_common_cancel),
                "BUTTON_TEXT_GREY",
                View.OnClickListener {
                    dialogController.closeDialog()
                })
            addButton(context.getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(),
                View.OnClickListener {
                    saveAndUpdate(true)
                    dialogController.closeDialog()
                })

        }
    }

    private fun saveAndUpdate(isAuto: Boolean) {
        // 0：自动确认，1：手动确认
        val state = if (isAuto) 0 else 1
        // The same 0/1 value is written both as the open state and as the check status that
        // initState reads back on resume.
        SettingsFacade.setOpenState(state)
        SettingsFacade.setCheckStatus(state)

        logicView.updateCheckboxState(state)

        MerchantTrackHelper.trackSetManual(state)
    }

    private fun subscribeConnectState() {
        // 蓝牙连接状态为 3 时打印机可用
        BleManager.getInstance().subscribe(scopeContext, Consumer<Int> {state ->
            when(state) {
                // Both this stream and the device-status stream below write the same printer flag,
                // so whichever emits last decides the icon. verifyPrinter also overwrites it on
                // each resume.
                3 ->
                    setPrinterStatus(true)
                else ->
                    setPrinterStatus(false)
            }
        })

        // 设备状态为 1 时打印机可用
        RepoFactory.getRepo(LEDeviceRepo::class.java).observeStatus(scopeContext,
            Consumer<Int> {state ->
                when(state) {
                    1 -> setPrinterStatus(true)
                    else -> setPrinterStatus(false)
                }
            })
    }

    private fun initAutoConfirmData() {
        // The loading indicator stays up until the fetchNotice callback runs and hides it.
        MerchantLoading.show()
        SettingsFacade.fetchNotice(scopeContext, TwoArgPredicate<Boolean, String> { isShow, content ->
            MerchantLoading.hide()
            // These two fields decide which dialog generateAutoConfirmDialogModel returns.
            mIsShowAutoConfirm = isShow
            mAutoConfirmContent = content
            return@TwoArgPredicate false
        })
    }

    /**
     * Subclasses decide how the controller value from openPrinterPage is opened.
     */
    abstract fun executeOpenPage(controller: Any?)
}
