/*
 * Resolves local file paths for message attachments and their thumbnails. The non-thumbnail
 * lookups first use the attachment's own path when one is set. Otherwise a name is derived from
 * the MD5, or for the sandbox variants from the MD5 of the URL, and StorageUtil supplies a write
 * path under a storage type picked from the attachment's subclass. The two path-resolving entry
 * points try the default download location first and fall back to the sandbox location if that
 * file is absent. They return a path only when the file exists on disk.
 */
package com.netease.nimlib.sdk.v2.utils;

import android.text.TextUtils;

import com.netease.nimlib.util.storage.StorageType;
import com.netease.nimlib.util.storage.StorageUtil;
import com.netease.nimlib.util.Md5Util;
import com.netease.nimlib.util.StringUtil;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageAudioAttachment;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageFileAttachment;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageImageAttachment;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageVideoAttachment;
import com.netease.nimlib.sdk.v2.storage.enums.V2NIMDownloadAttachmentType;

import java.io.File;

/**
 * 消息附件相关类，主要用于查询本地路径相关
 */
public class V2NIMMessageAttachmentUtil {

    private V2NIMMessageAttachmentUtil() {
    }


    /**
     * Prefers the attachment's MD5 and hashes the URL only when that is empty; a null result
     * becomes "", which callers treat as no name and answer with null.
     */
    private static String getFileName(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment == null) {
            return null;
        }
        String md5 = messageAttachment.getMd5();
        if (TextUtils.isEmpty(md5)) {
            md5 = Md5Util.md5(messageAttachment.getUrl());
        }
        if (md5 == null) {
            md5 = "";
        }
        return md5;
    }

    /**
     * Picks the storage type by attachment subclass; anything that is not audio, image or video,
     * including null, falls through to TYPE_FILE.
     */
    private static StorageType storageType(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment instanceof V2NIMMessageAudioAttachment) {
            return StorageType.TYPE_AUDIO;
        } else if (messageAttachment instanceof V2NIMMessageImageAttachment) {
            return StorageType.TYPE_IMAGE;
        } else if (messageAttachment instanceof V2NIMMessageVideoAttachment) {
            return StorageType.TYPE_VIDEO;
        }
        return StorageType.TYPE_FILE;
    }


    /**
     * Thumbnails and video covers always use "png". Other types use the attachment's extension
     * with one leading dot removed, so ".jpg" becomes "jpg", and a missing extension gives "".
     */
    private static String extWithoutPointPrefixes(V2NIMMessageFileAttachment messageAttachment, V2NIMDownloadAttachmentType downloadAttachmentType) {
        String ext = null;
        switch (downloadAttachmentType) {
            case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_THUMBNAIL:
            case V2NIM_DOWNLOAD_ATTACHMENT_TYPE_VIDEO_COVER:
                ext = "png";
                break;
            default:
                if (messageAttachment == null) {
                    return "";
                }
                ext = messageAttachment.getExt();
                break;
        }
        if (StringUtil.isEmpty((CharSequence) ext)) {
            return "";
        }
        return ext.startsWith(".") ? ext.substring(1) : ext;
    }


    /**
     * Needs a non-empty MD5, and unlike getFileName there is no URL fallback, so attachments
     * without an MD5 get null. The name is the MD5 plus the suffix, with a "thumb_" prefix for
     * anything but the source type; for example, MD5 "abc" with "png" for a thumbnail gives
     * "thumb_abc.png".
     */
    private static String getDefaultSavePath(V2NIMMessageFileAttachment attachment, String suffixName, V2NIMDownloadAttachmentType downloadAttachmentType) {
        if (attachment == null) {
            return null;
        }
        String string = attachment.getMd5();
        if (StringUtil.isEmpty((CharSequence) string)) {
            return null;
        }
        String fullName = String.format("%s.%s", string, suffixName);
        if (downloadAttachmentType != V2NIMDownloadAttachmentType.V2NIM_DOWNLOAD_ATTACHMENT_TYPE_SOURCE) {
            fullName = String.format("thumb_%s", fullName);
        }
        return StorageUtil.getWritePath(fullName, storageType(attachment));
    }

    /**
     * 根据消息体获取对应的附件在本地路径是否存在或者存在默认的本地路径中
     * <p>路径优先级：docPath > defaultLocalPath(可通过 {@link #getDownloadAttachmentDefaultStoragePath(V2NIMMessageFileAttachment)} 获取) > localPath(可通过 {@link #getFileAttachmentStoragePath(V2NIMMessageFileAttachment)} 获取)</p>
     *
     * @param messageAttachment 附件
     * @return 附件在本地路径
     */
    public static String getFileAttachmentPath(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment == null) {
            return null;
        }
        String filePath = null;
        //按照路径优先级来获取
        //先找docPath或默认路径下的文件
        filePath = getDownloadAttachmentDefaultStoragePath(messageAttachment);
        // If the attachment has its own path, that file is checked first; when it is missing, the
        // fallback returns that same path again, so only attachments without a path reach a
        // different sandbox name.
        if (TextUtils.isEmpty(filePath)
                || !new File(filePath).exists()) {
            //若无，找沙箱路径下的文件
            filePath = getFileAttachmentStoragePath(messageAttachment);
        }
        // The fallback result is checked again because it may be empty or point to a missing file;
        // in either case the caller gets null.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        //校验下filePath是否存在
        filePath = new File(filePath).exists() ? filePath : null;
        return filePath;
    }

    /**
     * 根据消息体获取对应的附件存在sdk中默认的路径
     *
     * @param messageAttachment 附件
     * @return 附件默认存储的路径
     */
    public static String getDownloadAttachmentDefaultStoragePath(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment == null) {
            return null;
        }
        // An explicit path on the attachment wins over any derived location.
        String path = messageAttachment.getPath();
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        //默认路径
        String defaultSavePath = getDefaultSavePath(messageAttachment, extWithoutPointPrefixes(messageAttachment,
                V2NIMDownloadAttachmentType.V2NIM_DOWNLOAD_ATTACHMENT_TYPE_SOURCE),
                V2NIMDownloadAttachmentType.V2NIM_DOWNLOAD_ATTACHMENT_TYPE_SOURCE);
        // The source variant uses the attachment's own extension, so an image with MD5 "abc" and
        // extension ".jpg" resolves to "abc.jpg" under the image storage type.
        return defaultSavePath;
    }

    /**
     * 根据消息体获取对应的附件沙箱路径
     *
     * @param messageAttachment 附件
     * @return 附件沙箱路径
     */
    public static String getFileAttachmentStoragePath(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment == null) {
            return null;
        }
        String path = messageAttachment.getPath();
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        //沙箱路径
        String filename = getFileName(messageAttachment);
        // The sandbox name is the bare MD5, or URL hash, with no extension, so it differs from the
        // default download name for the same attachment.
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        return StorageUtil.getWritePath(filename, storageType(messageAttachment));
    }


    /**
     * 获取缩略图在本地是否存在或者存在默认存储路径中
     * <p>路径优先级：defaultLocalPath(可通过 {@link #getDownloadAttachmentDefaultThumbStoragePath(V2NIMMessageFileAttachment)} 获取) > localPath(可通过 {@link #getFileAttachmentThumbStoragePath(V2NIMMessageFileAttachment)} 获取)</p>
     *
     * @param messageAttachment 附件
     * @return 缩略图在本地路径
     */
    public static String getFileAttachmentThumbPath(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment == null) {
            return null;
        }
        String filePath = null;
        //按照路径优先级来获取
        //先找默认路径下的文件
        filePath = getDownloadAttachmentDefaultThumbStoragePath(messageAttachment);
        // Follows the same two-step order as the source lookup, but neither thumbnail helper reads
        // the attachment's own path.
        if (TextUtils.isEmpty(filePath)
                || !new File(filePath).exists()) {
            //若无，找沙箱路径下的文件
            filePath = getFileAttachmentThumbStoragePath(messageAttachment);
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        //校验下filePath是否存在
        filePath = new File(filePath).exists() ? filePath : null;
        return filePath;
    }

    /**
     * 获取缩略图存在sdk中默认的路径
     *
     * @param messageAttachment 附件
     * @return 缩略图默认存储的路径
     */
    public static String getDownloadAttachmentDefaultThumbStoragePath(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment == null) {
            return null;
        }
        //默认路径
        String defaultSavePath = getDefaultSavePath(messageAttachment, extWithoutPointPrefixes(messageAttachment,
                V2NIMDownloadAttachmentType.V2NIM_DOWNLOAD_ATTACHMENT_TYPE_THUMBNAIL),
                V2NIMDownloadAttachmentType.V2NIM_DOWNLOAD_ATTACHMENT_TYPE_THUMBNAIL);
        // Always built with "png" and the "thumb_" prefix, so MD5 "abc" gives "thumb_abc.png",
        // stored under the attachment's own storage type rather than the thumbnail type.
        return defaultSavePath;
    }

    /**
     * 根据消息体获取对应的缩略图沙箱默认存储路径
     *
     * @param messageAttachment 附件
     * @return 缩略图沙箱默认存储路径
     */
    public static String getFileAttachmentThumbStoragePath(V2NIMMessageFileAttachment messageAttachment) {
        if (messageAttachment == null) {
            return null;
        }
        //沙箱路径
        String filename = getFileName(messageAttachment);
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        // Drops a trailing extension only when a dot exists and is not the last character:
        // "abc.jpg" becomes "abc", while "abc." and "abc" stay unchanged.
        int index = filename.lastIndexOf(".");
        if (index >= 0 && index < filename.length() - 1) {
            filename = filename.substring(0, index);
        }
        // Unlike the default thumbnail path, this one is stored under TYPE_THUMB_IMAGE and has no
        // "thumb_" prefix.
        return StorageUtil.getWritePath(filename, StorageType.TYPE_THUMB_IMAGE);
    }
}
