/*
 * Shows a screen for picking a nearby place. It reads the current selection from the launching
 * intent, asks for fine and coarse location permission, and only when both are granted places a
 * PoiSearchFragment that searches and returns the pick. setListener wires the search box, the
 * search button and the back button. Typing enables the button, and the button or the keyboard's
 * search key hands the typed text to the fragment. Callers start the screen through launchActivity
 * and match the result by POISEARCH_REQUESTCODE; the fragment, not this activity, sets that result
 * and finishes it.
 */
package com.callelia.fitness.business.community;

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

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.fragment.PoiSearchFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PoiSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult by launchActivity, for callers to match in
     * onActivityResult.
     */
    public static final int POISEARCH_REQUESTCODE = 1;

    /**
     * Selection handed in by launchActivity and forwarded to the fragment so it knows which row
     * starts out checked.
     */
    PoiItem poiItem;

    /**
     * These three views are assigned by PoiSearchActivity_ViewBinding from the layout and are set
     * back to null by its unbind.
     */
    EditText searchEdit;
    TextView searchBtn;
    ImageButton titleLeft;

    /**
     * Null until location permission is granted, which is why searchPoiByKey checks it before use.
     */
    PoiSearchFragment mPoiSearchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_search;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);


        // launchActivity always puts a poiItem extra, replacing null with a NOCHECKED placeholder,
        // so that path sets up both the fragment and the listeners; with no extras at all, neither
        // is set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("poiItem")) {
                poiItem = bundle.getParcelable("poiItem");

                showPoiSearch();
            }

            setListener();
        }
    }

    private void showPoiSearch() {
        // RxPermissions emits one Boolean for the whole request, true only when both permissions
        // are granted; denying either shows a toast and leaves the screen with no fragment.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((i)->{
                    if (i){
                        mPoiSearchFragment = PoiSearchFragment.newInstance(poiItem);
                        replaceFragment(mPoiSearchFragment,0,false);
                    }else {
                        ToastUtils.showShort(R.string.permission_access_locaton);
                    }
                });
    }


    private void setListener() {
        searchBtn.setOnClickListener(this);
        titleLeft.setOnClickListener(this);


        // Returning true consumes the keyboard's search action; any other action returns false and
        // gets default handling.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPoiByKey();
                return true;
            }
            return false;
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
                // Recomputed after every edit, so clearing the box, including through
                // clearKeywords, disables the button again.
                searchBtn.setEnabled(!StringUtils.isEmpty(s.toString()));
            }
        });

    }



    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id == R.id.search_btn) {
            searchPoiByKey();

        }else if (id == R.id.title_left){
            finish();

        }
    }

    private void searchPoiByKey() {
        // the fragment only exists once the location permission was granted
        if (mPoiSearchFragment == null) return;
        mPoiSearchFragment.setKeywords(searchEdit.getText().toString());
    }

    /**
     * Called from the fragment's clearKeywords on a refresh; the null check covers calls made
     * while the views are not bound.
     */
    public void clearKeywords(){
        if (searchEdit == null) return;
        searchEdit.setText("");
    }


    public static void launchActivity(Activity activity,PoiItem poiItem){
        Bundle data = new Bundle();

        // A null selection becomes a placeholder with id NOCHECKED at 0,0. The fragment leaves
        // this placeholder out of the result intent, so the caller receives no checkedPoi extra.
        data.putParcelable("poiItem", poiItem == null ? new PoiItem("NOCHECKED",new LatLonPoint(0,0),"不显示位置","") : poiItem);

        Intent intent = new Intent();
        intent.setClass(activity, PoiSearchActivity.class);
        intent.putExtras(data);
        activity.startActivityForResult(intent,POISEARCH_REQUESTCODE);
    }



}
