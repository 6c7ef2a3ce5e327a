package com.garmetro.didi.global.merchant.view.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.title.TitleAttr;
import com.didi.app.nova.skeleton.title.TitleBarAttr;
import com.didi.app.nova.skeleton.title.ITitleBar;
import com.didi.app.nova.skeleton.title.TitleItemAttr;
import com.garmetro.didi.global.merchant.R;

/**
 * Title bar that shows only a title string. Style and left or right items have no effect here.
 */
public class TitleBarView implements ITitleBar {
    private ViewGroup container;

    private TextView titleView;

    public TitleBarView(ViewGroup view) {
        container = view;

        // The container must hold a TextView with this id, or setTitle fails later.
        titleView = (TextView) view.findViewById(R.id.merchant_tv_title);
    }

    @Override
    public void setTitle(@Nullable TitleAttr titleAttr) {
        // A null attribute clears the current title instead of keeping the old one.
        if (titleAttr == null) {
            titleView.setText(null);
        } else {
            titleView.setText(titleAttr.getText());
        }
    }

    @Override
    public void setHidden(boolean hidden) {
        if (hidden) {
            // GONE also frees the bar's layout space, unlike INVISIBLE.
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStyle(TitleBarAttr titleBarAttr) {

    }

    @Override
    public void setLeft(@Nullable TitleItemAttr... attrList) {

    }

    @Override
    public void setRight(@Nullable TitleItemAttr... attrList) {

    }
}
