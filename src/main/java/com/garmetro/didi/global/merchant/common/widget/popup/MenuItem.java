/*
 * Plain data holder for one popup menu row: a drawable resource id for the icon, the label text,
 * and the click listener attached to the whole row.
 */
package com.garmetro.didi.global.merchant.common.widget.popup;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.DrawableRes;

@SuppressLint("MemberName")
public class MenuItem {
    public int icon;
    public String text;
    public View.OnClickListener listener;

    public MenuItem(@DrawableRes int icon,String text, View.OnClickListener listener) {
        this.icon = icon;
        this.text = text;
        this.listener = listener;
    }
}
