/*
 * Loads the shop's text-to-speech prompt settings from the server, keeps the current SettingConfig
 * in configProcessor and persists each change through SettingsFacade. onCreate starts the fetch. A
 * successful fetch and every successful server update both end in updateNativeTtsConfig, which
 * publishes the new config and then saves it. The loading indicator is shown before each request
 * and hidden in both callbacks.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts.kt

import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didi.global.merchant.foundation.repo.RepoFactory
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo
import com.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade

import io.reactivex.processors.BehaviorProcessor

internal class TtsSettingPresenter : KTtsSettingContract.Presenter() {

    /**
     * Seeded with the stored config, so a subscriber gets a value at once, before the fetch
     * returns.
     */
    override val configProcessor: BehaviorProcessor<SettingConfig> =
        BehaviorProcessor.createDefault(SettingsFacade.getSettingConfig())

    override fun onCreate() {
        super.onCreate()
        loadTtsConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After completion the processor ignores onNext and its value becomes null. In that case
        // updateNativeTtsConfig falls back to the stored config.
        configProcessor.onComplete()
    }

    private fun loadTtsConfig() {
        MerchantLoading.show()
        RepoFactory.getRepo(MerchantRepo::class.java)
            .fetchTtsConfig(scopeContext, object : BaseRpcCallback<ShopTtsConfEntity>() {

                override fun onRpcSuccess(model: ShopTtsConfEntity?) {
                    MerchantLoading.hide()
                    applyTtsModel(model)
                }

                // On failure the published config is left untouched.
                override fun onRpcFailure(exception: SFRpcException) {
                    super.onRpcFailure(exception)
                    MerchantLoading.hide()
                }
            })
    }

    private fun applyTtsModel(model: ShopTtsConfEntity?) {
        // A null body changes nothing. Otherwise the six server prompt fields overwrite their
        // local counterparts in one update.
        if (model == null) return
        updateNativeTtsConfig {
            it.newOrderPrompt = model.newOrder
            it.businessHoursPrompt = model.bizTime
            it.reminderPrompt = model.urgeOrder
            it.orderCancelPrompt = model.orderCancel
            it.deviceFailPrompt = model.deviceError
            it.deliverEtaPrompt = model.deliverETA
            return@updateNativeTtsConfig it
        }
    }

    override fun updateServerTtsConf(
        ttsCode: String?,
        ttsIndex: Int,
        updater: FuncUtils.Func1<SettingConfig, SettingConfig>?
    ) {
        MerchantLoading.show()
        RepoFactory.getRepo(MerchantRepo::class.java)
            .updateShopConfig(scopeContext, ttsCode, ttsIndex, object : BaseRpcCallback<Any>() {
                override fun onRpcSuccess(data: Any?) {
                    MerchantLoading.hide()
                    // The local config changes only after the server accepts the update.
                    updater?.run {
                        updateNativeTtsConfig(this)
                    }
                }

                override fun onRpcFailure(exception: SFRpcException) {
                    super.onRpcFailure(exception)
                    MerchantLoading.hide()
                    // The unchanged config is published again, so the view shows the stored choice
                    updater?.run {
                        configProcessor.onNext(configProcessor.value)
                    }
                }
            })
    }

    override fun updateNativeTtsConfig(updater: FuncUtils.Func1<SettingConfig, SettingConfig>?) {
        val config = configProcessor.value
        // The updater receives the current value, or the stored config if the processor has none,
        // for example after onDestroy.
        val afterApply = updater?.run {
            apply(config ?: SettingsFacade.getSettingConfig())
        }
        // Subscribers see the new config before it is saved, and both receive the same object.
        configProcessor.onNext(afterApply)
        saveSettingConfig(afterApply)
    }

    private fun saveSettingConfig(config: SettingConfig?) {
        SettingsFacade.saveSettingConfig(config)
    }
}
