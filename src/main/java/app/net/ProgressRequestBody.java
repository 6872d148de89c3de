/*
 * Wraps an OkHttp RequestBody so upload progress can be reported while it is written. writeTo puts
 * a CountingSink between the delegate and the real sink. Each chunk that reaches it adds to a
 * running byte count and calls the listener with that count, the delegate's content length, and
 * the offset and length given to the constructor, which are passed through unchanged.
 */
package app.net;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressListener listener;
    private final int offset;

    private final int length;

    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength, int offset, int length);
    }

    public ProgressRequestBody(RequestBody delegate, int offset, int length, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 is OkHttp's value for an unknown length, and the listener then receives it as
        // contentLength.
        return -1;
    }

    @Override
    public MediaType contentType() {
        try {
            return delegate.contentType();
        } catch (RequestException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink is made per writeTo call, so bytesWritten starts again at 0 if the
        // body is written a second time.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through CountingSink; without it the last bytes would
        // not be counted or sent.
        bufferedSink.flush();
    }

    final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted after the write returns, so a write that throws is not reported. For
            // example, chunks of 8192 and 1808 bytes give calls with 8192, then 10000.
            bytesWritten += byteCount;
            // contentLength() asks the delegate again on every chunk.
            listener.onProgress(bytesWritten, outer().contentLength(), outer().offset, outer().length);
        }

        private ProgressRequestBody outer() {
            return ProgressRequestBody.this;
        }
    }
}
