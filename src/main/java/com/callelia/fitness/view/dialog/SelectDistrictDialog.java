/*
 * Shows a bottom-sliding dialog with three cascading wheels for province, city and district.
 * Provinces come from an array; cities are looked up by province name and districts by city name
 * in the supplied maps. Changing the province runs updateCities, which rebuilds the city wheel and
 * then calls updateAreas to rebuild the district wheel. After each change the confirm button's tag
 * is set to "province,city,district" under the button's own id. The dismiss animation and
 * touch-outside handling follow the same pattern as the date dialog.
 */
package com.callelia.fitness.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.Map;

public class SelectDistrictDialog extends Dialog {  
    
    private View mMenuView;   
	private ArrayWheelAdapter provinceAdapter;
    private ArrayWheelAdapter cityAdapter;	
    private ArrayWheelAdapter districtAdapter;   
    private Button select_pop_cancel_button;
    private Button select_pop_confirm_button;
    private WheelView select_province_wheel;
    private WheelView select_city_wheel;
    private WheelView select_district_wheel;
    /**
     * Kept so that updateCities and updateAreas can build new adapters each time the parent
     * selection changes.
     */
    private Activity context;
    protected String[] mProvinceDatas;
    /**
     * Both maps are replaced by the constructor arguments, so lookups use the caller's maps.
     */
    protected Map<String,String[]> mCitisDatasMap=new HashMap<String, String[]>();  
	protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
	protected String mCurrentDistrictName = "";
	public String district = "";
	
    private TextView select_pop_title_textView;
    /**
     * Cleared by dismiss so that touches during the exit animation no longer dismiss again.
     */
    private boolean isShowing = true;

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    //选择地域
	public SelectDistrictDialog(Activity context, final String title,final String[] provinceDatas,final Map<String,String[]> citisDatasMap, Map<String, String[]> districtDatasMap,final int province,final int city, final int district, View.OnClickListener clickListener) {  
        super(context,R.style.Login_Dialog_Alert_Theme);
        
        this.context = context;
        this.mProvinceDatas = provinceDatas;
        this.mCitisDatasMap = citisDatasMap;
        this.mDistrictDatasMap = districtDatasMap;
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_select_district_pop_window, null);
        
        select_pop_title_textView = (TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
        select_pop_title_textView.setText(title);
        
        //初始化
        select_pop_confirm_button = (Button) mMenuView.findViewById(R.id.select_pop_confirm_button);  
        select_pop_cancel_button = (Button) mMenuView.findViewById(R.id.select_pop_cancel_button);
        select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);
        
        //销毁弹出框
        select_pop_cancel_button.setOnClickListener(v -> dismiss());

        select_province_wheel = (WheelView) mMenuView.findViewById(R.id.select_province_wheel);
        select_city_wheel = (WheelView) mMenuView.findViewById(R.id.select_city_wheel);
        select_district_wheel = (WheelView) mMenuView.findViewById(R.id.select_district_wheel);
        
        //滑动监听
        OnWheelChangedListener listener = (wheel, oldValue, newValue) -> {
            switch (wheel.getId()) {
                case R.id.select_province_wheel:
                {
                    provinceAdapter.setCurrentItem(newValue);	
                    updateCities();
                    select_pop_confirm_button.setTag(R.id.select_pop_confirm_button,mCurrentProviceName+","+mCurrentCityName+","+mCurrentDistrictName);
                }
                break;
                case R.id.select_city_wheel:
                {
                    cityAdapter.setCurrentItem(newValue);
                    updateAreas();
                    select_pop_confirm_button.setTag(R.id.select_pop_confirm_button,mCurrentProviceName+","+mCurrentCityName+","+mCurrentDistrictName);
                }
                break;
                case R.id.select_district_wheel: {
                   districtAdapter.setCurrentItem(newValue);
                   String[] currentDistricts = mDistrictDatasMap.get(mCurrentCityName);
                   // A city with no district entry yields an empty district name.
                   mCurrentDistrictName = currentDistricts == null ? "" : currentDistricts[newValue];
                   select_pop_confirm_button.setTag(R.id.select_pop_confirm_button,mCurrentProviceName+","+mCurrentCityName+","+mCurrentDistrictName);
                }
                break;
                default:
                  break;
            }
      };
      
      // provinceDatas must be non-empty, because updateCities reads the element at the wheel's
      // current index.
      provinceAdapter = new ArrayWheelAdapter<>(context, provinceDatas);
      select_province_wheel.setViewAdapter(provinceAdapter); 
      select_province_wheel.setVisibleItems(7);// 设置可见条目数量
      
      select_city_wheel.setVisibleItems(7);
      select_district_wheel.setVisibleItems(7);
      updateCities();
      updateAreas();
      select_province_wheel.addChangingListener(listener);
      select_city_wheel.addChangingListener(listener);
      select_district_wheel.addChangingListener(listener);
      // Parents are set first, because updateCities and updateAreas reset their child wheel to
      // item 0. A child index applied before its parent would be lost.
      select_province_wheel.setCurrentItem(province);
      select_city_wheel.setCurrentItem(city);
      select_district_wheel.setCurrentItem(district);
        
        //设置按钮监听
        select_pop_confirm_button.setOnClickListener(clickListener);

        //设置弹出框的内容
        setContentView(mMenuView);

        //设置弹出框的宽度
        Window dialogWindow = getWindow();  
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Utils.getScreenWidth(context);// 宽度全屏
        dialogWindow.setAttributes(lp);
        setCancelable(true);  

        // Tag built from the names that updateCities and updateAreas, and any listener calls
        // above, left in the fields.
        select_pop_confirm_button.setTag(R.id.select_pop_confirm_button,mCurrentProviceName+","+mCurrentCityName+","+ mCurrentDistrictName);

        //对popupWindow内容区域设置点击事件，目的是在除了按钮区域的其他区域点击时弹出框会消失
        mMenuView.setOnTouchListener((v, event) -> {
            // Only ACTION_UP above the top of the button bar dismisses. Every touch is consumed.
            if (isShowing) {
                //得到按钮区域的高度
                int height = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();
                //得到当前Y轴的坐标
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        //如果点击的是按钮区域外，则弹窗消失
                        dismiss();
                    }
                }
            }
            return true;
        });
     }

    /**
     * 更新区域名字
     */
	private void updateAreas() {
		int i = select_city_wheel.getCurrentItem();
        String[] currentCities = mCitisDatasMap.get(mCurrentProviceName);
        // The city index must be valid for the current province's array. A province without cities
        // gives an empty city name.
        mCurrentCityName = currentCities == null ? "" : currentCities[i];

		String[] districts = mDistrictDatasMap.get(mCurrentCityName);

		if (districts == null) {
			// A single blank item keeps the wheel non-empty and makes districts[0] valid below.
			districts = new String[] { "" };
		}
		districtAdapter = new ArrayWheelAdapter<>(context,districts);
		select_district_wheel.setViewAdapter(districtAdapter);
        select_district_wheel.setCurrentItem(0);
        // Matches the district wheel, which was just reset to item 0.
        mCurrentDistrictName = districts[0];
     }


	/**
	 * 更新城市的名字  
	*/
	 private void updateCities() {
		 int p = select_province_wheel.getCurrentItem();
         // Stores the province name first, because both city lookup here and district lookup in
         // updateAreas key off these name fields.
         mCurrentProviceName = mProvinceDatas[p];
         String[] cities = mCitisDatasMap.get(mCurrentProviceName);
         if (cities == null) {
        	 cities = new String[] { "" };
         }
         cityAdapter = new ArrayWheelAdapter<>(context,cities);
		 select_city_wheel.setViewAdapter(cityAdapter);
         // Resets to the first city before updateAreas reads the city wheel's current item.
         select_city_wheel.setCurrentItem(0);
         updateAreas();
	  }
	
	public void setTitle(String title){
		this.select_pop_title_textView.setText(title);
	}

	@Override  
	public void show() {
		isShowing = true;
		mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
		super.show();  
	}  
	

	@Override  
	public void dismiss(){
		Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.slide_out_to_bottom);
        mMenuView.startAnimation(animation);
        // Blocks back-key cancelling until the delayed real dismissal runs 400 ms later.
        setCancelable(false);
		isShowing = false;
    	new Handler().postDelayed(() -> dismissPopWindow(), 400);
	}  
	
	private void dismissPopWindow(){
		setCancelable(true);
		// Bypasses the overridden dismiss so that the animation and delay are not repeated.
		super.dismiss();
	}

}
