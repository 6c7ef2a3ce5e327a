/*
 * Builds the page where the user picks a delivery type and edits a list of delivery time ranges,
 * while the presenter holds the data and the rules. onCreate looks up the views, adjusts the
 * button specs, the divider and the add-button layout through ConditionalFuncUtils.selectByEnv,
 * then initContent wires the type options, the buttons and the list. User actions go out to the
 * presenter through setDeliveryType, removeTime, saveTimes and replaceTime, and the presenter
 * drives the page back through updateTypeSelection, showDeliveryTimes, setAddButtonEnabled and
 * setEditable. Adding or editing a range goes through showEditDialog, which checks the chosen
 * times with the presenter before replacing anything.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.time;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.data.DataListManager;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.button.RFMainButton;
import com.didi.rfusion.widget.selector.RFSelectorButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.biztime.BizTime;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend.DialogStartEnd;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.time.common.item.OnlineTypeItemView;

import java.util.ArrayList;
import java.util.List;

import com.didi.app.nova.support.util.ViewUtils;

@SuppressLint("DeclarationOrder")
public class DeliveryTimeEditPage extends PageBase<DeliveryTimeEditPresenter> {

    private TextView titleView;
    private LinearLayout typeContainer;
    private ViewGroup editContainer;
    private NovaRecyclerView timeRecyclerView;
    private RFGhostButton addButton;
    private RFMainButton confirmButton;

    /**
     * Assigned only in setupRecyclerView, so showDeliveryTimes and setEditable need onCreate to
     * have run first.
     */
    private NovaRecyclerAdapter timeAdapter;
    private DataListManager<DeliveryTimeEntity> timeDataHolder;
    private DeliveryTimeBinder timeBinder;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(
                R.layout.merchant_layout_operation_delivery_time_view_edit,
                container,
                false
        );
    }

    @SuppressLint("ReturnCount")
    @Override
    protected void onCreate() {
        super.onCreate();

        // The views must be looked up before the selectByEnv blocks and initContent, which all use
        // these fields.
        titleView = getView().findViewById(R.id.merchant_tv_page_title);
        typeContainer = getView().findViewById(R.id.merchant_custom_ll_time_type);
        editContainer = getView().findViewById(R.id.merchant_ll_time_edit);
        timeRecyclerView = getView().findViewById(R.id.merchant_custom_nrv_time);
        addButton = getView().findViewById(R.id.merchant_gb_add_time);
        confirmButton = getView().findViewById(R.id.merchant_mb_confirm);

        // 按条件选择执行其中一个分支
        ConditionalFuncUtils.selectByEnv(
                null,
                ignored -> {
                    // Both buttons always get the same spec: 1 in this branch and 0 in the other.
                    addButton.setSpec(1);
                    confirmButton.setSpec(1);
                    return null;
                },
                ignored -> {
                    addButton.setSpec(0);
                    confirmButton.setSpec(0);
                    return null;
                }
        );
        // The first branch leaves the view untouched; the second makes divider 1 transparent and
        // resizes it.
        ConditionalFuncUtils.selectByEnv(
                getView(),
                view -> null,
                view -> {
                    View divider;
                    divider = view.findViewById(R.id.merchant_view_divider_1);
                    ViewUtils.setBackgroundColorRes(divider, R.color.merchant_color_transparent);
                    ViewGroup.LayoutParams dividerLp;
                    dividerLp = divider.getLayoutParams();
                    // getDimension returns a float, and the cast truncates it toward zero.
                    dividerLp.height = (int) getContext().getResources().getDimension(
                            R.dimen.merchant_10px
                    );
                    divider.setLayoutParams(dividerLp);
                    return null;
                }
        );
        // The params returned by the chosen branch are set back on the button. One branch makes it
        // wrap its content and align right, and the other returns them unchanged. The cast
        // requires the button's parent to be a LinearLayout.
        addButton.setLayoutParams(
                ConditionalFuncUtils.selectByEnv(
                        (LinearLayout.LayoutParams)addButton.getLayoutParams(),
                        lp -> {
                            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            lp.gravity = Gravity.RIGHT;
                            return lp;
                        },
                        lp -> lp
                )
        );

        // Runs last because it relies on every field assigned above.
        initContent();
    }

    private void initContent() {
        titleView.setText(R.string.FoodB_Model_Add_Current_pbxV);
        addButton.setOnClickListener(this::onAddClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        addTypeOptions();
        setupRecyclerView();
    }

    private void onAddClick(View v) {
        showEditDialog(null);
    }

    private void onConfirmClick(View v) {
        getPresenter().saveTimes();
    }

    private void addTypeOptions() {
        OnlineTypeItemView typeItemAllDay = new OnlineTypeItemView(getContext());
        OnlineTypeItemView typeItemTimed = new OnlineTypeItemView(getContext());

        typeItemAllDay.setTitle(getString(R.string.FoodB_Model_All_day_izHb));
        // Tags 0 and 1 are the delivery type codes that updateTypeSelection compares and that the
        // listeners send to setDeliveryType.
        typeItemAllDay.setTag(0);
        typeItemAllDay.setOnCheckedChangeListener(this::onAllDaySelected);

        typeItemTimed.setTitle(getString(R.string.FoodB_Model_Timely_paragraph_qPjK));
        // Only the second, last option hides its divider.
        typeItemTimed.setDividerVisible(View.GONE);
        typeItemTimed.setTag(1);
        typeItemTimed.setOnCheckedChangeListener(this::onTimelySelected);

        typeContainer.addView(typeItemAllDay);
        typeContainer.addView(typeItemTimed);
    }

    private void onAllDaySelected(RFSelectorButton itemView, boolean isSelected) {
        // Only a change to checked reaches the presenter, so unchecking the other item sends no
        // second call.
        if (isSelected) {
            getPresenter().setDeliveryType(0);
        }
    }

    private void onTimelySelected(RFSelectorButton itemView, boolean isSelected) {
        if (isSelected) {
            getPresenter().setDeliveryType(1);
        }
    }

    private void setupRecyclerView() {
        timeRecyclerView.setLayoutManager(
                new NovaLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        );

        timeAdapter = new NovaRecyclerAdapter();
        // The data manager starts with an empty list, and showDeliveryTimes replaces its contents
        // later.
        timeDataHolder = new DataListManager<>(timeAdapter, new ArrayList<>());
        timeAdapter.addDataManager(timeDataHolder);
        timeBinder = new DeliveryTimeBinder();
        timeAdapter.registerBinder(timeBinder);
        timeRecyclerView.setAdapter(timeAdapter);
        // Edit reopens the dialog preset from that entity; delete goes straight to the presenter
        // with no confirmation step.
        timeBinder.setOnItemClickListener(new DeliveryTimeBinder.OnItemClickListener() {
            @Override
            public void onEditClick(DeliveryTimeEntity entity) {
                showEditDialog(entity);
            }

            @Override
            public void onDeleteClick(DeliveryTimeEntity entity) {
                getPresenter().removeTime(entity);
            }
        });
    }

    /**
     * Checks exactly the option whose tag equals type. For example, type 1 checks the timed item
     * and unchecks the all-day one. The cast and the tag unboxing hold because addTypeOptions adds
     * only OnlineTypeItemView children with Integer tags.
     */
    public void updateTypeSelection(int type) {
        for (int i = 0; i < typeContainer.getChildCount(); i++) {
            OnlineTypeItemView item = (OnlineTypeItemView) typeContainer.getChildAt(i);
            item.setSelection((int) item.getTag() == type);
        }

        // Type 0 hides the time editor, and any other value shows it.
        if (type == 0) {
            ViewUtils.setGone(editContainer);
            return;
        }
        ViewUtils.setVisible(editContainer);
    }

    public void showDeliveryTimes(List<DeliveryTimeEntity> deliveryTimes) {
        timeDataHolder.setData(deliveryTimes);
    }

    public void setAddButtonEnabled(boolean enabled) {
        addButton.setEnabled(enabled);
    }

    public void setEditable(boolean editable) {
        // Changing the binder flag does not touch the data, so notifyDataSetChanged forces rows
        // that are already bound to rebind and show or hide delete.
        timeBinder.setDeleteVisible(editable);
        timeAdapter.notifyDataSetChanged();
    }

    /**
     * A null entity means a new range. Otherwise the entity is kept for isOverlapping and
     * replaceTime so that one entry is replaced.
     */
    public void showEditDialog(DeliveryTimeEntity entity) {
        final DialogStartEnd dialogContent;
        dialogContent = new DialogStartEnd();
        dialogContent.setClosable(true);

        // Start and end use the same hour and minute lists, so both wheels share indices.
        dialogContent.setStartLeftItems(getPresenter().getHourOptions());
        dialogContent.setStartRightItems(getPresenter().getMinuteOptions());
        dialogContent.setEndLeftItems(getPresenter().getHourOptions());
        dialogContent.setEndRightItems(getPresenter().getMinuteOptions());

        if (entity == null) {
            // A new range defaults to the hour options at index 8 and 22, with minute index 0 for
            // both.
            dialogContent.setStartLeftSelection(getPresenter().getHourOptions().get(8));
            dialogContent.setStartRightSelection(getPresenter().getMinuteOptions().get(0));
            dialogContent.setEndLeftSelection(getPresenter().getHourOptions().get(22));
            dialogContent.setEndRightSelection(getPresenter().getMinuteOptions().get(0));
        } else {
            /// 防止出现异常时页面无数据
            final BizTime startTime, endTime;
            startTime = BizTime.parse(entity.start);
            endTime = BizTime.parse(entity.end);
            try {
                dialogContent.setStartLeftSelection(getPresenter().getHourOptions().get(startTime.hour));
                // The minute is divided by ten to pick an index. For example, 30 gives index 3 and
                // 45 gives index 4.
                dialogContent.setStartRightSelection(getPresenter().getMinuteOptions().get(startTime.minute / 10));
                dialogContent.setEndLeftSelection(getPresenter().getHourOptions().get(endTime.hour));
                dialogContent.setEndRightSelection(getPresenter().getMinuteOptions().get(endTime.minute / 10));
            } catch (Exception e) {
                e.printStackTrace();
                dialogContent.setStartLeftSelection(getPresenter().getHourOptions().get(0));
                dialogContent.setStartRightSelection(getPresenter().getMinuteOptions().get(0));
                dialogContent.setEndLeftSelection(getPresenter().getHourOptions().get(0));
                dialogContent.setEndRightSelection(getPresenter().getMinuteOptions().get(0));
            }
        }

        dialogContent.setListener(new DialogStartEnd.Listener() {
            @Override
            public void onCloseClicked() {
                getDialogController().closeDialog();
            }

            @Override
            public void onConfirm(String starLeft, String starRight, String endLeft, String endRight) {
                DeliveryTimeEntity newEntity;
                newEntity = getPresenter().buildTime(starLeft, starRight, endLeft, endRight);
                if (getPresenter().isStartAfterEnd(newEntity)) {
                    ToastUtils.showResIdLong(getContext(), R.string.FoodB_2_The_end_ZaPT);
                    return;
                }

                if (getPresenter().isOverlapping(entity, newEntity)) {
                    ToastUtils.showResIdLong(getContext(), R.string.FoodB_3_Business_hours_Gmmc);
                    return;
                }

                getPresenter().replaceTime(entity, newEntity);
                getDialogController().closeDialog();
            }
        });

        // 创建 DialogPage 实例
        final DialogPage page = new DialogPage();
        // The start/end content is wrapped in a DialogPage before the dialog controller can show
        // it.
        page.init(dialogContent);
        // 显示对话框
        getDialogController().showPage(page);
    }
}
