/*
 * Page view that stacks the images passed in by initPageMixin inside a vertical scroll.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.didi.app.nova.skeleton.image.ImageLoader
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

class QualificationDetailView : PageBase<QualificationDetailPresenter>() {

    private lateinit var mLinearLayout: LinearLayout

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        val context = container.context
        // The ScrollView itself is what the function returns; the LinearLayout inside it holds the
        // images.
        with(ScrollView(context)) {
            mLinearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            addView(mLinearLayout)
            return this
        }
    }

    fun showImages(images: MutableList<String>?) {
        // A null or empty list returns early and leaves any views already shown as they were.
        if (images.isNullOrEmpty()) {
            return
        }
        mLinearLayout.removeAllViews()
        with(ImageView(context)) {
            // Only images[0] is loaded into the new ImageView; with ["a", "b"] one view loads "a".
            // The load is tied to scopeContext.
            ImageLoader.with(scopeContext).load(images[0]).into(this)
            mLinearLayout.addView(this)
            return
        }
    }
}
