/*
 * Loads the user's saved addresses from MineService into a shared list that the adapter draws.
 * Each row can be edited, deleted or made the default, and the whole list is fetched again after
 * every change. The launch type in the intent decides what a row tap does. In select mode (3) the
 * address is checked against the delivery-area map and returned to the caller; in any other mode
 * the edit screen opens. init reads the extras, attaches the adapter and starts the first load. A
 * result with the save-address request code and RESULT_OK triggers another load.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The user's delivery addresses: add ("新增"), edit, delete and make one the default. Opened from
 * the settings (type 1) or an H5 page (type 2) it only manages them; opened by the order screen
 * with the delivery areas it also chooses one: a tap returns it as "userInfoVO" (request code 12),
 * and addresses outside the delivery areas cannot be chosen.
 */
public class AddressListManageActivity extends BaseActivity {

    /**
     * Request code the caller sees in onActivityResult when the select-mode launch sends an
     * address back.
     */
    public static final int REQUEST_CODE_SELECT_ADDRESS = 12;
    static final String KEY_TYPE = "type";
    static final String KEY_CITYS_AREA_MAP = "citysAreaMap";
    /**
     * Only this value turns on selection and the delivery-area check. Every other type, including
     * the default 1, only manages addresses.
     */
    static final int TYPE_SELECT = 3;

    @Inject
    MineService mineService;
    RecyclerView recyclerView;

    private int type;
    /**
     * Maps province name to city name to a list of area names. It is null when no map was passed,
     * and then every address counts as deliverable.
     */
    private Map<String, Map<String, List<String>>> citysAreaMap;
    /**
     * Backing list for the adapter. Only the load callback changes it: it clears the list and
     * refills it on each successful load.
     */
    private final List<OrderAddressVO> addresses = new ArrayList<>();

    /** Manages the addresses; type 1 from the settings, 2 from an H5 page. */
    public static void launchActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, AddressListManageActivity.class);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivity(intent);
    }

    /** Chooses the delivery address for an order; a null map allows every address. */
    public static void launchActivity(Activity activity, Map<String, Map<String, List<String>>> citysAreaMap) {
        Intent intent = new Intent(activity, AddressListManageActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_SELECT);
        if (citysAreaMap != null) {
            // The cast throws ClassCastException unless the runtime map implements Serializable.
            // The nested maps and lists must be serializable too, or the extra cannot be written.
            intent.putExtra(KEY_CITYS_AREA_MAP, (Serializable) citysAreaMap);
        }
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_ADDRESS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list_manage;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("收货地址");
        mTitleBar.setRightText("新增");
        // The add button passes a null address, while the row and edit buttons pass the existing
        // one.
        mTitleBar.setOnRightTextClickListener(v -> QMallUpdateUserInfoActivity.launchActivity(this, null));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Without the extra the type defaults to 1, which only manages.
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        // Null in manage mode and when the order screen passed a null map. The unchecked cast
        // relies on the extra having the nested map shape.
        citysAreaMap = (Map<String, Map<String, List<String>>>) getIntent().getSerializableExtra(KEY_CITYS_AREA_MAP);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AddressAdapter());
        // The adapter must be attached before loading, because the load callback calls
        // getAdapter().notifyDataSetChanged().
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the list as it is.
        if (requestCode == QMallUpdateUserInfoActivity.REQUEST_CODE_SAVE_ADDRESS && resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Each success replaces the whole list. On error the previous rows stay on screen, and a toast
     * shows the server message, or 加载失败 when there is none.
     */
    private void loadData() {
        showProgressDialog();
        mRxManager.add(mineService.getAddressList().subscribe(new ResponseSubscriber<List<OrderAddressVO>>() {
            @Override
            protected void responseOnNext(List<OrderAddressVO> list) {
                dismissProgressDialog();
                // The list is cleared before the null check, so a null answer shows an empty list
                // rather than the old rows.
                addresses.clear();
                if (list != null) {
                    addresses.addAll(list);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtil.show(message == null ? "加载失败" : message);
            }
        }));
    }

    /** Runs a change on the server and reloads the list when it succeeded. */
    private void change(rx.Observable<String> request) {
        showProgressDialog();
        mRxManager.add(request.subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String result) {
                dismissProgressDialog();
                // loadData opens its own progress dialog, so this one is dismissed first.
                loadData();
            }

            @Override
            protected void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtil.show(message == null ? "操作失败" : message);
            }
        }));
    }

    /**
     * Whether the order may be delivered there: always without delivery areas, else the district
     * ("province,city,area") must name a province and city of the map.
     */
    static boolean isDeliverable(Map<String, Map<String, List<String>>> citysAreaMap, String district) {
        if (citysAreaMap == null) {
            return true;
        }
        if (district == null) {
            return false;
        }
        // Example with the map {P: {C: [a]}}. "P,C,a" passes. "P,D,a" fails because city D is
        // missing. "P,C,b" fails because the area list is non-empty and lacks b. "P" alone passes
        // because there is no city to check. "Q,C,a" fails because the province is missing. Parts
        // are compared exactly, with no trimming.
        String[] parts = district.split(",");
        Map<String, List<String>> cities = citysAreaMap.get(parts[0]);
        if (cities == null || (parts.length > 1 && !cities.containsKey(parts[1]))) {
            return false;
        }
        List<String> areas = parts.length > 1 ? cities.get(parts[1]) : null;
        // A null or empty area list for the city allows every area. A district with more than
        // three parts is judged only by its first three.
        return parts.length < 3 || areas == null || areas.isEmpty() || areas.contains(parts[2]);
    }

    /**
     * Deliverability is checked again on tap, because rows outside the delivery areas stay
     * clickable and are only marked with a suffix.
     */
    private void select(OrderAddressVO address) {
        if (!isDeliverable(citysAreaMap, address.getDistrict())) {
            ToastUtil.show("该地址不在配送范围内");
            return;
        }
        // Only name, phone, district and street address are copied. The caller receives them under
        // the "userInfoVO" extra and gets RESULT_OK.
        PayOrderUserInfoVO userInfo = new PayOrderUserInfoVO();
        userInfo.setUserName(address.getName());
        userInfo.setUserPhone(address.getPhone());
        userInfo.setDistrict(address.getDistrict());
        userInfo.setUserAddress(address.getAddress());
        setResult(RESULT_OK, new Intent().putExtra("userInfoVO", userInfo));
        finish();
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressHolder> {

        @Override
        public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddressHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_address_list_manage, parent, false));
        }

        @Override
        public void onBindViewHolder(AddressHolder holder, int position) {
            OrderAddressVO address = addresses.get(position);
            holder.name.setText(address.getName() + "  " + address.getPhone());
            // District parts are shown separated by spaces, with a trailing space before the
            // street. For example, "P,C,a" and "No. 1" give "P C a No. 1". A null district or a
            // null address adds nothing.
            String district = address.getDistrict() == null ? "" : address.getDistrict().replace(",", " ") + " ";
            String text = district + (address.getAddress() == null ? "" : address.getAddress());
            // Only select mode passes the real map. In manage mode the null map makes every row
            // deliverable, so no suffix is ever added.
            holder.address.setText(isDeliverable(type == TYPE_SELECT ? citysAreaMap : null, address.getDistrict())
                    ? text : text + "（不在配送范围）");
            // Listeners are set again on each bind because holders are reused for other positions.
            holder.itemView.setOnClickListener(v -> {
                if (type == TYPE_SELECT) {
                    select(address);
                } else {
                    QMallUpdateUserInfoActivity.launchActivity(AddressListManageActivity.this, address);
                }
            });
            // Set-default and delete both go through change, which reloads on success. Delete asks
            // for no confirmation.
            holder.setDefault.setOnClickListener(v -> change(mineService.setDefaultAddress(address)));
            // Edit opens the same screen as a row tap in manage mode, and it stays available in
            // select mode.
            holder.edit.setOnClickListener(v -> QMallUpdateUserInfoActivity.launchActivity(AddressListManageActivity.this, address));
            holder.delete.setOnClickListener(v -> change(mineService.deleteAddress(address)));
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }

    /**
     * Looks up the five row views once for each inflated row, so binding does no further searches.
     */
    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView setDefault;
        final TextView edit;
        final TextView delete;

        AddressHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.address_item_name_text);
            address = (TextView) itemView.findViewById(R.id.address_item_address_text);
            setDefault = (TextView) itemView.findViewById(R.id.address_item_default_text);
            edit = (TextView) itemView.findViewById(R.id.address_item_edit_text);
            delete = (TextView) itemView.findViewById(R.id.address_item_delete_text);
        }
    }
}
