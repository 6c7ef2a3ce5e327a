/*
 * Stand-in for the IM SDK's message-centre entry view, which cannot be had: a plain view in the
 * home title bar's layout that shows a chat sign. The SDK's message centre is not rebuilt.
 */
package com.didi.beatles.im.access.exportUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class IMMessageEnterView extends AppCompatTextView {

    public IMMessageEnterView(Context context) {
        this(context, null);
    }

    public IMMessageEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("IM");
    }
}
