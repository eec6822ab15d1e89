/*
 * Base for list view holders: the constructor binds the item view with ButterKnife, runs the
 * initView and setListener hooks and stores itself as the view's tag; initData(position) records
 * the row, re-runs setListener, then fills it.
 */
package com.callelia.fitness.main;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder {

	protected View convertView;
	protected int position;
	public BaseViewHolder(View convertView){
		this.convertView = convertView;
		ButterKnife.bind(this, convertView);
		initView();
		setListener();
		convertView.setTag(this);
	}
	
	public void initData(int position) {
		this.position = position;
		setListener();
	    initData();
	}
	
	protected void initView(){
		
	}
	
	protected void setListener(){
		
	}
	
	public abstract void initData();
}
