/*
 * Registers the printer-model choice screen under the "/printerModel" route and supplies one page
 * for tablets and one for phones. Both pages pair a new PrinterChoiceView with a new
 * PrinterChoicePresenter and differ only in their base page class.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.choice;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

/**
 * Description: 打印机类型选择
 */
@RouterInterceptor
public class PrinterChoiceModelDispatcher extends BiClientPageDispatcher {

    /**
     * The instance registers itself as the route handler as soon as it is constructed.
     */
    public PrinterChoiceModelDispatcher() {
        Router.register("/printerModel", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    /**
     * Phone page built on a plain MVP page; createV ignores the root it receives because the view
     * inflates its own layout.
     */
    public static class AppPage extends BaseMvpPage<PrinterChoiceContract.View, PrinterChoiceContract.Presenter> {

        @Override
        protected PrinterChoiceContract.View createV(android.view.View root) {
            return new PrinterChoiceView();
        }

        @Override
        protected PrinterChoiceContract.Presenter createP() {
            return new PrinterChoicePresenter();
        }

    }

    /**
     * Tablet page that hosts the same view and presenter inside a navigation sub-page.
     */
    public static class PadPage extends BaseNavigationSubPagePad<PrinterChoiceContract.View, PrinterChoiceContract.Presenter> {

        @Override
        protected PrinterChoiceContract.View createV(android.view.View root) {
            return new PrinterChoiceView();
        }

        @Override
        protected PrinterChoiceContract.Presenter createP() {
            return new PrinterChoicePresenter();
        }

    }

}
