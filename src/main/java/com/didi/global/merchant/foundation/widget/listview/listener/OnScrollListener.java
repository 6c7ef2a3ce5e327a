/*
 * Receives scroll state changes, typed by the source-only Status annotation, and scroll direction
 * updates.
 */
package com.didi.global.merchant.foundation.widget.listview.listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnScrollListener {

    void onScrollStateChanged(@Status int state);

    void onScrolled(int direction);

    @Retention(RetentionPolicy.SOURCE)
    @interface Status {
    }
}
