/*
 * Shows a user ranking, one StatisticsBean.ListBean.UserRankBean per row, through
 * BaseListViewAdapter. showPosition parses the rank string. Ranks 1 to 3 each show their own
 * drawable in place of a number, and every other rank shows its text followed by a dot, with the
 * image hidden. Each row also shows the user name and the work order count after a fixed label.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.StatisticsBean;

import java.util.List;

public class PeopleStatisticsAdapter extends BaseListViewAdapter {

    public PeopleStatisticsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public MyBaseViewHolder getViewHoder(View view) {
        return new ViewHoder(view);
    }


    class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_people_statistics_img)
        ImageView img;
        @BindView(R.id.i_people_statistics_number)
        TextView number;
        @BindView(R.id.i_people_statistics_name)
        TextView name;
        @BindView(R.id.i_people_statistics_order)
        TextView order;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            StatisticsBean.ListBean.UserRankBean userRankBean = (StatisticsBean.ListBean.UserRankBean) getItem(position);

            // Integer.valueOf throws NumberFormatException when the rank is null or not a whole
            // number, and a null item throws NullPointerException here.
            int rank = Integer.valueOf(userRankBean.getRank());

            // Every branch sets both views, so a reused row never keeps the previous rank's image
            // or number.
            if (rank == 1) {
                number.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.icon_people_n1);
            } else if (rank == 2) {
                number.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.icon_people_n2);
            } else if (rank == 3) {
                number.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.icon_people_n3);
            } else {
                number.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the image's space in the layout.
                img.setVisibility(View.INVISIBLE);
                // Uses the original string rather than the parsed int, so rank "7" shows "7." and
                // "07" would show "07.".
                number.setText(userRankBean.getRank() + ".");
            }

            name.setText(userRankBean.getUser_name());

            // The label is followed directly by the count: 12 orders shows as "总任务12".
            order.setText("总任务"+userRankBean.getWork_order_num());

        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_people_statistics;
    }
}
