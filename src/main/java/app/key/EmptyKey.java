/*
 * Supplies one shared Glide cache key that adds no bytes to a disk-cache digest, so every request
 * using it hashes alike; getInstance returns the instance built once in the static initializer.
 */
package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import app.location.api.StringDecryptor;

public final class EmptyKey implements Key {
    private static EmptyKey INSTANCE;

    // Contributes nothing to the digest.
    @Override // app.cache.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    static {
        try {
            INSTANCE = new EmptyKey();
        } catch (KeyInitException unused) {
        }
    }

    /**
     * The private constructor leaves the static instance as the only one callers can reach.
     */
    private EmptyKey() {
    }

    public static EmptyKey getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        int randomKey = StringDecryptor.randomKey();
        return StringDecryptor.decrypt(randomKey * 5 % randomKey != 0 ? StringDecryptor.decrypt("", 70) : "", -6);
    }
}
