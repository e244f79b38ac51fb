/*
 * Adapts RecyclerView's ItemTouchHelper to an ItemDragTouchHelper. A long press starts a drag in
 * any direction and swiping is off. Each move, each drag start and each release is forwarded to
 * the helper.
 */
package com.soltezo.fix.server.ui.view_2176.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragTouchHelperCallback extends ItemTouchHelper.Callback {
    private ItemDragTouchHelper helper;

    public ItemDragTouchHelperCallback(ItemDragTouchHelper helper) {
        this.helper = helper;
    }

    /**
     * 获取支持的触摸方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0 and isItemViewSwipeEnabled returns false, so onSwiped is not reached.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        final int scrollFlag = 0;

        return makeMovementFlags(dragFlags, scrollFlag);
    }

    /**
     * 拖动移动时回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was accepted; reordering the data is left
        // to the helper.
        helper.onItemMove(viewHolder, target);
        return true;
    }

    /**
     * 左右滑动时回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * 是否启用长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 是否启用滑动事件，为true时左右滑动才会回调
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The helper is not called while RecyclerView computes a layout, when adapter changes are
        // not allowed; in that case the clear is dropped, not retried.
        if (!recyclerView.isComputingLayout()) {
            helper.onItemClear(viewHolder);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Skips the idle state, which ItemTouchHelper reports with a null holder when a drag ends.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            helper.onItemSelect(viewHolder);
        }
    }
}
