/*
 * Lets a fragment take or pick photos and videos, can stamp images with a text watermark, uploads
 * each file with an upload token and key prefix, and reports the keys and URLs through
 * UploadFinish. A call to show maps the selector type onto a dialog mode and a watermark flag. For
 * the tag types it first fetches image tags and asks the user to pick one, then opens the
 * take/select dialog. pictureSelectorShow copies the request's token, prefix, base URL, limit,
 * type and tag into fields that the later result handling reads, so results must be forwarded to
 * this instance after that call. Camera and gallery results come back through onActivityResult,
 * which uploads every item and fires one callback when all have finished; recorded video comes
 * back through onFragmentResult already carrying its key.
 */
package com.soltezo.fix.server.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.UriUtils;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.ImageTagListBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PictureSelectorInfoBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.common.VideoCameraFragment;
import com.soltezo.fix.server.ui.view.dialog.SelectCamereDialog;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkPosition;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * One instance holds the state of one request at a time: a new show call or result batch replaces
 * the fields that callbacks still pending from an earlier batch will read and add to.
 */
public class PictureSelectorUtil {

    /**
     * IMAGE opens the image camera and image gallery; any other value is handled as video in both
     * the dialog and the upload branch.
     */
    public enum Type {IMAGE, VIDEO}

    /**
     * Each constant combines three switches: TAKE (camera only) or TAKE_SELECT (camera or
     * gallery), WATERMARK (stamp images) and TAG (choose an image tag first); show decodes them.
     */
    public enum SelectorType {TAKE, TAKE_SELECT, TAKE_WATERMARK, TAKE_SELECT_WATERMARK, TAKE_TAG, TAKE_SELECT_TAG, TAKE_WATERMARK_TAG, TAKE_SELECT_WATERMARK_TAG}

    /**
     * Used to create PictureSelector requests, so camera and gallery results arrive in this
     * fragment's onActivityResult; also used for upload failure toasts.
     */
    private BaseFragment baseFragment;
    private PermissionXUtils permissionXUtils;
    private Context context;

    /**
     * Each returned key is appended to this base to form a media's full_path, as default_url +
     * key.
     */
    private String default_url;  //上传成功后的位置
    private String uptoken;  // 上传凭证
    private String prekey;   //上传的key
    /**
     * Set true only by the WATERMARK selector types; images are stamped only when a token and
     * prefix are also present.
     */
    private boolean hasFlge;  //是否需要添加水印
    /**
     * Copied from the request; the gallery further caps it at 4.
     */
    private int max = 1;
    /**
     * A nonzero value is passed to the video recorder as its limit.
     */
    private int videoRecordTime = 0;     //视频录制时间限制  0不限制
    private Type type;

    /**
     * Tag chosen in the tag picker; it is attached to the result list when the upload batch
     * completes.
     */
    private DescribleTagBean imageTagBean;
    /**
     * Comma-joined keys of the current batch; reset at the start of each upload.
     */
    private String keys = "";
    /**
     * Collects one MediaBean per finished upload and is handed to the completion callback.
     */
    private MediaListBean mediaListBean = null;
    /**
     * Counts finished uploads; the batch completes when it equals the number of selected items.
     */
    private int callBackSize = 0;

    private ProductPickerWheelView imageTagPop = null;

    public PictureSelectorUtil(BaseFragment baseFragment, PermissionXUtils permissionXUtils) {
        this.baseFragment = baseFragment;
        this.permissionXUtils = permissionXUtils;
        context = baseFragment.getContext();
    }

    /**
     * Fills in the dialog mode and watermark flag on the given bean itself, so the caller's object
     * is changed. The four TAG types go through getVariousTags, which later calls
     * pictureSelectorShow; the rest open the dialog at once.
     */
    public void show(PictureSelectorInfoBean pictureSelectorInfoBean) {
        switch (pictureSelectorInfoBean.getSelectorType()) {
            case TAKE:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE);
                pictureSelectorInfoBean.setHasFlge(false);
                pictureSelectorShow(pictureSelectorInfoBean);
                break;
            case TAKE_SELECT:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE_SELECT);
                pictureSelectorInfoBean.setHasFlge(false);
                pictureSelectorShow(pictureSelectorInfoBean);
                break;
            case TAKE_TAG:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE);
                pictureSelectorInfoBean.setHasFlge(false);
                getVariousTags(pictureSelectorInfoBean);
                break;
            case TAKE_SELECT_TAG:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE_SELECT);
                pictureSelectorInfoBean.setHasFlge(false);
                getVariousTags(pictureSelectorInfoBean);
                break;
            case TAKE_WATERMARK:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE);
                pictureSelectorInfoBean.setHasFlge(true);
                pictureSelectorShow(pictureSelectorInfoBean);
                break;
            case TAKE_SELECT_WATERMARK:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE_SELECT);
                pictureSelectorInfoBean.setHasFlge(true);
                pictureSelectorShow(pictureSelectorInfoBean);
                break;
            case TAKE_WATERMARK_TAG:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE);
                pictureSelectorInfoBean.setHasFlge(true);
                getVariousTags(pictureSelectorInfoBean);
                break;
            case TAKE_SELECT_WATERMARK_TAG:
                pictureSelectorInfoBean.setDialogType(SelectCamereDialog.TYPE.TAKE_SELECT);
                pictureSelectorInfoBean.setHasFlge(true);
                getVariousTags(pictureSelectorInfoBean);
                break;
        }
    }

    /**
     * Packs the arguments into a new request bean; a null baseFragment makes the dialog and tag
     * loading fall back to the constructor's fragment.
     */
    public void show(PictureSelectorUtil.Type type, PictureSelectorUtil.SelectorType selectorType, Uptoken uptoken, int max, BaseFragment baseFragment) {
        PictureSelectorInfoBean pictureSelectorInfoBean = new PictureSelectorInfoBean();
        pictureSelectorInfoBean.setType(type);
        pictureSelectorInfoBean.setUptoken(uptoken);
        pictureSelectorInfoBean.setSelectorType(selectorType);
        pictureSelectorInfoBean.setMax(max);
        pictureSelectorInfoBean.setBaseFragment(baseFragment);
        show(pictureSelectorInfoBean);
    }

    /**
     * Same as the five-argument form with no target fragment, so the constructor's fragment is
     * used.
     */
    public void show(PictureSelectorUtil.Type type, PictureSelectorUtil.SelectorType selectorType, Uptoken uptoken, int max) {
        show(type, selectorType, uptoken, max, null);
    }


    /**
     * Sets only the token and prefix; the next pictureSelectorShow overwrites both from its
     * request bean.
     */
    public void setQiNiu(Uptoken uptoken) {
        this.uptoken = uptoken.getUptoken();
        this.prekey = uptoken.getPrekey();
    }

    /**
     * Requires the bean's Uptoken to be non-null, since its base URL, token and prefix are read
     * before anything else.
     */
    private SelectCamereDialog pictureSelectorShow(PictureSelectorInfoBean bean) {
        this.default_url = bean.getUptoken().getDefault_url();
        this.uptoken = bean.getUptoken().getUptoken();
        this.prekey = bean.getUptoken().getPrekey();
        this.imageTagBean = bean.getImageTagBean();
        this.max = bean.getMax();
        this.type = bean.getType();
        this.hasFlge = bean.isHasFlge();
        this.videoRecordTime = bean.getVideoRecordTime();

        // Only the video recorder is started from this fragment; the photo camera and gallery
        // below always use the constructor's baseFragment.
        BaseFragment targetFragment = bean.getBaseFragment() != null ? bean.getBaseFragment() : baseFragment;

        SelectCamereDialog selectCamereDialog = new SelectCamereDialog(context, bean.getDialogType());
        int selectMimeType;  //媒体类型
        // Chooses the gallery mime filter and the dialog's top label from the request type.
        if (type == Type.IMAGE) {
            selectMimeType = SelectMimeType.ofImage();
            selectCamereDialog.setTopText("拍照");
        } else {
            selectMimeType = SelectMimeType.ofVideo();
            selectCamereDialog.setTopText("拍摄");
        }


        // selectMimeType is assigned in two branches and so is not effectively final; the
        // anonymous listener needs this single-assignment copy.
        int finalSelectMimeType = selectMimeType;
        selectCamereDialog.setOnChoiceClick(new SelectCamereDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, int position) {
                // Position 0 only closes the dialog, 1 captures a new photo or video, and 2 opens
                // the gallery; positions 1 and 2 leave the dialog open.
                switch (position) {
                    case 0:
                        selectCamereDialog.dismiss();
                        break;
                    case 1:  //拍摄照片
                        if (type == Type.IMAGE) {
                            // Photo capture needs camera plus storage read and write permissions;
                            // on denial the helper shows the error and nothing opens.
                            permissionXUtils.checkPermissionX(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        // Opens the library's camera; the result returns with
                                        // PictureConfig.REQUEST_CAMERA so dealData routes it to
                                        // upload with the camera watermark.
                                        PictureSelector.create(baseFragment)
                                                .openCamera(SelectMimeType.ofImage())
                                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                                    @Override
                                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                        if (call != null) {
                                                            // Copies the source into the app sandbox and reports
                                                            // the source/sandbox pair, which gives getFile a
                                                            // sandbox path to use when neither an original nor a
                                                            // compressed path applies.
                                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                        }
                                                    }
                                                })
                                                .forResultActivity(PictureConfig.REQUEST_CAMERA);
                                    } else {
                                        permissionXUtils.showError(context, allGranted, grantedList, deniedList);
                                    }
                                }
                            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            permissionXUtils.checkPermissionX(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        // Video is recorded by VideoCameraFragment with request
                                        // code 100, and it receives the prefix and token itself;
                                        // its result comes back through onFragmentResult instead
                                        // of upload.
                                        if (videoRecordTime != 0) {
                                            targetFragment.startForResult(VideoCameraFragment.newInstance(prekey, uptoken, videoRecordTime), 100);
                                        } else {
                                            targetFragment.startForResult(VideoCameraFragment.newInstance(prekey, uptoken), 100);
                                        }
                                    } else {
                                        permissionXUtils.showError(context, allGranted, grantedList, deniedList);
                                    }
                                }
                            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        break;
                    case 2:  //选择照片
                        // The gallery asks only for the write storage permission.
                        permissionXUtils.checkPermissionX(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    // The gallery shows no camera tile, 4 columns, and allows at
                                    // most min(max, 4) items, so max 9 gives 4 and max 1 gives 1.
                                    // The original toggle lets an item be marked original, which
                                    // getFile checks first; images go through ImageCompressEngine.
                                    PictureSelector.create(baseFragment)
                                            .openGallery(finalSelectMimeType)
                                            .isDisplayCamera(false)
                                            .setImageSpanCount(4)
                                            .setMaxSelectNum(Math.min(max, 4))
                                            .isOriginalControl(true)
                                            .setCompressEngine(new ImageCompressEngine())
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                                @Override
                                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                    if (call != null) {
                                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                    }
                                                }
                                            })
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    permissionXUtils.showError(context, allGranted, grantedList, deniedList);
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;
                }
            }
        });

        selectCamereDialog.show();
        return selectCamereDialog;
    }

    /**
     * 视频录制接口回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data, PictureSelectorUtil.UploadFinish uploadFinishCallback) {
        // Only result code 130 is handled and the request code is not checked. The returned
        // MediaBean becomes a one-item list whose keys are the bean's id; no tag is attached on
        // this path.
        if (resultCode == 130) {  //视频结果回调
            MediaBean mediaBean = (MediaBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.video.callback.bean");
            MediaListBean mediaListBean = new MediaListBean();
            List<MediaBean> medias = new ArrayList<>();
            medias.add(mediaBean);
            mediaListBean.setList(medias);
            mediaListBean.setKeys(mediaBean.getId());
            uploadFinishCallback.videoUploadFinish(mediaListBean);
        }
    }

    /**
     * 拍照和视频回调接口
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, PictureSelectorUtil.UploadFinish uploadFinishCallback) {
        // Everything is handled in dealData; the callback passed here, not the uploadFinish field,
        // receives the results.
        dealData(requestCode, resultCode, data, uploadFinishCallback);
    }


    private void dealData(int requestCode, int resultCode, Intent data, PictureSelectorUtil.UploadFinish uploadFinishCallback) {
        // Camera and gallery results both go to upload, and the request code is passed on to
        // choose which watermark text is drawn.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                upload(requestCode, PictureSelector.obtainSelectorList(data), uploadFinishCallback);
                break;
            // Request 4567 carries one file Uri; it is turned into a local path and uploaded as a
            // plain file through upLoadFile. A null intent returns with no toast and no callback.
            case 4567:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                File file = UriUtils.uri2File(uri);
                String filePath = file != null ? file.getPath() : null;
                // The path is checked here. A Uri that cannot be turned into a file also gives a
                // null path.
                if (filePath == null) {
                    baseFragment.showToast("获取文件异常");
                    return;
                }

                // The name is taken from the path with its suffix, and the key is added once the
                // upload finishes.
                FileInfoBean fileInfoBean = new FileInfoBean();
                fileInfoBean.setPath(filePath);
                fileInfoBean.setName(FileUtils.getFileNameWithSuffix(filePath));

                upLoadFile(fileInfoBean, uploadFinishCallback);

                break;
        }
    }

    /**
     * 开始上传七牛
     */
    private void upload(int requestCode, List<LocalMedia> localMedia, PictureSelectorUtil.UploadFinish uploadFinish) {
        // Starts a fresh batch; results from an earlier batch are dropped from the new list.
        keys = "";
        callBackSize = 0;
        mediaListBean = new MediaListBean();
        ArrayList<MediaBean> medias = new ArrayList<>();
        mediaListBean.setList(medias);
        // A null list leaves the new empty list unused and fires no callback.
        if (localMedia != null) {
            for (LocalMedia lm : localMedia) {
                // type comes from the last pictureSelectorShow, not from the selected media.
                if (type == PictureSelectorUtil.Type.IMAGE) {
                    File file = getFile(lm);
                    // Uploading needs both a token and a prefix; without them the image is
                    // returned as a local file instead.
                    if (!TextUtils.isEmpty(uptoken) && !TextUtils.isEmpty(prekey)) {
                        if (hasFlge) {
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                                // Camera results get the camera text (source 1), gallery results
                                // the gallery text (source 2); any other request code decodes the
                                // image but stamps nothing.
                                if (requestCode == PictureConfig.REQUEST_CAMERA) {   //相机
                                    bitmap = addFlag(1, bitmap);
                                    // Overwrites the same file, so the upload below sends the
                                    // stamped image.
                                    saveBitmapFile(file, bitmap);
                                } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {  //相册
                                    bitmap = addFlag(2, bitmap);
                                    saveBitmapFile(file, bitmap);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        UploadImageUtils.uploadImage(context, file, uptoken, prekey, new UploadImageUtils.UploadFinish() {
                            @Override
                            public void finish(String key) {
                                // Each key gets a trailing comma; the last one is trimmed when the
                                // batch completes.
                                keys = keys + key + ",";
                                callBackSize++;
                                MediaBean mediaBean = new MediaBean();
                                mediaBean.setId(key);
                                mediaBean.setFull_path(default_url + key);
                                mediaListBean.getList().add(mediaBean);
                                // An upload that fails calls error, not finish, and is never
                                // counted, so the batch callback fires only if every item
                                // succeeds. With three items, the callback fires on the third
                                // finish.
                                if (callBackSize == localMedia.size()) {
                                    if (!TextUtils.isEmpty(keys)) {
                                        // Drops the final comma, so keys "a,b," becomes "a,b".
                                        keys = keys.substring(0, keys.length() - 1);
                                        mediaListBean.setKeys(keys);
                                    }
                                    if (imageTagBean != null) {
                                        mediaListBean.setImageTagBean(imageTagBean);
                                    }
                                    uploadFinish.photoUploadFinish(mediaListBean);
                                }
                            }

                            @Override
                            public void error() {
                                baseFragment.showToast("上传失败");
                            }
                        });
                    } else {
                        // Without a token the image is wrapped as a local file and reported at
                        // once; the return ends the loop, so only the first selected image is
                        // reported.
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setFileImage(file);
                        mediaListBean.getList().add(mediaBean);
                        uploadFinish.photoUploadFinish(mediaListBean);
                        return;
                    }
                } else {  //视频
                    // Videos are never watermarked and need no token check here before uploading.
                    File file = getFile(lm);
                    long videoSize = 0;
                    if (file.exists()) {
                        try {
                            videoSize = new FileInputStream(file).available();
                            file.createNewFile();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    long fileSize = videoSize / (1024 * 1024);
                    // Same batch counting as images, but each bean gets both url and full_path,
                    // and the batch ends in videoUploadFinish.
                    UploadImageUtils.uploadVideo(context, file, uptoken, prekey, new UploadImageUtils.UploadFinish() {
                        @Override
                        public void finish(String key) {
                            keys = keys + key + ",";
                            callBackSize++;
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setId(key);
                            mediaBean.setUrl(default_url + key);
                            mediaBean.setFull_path(default_url + key);
                            mediaListBean.getList().add(mediaBean);

                            // Fires once all video uploads have finished, with the trimmed keys
                            // and the chosen tag if any.
                            if (callBackSize == localMedia.size()) {
                                if (!TextUtils.isEmpty(keys)) {
                                    keys = keys.substring(0, keys.length() - 1);
                                    mediaListBean.setKeys(keys);
                                }
                                if (imageTagBean != null) {
                                    mediaListBean.setImageTagBean(imageTagBean);
                                }
                                uploadFinish.videoUploadFinish(mediaListBean);
                            }
                        }

                        @Override
                        public void error() {
                            baseFragment.showToast("上传失败");
                        }
                    });
                }
            }
        }
    }

    /**
     * Picks the file in priority order: original, compressed, sandbox copy, then real path. It
     * returns null when none of them applies.
     */
    private File getFile(LocalMedia localMedia) {
        File file;
        if (localMedia.isOriginal()) {
            file = new File(localMedia.getOriginalPath());
        } else if (localMedia.isCompressed()) {
            file = new File(localMedia.getCompressPath());
        } else if (!TextUtils.isEmpty(localMedia.getSandboxPath())) {
            file = new File(localMedia.getSandboxPath());
        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
            file = new File(localMedia.getRealPath());
        } else {
            file = null;
        }
        return file;
    }

    /**
     * Any file goes through the image upload with the current token and prefix fields; on success
     * the key is stored on the bean and handed to fileUploadFinish.
     */
    private void upLoadFile(FileInfoBean fileInfoBean, PictureSelectorUtil.UploadFinish uploadFinish) {
        UploadImageUtils.uploadImage(context, new File(fileInfoBean.getPath()), uptoken, prekey, new UploadImageUtils.UploadFinish() {
            @Override
            public void finish(String key) {
                fileInfoBean.setKey(key);
                uploadFinish.fileUploadFinish(fileInfoBean);
            }

            @Override
            public void error() {
                baseFragment.showToast("上传失败");
            }
        });
    }

    /**
     * photoUploadFinish receives image batches, videoUploadFinish receives video batches and
     * recorder results, and fileUploadFinish receives single files picked through request 4567.
     */
    public interface UploadFinish {
        void photoUploadFinish(MediaListBean mediaListBean);

        void videoUploadFinish(MediaListBean mediaListBean);

        void fileUploadFinish(FileInfoBean fileInfoBean);
    }

    private UploadFinish uploadFinish;

    public void setUploadFinish(UploadFinish uploadFinish) {
        this.uploadFinish = uploadFinish;
    }

    /**
     * 获取图片分类标签
     *
     * @param pictureSelectorInfoBean
     */

    private void getVariousTags(PictureSelectorInfoBean pictureSelectorInfoBean) {
        // Loading and error display go to the request's fragment when it has one, otherwise to the
        // constructor's fragment.
        BaseFragment targetFragment = pictureSelectorInfoBean.getBaseFragment() != null ? pictureSelectorInfoBean.getBaseFragment() : baseFragment;
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(context));
        map.put("type", "3");    //图片标签类型为3
        // A size of 99999 on page 1 asks for all tags in one page.
        map.put("size", "99999");
        map.put("page", "1");

        Loader.GET("VARIOUSTAGS_TAGSLIST", map).subscribe(new Subscriber<NetReturnBean>() {

            @Override
            public void onStart() {
                super.onStart();
                // Loading is shown when the subscription starts and stopped in onNext; onError
                // passes the error to the fragment and does not call stopLoading here.
                targetFragment.showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                targetFragment.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                targetFragment.stopLoading();
                // Type 0 carries the tag list as JSON, and type 1 carries a server error code and
                // message; any other type does nothing.
                switch (netReturnBean.getType()) {
                    case 0:
                        ImageTagListBean imageTagListBean = JSONObject.parseObject(netReturnBean.getJson(), ImageTagListBean.class);
                        // With no tags there is nothing to choose, so the dialog opens without a
                        // tag.
                        if (imageTagListBean == null || imageTagListBean.getList() == null || imageTagListBean.getList().size() <= 0) {
                            pictureSelectorShow(pictureSelectorInfoBean);
                        } else {
                            List<DescribleTagBean> tagBeans = imageTagListBean.getList();

                            List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
                            // The first entry uses ordertype -1 as a marker for no tag; real tags
                            // carry their ids.
                            OrderTypeBean orderTypeBean1 = new OrderTypeBean();
                            orderTypeBean1.setName("不使用分类");
                            orderTypeBean1.setOrdertype(-1);
                            orderTypeBeans.add(orderTypeBean1);
                            for (DescribleTagBean describleTagBean : tagBeans) {
                                OrderTypeBean orderTypeBean = new OrderTypeBean();
                                orderTypeBean.setName(describleTagBean.getName());
                                // The tag id is stored as ordertype so the choice can be matched
                                // back to its DescribleTagBean.
                                orderTypeBean.setOrdertype(describleTagBean.getId());
                                orderTypeBeans.add(orderTypeBean);
                            }

                            // Index 0 starts the picker on the no-tag entry.
                            imageTagPop = new ProductPickerWheelView(context, TimePickerView.Type.ORDERTYPE, orderTypeBeans, 0);
                            imageTagPop.setTitle("图片分类");
                            imageTagPop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
                                @Override
                                public void OnOrderTypeSelect(OrderTypeBean opTyBean) {
                                    // Choosing -1 leaves the bean's tag unchanged and opens the
                                    // dialog.
                                    if (-1 == opTyBean.getOrdertype()) {
                                        pictureSelectorShow(pictureSelectorInfoBean);
                                    } else {
                                        for (DescribleTagBean describleTagBean : tagBeans) {
                                            // Each tag whose id matches sets the tag and opens the
                                            // dialog; if none matches, no dialog opens.
                                            if (describleTagBean.getId() == opTyBean.getOrdertype()) {
                                                pictureSelectorInfoBean.setImageTagBean(describleTagBean);
                                                pictureSelectorShow(pictureSelectorInfoBean);
                                            }
                                        }
                                    }
                                }
                            });

                            imageTagPop.show();
                        }

                        break;
                    case 1:
                        targetFragment.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }

            }
        });
    }

    // 添加水印
    private int shadowColor = 0xff333333;  //阴影颜色
    //用于控制水印字的位置
    private double reference_y = 0.8;
    /**
     * Left margin as a fraction of image width; reference_y is recomputed from it for each image.
     */
    private double reference_x = 0.05;

    /**
     * Reads the size from the decoded bitmap, draws it onto a copy, and returns the watermarked
     * output, which the caller then saves over the source file.
     */
    private Bitmap addFlag(int source, Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap newBitmap = copyBitmap(bmp);

        // 需要加水印的文字, 可多个
        return WatermarkBuilder
                .create(context, newBitmap)
                .loadWatermarkTexts(getWatermarkText(source, width, height))
                .getWatermark()
                .getOutputImage();

    }

    /**
     * Builds one to three text lines stacked upward from the bottom-left: the time always, then a
     * "taken by" line for source 1, or an "uploaded by" line and a gallery label for source 2.
     */
    private List<WatermarkText> getWatermarkText(int source, int width, int height) {
        List<WatermarkText> watermarkTextList = new ArrayList<>();
        String time = TimeUtils.getTime(TimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        // Integer steps, for example 3000 x 4000: 1500 * 800 / 300 = 4000, sqrt gives 63.2, cast
        // to 63. A very small image falls back to 6.
        int textSize = (int) Math.max(Math.sqrt(width / 2 * (height / 5) / 300), 6);    //动态计算文字大小
        // Makes the bottom margin in pixels equal the left margin: 0.05 * 3000 = 150, so
        // reference_y = 1 - 150 / 4000 = 0.9625.
        reference_y = 1 - reference_x * width / height;    //让整个文字适配竖屏的图片
        // The time line sits lowest; for the 3000 x 4000 example its y is (3850 - 157.5) / 4000,
        // about 0.923.
        watermarkTextList.add(new WatermarkText(time)
                .setPosition(new WatermarkPosition(reference_x, (reference_y * height - textSize * 2.5) / height))
                .setTextColor(Color.WHITE)
                .setTextShadow(3, textSize / 6, textSize / 6, shadowColor)
                .setTextAlpha(255)
                .setRotation(0)
                .setTextSize(textSize));

        if (source == 1) {   //相机
            // One line height above the time: (3850 - 315 - 21) / 4000, about 0.879, for the
            // example image.
            watermarkTextList.add(new WatermarkText(UserUtils.getUserName(context) + " 拍摄于")
                    .setPosition(new WatermarkPosition(reference_x, (reference_y * height - textSize * 2.5 * 2 - textSize / 3) / height))
                    .setTextColor(Color.WHITE)
                    .setTextShadow(3, textSize / 6, textSize / 6, shadowColor)
                    .setTextAlpha(255)
                    .setRotation(0)
                    .setTextSize(textSize));

        } else if (source == 2) {  //相册
            // Same position as the camera line, with the upload wording.
            watermarkTextList.add(new WatermarkText(UserUtils.getUserName(context) + " 上传于")
                    .setPosition(new WatermarkPosition(reference_x, (reference_y * height - textSize * 2.5 * 2 - textSize / 3) / height))
                    .setTextColor(Color.WHITE)
                    .setTextShadow(3, textSize / 6, textSize / 6, shadowColor)
                    .setTextAlpha(255)
                    .setRotation(0)
                    .setTextSize(textSize));
            // A third line, one more step up: (3850 - 472.5 - 42) / 4000, about 0.834, for the
            // example image.
            watermarkTextList.add(new WatermarkText("相册图片")
                    .setPosition(new WatermarkPosition(reference_x, (reference_y * height - textSize * 2.5 * 3 - textSize / 3 * 2) / height))
                    .setTextColor(Color.WHITE)
                    .setTextShadow(3, textSize / 6, textSize / 6, shadowColor)
                    .setTextAlpha(255)
                    .setRotation(0)
                    .setTextSize(textSize));
        }
        return watermarkTextList;
    }

    /**
     * Returns a new mutable bitmap with the same size and config, holding the decoded pixels, for
     * the watermark builder to draw on.
     */
    private Bitmap copyBitmap(Bitmap bmp) {
        Bitmap b = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(bmp, 0, 0, null);
        canvas.save();
        canvas.restore();
        return b;
    }

    private Bitmap addTimeFlag(Bitmap newBitmap) {
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();
        //新建个与该图片一样大小的图片
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(newBitmap, 0, 0, null);
        TextPaint tp = new TextPaint();
        String time = TimeUtils.getTime(TimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        tp.setColor(Color.WHITE);
        tp.setAlpha(125);
        tp.setTextSize(40);
        canvas.drawText(UserUtils.getUserName(context) + "拍摄于\r\n", 1 * width / 5.0F, 11 * height / 12.0F - 20, tp);
        canvas.drawText(time, 1 * width / 5.0F, 11 * height / 12.0F + 20, tp);
        canvas.save();
        canvas.restore();
        return bmp;
    }


    private Bitmap addTimeFlagForSelect(Bitmap newBitmap) {
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();
        //新建个与该图片一样大小的图片
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(newBitmap, 0, 0, null);
        TextPaint tp = new TextPaint();
        String time = TimeUtils.getTime(TimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        tp.setColor(Color.WHITE);
        tp.setAlpha(125);
        tp.setTextSize(40);
        canvas.drawText("相册图片\r\n", 1 * width / 5.0F, 11 * height / 12.0F - 60, tp);
        canvas.drawText(UserUtils.getUserName(context) + "上传于\r\n", 1 * width / 5.0F, 11 * height / 12.0F - 20, tp);
        canvas.drawText(time, 1 * width / 5.0F, 11 * height / 12.0F + 20, tp);
        canvas.save();
        canvas.restore();
        return bmp;
    }

    /**
     * Replaces the file's contents with the bitmap as JPEG at quality 100, whatever the file's
     * earlier format; an IOException is only printed.
     */
    public void saveBitmapFile(File file, Bitmap bitmap) {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 自定义压缩引擎，内部采用的鲁班压缩
     */
    class ImageCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Luban skips files under 100 KB, so those are kept uncompressed.
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension or falls back to ".jpg", so "a/b.png" becomes a
                    // new "CMP_" name ending in ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Local image paths are always compressed; other paths are compressed unless
                    // they are GIFs.
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                        return true;
                    }
                    return !PictureMimeType.isUrlHasGif(path);
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    // Reports the source together with the compressed file's absolute path.
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    // On failure the source is reported with a null compressed path.
                    if (call != null) {
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }


}
