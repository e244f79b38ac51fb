/*
 * Drives a three-level province, city and county picker: each level's list is fetched and posted
 * as a message to a Handler, which stores the list, swaps the ListView adapter and slides the tab
 * indicator. The constructor that is used fixes the data source for the selector's lifetime. With
 * a CompanyBean, every level is requested from the server by parent id; without one, levels are
 * found by name in a locally loaded JSON tree. Tapping an item records it, resets the deeper
 * levels and fetches the next one; when a level comes back empty, or a county is tapped, the
 * chosen entries go to the OnAddressSelectedListener.
 */
package com.soltezo.fix.server.ui.view.address_selector;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * The selector is the ListView's item-click listener itself, so onItemClick learns which level is
 * showing from tabIndex.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * Message codes for the handler; each says which level's list msg.obj carries, and a null obj
     * means that level is empty or its request failed.
     */
    private static final int WHAT_PROVINCES_PROVIDED = 0;
    private static final int WHAT_CITIES_PROVIDED = 1;
    private static final int WHAT_COUNTIES_PROVIDED = 2;

    /**
     * Tab indices double as the level shown in the list; updateIndicator, updateTabTextColor and
     * onItemClick all switch on them.
     */
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;

    private final LayoutInflater inflater;

    /**
     * Level currently shown; changed only by handleMessage when a non-empty list arrives, by the
     * tab click listeners, and by getSelectedArea through those paths.
     */
    private int tabIndex = INDEX_TAB_PROVINCE;

    private View view;
    private ImageView iv_colse;
    private ListView listView;
    private View indicator;
    private LinearLayout layout_tab;
    private TextView textViewProvince;
    private TextView textViewCity;
    private TextView textViewCounty;
    private ProgressBar progressBar;

    /**
     * These hold color resource ids, not color values; they are resolved with
     * getResources().getColor when tab text is colored, and zero in either skips coloring.
     */
    private int selectedColor = R.color._333333;
    private int unSelectedColor = R.color.blue_not;

    /**
     * Current list for each level; null or empty hides that level's tab and gives its adapter a
     * count of zero.
     */
    private List<AddressJsonBean.ListEntity> provinces;
    private List<AddressJsonBean.ListEntity> cities;
    private List<AddressJsonBean.ListEntity> counties;

    /**
     * Entry chosen at each level; deeper ones are nulled whenever a shallower level is chosen
     * again, and the adapters compare names against these to disable the chosen row.
     */
    private AddressJsonBean.ListEntity province_all;
    private AddressJsonBean.ListEntity city_all;
    private AddressJsonBean.ListEntity county_all;

    private CityAdapter cityAdapter;
    private ProvinceAdapter provinceAdapter;
    private CountyAdapter countyAdapter;

    private Context context;
    private CompanyBean companyBean;
    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;
    /**
     * When false, a level that arrives empty does not fire the listener; getSelectedArea clears it
     * so restoring a saved address stays silent, and any list tap sets it back.
     */
    private boolean isCallBack = true;
    /**
     * Set when the chosen province has a child with its own name, a two-level area; commomName
     * then holds that child and cities holds that child's children.
     */
    private boolean isCommomName = false;
    private AddressJsonBean.ListEntity commomName;
    /**
     * Handler(Callback) without a Looper binds to the looper of the thread that built the
     * selector, so all list swaps run there whatever thread sent the message. Each case stores
     * msg.obj rather than trusting the field, because onItemClick nulls the field right after
     * queuing a fetch.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_PROVINCES_PROVIDED:
                    provinces = (List<AddressJsonBean.ListEntity>) msg.obj;
                    provinceAdapter.notifyDataSetChanged();
                    // A non-empty level becomes the shown list; an empty one means the chain ends
                    // at the level above, so the listener is told unless suppressed, and the list
                    // keeps its previous adapter.
                    if (Lists.notEmpty(provinces)) {
                        listView.setAdapter(provinceAdapter);
                        tabIndex = INDEX_TAB_PROVINCE;
                    } else if (isCallBack) {
                        callbackInternal();
                    }
                    break;
                case WHAT_CITIES_PROVIDED:
                    cities = (List<AddressJsonBean.ListEntity>) msg.obj;
                    cityAdapter.notifyDataSetChanged();
                    if (Lists.notEmpty(cities)) {
                        listView.setAdapter(cityAdapter);
                        tabIndex = INDEX_TAB_CITY;
                    } else if (isCallBack) {
                        callbackInternal();
                    }
                    break;
                case WHAT_COUNTIES_PROVIDED:
                    counties = (List<AddressJsonBean.ListEntity>) msg.obj;
                    countyAdapter.notifyDataSetChanged();
                    if (Lists.notEmpty(counties)) {
                        listView.setAdapter(countyAdapter);
                        tabIndex = INDEX_TAB_COUNTY;
                    } else if (isCallBack) {
                        callbackInternal();
                    }
                    break;
            }

            // Refresh runs after every delivery: tabs follow the three lists, the progress bar
            // follows the shown adapter's count, and the indicator slides to tabIndex.
            updateTabsVisibility();
            updateProgressVisibility();
            updateIndicator();
            return true;
        }
    });

    /**
     * Server mode: a non-null companyBean sends every later fetch through the net* requests.
     */
    public AddressSelector(Context context, CompanyBean companyBean) {
        this.context = context;
        this.companyBean = companyBean;
        inflater = LayoutInflater.from(context);
        initViews();
        initAdapters();
        netProvinces();
    }

    /**
     * Local mode: companyBean stays null, so every fetch walks the tree loaded by
     * GetLoctionAddressJsonUtil.
     */
    public AddressSelector(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
        initAdapters();
        retrieveProvinces();
    }

    private void initViews() {
        // Inflated without a parent; the caller attaches getView() wherever it is shown.
        view = inflater.inflate(R.layout.v_address_selector, null);

        progressBar = (ProgressBar) view.findViewById(R.id.v_address_selector_progressBar);
        iv_colse = (ImageView) view.findViewById(R.id.v_address_selector_img_colse);
        listView = (ListView) view.findViewById(R.id.v_address_selector_listView);
        indicator = view.findViewById(R.id.v_address_selector_indicator);
        layout_tab = (LinearLayout) view.findViewById(R.id.v_address_selector_layout_tab);
        textViewProvince = (TextView) view.findViewById(R.id.v_address_selector_textViewProvince);
        textViewCity = (TextView) view.findViewById(R.id.v_address_selector_textViewCity);
        textViewCounty = (TextView) view.findViewById(R.id.v_address_selector_textViewCounty);

        textViewProvince.setOnClickListener(new OnProvinceTabClickListener());
        textViewCity.setOnClickListener(new OnCityTabClickListener());
        textViewCounty.setOnClickListener(new onCountyTabClickListener());


        listView.setOnItemClickListener(this);

        iv_colse.setOnClickListener(new onCloseClickListener());

        // Puts the indicator under the province tab once layout has run.
        updateIndicator();
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = colorRes;
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = colorRes;
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled sp units.
     */
    public void setTextSize(float sizeInPixels) {
        textViewProvince.setTextSize(sizeInPixels);
        textViewCity.setTextSize(sizeInPixels);
        textViewCounty.setTextSize(sizeInPixels);
    }

    /**
     * Takes a color resource id, resolved against the context; only the tab strip is recolored.
     */
    public void setBackgroundColor(int colorRes) {
        layout_tab.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    /**
     * Accepts any string Color.parseColor understands, such as "#RRGGBB"; an unparsable string
     * makes parseColor throw IllegalArgumentException.
     */
    public void setIndicatorBackgroundColor(String colorString) {
        indicator.setBackgroundColor(Color.parseColor(colorString));
    }


    /**
     * The adapters read the three list fields directly, so notifyDataSetChanged after a field is
     * reassigned is enough to refresh them.
     */
    private void initAdapters() {
        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter();
        countyAdapter = new CountyAdapter();
    }

    private void updateIndicator() {

        // Posted so the tab TextViews have been laid out first; before layout their getX and
        // measured width are zero.
        view.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        buildIndicatorAnimatorTowards(textViewProvince).start();
                        break;
                    case INDEX_TAB_CITY:
                        buildIndicatorAnimatorTowards(textViewCity).start();
                        break;
                    case INDEX_TAB_COUNTY:
                        buildIndicatorAnimatorTowards(textViewCounty).start();
                        break;
                }
            }
        });

    }

    private AnimatorSet buildIndicatorAnimatorTowards(TextView target) {
        // Moves and resizes the indicator from its current place to the target tab. Example: with
        // the indicator at x 0 and width 100, and the city tab at x 120 with measured width 80, it
        // animates to x 120 and width 80 under one shared interpolator.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), target.getX());

        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        // Width is animated by rewriting the layout params on every frame, since View has no
        // animatable width property.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, target.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.width = (int) animation.getAnimatedValue();
                indicator.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(xAnimator, widthAnimator);
        return animatorSet;
    }

    private void updateTabsVisibility() {
        // A tab shows only when its level has a list; INVISIBLE rather than GONE keeps the tabs'
        // layout positions, which the indicator animation reads.
        textViewProvince.setVisibility(Lists.notEmpty(provinces) ? View.VISIBLE : View.INVISIBLE);
        textViewCity.setVisibility(Lists.notEmpty(cities) ? View.VISIBLE : View.INVISIBLE);
        textViewCounty.setVisibility(Lists.notEmpty(counties) ? View.VISIBLE : View.INVISIBLE);
        // The tab of the shown level is disabled, so clicking it again does nothing.
        textViewProvince.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
        textViewCity.setEnabled(tabIndex != INDEX_TAB_CITY);
        textViewCounty.setEnabled(tabIndex != INDEX_TAB_COUNTY);

        if (selectedColor != 0 && unSelectedColor != 0) {
            updateTabTextColor();

        }
    }

    /**
     * The shown tab gets the unselected color while it still holds the placeholder text set by
     * onItemClick, and the selected color once it holds a name; the other two tabs always get the
     * selected color.
     */
    private void updateTabTextColor() {

        switch (tabIndex) {
            case INDEX_TAB_PROVINCE:
                if ("请选择".equals(textViewProvince.getText())) {
                    textViewProvince.setTextColor(context.getResources().getColor(unSelectedColor));
                } else {
                    textViewProvince.setTextColor(context.getResources().getColor(selectedColor));
                }
                break;
            case INDEX_TAB_CITY:
                if ("请选择".equals(textViewCity.getText())) {
                    textViewCity.setTextColor(context.getResources().getColor(unSelectedColor));
                } else {
                    textViewCity.setTextColor(context.getResources().getColor(selectedColor));
                }
                break;
            case INDEX_TAB_COUNTY:
                if ("请选择".equals(textViewCounty.getText())) {
                    textViewCounty.setTextColor(context.getResources().getColor(unSelectedColor));
                } else {
                    textViewCounty.setTextColor(context.getResources().getColor(selectedColor));
                }

                break;
        }

        if (tabIndex != INDEX_TAB_PROVINCE) {
            textViewProvince.setTextColor(context.getResources().getColor(selectedColor));
        }
        if (tabIndex != INDEX_TAB_CITY) {
            textViewCity.setTextColor(context.getResources().getColor(selectedColor));
        }

        if (tabIndex != INDEX_TAB_COUNTY) {
            textViewCounty.setTextColor(context.getResources().getColor(selectedColor));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (tabIndex) {
            case INDEX_TAB_PROVINCE:
                isCallBack = true;
                // A new province drops any two-level state; retrieveCitiesWith sets it again if
                // this province is one.
                isCommomName = false;
                AddressJsonBean.ListEntity selectedProvince = provinceAdapter.getItem(position);
                textViewProvince.setText(selectedProvince.getName());
                textViewCity.setText("请选择");
                textViewCounty.setText("请选择");
                // companyBean picks the source: a server request by id, or a local tree lookup by
                // name.
                if (companyBean != null) {
                    netCities(String.valueOf(selectedProvince.getId()));
                } else {
                    retrieveCitiesWith(selectedProvince.getName());
                }
                // Clearing the list after the fetch call does no harm, because the queued message
                // carries its own list reference and handleMessage writes it back. Example in
                // local mode: retrieveCitiesWith sets cities and queues it, this line nulls
                // cities, then handleMessage restores it from msg.obj.
                cities = null;
                counties = null;
                cityAdapter.notifyDataSetChanged();
                countyAdapter.notifyDataSetChanged();
                province_all = selectedProvince;
                city_all = null;
                county_all = null;
                // Redraws the province rows so that the newly chosen one is disabled.
                provinceAdapter.notifyDataSetChanged();
                break;
            case INDEX_TAB_CITY:
                isCallBack = true;
                // Only the counties are reset here; the provinces and the province choice stay.
                AddressJsonBean.ListEntity selectedCity = cityAdapter.getItem(position);
                textViewCity.setText(selectedCity.getName());
                textViewCounty.setText("请选择");
                if (companyBean != null) {
                    netCounties(String.valueOf(selectedCity.getId()));
                } else {
                    retrieveCountiesWith(selectedCity.getName());
                }

                counties = null;
                countyAdapter.notifyDataSetChanged();
                city_all = selectedCity;
                county_all = null;
                cityAdapter.notifyDataSetChanged();
                break;
            case INDEX_TAB_COUNTY:
                isCallBack = true;
                AddressJsonBean.ListEntity selectedCounty = countyAdapter.getItem(position);
                textViewCounty.setText(selectedCounty.getName());
                county_all = selectedCounty;
                countyAdapter.notifyDataSetChanged();
                // A county is the deepest level, so the choice is reported at once with no further
                // fetch.
                callbackInternal();
                break;
        }

    }


    /**
     * Loads the whole local tree; cities and counties are later taken from its children, so this
     * list must stay loaded.
     */
    private void retrieveProvinces() {
        progressBar.setVisibility(View.VISIBLE);
        provinces = GetLoctionAddressJsonUtil.getProvinceAddress(context);
        handler.sendMessage(Message.obtain(handler, WHAT_PROVINCES_PROVIDED, provinces));
    }

    private void netProvinces() {
        Map<String, String> params = new HashMap<>();
        // The top level is requested with the company id alone; deeper levels also send a pid.
        params.put("company_id", companyBean.getServicer_company_id());
        Loader.GET("COMPANY_CUSTOMADDRESSLIST_V2", params)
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
                        // A failed request counts as an empty level, so handleMessage may report
                        // the selection made so far.
                        handler.sendMessage(Message.obtain(handler, WHAT_PROVINCES_PROVIDED, null));
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        // Type 0 carries JSON that is parsed into AddressJsonBean, and its list is
                        // delivered; type 1 is delivered as an empty level; any other type sends
                        // no message at all.
                        switch (bean.getType()) {
                            case 0:
                                AddressJsonBean jsonBean = JSONObject.parseObject(bean.getJson(), AddressJsonBean.class);
                                progressBar.setVisibility(View.VISIBLE);
                                provinces = jsonBean.getList();
                                handler.sendMessage(Message.obtain(handler, WHAT_PROVINCES_PROVIDED, provinces));
                                break;
                            case 1:
                                handler.sendMessage(Message.obtain(handler, WHAT_PROVINCES_PROVIDED, null));
                                break;
                        }
                    }
                });
    }

    /**
     * Finds the province by name in the local tree and takes its children as cities. If one of
     * those children has the province's own name, the area has only two real levels: that child's
     * children replace cities, and the child is kept as commomName. Example: province X with
     * children [X], whose children are [A, B], gives cities [A, B] and commomName X.
     */
    private void retrieveCitiesWith(String provinceName) {
        progressBar.setVisibility(View.VISIBLE);
        // If no province matches, cities keeps its earlier value, and the message carries whatever
        // the field holds.
        if (provinces != null) {
            for (AddressJsonBean.ListEntity entity : provinces) {
                if (!TextUtils.isEmpty(provinceName) && provinceName.equals(entity.getName())) {
                    cities = entity.getChild();
                    //用以判断是否为俩层级的省市(是市名)
                    for (int i = 0; cities != null && i < cities.size(); i++) {
                        if (provinceName.equals(cities.get(i).getName())) {
                            cities = cities.get(i).getChild();
                            // entity.getChild() still gives the original child list, so index i
                            // picks the matched child even though cities was just reassigned.
                            commomName = entity.getChild().get(i);
                            isCommomName = true;
                        }
                    }
                }
            }
        }
        handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, cities));
    }

    /**
     * pid is the chosen province's id; the reply's list becomes the cities.
     */
    private void netCities(String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyBean.getServicer_company_id());
        params.put("pid", pid);
        Loader.GET("COMPANY_CUSTOMADDRESSLIST_V2", params)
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
                        handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, null));
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                AddressJsonBean jsonBean = JSONObject.parseObject(bean.getJson(), AddressJsonBean.class);
                                progressBar.setVisibility(View.VISIBLE);
                                cities = jsonBean.getList();
                                handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, cities));
                                break;
                            case 1:
                                handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, null));
                                break;
                        }
                    }
                });
    }

    /**
     * In a two-level area the cities are already the last level, so an empty county list is sent
     * and handleMessage ends the chain there.
     */
    private void retrieveCountiesWith(String cityName) {
        progressBar.setVisibility(View.VISIBLE);
        if (isCommomName) {
            handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, null));
        } else {
            // Looks up the city by name among the current cities and takes its children; if none
            // matches, counties keeps its earlier value.
            if (cities != null) {
                for (AddressJsonBean.ListEntity entity : cities) {
                    if (!TextUtils.isEmpty(cityName) && cityName.equals(entity.getName())) {
                        counties = entity.getChild();
                    }
                }
            }
            handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, counties));
        }
    }

    /**
     * pid is the chosen city's id; the reply is handled as in netCities, but fills the counties.
     */
    private void netCounties(String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyBean.getServicer_company_id());
        params.put("pid", pid);
        Loader.GET("COMPANY_CUSTOMADDRESSLIST_V2", params)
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
                        handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, null));
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                AddressJsonBean jsonBean = JSONObject.parseObject(bean.getJson(), AddressJsonBean.class);
                                progressBar.setVisibility(View.VISIBLE);
                                counties = jsonBean.getList();
                                handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, counties));
                                break;
                            case 1:
                                handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, null));
                                break;
                        }
                    }
                });
    }

    /**
     * A level is reported only when both its list and its chosen entry are set; otherwise null is
     * passed. In a two-level area the slots shift: commomName goes in the city slot and the chosen
     * city in the county slot, and the flag tells the listener which layout it gets.
     */
    private void callbackInternal() {
        if (listener != null) {
            AddressJsonBean.ListEntity province = provinces != null && province_all != null ? province_all : null;
            AddressJsonBean.ListEntity city = cities != null && city_all != null ? city_all : null;
            AddressJsonBean.ListEntity county = counties != null && county_all != null ? county_all : null;
            if (isCommomName) {
                listener.onAddressSelected(province, commomName, city, isCommomName);
            } else {
                listener.onAddressSelected(province, city, county, isCommomName);
            }
        }
    }

    /**
     * Shown while the displayed adapter has no rows or there is no adapter, hidden otherwise, so
     * it also covers the wait between a tap and the next delivery.
     */
    private void updateProgressVisibility() {
        ListAdapter adapter = listView.getAdapter();
        int visibility = View.GONE;
        int count = adapter != null ? adapter.getCount() : 0;
        if (count <= 0) {
            visibility = View.VISIBLE;
        }
        progressBar.setVisibility(visibility);
    }


    /**
     * Switches the list back to the province level without a refetch and scrolls to the chosen
     * province, matched by name; if several rows match, the last one wins.
     */
    class OnProvinceTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_PROVINCE;
            listView.setAdapter(provinceAdapter);
            if (province_all != null) {
                for (int i = 0; i < provinces.size(); i++) {
                    if (!TextUtils.isEmpty(province_all.getName()) && province_all.getName().equals(provinces.get(i).getName())) {
                        listView.setSelection(i);
                    }
                }
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Same as the province tab, for cities and city_all.
     */
    class OnCityTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_CITY;
            listView.setAdapter(cityAdapter);
            if (city_all != null) {
                for (int i = 0; i < cities.size(); i++) {
                    if (!TextUtils.isEmpty(city_all.getName()) && city_all.getName().equals(cities.get(i).getName())) {
                        listView.setSelection(i);
                    }
                }
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Same as the province tab, for counties and county_all.
     */
    class onCountyTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tabIndex = INDEX_TAB_COUNTY;
            listView.setAdapter(countyAdapter);
            if (county_all != null) {
                for (int i = 0; i < counties.size(); i++) {
                    if (!TextUtils.isEmpty(county_all.getName()) && county_all.getName().equals(counties.get(i).getName())) {
                        listView.setSelection(i);
                    }
                }
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    /**
     * Only forwards to dialogCloseListener; no selector state is reset.
     */
    class onCloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (dialogCloseListener != null) {
                dialogCloseListener.dialogclose();
            }
        }
    }


    /**
     * Renders rows from the shared provinces field and disables the row whose name equals
     * province_all's, which marks the current choice.
     */
    class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return provinces == null ? 0 : provinces.size();
        }

        @Override
        public AddressJsonBean.ListEntity getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, since the rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // The Holder caches the row's TextView, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_address_item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) convertView.findViewById(R.id.v_address_item_textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            AddressJsonBean.ListEntity entity = getItem(position);
            holder.textView.setText(entity.getName());
            boolean selected = false;
            if (province_all != null && !TextUtils.isEmpty(province_all.getName())) {
                selected = province_all.getName().equals(entity.getName());
            }
            // The chosen row is disabled; the item layout decides how that looks.
            holder.textView.setEnabled(!selected);
            return convertView;
        }

        class Holder {
            TextView textView;
        }
    }

    /**
     * Same as ProvinceAdapter, reading cities and city_all.
     */
    class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public AddressJsonBean.ListEntity getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_address_item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) convertView.findViewById(R.id.v_address_item_textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            AddressJsonBean.ListEntity entity = getItem(position);
            holder.textView.setText(entity.getName());
            boolean selected = false;
            if (city_all != null && !TextUtils.isEmpty(city_all.getName())) {
                selected = city_all.getName().equals(entity.getName());
            }
            holder.textView.setEnabled(!selected);
            return convertView;
        }

        class Holder {
            TextView textView;
        }
    }

    /**
     * Same as ProvinceAdapter, reading counties and county_all.
     */
    class CountyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return counties == null ? 0 : counties.size();
        }

        @Override
        public AddressJsonBean.ListEntity getItem(int position) {
            return counties.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_address_item_area, parent, false);
                holder = new Holder();
                holder.textView = (TextView) convertView.findViewById(R.id.v_address_item_textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            AddressJsonBean.ListEntity entity = getItem(position);
            holder.textView.setText(entity.getName());
            boolean selected = false;
            if (county_all != null && !TextUtils.isEmpty(county_all.getName())) {
                selected = county_all.getName().equals(entity.getName());
            }
            holder.textView.setEnabled(!selected);
            return convertView;
        }

        class Holder {
            TextView textView;
        }
    }


    /**
     * Root of the inflated layout, for the caller to place in a dialog or container.
     */
    public View getView() {
        return view;
    }

    public OnAddressSelectedListener getOnAddressSelectedListener() {
        return listener;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener onDialogCloseListener) {
        this.dialogCloseListener = onDialogCloseListener;
    }

    /**
     * Fired when the close icon is tapped; the selector leaves dismissal to the caller.
     */
    public static interface OnDialogCloseListener {
        public void dialogclose();
    }

    /**
     * 显示用户详情地址
     */

    public void getSelectedArea(AddressJsonBean.ListEntity province_all, AddressJsonBean.ListEntity city_all, AddressJsonBean.ListEntity getCouties, boolean isCommomName) {
        //设置省级
        if (province_all != null && province_all.getId() != 0) {
            // Restoring a saved address must not fire the listener when a level turns out empty.
            isCallBack = false;
            // Two-level handling exists only for the local tree, so the flag is dropped in server
            // mode.
            this.isCommomName = isCommomName && companyBean == null;
            if (!TextUtils.isEmpty(province_all.getName())) {
                textViewProvince.setText(province_all.getName());
            }

            // Starts loading cities for the saved province; in local mode cities is filled before
            // this returns, while in server mode the list arrives later through the handler.
            if (companyBean != null) {
                netCities(String.valueOf(province_all.getId()));
            } else {
                retrieveCitiesWith(province_all.getName());
            }

            // The choice is stored after the fetch call, and deeper choices are cleared for the
            // blocks below to refill.
            this.province_all = province_all;
            this.city_all = null;
            county_all = null;
            // Each restored level sets its adapter in turn, so the deepest one is left showing
            // until a delivered message sets the adapter again.
            listView.setAdapter(provinceAdapter);
            if (this.province_all != null) {
                if (provinces != null) {
                    for (int i = 0; i < provinces.size(); i++) {
                        if (!TextUtils.isEmpty(this.province_all.getName()) && this.province_all.getName().equals(provinces.get(i).getName())) {
                            final int select = i;
                            // Posted so setSelection runs after the list has laid out with its new
                            // adapter.
                            listView.post(new Runnable() {
                                @Override
                                public void run() {
                                    listView.setSelection(select);
                                }
                            });
                        }
                    }
                }
            }
        }
        //设置市级
        if (city_all != null && city_all.getId() != 0) {
            // In a two-level area the saved county entry is the real last level: it is shown in
            // the city tab, used for the next lookup and stored as the chosen city, while
            // city_all's id is still used for the server request.
            if (isCommomName) {
                if (getCouties != null) {
                    if (!TextUtils.isEmpty(getCouties.getName())) {
                        textViewCity.setText(getCouties.getName());
                        if (companyBean != null) {
                            netCounties(String.valueOf(city_all.getId()));
                        } else {
                            retrieveCountiesWith(getCouties.getName());
                        }
                    }

                }
                this.city_all = getCouties;
            } else {
                if (!TextUtils.isEmpty(city_all.getName())) {
                    textViewCity.setText(city_all.getName());
                }
                if (companyBean != null) {
                    netCounties(String.valueOf(city_all.getId()));
                } else {
                    retrieveCountiesWith(city_all.getName());
                }
                this.city_all = city_all;
            }
            // The county choice is set in the next block, if one was saved.
            county_all = null;
            listView.setAdapter(cityAdapter);
            if (this.city_all != null) {
                // In server mode cities may not have arrived yet; then no row is scrolled to.
                if (cities != null) {
                    for (int i = 0; i < cities.size(); i++) {
                        if (!TextUtils.isEmpty(this.city_all.getName()) && this.city_all.getName().equals(cities.get(i).getName())) {
                            final int select = i;
                            listView.post(new Runnable() {
                                @Override
                                public void run() {
                                    listView.setSelection(select);
                                }
                            });
                        }
                    }
                }
            }
        }
        //设置区县级
        if (getCouties != null && getCouties.getId() != 0) {
            if (!TextUtils.isEmpty(getCouties.getName())) {
                textViewCounty.setText(getCouties.getName());
            }

            // The county list is scrolled only if counties is already loaded; in local mode
            // retrieveCountiesWith has just filled it, except in a two-level area.
            county_all = getCouties;
            listView.setAdapter(countyAdapter);
            if (county_all != null) {
                if (counties != null) {
                    for (int i = 0; i < counties.size(); i++) {
                        if (!TextUtils.isEmpty(county_all.getName()) && county_all.getName().equals(counties.get(i).getName())) {
                            final int select = i;
                            listView.post(new Runnable() {
                                @Override
                                public void run() {
                                    listView.setSelection(select);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

}
