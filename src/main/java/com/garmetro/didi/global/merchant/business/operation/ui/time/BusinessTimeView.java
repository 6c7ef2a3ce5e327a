/*
 * Drives a page showing weekly business hours, holiday hours and an online-mode choice, while the
 * presenter owns both list adapters and handles navigation and deletion. onCreate binds the views
 * and gives each list a BusinessDayTimeBinder whose edit and delete taps call back into the
 * presenter. It also builds one radio row per online-mode string. The presenter then calls the
 * public update methods to toggle the add buttons, the delete buttons and the selected mode; these
 * read fields set in onCreate, so they must not run before it.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.selector.RFSelectorButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.time.common.binder.BusinessDayTimeBinder;
import com.garmetro.didi.global.merchant.business.operation.ui.time.common.item.OnlineTypeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业到访
 */
public class BusinessTimeView extends PageBase<BusinessTimeShowPresenter> {

    private TextView subTitle;
    private RFGhostButton addBusinessHourButton;
    private RFGhostButton addHolidayHourButton;
    private NovaRecyclerView businessHourList;
    private NovaRecyclerView holidayHourList;
    /**
     * businessDayBinder is built with type 1 and holidayDayBinder with type 2, which makes bind
     * show weekday sets or holiday dates respectively.
     */
    private BusinessDayTimeBinder businessDayBinder;
    private BusinessDayTimeBinder holidayDayBinder;

    /**
     * One row per online-mode string in array order, so a row's index here equals its type.
     */
    private List<OnlineTypeItemView> onlineItems = new ArrayList<>();
    private LinearLayout onlineItemContainer;

    public BusinessTimeView(){

    }
    /**
     * Adding is allowed only below five business-hour entries: a size of 4 enables the button, 5
     * or more disables it.
     */
    public void updateAddBusinessHourState(int size) {
        addBusinessHourButton.setEnabled(size < 5);
    }

    /**
     * Same rule with a cap of fifteen holiday entries: 14 enables, 15 disables.
     */
    public void updateAddHolidayHourState(int size) {
        addHolidayHourButton.setEnabled(size < 15);
    }

    /**
     * With exactly one entry the binder hides delete buttons, so the last business-hour entry
     * cannot be removed; the full refresh is needed because the flag is read only when rows bind.
     */
    public void setBusinessHourSingle(int size) {
        businessDayBinder.setSingle(size == 1);
        getPresenter().getBusinessHourAdapter().notifyDataSetChanged();
    }

    /**
     * Shows delete on every holiday row whatever the count, then rebinds all rows so the change
     * appears.
     */
    public void resetHolidayEditMode() {
        holidayDayBinder.setSingle(false);
        getPresenter().getHolidayAdapter().notifyDataSetChanged();
    }

    /**
     * A non-empty notice "X" yields "X", two line breaks, then the limit text; a null or empty
     * notice leaves only the limit text.
     */
    public void setNotice(String notice) {
        String temp = TextUtils.isEmpty(notice) ? "" : notice + "\n\n";
        temp += getString(R.string.merchant_store_manage_time_quantum_set_limit);
        subTitle.setText(temp);
    }

    /**
     * Checks and enables only the row at index and unchecks and disables the rest; an index
     * outside 0 to size-1 leaves every row unchecked and disabled.
     */
    public void selectOnlineItem(int index) {
        for (int i = 0; i < onlineItems.size(); i++) {
            onlineItems.get(i).setSelection(i == index);
            onlineItems.get(i).setSelectionVisible(i == index);
        }
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_operation_business_time_view_time, container, false);
    }

    @SuppressLint("ReturnCount")
    @Override
    protected void onCreate() {
        super.onCreate();

        // Only the first branch styles the page title; both return null because the functions must
        // return a value.
        ConditionalFuncUtils.selectByEnv(getView(),
                view -> {
                    ViewUtils.applyTitleStyle(view.findViewById(R.id.merchant_tv_page_title));
                    return null;
                },
                view -> null);

        subTitle = getView().findViewById(R.id.merchant_tv_page_sub_title);

        //添加营业时间按钮
        addBusinessHourButton = getView().findViewById(R.id.merchant_btn_add_business_hour);
        addBusinessHourButton.setOnClickListener(this::onAddBusinessHourClick);
        addHolidayHourButton = getView().findViewById(R.id.merchant_btn_add_holiday_hour);
        addHolidayHourButton.setOnClickListener(this::onAddHolidayHourClick);
        // Each button's current params go through one of two functions: adjust shrinks the button
        // to content width, aligns it to the end and sets spec 1, while reset keeps the params and
        // sets spec 0. The cast requires the buttons to sit in a LinearLayout.
        addBusinessHourButton.setLayoutParams(ConditionalFuncUtils.selectByEnv((LinearLayout.LayoutParams) addBusinessHourButton.getLayoutParams(),
                this::adjustAddBusinessHourParams,
                this::resetAddBusinessHourParams));
        addHolidayHourButton.setLayoutParams(ConditionalFuncUtils.selectByEnv((LinearLayout.LayoutParams) addHolidayHourButton.getLayoutParams(),
                this::adjustAddHolidayHourParams,
                this::resetAddHolidayHourParams));

        businessHourList = getView().findViewById(R.id.merchant_srv_business_hour);
        holidayHourList = getView().findViewById(R.id.merchant_custom_rv_holiday_hour);

        configureRecyclerAnimator(businessHourList);
        configureRecyclerAnimator(holidayHourList);

        //营业时间列表
        businessDayBinder = new BusinessDayTimeBinder(1) {
            @Override public void onEditClicked(BizDayItemEntity bizDayItemEntity) {
                getPresenter().openHourEditPage(bizDayItemEntity);
            }

            @Override public void onDeleteClicked(BizDayItemEntity bizDayItemEntity) {
                getPresenter().deleteDayItem(bizDayItemEntity, 1);
            }
        };

        getPresenter().getBusinessHourAdapter().registerBinder(businessDayBinder);
        businessHourList.setAdapter(getPresenter().getBusinessHourAdapter());
        businessHourList.setLayoutManager(new NovaLinearLayoutManager(getContext()));

        //节假日列表
        holidayDayBinder = new BusinessDayTimeBinder(2) {
            @Override public void onEditClicked(BizDayItemEntity bizDayItemEntity) {
                getPresenter().openHolidayEditPage(bizDayItemEntity);
            }

            @Override public void onDeleteClicked(BizDayItemEntity bizDayItemEntity) {
                getPresenter().deleteDayItem(bizDayItemEntity, 2);
            }
        };
        getPresenter().getHolidayAdapter().registerBinder(holidayDayBinder);
        holidayHourList.setAdapter(getPresenter().getHolidayAdapter());
        holidayHourList.setLayoutManager(new NovaLinearLayoutManager(getContext()));

        //在线设置
        onlineItemContainer = getView().findViewById(R.id.merchant_ll_online_item_container);
        // The listener captures its own row so the checked callback can read that row's type; only
        // the last row hides its divider.
        String[] onLineModes = getResources().getStringArray(R.array.onLineMode);
        for (int i = 0; i < onLineModes.length; i++) {
            OnlineTypeItemView onlineItem = new OnlineTypeItemView(getContext());
            onlineItem.setTitle(onLineModes[i]);
            onlineItem.setType(i);
            if (i == onLineModes.length - 1) {
                onlineItem.setDividerVisible(View.GONE);
            }
            onlineItem.setOnCheckedChangeListener((selectorButton, isChecked) -> onOnlineItemChecked(onlineItem, selectorButton, isChecked));
            onlineItems.add(onlineItem);
            onlineItemContainer.addView(onlineItem);
        }
    }

    private void onAddBusinessHourClick(View view) {
        getPresenter().openNewHourPage();
    }

    private void onAddHolidayHourClick(View view) {
        getPresenter().openNewHolidayPage();
    }

    /**
     * Returns the same params object after changing it, so the result can be set back on the
     * button.
     */
    private LinearLayout.LayoutParams adjustAddBusinessHourParams(LinearLayout.LayoutParams lp) {
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.END;
        addBusinessHourButton.setSpec(1);
        return lp;
    }

    private LinearLayout.LayoutParams resetAddBusinessHourParams(LinearLayout.LayoutParams lp) {
        addBusinessHourButton.setSpec(0);
        return lp;
    }

    private LinearLayout.LayoutParams adjustAddHolidayHourParams(LinearLayout.LayoutParams lp) {
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.END;
        addHolidayHourButton.setSpec(1);
        return lp;
    }

    private LinearLayout.LayoutParams resetAddHolidayHourParams(LinearLayout.LayoutParams lp) {
        addHolidayHourButton.setSpec(0);
        return lp;
    }

    /**
     * Unchecks are ignored, so moving the choice between rows reports only the newly checked row's
     * type.
     */
    private void onOnlineItemChecked(OnlineTypeItemView item, RFSelectorButton selectorButton, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        getPresenter().onPageModeChanged(item.getType());
    }

    /**
     * Clears each row's click listener and empties the list so the view holds no row references
     * after destruction.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        for (OnlineTypeItemView item : onlineItems) {
            item.setOnClickListener(null);
        }
        onlineItems.clear();
    }

    /**
     * Zero durations make list changes appear immediately; the cast requires the animator to be a
     * SimpleItemAnimator, and a null animator would fail on the first call.
     */
    private void configureRecyclerAnimator(NovaRecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
