/*
 * Provides a scope context for a page that lives inside a PageHost. Each navigator call and the
 * arguments are passed straight to the host, so this context adds no navigation logic of its own.
 */
package com.didi.app.nova.skeleton.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.Navigator;
import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageHost;
import com.didi.app.nova.skeleton.ScopeContext;
import com.didi.app.nova.skeleton.dialog.Dialog;

/**
 * 以宿主为容器的作用域上下文，导航与参数都交给宿主
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PageContext extends ScopeContext {

    /**
     * This is set once in the constructor and read on every navigator call, so the host's current
     * state always applies.
     */
    PageHost host;

    public PageContext(@NonNull PageHost host) {
        super();
        this.host = host;
    }

    @Override
    protected Navigator createNavigator() {
        return new Navigator() {
            @Override
            public void push(Page page) {
                host.push(page);
            }

            @Override
            public void pushForResult(Page page) {
                // The host decides how a result comes back; this method only forwards the page.
                host.pushForResult(page);
            }

            @Override
            public void popToRoot() {
                host.popToRoot();
            }

            @Override
            public void finish() {
                host.finish();
            }

            @Override
            public void finish(Bundle result) {
                host.finish(result);
            }

            @Override
            public void showDialog(@NonNull Dialog dialog, @NonNull String tag) {
                // The host's instrument is passed to the dialog as-is, with no null check here.
                dialog.show(host.getInstrument(), tag);
            }
        };
    }

    @NonNull
    @Override
    public String getAlias() {
        // Appending this context's toString() keeps aliases apart when several contexts share one
        // host; for example, host alias "cart" gives "cart@" followed by this object's string
        // form.
        return host.alias() + "@" + this;
    }

    @Override
    public Bundle getArgs() {
        // The host's bundle is returned directly, so changes to it are seen by both sides.
        return host.getArgs();
    }
}
