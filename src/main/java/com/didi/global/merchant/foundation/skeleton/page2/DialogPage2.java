/*
 * Presenter base whose getDialogController works only when the context implements
 * DialogController, and otherwise throws IllegalStateException.
 */
package com.didi.global.merchant.foundation.skeleton.page2;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;

public abstract class DialogPage2<V extends PageBase> extends MvpPresenter<V> {

    public DialogController getDialogController() {
        if (!(getContext() instanceof DialogController)) {
            throw new IllegalStateException("The page should attach to the activity that implements IDialogController.");
        }
        return (DialogController) getContext();
    }
}
