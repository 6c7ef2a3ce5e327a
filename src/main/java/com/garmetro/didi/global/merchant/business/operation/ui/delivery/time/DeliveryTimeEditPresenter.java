/*
 * Holds the editable list of delivery time windows and a delivery type, offers checks for windows
 * picked from hour and ten-minute options, and saves the result. setTimeList must run first: it
 * copies the list, derives the type (0 when empty, 1 otherwise), refreshes the view and records an
 * MD5 snapshot for hasChanges. Edits go through replaceTime and removeTime, each followed by
 * refreshView. saveTimes sends the list as JSON, refetches shop settings and closes the page.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.time;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.utility.utils.Md5Utils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity;
import com.garmetro.didi.global.merchant.business.operation.repo.NetOperationRepo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@SuppressLint("DeclarationOrder")
public class DeliveryTimeEditPresenter extends DialogPage2<DeliveryTimeEditPage> {

    /**
     * Private copy made in setTimeList, so edits leave the caller's list alone.
     */
    private List<DeliveryTimeEntity> timeList;
    /**
     * Stays -1 until setTimeList assigns 0 or 1; the view can change it through setDeliveryType.
     */
    private int                      deliveryType = -1;
    /**
     * MD5 of the type and list as loaded.
     */
    private String                   initialSnapshot;

    List<String> startHourOptions;
    List<String> minuteOptions;

    @Override
    protected void onCreate() {
        super.onCreate();
        // A label's position is its hour, 0 through 23, which hourIndex relies on, so the order
        // must stay as is.
        startHourOptions = Arrays.asList(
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

        // Each position stands for ten minutes, e.g. index 3 is 30, as minuteIndex assumes.
        minuteOptions = Arrays.asList(
            getContext().getString(R.string.merchant_common_time_zero_minute),
            getContext().getString(R.string.merchant_common_time_ten_minute),
            getContext().getString(R.string.merchant_common_time_twenty_minute),
            getContext().getString(R.string.merchant_common_time_thirty_minute),
            getContext().getString(R.string.merchant_common_time_forty_minute),
            getContext().getString(R.string.merchant_common_time_fifty_minute)
        );
    }

    @SuppressLint("DeclarationOrder")
    public void setTimeList(List<DeliveryTimeEntity> list) {
        timeList = new ArrayList<>(list);
        // An empty list means type 0, otherwise type 1.
        setDeliveryType(timeList.isEmpty() ? 0 : 1);
        refreshView();
        // Taken after the refresh, from the derived type and the copied list.
        initialSnapshot = buildSnapshot(deliveryType, timeList);
    }

    /**
     * For type 0 the list is left out, so edits to windows while type 0 is selected don't count as
     * changes; for type 1 the list's toString is hashed, so changes count only as far as that
     * string shows them.
     */
    private String buildSnapshot(int type, List<DeliveryTimeEntity> list) {
        String toMD5;
        if (type == 0) {
            toMD5 = "DeliveryType:" + type;
        } else {
            toMD5 = "DeliveryType:" + type + "," + "Times:" + list.toString();
        }
        return Md5Utils.md5(toMD5);
    }

    public void setDeliveryType(int type) {
        deliveryType = type;
        getLogicView().updateTypeSelection(type);
    }

    /**
     * 刷新页面
     */
    private void refreshView() {
        getLogicView().showDeliveryTimes(timeList);
        // The add button is disabled once the list reaches the limit of 5 windows.
        getLogicView().setAddButtonEnabled(!isTimeLimitReached());
        // Editing is enabled only when there are two or more windows.
        getLogicView().setEditable(timeList.size() > 1);
    }

    /**
     * 修改时间项，如果tobeModified为null，表示增加新的时间项
     */
    public void replaceTime(DeliveryTimeEntity tobeModified, DeliveryTimeEntity dstTime) {
        // indexOf matches by equals; if no element matches, nothing is replaced but the view still
        // refreshes.
        if (tobeModified == null) {
            timeList.add(dstTime);
        } else {
            int pos = timeList.indexOf(tobeModified);
            if (pos >= 0) {
                timeList.set(pos, dstTime);
            }
        }
        refreshView();
    }

    /**
     * 删除指定的时间项
     */
    public void removeTime(DeliveryTimeEntity time) {
        // Removes the first element equal to time; an absent one leaves the list as it was.
        timeList.remove(time);
        refreshView();
    }

    private boolean isTimeLimitReached() {
        return timeList.size() >= 5;
    }

    /**
     * 当前页面内容是否发生改变
     */
    public boolean hasChanges() {
        String currentSnapshot = buildSnapshot(deliveryType, timeList);
        return !TextUtils.equals(initialSnapshot, currentSnapshot);
    }

    List<String> getHourOptions() {
        return startHourOptions;
    }

    List<String> getMinuteOptions() {
        return minuteOptions;
    }

    /**
     * 起始时间晚于终止时间
     */
    boolean isStartAfterEnd(DeliveryTimeEntity item) {
        // Compares minutes since midnight; equal start and end does not count as after.
        return parseMinutes(item.start) > parseMinutes(item.end);
    }

    /**
     * 时间段存在交叉
     * @param tobeMofidied - 待修改的项
     * @param newItem - 修改后的新项
     */
    boolean isOverlapping(DeliveryTimeEntity tobeMofidied, DeliveryTimeEntity newItem) {
        // Works on a copy without the item being edited, so a window is not compared with its old
        // self; null checks a new window against all of them.
        List<DeliveryTimeEntity> copiedList = new ArrayList<>(timeList);
        if (tobeMofidied != null) {
            copiedList.remove(tobeMofidied);
        }

        int targetStart = parseMinutes(newItem.start);
        int targetEnd = parseMinutes(newItem.end);
        // A zero-length window is rejected as if it overlapped.
        if (targetStart == targetEnd) {
            return true;
        }

        for (DeliveryTimeEntity item : copiedList) {
            int currentStart = parseMinutes(item.start);
            int currentEnd = parseMinutes(item.end);
            // Intervals are half-open: 10:00–12:00 and 12:00–14:00 touch but don't overlap (720 >
            // 720 is false), while 11:00–13:00 overlaps 12:00–14:00 since 780 > 720 and 660 < 840.
            if (targetEnd > currentStart && targetStart < currentEnd) {
                return true;
            }
        }

        return false;
    }

    /**
     * Turns "HH:mm" into minutes since midnight, e.g. "09:30" gives 570; a string without a colon
     * throws.
     */
    int parseMinutes(String startTime) {
        String[] parts = startTime.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        return hour * 60 + minutes;
    }

    DeliveryTimeEntity buildTime(String startHour, String startMinute, String endHour, String endMinute) {
        DeliveryTimeEntity entity = new DeliveryTimeEntity();
        // Labels become zero-padded numbers: the hour label at index 9 and the minute label at
        // index 3 give "09:30".
        entity.start = hourIndex(startHour) + ":" + minuteIndex(startMinute);
        entity.end = hourIndex(endHour) + ":" + minuteIndex(endMinute);
        return entity;
    }

    String hourIndex(String hour) {
        int index = startHourOptions.indexOf(hour);
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%02d", index);
    }

    String minuteIndex(String minute) {
        int index = minuteOptions.indexOf(minute);
        // 分钟选项以10分钟为步长，所以索引要乘以10
        index *= 10;
        return String.format(Locale.US, "%02d", index);
    }

    /**
     * 保存配置
     */
    void saveTimes() {
        // Type 1 with no windows is refused with a toast; type 0 always saves an empty list.
        if (deliveryType == 1 && timeList.isEmpty()) {
            ToastUtils.showResIdLong(getContext(), R.string.FoodB_2_You_haven_jHbS);
            return;
        }
        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
        // Without a loaded shop nothing is sent and no loading is shown.
        if (merchantRepo.getShop() == null) {
            return;
        }
        MerchantLoading.show(getScopeContext(), getDialogController(), R.string.merchant_common_loading_default);
        List<DeliveryTimeEntity> list = deliveryType == 1 ?
                timeList :
                new ArrayList<>();
        RepoFactory.getRepo(NetOperationRepo.class).updateDeliveryTimes(
                getScopeContext(),
                JsonUtils.toJson(list),
                new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object response) {
                        onSaveSuccess();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException exception) {
                        super.onRpcFailure(exception);
                        MerchantLoading.hide();
                    }
                });
    }

    /**
     * The page closes only after shop settings are refetched; a failed refetch toasts its message
     * and leaves the page open.
     */
    private void onSaveSuccess() {
        ShopOperationFacade.fetchShopSettings(
                getScopeContext(),
                this::finishPage,
                this::onSaveFailure);
    }

    /**
     * Hides loading, shows a success toast and closes the page.
     */
    private void finishPage() {
        MerchantLoading.hide();
        ToastUtils.showResId(getContext(), R.string.merchant_order_action_success);
        getScopeContext().getNavigator().finish();
    }

    private void onSaveFailure(String errMsg) {
        ToastUtils.showWithContextError(getContext(), errMsg);
        MerchantLoading.hide();
    }

}
