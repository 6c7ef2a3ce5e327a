/*
 * A FrameLayout that adds no behaviour of its own; both constructors pass straight through, so it
 * can be built in code or inflated from XML.
 */
package com.didi.app.nova.skeleton.conductor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container that a {@link Router} shows its pages' views in.
 */
public class ChangeHandlerFrameLayout extends FrameLayout {

    public ChangeHandlerFrameLayout(Context context) {
        super(context);
    }

    public ChangeHandlerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
