/*
 * Pairs a page controller with the handler that pushed it; Router.push sets pushHandler, which
 * stays null until then.
 */
package com.didi.app.nova.skeleton.conductor;

import com.didi.app.nova.skeleton.internal.page.PageController;

/**
 * One entry of a {@link Router}'s back stack: a page's controller, and the change that showed it.
 */
public class RouterTransaction {
    private final PageController controller;
    ControllerChangeHandler pushHandler;

    public RouterTransaction(PageController controller) {
        this.controller = controller;
    }

    public PageController getController() {
        return controller;
    }
}
