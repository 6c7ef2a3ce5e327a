/*
 * Builds the page that shows one qualification's images, choosing a tablet or a phone page class.
 * Both page classes create the same view and presenter. On create, each calls initPage with its
 * arguments, which sets the title bar text and hands the image list to the view. The bundle keys
 * read here are the ones QualificationShowPresenter writes.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.app.nova.skeleton.title.TitleAttr;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

import java.util.ArrayList;

/**
* Shows the qualification images.
* <p>
* 营业资质图片浏览
*/
public class QualificationDetailDispatcher extends BiClientPageDispatcher {

   @SuppressLint("DeclarationOrder")
   public static void initPage(Bundle arguments, Page page, QualificationDetailView logicView, QualificationDetailPresenter presenter) {
       String title = arguments.getString("KEY_TITLE");
       ArrayList<String> images = arguments.getStringArrayList("KEY_IMAGES");

       page.getTitleBar().setTitle(new TitleAttr.Builder(title).build());
       logicView.showImages(images);
   }

   @Override
   public Page createTabletPage() {
       return new PadPage();
   }

   @Override
   public Page createPhonePage() {
       return new AppPage();
   }

   public static class PadPage extends BaseNavigationSubPagePad<QualificationDetailView, QualificationDetailPresenter> {

       @Override
       public void onCreate(@NonNull View view) {
           super.onCreate(view);
           initPage(getArgs(), this, getLogicView(), getPresenter());
       }

       @Override
       protected QualificationDetailView createV(View view) {
           return new QualificationDetailView();
       }

       @Override
       protected QualificationDetailPresenter createP() {
           return new QualificationDetailPresenter();
       }

   }

   /**
    * The phone variant is built on the same base class as PadPage and is set up identically.
    */
   public static class AppPage extends BaseNavigationSubPagePad<QualificationDetailView, QualificationDetailPresenter> {

       @Override
       public void onCreate(@NonNull View view) {
           super.onCreate(view);
           initPage(getArgs(), this, getLogicView(), getPresenter());
       }

       @Override
       protected QualificationDetailView createV(View view) {
           return new QualificationDetailView();
       }

       @Override
       protected QualificationDetailPresenter createP() {
           return new QualificationDetailPresenter();
       }

   }
}
