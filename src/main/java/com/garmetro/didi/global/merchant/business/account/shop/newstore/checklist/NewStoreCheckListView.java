/*
 * Renders the new-store checklist. onCreate picks the pad or app title bar. bindModel copies the
 * fetched model into the reminder texts, the four required-task rows, the optional-task row and
 * the optional-task entry. onClick either opens the route stored on the entry button or closes the
 * page. The button's tag carries that route from bindModel to onClick. Fields and click wiring
 * come from NewStoreCheckListView_ViewBinding.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreSubContentModel;

class NewStoreCheckListView extends PageBase<NewStoreCheckListPresenter> {

    @BindView(R.id.merchant_include_title_app)
    View mAppTitleContainer;

    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitleApp;

    @BindView(R.id.merchant_include_title_pad)
    View mPadTitleContainer;

    @BindView(R.id.merchant_tv_title)
    TextView mTVTitlePad;

    @BindView(R.id.merchant_tv_new_store_title)
    TextView mTitleView;

    @BindView(R.id.merchant_tv_new_store_msg)
    TextView mMsgView;

    @BindView(R.id.merchant_cl_new_store_required)
    ConstraintLayout mRequiredContainer;

    @BindView(R.id.merchant_tv_new_store_checklist_days)
    NewStoreRequiredItemView mDaysView;

    @BindView(R.id.merchant_tv_new_store_checklist_hours)
    NewStoreRequiredItemView mHoursView;

    @BindView(R.id.merchant_tv_new_store_checklist_items)
    NewStoreRequiredItemView mItemsView;

    @BindView(R.id.merchant_tv_new_store_checklist_images)
    NewStoreRequiredItemView mImagesView;

    @BindView(R.id.merchant_cl_new_store_optional)
    ConstraintLayout mOptionalContainer;

    @BindView(R.id.merchant_custom_new_store_optional_active)
    NewStoreOptionalItemView mActiveView;

    @BindView(R.id.merchant_tv_new_store_optional_active_tip)
    TextView mAppReminderView;

    @BindView(R.id.merchant_btn_new_store_optional_active)
    Button mCheckActiveView;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_new_store_checklist, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 平板顶部栏
        ConditionalFuncUtils.selectByEnv(null, o -> {
            ViewUtils.setGone(mAppTitleContainer);
            ViewUtils.setVisible(mPadTitleContainer);
            mTVTitlePad.setText(R.string.merchant_shop_new_store);
            return null;
        }, o -> {
            ViewUtils.setGone(mPadTitleContainer);
            ViewUtils.setVisible(mAppTitleContainer);
            mTvTitleApp.setText(R.string.merchant_shop_new_store);
            return null;
        });
    }

    void bindModel(NewStoreModel model) {
        // Any null along the model chain throws inside this try. The exception is printed, and
        // every view after that point keeps its previous content, so the page can end up only
        // partly filled.
        try {
            NewShopCheckListEntity checkList = model.newShop.newShopCheckList;
            // 提醒
            NewStoreSubContentModel subContent = checkList.subContent;
            mTitleView.setText(subContent.title);
            mMsgView.setText(subContent.text);
            // 必做任务
            NewShopCheckListEntity.NewShopRequiredList requiredList = checkList.requiredList;
            NewShopCheckListEntity.NewShopRequiredTask mDays = requiredList.mDays;
            // Each row gets its fixed icon before its data; setData sets the required count before
            // the current one, so progress and the done mark follow the server numbers.
            mDaysView.setIcon(R.drawable.merchant_ic_new_store_days);
            mDaysView.setData(mDays);
            NewShopCheckListEntity.NewShopRequiredTask mHours = requiredList.mHours;
            mHoursView.setIcon(R.drawable.merchant_ic_new_store_hours);
            mHoursView.setData(mHours);
            NewShopCheckListEntity.NewShopRequiredTask mItems = requiredList.mItems;
            mItemsView.setIcon(R.drawable.merchant_ic_new_store_items);
            mItemsView.setData(mItems);
            NewShopCheckListEntity.NewShopRequiredTask mImgages = requiredList.mImgages;
            mImagesView.setIcon(R.drawable.merchant_ic_new_store_images);
            mImagesView.setData(mImgages);
            // 可选任务
            NewShopCheckListEntity.NewShopOptionalTask mActives = checkList.optionalList.mActives;
            mActiveView.setIcon(R.drawable.merchant_ic_new_store_actives);
            mActiveView.setData(mActives);

            // 可选任务提示
            NewShopCheckListEntity.NewShopButtonInfo buttonInfo = checkList.buttonInfo;
            String mRedirect = buttonInfo.mRedirect;
            String mText = buttonInfo.mText;
            // The redirect is passed as the value to both branches. The first branch hides the app
            // reminder and shows the button only when both redirect and text are non-empty. The
            // second branch always shows the reminder and hides the button.
            ConditionalFuncUtils.selectByEnv(mRedirect, o -> {
                ViewUtils.setGone(mAppReminderView);
                // 这个是控制可选任务入口按钮显隐的
                if (!TextUtils.isEmpty(o) && !TextUtils.isEmpty(mText)) {
                    // onClick reads the route back from this tag; the button is visible only when
                    // a non-empty route was stored here.
                    mCheckActiveView.setTag(o);
                    ViewUtils.setVisible(mCheckActiveView);
                    mCheckActiveView.setText(mText);
                } else {
                    ViewUtils.setGone(mCheckActiveView);
                }
                return null;
            }, o -> {
                ViewUtils.setVisible(mAppReminderView);
                ViewUtils.setGone(mCheckActiveView);
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The entry button and the close icon both arrive here through the binding's debounced
     * listeners. The entry button opens the route tagged in bindModel, and the close icon finishes
     * the page through the scope navigator.
     */
    @OnClick({R.id.merchant_btn_new_store_optional_active, R.id.merchant_custom_iv_close})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.merchant_btn_new_store_optional_active) {
            // The cast relies on the tag holding the String route that bindModel stored whenever
            // it made the button visible.
            Router.build().path((String) mCheckActiveView.getTag()).open();
        } else if (id == R.id.merchant_custom_iv_close) {
            getScopeContext().getNavigator().finish();
        }
    }
}
