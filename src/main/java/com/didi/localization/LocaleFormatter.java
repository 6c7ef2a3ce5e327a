/*
 * Turns a duration in seconds and an amount in cents into display strings for a few locale tags
 * and currency codes, using static methods with no shared state. formatDuration picks the words by
 * an exact locale match and the units by flag bits. formatAmount scales cents with BigDecimal and
 * hands the digits to a per-currency helper, which places a symbol according to a style name. It
 * then prefixes a small minus sign for negative amounts. formatCents chooses a scale per currency,
 * and formatDecimal does only the scaling and the sign, with no symbol.
 */
package com.didi.localization;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.BigDecimal;

class LocaleFormatter {

    /**
     * duration is in seconds, and bits 0x10, 0x20 and 0x40 of flag select hours, minutes and
     * seconds. Each branch tests the combinations from most units to fewest. locale must equal one
     * of three tags exactly, and any other value, null included, gets the English words.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(String locale, long duration, int flag) {

        boolean isHour = (flag & 0x10) > 0, isMin = (flag & 0x20) > 0, isSecond = (flag & 0x40) > 0;
        // With the hour flag, min is the minutes past the hour, else total minutes; second is the
        // remainder within the minute: 3725 s gives hour 1, min 2, second 5.
        long min = isHour ? duration / 60 % 60 : duration / 60;
        // Hours are not capped at a day, so 90000 s gives 25 hours.
        long hour = duration / 3600;
        long second = duration % 60;

        // TextUtils.equals compares null without throwing, so a null locale just fails each test
        // and reaches the English branch.
        if (TextUtils.equals("ja-JP", locale)) {

            if (isHour && isMin && isSecond) {
                // With all three flags, 3725 s gives "1時間2分5秒".
                return String.format("%d時間%d分%d秒", hour, min, second);
            } else if (isHour && isMin) {
                return String.format("%d時間%d分", hour, min);
            } else if (isHour && isSecond) {
                return String.format("%d時間%d秒", hour, second);
            } else if (isMin && isSecond) {
                return String.format("%d分%d秒", min, second);
            } else if (isHour) {
                return String.format("%d時間", hour);
            } else if (isMin) {
                return String.format("%d分", min);
            } else if (isSecond) {
                // The seconds-only case prints the whole duration, not the remainder, so 3725 s
                // with only 0x40 gives "3725秒". With no flag bits set, the line after gives the
                // same text.
                return String.format("%d秒", duration);
            }
            return String.format("%d秒", duration);

        } else if (TextUtils.equals("zh-CN", locale)) {

            if (isHour && isMin && isSecond) {
                return String.format("%d时%d分%d秒", hour, min, second);
            } else if (isHour && isMin) {
                return String.format("%d时%d分", hour, min);
            } else if (isHour && isSecond) {
                return String.format("%d时%d秒", hour, second);
            } else if (isMin && isSecond) {
                return String.format("%d分%d秒", min, second);
            } else if (isHour) {
                return String.format("%d时", hour);
            } else if (isMin) {
                return String.format("%d分", min);
            } else if (isSecond) {
                return String.format("%d秒", duration);
            }
            return String.format("%d秒", duration);

        } else if (TextUtils.equals("es-MX", locale)) {

            if (isHour && isMin && isSecond) {
                // This locale uses compact unit letters with no spaces, so 3725 s gives "1h2m5s".
                return String.format("%dh%dm%ds", hour, min, second);
            } else if (isHour && isMin) {
                return String.format("%dh%dm", hour, min);
            } else if (isHour && isSecond) {
                return String.format("%dh%ds", hour, second);
            } else if (isMin && isSecond) {
                return String.format("%dm%ds", min, second);
            } else if (isHour) {
                return String.format("%dh", hour);
            } else if (isMin) {
                return String.format("%dm", min);
            } else if (isSecond) {
                return String.format("%ds", duration);
            }
            return String.format("%ds", duration);

        } else {

            // English units take the plural only above 1, so 0 and 1 both stay singular, and
            // seconds never change form. With hour and minute flags, 7260 s gives hour 2 and min
            // 1, so "2 hrs 1 min".
            if (isHour && isMin && isSecond) {
                if (hour > 1 && min <= 1) {
                    return String.format("%d hrs %d min %d s", hour, min, second);
                } else if (hour > 1 && min > 1) {
                    return String.format("%d hrs %d mins %d s", hour, min, second);
                } else if (hour <= 1 && min > 1) {
                    return String.format("%d hr %d mins %d s", hour, min, second);
                } else if (hour <= 1 && min <= 1) {
                    return String.format("%d hr %d min %d s", hour, min, second);
                }
                return String.format("%d hr %d min %d s", hour, min, second);
            } else if (isHour && isMin) {
                if (hour > 1 && min <= 1) {
                    return String.format("%d hrs %d min", hour, min);
                } else if (hour > 1 && min > 1) {
                    return String.format("%d hrs %d mins", hour, min);
                } else if (hour <= 1 && min > 1) {
                    return String.format("%d hr %d mins", hour, min);
                } else if (hour <= 1 && min <= 1) {
                    return String.format("%d hr %d min", hour, min);
                }
                return String.format("%d hr %d min", hour, min);
            } else if (isHour && isSecond) {
                if (hour > 1) {
                    return String.format("%d hrs %d s", hour, second);
                }
                return String.format("%d hr %d s", hour, second);
            } else if (isMin && isSecond) {
                // Without the hour flag, min counts all minutes, so 3725 s gives "62 mins 5 s".
                if (min > 1) {
                    return String.format("%d mins %d s", min, second);
                }
                return String.format("%d min %d s", min, second);
            } else if (isHour) {
                if (hour > 1) {
                    return String.format("%d hrs", hour);
                }
                return String.format("%d hr", hour);
            } else if (isMin) {
                if (min > 1) {
                    return String.format("%d mins", min);
                }
                return String.format("%d min", min);
            } else if (isSecond) {
                return String.format("%d s", duration);
            }
            return String.format("%d s", duration);
        }
    }

    /**
     * Chooses a helper by exact currency code and returns an empty string for any other code, null
     * included. Each helper gets amountStr in its style position and an empty string as the
     * amount.
     */
    public static String formatCurrency(String locale, String currency, String amountStr) {
        if (TextUtils.equals("CNY", currency)) {

            return formatCny(amountStr, "");

        } else if (TextUtils.equals("USD", currency)) {

            return formatUsd(amountStr, "");

        } else if (TextUtils.equals("JPY", currency)) {

            return formatJpy(amountStr, "");

        } else if (TextUtils.equals("MXN", currency)) {

            return formatMxn(amountStr, "");

        } else if (TextUtils.equals("AUD", currency)) {

            return formatAud(amountStr, "");

        } else if (TextUtils.equals("BRL", currency)) {

            return formatBrl(amountStr, "");

        } else if (TextUtils.equals("HKD", currency)) {

            return formatHkd(amountStr, "");

        } else if (TextUtils.equals("TWD", currency)) {

            return formatTwd(amountStr, "");
        } else {
            return "";
        }
    }

    /**
     * Each helper maps a style name to a symbol placement. Style 0 and unknown names return the
     * amount unchanged, and a null style throws from the string switch. trim only removes
     * whitespace at the ends, such as when the amount is empty. "12.50" gives "¥12.50" under style
     * 1 and "12.50元" under style 2.
     */
    private static String formatCny(String style, String amount) {
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_1":
                return String.format("¥%s", amount).trim();
            case "CURRENCY_STYLE_2":
                return String.format("%s元", amount).trim();
            default:
                return amount;
        }
    }

    private static String formatUsd(String style, String amount) {
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_1":
                return String.format("$%s", amount).trim();
            default:
                return amount;
        }
    }

    /**
     * Style 1 puts the yen sign after the digits and style 2 puts it before, so "500" gives "500円"
     * or "¥500".
     */
    private static String formatJpy(String style, String amount) {
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_1":
                return String.format("%s円", amount).trim();
            case "CURRENCY_STYLE_2":
                return String.format("¥%s", amount).trim();
            default:
                return amount;
        }
    }

    private static String formatAud(String style, String amount) {
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_1":
                return String.format("A$%s", amount).trim();
            case "CURRENCY_STYLE_2":
                return String.format("AUD %s", amount).trim();
            default:
                return amount;
        }
    }

    private static String formatHkd(String style, String amount) {
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_1":
                return String.format("HK$%s", amount).trim();
            default:
                return amount;
        }
    }

    private static String formatTwd(String style, String amount) {
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_1":
                return String.format("NT$%s", amount).trim();
            default:
                return amount;
        }
    }

    /**
     * Only this helper skips trim. It adds a space after the prefix only when the amount is
     * non-empty, so "12.50" under style 1 gives "MXN 12.50" and an empty amount gives "MXN". Style
     * 3 joins with no space: "$12.50".
     */
    private static String formatMxn(String style, String amount) {
        String split = TextUtils.isEmpty(amount) ? "" : " ";
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_1":
                return "MXN" + split + amount;
            case "CURRENCY_STYLE_2":
            case "CURRENCY_STYLE_2_1":
                return "MX$" + split + amount;
            case "CURRENCY_STYLE_3":
                return "$" + amount;
            default:
                return amount;
        }
    }

    /**
     * CURRENCY_STYLE_2_1 and style 1 both give the R$ prefix, while style 2 falls to the default
     * and returns the digits alone.
     */
    private static String formatBrl(String style, String amount) {
        switch (style) {
            case "CURRENCY_STYLE_0":
                return amount;
            case "CURRENCY_STYLE_2_1":
            case "CURRENCY_STYLE_1":
                return String.format("R$%s", amount).trim();
            default:
                return amount;
        }
    }

    // cent is in hundredths of the currency unit; negative amounts get the U+FE63 minus sign
    public static String formatAmount(String locale, String currency, long cent, int scale, String style, boolean removeTrailing) {

        // The sign is noted before scaling, so the digits are built from the absolute value and
        // the minus is added back at the very end.
        boolean isMinus = cent < 0;

        // ROUND_DOWN truncates the extra digits. cent 12345 gives 123.45 at scale 2, 123.4 at
        // scale 1, 123 at scale 0 and 123.450 at scale 3.
        BigDecimal amount = new BigDecimal(Math.abs(cent)).divide(new BigDecimal(100), scale, BigDecimal.ROUND_DOWN);
        // toPlainString never uses exponent form. With removeTrailing, 12000 at scale 2 gives
        // "120" rather than "120.00".
        String amount_str = removeTrailing ? amount.stripTrailingZeros().toPlainString() : amount.toPlainString();

        if (TextUtils.equals("CNY", currency)) {

            amount_str = formatCny(style, amount_str);

        } else if (TextUtils.equals("USD", currency)) {

            amount_str = formatUsd(style, amount_str);

        } else if (TextUtils.equals("JPY", currency)) {

            // Yen ignores amount_str, so scale and removeTrailing have no effect here. Only the
            // integer part goes to MoneyFormatter.formatInteger.
            amount_str = formatJpy(style, MoneyFormatter.formatInteger(amount.intValue()));

        } else if (TextUtils.equals("MXN", currency)) {

            // For MXN and BRL, style must be non-null, because equals is called on it.
            if (style.equals("CURRENCY_STYLE_2_1")) {
                amount_str = formatMxn(style, MoneyFormatter.formatDecimal(amount.doubleValue()));
            } else {
                amount_str = formatMxn(style, amount_str);
            }
        } else if (TextUtils.equals("BRL", currency)) {

            // BRL picks one of three digit strings: the grouped form for CURRENCY_STYLE_2_1, the
            // plain digits when scale is 0 or less, and otherwise
            // MoneyFormatter.formatGermanDecimal. All three then go through formatBrl. Currencies
            // matched by no branch keep the plain digits with no symbol.
            if (style.equals("CURRENCY_STYLE_2_1")) {
                amount_str = formatBrl(style, MoneyFormatter.formatGermanGrouped(amount.doubleValue()));
            } else if (scale <= 0) {
                amount_str = formatBrl(style, amount_str);
            } else {
                amount_str = formatBrl(style, MoneyFormatter.formatGermanDecimal(amount.doubleValue()));
            }
        } else if (TextUtils.equals("AUD", currency)) {

            amount_str = formatAud(style, amount_str);

        } else if (TextUtils.equals("HKD", currency)) {

            amount_str = formatHkd(style, amount_str);

        } else if (TextUtils.equals("TWD", currency)) {

            amount_str = formatTwd(style, amount_str);
        }

        // Style 0 carries no symbol, so the minus touches the digits directly. Every other style
        // gets a space after the sign. For CNY with style 1, -12345 gives "﹣ ¥123.45".
        if (isMinus) {
            if ("CURRENCY_STYLE_0".equals(style)) {
                return "\ufe63" + amount_str;
            } else {
                return "\ufe63 " + amount_str;
            }
        } else {
            return amount_str;
        }

    }

    /**
     * JPY gets zero decimals, and every other code, unknown ones included, gets two. Trailing
     * zeros are never stripped, and a null currency throws from the switch. 12345 gives "123" for
     * JPY and "123.45" for USD.
     */
    public static String formatCents(String currency, int cents) {
        switch (currency) {

            case "CNY":
                return formatDecimal(currency, cents, 2, false);
            case "USD":
                return formatDecimal(currency, cents, 2, false);
            case "MXN":
                return formatDecimal(currency, cents, 2, false);
            case "BRL":
                return formatDecimal(currency, cents, 2, false);
            case "AUD":
                return formatDecimal(currency, cents, 2, false);
            case "JPY":
                return formatDecimal(currency, cents, 0, false);
            default:
                return formatDecimal(currency, cents, 2, false);

        }

    }

    /**
     * Scales and signs the same way formatAmount does, but adds no symbol and no space after the
     * minus. cent -5 at scale 2 gives "﹣0.05".
     */
    public static String formatDecimal(String currency, int cent, int scale, boolean removeTrailing) {

        boolean isMinus = cent < 0;

        BigDecimal amount = new BigDecimal(Math.abs(cent)).divide(new BigDecimal(100), scale, BigDecimal.ROUND_DOWN);
        String amount_str = removeTrailing ? amount.stripTrailingZeros().toPlainString() : amount.toPlainString();

        if (isMinus) {
            return "\ufe63" + amount_str;
        } else {
            return amount_str;
        }

    }
}
