/*
 * Contract for receiving each intent the foreground service handles on its worker thread.
 */
package com.didi.longevity.ability.service

import android.content.Intent

interface IntentCallback {
    fun handleIntent(intent: Intent)
}
