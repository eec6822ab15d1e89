/*
 * Shows the current user a BMI explanation with their own values, and a back button. onCreate
 * takes the user from applicationEx. onCreateView inflates the layout and calls init(View), which
 * builds the text from the user's nickname, BMI, body-type message and standard weight. A
 * beauty-weight sentence is added only when the gender is not "男". The back button asks the host
 * BaseActivity to go back from this fragment.
 */
package com.callelia.custom.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.callelia.fitness.BaseActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.Utils;

public class WeightNormFragment extends BaseFragment {

	private UserModel user;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The user is read once here; init(View) dereferences it, so a current user must exist
		// before the view is created.
		user = applicationEx.getCurrentUser();
		Log.i("tag", "user=" + user);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_weightnorm, container,
				false);
		init(view);
		return view;
	}

	private void init(View v) {
		TextView tv = (TextView) v.findViewById(R.id.fra_weightnorm_tv);
		String bestStr ="";
		// getGender() must be non-null. Only "男" skips the beauty-weight sentence; every other
		// value includes it.
		if(user.getGender().equals("男")){
			bestStr="";
		}else{
			bestStr="最美体重是"+user.getBeautyWeight()+"公斤，";
		}
		String value = "Hi，" + user.getNickName()+"\n"+
     "        世界卫生组织（WHO）推荐使用体重指数BMI作为衡量人体的肥瘦程度以及是否健康的标准。"
				+ "BMI的计算公式为体重（公斤）除以身高（米）的平方。\n"
				+ "        不同地区和人种的BMI指数也不同，卫生部推荐的中国人的BMI指数标准如下：\n"
				+ "肥胖：BMI指数＞30\n"
				+ "超重：22.6＜BMI指数≤30\n"
				+ "标准：20≤BMI指数≤22.6\n"
				+ "偏瘦：BMI指数＜20\n"
				+ "        您的BMI指数是"
				+user.getBmi()
				+ "，"+(botyStr()!=null?botyStr():"")
				+ "\n        您的标准体重是"
				+ Utils.countNormWeight(user.getHeight())+"公斤"+bestStr+"让我们一起朝着这个目标努力吧        \n" +
						"        一味的节食或强化运动都是不健康且不可持久的，我们将协助您从强化运动和控制饮食两方面入手来达到您的瘦身目标。\n" +
						"        如果条件允许，您可以安排每周进行两次较大强度的运动，您可以随时在首页个性运动里设置这项需求。\n" +
						"        我们将和您的拍档一起陪伴您度过充满挑战和乐趣的超级减肥王之旅。";
		tv.setText(value);
		// The no-argument init() is empty; all view setup happens in init(View).
		Button backBtn=(Button)v.findViewById(R.id.fra_weightnorm_back_btn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((BaseActivity)mActivity).backFragment(WeightNormFragment.this);
				
			}
		});
	}

	public static WeightNormFragment newInstance() {

		return new WeightNormFragment();
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void init() {

	}
	/**
	 * Maps the body type's display name to an encouragement. A null body type, a null name or an
	 * unmatched name returns null, which the caller shows as an empty string.
	 */
	private String botyStr(){
		if(user.getBodyType()!=null){
			String bodyTpe = user.getBodyType().getDisplayName();
			if(bodyTpe!=null){
				if(bodyTpe.equals("肥胖")){
					return "体型肥胖，不要气馁哦！";
				}else if(bodyTpe.equals("超重")){
					return "有一点点肥哦，不要紧，努力就会拥有傲人身材！";
				}else if(bodyTpe.equals("标准")){
					return "体重很标准哦！";
				}else if(bodyTpe.equals("偏瘦")){
					return "有点瘦哦，不过运动可以让您更健康！";
				}
			}
		}
		return null;
	}
}
