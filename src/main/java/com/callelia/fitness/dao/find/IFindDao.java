package com.callelia.fitness.dao.find;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.db.UserAllCalsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Local storage for calorie totals, scale weighings, mall favourites and daily sport records.
 */
public interface IFindDao {
    void saveUserAllCalsModel(UserAllCalsModel item);
    void saveBlueToothWeightingModel(BlueToothWeightingModel item);
    long  findMaxWeightingData();
    void deleteBlueToothWeightingModel(BlueToothWeightingModel item);
    List<BlueToothWeightingModel> findAllWeightingData();
    List<BlueToothWeightingModel> selectBlueToothWeightingByData(long date);
    List<BlueToothWeightingModel> selectBlueToothWeightingByStringData(String date);
    List<BlueToothWeightingModel> selectBlueToothWeightingByState(int state);
    ArrayList<ShoppingMallCollectModel> getShoppingMallCollect();
    /**
     * Returns the step, calorie and distance sums for one date, in that order.
     */
    String[] getPedometerNumRecordByDate(String mDateTime);
    void deleteSportRecordModelByDate(String mDateTime);

}
