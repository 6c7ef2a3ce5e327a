/*
 * Drives the dialog that edits one business-hours entry: a weekly schedule (bizType 1) or a single
 * holiday date (bizType 2). loadEntity copies the entry into draftEntity, keeps the shop's other
 * entries of the same type in existingEntries, and stores an MD5 of the draft so hasUnsavedChanges
 * can compare later. The view's pickers call createTimeRange, isRangeOverlapped, updateRange and
 * removeRange. These replace draftEntity.bizTime with a fresh list and push it to the RecyclerView
 * through dataList. submit validates the draft, appends it to existingEntries, sends the whole
 * list, then refetches shop settings and closes the page.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.data.DataListManager;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.Md5Utils;
import com.didi.global.merchant.foundation.utility.utils.TimeUtil;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.biztime.BizTimeUtil;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.BizBeginEndEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BusinessHoursEntity;
import com.garmetro.didi.global.merchant.business.operation.repo.NetOperationRepo;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import didinet.Logger;

/**
 * 营业时间编辑
 */
@SuppressLint("DeclarationOrder")
public class BusinessTimeEditPresenter extends DialogPage2<BusinessTimeEditPage> {

    /**
     * Filled in onCreate and null until then, so formatHour and getHourOptions need onCreate to
     * have run first.
     */
    List<String> hourOptions;

    /**
     * Filled in onCreate; a label's position times ten is its minute, so index 3 means 30.
     */
    List<String> minuteOptions;
    /**
     * 每日营业实体
     * 节假日时间实体
     */
    private BizDayItemEntity draftEntity = new BizDayItemEntity();

    /**
     * 原始保存数据
     */
    private String originalSnapshot;

    /**
     * 营业时间类型：1 每日营业，2 节假日
     */
    private int bizType;

    /**
     * 店铺下除当前修改外，所有bizday或bizHoliday数据
     */
    private List<BizDayItemEntity> existingEntries;

    /**
     * recyclerview适配器
     */
    private NovaRecyclerAdapter adapter = new NovaRecyclerAdapter();

    /**
     * 每日营业时间bizTime设置区间列表
     */
    private DataListManager<BizBeginEndEntity> dataList = new DataListManager<>(adapter, new ArrayList<BizBeginEndEntity>());

    /**
     * Registers dataList with the adapter, so that setData and clear on dataList redraw the
     * time-range rows.
     */
    public BusinessTimeEditPresenter() {
        adapter.addDataManager(dataList);
    }

    /**
     * Compares an MD5 of the draft's toString with the snapshot from loadEntity, so any field that
     * toString covers counts as a change. Before loadEntity runs the snapshot is null, and the
     * answer is true.
     */
    public boolean hasUnsavedChanges() {
        if (TextUtils.isEmpty(originalSnapshot)) {
            return true;
        }
        String snapshot = Md5Utils.md5(draftEntity.toString());
        return !originalSnapshot.equals(snapshot);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The order is load-bearing: formatHour turns a label back into its hour by its index, so
        // the entries must stay 0 through 23.
        this.hourOptions = Arrays.asList(
                getContext().getString(R.string.merchant_common_time_zero_hour),
                getContext().getString(R.string.merchant_common_time_one_hour),
                getContext().getString(R.string.merchant_common_time_two_hour),
                getContext().getString(R.string.merchant_common_time_three_hour),
                getContext().getString(R.string.merchant_common_time_four_hour),
                getContext().getString(R.string.merchant_common_time_five_hour),
                getContext().getString(R.string.merchant_common_time_six_hour),
                getContext().getString(R.string.merchant_common_time_seven_hour),
                getContext().getString(R.string.merchant_common_time_eight_hour),
                getContext().getString(R.string.merchant_common_time_nine_hour),
                getContext().getString(R.string.merchant_common_time_ten_hour),
                getContext().getString(R.string.merchant_common_time_eleven_hour),
                getContext().getString(R.string.merchant_common_time_twelve_hour),
                getContext().getString(R.string.merchant_common_time_thirteen_hour),
                getContext().getString(R.string.merchant_common_time_fourteen_hour),
                getContext().getString(R.string.merchant_common_time_fifteen_hour),
                getContext().getString(R.string.merchant_common_time_sixteen_hour),
                getContext().getString(R.string.merchant_common_time_seventeen_hour),
                getContext().getString(R.string.merchant_common_time_eighteen_hour),
                getContext().getString(R.string.merchant_common_time_nineteen_hour),
                getContext().getString(R.string.merchant_common_time_twenty_hour),
                getContext().getString(R.string.merchant_common_time_twenty_one_hour),
                getContext().getString(R.string.merchant_common_time_twenty_two_hour),
                getContext().getString(R.string.merchant_common_time_twenty_three_hour)
        );

        this.minuteOptions = Arrays.asList(
                getContext().getString(R.string.merchant_common_time_zero_minute),
                getContext().getString(R.string.merchant_common_time_ten_minute),
                getContext().getString(R.string.merchant_common_time_twenty_minute),
                getContext().getString(R.string.merchant_common_time_thirty_minute),
                getContext().getString(R.string.merchant_common_time_forty_minute),
                getContext().getString(R.string.merchant_common_time_fifty_minute)
        );
    }

    /**
     * @param entity   每日营业或节假日设置对象
     * @param bizType  营业时间类型
     */
    @SuppressLint("DeclarationOrder")
    public void loadEntity(final BizDayItemEntity entity, final int bizType) {
        // Stored first because getMaxTimeRanges and getSummaryText, both used below, branch on it.
        this.bizType = bizType;

        // Takes a new list built from the cached work days (type 1) or holidays (type 2), so later
        // removals leave the cached BusinessHoursEntity alone. With no cached data the list starts
        // empty.
        BusinessHoursEntity bizDays = ShopOperationFacade.getBizDayTime();
        if (bizDays == null) {
            existingEntries = new ArrayList<>();
        } else {
            existingEntries = new ArrayList<>(this.bizType == 1 ?
                    bizDays.workDays : bizDays.holidays);
        }
        // An entry missing its key field (bizDay for type 1, bizHoliday for type 2) or its ranges
        // is treated as new. The draft gets an empty range list, the snapshot is taken, and the
        // view is left in its default state.
        if (entity == null
                || (this.bizType == 1 && entity.bizDay == null)
                || (this.bizType == 2 && TextUtils.isEmpty(entity.bizHoliday))
                || entity.bizTime == null) {
            draftEntity.bizTime = new ArrayList<>();
            originalSnapshot = Md5Utils.md5(draftEntity.toString());
            return;
        }
        // Removes the edited entry, matched by equals, so submit does not send it twice and the
        // duplicate-date check in validateInput does not reject its own date.
        existingEntries.remove(entity);
        draftEntity.bizDay = entity.bizDay;
        // bizTime shares the caller's list until updateRange or removeRange swaps in a new list.
        draftEntity.bizTime = entity.bizTime;
        draftEntity.bizHoliday = entity.bizHoliday;
        draftEntity.restAllDay = entity.restAllDay;

        // Taken after copying, so an unedited draft hashes the same and hasUnsavedChanges reports
        // false.
        originalSnapshot = Md5Utils.md5(draftEntity.toString());

        dataList.setData(entity.bizTime);
        // With 5 ranges on a type-1 entry the add button is disabled; a holiday caps at 3.
        getLogicView().setAddButtonEnabled(draftEntity.bizTime.size() < getMaxTimeRanges());
        getLogicView().applySingleFlag(draftEntity.bizTime.size());
        getLogicView().applyDayContent(getSummaryText());
        // Only holidays have the rest-all-day switch; turning it on also hides the hour list and
        // disables adding.
        if (this.bizType == 2) {
            setRestAllDay(draftEntity.restAllDay);
        }
    }

    /**
     * The date is stored in BizTimeUtil's format even when no display text comes back; in that
     * case the label is left unchanged. The millis are converted to seconds for the localization
     * helper.
     */
    public void setHoliday(long timeMillis) {
        draftEntity.bizHoliday = BizTimeUtil.formatDateMillis(timeMillis);
        String day = LocalizationUtils.DateUtils.getFullLocalDate(TimeUtil.millisToSeconds(timeMillis));
        if (TextUtils.isEmpty(day)) {
            return;
        }
        getLogicView().applyDayContent(day);
    }

    public String getHoliday() {
        return draftEntity.bizHoliday;
    }

    /**
     * Type 1 opens the weekday multi-select built in this class, and type 2 asks the view for a
     * date picker. Any other type does nothing.
     */
    public void onDayFieldClick() {
        if (bizType == 1) {
            showDayPicker();
        } else if (bizType == 2) {
            getLogicView().showHolidayDatePicker();
        }
    }

    /**
     * Turning rest-all-day on hides the ranges and disables adding but keeps draftEntity.bizTime,
     * which submit clears only when sending.
     */
    public void setRestAllDay(boolean restAllDay) {
        draftEntity.restAllDay = restAllDay;
        getLogicView().setHourListVisible(!restAllDay);
        getLogicView().setAddButtonEnabled(!restAllDay && draftEntity.bizTime.size() < getMaxTimeRanges());
        getLogicView().setSwitchChecked(restAllDay);
    }

    public NovaRecyclerAdapter getAdapter() {
        return adapter;
    }

    List<String> getHourOptions() {
        return hourOptions;
    }

    List<String> getMinuteOptions() {
        return minuteOptions;
    }

    /**
     * 根据菜单选择的item将选项转换为数字时间
     * @param item  时 选择item
     * @return 两位数字的小时：00 -- 23
     */
    String formatHour(String item) {
        // Maps a label back to its index, zero-padded: the label at index 9 gives "09". A label
        // not in the list gives index -1.
        return String.format(Locale.US, "%02d", hourOptions.indexOf(item));
    }
    /**
     * 根据菜单选择的item将选项转换为数字时间
     * @param item  分 选择item
     * @return 00,10, 20, 30, 40, 50
     */
    String formatMinute(String item) {
        // The minute is the index times ten: the label at index 3 gives "30", and index 0 gives
        // "00".
        return String.format(Locale.US, "%02d", minuteOptions.indexOf(item) * 10);
    }

    /**
     * Builds an HH:mm pair from four picker labels. For example, hour labels at 9 and 18 with
     * minute labels at 3 and 0 give begin "09:30" and end "18:00".
     */
    BizBeginEndEntity createTimeRange(String beginHour, String beginMinute, String endHour, String endMinute) {
        BizBeginEndEntity time = new BizBeginEndEntity();
        time.begin = formatHour(beginHour) + ":" + formatMinute(beginMinute);
        time.end = formatHour(endHour) + ":" + formatMinute(endMinute);
        return time;
    }

    /**
     * Works on a copy, so the draft is untouched. When editing, origin is removed first so the
     * range is not compared with its own old value; a null origin tests a new addition.
     */
    boolean isRangeOverlapped(BizBeginEndEntity origin, BizBeginEndEntity time) {
        List<BizBeginEndEntity> list = new ArrayList<>(draftEntity.bizTime);
        if (origin != null) {
            list.remove(origin);
        }
        list.add(time);
        return BizTimeUtil.hasOverlap(list);
    }

    /**
     * 更新或添加营业时间bizTime
     */
    void updateRange(BizBeginEndEntity origin, BizBeginEndEntity time) {
        // A new list replaces draftEntity.bizTime instead of editing it in place, so a list shared
        // with the loaded entry is not modified. If origin is not found by equals, nothing is
        // replaced and time is dropped.
        List<BizBeginEndEntity> list = new ArrayList<>(draftEntity.bizTime);
        if (origin == null) {
            list.add(time);
        } else {
            int index = list.indexOf(origin);
            if (index >= 0) {
                list.set(index, time);
            }
        }
        draftEntity.bizTime = list;
        getLogicView().setAddButtonEnabled(draftEntity.bizTime.size() < getMaxTimeRanges());
        getLogicView().applySingleFlag(draftEntity.bizTime.size());
        dataList.clear();
        dataList.setData(list);
    }

    /**
     * Uses the same copy-and-replace pattern as updateRange. Removing the last range leaves an
     * empty list, which submit rejects unless a holiday is marked rest-all-day.
     */
    public void removeRange(BizBeginEndEntity range) {
        List<BizBeginEndEntity> list = new ArrayList<>(draftEntity.bizTime);
        list.remove(range);
        draftEntity.bizTime = list;
        dataList.setData(list);
        getLogicView().setAddButtonEnabled(draftEntity.bizTime.size() < getMaxTimeRanges());
        getLogicView().applySingleFlag(draftEntity.bizTime.size());
    }

    /**
     * Holiday-only checks, each showing a toast. Returns true when the draft is rejected and false
     * when it may be sent; an empty date is reported before any range or date check.
     */
    @SuppressLint("ReturnCount")
    private boolean validateInput() {
        if (TextUtils.isEmpty(draftEntity.bizHoliday)) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_message_data_empty);
            return true;
        }

        if (!draftEntity.restAllDay && (draftEntity.bizTime == null || draftEntity.bizTime.isEmpty())) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_message_data_empty);
            return true;
        }

        if (BizTimeUtil.isBeforeToday(draftEntity.bizHoliday)) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_store_manage_holiday_date_error);
            return true;
        }

        // The edited entry was already removed from existingEntries, so only another holiday on
        // the same date is rejected, with the same message as a past date.
        for (int i = 0; i < existingEntries.size(); i++) {
            if (draftEntity.bizHoliday.equals(existingEntries.get(i).bizHoliday))
            {
              ToastUtils.showResIdLong(getContext(), R.string.merchant_store_manage_holiday_date_error);
              return true;
            }
        }

        return false;
    }

    /**
     * 提交修改的营业时间
     * 根据业务类型，将修改后的营业时间持久聚合，更新bizDays或者holidays
     */
    void submit() {
        // validate input
        if (bizType == 1) {
            // Weekly entries need at least one range and one weekday, because they have no
            // rest-all-day option.
            if (draftEntity.bizTime == null
                    || draftEntity.bizTime.isEmpty()
                    || draftEntity.bizDay == null
                    || draftEntity.bizDay.isEmpty()) {
                ToastUtils.showResIdLong(getContext(), R.string.merchant_error_message_data_empty);
                return;
            }
        } else if (bizType == 2) {
            if (validateInput()) {
                return;
            }
        }

        // begin submit
        // merge BizDayItemEntity
        List<BizDayItemEntity> list = new ArrayList<>();
        // The request carries every entry of this type: the untouched ones from existingEntries
        // plus the edited draft, appended last.
        if (existingEntries != null) {
            list.addAll(existingEntries);
        }
        BizDayItemEntity entity;
        if (bizType == 1) {
            entity = new BizDayItemEntity(draftEntity.bizTime, draftEntity.bizDay);
        } else {
            // A holiday marked rest-all-day is sent with no ranges, even if some were entered
            // before the switch was turned on.
            if (draftEntity.restAllDay && draftEntity.bizTime.size() > 0) {
                draftEntity.bizTime.clear();
            }
            entity = new BizDayItemEntity(draftEntity.bizTime, draftEntity.bizHoliday, draftEntity.restAllDay);
        }
        list.add(entity);

        // prepare params
        Shop current = RepoFactory.getRepo(MerchantRepo.class).getShop();
        // Without a current shop the submit stops before the loading indicator is shown, and no
        // message appears.
        if (current == null) {
            return;
        }
        String storeId = current.getShopId();

        // process request
        MerchantLoading.show(getScopeContext(), getDialogController(), R.string.merchant_common_loading_default);
        // On success the loading indicator stays up until onSaveSuccess or onSaveFailure hides it.
        // On RPC failure it is hidden here, after the base class's handling.
        RepoFactory.getRepo(NetOperationRepo.class).saveBizDays(getScopeContext(), bizType, storeId, list, ShopOperationFacade.getAutoSwitch(), new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object result) {
                // Tracks the saved list, refreshes shop status, then refetches settings; the page
                // closes only once that fetch succeeds.
                MerchantTrackHelper.trackOpDateConfirm(list);
                refreshShop();
                save();
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);
                MerchantLoading.hide();
            }
        });
    }

    /**
     * Receives weekday numbers 1 (Monday) to 7 (Sunday) from the picker's confirm handler and
     * shows them as text.
     */
    void setBizDays(ArrayList<Integer> days) {
        draftEntity.bizDay = days;
        Logger.d("jdoe", days.toString());
        getLogicView().applyDayContent(ShopOperationFacade.formatWeekDays(getContext(), days));
    }

    /**
     * The settings fetch decides the outcome: on success the page closes, and on failure an error
     * toast is shown.
     */
    private void save() {
        ShopOperationFacade.fetchShopSettings(getScopeContext(), this::onSaveSuccess, this::onSaveFailure);
    }

    private void onSaveSuccess() {
        MerchantLoading.hide();
        ToastUtils.showResId(getContext(), R.string.merchant_store_manage_biz_time_submit_success);
        // Finishes the edit page itself through the scope navigator, not just the loading dialog.
        getScopeContext().getNavigator().finish();
    }

    private void onSaveFailure(String error) {
        ToastUtils.showWithContextError(getContext(), error);
        MerchantLoading.hide();
    }

    /**
     * Asks the repo to refresh the shop's status only when a shop is loaded.
     */
    private void refreshShop() {
        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
        Shop current = merchantRepo.getShop();
        if (current == null) {
            return;
        }
        merchantRepo.refreshShopStatus();
    }

    // 每日营业最多 5 个时间段，节假日最多 3 个
    private int getMaxTimeRanges() {
        return bizType == 1 ? 5 : 3;
    }

    /**
     * Header text for a loaded entry: the weekday list for type 1, otherwise the localized holiday
     * date.
     */
    private String getSummaryText() {
        if (bizType == 1) {
            return ShopOperationFacade.formatWeekDays(getContext(), draftEntity.bizDay);
        }

        // holiday
        return BizTimeUtil.formatLocalDate(draftEntity.bizHoliday);
    }

    private void showDayPicker() {
        // TreeMap keeps keys 1 to 7 in order, so items.values() lists Monday first. The keys
        // double as the day numbers stored in bizDay.
        Map<Integer, BizdayDiaogItem> items = new TreeMap<>();
        items.put(1, new BizdayDiaogItem(getContext().getString(R.string.merchant_common_every_monday), 1));
        items.put(2, new BizdayDiaogItem(getContext().getString(R.string.merchant_common_every_tuesday), 2));
        items.put(3, new BizdayDiaogItem(getContext().getString(R.string.merchant_common_every_wednesday), 3));
        items.put(4, new BizdayDiaogItem(getContext().getString(R.string.merchant_common_every_thursday), 4));
        items.put(5, new BizdayDiaogItem(getContext().getString(R.string.merchant_common_every_friday), 5));
        items.put(6, new BizdayDiaogItem(getContext().getString(R.string.merchant_common_every_saturday), 6));
        items.put(7, new BizdayDiaogItem(getContext().getString(R.string.merchant_common_every_sunday), 7));

        final DialogList dialogList = new DialogList();
        dialogList.setTitle(getContext().getString(R.string.merchant_store_manage_business_days));
        dialogList.setClosable(false);
        dialogList.setItems(new ArrayList<DialogList.Item>(items.values()));
        dialogList.setMultiSelect(true);

        // Preselects the saved weekdays by looking up each stored day number in the map.
        if (draftEntity.bizDay != null) {
            List<DialogList.Item> list = new ArrayList<>();
            for (Integer day : draftEntity.bizDay) {
                list.add(items.get(day));
            }
            dialogList.setSelectedItems(list);
        }

      // Cancel only closes the dialog and leaves bizDay unchanged.
      dialogList.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                this::onCancel);
      dialogList.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                view -> onConfirm(dialogList, view));

      DialogPage dialogPage = new DialogPage();
      dialogPage.init(dialogList);
      getDialogController().showPage(dialogPage);
    }

    private void onCancel(View view) {
        getDialogController().closeDialog();
    }

    /**
     * Reads each selected item's payload back as a day number. The dialog's selection order sets
     * the order of bizDay.
     */
    private void onConfirm(DialogList dialogList, View view) {
        List<DialogList.Item> selected = dialogList.getSelection();
        ArrayList<Integer> list = new ArrayList<>();
        for (DialogList.Item item : selected) {
            list.add(((BizdayDiaogItem) item).getPayload());
        }
        setBizDays(list);
        getDialogController().closeDialog();
    }

  /**
   * Dialog row that pairs a localized weekday label with its day number, 1 to 7.
   */
  public static class BizdayDiaogItem implements DialogList.Item {
        private String mTitle;
        private int mPayload;

      public BizdayDiaogItem(String title, int payload) {
            mTitle = title;
            mPayload = payload;
        }

        @Override
        public String title() {
            return mTitle;
        }

      public int getPayload() {
            return mPayload;
        }
    }
}
