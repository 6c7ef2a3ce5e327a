/*
 * Records a page's title-bar settings and mirrors each one to a bound ITitleBar. Every setter
 * stores its value and then forwards it if a target is bound. bind replays the stored values onto
 * a newly bound bar and keeps that bar as the target, so settings made before binding still reach
 * it. Binding null only stops the forwarding.
 */
package com.didi.app.nova.skeleton.internal.page;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.title.ITitleBar;
import com.didi.app.nova.skeleton.title.TitleAttr;
import com.didi.app.nova.skeleton.title.TitleBarAttr;
import com.didi.app.nova.skeleton.title.TitleItemAttr;

/**
 * A page's settings of the title bar. They reach the instrument's title bar while the page is on
 * top, and again each time it comes back on top.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PageTitleBar implements ITitleBar {
    private TitleBarAttr style;
    /**
     * Boxed so that "never set" differs from false; bind turns null into shown.
     */
    private Boolean hidden;
    private TitleItemAttr[] left;
    private TitleItemAttr[] right;
    private TitleAttr title;
    /**
     * The bar that settings are forwarded to; while it is null the setters only store.
     */
    private ITitleBar target;

    @Override
    public void setStyle(TitleBarAttr attr) {
        style = attr;
        if (target != null) {
            target.setStyle(attr);
        }
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (target != null) {
            target.setHidden(hidden);
        }
    }

    @Override
    public void setLeft(@Nullable TitleItemAttr... attrs) {
        left = attrs;
        if (target != null) {
            target.setLeft(attrs);
        }
    }

    @Override
    public void setRight(@Nullable TitleItemAttr... attrs) {
        right = attrs;
        if (target != null) {
            target.setRight(attrs);
        }
    }

    @Override
    public void setTitle(@Nullable TitleAttr attr) {
        title = attr;
        if (target != null) {
            target.setTitle(attr);
        }
    }

    /** Shows what was set on {@code bar}, and what is set from now on; null stops that. */
    void bind(@Nullable ITitleBar bar, String defaultTitle) {
        target = bar;
        if (bar == null) {
            return;
        }
        // Style is replayed only if one was set; otherwise the bar gets no setStyle call.
        if (style != null) {
            bar.setStyle(style);
        }
        // A hidden flag that was never set counts as shown.
        bar.setHidden(hidden != null && hidden);
        // Left and right items are always passed, null included.
        bar.setLeft(left);
        bar.setRight(right);
        // The title falls back to defaultTitle. With no title set and defaultTitle "Orders", the
        // bar gets a TitleAttr whose text is "Orders"; with both null, it gets null.
        bar.setTitle(title != null ? title : defaultTitle != null ? new TitleAttr.Builder(defaultTitle).build() : null);
    }
}
