package com.soltezo.fix.server.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Kind of a file by the extension of its name.
 */
public class MediaFile {

    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "m4v", "webm");

    public static boolean isImageFileType(String fileName) {
        return IMAGES.contains(extension(fileName));
    }

    public static boolean isVideoFileType(String fileName) {
        return VIDEOS.contains(extension(fileName));
    }

    private static String extension(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }
}
