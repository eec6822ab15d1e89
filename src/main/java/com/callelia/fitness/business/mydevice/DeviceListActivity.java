package com.callelia.fitness.business.mydevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.misfit.MisfitAuthActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitBindSuccessActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitHelper;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists devices. A cached list is shown at once, then replaced by the server's list.
 */
public class DeviceListActivity extends BaseActivity {

    /**
     * Key under which the whole device list object is saved and read back.
     */
    private static final String DEVICE_LIST_CACH = "http_mall-ws_callelia_com_ws_fit_device_getdevice";
    ListView mListView;

    private listAdapter mAdapter;
    private DeviceDetailsVO mDeviceDetailsDto;
    private ArrayList<DeviceDetailsVO> mDeviceList;

    private IFindService findService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("设备管理");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findService = applicationEx.getServiceHelper().getFindService();
        iniListView();
        registListener();
    }

    private void registListener() {
        mListView.setOnItemClickListener(mOnItemClickListener);
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position indexes mDeviceList directly, so the adapter must show this same
            // list in the same order. getDeviceid must not be null, or equals throws.
            DeviceDetailsVO dto = mDeviceList.get(position);
            if (dto.getDeviceid().equals("iBandG1")) {
                // For this id, a stored binding of type 0 opens the body data screen. Otherwise
                // the guide opens, carrying the buy link.
                if (applicationEx.getDBService().selectDeviceBindingModelByType(0).size() != 0) {
                    Intent intent = new Intent(DeviceListActivity.this,BodyPhysiologyActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DeviceListActivity.this, WeightingScaleGuideActivity
                            .class);
                    if (applicationEx.getDBService().selectDeviceBindingModelByType(0).size() != 0) {
                        intent.putExtra("tag", "0");
                    }
                    intent.putExtra("buyUrl", dto.getBuyUrl());
                    startActivity(intent);
                }
            } else if (dto.getDeviceid().equals("Misfit")) {
                // An empty stored token for the current server id means the device is not yet
                // authorized, so the auth screen starts with the buy link. Any token opens the
                // bound screen instead.
                if (StringUtils.isEmpty(MisfitHelper.getToken(DeviceListActivity.this, applicationEx.getServerId()))) {
                    MisfitAuthActivity.launchActivity(DeviceListActivity.this,dto.getBuyUrl());
                } else {
                    Utils.jumpUI(DeviceListActivity.this, MisfitBindSuccessActivity.class);
                }
            }else{

                // Every other id only shows a toast saying this version does not support the
                // device.
                ToastUtil.show("该版本不支持该设备");

            }
        }
    };

    private void iniListView() {
        mDeviceList = new ArrayList<>();
        // With a cache, rows appear at once and no progress dialog is shown. Without one, the
        // version sent to the server is reset to "0" and a dialog covers the wait.
        if (applicationEx.isReadDataCache(DEVICE_LIST_CACH)) {
            mDeviceDetailsDto = (DeviceDetailsVO) applicationEx
                    .readObject(DEVICE_LIST_CACH);
            mDeviceList = mDeviceDetailsDto.getmDeviceDetailsDtos();
            mAdapter = new listAdapter(DeviceListActivity.this, mDeviceList);
            mListView.setAdapter(mAdapter);
        } else {
            applicationEx.setAppConfig("device_version", "0");
            showProgressDialog();
        }

        ValidationHttpResponseHandler mDeviceListHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);
                Result result = Result.parse(responseString);
                // The dialog is dismissed before the result is checked, so it never stays up after
                // a reply.
                dismissProgressDialog();

                if (result.OK()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString).optJSONObject("data");
                        // The list is replaced only when data holds deviceDetails. Otherwise, or
                        // when parsing throws, the rows already shown remain.
                        if (jsonObject.has("deviceDetails")){
                            // parse is given the full response text, not just the data object.
                            DeviceDetailsVO parsedDto = DeviceDetailsVO.parse(responseString);
                            if (parsedDto.getmDeviceDetailsDtos() == null) {
                                return;
                            }
                            mDeviceDetailsDto = null;
                            mDeviceList.clear();
                            mDeviceList = null;
                            mDeviceDetailsDto = parsedDto;
                            mDeviceList = mDeviceDetailsDto.getmDeviceDetailsDtos();
                            // The unwanted row must be removed before the adapter is built,
                            // because row positions index this list.
                            removeDoovDevice();
                            mAdapter = new listAdapter(DeviceListActivity.this, mDeviceList);
                            mListView.setAdapter(mAdapter);
                            // The list and its version are stored together, so the next request
                            // sends the version of the cached list.
                            applicationEx.saveObject(mDeviceDetailsDto, DEVICE_LIST_CACH);
                            applicationEx.setAppConfig("device_version", mDeviceDetailsDto.getVertion());
                        }
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, String error) {
                super.onFailure(statusCode, responseString, error);
                dismissProgressDialog();
                // The empty-string prefix turns a null response into the text "null" instead of
                // throwing.
                ToastUtils.showShort("" + responseString);
            }
        };

        // The request is sent whether or not a cache was shown.
        findService.getDeviceList(this, mDeviceListHandler, applicationEx.getAppConfig("device_version"),applicationEx.getServerId());
    }

    /**
     * Removes only the last row whose id matches; earlier matches stay. Every id must be non-null.
     */
    private void removeDoovDevice() {
        if (mDeviceList != null) {
            int indexNum = -1;
            for (int i = 0; i < mDeviceList.size(); i++) {
                if (mDeviceList.get(i).getDeviceid().equals("DOOV X11")) {
                    indexNum = i;
                }
            }
            if (indexNum > -1) {
                mDeviceList.remove(indexNum);
            }
        }
    }

    @Override
    public void onResume() {
        // Rebuilding the adapter on resume redraws binding states that may have changed on screens
        // opened from this list.
        if (mDeviceList != null) {
            mAdapter = new listAdapter(DeviceListActivity.this, mDeviceList);
            mListView.setAdapter(mAdapter);
        }
        super.onResume();
    }

    private class listAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<DeviceDetailsVO> mDeviceList;

        /**
         * Keeps the caller's list instance, so removals made by the activity show up here.
         */
        public listAdapter(Context mContext, ArrayList<DeviceDetailsVO> mDeviceList) {
            this.mContext = mContext;
            this.mDeviceList = mDeviceList;

        }

        @Override
        public int getCount() {
            return mDeviceList.size();
        }

        @Override
        public DeviceDetailsVO getItem(int position) {
            return mDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            viewHolder holder;
            if (convertView == null) {
                holder = new viewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.view_device_list_item, parent, false);
                holder.mIconImageView = (ImageView) convertView.findViewById(R.id.icon);
                holder.mNameTextView = (TextView) convertView.findViewById(R.id.name);
                holder.mContentTextView = (TextView) convertView.findViewById(R.id.content);
                holder.mStateTextView = (TextView) convertView.findViewById(R.id.binding_state);
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }
            DeviceDetailsVO DeviceDetailsVO = getItem(position);
            holder.mNameTextView.setText(DeviceDetailsVO.getName());
            holder.mContentTextView.setText(DeviceDetailsVO.getRemark());
            if (!TextUtils.isEmpty(DeviceDetailsVO.getImg())) {
                StImageUtils.loadDefault(mContext,DeviceDetailsVO.getImg(),holder.mIconImageView);
            }
            String bindingStateString = "未绑定";
            if ("Misfit".equals(DeviceDetailsVO.getDeviceid()) ){
                if(!StringUtils.isEmpty(MisfitHelper.getToken(DeviceListActivity.this,applicationEx.getServerId()))){
                    bindingStateString = "已绑定";
                }
            } else {
                // getType must be numeric text, or Integer.valueOf throws. A row counts as bound
                // when any binding of that type is stored.
                if (applicationEx.getDBService().selectDeviceBindingModelByType(
                        Integer.valueOf(DeviceDetailsVO.getType())).size() > 0) {
                    bindingStateString = "已绑定";
                }
            }
            holder.mStateTextView.setText(bindingStateString);
            // The colour follows the label: bound rows use the main colour, unbound rows the
            // not-bound colour.
            holder.mStateTextView.setTextColor(mContext.getResources().getColor(
                    "已绑定".equals(bindingStateString) ? R.color.v4_main_color : R.color.weighting_scale_not_binding));
            return convertView;
        }

        private class viewHolder {
            ImageView mIconImageView;
            TextView mNameTextView;
            TextView mContentTextView;
            TextView mStateTextView;
        }

    }

}
