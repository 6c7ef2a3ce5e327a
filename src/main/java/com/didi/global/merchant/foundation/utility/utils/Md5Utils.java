/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or an empty
 * string for null or whitespace-only input.
 */
package com.didi.global.merchant.foundation.utility.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * MD5加密
     */
    public static String md5(String encryptStr) {

        if (encryptStr == null || "".equals(encryptStr.trim())) {
            return "";
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(encryptStr.getBytes());
            byte[] byteArray = messageDigest.digest();
            StringBuilder md5StrBuff = new StringBuilder("");
            for (int i = 0; i < byteArray.length; i++) {
                int b = byteArray[i];
                // Java bytes are signed, so adding 256 maps -1 to 255. Values below 16 get a
                // leading 0 so that each byte yields two digits: 10 becomes 0a and -1 becomes ff.
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(Integer.toHexString(b));
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
