/*
 * Lists evaluation dimensions, each shown as a title and a rating bar. Binding a row sets the
 * dimension name and whether the bar accepts input, and attaches a change listener. When the
 * adapter is enabled, that listener writes the new score into the bean as both a string and an
 * int, then reports the bean to the listener set with setOnEvaluteScoreChange. The bar's starting
 * value is applied 500 ms later through a handler owned by the holder.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.EvaluateDimensionBean;
import com.soltezo.fix.server.ui.view_2176.EvaluteBar;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

    /**
     * Fixed at construction. false makes every bar read-only and keeps score changes from reaching
     * the bean or the listener.
     */
    private boolean enabled = true;

    public EvaluateAdapter(Context context, List mList,boolean enabled) {
        super(context, mList);
        this.enabled = enabled;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return new ViewHodel(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_evaluate;
    }

    public class ViewHodel extends MyBaseViewHolder {
        @BindView(R.id.i_evaluate_title)
        TextView title;
        @BindView(R.id.i_evaluate_bar)
        EvaluteBar evaluteBar;

        public ViewHodel(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            final EvaluateDimensionBean bean = (EvaluateDimensionBean) getItemBean(position);

            title.setText(bean.getDimension_name());
            evaluteBar.setEnabled(enabled);
            evaluteBar.setOnEvaluteChange(new EvaluteBar.OnEvaluteChange() {
                @Override
                public void onEvaluteChange(int score) {
                    if(enabled){
                        bean.setScore_num(String.valueOf(score));
                        bean.setScore_loc(score);
                        if(onEvaluteScoreChange!=null){
                            onEvaluteScoreChange.onEvaluteScoreChange(bean);
                        }
                    }
                }
            });
            // Each bind posts a new message carrying its bean. After 500 ms the handler passes
            // that bean to setInitData.
            Message message = new Message();
            message.obj = bean;
            handler.sendMessageDelayed(message,500);
        }

        /**
         * Created with the no-argument constructor, so it runs on the looper of the thread that
         * builds the holder.
         */
        private Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                evaluteBar.setInitData((EvaluateDimensionBean) msg.obj);
            }
        };
    }

    private OnEvaluteScoreChange onEvaluteScoreChange;

    public interface OnEvaluteScoreChange{
        void onEvaluteScoreChange(EvaluateDimensionBean evaluateDimensionBean);
    }

    public void setOnEvaluteScoreChange(OnEvaluteScoreChange onEvaluteScoreChange) {
        this.onEvaluteScoreChange = onEvaluteScoreChange;
    }
}
