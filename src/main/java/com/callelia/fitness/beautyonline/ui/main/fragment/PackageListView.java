/*
 * Contract through which the presenter hands parsed packages to the list screen and reads them
 * back by position.
 */
package com.callelia.fitness.beautyonline.ui.main.fragment;

import com.callelia.fitness.beautyonline.ui.main.adapter.BeautyPackageAdapter;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyPackageVO;

import java.util.List;

public interface PackageListView {
    void setAdapter(List<BeautyPackageVO> listItems);
    BeautyPackageAdapter getAdapter();
}
