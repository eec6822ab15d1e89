/*
 * Declares the data access operations over the user database that FindDaoImpl implements. They
 * cover calorie totals by task code, scale weighings, shopping mall favourites, pedometer sums and
 * deletion by date, month-keyed data center rows, date-keyed line chart points and personal sport
 * lookups.
 */
package com.callelia.fitness.dao.find;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;

import java.util.ArrayList;
import java.util.List;

public interface IFindDao {
    void saveUserAllCalsModel(UserAllCalsModel item);
    void saveBlueToothWeightingModel(BlueToothWeightingModel item);
    /**
     * Latest weighing record date as a long, 0 when there is none.
     */
    long  findMaxWeightingData();
    void deleteBlueToothWeightingModel(BlueToothWeightingModel item);
    List<BlueToothWeightingModel> findAllWeightingData();
    List<BlueToothWeightingModel> selectBlueToothWeightingByData(long date);
    List<BlueToothWeightingModel> selectBlueToothWeightingByStringData(String date);
    List<BlueToothWeightingModel> selectBlueToothWeightingByState(int state);
    ArrayList<ShoppingMallCollectModel> getShoppingMallCollect();
    /**
     * Three summed values as strings: steps, calories, distance.
     */
    String[] getPedometerNumRecordByDate(String mDateTime);
    void deleteSportRecordModelByDate(String mDateTime);
    /**
     * Never returns null; an unsaved model when nothing is stored.
     */
    UserAllCalsModel getUserAllCalsModel(int taskCode);
    /**
     * Inserts a calendar day, or updates the stored row of the same month and day.
     */
    void saveDataCenterModel(DataCenterModel item);
    List<DataCenterModel> getDataCenterModelByDate(String dataYearMonth);
    void deleteDataCenterModel(String dataYearMonth);
    /**
     * Inserts a line chart point, or updates the stored point of the same date; its weight is
     * kept unless isUpdateWeight is set.
     */
    void saveLineChartModel(LineChartModel item, boolean isUpdateWeight);
    List<LineChartModel> getLineChartModelByDate(String startDate, String endDate);
    void saveShoppingMallCollect(ShoppingMallCollectModel item);
    void deleteShoppingMallCollect(ShoppingMallCollectModel item);
    PersonalSportModel getPersonalSportByName(String sportName);
    PersonalSportModel getPersonalSportByCode(String code);
    List<PersonalSportModel> getPersonalSportByCategory(String category);
}
