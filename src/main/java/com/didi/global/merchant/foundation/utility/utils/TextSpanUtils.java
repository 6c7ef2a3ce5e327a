/*
 * Builds spanned text for TextViews: either a clickable, colored trailing segment, or highlighting
 * of every case-insensitive occurrence of one or more keywords in a color or text style. Every
 * highlight overload funnels into buildHighlightedText. That method escapes each keyword for regex
 * use and attaches a wrapped copy of the style at each match. The setter overloads then put the
 * result on the view.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.global.merchant.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {
    public static void setClickableSpan(final TextView textView, String str, String subStr, @ColorRes final int color, final View.OnClickListener onClickListener) {
        if (textView == null) {
            return;
        }
        // Empty text or an empty clickable part falls back to plain text with no span.
        if (StringUtils.isEmpty(str) || StringUtils.isEmpty(subStr)) {
            textView.setText(str);
            return;
        }
        SpannableStringBuilder spanable = new SpannableStringBuilder(str);
        int end = str.length();
        // The clickable range is the last subStr.length() characters of str, whether or not str
        // actually ends with subStr. For example, "Read terms" with "terms" spans 5 to 10. subStr
        // must not be longer than str, or start becomes negative.
        int start = end - subStr.length();
        ClickableSpan clickSpanLis = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener != null) {
                    // The listener receives the TextView rather than the widget argument.
                    onClickListener.onClick(textView);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Applies the color resource each time the span draws and removes the default link
                // underline.
                ds.setColor(ContextCompat.getColor(textView.getContext(), color));
                ds.setUnderlineText(false);
            }
        };
        spanable.setSpan(clickSpanLis, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanable);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the span
        // draws but never fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 把指定字体高亮
     */
    public static void setHighlightText(TextView textView, String content, String word) {
        // Highlights a single keyword in the brand color resource.
        setHighlightText(textView, content, new String[]{word}, R.color.merchant_color_brand);
    }

    /**
     * 设置给定颜色的文字高亮所在字符串
     *
     * @param content  待处理的字符串
     * @param word    需要高亮的字符串
     * @param color 高亮颜色
     */
    public static void setHighlightText(TextView textView, String content, String[] word, @ColorRes int color) {
        // textView must not be null here, since its context resolves the color before the null
        // check in the overload below runs.
        setHighlightText(textView, content, word, new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), color)));
    }

    public static CharSequence buildStyledText(String content, String keyword, int style) {
        // style is a Typeface style constant such as bold, applied through StyleSpan to each match
        // of the single keyword.
        StyleSpan span = new StyleSpan(style);
        return buildHighlightedText(content, new String[]{keyword}, span);
    }

    /**
     * 设置给定字符的文字风格高亮所在字符串
     *
     * @param content      待处理的字符串
     * @param keywords     需要高亮的字符串
     * @param characterStyle 样式
     */
    public static void setHighlightText(TextView textView, String content, String[] keywords, CharacterStyle characterStyle) {
        if (textView == null) {
            return;
        }
        textView.setText(buildHighlightedText(content, keywords, characterStyle));
    }

    public static CharSequence buildHighlightedText(String content, String[] keywords, CharacterStyle characterStyle) {
        // Null or empty content, or no keywords, returns content unchanged with no spans.
        if (StringUtils.isEmpty(content) || null == keywords || keywords.length == 0) {
            return content;
        }

        Spannable spannable = new SpannableStringBuilder(content);

        for (int i = 0; i < keywords.length; i++) {
            String word = keywords[i];
            if (StringUtils.isEmpty(word)) {
                continue;
            }

            // Keywords are trimmed after the empty check, then escaped so characters such as . or
            // * match literally. Matching ignores case, so "abc" also highlights "ABC".
            word = word.trim();
            String regex = escapeRegex(word);

            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(content);
            // Each match gets its own span, because CharacterStyle.wrap makes a fresh wrapper and
            // setting the same span object again would move it rather than add it. Matches from
            // different keywords may overlap. EXCLUSIVE_INCLUSIVE extends a span over text
            // inserted at its end.
            while (matcher.find()) {
                if (matcher.start() > -1) {
                    spannable.setSpan(CharacterStyle.wrap(characterStyle), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * 给难处理的字符加上转义字符
     */
    private static String escapeRegex(String str) {
        if (!StringUtils.isEmpty(str)) {
            // The backslash is escaped first, so backslashes added for later characters are not
            // escaped again; for example, a.b becomes a\.b.
            String[] escapeChars = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String escapeChar : escapeChars) {
                if (str.contains(escapeChar)) {
                    str = str.replace(escapeChar, "\\" + escapeChar);
                }
            }
        }
        return str;
    }
}
