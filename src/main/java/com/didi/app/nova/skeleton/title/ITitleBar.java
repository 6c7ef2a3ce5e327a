/*
 * Receives title-bar settings; PageTitleBar implements it both to record a page's values and to
 * forward them to another implementation.
 */
package com.didi.app.nova.skeleton.title;

import androidx.annotation.Nullable;

/**
 * A title bar that pages fill: shown or hidden, a title, items on the left and right.
 */
public interface ITitleBar {
    void setStyle(TitleBarAttr attr);

    void setHidden(boolean hidden);

    void setLeft(@Nullable TitleItemAttr... attrs);

    void setRight(@Nullable TitleItemAttr... attrs);

    void setTitle(@Nullable TitleAttr attr);
}
