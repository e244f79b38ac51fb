package com.soltezo.fix.server.utils.video_call;

import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of the merged stream of a call: a canvas cut into a near-square grid, one cell a track.
 */
public class SplitUtils {

    /** count cells over width x height, row by row; e.g. 3 tracks on 480x848 give 2 columns and 2 rows. */
    public static List<QNMergeTrackOption> split(int count, int width, int height) {
        List<QNMergeTrackOption> options = new ArrayList<>();
        if (count <= 0) {
            return options;
        }
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (int) Math.ceil(count / (double) columns);
        int cellWidth = width / columns;
        int cellHeight = height / rows;
        for (int i = 0; i < count; i++) {
            QNMergeTrackOption option = new QNMergeTrackOption();
            option.setX(i % columns * cellWidth);
            option.setY(i / columns * cellHeight);
            option.setWidth(cellWidth);
            option.setHeight(cellHeight);
            options.add(option);
        }
        return options;
    }
}
