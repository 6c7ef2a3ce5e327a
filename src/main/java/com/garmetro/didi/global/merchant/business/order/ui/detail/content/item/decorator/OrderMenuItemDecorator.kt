/*
 * Draws the first row of an order menu as a sticky header over a RecyclerView, with a shadow strip
 * beneath it while its section scrolls off the top. Only drawStickyHeader does any work; the
 * under-items and item-offset hooks are empty. The shadow drawable is kept in a field and created
 * on the first draw call. Its bounds are set at that moment and then reused for every later frame.
 * The header is painted straight onto the canvas from the section view's first menu item, pushed
 * upward as the section leaves the screen.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.decorator

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.didi.app.nova.support.util.ViewUtils
import com.didi.app.nova.support.view.recyclerview.decoration.StickyItemDecorator
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.widget.OrderMenuItemView2
import com.garmetro.didi.global.merchant.business.order.widget.OrderMenuView2

/**
 * description: Order Menu Item Decorator
 *
 */
@SuppressLint("ConstantName")
class OrderMenuItemDecorator : StickyItemDecorator {

    //*************************************对外提供方法***************************************************

    /**
     * 绘制SectionView下的Item，暂无内容
     *
     * @param mc    画布
     * @param mRV   列表控件
     * @param view  下方的视图
     */

    override fun drawUnderItems(mc: Canvas, mRV: RecyclerView, view: View, mI: Int, mVP: Int) {}

    /**
     * 绘制SectionHeaderView
     */
    override fun drawStickyHeader(
        mc: Canvas, mRV: RecyclerView, view: View,
        mI: Int, mVP: Int
    ) {
        // The header is drawn only when the given view is the RecyclerView's first attached child,
        // meaning its section is at the top of the list.
        val isHeaderViewOnTop = view == mRV.getChildAt(0)
        // 增加顶部菜单label阴影
        if (shadowDrawable == null) {
            // Created and sized only once, so the shadow keeps the width of the view measured on
            // this first call.
            shadowDrawable = ViewUtils.getDrawable(
                mRV.context,
                R.drawable.merchant_shape_order_menu_shadow_gradient
            )
            shadowDrawable!!.setBounds(
                0, 0, view.measuredWidth,
                ViewUtils.getDimension(
                    mRV.context,
                    R.dimen.merchant_pad_16_app_32_px
                ).toInt()
            )
        }
        // 只对头部视图处理
        if (isHeaderViewOnTop) {
            // 列表偏移
            val rvLp: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
            // 获取菜单区域View
            val menuView: OrderMenuView2 = view.findViewById(R.id.merchant_custom_omv_menu) as OrderMenuView2
            // 获取菜单区域顶部菜单item
            val headerItem: OrderMenuItemView2 = menuView.getChildAt(0) as OrderMenuItemView2
            var translateY = 0f
            // 剪切区域顶部
            val clipTop = 0
            // Bottom edge of the section in RecyclerView coordinates; this is how much of the
            // section is still visible.
            val clipBottom = view.top + view.measuredHeight
            // Push-up effect: once less of the section remains than the header's height, the
            // header moves up by the difference. Example: top -250 and height 300 give clipBottom
            // 50; with a header height of 80, translateY becomes -30.
            if (clipBottom < headerItem.measuredHeight) {
                translateY = (clipBottom - headerItem.measuredHeight).toFloat()
            }
            // 准备更新头部视图的座标
            val dx = (rvLp.leftMargin
                    + mRV.paddingLeft
                    + view.paddingLeft).toFloat()
            // Usable width is the RecyclerView width minus the horizontal padding of both the
            // RecyclerView and the section view.
            val clipWidth = (mRV.width.toFloat()
                    - mRV.paddingLeft.toFloat()
                    - mRV.paddingRight.toFloat()
                    - view.paddingLeft.toFloat()
                    - view.paddingRight.toFloat()).toInt()
            // 偏移并开始绘制头部视图
            mc.save()
            mc.translate(dx, translateY)
            // The clip is exactly one header item tall, so only the first menu item is painted.
            // The opaque fill inside it hides rows scrolled underneath.
            mc.clipRect(
                0, clipTop, clipWidth,
                headerItem.measuredHeight
            )
            // 绘制一个背景避免出现透视现象
            mc.drawColor(
                ViewUtils.getColor(
                    mRV.context,
                    R.color.merchant_color_FFFFFF
                )
            )
            // Draws at the canvas origin, which the earlier translate has already moved to the
            // header's on-screen position.
            headerItem.draw(mc)
            mc.restore()
            // 绘制阴影
            if (view.top < 0
                    && shadowDrawable!!.bounds.height() + headerItem.measuredHeight < clipBottom) {
                // The shadow appears only after the section has scrolled above the top and enough
                // of it remains below the header to hold the full shadow. It sits right under the
                // header and moves with translateY, but starts at x 0 rather than dx.
                mc.save()
                mc.translate(0f, translateY + headerItem.measuredHeight)
                shadowDrawable!!.draw(mc)
                mc.restore()
            }
        }
    }

    /**
     * 对视图对应位置增加偏移量
     *
     * @param rt    偏移矩形
     */
    override fun applyItemOffsets(rt: Rect?, mI: Int, mVP: Int) {}

    //*************************************对内提供方法***************************************************

    //阴影
    private var shadowDrawable: Drawable? = null

}
