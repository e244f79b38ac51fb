/*
 * Shows an order's title, order number, fault description and a horizontal strip of picture or
 * video thumbnails, plus an add button. The order number and description copy to the clipboard on
 * long press. Its visibility rules key off the inherited type, which load() uses to decide whether
 * the add button shows. Each picture setter builds a fresh adapter and item-click listener on the
 * one shared list view, so whichever setter runs last decides what the strip shows. Add taps and
 * thumbnail taps are forwarded to the single onClick listener, if one is set.
 */
package com.soltezo.fix.server.ui.view.describinfoview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BaseHorizontalListViewAdapter;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.HorizontalListView;
import com.soltezo.fix.server.utils.TSnackbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no data of its own beyond the last image list and the add-lock flag; everything else lives
 * in the inflated child views.
 */
public class DescribeView extends BaseView {

    /**
     * 标题展示
     */
    private TextView tv_title;

    /**
     * 订单号
     * */
    private TextView tv_order_num;
    /**
     * 故障描述
     * */
    private TextView tv_order_describe;
    private LinearLayout linearLayout;
    private HorizontalListView horizontalListView;
    private View rootView;
    private Context context;
    /*线*/
    private TextView line;
    private ImageView img_add;
    /**
     * Receiver for add and thumbnail taps; may stay null, and every use checks for that first.
     */
    private onClick onClick;
    /**
     * Set by setAddVisble and read only through isAddLock; nothing in this class consults it.
     */
    private boolean addLock = false;

    /**
     * Switching on a null type throws, so type must be set before load() runs. REPORT shows the
     * add button only when the model bean's have flag is 1. Types not listed here leave the
     * button's visibility unchanged.
     */
    @Override
    public void load() {
        switch (type) {
            case REPORT:
                if(getModelBean()!=null&&getModelBean().getHave()==1) {
                    setAddVisble(View.VISIBLE, false);
                }else {
                    setAddVisble(View.GONE, false);
                }
                break;
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DETAIL_ORDER:
            case DETAIL_TASK:
                // The visibility comes from the inherited checkVisibility(), and setAddVisble may
                // still force the button to GONE for detail types.
                setAddVisble(checkVisibility(), false);
                break;
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                setAddVisble(View.GONE, false);
                break;
        }
    }

    @Override
    public void clean() {
        // Empties the strip by swapping in a new adapter built from a null list, using the same
        // constant as the other adapters. The current item-click listener is left in place.
        BaseHorizontalListViewAdapter baseHorizontalListViewAdapter = new BaseHorizontalListViewAdapter(context, null, 10000000);
        horizontalListView.setAdapter(baseHorizontalListViewAdapter);
    }

    /**
     * add_num is the thumbnail count at the moment of the tap. have is 1 only when the model bean
     * reports have == 1, and 0 otherwise, including when there is no model bean.
     */
    public interface onClick {
        void onAddclick(View v, int add_num);

        void onItemClick(AdapterView<?> parent, View view, int position, long id, int have);
    }

    public DescribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.v_describe, this, true);
        tv_title = rootView.findViewById(R.id.v_describe_title);
        tv_order_num = rootView.findViewById(R.id.v_describe_order_num);
        tv_order_describe = rootView.findViewById(R.id.v_describe_ct_trouble);
        horizontalListView = rootView.findViewById(R.id.v_describe_h_listview_pic);
        linearLayout = rootView.findViewById(R.id.v_describe_h_listview_pic_ly);
        line = rootView.findViewById(R.id.v_describe_h_listview_line);
        img_add = rootView.findViewById(R.id.v_describe_img_add);

        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DescribeView.this.onClick != null) {
                    // Reads the count from whatever adapter the strip holds at tap time, so the
                    // picture setters or clean() have to have installed one first.
                    onClick.onAddclick(v, horizontalListView.getAdapter().getCount());
                }
            }
        });

        /*长按复制单号*/
        tv_order_num.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String order_num = tv_order_num.getText().toString();
                // Text shorter than five characters copies nothing, and returning true still
                // consumes the long press.
                if(TextUtils.isEmpty(order_num)|| order_num.length()<5){
                    return true;
                }
                // Drops the first five characters before copying; for example, "12345ABC" copies
                // "ABC".
                order_num=order_num.substring(5,order_num.length());
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("item", order_num);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                TSnackbarUtils.show(rootView, context, "已复制!");
                return true;
            }
        });
    }

    public void setLine(boolean is_Visible) {
        if (is_Visible) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }

    /**
     * The title is always set. The same visibility applies to both the order number and the
     * description.
     */
    public void setTitle(String title,int visible ){
        tv_title.setText(title);
        tv_order_describe.setVisibility(visible);
        tv_order_num.setVisibility(visible);
    }

    public void setOrderNum(String order_num) {
        // Adds a label prefix; setOrderNumForInstall shows the number bare. The long-press copy
        // strips five leading characters from either form.
        tv_order_num.setText("订单号 :  " +order_num);
    }

    public void setOrderNumForInstall(String order_num) {
        tv_order_num.setText(order_num);
    }

    public void describesetVisibility(int visible) {
        tv_order_describe.setVisibility(visible);
    }

    private ClipboardManager clipboardManager;

    /**
     * Each call replaces the long-press listener, so the copied text is the most recent
     * description passed in.
     */
    public void setOrderDescribe(final String order_describe) {
        tv_order_describe.setText(order_describe);
        //剪切板管理器
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //长按复制
        tv_order_describe.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipData clipData = ClipData.newPlainText("item", order_describe);
                clipboardManager.setPrimaryClip(clipData);
                // Uses the last entry of the app's activity list as the context for the snackbar.
                TSnackbarUtils.show(rootView, App.getAllActivity().get(App.getAllActivity().size() - 1), "已复制!");
                // Returning false leaves the long press unconsumed, unlike the order-number
                // handler.
                return false;
            }
        });
    }

    /**
     * order_pic加载图片
     *
     * @param order_pic url
     */
    public void setOrderPic(String order_pic) {
        // An empty or null string returns early and leaves the current strip untouched.
        if (TextUtils.isEmpty(order_pic)) {
            return;
        }
        List<CustomerIten> adapterCarList = new ArrayList<>();
        // Comma-separated URLs each become one thumbnail; "a.jpg,b.jpg" gives two items, and
        // trailing empty pieces are dropped by String.split.
        String picStr[] = order_pic.split(",");
        for (int i = 0; i < picStr.length; i++) {
            CustomerIten customerIten = new CustomerIten();
            customerIten.setUrl(picStr[i]);
            adapterCarList.add(customerIten);
        }
        BaseHorizontalListViewAdapter baseHorizontalListViewAdapter = new BaseHorizontalListViewAdapter(context, adapterCarList, 10000000);
        horizontalListView.setAdapter(baseHorizontalListViewAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onClick != null) {
                    int have=0;
                    if(getModelBean()!=null&&getModelBean().getHave()==1){
                        have=1;
                    }
                    onClick.onItemClick(parent, view, position, id,have);
                }
            }
        });
    }

    /**
     * The last list passed to setOrderPic(List), exposed through getList; the video setter does
     * not touch it.
     */
    private List<OrderImageBean> list;

    public List<OrderImageBean> getList() {
        return list;
    }

    public void setOrderPic(List<OrderImageBean> list) {
        this.list = list;
        // Unlike the string overload, empty input hides both the strip and its container rather
        // than keeping the old thumbnails.
        if (list == null || list.size() < 1) {
            horizontalListView.setVisibility(GONE);
            linearLayout.setVisibility(GONE);
            return;
        }
        linearLayout.setVisibility(VISIBLE);
        horizontalListView.setVisibility(VISIBLE);
        List<CustomerIten> adapterCarList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CustomerIten customerIten = new CustomerIten();
            customerIten.setUrl(list.get(i).getImg_url());
            adapterCarList.add(customerIten);
        }
        BaseHorizontalListViewAdapter baseHorizontalListViewAdapter = new BaseHorizontalListViewAdapter(context, adapterCarList, 10000000);
        horizontalListView.setAdapter(baseHorizontalListViewAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onClick != null) {
                    int have=0;
                    if(getModelBean()!=null&&getModelBean().getHave()==1){
                        have=1;
                    }
                    onClick.onItemClick(parent, view, position, id,have);
                }
            }
        });
    }

    private List<OrderImageBean> list_video;

    /**
     * Mirrors setOrderPic(List), but the list is not stored, and each URL is built from the
     * media's full path with a query suffix appended.
     */
    public void setOrderVide(List<MediaBean> list) {
        if (list == null || list.size() < 1) {
            horizontalListView.setVisibility(GONE);
            linearLayout.setVisibility(GONE);
            return;
        }
        linearLayout.setVisibility(VISIBLE);
        horizontalListView.setVisibility(VISIBLE);
        List<CustomerIten> adapterCarList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CustomerIten customerIten = new CustomerIten();
            // 取视频第一帧作为预览图
            customerIten.setUrl(list.get(i).getFull_path()+"?vframe/png/offset/1");
            adapterCarList.add(customerIten);
        }
        BaseHorizontalListViewAdapter baseHorizontalListViewAdapter = new BaseHorizontalListViewAdapter(context, adapterCarList, 10000000);
        horizontalListView.setAdapter(baseHorizontalListViewAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onClick != null) {
                    int have=0;
                    if(getModelBean()!=null&&getModelBean().getHave()==1){
                        have=1;
                    }
                    onClick.onItemClick(parent, view, position, id,have);
                }
            }
        });
    }

    /**
     * For the detail and deal-report types the add button is forced GONE whatever visble says.
     * Other types, or a null type, apply visble as given. The lock flag is stored in every case.
     */
    public void setAddVisble(int visble, boolean lock) {

        if (this.type != null) {
            switch (this.type) {
                case DETAIL_ORDER:
                case DETAIL_TASK:
                case DETAIL_REPORT:
                case DEAL_REPORT:
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_REPORT_INSPECTION:
                case DETAIL_REPORT_INSPECTION:
                    img_add.setVisibility(View.GONE);
                    break;
                default:
                    img_add.setVisibility(visble);
                    break;
            }
        } else {
            img_add.setVisibility(visble);
        }
        addLock = lock;
    }

    public boolean isAddLock() {
        return addLock;
    }

    public void setOnClick(DescribeView.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int viewId() {
        return 1110;
    }
    @Override
    public int haveBottom() {
        return 1;
    }
}
