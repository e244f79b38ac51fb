/*
 * Shows a bottom popup with three linked wheels for picking a brand, a product of that brand and a
 * model of that product, loaded level by level through DeviceLoader. Each server reply is parsed
 * into a BrandListBean, stored in the field for its level and posted as a message to the handler.
 * The handler rebuilds that wheel and then requests the level below. Scrolling a wheel re-requests
 * the levels below it. Confirm passes the current brand, product and model to the registered
 * listener, and the popup appears only after the first brand list arrives.
 */
package com.soltezo.fix.server.ui.view.citypickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.AreaBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.loder.DeviceLoader;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.OnWheelScrollListener;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.WheelView;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter.ArrayWheelProductAdapter;

import rx.Subscriber;

/**
 * Built only through Builder, since the constructor is private; each instance starts its brand
 * request as soon as it is built.
 */
public class DeviceProductPickerView  implements  CanShow, OnWheelScrollListener {

    /**
     * Holds the brand wheel (adapter type 0); mViewCity holds products (type 1) and mViewDistrict
     * holds models (type 2).
     */
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private TextView mTvOK;
    private TextView mTvCancel;
    /**
     * 默认字体颜色
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    /**
     * 默认字体大小
     */
    public static final int DEFAULT_TEXT_SIZE = 15;
    private Context context;
    /**
     * 字体颜色
     */
    private int textColor = DEFAULT_TEXT_COLOR;

    /**
     * 字体大小
     */
    private int textSize = DEFAULT_TEXT_SIZE;

    /**
     * 可见的条目数
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Row count passed to setVisibleItems on each wheel when its adapter is set.
     */
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * 省级是否循环显示
     */
    private boolean isProvinceCyclic = false;

    /**
     * 市级是否循环显示
     */
    private boolean isCityCyclic = true;
    /**
     * 区级是否循环显示
     */
    private boolean isDistrictCyclic = true;


    /**
     * Must be set before either title button is tapped, because both click handlers call it
     * without a null check.
     */
    private OnCityItemClickListener listener;

    private AreaBean areaBeanProvinceDatas;
    /**
     * Products of the current brand, replaced by each level-2 reply and read by updateCities and
     * by scrolling of the product wheel.
     */
    protected BrandListBean mProductDatasMap;
    private int padding = 5;
    private LinearLayout mRelativeTitleBg;
    /**
     * These strings go through Color.parseColor in the constructor, which throws
     * IllegalArgumentException on a value it cannot parse; an empty string skips the call.
     */
    private String cancelTextColorStr = "#ffffff";
    private String confirmTextColorStr = "#ffffff";
    private String titleBackgroundColorStr = "#20BDE5";

    /**
     * Current selection at each level, refreshed when wheels are rebuilt or finish scrolling, and
     * sent to the listener on confirm.
     */
    protected BrandBean mCurrentBrand;
    protected BrandBean mCurrentProduct;
    protected BrandBean mCurrentModel;

    private View popview;
    private PopupWindow popwindow;

    /**
     * When true the model wheel is hidden and confirm reports null as the model, though model
     * lists are still requested.
     */
    private boolean showProvinceAndCity = false;
    /**
     * Sent with every DeviceLoader request.
     */
    private String company_id;

    /**
     * Brand list from the level-1 reply; mModelDatasMap holds the models of the current product
     * from level-3 replies and is set to null when the brand has no products.
     */
    protected BrandListBean mBrandDatas;
    protected BrandListBean mModelDatasMap;



    /**
     * Receives request errors; when null, a failed request is dropped and no message is posted, so
     * the chain of wheel loads stops at that level.
     */
    private BaseFragment baseFragment;

    /**
     * Preselection targets: a rebuilt wheel selects the entry whose id matches, else item 0 for
     * products and models, while the brand wheel keeps its current item. They stay set, so after
     * the user changes brand the product wheel still prefers defaultProduct if the new list
     * contains it.
     */
    private BrandBean defaultModel;
    private BrandBean defaultProduct;
    private BrandBean defaultBrand;
    /**
     * ARGB fill of the full-screen popup behind the wheels; the default is black at alpha 0xa0.
     */
    private int backgroundPop = 0xa0000000;
    /**
     * Collects display options and default selections; build() hands them to the private
     * constructor, which copies each field.
     */
    public static class Builder {

        /**
         * 字体颜色
         */
        private int textColor = DEFAULT_TEXT_COLOR;

        /**
         * 字体大小
         */
        private int textSize = DEFAULT_TEXT_SIZE;

        /**
         * 可见的条目数
         */
        private static final int DEF_VISIBLE_ITEMS = 5;
        private int visibleItems = DEF_VISIBLE_ITEMS;
        /**
         * 省级是否循环显示
         */
        private boolean isProvinceCyclic = false;

        /**
         * 市级是否循环显示
         */
        private boolean isCityCyclic = true;
        /**
         * 区级是否循环显示
         */
        private boolean isDistrictCyclic = true;

    /**
     * Used to inflate the popup layout and to create the wheel adapters.
     */
    private Context mContext;
        private int padding = 5;
        private String cancelTextColorStr = "#ffffff";
        private String confirmTextColorStr = "#ffffff";
        private String titleBackgroundColorStr = "#20BDE5";

        private boolean showProvinceAndCity = false;
        private int backgroundPop = 0xa0000000;

        private String company_id;
        private BaseFragment baseFragment;

        private BrandBean defaultModel;
        private BrandBean defaultProduct;
        private BrandBean defaultBrand;

        public Builder(Context mContext){
            this.mContext = mContext;
        }

        /**
         * Optional; used only to report request errors.
         */
        public Builder baseFragment(BaseFragment baseFragment){
            this.baseFragment = baseFragment;
            return this;
        }


        public Builder backgroundPop(int pop){
            this.backgroundPop = pop;
            return this;
        }

        /**
         * True hides the model wheel and makes confirm report a null model.
         */
        public Builder onlyShowProvinceAndCity(boolean show){
            this.showProvinceAndCity = show;
            return this;
        }


        /**
         * Matched against the brand list by brand id when the brand wheel is built.
         */
        public Builder brand(BrandBean brandBean){
            this.defaultBrand = brandBean;
            return Builder.this;
        }
        /**
         * Matched against the product list by product id when the product wheel is rebuilt.
         */
        public Builder product(BrandBean productBean){
            this.defaultProduct = productBean;
            return Builder.this;
        }
        /**
         * Matched against the model list by model id when the model wheel is rebuilt.
         */
        public Builder model(BrandBean modelBean){
            this.defaultModel = modelBean;
            return Builder.this;
        }

        /**
         * Passed unchanged to every product request the picker makes.
         */
        public Builder company_id(String company_id){
            this.company_id = company_id;
            return Builder.this;
        }
        /**
         * Confirm text color builder.
         *
         * @param confirmTextColor the confirm text color
         * @return the builder
         */
        public Builder confirTextColor(String confirmTextColor) {
            this.confirmTextColorStr = confirmTextColor;
            return Builder.this;
        }

        /**
         * Cancel text color builder.
         *
         * @param cancelTextColor the cancel text color
         * @return the builder
         */
        public Builder cancelTextColor(String cancelTextColor) {
            this.cancelTextColorStr = cancelTextColor;
            return Builder.this;
        }
        /**
         * Text color builder.
         *
         * @param textColor the text color
         * @return the builder
         */
        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return Builder.this;
        }

        /**
         * Text size builder.
         *
         * @param textSize the text size
         * @return the builder
         */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return Builder.this;
        }

        /**
         * Visible items counts builder.
         *
         * @param visibleItems the visible items
         * @return the builder
         */
        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return Builder.this;
        }

        /**
         * Province cyclic builder.
         *
         * @param province the province
         * @return the builder
         */
        public Builder provinceCyclic(boolean province) {
            this.isProvinceCyclic = province;
            return Builder.this;
        }

        /**
         * City cyclic builder.
         *
         * @param city the city
         * @return the builder
         */
        public Builder cityCyclic(boolean city) {
            this.isCityCyclic = city;
            return Builder.this;
        }

        /**
         * District cyclic builder.
         *
         * @param district the district
         * @return the builder
         */
        public Builder districtCyclic(boolean district) {
            this.isDistrictCyclic = district;
            return Builder.this;
        }


        /**
         * Item padding builder.
         *
         * @param padding the padding
         * @return the builder
         */
        public Builder itemPadding(int padding) {
            // Applied to each wheel adapter through setPadding.
            this.padding = padding;
            return Builder.this;
        }


        /**
         * Build device product picker view.
         *
         * @return the device product picker view
         */
        public DeviceProductPickerView build() {
            // Building already inflates the layout and starts the first network request.
            return new DeviceProductPickerView(Builder.this);
        }
    }



    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Instantiates a new picker view.
     *
     * @param mBuilder the builder
     */
    private DeviceProductPickerView(final Builder mBuilder) {

        // Builder values are copied before the layout is inflated, because the popup background
        // and title colors below read these fields.
        textColor = mBuilder.textColor;
        textSize = mBuilder.textSize;
        visibleItems = mBuilder.visibleItems;
        isProvinceCyclic = mBuilder.isProvinceCyclic;
        isDistrictCyclic =  mBuilder.isDistrictCyclic;
        isCityCyclic = mBuilder.isCityCyclic;
        context = mBuilder.mContext;
        padding = mBuilder.padding;
        titleBackgroundColorStr = mBuilder.titleBackgroundColorStr;
        confirmTextColorStr = mBuilder.confirmTextColorStr;
        cancelTextColorStr = mBuilder.cancelTextColorStr;

        company_id = mBuilder.company_id;
        baseFragment = mBuilder.baseFragment;

        defaultModel = mBuilder.defaultModel;
        defaultProduct = mBuilder.defaultProduct;
        defaultBrand = mBuilder.defaultBrand;

        showProvinceAndCity = mBuilder.showProvinceAndCity;
        backgroundPop = mBuilder.backgroundPop;

        // Inflated with no parent. The popup fills the screen with the tinted background around
        // the wheels, takes touches and is focusable.
        popview = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
        mViewProvince = (WheelView) popview.findViewById(R.id.id_province);
        mViewCity = (WheelView) popview.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) popview.findViewById(R.id.id_district);
        mRelativeTitleBg = (LinearLayout) popview.findViewById(R.id.rl_title);
        mTvOK = (TextView)popview.findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) popview.findViewById(R.id.tv_cancel);
        popwindow = new PopupWindow(popview, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        popwindow.setBackgroundDrawable(new ColorDrawable(backgroundPop));
        popwindow.setAnimationStyle(R.style.AnimBottom);
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(false);
        popwindow.setFocusable(true);
        // Each color is applied only when its string is non-empty.
        if (!TextUtils.isEmpty(mBuilder.titleBackgroundColorStr)) {
            mRelativeTitleBg.setBackgroundColor(Color.parseColor(titleBackgroundColorStr));
        }
        if (!TextUtils.isEmpty(mBuilder.confirmTextColorStr)) {
            mTvOK.setTextColor(Color.parseColor(confirmTextColorStr));
        }
        if (!TextUtils.isEmpty(mBuilder.cancelTextColorStr)) {
            mTvCancel.setTextColor(Color.parseColor(cancelTextColorStr));
        }

        if(showProvinceAndCity){
            mViewDistrict.setVisibility(View.GONE);
        }else {
            mViewDistrict.setVisibility(View.VISIBLE);
        }
        // Level 1 with brand id "0" asks for the brand list. Loop 0 routes the reply to
        // mBrandDatas and to message 0, which builds the wheels and shows the popup.
        getArea(company_id,"0","",1,0);

        // All three wheels report to onScrollingFinished, which tells them apart by identity.
        mViewProvince.addScrollingListener(this);
        mViewCity.addScrollingListener(this);
        mViewDistrict.addScrollingListener(this);
        mTvCancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                listener.onCancel();
                hide();
            }
        });
        mTvOK.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // In the two-level mode the model slot is null, so listeners always receive three
                // arguments.
                if(showProvinceAndCity){
                    listener.onSelected(mCurrentBrand,mCurrentProduct,null);
                }else {
                    listener.onSelected(mCurrentBrand,mCurrentProduct,mCurrentModel);
                }
                hide();
            }
        });

    }

    /**
     * Sets up data.
     */
    private void setUpData() {

        // Runs on the handler after the brand list arrives. A value of -1 means no default brand
        // matched, and the wheel's current item is left as it is. Example: defaultBrand with brand
        // id 7 found at index 2 selects row 2.
        int currentBrand = -1;
        if(defaultBrand!=null&&mBrandDatas!=null&&mBrandDatas.getList().size()>0){
            for (int i = 0;i<mBrandDatas.getList().size();i++){
                if(mBrandDatas.getList().get(i).getBrand_id()==defaultBrand.getBrand_id()){
                    currentBrand = i;
                    break;
                }
            }
        }

        // 0 = brand, 1 = product, 2 = model
        ArrayWheelProductAdapter brandAdapter = new ArrayWheelProductAdapter(context, this.mBrandDatas, 0);
        mViewProvince.setViewAdapter(brandAdapter);

        // The model and product wheels get adapters over whatever lists are held now, null on the
        // first load; updateCities and updateAreas replace them when their replies arrive.
        ArrayWheelProductAdapter modelAdapter = new ArrayWheelProductAdapter(context, this.mModelDatasMap, 2);
        mViewDistrict.setViewAdapter(modelAdapter);
        ArrayWheelProductAdapter productAdapter = new ArrayWheelProductAdapter(context, this.mProductDatasMap, 1);
        mViewCity.setViewAdapter(productAdapter);


        if(-1!=currentBrand){
            mViewProvince.setCurrentItem(currentBrand);
        }

        mViewProvince.setVisibleItems(visibleItems);
        mViewProvince.setCyclic(isProvinceCyclic);
        brandAdapter.setPadding(padding);
        brandAdapter.setTextColor(textColor);
        brandAdapter.setTextSize(textSize);
        // The brand read here is the one whose products are requested next.
        int pCurrent = mViewProvince.getCurrentItem();
        mCurrentBrand = mBrandDatas.getList().get(pCurrent);

        // Level 2 with the brand's brand_id and loop 1: the reply fills mProductDatasMap and
        // message 1 triggers updateCities.
        getArea(company_id,""+mCurrentBrand.getBrand_id(),"",2,1);

    }

    /**
     * Created with the no-argument constructor, so it runs on the thread that built the picker.
     * onNext posts here so wheel updates run on that thread, whatever thread delivers the reply.
     * Codes: 0 brands, 1 products, 2 models, 3 clear models.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0 :
                    setUpData();
                    // Shown only after setUpData, so the brand wheel is already filled when the
                    // popup appears.
                    popwindow.showAtLocation(popview, Gravity.BOTTOM,0,0);
                    break;
                case 1:
                    updateCities();
                    break;
                case 2:
                    updateAreas(false);
                    break;
                case 3:
                    updateAreas(true);
                    break;
            }
        }
    };


    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas(boolean clear) {
        // Clear path, used when the current brand has no products: no model can be chosen, and
        // confirm then reports a null model.
        if(clear){
            mViewDistrict.setViewAdapter(null);
            mCurrentModel = null;
            mModelDatasMap = null;
        }else {
            int currentModel = -1;
            if(defaultModel!=null&&mModelDatasMap!=null&&mModelDatasMap.getList().size()>0){
                for (int i = 0;i<mModelDatasMap.getList().size();i++){
                    if(mModelDatasMap.getList().get(i).getModel_id()==defaultModel.getModel_id()){
                        currentModel = i;
                        break;
                    }
                }
            }

            ArrayWheelProductAdapter modelAdapter = new ArrayWheelProductAdapter(context, this.mModelDatasMap, 2);
            mViewDistrict.setViewAdapter(modelAdapter);
            mViewDistrict.setVisibleItems(visibleItems);
            mViewDistrict.setCyclic(isDistrictCyclic);
            modelAdapter.setPadding(padding);
            modelAdapter.setTextColor(textColor);
            modelAdapter.setTextSize(textSize);

            // Item 0 when no default matches; on an empty or null list the current model becomes
            // null below.
            if(-1!=currentModel){
                mViewDistrict.setCurrentItem(currentModel);
            }else {
                mViewDistrict.setCurrentItem(0);
            }

            int nCurrent = mViewDistrict.getCurrentItem();
            if(mModelDatasMap!=null&&mModelDatasMap.getList()!=null&&mModelDatasMap.getList().size()>0) {
                mCurrentModel = mModelDatasMap.getList().get(nCurrent);
            }else {
                mCurrentModel = null;
            }
        }

    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {

        // Mirrors updateAreas one level up: find the default product's index, rebuild the product
        // wheel, then fetch that product's models.
        int currentProduct = -1;
        if(defaultProduct!=null&&mProductDatasMap!=null&&mProductDatasMap.getList().size()>0){
            for (int i = 0;i<mProductDatasMap.getList().size();i++){
                if(mProductDatasMap.getList().get(i).getProduct_id()==defaultProduct.getProduct_id()){
                    currentProduct = i;
                    break;
                }
            }
        }

        ArrayWheelProductAdapter productAdapter = new ArrayWheelProductAdapter(context, this.mProductDatasMap, 1);
        mViewCity.setViewAdapter(productAdapter);
        mViewCity.setVisibleItems(visibleItems);
        mViewCity.setCyclic(isCityCyclic);
        productAdapter.setPadding(padding);
        productAdapter.setTextColor(textColor);
        productAdapter.setTextSize(textSize);

        if(-1!=currentProduct){
            mViewCity.setCurrentItem(currentProduct);
        }else {
            mViewCity.setCurrentItem(0);
        }

        int nCurrent = mViewCity.getCurrentItem();
        if(mProductDatasMap!=null&&mProductDatasMap.getList()!=null&&mProductDatasMap.getList().size()>0) {
            mCurrentProduct = mProductDatasMap.getList().get(nCurrent);
            // Level 3 keyed by the brand under the brand wheel (its getId) and the product's
            // getProduct_id with loop 2. The reply fills mModelDatasMap, and message 2 rebuilds
            // the model wheel.
            getArea(company_id,"" + mBrandDatas.getList().get(mViewProvince.getCurrentItem()).getId(), "" + mCurrentProduct.getProduct_id(),3,2);
        }else {
            // With no products there is no model request, so message 3 empties the model wheel
            // instead.
            mCurrentProduct = null;
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
        }

    }

    @Override
    public void setType(int type) {

    }

    /**
     * 显示
     *
     * @access public
     */
    @Override
    public void show() {
        // Only queries the popup state; the popup is displayed by the handler when the brand list
        // arrives.
        isShow();
    }

    /**
     * 隐藏
     *
     * @access public
     */
    @Override
    public void hide() {
        // Dismisses only while the popup is showing, so cancel or confirm after it is gone does
        // nothing further.
        if (isShow()) {
            popwindow.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return popwindow.isShowing();
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Brand change updates mCurrentBrand and refetches products, which in turn refetch models;
        // if the entry is null, it returns without a request.
        if (wheel == mViewProvince) {
            // 省
            int pCurrent = mViewProvince.getCurrentItem();
            if (mBrandDatas != null && mBrandDatas.getList() != null && mBrandDatas.getList().get(pCurrent) != null) {
                mCurrentBrand = mBrandDatas.getList().get(pCurrent);
            } else {
                return;
            }
        getArea(company_id,""+mCurrentBrand.getId(),"",2,1);

        } else if (wheel == mViewCity) {
            // 市
            int pCurrent = mViewCity.getCurrentItem();
            // A product change is ignored when no products are loaded or no brand is current.
            // Otherwise models are refetched for the new product, using getId of both beans.
            if (mProductDatasMap == null || mProductDatasMap.getList() == null || mProductDatasMap.getList().size() == 0) {
                return;
            } else if (mCurrentBrand == null) {
            } else {
                mCurrentProduct = mProductDatasMap.getList().get(pCurrent);
                getArea(company_id,""+mCurrentBrand.getId(),""+mCurrentProduct.getId(),3,2);
            }
        } else if (wheel == mViewDistrict) {
            // 区
            int pCurrent = mViewDistrict.getCurrentItem();
            // A model change only updates the current model, because no level lies below it.
            if (mModelDatasMap == null || mModelDatasMap.getList() == null || mModelDatasMap.getList().size() == 0) {
                return;
            } else {
                mCurrentModel = mModelDatasMap.getList().get(pCurrent);
            }
        }

    }

    /**
     * lev goes to the server as the level to list, with brand_id and product_id as filters:
     * callers use 1 for brands, 2 for products and 3 for models. loop picks the field that stores
     * the reply and the handler message that follows; callers pass only 0, 1 or 2.
     */
    private void getArea(String company_id, final String brand_id, final  String product_id, int lev, final  int loop){
        DeviceLoader.getProductHasDefault(company_id,""+lev,brand_id,product_id)
                .subscribe(new Subscriber<NetReturnBean>() {
                @Override
                public void onStart() {

                    super.onStart();

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                    // Errors go to the fragment if one was given. No handler message is sent, so
                    // the wheels keep their previous lists.
                    if(baseFragment!=null){
                        baseFragment.onError(e);
                    }

                }

                @Override
                public void onNext(NetReturnBean netReturnBean) {
                    // The reply JSON is parsed with fastjson into a BrandListBean, and the field
                    // is set before the message is sent, so the handler sees the new list.
                    BrandListBean mBean = JSONObject.parseObject(netReturnBean.getJson(),BrandListBean.class);
                    Message message = new Message();
                    switch (loop){
                        case 0:
                            mBrandDatas = mBean;
                            message.what = 0;
                        break;
                        case 1:
                            mProductDatasMap = mBean;
                            message.what = 1;
                            break;
                        case 2:
                            message.what = 2;
                            mModelDatasMap = mBean;
                            break;
                    }
                    handler.sendMessage(message);
                }
            });

    }


    /**
     * The interface On city item click listener.
     */
    public interface OnCityItemClickListener {

        /**
         * 选中Item回调
         *
         * @param city the city
         */
        void onSelected(BrandBean... city);

        /**
         * 取消选择
         */
        void onCancel();


    }

}
