/*
 * A grid of extra-info items that hides itself when it has nothing to show and passes each grid
 * tap to a caller's listener. The constructor inflates the layout into this view and binds one
 * AddInfoAdapter to the grid. setList swaps the adapter's data and sets visibility, and addList
 * only appends. setItemClick translates the grid's click event into the project's own item-click
 * callback, handing over both the tapped item and the whole list.
 */
package com.soltezo.fix.server.ui.view.add_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.AddInfoAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.MyGridView;
import com.soltezo.fix.server.ui.view.flow_manager.NestedRecyclerView;

import java.util.List;

public class AddInfoView extends BaseView implements BaseView.OnViewStateChange {

    private Context context;   //上下文
    private View baseView;   //根View
    private MyGridView gridView;

    private AddInfoAdapter addInfoAdapter;

    private NestedRecyclerView recyclerView;

    public AddInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    public int viewId() {
        return 9999;
    }

    @Override
    public void onCheang(int position, View view, boolean is) {

    }

    @Override
    public void clean() {

    }

    @Override
    public int haveBottom() {
        return 0;
    }

    private void init() {
        // With attachToRoot true, inflate returns the root, so baseView is this view itself and
        // hiding it hides the whole component.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_add_info, this, true);
        recyclerView = (NestedRecyclerView) baseView.findViewById(R.id.v_add_info_recycler);
        gridView = (MyGridView) baseView.findViewById(R.id.v_add_info_grid);
        // The adapter starts with no data; setList or addList fill it later.
        addInfoAdapter = new AddInfoAdapter(context, null);
        gridView.setAdapter(addInfoAdapter);
    }

    @Override
    public void load() {
    }

    /**
     * A null or empty list hides the view and clears the adapter; any other list shows it, e.g. a
     * 3-element list makes the grid visible with 3 cells.
     */
    public void setList(List list) {
        if (list == null || list.size() == 0) {
            baseView.setVisibility(GONE);
            addInfoAdapter.setList(null);
            return;
        }
        baseView.setVisibility(VISIBLE);
        addInfoAdapter.setList(list);
    }

    /**
     * Visibility is left as it is, so items appended while the view is hidden stay hidden until
     * setList is called with a non-empty list.
     */
    public void addList(List list) {
        addInfoAdapter.addList(list);
    }

    /**
     * The listener is called without a null check, so a non-null listener is required; each tap
     * passes the tapped cell, its position, the adapter item at that position and the adapter's
     * full list.
     */
    public void setItemClick(final BaseAdapter.OnItemClickListener onItemClickListener) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickListener.onItemClick(view, position, addInfoAdapter.getItem(position), addInfoAdapter.getListData());
            }
        });
    }
}
