/*
 * Shows a bottom-anchored picker for four address levels, province, city, county and street, each
 * filled from QMallService.getAreas. Provinces are requested with an empty id, and each lower
 * level with the parent id that the AddressSelector passes to the provider built in init. getAreas
 * turns the AreasVO results into the model type of the one level whose receiver is non-null and
 * passes the list to that level's update method. Given a comma-separated preset district, each
 * update method selects the preset name in the list it just sent and requests the next level, so
 * the preset is walked down without user input.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.AreasVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mlxy.utils.Dev;

public class JDAddressDialog extends Dialog {

    /**
     * Every getAreas request adds its subscription here.
     */
    public RxManager mRxManager = new RxManager();

    /**
     * Assigned by the injection at the start of init; getAreas dereferences it, so no request may
     * run before init.
     */
    @Inject
    QMallService qMallService;

    private AddressSelector selector;

    /**
     * Preset names by level: index 0 province, 1 city, 2 county, 3 street. It stays null unless
     * the preset contains a comma, and then no level is selected automatically.
     */
    private String[] districtArr;

    /**
     * Milliseconds that the city, county and street requests wait before calling getAreas; the
     * province request never waits. Each provider method reads the value when it posts its
     * request.
     */
    private int DELAY_TIME = 200;

    List<Province> lastProvinces = new ArrayList<>();
    List<City> lastCities = new ArrayList<>();
    List<County> lastCounties = new ArrayList<>();
    List<Street> lastStreets = new ArrayList<>();

    private String originalDistrict;


    public JDAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Only constructor that takes a preset; the fields are assigned before init because init reads
     * originalDistrict to build districtArr and choose DELAY_TIME.
     */
    public JDAddressDialog(Context context, String originalDistrict, List<Province> lastProvinces, List<City> lastCities,
                           List<County> lastCounties, List<Street> lastStreets) {
        super(context, R.style.bottom_dialog);
        this.originalDistrict = originalDistrict;
        this.lastProvinces = lastProvinces;
        this.lastCities = lastCities;
        this.lastCounties = lastCounties;
        this.lastStreets = lastStreets;
        init(context);
    }

    public JDAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }


    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException before anything is
     * built; injection runs first so qMallService is set before any request.
     */
    private void init(Context context) {
        ((BaseActivity) context).getActivityComponent().inject(this);

        selector = new AddressSelector(context);

        // A preset "province,city,county,street" district is restored without delay
        if (!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
            // Example: "A,B,C" splits into three names, so province, city and county are
            // preselected, while the street list loads with nothing chosen.
            districtArr = originalDistrict.split(",");
            DELAY_TIME = 0;
        } else {
            // Reached for a null or empty preset or one without a comma, such as a lone province
            // name; districtArr then stays null.
            DELAY_TIME = 200;
        }

        selector.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                // The empty id asks for the top level, and passing only the province receiver
                // makes getAreas build Province objects.
                getAreas("", addressReceiver, null, null, null);
            }

            @Override
            public void provideCitiesWith(final String provinceId, final AddressReceiver<City> addressReceiver, boolean lastLevel) {
                // The no-argument Handler uses the looper of the thread that calls the provider,
                // and getAreas runs on that thread after DELAY_TIME.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAreas(provinceId, null, addressReceiver, null, null);
                    }
                }, DELAY_TIME);
            }

            @Override
            public void provideCountiesWith(final String cityId, final AddressReceiver<County> addressReceiver, boolean lastLevel) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAreas(cityId, null, null, addressReceiver, null);
                    }
                }, DELAY_TIME);
            }

            @Override
            public void provideStreetsWith(final String countyId, final AddressReceiver<Street> addressReceiver, boolean lastLevel) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAreas(countyId, null, null, null, addressReceiver);
                    }
                }, DELAY_TIME);
            }
        });
        setContentView(selector.getView());

        // Full width, a height of 450 passed through Dev.dp2px, and anchored to the bottom edge.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = Dev.dp2px(context, 450);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        selector.setOnAddressSelectedListener(onAddressSelectedListener);
    }

    public static JDAddressDialog show(Context context) {
        return show(context, null);
    }

    /**
     * Uses the theme constructor, so no preset is restored and child levels wait 200 ms; the
     * listener is attached before show, and show(context) passes null here.
     */
    public static JDAddressDialog show(Context context, OnAddressSelectedListener onAddressSelectedListener) {
        JDAddressDialog dialog = new JDAddressDialog(context, R.style.bottom_dialog);
        dialog.selector.setOnAddressSelectedListener(onAddressSelectedListener);
        dialog.show();
        return dialog;
    }

    /**
     * The if chain checks the province, city, county and street receivers in that order and
     * converts the data only for the first non-null one. An empty response sends an empty list to
     * that receiver.
     */
    private void getAreas(final String areaId, final AddressProvider.AddressReceiver<Province> addressProvinceReceiver,
                          final AddressProvider.AddressReceiver<City> addressCityReceiver,
                          final AddressProvider.AddressReceiver<County> addressCountyReceiver,
                          final AddressProvider.AddressReceiver<Street> addressStreetReceiver) {
        mRxManager.add(qMallService.getAreas(areaId).subscribe(new ResponseSubscriber<List<AreasVO>>() {
            @Override
            protected void responseOnNext(List<AreasVO> data) {
                List<Province> provinceList = new ArrayList<>();
                List<City> cityList = new ArrayList<>();
                List<County> countyList = new ArrayList<>();
                List<Street> streetList = new ArrayList<>();
                if (addressProvinceReceiver != null) {
                    for (AreasVO vo : data) {
                        Province province = new Province();
                        province.id = vo.getId();
                        province.name = vo.getName();
                        provinceList.add(province);
                    }
                    updateProvinceData(addressProvinceReceiver, provinceList);
                } else if (addressCityReceiver != null) {
                    for (AreasVO vo : data) {
                        City city = new City();
                        city.id = vo.getId();
                        city.name = vo.getName();
                        cityList.add(city);
                    }
                    updateCitiesData(addressCityReceiver, cityList);
                } else if (addressCountyReceiver != null) {
                    for (AreasVO vo : data) {
                        County county = new County();
                        county.id = vo.getId();
                        county.name = vo.getName();
                        countyList.add(county);
                    }
                    updateCountyData(addressCountyReceiver, countyList);
                } else if (addressStreetReceiver != null) {
                    for (AreasVO vo : data) {
                        Street street = new Street();
                        street.id = vo.getId();
                        street.name = vo.getName();
                        streetList.add(street);
                    }
                    updateStreetData(addressStreetReceiver, streetList);

                }

            }

            @Override
            protected void responseOnError(int code, String msg) {
                // Concatenating with "" shows a null message as the text null; on error no list
                // reaches the receiver.
                ToastUtil.show("" + msg);
            }

        }));
    }

    /**
     * Sends the list first, then, with a preset, marks the first province whose name exactly
     * equals districtArr[0] and requests its cities by id. If no name matches, the walk stops and
     * later levels load only when the user picks.
     */
    private void updateProvinceData(AddressProvider.AddressReceiver<Province> addressProvinceReceiver, List<Province> provinceList) {
        addressProvinceReceiver.send(provinceList);

        if (districtArr != null && districtArr.length > 0) {
            for (int i = 0; i < provinceList.size(); i++) {
                Province province = provinceList.get(i);
                if (province.name.equals(districtArr[0])) {
                    selector.updateProvinceAdapter(province, i);
                    selector.retrieveCitiesWith(province.id, false);
                    break;
                }
            }
        }
    }

    private void updateCitiesData(AddressProvider.AddressReceiver<City> addressCityReceiver, List<City> cityList) {
        addressCityReceiver.send(cityList);

        // Needs at least two preset names; index 1 is the city, and a match starts the county
        // request.
        if (districtArr != null && districtArr.length > 1) {
            for (int i = 0; i < cityList.size(); i++) {
                City city = cityList.get(i);
                if (city.name.equals(districtArr[1])) {
                    selector.updateCityAdapter(city, i);
                    selector.retrieveCountiesWith(city.id, false);
                    break;
                }
            }
        }
    }

    private void updateCountyData(AddressProvider.AddressReceiver<County> addressCountyReceiver, List<County> countyList) {
        addressCountyReceiver.send(countyList);

        // Index 2 holds the county; a match starts the street request.
        if (districtArr != null && districtArr.length > 2) {
            for (int i = 0; i < countyList.size(); i++) {
                County county = countyList.get(i);
                if (county.name.equals(districtArr[2])) {
                    selector.updateCountyAdapter(county, i);
                    selector.retrieveStreetsWith(county.id, false);
                    break;
                }
            }
        }
    }

    private void updateStreetData(AddressProvider.AddressReceiver<Street> addressStreetReceiver, List<Street> streetList) {
        addressStreetReceiver.send(streetList);

        // Street is the last level, so a match is only marked and nothing further is requested.
        if (districtArr != null && districtArr.length > 3) {
            for (int i = 0; i < streetList.size(); i++) {
                Street street = streetList.get(i);
                if (street.name.equals(districtArr[3])){
                    selector.updateStreetsAdapter(street, i);
                    break;
                }
            }
        }
    }

}
