/*
 * Shows an order's dishes and sub-dishes as a selectable list, then marks the chosen ones as sold
 * out either for today or for good. show() puts the dishes and the order data into the page's
 * args. onCreate registers one row type for parents and one for sub-dishes, then loadArguments
 * turns the dishes into a flat master list and gives the list view copies of the rows that should
 * be visible. Each click goes through toggleItem, which edits the master list and then rebuilds or
 * replaces the visible rows. A confirm button asks the dishes repo about the chosen names and may
 * open a batch page. It then submits the ids against the order and reports the result to the
 * callback.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.image.FitType;
import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.didi.global.merchant.foundation.widget.listview.MerchantListView;
import com.didi.global.merchant.foundation.widget.listview.listener.DiffCallback;
import com.didi.global.merchant.foundation.widget.listview.listener.OnItemClickListener;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage;
import com.garmetro.didi.global.merchant.business.dishes.DishesRepo;
import com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.dialog.batch.BatchOutDialogPage;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2;
import com.garmetro.didi.global.merchant.common.constant.MerchantModelConst;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SoldOutDialogPage extends BaseLargeDialogPage
                               implements OnItemClickListener {

    /**
     * Master list of every row, with each parent followed directly by its sub-dishes. It holds the
     * real selection state, and the list view only gets copies. toggleItem and onConfirm read the
     * selection from here, not from the view.
     */
    private List<SoldOutItemModel> itemModels = new ArrayList<>();

    /**
     * Read from the args in loadArguments. All four are sent again with the sold-out ids in
     * submitSoldOut, and orderId and orderStatus also go to each tracking call.
     */
    private String orderId;
    private int orderStatus;
    private String reasonId;
    private String reasonMsg;
    /**
     * Receives the outcome of the final submit, on both success and failure.
     */
    private ActionCallback actionListener;

    @BindView(R.id.merchant_custom_list_view_default_id)
    MerchantListView<SoldOutItemModel> mListView;

    /**
     * loadArguments and toggleItem enable both buttons while at least one row in itemModels is
     * selected and disable them otherwise. Both buttons route to onConfirm, which tells them apart
     * by view id.
     */
    @BindView(R.id.merchant_btn_sell_out_today)
    Button mBtnSellOutToday;
    @BindView(R.id.merchant_btn_sell_out_forever)
    Button mBtnSellOutForever;

    public SoldOutDialogPage(ActionCallback actionListener){
        this.actionListener = actionListener;
    }

    /**
     * Builds the page with its arguments and displays it. It returns without showing anything when
     * the controller or the dish list is null. loadArguments reads back the keys written here.
     */
    public static void show(DialogController dialogController, ActionCallback callback, ArrayList<OrderDishModel2> list, String orderId, int orderStatus, String reasonId, String reasonMsg){
        if (dialogController == null || list == null) {
            return;
        }

        SoldOutDialogPage page = new SoldOutDialogPage(callback);
        Bundle args = new Bundle();
        args.putParcelableArrayList("key.list", list);
        args.putString("key.order.id", orderId);
        args.putInt("key.order.status", orderStatus);
        args.putString("key.reason.id", reasonId);
        args.putString("key.reason.msg", reasonMsg);
        page.setArgs(args);
        dialogController.showPage(page);
    }

    @Override
    public String getTitle() {
        return getString(R.string.merchant_order_sold_out_dialog_title);
    }

    @Override
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With attachToRoot set, inflate adds the layout to container and returns container itself
        // rather than the layout's root view.
        return inflater.inflate(R.layout.merchant_dialog_sold_out, container, true);
    }

    @Override
    public void onCreate(@NonNull View rootView) {
        super.onCreate(rootView);
        setSubTitle(getString(R.string.merchant_order_sold_out_dialog_info));
        // Both binders take SoldOutItemModel, and their extraCanBindCondition splits rows by
        // parentId. Parents get the row with an image and sub-dishes get the plain row.
        mListView.addItemBinder(new Binder());
        mListView.addItemBinder(new SubBinder());
        mListView.setOnItemClickListener(this);
        // Rows are matched by SoldOutItemModel.equals, which compares itemId only, and a row
        // counts as changed when selected differs. setAllData is given copies of the master rows,
        // so the rows it replaces keep their old selected value for this comparison.
        mListView.setOnDiffListener(new DiffCallback<SoldOutItemModel>() {
            @Override
            public boolean areContentsTheSame(SoldOutItemModel oldItem, SoldOutItemModel newItem) {
                return oldItem.selected == newItem.selected;
            }

            @Override
            public Object getChangePayload(SoldOutItemModel oldItem, SoldOutItemModel newItem) {
                return null;
            }
        });
        // Runs last, once both binders and the click listener are set, because it fills mListView
        // and sets the buttons.
        loadArguments();
    }

    @Override
    public boolean onHandleBack() {
        // Tracks the dismissal, then leaves the result to the base page's back handling.
        MerchantTrackHelper.trackCancelReasonItemsPoiTwo(orderId, orderStatus);
        return super.onHandleBack();
    }

    @Override
    public void onItemClick(Object data, View itemView) {
        // Every row the list receives is a SoldOutItemModel, so the cast holds for any clicked
        // item.
        toggleItem((SoldOutItemModel) data, itemView);
    }

    /**
     * A parent click rebuilds the whole visible list, because it hides or reveals that parent's
     * sub-dishes. A sub-dish click only redraws its own row. Selecting a parent deselects and
     * hides its sub-dishes, so a parent and its own sub-dishes are not selected together.
     */
    public void toggleItem(SoldOutItemModel data, View itemView) {
        if (data == null) return;

        // Stays true in the parent-select branch, since the clicked parent is then selected. The
        // other two branches reset this value and recompute it from itemModels.
        boolean enableSellOut = true;

        //点击主废菜
        if (data.parentId == null) {
            List<SoldOutItemModel> temp = new ArrayList<>();
            if (data.selected) {
                //取消主废菜 子废菜同时取消选中
                enableSellOut = false;

                // Holds the state of the latest parent seen in the loop. This relies on each
                // sub-dish following its own parent in itemModels, which is how loadArguments
                // builds the list.
                boolean parentSelected = false;

                // Example: P is selected and its sub-dishes c1 and c2 are hidden. Clicking P sets
                // P, c1 and c2 unselected and parentSelected stays false, so temp gets copies of
                // P, c1 and c2 and all three show again, unchecked.
                for (SoldOutItemModel model : itemModels) {
                    //在选中的主废菜 手动置为不选
                    if (data.equals(model)) {
                        model.selected = false;
                    }

                    //记录当前所属主废菜是否选中
                    if (model.parentId == null) {
                        parentSelected = model.selected;
                    }

                    //点击的主废菜的子废菜取消选中
                    if (data.itemId.equals(model.parentId)) {
                        model.selected = false;
                    }
                    // A selected row anywhere in the master list, under any parent, keeps the
                    // buttons enabled.
                    if(model.selected){
                        enableSellOut = true;
                    }
                    if (model.parentId == null || !parentSelected) {//主废菜 或 所属主废菜未选中时才显示
                        temp.add(model.copy());
                    }
                }
            } else {
                //选择主废菜时  先取消所选的子
                boolean parentSelected = false;
                // Example: P is unselected and its sub-dish c1 is selected. Clicking P sets P
                // selected and c1 unselected, and leaves c1 out of temp, so only P shows for that
                // group.
                for (SoldOutItemModel model : itemModels) {

                    //在选中的主废菜 手动置为选中
                    if (data.equals(model)) {
                        model.selected = true;
                    }

                    //记录当前所属主废菜是否选中
                    if (model.parentId == null) {
                        parentSelected = model.selected;
                    }

                    //点击的主废菜的子废菜取消选中且不显示
                    if (data.itemId.equals(model.parentId)) {
                        model.selected = false;
                    }else {
                        if (model.parentId == null || !parentSelected) {//主废菜 或 所属主废菜未选中时才显示
                            temp.add(model.copy());
                        }
                    }
                }
            }
            // Replaces every visible row with the rebuilt copies. The diff on itemId and selected
            // decides which rows redraw.
            mListView.setAllData(temp);
        } else {
            //点击的子废菜自己做toggle
            data.selected = !data.selected;

            // Recomputed over the whole master list, so selections under other parents still
            // count.
            enableSellOut = false;
            for (SoldOutItemModel model : itemModels) {
                // The clicked row is one of the copies held by the list view, so its new state is
                // copied onto the master entry with the same itemId.
                if (data.equals(model)) {
                    model.selected = data.selected;
                }
                if (model.selected) {
                    enableSellOut = true;
                }
            }
            // Only this row is redrawn, since a sub-dish toggle does not change which rows are
            // visible.
            mListView.replaceItem(data);
        }

        mBtnSellOutForever.setEnabled(enableSellOut);
        mBtnSellOutToday.setEnabled(enableSellOut);
    }

    @OnClick({R.id.merchant_btn_sell_out_today, R.id.merchant_btn_sell_out_forever})
    public void onConfirm(View view) {
        int id = view.getId();

        StringBuilder sb = new StringBuilder();
        String ids;
        List<String> itemNameList = new ArrayList<>();
        // Reads from the master list in order, covering parents and sub-dishes alike. Hidden
        // sub-dishes are never included, because loadArguments and toggleItem deselect them
        // whenever they are hidden.
        for (SoldOutItemModel model : itemModels) {
            if (model.selected) {
                sb.append(model.itemId).append(",");
                itemNameList.add(model.name);
            }
        }
        ids = sb.toString();
        // Drops the trailing comma: ids a and b give "a,b," and then "a,b". With nothing selected,
        // the string stays empty.
        if(ids.length() > 0) {
            ids = ids.substring(0, sb.length() - 1);
        }
        // Today is the default. A view id matching neither button keeps this default and sends no
        // tracking event.
        int soldOutType = MerchantModelConst.MerchantOrderSoldOutType.SOLD_OUT_TODAY; //今日
        if (id == R.id.merchant_btn_sell_out_forever) {
            soldOutType = MerchantModelConst.MerchantOrderSoldOutType.SOLD_OUT_FOREVER; //永久
            MerchantTrackHelper.trackCancelReasonItemsPoiOne(orderId, orderStatus, ids);
        }else if(id == R.id.merchant_btn_sell_out_today) {
            MerchantTrackHelper.trackCancelReasonItemsPoiThree(orderId, orderStatus, ids);
        }

        MerchantLoading.show();
        // ids and soldOutType are reassigned above, and the callback and lambda can only capture
        // effectively final locals, so these copies are needed.
        String finalIds = ids;
        int finalSoldOutType = soldOutType;
        // Asks about the selected names for the chosen type. The loading indicator stays shown
        // until a branch below or the submitSoldOut callbacks hide it.
        RepoFactory.getRepo(DishesRepo.class).fetchSoldOutItems(getScopeContext(), itemNameList, soldOutType, new BaseRpcCallback<DishesBatchOutEntity>() {
            @Override
            public void onRpcSuccess(DishesBatchOutEntity data) {
                // When soldSameItem is 1 and the reply lists more items than names were sent, the
                // batch page opens with the ids and the reply, and its chosen list is submitted
                // instead of finalIds. Otherwise finalIds go straight through.
                if (data.soldSameItem == 1 && data.items.size() > itemNameList.size()) {
                    MerchantLoading.hide();
                    BatchOutDialogPage.Companion.launch(SoldOutDialogPage.this.getDialogController() , finalIds, data, selectList -> {
                        SoldOutDialogPage.this.getDialogController().closeDialog();
                        submitSoldOut(selectList, finalSoldOutType);
                    });
                } else {
                    // The loading indicator stays on here, and the submitSoldOut callbacks hide
                    // it.
                    SoldOutDialogPage.this.getDialogController().closeDialog();
                    submitSoldOut(finalIds, finalSoldOutType);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                // After a failure the dialog stays open with its selection intact, so a button can
                // be pressed again.
                super.onRpcFailure(e);
                MerchantLoading.hide();
            }
        });
    }

    /**
     * Sends the final ids and sold-out type together with the order's reason fields. It reports to
     * actionListener with the code 101 on both success and failure.
     */
    private void submitSoldOut(String realIds, int soldOutType){
        // This page is closed before the request goes: bound to its scope, the request would be
        // cancelled as it closes, so it is bound to none.
        OrderDomain.bindOrderRequest(null, orderId, reasonMsg, reasonId, realIds, soldOutType, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData data) {
                MerchantLoading.hide();
                actionListener.onActionSuccess(101);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                MerchantLoading.hide();
                actionListener.onActionFailure(101, e);
            }
        });
    }



    /**
     * Fills itemModels from the dishes in the args and shows the first rows. Without args or a
     * dish list it stops early: the list stays empty, the buttons keep their layout state, and no
     * tracking event is sent.
     */
    private void loadArguments() {
        Bundle args = getArgs();
        if (args == null) {
            return;
        }

        orderId = args.getString("key.order.id");
        orderStatus = args.getInt("key.order.status");
        reasonId = args.getString("key.reason.id");
        reasonMsg = args.getString("key.reason.msg");

        List<OrderDishModel2> list = args.getParcelableArrayList("key.list");
        if (list == null) {
            return;
        }

        boolean enableSellOut = false;
        List<SoldOutItemModel> temp = new ArrayList<>();
        for (OrderDishModel2 dishModel : list) {
            SoldOutItemModel m = new SoldOutItemModel();
            // itemId comes from dishName and name from dishDesc. A sub-dish's parentId uses the
            // same dishName, which is what toggleItem matches against.
            m.itemId = dishModel.dishName;
            m.name = dishModel.dishDesc;
            m.imageUrl = dishModel.dishImageUrl;
            m.originallySoldOut = dishModel.isSpecial();

            // Dishes whose isSpecial is true start selected.
            if (m.originallySoldOut) {
                m.selected = true;
                enableSellOut = true;
            }

            itemModels.add(m);

            // The view gets a copy, so later edits to m in itemModels do not reach its rows
            // directly.
            temp.add(m.copy());

            if (dishModel.subDishes == null) {
                continue;
            }

            for (OrderDishModel2 subModel : dishModel.subDishes) {
                SoldOutItemModel subM = new SoldOutItemModel();
                subM.parentId = dishModel.dishName;
                subM.itemId = subModel.dishName;
                subM.name = subModel.dishDesc;
                // Sub-dishes get no imageUrl, and their row type shows no image.
                subM.originallySoldOut = subModel.isSpecial();

                if (subM.originallySoldOut) {
                    subM.selected = true;
                    enableSellOut = true;
                }
                // A preselected parent clears its sub-dishes' selection, so they are not submitted
                // along with it.
                if(m.originallySoldOut)  {
                    subM.selected = false;
                }

                itemModels.add(subM);

                // Example: a special parent P with a special sub-dish c1 gives P selected and c1
                // unselected. c1 stays in itemModels, but the view shows only P.
                if (m.selected) {
                    continue;
                }
                temp.add(subM.copy());
            }
        }

        mListView.setAllData(temp);

        mBtnSellOutForever.setEnabled(enableSellOut);
        mBtnSellOutToday.setEnabled(enableSellOut);
        // Sent once the list and the buttons are set.
        MerchantTrackHelper.trackCancelReasonItemsSw(orderId, orderStatus);
    }


    /**
     * Row for parent dishes: image, name and a selection mark.
     */
    private static class Holder extends DragViewHolder<SoldOutItemModel> {
        private ImageView mIvHead;
        private TextView mTvName;
        private ImageView mIvSelected;

        @Override
        public void initView(View root) {
            mIvHead = (ImageView)findViewById(R.id.merchant_iv_head);
            mTvName = (TextView)findViewById(R.id.merchant_tv_name);
            mIvSelected = (ImageView) findViewById(R.id.merchant_iv_selected);
        }

        @Override
        public void setData(SoldOutItemModel data) {
            if (data == null) {
                return;
            }
            // Loads the dish image at a 1:1 fit, with a default placeholder drawable.
            ImageLoader.with(mIvHead.getContext()).loadWithFit(FitType.FIT_1_1, data.imageUrl)
                                          .placeholder(R.drawable.merchant_ic_default)
                                          .into(mIvHead);
            mTvName.setText(data.name);
            // Selection is shown through the icon's selected view state, not by swapping images.
            mIvSelected.setSelected(data.selected);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_sold_out;
        }
    }


    /**
     * Row for sub-dishes: name and selection mark, with no image.
     */
    private static class SubHolder extends DragViewHolder<SoldOutItemModel> {
        private TextView mTvName;
        private ImageView mIvSelected;

        @Override
        public void initView(View root) {
            mTvName = (TextView)findViewById(R.id.merchant_tv_name);
            mIvSelected = (ImageView )findViewById(R.id.merchant_iv_selected);
        }

        @Override
        public void setData(SoldOutItemModel data) {
            if (data == null) {
                return;
            }

            mTvName.setText(data.name);
            mIvSelected.setSelected(data.selected);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_sold_out_sub;
        }
    }

    /**
     * Claims the rows without a parentId, and SubBinder takes the rest, so each row matches
     * exactly one binder.
     */
    private static class Binder extends AbstractListItemConfig<SoldOutItemModel> {

        @Override
        public DragViewHolder<SoldOutItemModel> createItemHolder() {
            return new Holder();
        }

        @Override
        public Class<? extends SoldOutItemModel> bindDataType() {
            return SoldOutItemModel.class;
        }

        @Override
        public boolean extraCanBindCondition(SoldOutItemModel data) {
            return data.parentId == null;
        }
    }

    private static class SubBinder extends AbstractListItemConfig<SoldOutItemModel> {

        @Override
        public DragViewHolder<SoldOutItemModel> createItemHolder() {
            return new SubHolder();
        }

        @Override
        public Class<? extends SoldOutItemModel> bindDataType() {
            return SoldOutItemModel.class;
        }

        @Override
        public boolean extraCanBindCondition(SoldOutItemModel data) {
            return data.parentId != null;
        }
    }
}
