/*
 * Order detail screen driven by its presenter. It adds header and footer filling, the
 * expand/collapse label, loading and error states to the list contract.
 */
package com.callelia.fitness.beautyonline.ui.order.view;

import com.callelia.fitness.beautyonline.ui.order.vo.BeautyOnlineOrderDetailVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;

public interface BeautyOnlineOrdersDetailView extends BaseListView<ServicePackageItemVO> {

    void initHeaderData(BeautyOnlineOrderDetailVO vo);

    void initFooterData(BeautyOnlineOrderDetailVO vo);

    void showMoreView(String moreStr);

    void showLoading();

    void hideLoading();

    void showErrorLayout();

}
