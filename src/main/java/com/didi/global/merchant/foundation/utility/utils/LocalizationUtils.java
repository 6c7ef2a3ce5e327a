/*
 * Static helpers that send date, duration, phone and money formatting through the localization
 * library's DateFormats and MoneyFormatter, using the tag from MerchantLocale as the locale for
 * most calls. The only state the nested classes share is DateUtils.sTimeOffset, a public mutable
 * value read on each call that asks for the offset timestamp. Date helpers either take a
 * TimeOffsetInfoEntity, whose own offset picks the zone, or a bare second count shown in the
 * device's default zone.
 */
package com.didi.global.merchant.foundation.utility.utils;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.net.ServerClock;
import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.localization.DateFormats;
import com.didi.localization.MoneyFormatter;
import com.didi.localization.date.DateFormatProvider;

import java.math.RoundingMode;
import java.util.TimeZone;

public class LocalizationUtils {

    /**
     * The tag is read fresh on every call, so a locale change in MerchantLocale takes effect on
     * the next formatting call.
     */
    public static String getCurrentLocale() {
        return MerchantLocale.getInstance().getCurrentLocaleTag();
    }

    public static class DateUtils {

        /**
         * 服务端时间对于本地的增量
         */
        public static long sTimeOffset;

        /**
         * 获取加上偏移量后的当前时间戳(秒)
         */
        public static long getCurrentTimestampSecondsOffseted() {
            // sTimeOffset is 0 until some code assigns it; with an offset of 30 and a clock
            // reading of 1000 this returns 1030.
            return getCurrentTimestampSeconds() + sTimeOffset;
        }

        public static long getCurrentTimestampSeconds() {
            return ServerClock.currentSeconds();
        }

        public static String getFullDate(TimeOffsetInfoEntity timeOffsetInfoEntity) {
            return getTemplateDate(timeOffsetInfoEntity, DateFormats.template8);
        }

        public static String getFullLocalDate(long timeStamp) {
            return getTemplateDateTimestamp(timeStamp, DateFormats.template8);
        }

        public static String getPartDate(TimeOffsetInfoEntity timeOffsetInfoEntity) {
            return getTemplateDate(timeOffsetInfoEntity, DateFormats.template3);
        }

        public static String getPartTime(TimeOffsetInfoEntity timeOffsetInfoEntity) {
            return getTemplateDate(timeOffsetInfoEntity, DateFormats.template1);
        }

        private static String getFullTime(TimeOffsetInfoEntity timeOffsetInfoEntity) {
            return "";
        }

        public static String getFullDateTime(TimeOffsetInfoEntity timeOffsetInfoEntity) {
            return getTemplateDate(timeOffsetInfoEntity, DateFormats.template7);
        }

        public static String getPartDateTime(TimeOffsetInfoEntity timeOffsetInfoEntity) {
            return getTemplateDate(timeOffsetInfoEntity, DateFormats.template5);
        }

        /**
         * 根据template来格式化对应timstamp的日期
         * @return 对应的日期格式数据
         */
        private static String getTemplateDate(TimeOffsetInfoEntity timeOffsetInfoEntity, DateFormatProvider dateTemplate) {
            // The zone comes from the entity's offset field, not the device, so one timestamp
            // renders the same on any device; a null entity throws NullPointerException on the
            // field read.
            return DateFormats.formatZonedOffset(
                    getCurrentLocale(),
                    timeOffsetInfoEntity.timestamp,
                    timeOffsetInfoEntity.offset,
                    dateTemplate);
        }

        private static String getTemplateDateTimestamp(long timeStampSeconds, DateFormatProvider date008) {
            // The device's default zone ID is read at call time, so the output for one timestamp
            // changes if the system zone changes.
            return DateFormats.formatZoned(getCurrentLocale(),
                    TimeZone.getDefault().getID(),
                    timeStampSeconds,
                    date008);
        }

    }

    public static class DurationUtils {

        /**
         * maskFlag goes unchanged to formatRelative; the helpers below fix it at 16, 32, 64, 96
         * (32 + 64, the minute and second values) or 112 (16 + 32 + 64).
         */
        public static String getCustomDuration(long secondTimeStamp, int maskFlag) {
            return DateFormats.formatRelative(getCurrentLocale(), secondTimeStamp, maskFlag);
        }

        /**
         * Duration 转换为小时
         */
        public static String getHourDuration(long timestampSeconds) {
            return getCustomDuration(timestampSeconds, 16);
        }

        /**
         * Duration 转换为 分钟
         */
        public static String getMinuteDuration(long timestampSeconds) {
            return getCustomDuration(timestampSeconds, 32);
        }

        /**
         * Duration 转换为  秒
         */
        public static String getSecondDuration(long timestampSeconds) {
            return getCustomDuration(timestampSeconds, 64);
        }


        /**
         * Duration 转换为 分钟和秒
         */
        public static String getMsDuration(long timestampSeconds) {
            return getCustomDuration(timestampSeconds, 96);
        }


        /**
         * Duration 转换为 时分秒
         */
        public static String getHmsDuration(long timestampSeconds) {
            return getCustomDuration(timestampSeconds, 112);
        }
    }

    public static class PhoneUtils {

        public static boolean verifyPhoneNumber(@NonNull String cc, @NonNull String phoneNumber) {
            try {
                // Every '+' is stripped before parsing, so "+52" becomes 52; any parse failure,
                // such as letters, an empty string or a value beyond int or long range, is logged
                // and returns false.
                return verifyPhoneNumber(Integer.parseInt(cc.replace("+", "")), Long.parseLong(phoneNumber));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        public static boolean verifyPhoneNumber(int cc, long phoneNumber) {
            // Outside online mode every number is accepted, so the range check runs only in online
            // mode.
            if (!RepoFactory.getRepo(EnvironmentRepo.class).isOnlineMode()) {
                return true;
            }
            return DateFormats.isWithinRange(cc, phoneNumber);
        }

        public static boolean verifyPhoneNumber(String cc, long phoneNumber) {
            // Unlike the int overload, this one does not check online mode and passes the code
            // string on as given.
            return DateFormats.isWithinRangeFor(cc, phoneNumber);
        }
    }

    public static class CurrencyUtils {

        public static String getCurrency(String key, long value) {
            return DateFormats.formatRange(getCurrentLocale(), key, value, 2, "CURRENCY_STYLE_2_1", false);
        }


        /**
         * 拼接当前的货币数值
         */
        public static String getCurrencyValue(String key, long value) {
            // Only the second of the three functions returns true, so a country selection that
            // reaches it gets 0 decimals, and every other outcome gets 2.
            int decimal = ConditionalFuncUtils.selectByCountry(null, param -> false, param -> true, param -> false) ? 0 : 2;
            return getCurrencyValue(key, value, decimal);
        }

        /**
         * 拼接当前的货币数值
         */
        public static String getCurrencyValue(String key, long value, int decimal) {
            return DateFormats.formatRange(getCurrentLocale(), key, value, decimal, "CURRENCY_STYLE_0", false);
        }

        public static String getCurrencyEditValue(String key, int value) {
            return DateFormats.formatCount(key, value);
        }

        public static long getCurrencyValue(String key, String value) {
            // Parses a display string back into minor units; CEILING rounds any extra fraction
            // toward positive infinity.
            return MoneyFormatter.convertToMinorUnits(key, value, RoundingMode.CEILING);
        }

        /**
         * 获得币种符号
         *
         * @param key 币种
         * @return 币种符号
         */
        public static String getCurrencySymbol(String key) {
            // Here only the first function returns true, which selects CURRENCY_STYLE_2; every
            // other outcome uses CURRENCY_STYLE_1.
            boolean isDefaultCountry = ConditionalFuncUtils.selectByCountry(null,
                    param -> true,
                    param -> false,
                    param -> false);
            String symbol = isDefaultCountry ? DateFormats.formatPair(getCurrentLocale(), key, "CURRENCY_STYLE_2") : DateFormats.formatPair(getCurrentLocale(), key, "CURRENCY_STYLE_1");
            return symbol;
        }

    }
}
