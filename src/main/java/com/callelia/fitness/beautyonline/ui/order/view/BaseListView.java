/*
 * Contract for a screen that shows a list the presenter fills and refreshes.
 */
package com.callelia.fitness.beautyonline.ui.order.view;

import java.util.List;

public interface BaseListView<T>{

    void initAdapter(List<T> data);

    void refreshData(boolean hasMore);

    void showEmptyView();
}
