/*
 * Puts a button into one of a fixed set of labelled states used by the picture management screen.
 * Each setter writes the enabled flag, the label and the type together, so calling one fully
 * replaces what the previous one set. Add and both delete variants use type 0, while select and
 * cancel use type 1. The constructor fixes spec 1 for every instance.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.didi.rfusion.widget.button.RFGhostButton;
import com.garmetro.didi.global.merchant.R;

/**
 * 门店图片管理组件
 */
public class PicManageStateView extends RFGhostButton {

    /**
     * Kept so the state setters can resolve their label strings.
     */
    private Context context;

    public PicManageStateView(Context context) {
        this(context, null);
    }

    public PicManageStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicManageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setSpec(1);
    }

    /**
     * <p>
     * Add pic state.
     * <p>
     * 添加图片状态
     */
    public void setAddState() {
        setEnabled(true);
        setText(context.getString(R.string.merchant_store_manage_pic_add));
        setType(0);
    }

    /**
     * <p>
     * Delete pic state.
     * <p>
     * 删除图片状态
     */
    public void setDeleteState() {
        setEnabled(true);
        setText(context.getString(R.string.merchant_store_manage_pic_del));
        setType(0);
    }

    /**
     * <p>
     * Disabled delete pic state.
     * <p>
     * 删除图片状态（不可用）
     */
    public void setDeleteDisabledState() {
        // Same label and type as the delete state, but disabled so taps have no effect.
        setEnabled(false);
        setText(context.getString(R.string.merchant_store_manage_pic_del));
        setType(0);
    }

    /**
     * <p>
     * Select pic state.
     * <p>
     * 选择图片状态
     */
    public void setSelectState() {
        setEnabled(true);
        setText(context.getString(R.string.merchant_store_manage_pic_select));
        setType(1);
    }

    /**
     * <p>
     * Cancel state.
     * <p>
     * 取消状态
     */
     public void setCancelState() {
        setEnabled(true);
        setText(context.getString(R.string.merchant_store_manage_pic_cancel));
        setType(1);
    }
}
