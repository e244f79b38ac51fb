/*
 * Renders a QR code bitmap sized to an ImageView with the HMS scan kit, and in two variants stamps
 * an icon or a caller's bitmap at its centre. The latest bitmaps are kept in fields, so getBitmap
 * can return the stamped result and onDestroy can recycle them; each call overwrites them.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

public class CreateQRImage {
    /**
     * Starting sizes only; every create method overwrites them with the ImageView's current width
     * and height.
     */
    private int QR_WIDTH =500;
    private int QR_HEIGHT = 500;
    /**
     * White background, black modules and a margin of 3, shared by every code this class builds.
     */
    int type = HmsScan.QRCODE_SCAN_TYPE;
    HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.WHITE)
            .setBitmapColor(Color.BLACK).setBitmapMargin(3).create();
    private Bitmap srcBitmap;
    private Bitmap watermark;
    private Bitmap finalBitmap;
    // 生成二维码图片，并可根据业务需求添加水印
    public void createQRImage(Context context, String str, ImageView imageView, Integer iconId) {
        // Null or empty content returns without touching the view. The bitmap size comes from the
        // view's current width and height, so the view must already be laid out. A WriterException
        // from buildBitmap is printed and leaves the view unchanged.
        try {
            //判断内容合法性
            if (str == null || "".equals(str) || str.length() < 1) {
                return;
            }

            //生成二维码
            QR_WIDTH = imageView.getWidth();
            QR_HEIGHT = imageView.getHeight();
            srcBitmap = ScanUtil.buildBitmap(str, type, QR_WIDTH, QR_HEIGHT, options);


            //获取存在本地的图标
            if (iconId != null) {
                // Either icon source is then scaled to a square a sixth of the code's width, e.g.
                // 100 by 100 on a 600-pixel view, and centred by addWatermark.
                watermark = BitmapFactory.decodeResource(context.getResources(), iconId);
            } else {
                //如果没传图标就默认获取当前app的icon
                watermark = ((BitmapDrawable) ImageUtil.getAppIcon(context)).getBitmap();
            }

            //缩放图标到二维码宽度的1/6
            watermark = ImageUtil.zoomBitmap(watermark, QR_WIDTH / 6, QR_WIDTH / 6);


            Logutils.d(" QR_WIDTH : " + QR_WIDTH + " QR_HEIGHT :" + QR_HEIGHT);
            //添加到中心位置
            finalBitmap = addWatermark(srcBitmap, watermark);
            //将生产二维码显示到ImageView
            imageView.setImageBitmap(finalBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
    // 生成二维码图片，并可根据业务需求添加水印
    public void createQRImageAddBitmap(Context context, String str, ImageView imageView, Bitmap sourceBitmap) {
        try {
            //判断内容合法性
            if (str == null || "".equals(str) || str.length() < 1) {
                return;
            }

            //生成二维码
            QR_WIDTH = imageView.getWidth();
            QR_HEIGHT = imageView.getHeight();
            srcBitmap = ScanUtil.buildBitmap(str, type, QR_WIDTH, QR_HEIGHT, options);


            //复制传入的图片作为水印
            if (sourceBitmap != null) {
                // Draws the caller's bitmap into a new ARGB_8888 bitmap of the same size, so the
                // watermark is a copy rather than the caller's own object.
                Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(sourceBitmap,0,0,null);
                canvas.save();
                canvas.restore();
                watermark = resultBitmap;
            } else {
                //如果没传图片就默认获取当前app的icon
                watermark = ((BitmapDrawable) ImageUtil.getAppIcon(context)).getBitmap();
            }

            //缩放图标到二维码宽度的1/6
            watermark = ImageUtil.zoomBitmap(watermark, QR_WIDTH / 6, QR_WIDTH / 6);


            Logutils.d(" QR_WIDTH : " + QR_WIDTH + " QR_HEIGHT :" + QR_HEIGHT);
            //添加到中心位置
            finalBitmap = addWatermark(srcBitmap, watermark);
            //将生产二维码显示到ImageView
            imageView.setImageBitmap(finalBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    // 生成二维码图片，无水印
    public void createQRImage(String str ,ImageView imageView) {
        // Plain variant: sets srcBitmap directly and leaves finalBitmap untouched, so getBitmap
        // still returns whatever an earlier stamped call produced, or null.
        try {
            //判断内容合法性
            if (str == null || "".equals(str) || str.length() < 1) {
                return;
            }

            //生成二维码
            QR_WIDTH = imageView.getWidth();
            QR_HEIGHT = imageView.getHeight();
            srcBitmap = ScanUtil.buildBitmap(str, type, QR_WIDTH, QR_HEIGHT, options);

            //将生成二维码显示到ImageView
            imageView.setImageBitmap(srcBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    // 获取二维码图片
    public Bitmap getBitmap() {
        // Only the two stamped variants set finalBitmap.
        if (finalBitmap != null) {
            return finalBitmap;
        }
        return null;
    }

    /**
     * Recycled bitmaps can no longer be drawn, so call this only once the views stop showing them.
     */
    public void onDestroy() {
        isRecycled(srcBitmap);
        isRecycled(watermark);
        isRecycled(finalBitmap);
    }

    private void isRecycled(Bitmap bitmap) {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
    // 生成二维码内部添加自定义位图时的实现方法
    private Bitmap addWatermark(Bitmap src, Bitmap watermark) {
        // Draws src at the origin, then the watermark offset by half the size difference: a 600 by
        // 600 code with a 100 by 100 icon places the icon at (250, 250).
        int w = src.getWidth();
        int h = src.getHeight();
        int ww = watermark.getWidth();
        int wh = watermark.getHeight();
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null); //在0，0坐标开始画入原图
        cv.drawBitmap(watermark, (w - ww) / 2, (h - wh) / 2, null); //在src的中心位置画入水印
        cv.save();
        cv.restore();
        return newb;
    }
}
