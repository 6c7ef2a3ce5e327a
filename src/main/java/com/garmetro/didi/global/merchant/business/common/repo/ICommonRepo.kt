/*
 * Base type for the common repo. Both methods throw unless a subclass such as CommonConfigRepo
 * overrides them, so callers need a concrete implementation.
 */
package com.garmetro.didi.global.merchant.business.common.repo

import com.didi.app.nova.skeleton.NovaPage
import com.didi.app.nova.skeleton.repo.Repo
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.garmetro.didi.global.merchant.business.common.entity.GuideData

abstract class ICommonRepo : Repo<Void>() {

    open fun fetchConfig(page: NovaPage?, callback: BaseRpcCallback<GuideData>?) {
        throw RuntimeException("Can not call RepoInterface")
    }

    open fun getConfig(): GuideData? {
        throw RuntimeException("Can not call RepoInterface")
    }

    companion object
}
