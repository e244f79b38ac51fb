package com.soltezo.fix.server.net.download;

/**
 * done reports whether bytesRead has reached the end of the download.
 */
public interface ProgressListener {
    /**
     *
     * @param bytesRead
     * 当前已下载大小
     * @param contentLength
     * 下载文件大小
     * @param done
     * 是否完成
     */
  public void onProgress(long bytesRead, long contentLength, boolean done);
}
