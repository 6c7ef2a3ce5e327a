/*
 * Chooses between a tablet page and a phone page for editing business time. Both are built from
 * the same BusinessTimeEditPage view and BusinessTimeEditPresenter. On creation, each variant
 * passes its arguments to setupPageFromBundle, which sets the title, mode and subtitle and hands a
 * JSON-decoded BizDayItemEntity to the presenter. On back, each variant calls handleBackPress,
 * which shows a confirmation dialog when the presenter reports unsaved changes and otherwise
 * finishes the page.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.DialogFactory;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

public class BusinessTimeEditPageDispatcher extends BiClientPageDispatcher {

  @Override
  public Page createTabletPage() {
    return new PadPage();
  }

  @Override
  public Page createPhonePage() {
    return new AppPage();
  }

  @SuppressLint("DeclarationOrder")
  public static boolean handleBackPress(final Page page, final DialogController controller,
      Context context, final BusinessTimeEditPresenter presenter) {
    // With unsaved edits, one dialog callback closes the dialog and finishes the page, while the
    // other only closes the dialog and keeps the page open.
    if (presenter.hasUnsavedChanges()) {
      AlertDialogConfig config = DialogFactory.createCancelEditDialog(
          context,
          () -> dismissDialogAndFinish(controller, page),
          controller::closeDialog);
      DialogPage dialog = new DialogPage();
      dialog.init(config);
      controller.showPage(dialog);
    } else {
      page.finish();
    }
    // Always true, so the back press is consumed here in both branches.
    return true;
  }

  /**
   * Closes the dialog first, then finishes the page underneath it.
   */
  private static void dismissDialogAndFinish(DialogController controller, Page page) {
    controller.closeDialog();
    page.finish();
  }

  @SuppressLint("DeclarationOrder")
  public static void setupPageFromBundle(Bundle bundle, BusinessTimeEditPage page,
      BusinessTimeEditPresenter presenter) {
    // Expects a non-null bundle. Missing keys read as 0, which matches no branch below, so the
    // title is left unchanged. For type 2 and mode 101, the edit title is applied.
    final int mode = bundle.getInt("mode");
    final int type = bundle.getInt("type");


    if (type == 1) {
      if (mode == 100) { // add
        page.applyTitle(page.getString(R.string.merchant_store_manage_business_hours_add));
      } else if (mode == 101) { // edit
        page.applyTitle(page.getString(R.string.merchant_store_manage_business_hours_edit));
      }
    } else if (type == 2) {
      if (mode == 100) { // add
        page.applyTitle(page.getString(R.string.merchant_store_manage_business_hours_add));
      } else if (mode == 101) { // edit
        page.applyTitle(page.getString(R.string.merchant_store_manage_business_hours_edit));
      }
    }
    // 页面模式
    page.applyPageMode(type);

    String notice = bundle.getString("notice");
    page.applySubTitle(notice);

    // 设置数据
    String payload = bundle.getString("payload");
    // payload holds the day item as JSON. It is decoded here and loaded together with type.
    BizDayItemEntity itemEntity = JsonUtils.fromJson(payload, BizDayItemEntity.class);
    presenter.loadEntity(itemEntity, type);
  }

  /**
   * Phone variant; it differs from PadPage only in its base class.
   */
  public static class AppPage extends BaseMvpPage<BusinessTimeEditPage, BusinessTimeEditPresenter> {

    @Override
    public void onCreate(@NonNull View view) {
      super.onCreate(view);
      // Setup runs after the base onCreate and reads the logic view and presenter from it.
      setupPageFromBundle(getArgs(), getLogicView(), getPresenter());
    }

    @Override
    protected BusinessTimeEditPage createV(final View view) {
      return new BusinessTimeEditPage();
    }

    @NonNull
    @Override
    protected BusinessTimeEditPresenter createP() {
      return new BusinessTimeEditPresenter();
    }

    @Override
    public boolean onHandleBack() {
      // Passes the page's own dialog controller, so a confirmation dialog opens on this page.
      return handleBackPress(this, getDialogController(), getApplicationContext(),
          getPresenter());
    }

  }

  /**
   * Tablet variant, built on the pad navigation sub-page base, with the same view, presenter,
   * setup and back handling as AppPage.
   */
  public static class PadPage extends
      BaseNavigationSubPagePad<BusinessTimeEditPage, BusinessTimeEditPresenter> {

    @Override
    public void onCreate(@NonNull View view) {
      super.onCreate(view);
      setupPageFromBundle(getArgs(), getLogicView(), getPresenter());
    }

    @Override
    protected BusinessTimeEditPage createV(View view) {
      return new BusinessTimeEditPage();
    }

    @NonNull
    @Override
    protected BusinessTimeEditPresenter createP() {
      return new BusinessTimeEditPresenter();
    }

    @Override
    public boolean onHandleBack() {
      return handleBackPress(this, getDialogController(), getApplicationContext(),
          getPresenter());
    }
  }


}
