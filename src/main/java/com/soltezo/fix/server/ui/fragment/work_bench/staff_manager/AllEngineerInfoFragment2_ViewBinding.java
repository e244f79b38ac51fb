/*
 * Binds the views of an AllEngineerInfoFragment2 layout into the fragment's fields and sets up
 * click handling, then undoes both on unbind. The constructor looks up each required view by id
 * under source, casts it, and stores it on the target. Each of the nine table title views also
 * gets a debounced listener that forwards the click to target.onClick. Those nine views are kept
 * in private fields so unbind can detach their listeners. unbind may run only once, and afterwards
 * the fragment's bound view fields are null.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.LinkageScrollView;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.TableTitleView;

public class AllEngineerInfoFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AllEngineerInfoFragment2 target;

  /**
   * Untyped references to the nine clickable title views. unbind clears the fragment's typed
   * fields first and still needs these to remove the listeners.
   */
  private View titleView0Ref;
  private View titleView1Ref;
  private View titleView2Ref;
  private View titleView3Ref;
  private View titleView4Ref;
  private View titleView5Ref;
  private View titleView6Ref;
  private View titleView7Ref;
  private View titleView8Ref;

  /**
   * Every lookup here is required. If an id is absent from source, or its view is not of the
   * requested type, the library throws with the quoted field description in the message, so the
   * layout must contain all sixteen ids.
   */
  public AllEngineerInfoFragment2_ViewBinding(final AllEngineerInfoFragment2 target,
      View source) {
    this.target = target;

    target.nullView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'nullView'", LinearLayout.class);
    target.tv_table_title_left = Utils.findRequiredViewAsType(source, R.id.tv_table_title_left, "field 'tv_table_title_left'", TextView.class);
    target.right_title_container = Utils.findRequiredViewAsType(source, R.id.right_title_container, "field 'right_title_container'", LinearLayout.class);
    target.titleHorScv = Utils.findRequiredViewAsType(source, R.id.title_horsv, "field 'titleHorScv'", LinkageScrollView.class);
    // view is reused for each title. It is found untyped first, so the same instance can be cast
    // into the typed field, saved for unbinding and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_table_title_0, "field 'tableTitleView0' and method 'onClick'");
    target.tableTitleView0 = Utils.castView(view, R.id.tv_table_title_0, "field 'tableTitleView0'", TableTitleView.class);
    titleView0Ref = view;
    // The debouncing listener ignores further clicks until a re-enable task it posts to the main
    // thread has run, so a fast double tap reaches onClick once. The clicked view is passed on so
    // onClick can tell the nine titles apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_1, "field 'tableTitleView1' and method 'onClick'");
    target.tableTitleView1 = Utils.castView(view, R.id.tv_table_title_1, "field 'tableTitleView1'", TableTitleView.class);
    titleView1Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_2, "field 'tableTitleView2' and method 'onClick'");
    target.tableTitleView2 = Utils.castView(view, R.id.tv_table_title_2, "field 'tableTitleView2'", TableTitleView.class);
    titleView2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_3, "field 'tableTitleView3' and method 'onClick'");
    target.tableTitleView3 = Utils.castView(view, R.id.tv_table_title_3, "field 'tableTitleView3'", TableTitleView.class);
    titleView3Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_4, "field 'tableTitleView4' and method 'onClick'");
    target.tableTitleView4 = Utils.castView(view, R.id.tv_table_title_4, "field 'tableTitleView4'", TableTitleView.class);
    titleView4Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_5, "field 'tableTitleView5' and method 'onClick'");
    target.tableTitleView5 = Utils.castView(view, R.id.tv_table_title_5, "field 'tableTitleView5'", TableTitleView.class);
    titleView5Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_6, "field 'tableTitleView6' and method 'onClick'");
    target.tableTitleView6 = Utils.castView(view, R.id.tv_table_title_6, "field 'tableTitleView6'", TableTitleView.class);
    titleView6Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_7, "field 'tableTitleView7' and method 'onClick'");
    target.tableTitleView7 = Utils.castView(view, R.id.tv_table_title_7, "field 'tableTitleView7'", TableTitleView.class);
    titleView7Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_title_8, "field 'tableTitleView8' and method 'onClick'");
    target.tableTitleView8 = Utils.castView(view, R.id.tv_table_title_8, "field 'tableTitleView8'", TableTitleView.class);
    titleView8Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two list views and the content scroller have no listeners, so unbind only nulls them.
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.left_container_listview, "field 'leftListView'", MaxRecyclerView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_container_listview, "field 'rightListView'", MaxRecyclerView.class);
    target.contentHorScv = Utils.findRequiredViewAsType(source, R.id.content_horsv, "field 'contentHorScv'", LinkageScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the instance field can be cleared before the fragment's
    // fields. A second call finds the field null and throws instead of failing on the already-null
    // title references.
    AllEngineerInfoFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullView = null;
    target.tv_table_title_left = null;
    target.right_title_container = null;
    target.titleHorScv = null;
    target.tableTitleView0 = null;
    target.tableTitleView1 = null;
    target.tableTitleView2 = null;
    target.tableTitleView3 = null;
    target.tableTitleView4 = null;
    target.tableTitleView5 = null;
    target.tableTitleView6 = null;
    target.tableTitleView7 = null;
    target.tableTitleView8 = null;
    target.leftListView = null;
    target.rightListView = null;
    target.contentHorScv = null;

    // Listeners are removed from the saved views because the anonymous listeners capture the
    // fragment, and the views could otherwise keep it reachable. Each reference is then dropped.
    titleView0Ref.setOnClickListener(null);
    titleView0Ref = null;
    titleView1Ref.setOnClickListener(null);
    titleView1Ref = null;
    titleView2Ref.setOnClickListener(null);
    titleView2Ref = null;
    titleView3Ref.setOnClickListener(null);
    titleView3Ref = null;
    titleView4Ref.setOnClickListener(null);
    titleView4Ref = null;
    titleView5Ref.setOnClickListener(null);
    titleView5Ref = null;
    titleView6Ref.setOnClickListener(null);
    titleView6Ref = null;
    titleView7Ref.setOnClickListener(null);
    titleView7Ref = null;
    titleView8Ref.setOnClickListener(null);
    titleView8Ref = null;
  }
}
