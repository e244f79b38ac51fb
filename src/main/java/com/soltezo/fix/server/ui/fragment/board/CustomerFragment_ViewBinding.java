/*
 * Binds the customer board fragment's views to its fields from the fragment's root view, and
 * releases them in unbind. Unlike the branch office binding, it has a single header row of ten
 * clickable title cells and no second header row. Each cell's click goes through a debounced
 * listener to the fragment's onClick, and each clicked view is also kept in its own Ref field so
 * unbind can remove the listener after clearing the fragment's fields. A second unbind throws.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.BoardTimeView;
import com.soltezo.fix.server.ui.view_2176.LinkageScrollView;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.TableTitleView;

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the constructor is the only place that sets it.
   */
  private CustomerFragment target;

  /**
   * Ten references, titleView0Ref to titleView9Ref, that match the ids tv_table_title_0 to
   * tv_table_title_9 and exist only so unbind can detach their listeners.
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
  private View titleView9Ref;

  /**
   * Lookups run eagerly and in order. A layout that lacks any of the ten title ids, or has one
   * that is not a TableTitleView, makes the constructor throw at that cell, naming the field and
   * the onClick method in the message.
   */
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    target.nullView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'nullView'", LinearLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_table_tile_view, "field 'timeView'", BoardTimeView.class);
    target.tv_table_title_left = Utils.findRequiredViewAsType(source, R.id.tv_table_title_left, "field 'tv_table_title_left'", TextView.class);
    target.right_title_container = Utils.findRequiredViewAsType(source, R.id.right_title_container, "field 'right_title_container'", LinearLayout.class);
    target.titleHorScv = Utils.findRequiredViewAsType(source, R.id.title_horsv, "field 'titleHorScv'", LinkageScrollView.class);
    // The local is overwritten for each clickable cell; the Ref field assigned right after each
    // cast is what keeps each view reachable for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_table_title_0, "field 'tableTitleView0' and method 'onClick'");
    target.tableTitleView0 = Utils.castView(view, R.id.tv_table_title_0, "field 'tableTitleView0'", TableTitleView.class);
    titleView0Ref = view;
    // Every cell forwards to the same onClick with the view that was clicked, so the fragment has
    // to branch on that view's id, for example tv_table_title_9 for the last cell.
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
    view = Utils.findRequiredView(source, R.id.tv_table_title_9, "field 'tableTitleView9' and method 'onClick'");
    target.tableTitleView9 = Utils.castView(view, R.id.tv_table_title_9, "field 'tableTitleView9'", TableTitleView.class);
    titleView9Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lists and content scroller are bound last and carry no listeners, so unbind only nulls
    // them.
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.left_container_listview, "field 'leftListView'", MaxRecyclerView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_container_listview, "field 'rightListView'", MaxRecyclerView.class);
    target.contentHorScv = Utils.findRequiredViewAsType(source, R.id.content_horsv, "field 'contentHorScv'", LinkageScrollView.class);
  }

  /**
   * The target is read into a local before the field is cleared, so the fragment's fields can
   * still be nulled after this.target becomes null. A second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullView = null;
    target.timeView = null;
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
    target.tableTitleView9 = null;
    target.leftListView = null;
    target.rightListView = null;
    target.contentHorScv = null;

    // Listeners are removed only after the fragment's fields are nulled, which is why the separate
    // Ref fields are needed here; each Ref is then cleared so this binding holds no views.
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
    titleView9Ref.setOnClickListener(null);
    titleView9Ref = null;
  }
}
