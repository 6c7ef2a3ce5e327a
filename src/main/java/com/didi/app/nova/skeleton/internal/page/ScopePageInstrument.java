/*
 * Creates a page stack inside a container that belongs to another page, giving the PageInstrument
 * constructor RESUMED as its third argument.
 */
package com.didi.app.nova.skeleton.internal.page;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.PageInstrument;

/**
 * A page stack of a page's own (see Page.getInstrument(container, alias, create)). It counts its
 * host as shown: the host's view starts, resumes, pauses and stops the pages of a hidden stack
 * itself; they are destroyed with the host.
 */
public class ScopePageInstrument extends PageInstrument {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ScopePageInstrument(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container, RESUMED);
    }
}
