/*
 * Shows a law notice dialog that the merchant must acknowledge and that cannot be dismissed, then
 * reports the acknowledged version through SettingServiceImpl. showLaw can raise the dialog in two
 * ways: a fetch of home info, and each resume of the given page while the singleton holds a stored
 * LawInfoEntity. Following the dialog's link closes it and stores the entry, so returning to the
 * page shows it again. Confirming clears the stored entry, closes the dialog and reports the
 * version. The dialog appears only when the entry's needAck is true.
 */
package com.garmetro.didi.global.merchant.business.home.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.app.nova.skeleton.IScopeLifecycle;
import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.ScopeLifecycleOwner;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.home.entity.LawInfoEntity;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;


/**
 * Used as a singleton through getInstance, whose holder class creates it on first use; mLawInfo
 * carries state between the click handlers and the resume listener.
 */
@SuppressLint({"HideUtilityClassConstructor", "StaticVariableName"})
public final class LawDialogHelper {

    // Set by a link click and cleared by confirm; while it is set, each resume of a page passed to
    // showLaw shows the dialog again.
    private LawInfoEntity mLawInfo;

    private LawDialogHelper() {
    }

    public static LawDialogHelper getInstance() {
        return InnerHolder.INSTANCE;
    }

    public LawInfoEntity getLawInfo() {
        return mLawInfo;
    }

    public void setLawInfo(LawInfoEntity lawInfo) {
        this.mLawInfo = lawInfo;
    }

    // Does nothing without a page. Otherwise it registers the resume hook and then requests home
    // info, and both paths end in showLawDialog.
    public void showLaw(Context context, final DialogController dialogController, final NovaPage scopeContext) {
        if (scopeContext == null) {
            return;
        }
        scopeContext.addScopeLifecycle(new IScopeLifecycle() {

            @Override
            public void onCreate(ScopeLifecycleOwner lifecycle) {

            }

            @Override
            public void onStart(ScopeLifecycleOwner lifecycle) {

            }

            @Override
            public void onResume(ScopeLifecycleOwner lifecycle) {
                // Reads the stored entry through the singleton and shows nothing when it is null.
                LawInfoEntity lawInfoEntity = LawDialogHelper.getInstance().getLawInfo();
                if (lawInfoEntity != null) {
                    showLawDialog(context, dialogController, lawInfoEntity, scopeContext);
                }
            }

            @Override
            public void onPause(ScopeLifecycleOwner lifecycle) {

            }

            @Override
            public void onStop(ScopeLifecycleOwner lifecycle) {

            }

            @Override
            public void onDestroy(ScopeLifecycleOwner lifecycle) {

            }
        });
        // The request is tied to the page scope, and on success it shows the fetched entry, not
        // the stored one.
        RepoFactory.getRepo(SettingServiceImpl.class).fetchHomeInfo(scopeContext, new BaseRpcCallback<LawInfoEntity>() {
            @Override
            public void onRpcSuccess(LawInfoEntity lawInfo) {
                showLawDialog(context, dialogController, lawInfo, scopeContext);
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                // A failed request only runs the base callback's handling, so no dialog is shown
                // and no entry is stored.
                super.onRpcFailure(exception);
            }
        });
    }

    private void showLawDialog(Context context, final DialogController dialogController, final LawInfoEntity lawInfoEntity, final NovaPage scopeContext) {
        // An entry with needAck false shows nothing and reports nothing.
        if (lawInfoEntity.needAck) {
            showLawDialogWithAction(context, dialogController, lawInfoEntity, new Runnable() {
                @Override
                public void run() {
                    // Runs only from the confirm button, after the dialog has closed.
                    saveLawAgreement(scopeContext, lawInfoEntity);
                }
            });
        }
    }

    private static void saveLawAgreement(NovaPage scopeContext, LawInfoEntity lawInfoEntity) {
        // Reports the entry's version for the page's scope as the agreed one.
        RepoFactory.getRepo(SettingServiceImpl.class).reportStatus(scopeContext, lawInfoEntity.version);
    }

    private void showLawDialogWithAction(Context context, final DialogController dialogController, final LawInfoEntity lawInfoEntity, final Runnable action) {
        AlertDialogConfig config = new AlertDialogConfig();
        config.setTitle(context.getString(R.string.merchant_home_law_dialog_title));
        config.setCustomView(createContentView(context, (v) -> onLinkClick(dialogController, lawInfoEntity, v)));
        // The dialog is not closable and is shown in a BackDialogPage, so the merchant leaves it
        // through the confirm button or the link.
        config.setClosable(false);
        config.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), (v) -> onConfirmClick(dialogController, action, v));

        BackDialogPage dialogPage = new BackDialogPage();
        dialogPage.init(config);
        // Pushes the dialog down from the top of the app area by the merchant_100px dimension.
        dialogPage.setOverrideAppTopMargin((int) ViewUtils.getDimension(context, R.dimen.merchant_100px));
        dialogController.showPage(dialogPage);
    }

    private static void onLinkClick(DialogController dialogController, LawInfoEntity lawInfoEntity, View v) {
        // Closes the dialog before routing, then stores the entry so the page's next resume shows
        // it again for confirmation.
        dialogController.closeDialog();
        Router.getInstance().path(lawInfoEntity.link).open();
        LawDialogHelper.getInstance().setLawInfo(lawInfoEntity);
        MerchantTrackHelper.trackTabPopupLink();
    }

    private static void onConfirmClick(DialogController dialogController, Runnable action, View v) {
        // Cleared before closing, so a later resume does not bring the dialog back.
        LawDialogHelper.getInstance().setLawInfo(null);
        dialogController.closeDialog();
        action.run();
        MerchantTrackHelper.trackTabPopupConfirm();
    }

    private View createContentView(Context context, final View.OnClickListener onLinkClick) {
        // All four text views share this one LayoutParams object with its side and vertical
        // margins.
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_40px);
        marginLayoutParams.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_40px);
        marginLayoutParams.topMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_10_app_16_px);
        marginLayoutParams.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_10_app_16_px);
        int px20 = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_30_app_24_px);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The container gets vertical padding only; the text views get their side spacing from the
        // shared margins.
        container.setPadding(0, px20, 0, px20);
        container.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        TextView content1 = DialogStyles.createTextView(context);
        content1.setText(context.getString(R.string.merchant_home_law_dialog_content_1));
        container.addView(content1, marginLayoutParams);

        TextView content2 = DialogStyles.createTextView(context);
        content2.setText(context.getString(R.string.merchant_home_law_dialog_content_2));
        container.addView(content2, marginLayoutParams);

        TextView content3 = DialogStyles.createTextView(context);
        content3.setText(context.getString(R.string.merchant_home_law_dialog_content_3));
        container.addView(content3, marginLayoutParams);

        TextView link = DialogStyles.createTextView(context);
        link.setText(context.getString(R.string.merchant_home_law_dialog_link));
        // Only this last line is brand-colored, and it alone gets the link click handler.
        link.setTextColor(context.getResources().getColor(R.color.merchant_color_brand));
        container.addView(link, marginLayoutParams);

        link.setOnClickListener(onLinkClick);
        return container;
    }


    // Reports every back press as handled, which keeps the back key from leaving the law dialog.
    static class BackDialogPage extends DialogPage {

        @Override
        public boolean onHandleBack() {
            return true;
        }
    }

    // Holder class: INSTANCE is created when getInstance first touches it, through JVM class
    // initialization.
    private static class InnerHolder {
        private static LawDialogHelper INSTANCE = new LawDialogHelper();
    }
}
