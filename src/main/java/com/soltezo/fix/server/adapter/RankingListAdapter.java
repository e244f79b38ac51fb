/*
 * Draws a ranking list in which each row shows its rank, a name with its total count and an
 * optional ratio, a pending count, and a bar whose length and filled share come from the counts.
 * Both constructors compute the bar's available width once. The holder then scales every row's bar
 * against the total of the first list item.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;
import com.soltezo.fix.server.ui.view.PercentTextLayout;
import com.soltezo.fix.server.utils.DpOrPxUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 排名
 */

public class RankingListAdapter extends BaseAdapter {

    private String max;

    private int type=0;
    private int width;

    public RankingListAdapter(Context context, List list, String max) {
        super(context, list);
        this.max = max;
        // The available width is the display width in pixels minus 109dp in pixels. It is computed
        // only here, so later changes in display size do not reach it.
        width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DpOrPxUtils.dp2px(context, 109);
    }

    public RankingListAdapter(Context context, List list, String max, int type) {
        super(context, list);
        this.max = max;
        width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DpOrPxUtils.dp2px(context, 109);
        this.type = type;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_company_ranking;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewtype) {
        return new ViewHoder(view);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_company_ranking_num)
        TextView num;
        @BindView(R.id.i_company_ranking_cname)
        TextView cname;
        @BindView(R.id.i_company_ranking_unfinish_num)
        TextView cnum;
        @BindView(R.id.i_company_ranking_pt)
        PercentTextLayout percentTextLayout;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {

            DashdoardDataBean.RankingListBean rankingListBean = (DashdoardDataBean.RankingListBean) getItemBean(position);

            // The rank is the 1-based position, so the order of the list defines the ranking.
            num.setText("" + (position + 1));

            String bi = "";
            if (!TextUtils.isEmpty(rankingListBean.getRatio())) {
                bi = "  占比" + rankingListBean.getRatio();
            }

            cname.setText(rankingListBean.getName() + "(共" + rankingListBean.getTotalCount() + "单" + bi + ")");
            cname.setSelected(true);

            // When both counts are non-null, the in-progress count wins because it is applied
            // second; when neither is present, the pending number stays 0.
            BigDecimal unfinishNum = new BigDecimal("0");
            if (rankingListBean.getUnfinishCount() != null) {
                cnum.setText("未完成:" + rankingListBean.getUnfinishCount() + "单");
                unfinishNum = new BigDecimal(rankingListBean.getUnfinishCount());
            }
            if (rankingListBean.getUnderwayCount() != null) {
                cnum.setText("进行中:" + rankingListBean.getUnderwayCount() + "单");
                unfinishNum = new BigDecimal(rankingListBean.getUnderwayCount());
            }

            BigDecimal bdn = new BigDecimal(rankingListBean.getTotalCount());
            // 已完成数量 = 总数 - 未完成数量
            BigDecimal bd = bdn.subtract(unfinishNum);

            DashdoardDataBean.RankingListBean rankingListBean1 = (DashdoardDataBean.RankingListBean) getList().get(0);

            BigDecimal bdmax = new BigDecimal(rankingListBean1.getTotalCount());
            BigDecimal bdw = new BigDecimal(width);//先获取最大宽度

            LinearLayout.LayoutParams layoutparams;

            // A zero reference total skips the margin change. Otherwise the row's share of the
            // reference total sets the right margin to the unused part of the width. For example,
            // with a width of 600px and a row total of 30 against 120, the share is 0.25 and the
            // margin is 600 - 150 = 450px.
            if (bdmax.compareTo(new BigDecimal("0")) != 0) {
                // Rounds half up at two decimal places.
                bdmax = bdn.divide(bdmax, 2, BigDecimal.ROUND_HALF_UP);
                bdw = bdw.subtract(bdw.multiply(bdmax));
                layoutparams = new LinearLayout.LayoutParams(percentTextLayout.getLayoutParams());
                layoutparams.setMargins(0, 0, bdw.intValue(), 0);

                percentTextLayout.setLayoutParams(layoutparams);
            }
            // The filled share is the completed count over the total, rounded to two decimals and
            // scaled to a whole percent. For example, a total of 30 with 12 pending gives 18/30 =
            // 0.60, so the bar shows 60. A zero completed count goes straight to 0, which also
            // avoids the division when the total and pending counts are both 0.
            if (bd.compareTo(new BigDecimal("0")) == 0) {
                percentTextLayout.setDefaultPercent(0);
            } else {
                bd = bd.divide(bdn, 2, BigDecimal.ROUND_HALF_UP);
                java.math.BigDecimal bigDecimal = new java.math.BigDecimal("100");
                percentTextLayout.setDefaultPercent(bd.multiply(bigDecimal).intValue());
            }
        }
    }
}
