/*
 * Caches typed values in a memory map and mirrors each one, as JSON encrypted with AES-GCM, into a
 * SharedPreferenceCache of EncryptedValue so it can be read in a later process. get reads through
 * to the backing cache on first access and decrypts; put stores the value in memory and then
 * encrypts it; clear removes every key seen. The AES key comes from the Android key store under
 * keyAlias, or from a per-process map when the key store cannot be obtained. withMapper must be
 * called before get or put, since both use the mapper to turn values into JSON and back.
 */
package com.fennora.core.caching;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.fennora.core.encryption.EncryptedValue;
import com.fennora.core.mapping.GsonObjectMapper;
import com.fennora.core.util.Ln;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps values in memory and, encrypted with the AES key under the given alias, in a backing
 * cache, so that they outlive the process. A value that cannot be decrypted counts as missing.
 */
public class EncryptedMemoryCache<T> {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * The GCM tag length that decrypt passes in its GCMParameterSpec.
     */
    private static final int TAG_BITS = 128;

    /**
     * Keys made in this process where the device has no Android key store.
     */
    private static final Map<String, SecretKey> processKeys = new HashMap<>();

    private final String keyAlias;
    private final SharedPreferenceCache<EncryptedValue> backingCache;
    private final Map<String, T> values = new HashMap<>();
    /**
     * Holds every key ever passed to get or put, and it is not emptied by clear, so clear can
     * remove each of these keys from the backing cache.
     */
    private final Set<String> keys = new HashSet<>();
    private GsonObjectMapper mapper;

    public EncryptedMemoryCache(Context context, String keyAlias, SharedPreferenceCache<EncryptedValue> backingCache) {
        this.keyAlias = keyAlias;
        this.backingCache = backingCache;
    }

    public EncryptedMemoryCache<T> withMapper(GsonObjectMapper mapper) {
        this.mapper = mapper;
        return this;
    }

    public synchronized T get(String key) {
        keys.add(key);
        // A missing or unreadable entry is cached as null, and since containsKey is then true, the
        // backing cache is not read again for that key until put or clear.
        if (!values.containsKey(key)) {
            values.put(key, decrypt(backingCache.get(key)));
        }
        return values.get(key);
    }

    public synchronized void put(String key, T value) {
        keys.add(key);
        values.put(key, value);
        try {
            backingCache.put(key, encrypt(mapper.reverseMap(value)));
        } catch (GeneralSecurityException e) {
            Ln.e(e, "EncryptedMemoryCache#put, kept %s in memory only", key);
            // When encryption fails, the stored entry is removed so that a later process does not
            // read an older value; the new value stays in memory only.
            backingCache.remove(key);
        }
    }

    public synchronized void clear() {
        for (String key : keys) {
            backingCache.remove(key);
        }
        values.clear();
    }

    private EncryptedValue encrypt(String json) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey());
        byte[] data = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        // init picks the IV, and it is stored beside the ciphertext because decrypt needs it; both
        // are Base64 with no line breaks.
        return new EncryptedValue(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP),
                Base64.encodeToString(data, Base64.NO_WRAP));
    }

    private T decrypt(EncryptedValue value) {
        if (value == null || value.getIv() == null || value.getData() == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // GCM checks the tag in doFinal, so a changed ciphertext, a wrong IV or a different
            // key throws, and the value reads as null.
            cipher.init(Cipher.DECRYPT_MODE, getKey(),
                    new GCMParameterSpec(TAG_BITS, Base64.decode(value.getIv(), Base64.NO_WRAP)));
            byte[] json = cipher.doFinal(Base64.decode(value.getData(), Base64.NO_WRAP));
            return mapper.tryMapFrom(new String(json, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Ln.e(e, "EncryptedMemoryCache#decrypt, unable to read a stored value");
            return null;
        }
    }

    private SecretKey getKey() throws GeneralSecurityException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        } catch (KeyStoreException e) {
            // Locks the static map, which every instance shares across threads.
            synchronized (processKeys) {
                SecretKey key = processKeys.get(keyAlias);
                if (key == null) {
                    KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
                    generator.init(256);
                    // This key lives only in this process's memory, so values encrypted with it
                    // cannot be decrypted after a restart and read as null.
                    key = generator.generateKey();
                    processKeys.put(keyAlias, key);
                }
                return key;
            }
        }
        try {
            // The Android key store must be loaded with null before containsAlias or getKey can be
            // used.
            keyStore.load(null);
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
        if (keyStore.containsAlias(keyAlias)) {
            // Reusing the stored key keeps values written earlier, even in past processes,
            // decryptable.
            return (SecretKey) keyStore.getKey(keyAlias, null);
        }
        // Creates a key inside the key store under the alias, for encrypting and decrypting with
        // GCM and no padding, which matches TRANSFORMATION.
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
