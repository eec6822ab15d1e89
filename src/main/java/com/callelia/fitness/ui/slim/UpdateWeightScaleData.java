/*
 * Turns one hex-encoded Bluetooth body-scale reading into today's stored body-data record and then
 * starts a sync. initDataFromWeightScale decodes each field into mWeight and
 * mBlueToothWeightingModel, and must set mWeight before caculateBMI reads it. saveBlueToothData
 * copies those values into a new model tagged with the user's details, replaces any records
 * already stored for today, and sends every record still marked unsynced.
 */
package com.callelia.fitness.ui.slim;

import android.content.Context;

import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class UpdateWeightScaleData {
	
	Context context;
	ApplicationEx applicationEx;
	UserModel user;
	private IFindDao findDao;
	
	double mWeight;
	BlueToothWeightingModel mBlueToothWeightingModel = new BlueToothWeightingModel();
	
	public UpdateWeightScaleData(Context context,ApplicationEx applicationEx,UserModel user) {
		super();
		this.context = context;
		this.applicationEx = applicationEx;
		this.user = user;
		findDao = this.applicationEx.getUserDaoHelper().getFindDao();
	}

	public void initDataFromWeightScale(String mBlueToothFindWeightingList) {
		
		// Weight is rounded to one decimal by formatting and parsing it back. For example, hex
		// "02D0" is 720, which gives 72.0.
		mWeight = Float.parseFloat(String.format(Locale.US, "%.1f", subStringData(mBlueToothFindWeightingList, 6, 10) / 10.0F).trim());
		double mBoneWeight = subStringData(mBlueToothFindWeightingList, 14, 16) / 10.0;
		
		mBlueToothWeightingModel.setRbmi(caculateBMI());
		mBlueToothWeightingModel.setRweight(mWeight);
		mBlueToothWeightingModel.setRbodyfat(subStringData(mBlueToothFindWeightingList, 10, 14) / 10.0);
		mBlueToothWeightingModel.setRbodywater(subStringData(mBlueToothFindWeightingList, 22, 26) / 10.0);
		mBlueToothWeightingModel.setRbone(mBoneWeight);
		mBlueToothWeightingModel.setRmuscle(subStringData(mBlueToothFindWeightingList, 16, 20) / 10.0);
		// Visceral fat and BMR are stored as raw integers, without the divide-by-ten scaling used
		// for the other fields.
		mBlueToothWeightingModel.setRvisceralfat(subStringData(mBlueToothFindWeightingList, 20, 22));
		mBlueToothWeightingModel.setRbmr(subStringData(mBlueToothFindWeightingList, 26, 30));

		saveBlueToothData();
	}
	
	/**
	 * Indices count from after the "cf" prefix is stripped. A string without that prefix makes
	 * every field 0.
	 */
	private int subStringData(String m, int start, int end)
	{
		int temp = 0;
		if (m.startsWith("cf"))
		{
			String mString = m.substring(2);
			temp = Integer.valueOf(mString.substring(start, end), 16).intValue();
		}
		return temp;
	}
	
	/**
	 * BMI is weight × 10000 / height², rounded to one decimal. For example, 72.0 and a height of
	 * 180 give 720000 / 32400 = 22.22, which is stored as 22.2; a height that is not positive
	 * leaves 0.
	 */
	private double caculateBMI() {

		double height = 0.0D;
		DecimalFormat dfsd = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));

		// 核实用户信息，计算体重指数
		if (height == 0.0D && user.getHeight() > 0) {
			height = mWeight * 10000.0D / (user.getHeight() * user.getHeight());
		}

		return Double.parseDouble(dfsd.format(height));

	}

	/**
	 * 保存蓝牙体脂秤数据
	 */
	private void saveBlueToothData() {

		// The record date is today's date parsed back to a long, so it matches the date string
		// stored next to it.
		long mCurrentDataLong = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
		BlueToothWeightingModel model = new BlueToothWeightingModel();
		model.setUserId(user.getServerId());
		model.setAge(user.getAge());
		model.setHeigh(user.getHeight());
		model.setSex(user.getGender());
		// 0 marks the record as unsynced, so the state-0 query below picks it up.
		model.setIsUpdate(0);
		model.setRecordDate(mCurrentDataLong);
		model.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
		model.setRbmi(mBlueToothWeightingModel.getRbmi());
		model.setRweight(mWeight);
		model.setRbodyfat(mBlueToothWeightingModel.getRbodyfat());
		model.setRbodywater(mBlueToothWeightingModel.getRbodywater());
		model.setRbone(mBlueToothWeightingModel.getRbone());
		model.setRmuscle(mBlueToothWeightingModel.getRmuscle());
		model.setRvisceralfat(mBlueToothWeightingModel.getRvisceralfat());
		model.setRbmr(mBlueToothWeightingModel.getRbmr());

		ArrayList<BlueToothWeightingModel> mBlueToothWeightingList = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByStringData(DateUtils.getCurrentDate("yyyy-MM-dd"));

		// Deleting today's earlier records first means this reading replaces them rather than
		// adding to them.
		if (mBlueToothWeightingList.size() != 0) {
			for (BlueToothWeightingModel blueToothWeightingModel : mBlueToothWeightingList) {
				findDao.deleteBlueToothWeightingModel(blueToothWeightingModel);
			}
		}
		findDao.saveBlueToothWeightingModel(model);
	
		// 同步蓝牙体脂秤数据
		ArrayList<BlueToothWeightingModel> mBodyDataSendList = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByState(0); // 获取同步状态为未同步的数据
		// The whole unsynced list is sent, including records from earlier days, with findDao
		// passed to the service.
		applicationEx.getServiceHelper().getFindService().sendBodyWeightScaleDate(context, mBodyDataSendList, findDao);

	}

}
