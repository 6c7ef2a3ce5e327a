/*
 * Calls through which a scope reaches its host. Page carries methods of these signatures that act
 * on its own stack.
 */
package com.didi.app.nova.skeleton;

import android.os.Bundle;

/**
 * What hosts a scope: the page that navigation, arguments and dialogs go through.
 */
public interface PageHost {
    void push(Page page);

    void pushForResult(Page page);

    void popToRoot();

    void finish();

    void finish(Bundle result);

    PageInstrument getInstrument();

    String alias();

    Bundle getArgs();
}
