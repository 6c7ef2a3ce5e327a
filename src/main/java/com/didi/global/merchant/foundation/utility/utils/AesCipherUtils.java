/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding under one fixed key and returns Base64
 * text, and decrypts such text back. Both methods build the same key from the same literal. Both
 * share one lazily created Cipher from getCipher and initialise it for their own mode on every
 * call. On any failure encrypt hands back its input unchanged, while decrypt hands back an empty
 * string.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 工具类
 */
public class AesCipherUtils {

    /**
     * Cipher 实例只创建一次
     */
    private static Cipher cipher;

    /**
     * AES 加密，抛出异常时返回原内容
     *
     * @param seed 收到的加密内容
     * @return 加密后的内容
     */
    public static String encrypt(String seed) {
        // getBytes uses the platform default charset, and decrypt builds its key from the same
        // literal, so the two key byte arrays must stay identical for decryption to succeed.
        SecretKeySpec key = new SecretKeySpec("REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(), "AES");
        Cipher cipher = getCipher();
        // If getCipher could not create a cipher, the input is returned as is rather than failing.
        if (cipher == null) {
            return seed;
        }
        String encString;
        try {
            // ECB takes no IV, so init needs only the key; re-initialising on each call resets the
            // shared Cipher, which decrypt may have left in decrypt mode.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypt = cipher.doFinal(seed.getBytes());
            // Base64.DEFAULT wraps long output into lines and ends with a newline; decrypt decodes
            // with the same flag, so both sides agree on the format.
            encString = Base64.encodeToString(encrypt, Base64.DEFAULT);
        } catch (BadPaddingException e) {
            e.printStackTrace();
            // 返回原内容
            encString = seed;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            //返回原内容
            encString = seed;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            //返回原内容
            encString = seed;
        } catch (Exception e) {
            e.printStackTrace();
            encString = seed;
        }
        return encString;
    }

    /**
     * AES 解密
     *
     * @param transformation 收到的加密内容
     * @return 解密后的内容
     */
    public static String decrypt(String transformation) {
        String result;
        Cipher cipher = getCipher();
        SecretKeySpec key = new SecretKeySpec("REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(), "AES");
        try {
            // Unlike encrypt there is no null check, so a missing cipher throws
            // NullPointerException here, and the last catch turns that into an empty string.
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] base = cipher.doFinal(Base64.decode(transformation, Base64.DEFAULT));
            result = new String(base, Charset.forName("UTF-8"));
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            result = "";
        } catch (BadPaddingException e) {
            e.printStackTrace();
            result = "";
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            result = "";
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    private static Cipher getCipher() {
        //noinspection ConstantConditions
        if (cipher == null) {
            try {
                // A failed lookup leaves the field null, so the next call tries getInstance again.
                cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cipher;
    }

}
