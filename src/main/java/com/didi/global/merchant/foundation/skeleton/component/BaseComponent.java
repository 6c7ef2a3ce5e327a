/*
 * Base for view components: on creation it inflates the subclass's layout using the container's
 * context, binds annotated fields to that view with ButterKnife, then calls the onViewCreated
 * hook. Subclasses therefore only supply inflateView. getDialogController reaches dialog actions
 * through the hosting view's context.
 */
package com.didi.global.merchant.foundation.skeleton.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.didi.app.nova.skeleton.Component;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;

public abstract class BaseComponent extends Component {
    public BaseComponent(@NonNull ViewGroup viewGroup) {
        super(viewGroup);
    }

    protected DialogController getDialogController() {
        // Throws IllegalStateException unless the hosting context implements DialogController, so
        // the cast below cannot fail.
        if (!(getView().getContext() instanceof DialogController)) {
            throw new IllegalStateException("The page should attach to the activity that implements IDialogController.");
        }
        return (DialogController) getView().getContext();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this, inflateView(LayoutInflater.from((mContainer.getContext())), mContainer));
        onViewCreated();
    }

    /** The view is inflated and its fields bound. */
    protected void onViewCreated() {
    }

    @NonNull
    protected abstract View inflateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup);
}
