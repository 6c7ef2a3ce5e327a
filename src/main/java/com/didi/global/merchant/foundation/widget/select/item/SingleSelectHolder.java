/*
 * Looks up the root, text, tip and check icon of one single-select row once, so each bind reuses
 * them. The small, large and max row layouts must all hold these four ids with matching view
 * types, because the binder dereferences every field, tip included.
 */
package com.didi.global.merchant.foundation.widget.select.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.widget.IconTextView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SingleSelectHolder<T extends SelectItem> extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<T> {

    public RelativeLayout root;
    public TextView content;
    public TextView tip;
    public IconTextView checkedIcon;

    public SingleSelectHolder(View itemView) {
        super(itemView);
        root = (RelativeLayout) findViewById(R.id.merchant_rl_root);
        content = (TextView) findViewById(R.id.merchant_tv_content);
        tip = (TextView) findViewById(R.id.merchant_tv_tip);
        checkedIcon = (IconTextView) findViewById(R.id.merchant_custom_checked);
    }
}
