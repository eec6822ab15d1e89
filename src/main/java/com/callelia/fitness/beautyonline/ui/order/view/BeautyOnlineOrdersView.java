/*
 * Order list screen contract, extended with a progress dialog and a report view fed from each
 * page's reply.
 */
package com.callelia.fitness.beautyonline.ui.order.view;

import com.callelia.fitness.beautyonline.ui.order.vo.BeautyOnlineOrderVO;

/**
 * 我的订单
 */
public interface BeautyOnlineOrdersView extends BaseListView<BeautyOnlineOrderVO>{

    void showProgress(String message);

    void dismissProgress();

    /**
     * Receives the report id and sold-out flag parsed from each successful page.
     */
    void showReportView(String reportId, boolean soldOutFlag);

}
