package com.callelia.fitness.beautyonline.ui.subscribe.pay.view;

import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.PayOrderInfoVO;

/**
 * <p> 购买服务包View类 </p>
 */
public interface ServicePackagePayView {
	/* 是否协议被选中*/
	boolean isAgreementCheck();
	
	/* 更新界面数据*/
	void updateViewData(PayOrderInfoVO payOrderInfoVO);
	 
	/* 显示等待框*/
	void showProgressDialog(String strMessage);
	
	/* 销毁等待框*/
	void disProgressDialog();
	
	/* 显示信息*/
	void showToast(String msg);
}
