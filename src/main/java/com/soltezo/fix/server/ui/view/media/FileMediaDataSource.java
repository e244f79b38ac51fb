/*
 * Serves a local file to the ijk player through random-access reads: the constructor opens it
 * read-only and caches its length, readAt seeks only when needed, and close releases the handle.
 */
package com.soltezo.fix.server.ui.view.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaDataSource implements IMediaDataSource {
    private RandomAccessFile mFile;
    private long mFileSize;

    public FileMediaDataSource(File file) throws IOException {
        mFile = new RandomAccessFile(file, "r");
        mFileSize = mFile.length();
    }

    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Sequential reads skip the seek because the pointer already sits where the previous read
        // ended.
        if (mFile.getFilePointer() != position)
            mFile.seek(position);

        if (size == 0)
            return 0;

        return mFile.read(buffer, 0, size);
    }

    public long getSize() throws IOException {
        return mFileSize;
    }

    public void close() throws IOException {
        mFileSize = 0;
        mFile.close();
        mFile = null;
    }
}
