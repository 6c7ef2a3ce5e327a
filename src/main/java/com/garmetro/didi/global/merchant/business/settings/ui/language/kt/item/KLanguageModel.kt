/*
 * Pairs one locale with whether it is the selected language.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.language.kt.item

import java.util.Locale

data class KLanguageModel(val locale: Locale, val isSelected: Boolean)
