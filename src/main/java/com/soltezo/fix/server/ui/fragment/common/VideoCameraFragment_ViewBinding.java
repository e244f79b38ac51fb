/*
 * Puts the views of the VideoCameraFragment layout into the fragment's fields and sends clicks on
 * five of them to its onClick, then undoes all of it in unbind. The constructor looks up each view
 * by id in the given root and fails if a view is missing or has the wrong type. It keeps the five
 * clickable views in its own fields so that unbind can remove their listeners later. unbind may
 * run only once after construction: it nulls the fragment's fields, clears each listener and drops
 * its own references.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.camera.CameraProgressBar;
import com.soltezo.fix.server.utils.camera.CameraView;

public class VideoCameraFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private VideoCameraFragment target;

  /**
   * The clickable views are also held here, so their listeners can still be removed after the
   * target's fields have been nulled.
   */
  private View ivCloseView;

  private View ivChoiceView;

  private View ivFacingView;

  private View backView;

  private View tvFlashView;

  public VideoCameraFragment_ViewBinding(final VideoCameraFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is absent or the view's
    // type differs, so a finished constructor leaves every field non-null.
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.mTextureView, "field 'mTextureView'", TextureView.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.mCameraView, "field 'mCameraView'", CameraView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.mProgressbar, "field 'mProgressbar'", CameraProgressBar.class);
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    View view;
    // For clickable views, the lookup and the cast are separate steps so the same reference can go
    // into both the target field and the local field. The description names the click method too,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops repeat clicks that come in quick succession. All five buttons
    // call the same target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choice, "field 'iv_choice' and method 'onClick'");
    target.iv_choice = Utils.castView(view, R.id.iv_choice, "field 'iv_choice'", ImageView.class);
    ivChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facing, "field 'iv_facing' and method 'onClick'");
    target.iv_facing = Utils.castView(view, R.id.iv_facing, "field 'iv_facing'", ImageView.class);
    ivFacingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash, "field 'tv_flash' and method 'onClick'");
    target.tv_flash = Utils.castView(view, R.id.tv_flash, "field 'tv_flash'", TextView.class);
    tvFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCameraFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mCameraView = null;
    target.mProgressbar = null;
    target.rl_camera = null;
    target.iv_close = null;
    target.iv_choice = null;
    target.iv_facing = null;
    target.back = null;
    target.tv_flash = null;

    // Removing the listeners matters because each anonymous listener holds the fragment, and the
    // view may outlive this binding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivChoiceView.setOnClickListener(null);
    ivChoiceView = null;
    ivFacingView.setOnClickListener(null);
    ivFacingView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvFlashView.setOnClickListener(null);
    tvFlashView = null;
  }
}
