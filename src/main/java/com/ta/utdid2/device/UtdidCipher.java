/*
 * Wraps AESUtils encrypt and decrypt with a fixed key. The constructor replaces key with the
 * NO_WRAP Base64 encoding of its initial string's default-charset bytes, and every method passes
 * that encoded key to AESUtils.
 */
package com.ta.utdid2.device;

import android.util.Base64;

import com.ta.utdid2.android.utils.AESUtils;

import java.util.Random;

public class UtdidCipher {
    public String key = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";
    public static Random random = new Random();

    public UtdidCipher() {
        // key is replaced here, so its initializer is only ever used as input to encodeToString.
        this.key = Base64.encodeToString(this.key.getBytes(), Base64.NO_WRAP);
    }

    public String encrypt(String input) {
        // Every instance derives the same key, so any instance hands AESUtils the key that another
        // instance used.
        return AESUtils.encrypt(this.key, input);
    }

    public String decrypt(String input) {
        return AESUtils.decrypt(this.key, input);
    }

    /**
     * Equivalent to encrypt(encodeToString(input, NO_WRAP)): the bytes are encoded as key was.
     */
    public String encrypt(byte[] input) {
        return AESUtils.encrypt(this.key, Base64.encodeToString(input, Base64.NO_WRAP));
    }
}
