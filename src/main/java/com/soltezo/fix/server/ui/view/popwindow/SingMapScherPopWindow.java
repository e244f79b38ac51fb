/*
 * Runs a place search in a popup: a ClearEditText supplies the key, and results appear in a
 * RecyclerView inside a SmartRefreshLayout with pull-to-refresh and load-more. The popup does no
 * searching itself. It forwards text changes, refresh, load-more, scroll, item clicks and
 * dismissal to a SingMapPopWindow listener, and the listener sends results back through
 * setPoiResult. serchPage is the state they share: refresh, dismissal and an emptied key reset it
 * to 1, load-more increments it, and setPoiResult reads it to choose between replacing and
 * appending rows. The text of the empty view depends on TYPE.
 */
package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SerchLocationAdatper;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SingMapScherPopWindow extends PopupWindow {
    private Context context;

    /**
     * Created on the first non-empty result and set to null on dismissal or when the key is
     * emptied, so the next result builds a new adapter.
     */
    SerchLocationAdatper serchLocationAdatper;

    /**
     * initView assigns these views itself with findViewById, so they are usable without any
     * separate binding step.
     */
    @BindView(R.id.b_refresh_fragment_recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.b_refresh_fragment_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;

    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;

    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;

    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;
    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;
    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;
    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;

    private TYPE type;

    /**
     * Public page counter. A value of 1 means the next result replaces the list, and any higher
     * value means it is appended.
     */
    public int serchPage = 1;

    private View conentView;

    /**
     * Receives every forwarded event; each call site checks it for null first, so events are
     * dropped until setSingMapPopWindow is called.
     */
    private SingMapPopWindow singMapPopWindow;

    public enum TYPE {
        SIGN,//签到扫描点
        SELECT//选着添加地点
    }

    /**
     * type is assigned before init because initView switches on it to set the empty-view text.
     */
    public SingMapScherPopWindow(Context context,TYPE type) {
        this.context = context;
        this.type=type;
        init();

    }

    /**
     * onRefresh and onLoadMore get the current key and the RefreshLayout, and serchPage has
     * already been reset or incremented when they are called.
     */
    public interface SingMapPopWindow {
        void onItemClick(PoiBean poiBean);

        void onDismiss();

        void onScroll(RecyclerView recyclerView, int newState);
        void onRefresh(String key,RefreshLayout refreshLayout);
        void onLoadMore(String key,RefreshLayout refreshLayout);
        void onTextChang(String key);


    }


    private  TextView cancel;
   public ClearEditText clearEditText;
    /**
     * initView must run before setContentView and the cancel listener, because both use views it
     * finds. The size from calWidthAndHeight is partly replaced when showPopupWindow sets the
     * width.
     */
    private void init() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.v_sing_map_serch, null);
        initView();
        setContentView(conentView);

        //设置宽高
        calWidthAndHeight(context);

        //设置动画
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Black at alpha 160 of 255, dimming the content behind the popup.
        ColorDrawable colorDrawable = new ColorDrawable(0xa0000000);
        setBackgroundDrawable(colorDrawable);
        setAnimationStyle(R.style.AnimationPreview);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Resets the popup on every dismissal so the next opening starts blank: the list is
        // hidden, the page is back to 1 and the key is cleared. The listener is told before the
        // adapter is dropped.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mRefreshLayout.setVisibility(View.GONE);
                serchPage = 1;
                clearEditText.setText("");
                if (singMapPopWindow != null) {
                    singMapPopWindow.onDismiss();
                }
                serchLocationAdatper = null;
            }
        });

    }


    private void initView() {

        mRefreshLayoutHader = conentView.findViewById(R.id.b_refresh_fragment_refreshlayout_hader);
        mRefreshLayoutFooter = conentView.findViewById(R.id.b_refresh_fragment_refreshlayout_footer);
        mRefreshLayout = conentView.findViewById(R.id.b_refresh_fragment_refreshlayout);
        mRecyclerView = conentView.findViewById(R.id.b_refresh_fragment_recyclerview);
        customerView = conentView.findViewById(R.id.b_refresh_fragment_customer_view);
        nullImg = conentView.findViewById(R.id.b_refresh_fragment_customer_view_img);
        nullTv = conentView.findViewById(R.id.b_refresh_fragment_customer_view_tv);
        header = conentView.findViewById(R.id.b_refresh_fragment_customer_hader);
        footer = conentView.findViewById(R.id.b_refresh_fragment_customer_footer);
        cancel=conentView.findViewById(R.id.f_map_sign_serch_cancel);
        clearEditText=conentView.findViewById(R.id.f_map_sign_serch_edit);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Scroll-state changes go straight to the listener, which may use them, for example, to
        // hide the keyboard.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (singMapPopWindow != null) {
                    singMapPopWindow.onScroll(recyclerView, newState);
                }
            }
        });


        // The page is reset before the listener is called, so the result that follows replaces the
        // rows instead of appending.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                serchPage=1;
                if (singMapPopWindow!=null){
                   singMapPopWindow.onRefresh(clearEditText.getText().toString(),refreshLayout);
                }

            }
        });

        // The page is incremented before the listener is called; e.g. 1 becomes 2, so the next
        // setPoiResult appends its rows.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                serchPage++;
                if (singMapPopWindow!=null){
                    singMapPopWindow.onLoadMore(clearEditText.getText().toString(),refreshLayout);
                }

            }
        });

        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String key) {

                // An empty key drops the adapter and hides both the list and the empty view; the
                // listener is still told, with the empty key.
                if (TextUtils.isEmpty(key)){
                    serchPage=1;
                    serchLocationAdatper=null;
                    customerView.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.GONE);
                }

                if (singMapPopWindow!=null){

                    singMapPopWindow.onTextChang(key);
                }
            }
        });

        // SIGN gets a longer empty-view message than SELECT; no other value sets any text.
        switch (type){
            case SIGN:
                nullTv.setText("您搜索的地点不存在\n 或者超出了签到允许的范围");
                break;
            case SELECT:
                nullTv.setText("您搜索的地点不存在");
                break;

        }


    }

    /**
     * The size comes from the default display in pixels, minus the status bar height read from the
     * system dimen resource. E.g. a 1920px screen with a 72px bar gives 1848px. If the resource is
     * not found the value is -1, so the height is one pixel taller than the screen. If the lookup
     * throws, the value stays 0.
     */
    private void calWidthAndHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        
        int statusBarHeight = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height","dimen","android");
            if (resourceId>0){
                statusBarHeight=context.getResources().getDimensionPixelSize(resourceId);
            }else {
                statusBarHeight=-1;
            }
        }catch (Exception e){

        }
        
        this.setWidth(width);
        this.setHeight(height-statusBarHeight);
        
    }

    /**
     * page is not read; serchPage alone decides whether the list is replaced or appended. A null
     * or empty first page shows the empty view; any null or empty list turns off load-more.
     */
    public void setPoiResult(List<PoiBean> list, int page) {

       try {
           // A null or empty result shows the empty view only for the first page or when there is
           // no adapter, so an empty later page keeps the rows already shown. In every case
           // load-more is turned off and both spinners stop.
           if (list == null || list.size() == 0) {
               if (serchPage == 1 || serchLocationAdatper == null) {
                   mRefreshLayout.setVisibility(View.GONE);
                   customerView.setVisibility(View.VISIBLE);
               }
               mRefreshLayout.finishRefresh();
               mRefreshLayout.finishLoadMore();
               mRefreshLayout.setEnableLoadMore(false);
               return;
           }

           if (list.size() > 0) {
               // The adapter is created lazily with a click listener that looks up the row's
               // PoiBean by position and passes it to the listener.
               if (serchLocationAdatper == null) {

                   serchLocationAdatper = new SerchLocationAdatper(context, list);
                   serchLocationAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                       @Override
                       public void onItemClick(View view, int position, Object data, List listData) {
                           if (singMapPopWindow != null) {
                               singMapPopWindow.onItemClick((PoiBean) serchLocationAdatper.getItemBean(position));
                           }
                       }
                   });
                   mRecyclerView.setAdapter(serchLocationAdatper);
               }

               // serchPage, not the page argument, decides the mode: 1 replaces the rows, and any
               // other value appends to them.
               if (serchPage==1){
                   serchLocationAdatper.setList(list);
               }else {
                   serchLocationAdatper.addList(list);
               }
               mRefreshLayout.setVisibility(View.VISIBLE);
               customerView.setVisibility(View.GONE);
               mRefreshLayout.finishRefresh();
               mRefreshLayout.finishLoadMore();

               // A page of 20 or more rows allows another load-more, while a shorter page is
               // treated as the last; e.g. 20 enables it and 13 disables it.
               if (list.size() >= 20){
                   mRefreshLayout.setEnableLoadMore(true);
               }else {
                   mRefreshLayout.setEnableLoadMore(false);
               }


           } else {
               if (serchLocationAdatper == null) {

                   serchLocationAdatper = new SerchLocationAdatper(context, list);
                   serchLocationAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                       @Override
                       public void onItemClick(View view, int position, Object data, List listData) {
                           if (singMapPopWindow != null) {
                               singMapPopWindow.onItemClick((PoiBean) serchLocationAdatper.getItemBean(position));
                           }
                       }
                   });
                   mRecyclerView.setAdapter(serchLocationAdatper);
               }else {
                   serchLocationAdatper.setList(null);
               }
               mRefreshLayout.setVisibility(View.VISIBLE);
               customerView.setVisibility(View.GONE);
               mRefreshLayout.finishRefresh();
               mRefreshLayout.finishLoadMore();
               mRefreshLayout.setEnableLoadMore(false);
           }
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * Switches between showing and dismissing. When shown, the width matches the anchor and the
     * popup drops from the anchor's bottom edge shifted 120 pixels up; the height stays the one
     * set by calWidthAndHeight.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            this.setWidth(view.getWidth());
            this.showAsDropDown(view, 0, -120);
        } else {
            this.dismiss();
        }
    }


    /**
     * Until this is called, all events are dropped and no search runs.
     */
    public void setSingMapPopWindow(SingMapPopWindow singMapPopWindow) {
        this.singMapPopWindow = singMapPopWindow;
    }
}
