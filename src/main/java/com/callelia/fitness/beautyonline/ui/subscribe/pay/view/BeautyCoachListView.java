/*
 * Callbacks a presenter uses to drive a paged coach list: progress, refresh, empty state,
 * load-more toggle and toast.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.view;

public interface BeautyCoachListView {
		/* 隐藏进度条*/
		void dismissProgress();
	    /* 更新视图*/
		void notifyDataSetChanged();
		/* 设置无数据内容*/
		void setNullData();
		/* 设置底部是否有更多数据*/
		void setPullLoadEnable(boolean flag);
		/* 显示Toast消息*/
		void showToast(String msg);
}
