package apiavailability;

import app.location.api.StringDecryptor;

final class BytesSourceOne extends CachedByteSource {
    BytesSourceOne(byte[] cachedBytes) {
        super(cachedBytes);
    }

    // Decodes the embedded key string and returns its bytes.
    @Override
    protected final byte[] loadBytes() {
        int n = StringDecryptor.randomKey();
        int rc = n * 4;
        String str = "";
        if (rc % n != 0) {
            str = StringDecryptor.decrypt(str, 94);
        }

        final String decoded = StringDecryptor.decrypt(str, 60);
        return ByteSource.bytesOf(decoded);
    }
}
