/*
 * Builds a one-tap phone login screen, shows the phone number and hands user actions to the
 * inherited presenter. Every constructor runs initView, which inflates the layout into this view,
 * looks up the child views and only then attaches listeners, because the listeners read those
 * fields. Next asks the presenter for a token only when the agreement box is checked, and
 * otherwise shows a toast. The back arrow and the other-way link both call presenter.goBack. A
 * tracking event fires whenever the view is attached to a window.
 */
package com.didi.unifylogin.cmcc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.one.unifylogin.login.R;
import com.didi.sdk.util.ToastHelper;
import com.didi.thirdpartylogin.base.cmcc.CMCCLoginViewBase;
import com.didi.unifylogin.utils.WebUtils;
import com.didi.unifylogin.utils.customview.LoginTitleBar;
import com.didi.unifylogin.utils.EventTracker;

public class CmccLoginView extends CMCCLoginViewBase {

    /**
     * Set in initView before any listener can run; the next-button handler reads strings through
     * it.
     */
    Context context;
    private LoginTitleBar titleBar;
    private TextView phoneText;
    private Button nextButton;

    private LinearLayout lawLayout;
    private CheckBox lawCheckBox;
    private TextView lawText;
    private TextView otherWayText;

    public CmccLoginView(Context context) {
        super(context);
        initView(context);
    }

    public CmccLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CmccLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the root adds the inflated children directly to this view, so the
        // findViewById calls below search this view's own hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.login_unify_view_cmcc_login, this);
        titleBar = view.findViewById(R.id.v_title_bar);
        phoneText = view.findViewById(R.id.tv_phone);
        nextButton = view.findViewById(R.id.btn_next);
        lawCheckBox = view.findViewById(R.id.cb_law);
        lawLayout = view.findViewById(R.id.ll_cb_law);
        lawText = view.findViewById(R.id.tv_law);
        otherWayText = view.findViewById(R.id.tv_other_way);
        // Must follow the lookups above, since every listener dereferences one of those fields.
        initListeners();
    }

    private void initListeners() {
        lawLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole agreement row flips the box, so a tap anywhere in the row toggles it.
                lawCheckBox.setChecked(!lawCheckBox.isChecked());
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is gated on agreement: unchecked means no token request, only a toast.
                if (lawCheckBox.isChecked()) {
                    presenter.getToken();
                } else {
                    showToast(context.getString(R.string.login_unify_cmcc_need_agree_law));
                }
            }
        });

        titleBar.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goBack();
            }
        });

        lawText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed agreement page through the inherited baseContext.
                WebUtils.openUrl(baseContext, "http://wap.cmpassport.com/resources/html/contract.html");
            }
        });

        otherWayText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for another login method is handled the same way as the title-bar back
                // arrow.
                presenter.goBack();
            }
        });

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a view that is removed and added again records the event again.
        new EventTracker("tone_p_x_onekeylogin_authorize_sw").track();
    }

    public void showToast(String s) {
        ToastHelper.showToast(baseContext, s);
    }

    @Override
    public void setPhone(String phone) {
        // Guards against a call before initView has assigned phoneText. For example, "13800000000"
        // is shown as "+86 13800000000".
        if (phoneText != null){
            phoneText.setText("+86 " + phone);
        }
    }

}
