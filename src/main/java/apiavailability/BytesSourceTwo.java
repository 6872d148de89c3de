package apiavailability;

import app.location.api.StringDecryptor;

final class BytesSourceTwo extends CachedByteSource {
    BytesSourceTwo(byte[] cachedBytes) {
        super(cachedBytes);
    }

    // Decodes the embedded key string and returns its bytes.
    @Override
    protected final byte[] loadBytes() {
        int p = StringDecryptor.randomKey();
        int prod = p * 4;
        boolean skip = !(prod % p != 0);
        String s = "";
        if (!skip)
            s = StringDecryptor.decrypt(s, 120);
        final String payload = s;
        final String resolved = StringDecryptor.decrypt(payload, 73);
        return ByteSource.bytesOf(resolved);
    }
}
