/*
 * Stand-in for the hybrid SDK (web container with JS bridges), which is not rebuilt: a module of
 * JS-callable methods (@JsInterface) bound to the container of the page that uses it.
 */
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

public class BaseHybridModule {

    protected HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
