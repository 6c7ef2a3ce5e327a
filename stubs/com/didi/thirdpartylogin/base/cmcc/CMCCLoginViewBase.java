/*
 * Stand-in for the third-party sign-in library's base of the China Mobile one-key login view.
 * Sign-in services are not rebuilt: there is no carrier SDK here, so asking for a token only logs
 * that none can be had; going back finishes the hosting activity.
 */
package com.didi.thirdpartylogin.base.cmcc;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

public abstract class CMCCLoginViewBase extends LinearLayout {

    /**
     * What the view asks of the login flow.
     */
    public interface Presenter {
        void getToken();

        void goBack();
    }

    protected Context baseContext;
    protected Presenter presenter;

    public CMCCLoginViewBase(Context context) {
        this(context, null);
    }

    public CMCCLoginViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CMCCLoginViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        baseContext = context;
        presenter = new Presenter() {
            @Override
            public void getToken() {
                Log.i("CMCCLogin", "no carrier SDK: no one-key login token");
            }

            @Override
            public void goBack() {
                if (baseContext instanceof Activity) {
                    ((Activity) baseContext).finish();
                }
            }
        };
    }

    public abstract void setPhone(String phone);
}
