/*
 * Stand-in for the IM SDK's message-centre entry view, which cannot be had: a plain view in the
 * home title bar that shows a chat sign and keeps the unread count (always 0 here, as the SDK's
 * message centre is not rebuilt); a tap is handed to handClick, which has nothing to open.
 */
package com.didi.beatles.im.access.exportUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

public class IMMessageEnterView extends AppCompatTextView {

    /** Tells the view whether a user is signed in, so it shows the count only then. */
    public interface IMEnterViewCallBack {
        boolean isLogin();
    }

    private final Map<String, Object> stateMap = new HashMap<>();
    private IMEnterViewCallBack callBack;

    public IMMessageEnterView(Context context) {
        this(context, null);
    }

    public IMMessageEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        stateMap.put("number", 0);
        refresh();
    }

    public void setIMEnterViewCallBack(IMEnterViewCallBack callBack) {
        this.callBack = callBack;
        refresh();
    }

    /** Redraws the sign with the unread count when a user is signed in. */
    public void refresh() {
        int number = (int) stateMap.get("number");
        boolean signedIn = callBack != null && callBack.isLogin();
        setText(signedIn && number > 0 ? "IM " + number : "IM");
    }

    public Map<String, Object> getStateMap() {
        return stateMap;
    }

    public void handClick() {
    }
}
