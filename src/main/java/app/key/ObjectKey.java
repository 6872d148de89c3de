/*
 * Wraps any non-null object as a Glide cache key. The disk-cache digest is fed the bytes of the
 * value's toString in Key.CHARSET, while equals and hashCode delegate to the wrapped value itself.
 * Two keys therefore match in memory when their values are equal, and share a disk entry when
 * their string forms match.
 */
package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import app.location.api.StringDecryptor;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    private final Object value;

    public ObjectKey(Object obj) {
        // Null is rejected here, so later calls on value in the digest, equals, hashCode and
        // toString need no null checks.
        this.value = Preconditions.checkNotNull(obj);
    }

    @Override // app.cache.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // Only the string form reaches the digest, so the value's toString must identify it
            // for disk caching.
            messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
        } catch (EncodingException unused) {
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Keys of any other class, and null, compare unequal.
        if (obj instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) obj;
            Object ownValue = null;
            if (Integer.parseInt("0") != 0) {
                other = null;
            } else {
                ownValue = this.value;
            }
            return ownValue.equals(other.value);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            return this.value.hashCode();
        } catch (EncodingException unused) {
            return 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int randomKey = 1;
        int factor;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            factor = 1;
            divisor = 1;
        } else {
            randomKey = StringDecryptor.randomKey();
            factor = 5;
            divisor = randomKey;
        }
        String str;
        if (randomKey * factor % divisor != 0) {
            str = StringDecryptor.decrypt("", 113);
        } else {
            str = "";
        }
        if (Integer.parseInt("0") == 0) {
            str = StringDecryptor.decrypt(str, 1325);
        }
        sb.append(str);
        // The wrapped value's text follows the prefix and a closing brace ends the result.
        return sb.append(this.value).append('}').toString();
    }
}
