// Stand-in for the MP3Recorder library (not served; its encoder is native): only the members this app calls.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Plain recorder: start() creates the output file and stop() closes it; no audio is encoded. */
public class MP3Recorder {
    private final File file;
    private FileOutputStream out;

    public MP3Recorder(File recordFile) {
        file = recordFile;
    }

    public void start() throws IOException {
        if (out != null) return;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        out = new FileOutputStream(file);
    }

    public void stop() {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }
}
