/*
 * Stand-in for the IM SDK's chat screen: the peer's name, the order the chat is about, and the quick
 * messages the business's config loads for the chat's scene.
 */
package com.didi.beatles.im.access;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.beatles.im.module.entity.IMBusinessParam;

import java.util.List;

public class IMChatActivity extends Activity {

    static final String EXTRA_PARAM = "im_business_param";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMBusinessParam param = (IMBusinessParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (param != null) {
            addLine(root, param.getPeerUserName());
            addLine(root, "Order " + param.getsOrderId());
            IMBusinessConfig config = IMEngine.getBusinessConfig(param.getBusinessId());
            List<String> quickMessages = config == null || config.getConfigListener() == null ? null
                    : config.getConfigListener().onQuickMessageLoaded(param.getSceneKey());
            if (quickMessages != null) {
                for (String message : quickMessages) {
                    addLine(root, message);
                }
            }
        }
        setContentView(root);
    }

    private void addLine(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        root.addView(view);
    }
}
