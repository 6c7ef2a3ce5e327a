/*
 * The about page's view inflates its layout, sets the title, styles the legal text according to
 * the environment, and forwards taps on the legal row to the presenter. The two TextView fields
 * are filled by ButterKnife, and onCreate uses both, so binding must be done before it runs.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.about.kt

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.garmetro.didi.global.merchant.R

/**
 * 关于我们
 *
 */
class KAboutView : KAboutContract.View() {
    @BindView(R.id.merchant_tv_legal)
    lateinit var mTvLegal: TextView

    @BindView(R.id.merchant_tv_page_title)
    lateinit var mTvTitle: TextView

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): android.view.View {
        // attachToRoot is false; the base page attaches the returned view itself.
        val view = inflater.inflate(R.layout.merchant_layout_setting_about, container, false)
        return view
    }

    override fun onCreate() {
        super.onCreate()
        mTvTitle.setText(R.string.merchant_about)
        // 设置正文的字号及颜色
        ConditionalFuncUtils.selectByEnv(null, object : FuncUtils.Func1<Void?, Void?> {
            override fun apply(p0: Void?): Void? {
                mTvLegal.setTextColor(getColor(R.color.merchant_color_666666))
                mTvLegal.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.merchant_20px))
                return null
            }
        }, object :FuncUtils.Func1<Void?, Void?> {
            override fun apply(p0: Void?): Void? {
                return null
            }
        })
    }

    @OnClick(
        R.id.merchant_cl_legal
    )
    fun onClick(v: android.view.View) {
        // Only merchant_cl_legal is listed in @OnClick, so this check matches every call today. It
        // keeps any ids added there later from reaching openLegalDetailPage.
        if (v.id == R.id.merchant_cl_legal) {
            presenter.openLegalDetailPage()
        }
    }

}
