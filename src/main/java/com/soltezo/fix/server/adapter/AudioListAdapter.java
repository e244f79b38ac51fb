package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.MediaBean;

import java.io.IOException;
import java.util.List;

/**
 * List adapter for recorded audio clips; a row plays its clip when its bean is marked to play, and
 * the delete callback is left to the owner.
 */
public class AudioListAdapter extends BaseAdapter {

    private DeleteClick deleteClick;

    public interface DeleteClick {
        void onDeleteClick(View v, MediaBean mediaBean);
    }


    public AudioListAdapter(Context context, List listData) {
        super(context, listData);

    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHoder(convertView, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_audio;
    }

    public void setDeleteClick(DeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    public class ViewHoder extends MyBaseViewHolder {


        @BindView(R.id.i_audio_image)
        ImageView imageView;
        @BindView(R.id.i_audio_text)
        TextView textView;
        @BindView(R.id.i_audio_delete)
        ImageView delete;

        MediaPlayer mediaPlayer;

        public ViewHoder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            final MediaBean mediaBean = (MediaBean) getItemBean(position);

            // getSeconds goes to setText as is; if it returns an int, Android reads it as a string
            // resource id.
            textView.setText(mediaBean.getSeconds());

            if (mediaBean.isShowDelete()) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteClick != null) {
                        deleteClick.onDeleteClick(v, mediaBean);
                    }

                }
            });


            // The image drawable must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            // A new player is created on every bind; the one from an earlier bind of this holder
            // is replaced without being released.
            mediaPlayer = new MediaPlayer();
            if (mediaBean.isPlay()) {
                try {
                    mediaPlayer.setDataSource(mediaBean.getFull_path());
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    mediaPlayer.setLooping(false);
                    // prepare() runs synchronously on the calling thread, so binding waits until
                    // the source is ready.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                            animationDrawable.selectDrawable(0);
                            animationDrawable.stop();
                            return false;
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            animationDrawable.selectDrawable(0);
                            animationDrawable.stop();
                        }
                    });

                    // Frame 0 is picked before start so the animation always begins from the same
                    // frame.
                    animationDrawable.selectDrawable(0);
                    animationDrawable.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                // Always true here, because the player was created just above; it is released
                // without ever getting a data source.
                if (null != mediaPlayer) {
                    mediaPlayer.setOnCompletionListener(null);
                    mediaPlayer.setOnErrorListener(null);
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }
}
