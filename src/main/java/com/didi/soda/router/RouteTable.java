/*
 * Lists fully qualified class names in the order in which Router.init constructs them. The names
 * are plain strings that nothing checks at compile time. Moving or renaming a listed class without
 * editing its entry makes init skip it silently, and its routes then exist only once something
 * else makes an instance. A nested class would need its binary name with a dollar sign, as
 * Class.forName expects. Init can make a listed class only through a public no-argument
 * constructor; a class without one is skipped the same way.
 */
package com.didi.soda.router;

/**
 * The classes that register routes in their constructors (those marked {@code @RouterInterceptor}),
 * by name, as a route index generated from the sources would list them. Router.init makes one of
 * each so that every route is known before any is opened; a class missing from a build is skipped.
 */
final class RouteTable {
    /**
     * Order matters where two classes register the same path: each register replaces the map
     * entry, so the class made later wins. Whatever a constructor registers, routes or a
     * RouteHandler, is known as soon as init returns. An entry whose class is absent from a build
     * costs only a failed lookup at start-up.
     */
    static final String[] CLASSES = {
        "com.garmetro.didi.global.merchant.business.account.shop.check.ShopOpenCheckPageDispatcher",
        "com.garmetro.didi.global.merchant.business.account.shop.check.detail.ShopOpenCheckDeliveryPage",
        "com.garmetro.didi.global.merchant.business.account.shop.newstore.NewStoreInfoDispatcher",
        "com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist.NewStoreCheckListPage",
        "com.garmetro.didi.global.merchant.business.account.shop.ui.ShopSelectDispatcher",
        "com.garmetro.didi.global.merchant.business.common.ui.guide.GuidePage",
        "com.garmetro.didi.global.merchant.business.home.ui.HomePage",
        "com.garmetro.didi.global.merchant.business.operation.ui.delivery.DeliveryMethodPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.home.ShopOperationPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.info.StoreInfoPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreCategoryDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.info.kt.KStoreInfoPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail.KStoreCategoryDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.pay.PayModePageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.KPayModePageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.KPhoneManageShowDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.pic.PicManagePageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.PicManageEditPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.qualification.QualificationShowDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt.KQualificationShowDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.remark.RemarkSettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.remark.kt.KRemarkSettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.serving.ServeMealPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.serving.kt.KServeMealPageDispatcher",
        "com.garmetro.didi.global.merchant.business.operation.ui.time.BusinessTimeShowPageDispatcher",
        "com.garmetro.didi.global.merchant.business.order.ui.history.KOrderHistoryPageDispatcher",
        "com.garmetro.didi.global.merchant.business.order.ui.history.app.search.OrderSearchPage",
        "com.garmetro.didi.global.merchant.business.settings.ui.about.kt.KAboutPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.account.kt.KAccountPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.cache.kt.KCachePageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.home.SettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.im.IMSettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.im.kt.KIMSettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.language.kt.KLanguagePageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.printer.PrinterSettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.printer.choice.PrinterChoiceModelDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.receive.KOrderConfirmPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.tts.TtsSettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.tts.kt.KTtsSettingPageDispatcher",
        "com.garmetro.didi.global.merchant.business.settings.ui.version.VersionPageDispatcher",
        "com.garmetro.didi.global.merchant.business.staff.ui.home.app.StaffManagePage",
        "com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage",
        "com.garmetro.didi.global.merchant.order.detail2.NewOrderHistoryDetailPage",
    };

    /**
     * Private and never called; only the static array is used.
     */
    private RouteTable() {
    }
}
