/*
 * Fetches the guide config over RPC, keeps it in memory and saves it under
 * "storage.common.config". Reads are served from memory first, then from storage. On success, the
 * cache and storage are updated before the caller's callback runs, so getConfig called inside that
 * callback already returns the new data.
 */
package com.garmetro.didi.global.merchant.business.common.repo

import com.didi.app.nova.skeleton.NovaPage
import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didichuxing.foundation.rpc.Rpc
import com.garmetro.didi.global.merchant.business.common.entity.GuideData
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager

class CommonConfigRepo : ICommonRepo() {
    /**
     * Null until a fetch succeeds or getConfig finds stored data.
     */
    private var config: GuideData? = null

    override fun fetchConfig(page: NovaPage?, callback: BaseRpcCallback<GuideData>?) {
        val session: Rpc<*, *> = MerchantRpcServices.commonService().fetchCommonConfig(object : BaseRpcCallback<GuideData>() {
            override fun onRpcSuccess(data: GuideData) {
                config = data
                MerchantStorageManager.getInstance().putObject(0, "storage.common.config", config)
                callback?.onRpcSuccess(data)
            }

            // A failure leaves the cache and storage unchanged; only the caller is told.
            override fun onRpcFailure(e: SFRpcException?) {
                callback?.onRpcFailure(e)
            }
        })
        // Tie the request to the page when one is given
        if (null != page) {
            attachRpc(page, session)
        }
    }

    override fun getConfig(): GuideData? {
        if (null != config) return config

        // A null result is kept as null, so the next call reads storage again.
        config = MerchantStorageManager.getInstance().getData(0, "storage.common.config", GuideData::class.java)
        return config
    }
}
