/*
 * Base for dialog pages; it returns null for both the push and the pop change handler instead of a
 * transition.
 */
package com.didi.global.merchant.foundation.skeleton.dialog;

import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;

public abstract class BaseDialogPage extends BasePage {

    @Override
    public ControllerChangeHandler getPushHandler() {
        return null;
    }

    @Override
    public ControllerChangeHandler getPopHandler() {
        return null;
    }
}
