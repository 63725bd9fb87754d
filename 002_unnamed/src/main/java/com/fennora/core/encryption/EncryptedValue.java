package com.fennora.core.encryption;

import com.google.gson.annotations.Expose;

/**
 * A value encrypted with AES/GCM: the Base64 of its initialisation vector and of its cipher text.
 */
public class EncryptedValue {
    @Expose
    private String iv;
    @Expose
    private String data;

    public EncryptedValue(String iv, String data) {
        this.iv = iv;
        this.data = data;
    }

    public String getIv() {
        return iv;
    }

    public String getData() {
        return data;
    }
}
