package com.soltezo.fix.server.net.download;

import com.soltezo.fix.server.event.FileLoadEvent;
import com.soltezo.fix.server.utils.RxBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps each response body so that reading it posts a FileLoadEvent (bytes read so far, total) on
 * RxBus, where FileCallBack reports it as download progress.
 */
public class ProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                RxBus.getInstance().post(new FileLoadEvent(contentLength, bytesRead));
            }
        })).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        read += n != -1 ? n : 0;
                        listener.onProgress(read, body.contentLength(), n == -1);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
