/*
 * Turns a list of knowledge file entries into rows, each showing an icon for the file's type and
 * the file's name. For each row the base adapter inflates i_knowledge_file and gets a holder from
 * getViewHoder. The holder's showPosition casts the row's item to KnowledgeDetailBean.FilesBean,
 * sets the icon, then writes the name. Pictures and video frames load through the shared
 * ImageLoader with circular display options; the other known types get a fixed drawable.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.KnowledgeBean;
import com.soltezo.fix.server.bean.entity.KnowledgeDetailBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class KnowledgeFileAdapter extends BaseAdapter {

    private OnClick onClick;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One loader and one set of circular options serve every row, for both picture and video-frame
     * thumbnails.
     */
    private DisplayImageOptions options = ImageUtil.getCircularDisplayImageOptions();

    public KnowledgeFileAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * The position argument is not used: every row gets the same holder type.
     */
    @Override
    protected MyBaseViewHolder getViewHoder(View view, int i) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_knowledge_file;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }


    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_kenowledge_icon)
        ImageView imageView;

        @BindView(R.id.i_kenowledge_icon_vide)
        ImageView imageViewVide;

        @BindView(R.id.i_kenowledge_file_name)
        TextView fileName;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int i) {
            super.showPosition(i);
            // The item at this position must be a FilesBean; any other element type in the list
            // throws ClassCastException here.
            KnowledgeDetailBean.FilesBean knowledgeBean = (KnowledgeDetailBean.FilesBean) getItemBean(i);

            setIcon(knowledgeBean);

            fileName.setText(knowledgeBean.getName());
        }

        private void setIcon(KnowledgeDetailBean.FilesBean filesBean) {
            // With no type string, the method returns before touching either image view, so both
            // keep what they showed before.
            if (filesBean.getType() == null || TextUtils.isEmpty(filesBean.getType())) {
                return;
            }

            // The video overlay is hidden before the switch so that only type 3 turns it back on.
            imageViewVide.setVisibility(View.GONE);

            //文件类型：0>>文件，1>>图片，2>>音频，3>>视频，4>>PDF，5>>Excel，6>>ppt，7>>word，8>>txt 90>>其他 99>>文档
            int type = Integer.valueOf(filesBean.getType());
            // The type string is parsed just above; text that is not a whole number, e.g. "3.0",
            // throws NumberFormatException before this switch. Codes not listed, e.g. 9, fall to
            // default and change nothing except hiding the overlay.
            switch (type) {
                default:
                    break;
                case 0:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_file));
                    break;
                case 1:
                    // A picture file is its own thumbnail, so its full path is loaded directly.
                    imageLoader.displayImage(filesBean.getFull_path(), imageView, options);
                    break;
                case 2:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_kenwledge_mp3));
                    break;
                case 3:
                    imageViewVide.setVisibility(View.VISIBLE);
                    // The full path gets a fixed suffix appended, e.g. v.mp4 becomes
                    // v.mp4?vframe/png/offset/1, and the result is loaded as the thumbnail beneath
                    // the visible overlay.
                    String url = filesBean.getFull_path() + "?vframe/png/offset/1";
                    imageLoader.displayImage(url, imageView, options);
                    break;
                case 4:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_pdf));
                    break;
                case 5:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_exel));
                    break;
                case 6:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_ppt));
                    break;
                case 7:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_word));
                    break;
                case 8:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_kenwledge_txt));
                    break;
                case 99:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_knowledge_docment));
                    break;
                case 90:
                    imageView.setImageDrawable(context.getDrawable(R.drawable.icon_kenwledge_other));
                    break;
            }

        }


    }


    /**
     * Listener stored by setOnClick; it receives the tapped view and a KnowledgeBean.
     */
    public interface OnClick {
        void onMenuClick(View view, KnowledgeBean knowledgeBean);
    }

}
