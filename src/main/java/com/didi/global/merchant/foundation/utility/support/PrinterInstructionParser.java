/*
 * Turns a printer markup string into the bytes to send. parse splits the text on < and > and
 * separates image-marker segments. encodeSegments then converts each segment: a 0x token becomes
 * one byte, an image segment is decoded as hex, and other text is unescaped and encoded in a
 * charset chosen from configuration. The resulting chunks are concatenated in order.
 */
package com.didi.global.merchant.foundation.utility.support;

import android.text.TextUtils;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.BaseConfigService;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 解析打印机打印指令，转化为byte[]
 */
public class PrinterInstructionParser {
    private static Logger logger = Logger.getLogger("PrinterInstructionParser");

    /**
     * Example: "AB<0x1D>CD" splits on < into AB and 0x1D>CD, then on > into 0x1D and CD. The three
     * segments encode as the bytes of AB, a single byte 29, and the bytes of CD.
     */
    public static byte[] parse(String printContent) {
        logger.info("打印内容为：" + printContent);
        List<String> list = new ArrayList<String>();
        // Null or empty input leaves the list empty, so the result is a zero-length array.
        if (!TextUtils.isEmpty(printContent)) {
            // Raw "<" and ">" only delimit segments, so literal angle brackets must arrive as &lt;
            // and &gt;.
            String[] parts = printContent.split("<");
            for (String content : parts) {
                if (!TextUtils.isEmpty(content)) {
                    String[] parts2 = content.split(">");
                    for (String copy : parts2) {
                        if (!TextUtils.isEmpty(copy)) {
                            if (copy.contains("_soda_img_div_start_")) {
                                // A segment such as _soda_img_div_start_0AFF_soda_img_div_end_
                                // splits into an empty string and 0AFF_soda_img_div_end_. The end
                                // marker that remains lets encodeSegments decode it as hex.
                                list.addAll(Arrays.asList(copy.split("_soda_img_div_start_")));
                            } else {
                                list.add(copy);
                            }
                        }
                    }
                }
            }
            // Removes the empty strings that split leaves where a start marker opens a segment.
            list.removeAll(Collections.singleton(""));
        }
        return encodeSegments(list);
    }

    /**
     * 把各段打印内容编码后拼接为 byte[]
     */
    private static byte[] encodeSegments(List<String> list) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        if (!list.isEmpty()) {
            for (String each : list) {
                byte[] temp;
                if (each.startsWith("0x")) {
                    // The text left after removing 0x is parsed as hex and cast to a byte, which
                    // keeps only the low eight bits. For example, 0x1FF parses to 511 and becomes
                    // -1.
                    temp = new byte[]{(byte) Integer.parseInt(each.replaceAll("0x", ""), 16)};
                } else if (each.contains("_soda_img_div_end_")) {
                    temp = hexToBytes(each.replaceAll("_soda_img_div_end_", ""));
                } else {
                    if (each.contains("&lt;")) {
                        each = each.replaceAll("&lt;", "<");
                    }
                    if (each.contains("&gt;")) {
                        each = each.replaceAll("&gt;", ">");
                    }
                    temp = each.getBytes(resolveCharset());
                }
                try {
                    bao.write(temp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bao.toByteArray();
    }

    private static Charset resolveCharset() {
        if (TextUtils.isEmpty(BaseConfigService.getInstance().getLanguage())) {
            logger.info("默认打印字符集为：UTF-8");
            return Charset.forName("UTF-8");
        }
        FuncUtils.Func1 ibm860 = o -> ibm860Charset(o);
        // With a language set, the charset comes from selectByCountry, which is given
        // ibm860Charset twice and shiftJisCharset once. Each of these falls back to UTF-8 when the
        // platform lacks the charset.
        Charset charset = ConditionalFuncUtils.selectByCountry(null,
                ibm860,
                o -> shiftJisCharset(o),
                ibm860);
        logger.info("打印字符集为：" + charset.toString());
        return charset;
    }

    @SuppressWarnings(value = "all")
    private static Charset ibm860Charset(Object o) {
        return Charset.isSupported("IBM860") ? Charset.forName("IBM860") : Charset.forName("UTF-8");
    }

    /**
     * 日本shift-jis 字符集
     */
    @SuppressWarnings(value = "all")
    private static Charset shiftJisCharset(Object o) {
        return Charset.isSupported("Shift_JIS") ? Charset.forName("Shift_JIS") : Charset.forName("UTF-8");
    }

    /**
     * 十六进制转为 byte[]
     */
    private static byte[] hexToBytes(String hexString) {
        // Reads pairs of hex digits: "0AFF" gives 10 and -1. An odd trailing digit is ignored.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int pos = i * 2;
            bytes[i] = Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue();
        }
        return bytes;
    }
}
