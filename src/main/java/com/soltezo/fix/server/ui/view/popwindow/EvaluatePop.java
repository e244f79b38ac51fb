/*
 * Shows a full-screen dimmed popup listing an order's tasks, each with its user name and a star
 * rating that starts at five. A star change writes the new rating back into that task bean. The
 * right button passes the adapter's task list to the listener; the left button only signals
 * OnLeftClickEven. The right button is wired only when the order and its task list exist; the left
 * button is always wired.
 */
package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.OrderTaskBean;
import com.soltezo.fix.server.ui.view.star.StarRatingView;

import java.util.List;

public class EvaluatePop extends PopupWindow {

    private Context context;
    private View conentView;


    private RecyclerView recyclerView;

    private TextView tv_left;//左
    private TextView tv_right;//右

    private OnRightClickEven onRightClickEven;

    private OrderDetailBean orderDetailBean;

    public EvaluatePop(Context context,OrderDetailBean orderDetailBean) {
        super(context);
        this.context = context;
        this.orderDetailBean=orderDetailBean;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.d_pop_evaluate, null);

        setContentView(conentView);


        //设置宽高
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出window可点击
        setFocusable(true);
        setOutsideTouchable(true);
        //刷新布局
        update();

        // Semi-transparent black, alpha 0xa0, dims the screen behind the list.
        setBackgroundDrawable(new ColorDrawable(0xa0000000));
        setAnimationStyle(R.style.dialog_animation);
        init_list();
    }

    private void init_list() {
        recyclerView = (RecyclerView) conentView.findViewById(R.id.d_pop_evaliete_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        tv_left = conentView.findViewById(R.id.d_pop_evaliete_left);
        tv_right = conentView.findViewById(R.id.d_pop_evaliete_right);

        // Without an order or task list no adapter is set, and the right button does nothing.
        if(orderDetailBean!=null&&orderDetailBean.getOrder_task_list()!=null){
            EvaluatedAdapter evaluatedAdapter=new EvaluatedAdapter(context,orderDetailBean.getOrder_task_list());
            recyclerView.setAdapter(evaluatedAdapter);

            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightClickEven != null) {
                        // The listener is read at click time, so setOnRightClick may be called
                        // after the popup is built.
                        List<OrderTaskBean> list=evaluatedAdapter.getList();
                        onRightClickEven.OnRightClickEven(list);
                    }
                }
            });
        }

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickEven != null) {
                    onRightClickEven.OnLeftClickEven();
                }
            }
        });

    }

    public void setOnRightClick(OnRightClickEven onRightClickEven) {
        this.onRightClickEven = onRightClickEven;
    }


    /**
     * One listener carries both buttons; the right callback receives the task list with the
     * ratings the star views wrote into it.
     */
    public interface OnRightClickEven {
        void OnLeftClickEven();

        void OnRightClickEven(List list);
    }


    class EvaluatedAdapter extends BaseAdapter{

        /**
         * Every element must be an OrderTaskBean, as the constructor and showPosition cast without
         * checks.
         */
        public EvaluatedAdapter(Context context,List list) {
            super(context,list);
            // Every task starts at 5 stars once, when the adapter is created.
            for (Object o : list) {
                ((OrderTaskBean) o).setRate(5);
            }
        }

        @Override
        protected MyBaseViewHolder getViewHoder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.d_pop_evaluated_item;
        }

        public class ViewHolder extends MyBaseViewHolder {

            TextView name;
            StarRatingView star;


            public ViewHolder(View itemView) {
                super(itemView);
                name=(TextView)itemView.findViewById(R.id.d_pop_evaluated_name);
                star=(StarRatingView)itemView.findViewById(R.id.d_pop_evaluated_star);
            }

            @Override
            public void showPosition(int position) {
                super.showPosition(position);
                // Rows are bound by position, and the rating listener writes into the same
                // position in mList.
                OrderTaskBean task=(OrderTaskBean)getItemBean(position);
                // A bind keeps the task's current rating, so a rebound row shows the chosen stars.
                name.setText(task.getUser_name());
                // The listener is attached before setRate, so the programmatic rating may also be
                // written back through it, depending on StarRatingView.
                star.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
                    @Override
                    public void onRateChange(int rating) {
                        ((OrderTaskBean) mList.get(position)).setRate(rating);
                    }
                });
                star.setRate(task.getRate());

            }
        }


    }

}
