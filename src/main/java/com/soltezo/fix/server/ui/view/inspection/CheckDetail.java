/*
 * Builds one read-only inspection-item card from a PollingCheckBean. The layout is inflated and
 * its section views are looked up, then the bean's fields are written into the title, statement,
 * state, text, value and photo sections. Each optional section is shown only when its config flag
 * equals 1, and empty text or value falls back to a placeholder. Photos go into a horizontal list
 * whose taps are forwarded to the OnClick callback. The constructor must run init before
 * setDetail, because setDetail writes to the views that init finds.
 */
package com.soltezo.fix.server.ui.view.inspection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BaseHorizontalListViewAdapter;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.ui.view.HorizontalListView;
import com.soltezo.fix.server.utils.DpOrPxUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckDetail extends LinearLayout {

    private Context context;

    private PollingCheckBean pollingCheckBean;

    private View baseView;

    private LinearLayout titleLy;

    private TextView title;

    private LinearLayout explainLy;

    private TextView explain;

    private TextView explainName;

    private LinearLayout stateLy;

    private TextView state;

    private TextView stateName;

    private LinearLayout detailLy;

    private TextView detail;

    private TextView detailName;

    private LinearLayout valueLy;

    private TextView value;

    private TextView valueUnit;

    private TextView valueName;

    private LinearLayout photoLy;

    private TextView photoName;

    private LinearLayout photoListLy;

    private HorizontalListView photo;

    private TextView photoNull;

    /**
     * Receives photo taps; it may be null, and then taps are ignored.
     */
    private OnClick onClick;

    public CheckDetail(Context context, PollingCheckBean pollingCheckBean, OnClick onClick){

        super(context);

        this.context = context;

        // Stored here but never read again, because setDetail works from its argument, so a later
        // setDetail call does not update this field.
        this.pollingCheckBean = pollingCheckBean;

        init();

        setDetail(pollingCheckBean);

        setOnClick(onClick);
    }

    /**
     * Inflates with this view as the attached root, so baseView is this view itself, then caches
     * every section view for setDetail.
     */
    private void init(){

        baseView = LayoutInflater.from(context).inflate(R.layout.i_check_detail, this, true);

        titleLy = (LinearLayout)baseView.findViewById(R.id.i_check_detail_title_ly);

        title = (TextView)baseView.findViewById(R.id.i_check_detail_title);

        explainLy = (LinearLayout)baseView.findViewById(R.id.i_check_detail_explain_ly);

        explainName = (TextView)baseView.findViewById(R.id.i_check_detail_explain_name);

        explain = (TextView)baseView.findViewById(R.id.i_check_detail_explain);

        stateLy = (LinearLayout)baseView.findViewById(R.id.i_check_detail_state_ly);

        stateName = (TextView)baseView.findViewById(R.id.i_check_detail_state_name);

        state = (TextView)baseView.findViewById(R.id.i_check_detail_state);

        detailLy = (LinearLayout)baseView.findViewById(R.id.i_check_detail_detail_ly);

        detailName = (TextView)baseView.findViewById(R.id.i_check_detail_detail_name);

        detail = (TextView)baseView.findViewById(R.id.i_check_detail_detail);

        valueLy = (LinearLayout)baseView.findViewById(R.id.i_check_detail_value_ly);

        valueName = (TextView)baseView.findViewById(R.id.i_check_detail_value_name);

        value = (TextView)baseView.findViewById(R.id.i_check_detail_value);

        valueUnit = (TextView)baseView.findViewById(R.id.i_check_detail_value_unit);

        photoLy = (LinearLayout)baseView.findViewById(R.id.i_check_detail_photo_ly);

        photoName = (TextView)baseView.findViewById(R.id.i_check_detail_photo_name);

        photoListLy = (LinearLayout)baseView.findViewById(R.id.i_check_detail_photo_pic);

        photoNull = (TextView)baseView.findViewById(R.id.i_check_detail_photo_null);

        photo = (HorizontalListView) baseView.findViewById(R.id.i_check_detail_photo_list);
    }

    /**
     * Can be called again with another bean, since each section sets its visibility on both
     * branches; text that is not reassigned, such as the unit or a state code outside 0 to 2,
     * keeps its previous value.
     */
    public void setDetail(PollingCheckBean pollingCheckBean){

        title.setText(pollingCheckBean.getCheck_name());

        // A null or empty statement hides the explanation row instead of showing a placeholder.
        if(!TextUtils.isEmpty(pollingCheckBean.getStatement())){
            explainLy.setVisibility(VISIBLE);

            explain.setText(pollingCheckBean.getStatement());
        }else{
            explainLy.setVisibility(GONE);
        }

        //巡检项状态 config:1=>显示 state:0=>暂无，1=>正常，2=>异常
        int config;

        int stateCode;

        config = pollingCheckBean.getState_config();

        if(config == 1){

            stateLy.setVisibility(VISIBLE);

            stateCode = pollingCheckBean.getState();

            // Codes other than 0, 1 and 2 match no case, so the state text stays as it was.
            switch (stateCode){
                case 0:
                        state.setText("暂无");
                    break;
                case 1:
                        state.setText("正常");
                    break;
                case 2:
                        state.setText("异常");
                    break;
            }

        }else {
            stateLy.setVisibility(GONE);
        }

        //巡检项文字 config:1=>显示
        config = pollingCheckBean.getText_config();

        if(config ==1){

            detailLy.setVisibility(VISIBLE);

            // A null or empty text shows the same placeholder as state 0 instead of hiding the
            // row.
            if(!TextUtils.isEmpty(pollingCheckBean.getText())){
                detail.setText(pollingCheckBean.getText());
            }else{
                detail.setText("暂无");
            }

        }else{
            detailLy.setVisibility(GONE);
        }

        //巡检项数值 config:1=>显示
        config = pollingCheckBean.getValue_config();

        if(config == 1){

            valueLy.setVisibility(VISIBLE);

            if(!TextUtils.isEmpty(pollingCheckBean.getValue())){
                value.setText(pollingCheckBean.getValue());
            }else{
                value.setText("暂无");
            }

            // The unit is wrapped in parentheses, e.g. "kg" shows as "(kg)"; when there is no
            // unit, the unit view is not touched.
            if(!TextUtils.isEmpty(pollingCheckBean.getUnit())){
                valueUnit.setText("("+pollingCheckBean.getUnit()+")");
            }

        }else{
            valueLy.setVisibility(GONE);
        }

        //巡检项图片 config:1=>显示
        config = pollingCheckBean.getImage_config();
        if(config ==1){

            photoLy.setVisibility(VISIBLE);

            // A null or empty list shows the photoNull view in place of the strip.
            if(pollingCheckBean.getImage_list() != null && pollingCheckBean.getImage_list().size()>0){

                // Each image's full path and id are wrapped as a CustomerIten, the item type the
                // horizontal list adapter takes.
                List<CustomerIten> urlList = new ArrayList<>();

                List<MediaBean> imageList = pollingCheckBean.getImage_list();

                int i;
                for(i = 0;i<imageList.size();i++){

                    CustomerIten url = new CustomerIten();

                    url.setUrl(imageList.get(i).getFull_path());
                    url.setId(imageList.get(i).getId());

                    urlList.add(url);
                }

                BaseHorizontalListViewAdapter adapter = new BaseHorizontalListViewAdapter(context,urlList,10000000);

                photo.setAdapter(adapter);

                // Passes the tapped position and id through unchanged; onClick is read at tap
                // time, so a callback set after setDetail still gets taps.
                photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                        if(onClick != null){
                            onClick.onItemClick(adapterView,view,i,id);
                        }
                    }
                });

                // i now holds the number of images; size the strip to fit small counts
                if(i<=4){

                    // Width grows by 60dp per image plus 15dp, e.g. 3 images give 3*60+15 = 195dp
                    // by 80dp; with more than four images the container's existing layout params
                    // stay in place.
                    int w = DpOrPxUtils.dp2px(context,i*60+15);

                    int h = DpOrPxUtils.dp2px(context,80);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,h);

                    photoListLy.setLayoutParams(params);
                }

                photoListLy.setVisibility(VISIBLE);
                photoNull.setVisibility(GONE);

            }else {
                photoListLy.setVisibility(GONE);
                photoNull.setVisibility(VISIBLE);
            }

        }else{
            photoLy.setVisibility(GONE);
            photoNull.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the callback that the photo click listener reads; passing null stops forwarding.
     */
    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }


    /**
     * Callback for photo taps; it gets the AdapterView arguments as given, so i is the position in
     * the bean's image list.
     */
    public interface OnClick{

        public void onItemClick(AdapterView<?> adapterView, View view, int i, long id);
    }
}
