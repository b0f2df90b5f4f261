package com.ta.utdid2.android.utils;

/**
 * Stand-in for the device-id SDK's storage cipher. It does NOT encrypt: both directions return
 * the text unchanged (a plain stand-in; the key is ignored).
 */
public final class AESUtils {

    private AESUtils() {
    }

    /** "Encrypts" {@code text}: returns it unchanged. */
    public static String encrypt(String key, String text) {
        return text;
    }

    /** "Decrypts" {@code text}: returns it unchanged. */
    public static String decrypt(String key, String text) {
        return text;
    }
}
