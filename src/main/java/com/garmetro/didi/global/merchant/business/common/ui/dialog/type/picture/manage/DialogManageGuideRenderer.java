/*
 * Builds the body of the guide dialog into the container supplied by the dialog page. It adds a
 * title header, then a vertical list of the config entries, then a divider and button row when
 * buttons were added. Tapping a row opens the route stored in that entry's value through the
 * Router, and then notifies the DialogManageGuide listener. The adapter field is replaced each
 * time content is rendered.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.picture.manage;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.operation.entity.KeyValueEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.binder.PicManageConfigItemBinder;


/**
 * description: 图片管理Guide dialog的渲染器
 */
public class DialogManageGuideRenderer extends DialogRenderer {

    private NovaRecyclerAdapter<KeyValueEntity, PicManageConfigItemBinder> adapter;

    @Override
    public void create(DialogPage.DialogPageAbilities abilities, LinearLayout container, DialogConfig dialogConfig) {
        // The cast relies on this renderer being paired with DialogManageGuide, whose constructor
        // installs it.
        renderContent(abilities, container, (DialogManageGuide) dialogConfig);
    }

    /**
     * 渲染dialog内容部分
     */
    public void renderContent(final DialogPage.DialogPageAbilities config, final LinearLayout container,
                               final DialogManageGuide dialogManageGuide) {
        // 添加对应的header
        final Context context = container.getContext();
        container.addView(DialogStyles.createTitleView(context, container, dialogManageGuide.getTitle(), dialogManageGuide.isClosable()));

        adapter = new NovaRecyclerAdapter<>(new PicManageConfigItemBinder(context) {

            @Override
            public void onItemClick(KeyValueEntity item) {
                // Entries with an empty route are ignored, and the listener is not notified for
                // them.
                if (TextUtils.isEmpty(item.value)) {
                    return;
                }
                //点击跳转到对应页面
                Router.getInstance().path(item.value).open();
                // The notification comes after the route is opened, so the listener can react to
                // the navigation, for example by closing the dialog.
                dialogManageGuide.notifyClick();
            }
        });
        adapter.setItems(dialogManageGuide.getConfigItems());

        NovaRecyclerView recyclerView = new NovaRecyclerView(context);
        recyclerView.setLayoutManager(new NovaLinearLayoutManager(context));
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        recyclerView.setAdapter(adapter);
        recyclerView.setMinimumHeight(DisplayUtils.dpToPx(context, 100f));
        // Weight 1 lets the list take the vertical space left after the header and buttons. The
        // 100dp minimum height set above still applies.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        int pad = DisplayUtils.dpToPx(context, 15f);
        recyclerView.setPadding(pad, pad, pad, pad);
        container.addView(recyclerView, params);


        if (!dialogManageGuide.getMenuItems().isEmpty()) {
            // 添加包含按钮区域的一个布局
            container.addView(DialogStyles.createHorizontalDivider(context));

            final FrameLayout buttons = DialogStyles.createButtonContainer(context);
            // The buttons are added into the child tagged "container" inside the frame made by
            // createButtonContainer.
            DialogStyles.addButtons(context, (LinearLayout) buttons.findViewWithTag("container"), dialogManageGuide.getMenuItems());
            container.addView(buttons);
        }
    }
}
