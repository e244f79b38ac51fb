package com.soltezo.fix.server.event;

/**
 * Progress of a download, posted on RxBus by ProgressInterceptor and read by FileCallBack.
 */
public class FileLoadEvent {

    private long total;
    private long bytesLoaded;

    public FileLoadEvent(long total, long bytesLoaded) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }
}
