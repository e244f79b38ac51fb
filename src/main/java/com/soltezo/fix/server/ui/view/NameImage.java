/*
 * Shows a head image or, when no image path is given, a name text in its place, and carries a
 * numeric badge. The name-and-image setters each make one of four children visible and hide the
 * other three. The four are a square image, a circle image, a plain name and a circle-styled name,
 * and remote images load through the shared Universal Image Loader instance. The variants differ
 * only in which image view receives the picture and which text view shows the fallback name.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.MyUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NameImage extends LinearLayout{
    private Context context ;
    private View baseView ;
    private TextView name,name_c,number ;
    private ImageView image,circleImage;
    /**
     * Head-image options are built once in init and used by setNameAndImage; the circle variants
     * build fresh options on each call.
     */
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    public NameImage(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NameImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        init();
    }
    private void  init(){
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayHeadImageOptions();
        baseView =  LayoutInflater.from(context).inflate(R.layout.v_name_image, this, true);
        name = (TextView) baseView.findViewById(R.id.v_name_image_name);
        name_c= (TextView) baseView.findViewById(R.id.v_name_image_name_circle);
        image  = (ImageView) baseView.findViewById(R.id.v_name_image_image);
        circleImage = (ImageView) baseView.findViewById(R.id.v_name_image_image_circle);
        number = (TextView) baseView.findViewById(R.id.v_name_image_number);
    }
    public  void setNameAndImage(String text , String imagePath){
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the name text; e.g.
        // ("A", null) shows the plain name view with every image hidden.
        if (!TextUtils.isEmpty(imagePath)) {
            name.setVisibility(GONE);
            circleImage.setVisibility(GONE);
            imageLoader.displayImage(imagePath, image, options);
            image.setVisibility(VISIBLE);
            name_c.setVisibility(GONE);
        } else {
            name.setText(MyUtils.check(text));
            name.setVisibility(VISIBLE);
            image.setVisibility(GONE);
            circleImage.setVisibility(GONE);
            name_c.setVisibility(GONE);
        }
    }


    /**
     * Same choice as setNameAndImage, but the picture goes into the circle image; the fallback
     * still uses the plain name view.
     */
    public  void setNameAndImageAssignSelf(String text , String imagePath){
        if (!TextUtils.isEmpty(imagePath)) {
            name.setVisibility(GONE);
            image.setVisibility(GONE);
            imageLoader.displayImage(imagePath, circleImage, ImageUtil.getDisplayHeadImageOptions());
            circleImage.setVisibility(VISIBLE);
            name_c.setVisibility(GONE);
        } else {
            name.setText(MyUtils.check(text));
            name.setVisibility(VISIBLE);
            circleImage.setVisibility(GONE);
            image.setVisibility(GONE);
            name_c.setVisibility(GONE);
        }
    }

    /**
     * Circle image as above, but the fallback text goes to the circle-styled name view instead of
     * the plain one.
     */
    public  void setNameAndImag_C(String text , String imagePath){
        if (!TextUtils.isEmpty(imagePath)) {
            name.setVisibility(GONE);
            image.setVisibility(GONE);
            imageLoader.displayImage(imagePath, circleImage, ImageUtil.getDisplayHeadImageOptions());
            circleImage.setVisibility(VISIBLE);
            name_c.setVisibility(GONE);
        } else {
            name_c.setText(MyUtils.check(text));
            name.setVisibility(GONE);
            circleImage.setVisibility(GONE);
            image.setVisibility(GONE);
            name_c.setVisibility(VISIBLE);
        }
    }

    /** Same as setNameAndImage. */
    public void setData(String text, String imagePath) {
        setNameAndImage(text, imagePath);
    }

    /**
     * INVISIBLE keeps the name's space in the layout; the circle image and circle name keep
     * whatever visibility an earlier call gave them.
     */
    public void setImageId(int res){
        name.setVisibility(INVISIBLE);
        image.setImageResource(res);
        image.setVisibility(VISIBLE);
    }
    /**
     *  设置红点
     *   type 为 1 时显示，其他隐藏
     */
    public void setRedPoint(int  type,int num){
        if(type==1){
            number.setVisibility(VISIBLE);
        }else{
            number.setVisibility(GONE);
        }
        // num only sets the text: a positive count is shown as digits, anything else as two
        // spaces, so type 1 with num 0 leaves a blank badge visible.
        if(num>0){
            number.setText(String.valueOf(num));
        }else{
            number.setText("  ");
        }
    }
}
