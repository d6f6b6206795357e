/*
 * Response body wrapper that passes type and length through to the real body. Its source is
 * wrapped so that every read adds to a running byte count and reports a percentage to the
 * listener. Progress is therefore reported only as the consumer actually reads the body, and only
 * when the length is known.
 */
package com.zenleno.app.exception;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is built once and cached, so repeated calls share one stream and one
        // running total.
        if (bufferedSource == null){
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;

    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read of -1 marks the end of the stream and adds nothing. With a 2048-byte
                // body, reads of 512 and 1024 bytes report 25 and then 75.
                totalRead += read != -1 ? read : 0;
                // Progress is skipped when contentLength() is -1 (unknown) or 0, which also avoids
                // dividing by zero. totalRead * 100 is computed in long arithmetic before
                // dividing, and the result is cast to int.
                if (progressListener != null && read != -1 && responseBody.contentLength() > 0){
                    progressListener.onProgress((int) (totalRead * 100 / responseBody.contentLength()));
                }
                return read;
            }
        };
    }
}
