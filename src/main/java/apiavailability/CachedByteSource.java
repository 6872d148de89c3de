package apiavailability;

import java.lang.ref.WeakReference;

/** A definition of a cached byte source. */
abstract class CachedByteSource extends ByteSource {

    private static WeakReference<byte[]> EMPTY_REF;

    static {
        try {

            EMPTY_REF = new WeakReference<>(null);

        } catch (CacheGuardException e) {
        }
    }
    private WeakReference<byte[]> cachedBytes;

    CachedByteSource(byte[] defaultKey) {
        super(defaultKey);
        this.cachedBytes = EMPTY_REF;
    }

    /** Returns the cached bytes, loading them again once the reference was cleared. */
    @Override final byte[] getBytes() {
        byte[] bytes;
        synchronized (this) {
            bytes = this.cachedBytes.get();
            if (bytes == null) {
                bytes = loadBytes();
                this.cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }

    /** Loads the byte array content from a cached byte source. */
    protected abstract byte[] loadBytes();
}
