/*
 * Handles "yyyy-MM-dd" dates and the "HH:mm" begin-end periods of a business. Dates are parsed to
 * and formatted from epoch milliseconds, shown in localized form, or compared with the start of
 * today. Periods are joined into display text or checked for overlap on a ten-minute slot grid.
 * Date parsing falls back to the current time, so the date helpers still return a value for
 * malformed input.
 */
package com.garmetro.didi.global.merchant.business.account.shop.biztime;

import android.text.TextUtils;

import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.TimeUtil;
import com.garmetro.didi.global.merchant.business.operation.entity.BizBeginEndEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BizTimeUtil {

    /**
     * Null or empty input gives "". Otherwise the day's milliseconds become seconds for
     * localization, so an unparseable date shows today.
     */
    public static String formatLocalDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        } else {
            long startTime = parseDateMillis(dateString);
            return LocalizationUtils.DateUtils.getFullLocalDate(TimeUtil.millisToSeconds(startTime));
        }
    }

    /**
     * Parses in the default time zone, giving that day's local midnight. Any failure, null
     * included, returns the current time at whole-second precision.
     */
    public static long parseDateMillis(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return sdf.parse(dateString).getTime();
        } catch (Exception e) {
            return (LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000L);
        }
    }

    /**
     * A date equal to today parses to exactly zeroHourOfToday, so it is not before today. An
     * unparseable string becomes now, which is also never before today.
     */
    public static boolean isBeforeToday(String bizStartTime) {
        long bizStartTimeMillis = BizTimeUtil.parseDateMillis(bizStartTime);
        long today = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(today);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long zeroHourOfToday = calendar.getTimeInMillis();
        return bizStartTimeMillis < zeroHourOfToday;
    }

    /**
     * Uses the same pattern and locale as parseDateMillis, so the two round-trip a day.
     */
    public static String formatDateMillis(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date(date));
    }

    /**
     * For example, 09:00-12:00 and 14:00-18:00 give "09:00-12:00 / 14:00-18:00". There is no
     * separator after the last period.
     */
    public static String formatBizPeriods(List<BizBeginEndEntity> beginEndEntityList) {
        if (beginEndEntityList == null || beginEndEntityList.isEmpty()) {
            MerchantTrackHelper.trackBizError("biztime", "biztime_util_format_biz_period_empty", "", "");
            return "";
        }

        StringBuilder periodBuilder = new StringBuilder();
        for (int i = 0; i < beginEndEntityList.size(); i++) {
            BizBeginEndEntity beginEndEntity = beginEndEntityList.get(i);
            periodBuilder.append(beginEndEntity.begin).append("-").append(beginEndEntity.end);
            if (i != beginEndEntityList.size() - 1) {
                periodBuilder.append(" / ");
            }
        }
        return periodBuilder.toString();
    }

    /**
     * 在 24 小时时间轴上，将 一天 24 小时每 十分钟 划分为一个片段，总共有 144 个片段
     * 将营业中的时间分布到此时此刻转化成 boolean 数组用于表示每一个片段，
     * 若某个片段已经存在 true 值，则表示有重合。
     *
     * @param periods 营业时间段
     * @return 时间段中是否包含重合部分
     */
    public static boolean hasOverlap(List<BizBeginEndEntity> periods) {
        // Two days of 144 ten-minute slots, so a period crossing midnight can run past slot 143.
        // For example, 22:00-02:00 runs from slot 132 to 155, and wraps to mark slots 132 to 143 and 0 to 11.
        boolean[] slots = new boolean[144 * 2];
        Arrays.fill(slots, false);
        for (BizBeginEndEntity beginEndEntity : periods) {
            // 必须要考虑 结束小于开始的情况，如开始 12：00 结束 命中 09：00，这种情况说明是从下午 12：00 到 次日上午 9：00
            boolean endBeforeStart = isEndBeforeStart(beginEndEntity.begin, beginEndEntity.end);
            // A period whose begin and end fall in the same slot counts as an overlap. For
            // example, 09:00-09:00 and 09:00-09:05 both map to slot 54.
            int i = toSlotIndex(beginEndEntity.begin, false);
            int j = toSlotIndex(beginEndEntity.end, endBeforeStart);
            if (i == j) {
                return true;
            }
            // Slots run from begin up to, but not including, end. So 09:00-12:00 fills slots 54 to
            // 71, and an adjacent 12:00-14:00 starts at 72 without clashing. The modulo folds
            // next-day slots onto the same day.
            while (i < j) {
                if (slots[i % 144]) {
                    return true;
                }
                slots[i % 144] = true;
                i++;
            }
        }
        return false;
    }

    /**
     * Plain string order matches time order only for zero-padded "HH:mm". For example, "02:00" is
     * less than "22:00", so 22:00-02:00 counts as crossing midnight. Equal strings give false.
     */
    public static boolean isEndBeforeStart(String start, String end) {
        return end.compareTo(start) < 0;
    }

    /**
     * Minutes are divided by 10 and truncated. For example, "14:35" gives 14*6 + 3 = 87, and
     * "02:00" with plusOneDay gives 12 + 144 = 156.
     */
    public static int toSlotIndex(String time, boolean plusOneDay) {
        String[] split = time.split(":");
        int num = Integer.parseInt(split[0]) * 6 + Integer.parseInt(split[1]) / 10;
        return plusOneDay ? (num + 144) : num;
    }
}
