package app.net;

import java.io.IOException;

import k5.e_2;
import k5.g_2;
import k5.h0_2;
import k5.l_2;
import k5.u_2;

import z4.d1_2;
import z4.s0_2;

public class ProgressRequestBody extends d1_2 {
    private final d1_2 delegate;
    private final ProgressListener listener;
    private final int offset;

    private final int length;

    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength, int offset, int length);
    }

    public ProgressRequestBody(d1_2 delegate, int offset, int length, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public long a() {
        try {
            return delegate.a();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public s0_2 b() {
        try {
            return delegate.b();
        } catch (RequestException ignored) {
            return null;
        }
    }

    @Override
    public void i(g_2 sink) {
        CountingSink countingSink = new CountingSink(sink);
        g_2 bufferedSink = u_2.a(countingSink);
        delegate.i(bufferedSink);
        bufferedSink.flush();
    }

    final class CountingSink extends l_2 {
        private long bytesWritten = 0;

        CountingSink(h0_2 delegate) {
            super(delegate);
        }

        @Override
        public void q(e_2 source, long byteCount) {
            super.q(source, byteCount);
            bytesWritten += byteCount;
            listener.onProgress(bytesWritten, outer().a(), outer().offset, outer().length);
        }

        private ProgressRequestBody outer() {
            return ProgressRequestBody.this;
        }
    }
}
