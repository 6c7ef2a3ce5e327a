/*
 * Provides a scope context that acts on behalf of a NovaPage. Each navigator call goes through the
 * holder's own navigator, so it behaves as if the holder had made it. Service lookup checks this
 * scope first and then the holder. The arguments come from the holder, and the alias is the name
 * given at construction plus this object's identity.
 */
package com.didi.app.nova.skeleton.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.Navigator;
import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.ScopeContext;
import com.didi.app.nova.skeleton.dialog.Dialog;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ProxyContext extends ScopeContext {

    /**
     * The holder supplies navigation, fallback services and arguments, and it must not be null.
     */
    private NovaPage holder;
    /**
     * This may be null; string concatenation then makes getAlias() start with "null@".
     */
    private String alias;

    public ProxyContext(@NonNull NovaPage holder, String alias) {
        super();
        this.holder = holder;
        this.alias = alias;
    }

    @Override
    protected Navigator createNavigator() {
        return new Navigator() {
            @Override
            public void push(Page page) {
                // The navigator is fetched from the holder on every call instead of being stored,
                // so each call uses whatever navigator the holder returns at that moment.
                holder.getNavigator().push(page);
            }

            @Override
            public void pushForResult(Page page) {
                holder.getNavigator().pushForResult(page);
            }

            @Override
            public void popToRoot() {
                holder.getNavigator().popToRoot();
            }

            @Override
            public void finish() {
                holder.getNavigator().finish();
            }

            @Override
            public void finish(Bundle result) {
                holder.getNavigator().finish(result);
            }

            @Override
            public void showDialog(@NonNull Dialog dialog, @NonNull String tag) {
                holder.getNavigator().showDialog(dialog, tag);
            }
        };
    }

    @Override
    public Object lookup(String name) {
        // 本作用域找不到时交给宿主查找
        Object service = super.lookup(name);
        // The holder is asked only when this scope returns null, so a service registered here
        // under the same name hides the holder's.
        if (service == null) {
            service = holder.findService(name);
        }
        return service;
    }

    @Override
    @NonNull
    public String getAlias() {
        // For example, alias "detail" gives "detail@" followed by this context's toString(), which
        // separates several proxies that share one alias.
        return alias + "@" + this;
    }

    @Override
    public Bundle getArgs() {
        // The holder's arguments are returned directly, not a copy made here.
        return holder.getArguments();
    }
}
