/*
 * Hosts a place-search fragment for choosing a location, started for a result with
 * POISEARCH_REQUESTCODE. launchActivity always passes a "poiItem" extra, substituting a
 * placeholder item at (0, 0) when none is given, so init normally goes on to request fine and
 * coarse location permission. The fragment is only created when permission is granted, and typed
 * keywords, from the search button or the keyboard's search action, are forwarded to it.
 * clearKeywords lets outside code empty the search box.
 */
package com.callelia.fitness.ui.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.community.fragment.PoiSearchFragment;
import com.callelia.fitness.util.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PoiSearchActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.title_left)
    ImageButton titleLeft;

    /**
     * Request code callers match in onActivityResult to pick up the chosen place.
     */
    public static final int POISEARCH_REQUESTCODE = 1;
    PoiSearchFragment mPoiSearchFragment;
    PoiItem poiItem;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Listeners are attached only when extras exist; without them the buttons and search box
        // do nothing.
        if (bundle != null) {
            if (bundle.containsKey("poiItem")) {
                poiItem = bundle.getParcelable("poiItem");
                showPoiSearch();
            }
            setListener();
        }
    }

    private void showPoiSearch() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    // RxPermissions emits true only when both location permissions are granted;
                    // otherwise no fragment is created and searches are ignored.
                    if (granted) {
                        mPoiSearchFragment = PoiSearchFragment.newInstance(poiItem);
                        replaceFragment(mPoiSearchFragment, 0, false);
                    } else {
                        ToastUtils.showShort(R.string.permission_access_locaton);
                    }
                });
    }

    private void setListener() {
        searchBtn.setOnClickListener(this);
        titleLeft.setOnClickListener(this);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            // Returning true consumes the keyboard's search action; other actions fall through to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPoiByKey();
                result = true;
            }
            return result;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is enabled only while the box holds text.
                searchBtn.setEnabled(!StringUtils.isEmpty(s.toString()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.search_btn:
                searchPoiByKey();
                break;
        }
    }

    private void searchPoiByKey() {
        // the fragment only exists once location permission was granted
        if (mPoiSearchFragment == null) {
            return;
        }
        mPoiSearchFragment.setKeywords(searchEdit.getText().toString());
    }

    /**
     * Public so other code can reset the box; the null check covers calls when the view is not
     * bound.
     */
    public void clearKeywords() {
        if (searchEdit != null) {
            searchEdit.setText("");
        }
    }


    public static void launchActivity(Activity activity, PoiItem poiItem) {
        Bundle bundle = new Bundle();
        // A null item is replaced by a placeholder at coordinates (0, 0), so the fragment always
        // receives a non-null starting item.
        bundle.putParcelable("poiItem", poiItem == null ? new PoiItem("NOCHECKED", new LatLonPoint(0.0, 0.0), "不显示位置", "") : poiItem);
        Intent intent = new Intent();
        intent.setClass(activity, PoiSearchActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, POISEARCH_REQUESTCODE);
    }
}
