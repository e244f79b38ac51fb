/*
 * Shows each task of one order as a row for evaluation. A row holds a task number built from the
 * order number and the item id, the engineer name, a nested EvaluateAdapter list of scoring
 * dimensions, an overall score and a remark box. The type field picks whether the service fields
 * (2) or the repair fields (1) feed the score and remark. Edits are written back into each
 * EvaluateListBean: a change to a dimension score recomputes the weighted total into score_num_loc
 * through changeScore, and typing copies the trimmed remark into evaluate_remark_loc, so the list
 * the caller passed in carries the local results.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.EvaluateListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.EvaluateDimensionBean;
import com.soltezo.fix.server.ui.view.EditTextAreaView;

import java.math.BigDecimal;
import java.util.List;

public class EvaluateFragmentAdapter extends BaseAdapter {

    /**
     * Supplies the order number that prefixes every row's task number; it needs a non-null order,
     * because showPosition calls getOrder().getOrder_num() without a check.
     */
    private OrderDetailBean orderDetailBean;
    //1 报修用户 2客服

    private int type = 0;

    public EvaluateFragmentAdapter(Context context, List list, OrderDetailBean orderDetailBean,int type) {
        super(context, list);
        this.orderDetailBean = orderDetailBean;
        this.type = type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHodel(view);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.f_evaluate;
    }

    public class ViewHodel extends MyBaseViewHolder {

        @BindView(R.id.f_evaluate_title)
        TextView title;
        @BindView(R.id.f_evaluate_title2)
        TextView title2;
        @BindView(R.id.f_evaluate_score)
        TextView score;
        @BindView(R.id.f_evaluate_recycler)
        RecyclerView recyclerView;
        @BindView(R.id.f_evaluate_edit)
        EditTextAreaView editTextAreaView;

        /**
         * The bean most recently bound to this holder; watchers from earlier bindings compare
         * against it to ignore text changes once the holder shows another item.
         */
        private EvaluateListBean boundBean;

        public ViewHodel(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            //设置编号
            final EvaluateListBean evaluateListBean = (EvaluateListBean) getItemBean(position);
            boundBean = evaluateListBean;

            // For example, order number A100 and item id 7 give the title 任务编号：A100-7.
            title.setText("任务编号：" + orderDetailBean.getOrder().getOrder_num()+"-"+evaluateListBean.getId());

            // Picks the stored score for the current role; EvaluateAdapter receives true only when
            // that score is null or empty, so a blank service score with type 2 yields true.
            String savedScore = type == 2 ? evaluateListBean.getService_diy_evaluate_score_num() : evaluateListBean.getRepair_diy_evaluate_score_num();
            EvaluateAdapter evaluateAdapter = new EvaluateAdapter(context, evaluateListBean.getEvaluate_dimension(),
                    !(savedScore!=null && !TextUtils.isEmpty(savedScore)));

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(evaluateAdapter);

            title2.setText("工程师：" + evaluateListBean.getUser_name());

            // A dimension score change triggers a recompute only while the repair score is still
            // empty, so a row that already has a saved repair score keeps it.
            evaluateAdapter.setOnEvaluteScoreChange(new EvaluateAdapter.OnEvaluteScoreChange() {
                @Override
                public void onEvaluteScoreChange(EvaluateDimensionBean evaluateDimensionBean) {
                    if (evaluateListBean.getRepair_diy_evaluate_score_num() == null
                            || TextUtils.isEmpty(evaluateListBean.getRepair_diy_evaluate_score_num())) {
                        changeScore(evaluateListBean);
                    }
                }
            });



            score.setText("综合评分：" + evaluateListBean.getRepair_diy_evaluate_score_num() + "分");

            // The remark box is editable and shows the prompt hint only while no repair score has
            // been saved.
            if (evaluateListBean.getRepair_diy_evaluate_score_num() == null
                    || TextUtils.isEmpty(evaluateListBean.getRepair_diy_evaluate_score_num())) {

                editTextAreaView.getClearEditText().setEnabled(true);
                editTextAreaView.setHint("请写下您对工程师的建议...");
            } else {
                editTextAreaView.getClearEditText().setEnabled(false);
                editTextAreaView.setHint("");
            }

            // With a saved repair score the box shows the saved repair remark, or empty text when
            // that remark is empty.
            if (evaluateListBean.getRepair_diy_evaluate_score_num() == null
                    || TextUtils.isEmpty(evaluateListBean.getRepair_diy_evaluate_score_num())) {
                editTextAreaView.setText("");
            } else {
                if (TextUtils.isEmpty(evaluateListBean.getRepair_diy_evaluate_remark())) {
                    editTextAreaView.setText("");
                } else {
                    editTextAreaView.setText(evaluateListBean.getRepair_diy_evaluate_remark());
                }
            }

            editTextAreaView.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A recycled holder can still fire a watcher from an older binding; this check
                    // stops it from writing text into a bean the holder no longer shows.
                    if (boundBean != evaluateListBean) {
                        return;
                    }
                    evaluateListBean.setEvaluate_remark_loc(editTextAreaView.getText().toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Runs last, so its score text, visibility and remark replace the values set above; it
            // also copies the saved score and remark into the _loc fields, so a row the user never
            // touches still reports its saved values.
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(evaluateListBean.getRepair_diy_evaluate_score_num())) {
                        score.setVisibility(View.VISIBLE);
                        score.setText("综合评分：" + evaluateListBean.getRepair_diy_evaluate_score_num() + "分");
                        evaluateListBean.setScore_num_loc(evaluateListBean.getRepair_diy_evaluate_score_num());
                    } else {
                        score.setVisibility(View.GONE);
                    }
                    editTextAreaView.setText(evaluateListBean.getRepair_diy_evaluate_remark());
                    evaluateListBean.setEvaluate_remark_loc(evaluateListBean.getRepair_diy_evaluate_remark());
                    break;
                case 2:
                    if (!TextUtils.isEmpty(evaluateListBean.getService_diy_evaluate_score_num())) {
                        score.setVisibility(View.VISIBLE);
                        score.setText("综合评分：" + evaluateListBean.getService_diy_evaluate_score_num() + "分");
                        evaluateListBean.setScore_num_loc(evaluateListBean.getService_diy_evaluate_score_num());
                    } else {
                        score.setVisibility(View.GONE);
                    }
                    editTextAreaView.setText(evaluateListBean.getService_diy_evaluate_remark());
                    evaluateListBean.setEvaluate_remark_loc(evaluateListBean.getService_diy_evaluate_remark());
                    break;
            }
        }

        /**
         * Sums each dimension's score divided by ten and multiplied by its weight, with an empty
         * score counted as 0. Scores 8 and 6 with weights 0.5 each give 0.8×0.5 + 0.6×0.5 = 0.70,
         * shown as 综合评分：0.70分 and stored in score_num_loc. It relies on the RecyclerView's adapter
         * being the EvaluateAdapter set in showPosition.
         */
        public void changeScore(EvaluateListBean evaluateListBean) {
            EvaluateAdapter evaluateAdapter = (EvaluateAdapter) recyclerView.getAdapter();
            List<EvaluateDimensionBean> evaluateDimensionBeanList = evaluateAdapter.getList();
            BigDecimal score = new BigDecimal(0);
            for (EvaluateDimensionBean evaluateDimensionBean : evaluateDimensionBeanList) {
                // BigDecimal keeps the sum exact, and dividing by ten always terminates, so divide
                // needs no rounding mode; a score string that is not a number makes this
                // constructor throw NumberFormatException.
                BigDecimal score_num_big = new BigDecimal(!TextUtils.isEmpty(evaluateDimensionBean.getScore_num()) ? evaluateDimensionBean.getScore_num() : "0");
                BigDecimal bigDecimal = new BigDecimal(10);
                BigDecimal weight = new BigDecimal(evaluateDimensionBean.getWeight());
                score = score.add(score_num_big.divide(bigDecimal).multiply(weight));
            }
            // ViewHodel.this.score is needed because the local BigDecimal named score hides the
            // TextView field.
            ViewHodel.this.score.setVisibility(View.VISIBLE);
            ViewHodel.this.score.setText("综合评分：" + score.toString() + "分");
            evaluateListBean.setScore_num_loc(score.toString());
        }
    }
}
