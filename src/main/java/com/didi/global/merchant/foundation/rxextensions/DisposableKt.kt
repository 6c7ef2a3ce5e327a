/*
 * Registers a Disposable with a CompositeDisposable so it is disposed together with everything
 * else that composite holds.
 */
package com.didi.global.merchant.foundation.rxextensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 添加管理Disposable
 */

fun Disposable.addTo(composeDisposable: CompositeDisposable) {
    composeDisposable.add(this)
}
