/*
 * Checks that BaseRecyclerViewAdapter, given two string rows and a header view, puts the header at
 * adapter position 0 and shifts rows by one, and that binding hands the holder its row index and
 * item.
 */
package com.callelia.fitness.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerViewAdapterTest {

    @Test
    public void headerTakesPositionZeroAndRowsGetTheirOwnIndexAndItem() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.application);
        // createHeader returns null, so the header holder asserted below can only come from the
        // adapter wrapping the view passed to setHeaderView.
        RecyclerViewHolderManager manager = new RecyclerViewHolderManager() {
            @Override
            public BaseRecyclerViewHolder createHeader(View itemView) {
                return null;
            }

            @Override
            public BaseRecyclerViewHolder createHolder(View itemView) {
                return new BaseRecyclerViewHolder<String>(itemView);
            }
        };
        BaseRecyclerViewAdapter<String> adapter = new BaseRecyclerViewAdapter<>(
                Arrays.asList("a", "b"), android.R.layout.simple_list_item_1, manager);
        adapter.setHeaderView(new View(RuntimeEnvironment.application));

        // Two rows plus the header make 3.
        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(BaseRecyclerViewAdapter.TYPE_ITEM, adapter.getItemViewType(2));

        BaseRecyclerViewHolder header = adapter.onCreateViewHolder(parent, BaseRecyclerViewAdapter.TYPE_HEADER);
        assertEquals(adapter.getHeaderView(), header.itemView);

        BaseRecyclerViewHolder row = adapter.onCreateViewHolder(parent, BaseRecyclerViewAdapter.TYPE_ITEM);
        // Adapter position 2 minus the header gives row index 1, whose item is "b".
        adapter.onBindViewHolder(row, 2);
        assertEquals(1, row.position);
        assertEquals("b", row.item);
    }
}
