/*
 * Lists knowledge-base entries. Each row shows the entry's name with a marker icon when it is
 * collected, its formatted add time, its creator's name and an icon chosen by its type. Image and
 * video thumbnails load through the shared ImageLoader with circular display options. Taps on a
 * row's menu area go to the OnClick callback set through setOnClick, carrying that row's
 * KnowledgeBean.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.KnowledgeBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class KnowledgeAdapter extends BaseAdapter {

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private OnClick onClick;

    public KnowledgeAdapter(Context context, List list) {
        super(context, list);
        // ImageLoader.getInstance returns a process-wide loader, which must be initialised before
        // displayImage is called.
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions();
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_knowledge;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_kenowledge_icon)
        ImageView imageView;
        @BindView(R.id.i_kenowledge_icon_vide)
        ImageView imageViewVide;
        @BindView(R.id.i_kenowledge_menu)
        ImageView menu;
        @BindView(R.id.i_kenowledge_file_name)
        TextView fileName;
        @BindView(R.id.i_kenowledge_file_time)
        TextView fileTime;
        @BindView(R.id.i_kenowledge_user_name)
        TextView userName;
        @BindView(R.id.i_kenowledge_menu_ly)
        LinearLayout menuLayout;


        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            KnowledgeBean knowledgeBean = (KnowledgeBean) KnowledgeAdapter.this.getItemBean(position);

            fileName.setText(knowledgeBean.getName());

            // Only the value 1 shows the marker. Any other value clears the right-hand drawable,
            // which matters for recycled holders that last showed a collected entry.
            if (knowledgeBean.getIs_collection() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_knowledge_collection);
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // minimum size first; a freshly loaded drawable has empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                fileName.setCompoundDrawablePadding(10);
                fileName.setCompoundDrawables(null, null, drawable, null);
            } else {
                fileName.setCompoundDrawables(null, null, null, null);
            }

            // The pattern puts two spaces between the date and the time.
            fileTime.setText(TimeUtils.getTime(knowledgeBean.getAddtime(), "yyyy-MM-dd  HH:mm"));
            userName.setText(knowledgeBean.getCreate_user_name());

            setIcon(knowledgeBean.getType(), knowledgeBean);

            // Replaced on each bind so the click carries the current row's bean.
            menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onMenuClick(v, knowledgeBean);
                    }

                }
            });
        }


        private void setIcon(String type, KnowledgeBean knowledgeBean) {
            // A null or empty type skips the icon update, leaving the image and video overlay as
            // they were. A type that is not an integer makes Integer.valueOf throw
            // NumberFormatException.
            if (type != null && !TextUtils.isEmpty(type)) {

                // The overlay is hidden first, and only the video case turns it back on.
                imageViewVide.setVisibility(View.GONE);

                // Values not listed, such as 9, match no case and leave the image unchanged.
                switch (Integer.valueOf(type)) {
                    case 0:
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_file));
                        break;
                    case 1:
                        // 图片
                        imageLoader.displayImage(knowledgeBean.getFull_path(), imageView, options);
                        break;
                    case 2:
                        // 音频
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_kenwledge_mp3));
                        break;
                    case 3:
                        // 视频
                        imageViewVide.setVisibility(View.VISIBLE);

                        // For video, a fixed query suffix is appended to the full path, and the
                        // result is loaded like an image.
                        String url = knowledgeBean.getFull_path() + "?vframe/png/offset/1";
                        imageLoader.displayImage(url, imageView, options);
                        break;
                    case 4:
                        // pdf
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_pdf));
                        break;
                    case 5:
                        // excel
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_exel));
                        break;
                    case 6:
                        // ppt
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_ppt));
                        break;
                    case 7:
                        // word
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_word));
                        break;
                    case 8:
                        // txt
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_kenwledge_txt));
                        break;
                    case 90:
                        // 其他
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_kenwledge_other));
                        break;
                    case 99:
                        imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_docment));
                        break;
                }
            }

        }

    }

    public interface OnClick {

        /**
         * Receives the tapped menu view and that row's bean.
         */
        void onMenuClick(View view, KnowledgeBean knowledgeBean);
    }
}
