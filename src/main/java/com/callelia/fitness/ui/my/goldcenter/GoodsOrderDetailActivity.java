/*
 * Shows one redeemed order, which arrives in the launching intent's extras under "vo" as an
 * OrderVO, and lets the user copy its voucher code, read the instructions or act on the order.
 * onCreate runs initView, setListener and initData in that order, because listeners and data both
 * need the bound views. The activity is also the click listener for the tips dialog, so onClick
 * handles that dialog's confirm and dismiss ids too. Goods of type "tickey" get the instructions
 * link, the code row and a web-page action; other goods go on to ExchangeGoodsActivity.
 */
package com.callelia.fitness.ui.my.goldcenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.goldcenter.vo.OrderVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

public class GoodsOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView detail_back_button;
	private ScrollView scrollview;
	private Button detail_copy_btn;
	private ImageView detail_img;
	private TextView detail_name_text;
	private TextView detail_instructions_text;
	private TextView detail_date_text;
	private LinearLayout detail_no_layout;
	private TextView detail_voucher_no_text;
	private Button detail_exchange_btn;
	private OrderVO vo;
	/**
	 * Output pattern for every date in the detail text; DateUtils.convertStr2Str reformats the
	 * source strings into it.
	 */
	private static final String formatStr = "yyyy年MM月dd日";
	/**
	 * Built on the first tap of the instructions text and reused on later taps.
	 */
	private CommonTipsDialog tipsDialog;
	/**
	 * One listener instance gives both action buttons the same pressed-state animation.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_order_detail);

		initView();
		setListener();
		initData();
	}
	
	

	private void initView() {
		detail_back_button = (TextView) findViewById(R.id.detail_back_button);
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		detail_img = (ImageView) findViewById(R.id.detail_img);
		detail_name_text = (TextView) findViewById(R.id.detail_name_text);
		detail_instructions_text = (TextView) findViewById(R.id.detail_instructions_text);
		detail_date_text = (TextView) findViewById(R.id.detail_date_text);
		detail_no_layout = (LinearLayout) findViewById(R.id.detail_no_layout);
		detail_voucher_no_text = (TextView) findViewById(R.id.detail_voucher_no_text);
		detail_copy_btn = (Button) findViewById(R.id.detail_copy_btn);
		detail_exchange_btn = (Button) findViewById(R.id.detail_exchange_btn);
	}

	private void setListener() {
		detail_back_button.setOnClickListener(this);
		detail_copy_btn.setOnClickListener(this);
		detail_exchange_btn.setOnClickListener(this);
		detail_instructions_text.setOnClickListener(this);

		detail_copy_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		detail_exchange_btn
				.setOnTouchListener(onToucDarkListenerWithAnimation);
	}

	private void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras no view is filled, but the delayed scroll below still runs.
		if (bundle != null) {
			vo = (OrderVO) bundle.getSerializable("vo");
			LogUtil.e("url", vo.getPic());
			// The image height is set to applicationEx.getWidthPixels() before loading, so the
			// slot's size comes from that value and not from the picture.
			detail_img.getLayoutParams().height = applicationEx
					.getWidthPixels();
			GlideUtil.loadDefault(this, vo.getPic(), detail_img);
			detail_name_text.setText(vo.getGoodsname());

			detail_instructions_text
					.setVisibility(vo.getGoodstype().equals("tickey") ? View.VISIBLE
							: View.GONE);
			// The code row copies the instructions text's visibility, so the two appear together
			// only for "tickey" goods.
			detail_no_layout.setVisibility(detail_instructions_text
					.getVisibility());

			String time = vo.getDeadline();
			// With no deadline, only the date obtained is shown; otherwise a second line adds the
			// expiry date. getTime() needs at least ten characters, since substring(0, 10) reads
			// exactly those.
			if(TextUtils.isEmpty(time)) {
				detail_date_text.setText("获得日期:\t"
						+ DateUtils.convertStr2Str(vo.getTime().substring(0, 10), formatStr));
			} else {
				detail_date_text.setText("获得日期:\t"
						+ DateUtils.convertStr2Str(vo.getTime().substring(0, 10), formatStr)
						+ "\n有效期至:\t" + DateUtils.convertStr2Str(time, formatStr));
			}
			
			if (vo.getGoodstype().equals("tickey")) {
				detail_voucher_no_text.setText(vo.getCode());
			}

			// An isUse of 0 disables the button with a done label; any other value enables it with
			// an action label, and the goods type picks each label.
			if (vo.getIsUse() == 0) {
				if (vo.getGoodstype().equals("tickey")) {
					detail_exchange_btn.setText("已使用");
				} else {
					detail_exchange_btn.setText("已兑换");
				}
				detail_exchange_btn.setEnabled(false);
			} else {
				detail_exchange_btn.setEnabled(true);
				if (vo.getGoodstype().equals("tickey")) {
					detail_exchange_btn.setText("使用");
				} else {
					detail_exchange_btn.setText("兑换");
				}
			}
		}

		// The 300 ms delay lets the content be laid out first, because fullScroll needs the
		// content height to reach the bottom.
		scrollview.postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollview.fullScroll(View.FOCUS_DOWN);
			}
		}, 300);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_back_button:
			finish();
			break;
		case R.id.detail_instructions_text:
			// The dialog gets this activity as its listener, so its buttons come back to onClick
			// as confirm_btn or dismiss_btn.
			if (tipsDialog == null) {
				tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "",
						getResources().getString(
								R.string.myprize_detail_instructions_info),
						"我知道了", null, this);
			}
			tipsDialog.show();
			break;
		case R.id.detail_copy_btn:
			ClipboardManager cmb = (ClipboardManager) getApplication()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies whatever the code view shows, and initData sets that view only for "tickey"
			// goods.
			cmb.setText(detail_voucher_no_text.getText().toString());
			showShortToast("已复制到粘贴板");
			break;
		case R.id.detail_exchange_btn:
			exchange();
			break;
		// These are the tips dialog's button ids, not views of this layout.
		case R.id.confirm_btn:
		case R.id.dismiss_btn:
			tipsDialog.dismiss();
			break;
		}
	}
	
	/**兑换**/
	private void exchange() {
		// "tickey" goods open a fixed product page in SettingAnounceActivity; all other goods pass
		// the whole order under "goods" to ExchangeGoodsActivity.
		String type = vo.getGoodstype();
		//减脂秤特殊处理
		if("tickey".equals(type)) {
			SettingAnounceActivity.launcherActivity(GoodsOrderDetailActivity.this, "脂肪秤购买", "http://item.taobao.com/item.htm?id=521275438660", false,false);
		} else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("goods", vo);
			Utils.jumpUI(this, ExchangeGoodsActivity.class, false, false, bundle);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
