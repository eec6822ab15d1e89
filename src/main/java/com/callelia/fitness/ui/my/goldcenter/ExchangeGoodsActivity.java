/*
 * Collects a name, a phone number and, for physical goods, an address. It then either saves them
 * as the user's receiving info or sends an exchange request for one goods item. Intent extras
 * decide the mode: with a serialized "goods" extra it exchanges that item and picks the layout by
 * its type, and without extras it only edits the saved info. The info is stored as a JSON string
 * under receivingInfoCache plus the user id; it prefills this form and is also read by
 * ExchangeCenterActivity. A successful exchange updates the user's gold locally and shows a tips
 * dialog whose buttons close the screen.
 */
package com.callelia.fitness.ui.my.goldcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.goldcenter.vo.GoodsVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

/**
 * 兑换确认页面
 */
public class ExchangeGoodsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Key prefix; the current user's id is appended so each user keeps separate receiving info.
	 */
	public static final String receivingInfoCache = "ws_callelia_com_myprize_exchange_goods_";

	private TextView exchange_goods_back_button;
	private EditText exchange_goods_name_edit;
	private EditText exchange_goods_tel_edit;
	private EditText exchange_goods_address_edit;
	private TextView exchange_goods_ok_text;
	private TextView tel_text;

	private GoodsVO goods;
	/**
	 * Kept as a field so an address loaded from the cache survives a save made from a layout
	 * without an address box.
	 */
	private String address = "";
	private CommonTipsDialog mTipsDialog;
	/**
	 * True for the physical-goods layout, the only one with an address field; validation and
	 * saving skip the address box when this is false.
	 */
	boolean isEntity = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			goods = (GoodsVO) bundle.getSerializable("goods");
			// Any type other than "entity" gets the layout without an address field.
			isEntity = goods.getType().equals("entity");
		}else{
			/*不带参数 说明是编辑用户收货信息*/
			isEntity = true;
		}
		/*实物奖品跳这个视图*/
		if (isEntity) {
			setContentView(R.layout.activity_exchange_goods);
		}else{
			setContentView(R.layout.activity_exchange_calls);
		}

		initView();
		setListener();
		initData();
	}

	private void initView() {
		tel_text = (TextView) findViewById(R.id.tel_text);
		exchange_goods_name_edit = (EditText) findViewById(R.id.exchange_goods_name_edit);
		exchange_goods_tel_edit = (EditText) findViewById(R.id.exchange_goods_tel_edit);
		exchange_goods_back_button = (TextView) findViewById(R.id.exchange_goods_back_button);
		exchange_goods_ok_text = (TextView)findViewById(R.id.exchange_goods_ok_text);
		// The address view exists only in the entity layout, so it stays null otherwise and every
		// use checks isEntity first.
		if (isEntity) {
			exchange_goods_address_edit = (EditText) findViewById(R.id.exchange_goods_address_edit);
		}
	}

	private void setListener() {
		exchange_goods_back_button.setOnClickListener(this);
		exchange_goods_ok_text.setOnClickListener(this);
	}

	private void initData() {
		// 给姓名、电话和地址赋值
		String key = receivingInfoCache
				+ applicationEx.getCurrentUser().getId();
		try {
			if (applicationEx.isReadDataCache(key)) {
				String infoCache = (String) applicationEx.readObject(key);
				org.json.JSONObject infoCacheObj = new org.json.JSONObject(
						infoCache);
				// getString throws on a missing key. The exception is caught below, so later
				// fields and the type relabel are then left unset.
				exchange_goods_name_edit.setText(infoCacheObj.getString("name"));
				exchange_goods_tel_edit.setText(infoCacheObj.getString("phone"));
				address = infoCacheObj.getString("address");
				if (isEntity) {
					exchange_goods_address_edit.setText(address);
				}
			}
			/*qb代表Q币*/
			if (!goods.getType().equals("virtual")) {
				// For "qb" goods the phone field takes a different account number, so it is
				// relabeled and the cached phone is cleared.
				if (goods.getType().equals("qb")) {
					tel_text.setText("QQ号码");
					exchange_goods_tel_edit.setText("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This activity is the dialog's click listener, so the dialog's confirm and dismiss
		// buttons arrive in onClick.
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "", "", "我知道了", null, this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.exchange_goods_back_button:
			finish();
			break;

		case R.id.exchange_goods_ok_text:
			// No extras means edit mode, the same test onCreate uses to pick the layout.
			if (getIntent().getExtras()==null) {
				saveInfo();
			}else{
				exchangeGoods();
			}
			break;
		case R.id.confirm_btn:
		case R.id.dismiss_btn:
			mTipsDialog.dismiss();
			//延迟一段时间,保证动画完全执行完
			v.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 160);

			break;
		default:
			break;
		}
	}

	/**
	 * 保存收货信息
	 */
	private void saveInfo() {
		try {
			String name = exchange_goods_name_edit.getText().toString();
			if (TextUtils.isEmpty(name)) {
				setEditError(exchange_goods_name_edit, "请填写姓名");
			}else{

				String phone = exchange_goods_tel_edit.getText().toString();
				if (TextUtils.isEmpty(phone)) {
					setEditError(exchange_goods_tel_edit, "请填写"+tel_text.getText().toString());

				}else{
					// Unlike exchangeGoods, saving always requires a valid phone number.
					if (!Utils.isPhone(phone)) {
						setEditError(exchange_goods_tel_edit, "请填写正确的手机号");

					} else {
						if (isEntity) {
							address = exchange_goods_address_edit.getText().toString();
							if (TextUtils.isEmpty(address)) {
								setEditError(exchange_goods_address_edit, "请填写地址");
								return;
							}
						}

						// 保存收货信息
						org.json.JSONObject obj = new org.json.JSONObject();
						obj.put("name", exchange_goods_name_edit.getText().toString());
						obj.put("phone", exchange_goods_tel_edit.getText().toString());
						obj.put("address", address);
						applicationEx.saveObject(obj.toString(),
								ExchangeGoodsActivity.receivingInfoCache
										+ applicationEx.getCurrentUser().getId());

						showShortToast("收货信息已保存");
						finish();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 兑换奖品
	 */
	private void exchangeGoods() {
		String name = exchange_goods_name_edit.getText().toString();
		if (TextUtils.isEmpty(name)) {
			setEditError(exchange_goods_name_edit, "请填写姓名");
		}else{
			
			String phone = exchange_goods_tel_edit.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				setEditError(exchange_goods_tel_edit, "请填写"+tel_text.getText().toString());
				
			}else{
				//qb代表Q币，不需要验证手机号
				if (goods.getType().equals("qb")||Utils.isPhone(phone)) {
					
					if (isEntity) {
						address = exchange_goods_address_edit.getText().toString();
						if (TextUtils.isEmpty(address)) {
							setEditError(exchange_goods_address_edit, "请填写地址");
							return;
						}
					}
					
					try {
						ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
						UserSchemaStageModel userStageModel = slimDao.getCurrentUserSchemaStage();
						
						org.json.JSONObject paramObj = new org.json.JSONObject();
						paramObj.put("goodsid", goods.getId());
						paramObj.put("name", name);
						paramObj.put("phone", phone);
						paramObj.put("ussid", userStageModel.getStageServerId());
						paramObj.put("ssid", userStageModel.getUssId());
						paramObj.put("stagecode", userStageModel.getStageCode());
						// The address is sent to the server only for physical goods.
						if (isEntity) {
							paramObj.put("address", address);
						}
						// 保存收货信息
						org.json.JSONObject obj = new org.json.JSONObject();
						obj.put("name", exchange_goods_name_edit.getText().toString());
						obj.put("phone", exchange_goods_tel_edit.getText().toString());
						// For non-entity goods, address still holds the cached value from
						// initData, so re-saving keeps it. For example, a cached address "A" stays
						// "A" after a virtual exchange. qb input is not saved, so the cached phone
						// is not overwritten by the other account number.
						obj.put("address", address);
						if (!goods.getType().equals("qb")) {
							applicationEx.saveObject(obj.toString(),
									ExchangeGoodsActivity.receivingInfoCache
											+ applicationEx.getCurrentUser().getId());
						}
						
						// Any exception above is caught before this line, so the progress dialog
						// is only shown once a request is actually sent.
						showProgressDialog("兑换中");
						applicationEx.getServiceHelper().getMyService().exchangegoods(exchangeGoodsHandler, paramObj);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					setEditError(exchange_goods_tel_edit, "请填写正确的手机号");

				}
			}
		}
	}
	
	private ValidationHttpResponseHandler exchangeGoodsHandler = new ValidationHttpResponseHandler(){

		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
			dismissProgressDialog();
		}

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			dismissProgressDialog();
			
			try {
				// Success requires both an OK result and a non-empty data body.
				if (result.OK() && !TextUtils.isEmpty(result.getData())) {
					/*更新本地用户信息*/
					JSONObject obj = JSON.parseObject(result.getData());
					UserModel user = applicationEx.getCurrentUser();
					// The server returns the new balance as "coin", and fastjson's getIntValue
					// yields 0 when it is absent. The user row is then written to the database so
					// other screens read the new gold.
					user.setGold(obj.getIntValue("coin"));
					applicationEx.getDBService().updateUser(user);

					String msg = "";
					// The message is chosen by goods type; any other type shows the dialog with
					// empty text.
					if (goods.getType().equals("entity")) {
						msg = "主人，我是您成功兑换的奖品"+goods.getName()+"，我已经在赶往您家的路上了，在14个工作日内将到达你手中哟~请稍安勿躁！如有问题请在工作日上午9:00—18:00，联系客服萌妹（0000—1234567）哟~听说多多甩肉，还有更大的奖品哟~主人加油~";
					}else if (goods.getType().equals("virtual")) {
						msg = "叮咚~您成功兑换了"+goods.getName()+"，话费将会在14个工作日内“嗖”的飞到你的手机账户上哟~如有问题请在周一-周五上午9:00—18:00联系客服萌妹（0000—1234567），更瘦更有礼~加油哦~";
					}else if (goods.getType().equals("qb")) {
						msg = "叮咚~您成功兑换了"+goods.getName()+"，Q币将会在14个工作日内“嗖”的飞到你的QQ账户上哟~如有问题请在周一-周五上午9:00—18:00联系客服萌妹（0000—1234567），更瘦更有礼~加油哦~";
					}
					mTipsDialog.setTipsContent(msg);
					mTipsDialog.show();
					
				} else {
					// The failure toast appears only when the result carries a message.
					if (!TextUtils.isEmpty(result.getMsg())) {
						showShortToast("兑换失败");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	};
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
}
