/*
 * Shows project messages as list rows, each holding a date and one of text, an image, a video
 * thumbnail or a file name. The adapter gives BaseAdapter the row layout and holder, and at
 * construction it takes the image loader and circular display options used for pictures.
 * ViewHoder.showPosition formats the message date, classifies the message type through
 * ProjectUtils.getType, and shows or hides views for that kind. Taps on images, videos and files
 * go to the OnClick listener set through setOnClick, which is read at tap time.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ProjectMessageBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProjectMessageAdapter extends BaseAdapter {

    /**
     * ImageLoader.getInstance returns the library's process-wide loader, which the library
     * requires to be initialised before displayImage runs.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public ProjectMessageAdapter(Context context, List list) {
        super(context, list);

        // 获取图片加载实例
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions();
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_project_message;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_project_message_image)
        ImageView imageView;
        @BindView(R.id.i_project_message_image_play)
        ImageView imageViewPaly;
        @BindView(R.id.i_project_message_text)
        TextView text;
        @BindView(R.id.i_project_message_time)
        TextView time;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            final ProjectMessageBean projectMessageBean = (ProjectMessageBean) getItemBean(position);

            // The pattern holds only year, month and day fields, so the time of day is not shown.
            time.setText(TimeUtils.getTime(projectMessageBean.getAddtime(), "yyyy年MM月dd日"));

            // 根据类型显示不同类型的布局
            switch (ProjectUtils.getType(projectMessageBean.getType())) {
                case TEXT:

                    imageView.setVisibility(View.GONE);
                    imageViewPaly.setVisibility(View.GONE);
                    text.setVisibility(View.VISIBLE);
                    text.setText(projectMessageBean.getContent());
                    text.setOnClickListener(null);

                    break;
                case IMAGE:
                    imageView.setVisibility(View.VISIBLE);
                    text.setVisibility(View.GONE);
                    imageViewPaly.setVisibility(View.GONE);

                    // The message URL is loaded unchanged, with the circular display options.
                    imageLoader.displayImage(projectMessageBean.getUrl(), imageView, options);

                    // The listener is replaced on every bind so it carries this row's bean. TEXT
                    // and FILE rows hide imageView without clearing this listener.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClick != null)
                                onClick.onImageClick(v, projectMessageBean);
                        }
                    });

                    break;
                case VIDEO:
                    imageView.setVisibility(View.VISIBLE);
                    imageViewPaly.setVisibility(View.VISIBLE);
                    text.setVisibility(View.GONE);

                    // The thumbnail address is the message URL with a fixed suffix appended,
                    // loaded with the same circular options.
                    imageLoader.displayImage(projectMessageBean.getUrl() + "?vframe/png/offset/1", imageView, options);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClick != null)
                                onClick.onVideClick(v, projectMessageBean);
                        }
                    });

                    // The thumbnail and the play icon both lead to onVideClick with the same bean.
                    imageViewPaly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClick != null)
                                onClick.onVideClick(v, projectMessageBean);
                        }
                    });
                    break;
                case FILE:

                    imageView.setVisibility(View.GONE);
                    imageViewPaly.setVisibility(View.GONE);
                    text.setVisibility(View.VISIBLE);
                    text.setText(projectMessageBean.getName());

                    // Only the file branch sets a text listener; a TEXT row reusing this
                    // holder clears it.
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClick != null)
                                onClick.onFileClick(v, projectMessageBean);
                        }
                    });
                    break;
            }


        }


    }


    // 点击事件监听对象
    private OnClick onClick;

    /**
     * Returns the current listener, which is null until setOnClick has run.
     */
    public OnClick getOnClick() {
        return onClick;
    }

    /**
     * 点击事件实现接口
     */
    public interface OnClick {
        /**
         * Each callback receives the tapped view and the row's bean; onVideClick serves both video
         * views.
         */
        public void onImageClick(View v, ProjectMessageBean projectMessageBean);

        public void onVideClick(View v, ProjectMessageBean projectMessageBean);

        public void onFileClick(View v, ProjectMessageBean projectMessageBean);
    }

    /**
     * 点击事件设置
     */
    public void setOnClick(OnClick onClick) {
        // Takes effect for rows that are already bound, because the listeners read this field on
        // each tap.
        this.onClick = onClick;
    }
}
