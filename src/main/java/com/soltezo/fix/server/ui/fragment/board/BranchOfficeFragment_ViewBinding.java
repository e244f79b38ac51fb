/*
 * Wires a board fragment's views to its fields when constructed from the fragment's root view, and
 * undoes that in unbind. Most views are found by id and cast. The six header title cells also get
 * debounced click listeners that pass the clicked view to the fragment's onClick, and each of
 * those views is kept in a private field so unbind can detach its listener. After unbind has
 * cleared the fragment's fields and this binding's references, a second call throws.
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

public class BranchOfficeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private BranchOfficeFragment target;

  /**
   * The six clickable header cells, stored here and not read back from the fragment, because
   * unbind nulls the fragment's fields before it removes these listeners.
   */
  private View titleView0Ref;
  private View titleView1Ref;
  private View titleView2Ref;
  private View titleView3Ref;
  private View titleView4Ref;
  private View titleView5Ref;

  /**
   * Every lookup runs immediately, so each id must exist under source with a matching type. The
   * first missing or mistyped view throws IllegalStateException naming its quoted field, and any
   * fields bound before it stay set.
   */
  public BranchOfficeFragment_ViewBinding(final BranchOfficeFragment target, View source) {
    this.target = target;

    target.nullView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'nullView'", LinearLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_table_tile_view, "field 'timeView'", BoardTimeView.class);
    target.tv_table_title_left = Utils.findRequiredViewAsType(source, R.id.tv_table_title_left, "field 'tv_table_title_left'", TextView.class);
    target.right_title_container = Utils.findRequiredViewAsType(source, R.id.right_title_container, "field 'right_title_container'", LinearLayout.class);
    target.titleHorScv = Utils.findRequiredViewAsType(source, R.id.title_horsv, "field 'titleHorScv'", LinkageScrollView.class);
    // One local is reused for each clickable cell: the view is found once, cast into the fragment
    // field, remembered in its Ref field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_table_title_0, "field 'tableTitleView0' and method 'onClick'");
    target.tableTitleView0 = Utils.castView(view, R.id.tv_table_title_0, "field 'tableTitleView0'", TableTitleView.class);
    titleView0Ref = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession and passes
    // the clicked view on, so a single onClick can tell the six cells apart by id.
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
    // A second header row: a left title, its own container and horizontal scroller, and six text
    // cells with no click handling, one for each clickable cell above.
    target.avgLy = Utils.findRequiredViewAsType(source, R.id.avg, "field 'avgLy'", LinearLayout.class);
    target.tv_table_title_left2 = Utils.findRequiredViewAsType(source, R.id.tv_table_title_left2, "field 'tv_table_title_left2'", TextView.class);
    target.right_title_container2 = Utils.findRequiredViewAsType(source, R.id.right_title_container2, "field 'right_title_container2'", LinearLayout.class);
    target.titleHorScv2 = Utils.findRequiredViewAsType(source, R.id.title_horsv2, "field 'titleHorScv2'", LinkageScrollView.class);
    target.textView0 = Utils.findRequiredViewAsType(source, R.id.tv_table_title2_0, "field 'textView0'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_table_title2_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_table_title2_2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.tv_table_title2_3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.tv_table_title2_4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.tv_table_title2_5, "field 'textView5'", TextView.class);
    // The two content lists and the horizontal scroller for the content area, all looked up the
    // same way as the headers.
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.left_container_listview, "field 'leftListView'", MaxRecyclerView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_container_listview, "field 'rightListView'", MaxRecyclerView.class);
    target.contentHorScv = Utils.findRequiredViewAsType(source, R.id.content_horsv, "field 'contentHorScv'", LinkageScrollView.class);
  }

  /**
   * Releases in a fixed order. The target is taken and cleared first so a repeat call fails at
   * once, then the fragment's view fields are nulled, and finally the six listeners are removed
   * and their references dropped.
   */
  @Override
  public void unbind() {
    BranchOfficeFragment target = this.target;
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
    target.avgLy = null;
    target.tv_table_title_left2 = null;
    target.right_title_container2 = null;
    target.titleHorScv2 = null;
    target.textView0 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.leftListView = null;
    target.rightListView = null;
    target.contentHorScv = null;

    // Setting each listener to null stops the cell from holding the anonymous listener, which
    // captures the fragment.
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
  }
}
