/*
 * An InputFilter that caps the digits after the decimal point at two. It only acts when the text
 * already holds a point with digits after it and the edit falls after the integer part. Deletions
 * and edits in the integer part pass unchanged.
 */
package com.garmetro.didi.global.merchant.common.dialog.input;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 限制输入件位数
        if ("".equals(source.toString())) {
            return null;
        }
        // 已有整数, 则不修改
        String[] split = dest.toString().split("\\.");
        if (split.length > 1) {
            if (dstart <= split[0].length()) {
                return null;
            }
        } else {
            return null;
        }

        String currentPointText = split[1];
        int curLen = currentPointText.length();
        int maxPointLen = 2;
        // The digits after the point are counted as existing, minus those replaced, plus those
        // inserted, minus the cap. For example, with dest "12.3" and "45" typed at the end: 1 - 0
        // + 2 - 2 = 1. Only "4" is kept, which gives "12.34".
        int diff = curLen - (dend - dstart) + (end - start) - maxPointLen;
        if (diff > 0) {
            // Math.max keeps the end index from falling below start when the overflow is larger
            // than the inserted text. In that case the whole insert is dropped.
            return source.subSequence(start, Math.max(start, end - diff));
        }
        return null;
    }
}
