/*
 * Callbacks an adapter implements so that ItemDragTouchHelperCallback can report a drag move, a
 * drag start and a release to it.
 */
package com.soltezo.fix.server.ui.view_2176.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragTouchHelper {
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemSelect(RecyclerView.ViewHolder currentHolder);

    void onItemClear(RecyclerView.ViewHolder currentHolder);
}
