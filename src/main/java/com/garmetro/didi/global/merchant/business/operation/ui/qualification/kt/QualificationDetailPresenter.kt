/*
 * Presenter for the qualification detail page; it adds no behaviour.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2

class QualificationDetailPresenter : DialogPage2<QualificationDetailView>()
