/*
 * Registers the "/printer" route and builds the printer settings page that suits the device: the
 * pad page on tablets and the app page on phones. Both pages pair a PrinterSettingView with a new
 * PrinterSettingPresenter. They differ only in how the view opens the printer model choice: the
 * phone page routes to "/printerModel", and the tablet page opens a sub page inside its own
 * navigation.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.choice.PrinterChoiceModelDispatcher;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class PrinterSettingPageDispatcher extends BiClientPageDispatcher {

    /**
     * Registration runs in the constructor, so "/printer" resolves to this dispatcher only once an
     * instance exists.
     */
    public PrinterSettingPageDispatcher() {
        Router.register("/printer", this);
    }

    @Override
    public Page createTabletPage() {
        return new PrinterSettingPadPage();
    }

    @Override
    public Page createPhonePage() {
        return new PrinterSettingAppPage();
    }

    /**
     * Phone variant: an MVP page whose anonymous view fills in the single abstract navigation
     * step.
     */
    public static class PrinterSettingAppPage extends BaseMvpPage<PrinterSettingView, PrinterSettingPresenter> {

        @Override
        protected PrinterSettingView createV(View v) {
            return new PrinterSettingView() {
                @Override
                void openPrinterModelSubPage() {
                    // On phones the model choice opens as a separate routed page rather than
                    // inside this one.
                    Router.build().path("/printerModel").open();
                }
            };
        }

        @Override
        protected PrinterSettingPresenter createP() {
            return new PrinterSettingPresenter();
        }
    }

    public static class PrinterSettingPadPage extends BaseNavigationSubPagePad<PrinterSettingView, PrinterSettingPresenter> {

        @Override
        protected PrinterSettingView createV(View v) {
            return new PrinterSettingView() {
                @Override
                void openPrinterModelSubPage() {
                    // PrinterSettingPadPage.this is the enclosing pad page, so the choice page
                    // opens as its sub page with a null second argument.
                    PrinterSettingPadPage.this.openSubPage(PrinterChoiceModelDispatcher.PadPage.class, null);
                }
            };
        }

        @Override
        protected PrinterSettingPresenter createP() {
            return new PrinterSettingPresenter();
        }
    }
}
