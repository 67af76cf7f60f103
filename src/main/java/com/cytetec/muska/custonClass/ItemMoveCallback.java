/*
 * Lets an ItemTouchHelper reorder rows by dragging them vertically, passing each event to an
 * ItemTouchHelperContract. The helper asks this callback which gestures are allowed, then reports
 * drag start, each swap step and drag end, and the callback forwards each one to the contract.
 */
package com.cytetec.muska.custonClass;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.RecyclerViewAdapter;

/**
 * Drag-to-reorder for the up-next list: a long press picks a row up, moving it up or down hands
 * each step to the adapter's onRowMoved. Swiping does nothing.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move and every select/clear event; set once in the constructor.
     */
    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Up and down only, with zero swipe flags, which fits swipe being turned off above.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Can fire several times in one drag, once for each row the dragged row passes. Returning
        // true tells the helper the move was applied, so the contract must reorder its data on
        // each call.
        mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle means a drag has begun, since swipe is off. Only rows of type
        // MyViewHolder reach the contract.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
            mAdapter.onRowSelected((RecyclerViewAdapter.MyViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs once the helper is done with the row. super resets the helper's own changes to the
        // view before onRowClear lets the contract restore the row's look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
            mAdapter.onRowClear((RecyclerViewAdapter.MyViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(RecyclerViewAdapter.MyViewHolder myViewHolder);

        void onRowClear(RecyclerViewAdapter.MyViewHolder myViewHolder);
    }
}
