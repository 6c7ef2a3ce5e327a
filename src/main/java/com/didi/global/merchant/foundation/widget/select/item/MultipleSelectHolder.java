/*
 * Looks up the root, text and check icon of one multiple-select row once, so each bind reuses
 * them. Every layout the binder inflates must hold these ids with matching view types, since the
 * casts and later bind calls rely on them.
 */
package com.didi.global.merchant.foundation.widget.select.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.widget.IconTextView;

/**
 * 多选Holder，参照{@link SingleSelectHolder}
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MultipleSelectHolder extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<SelectItem> {

    public RelativeLayout root;
    public TextView content;
    public IconTextView checkedIcon;

    public MultipleSelectHolder(View itemView) {
        super(itemView);
        root = (RelativeLayout) findViewById(R.id.merchant_rl_root);
        content = (TextView) findViewById(R.id.merchant_tv_content);
        checkedIcon = (IconTextView) findViewById(R.id.merchant_custom_checked);
    }
}
