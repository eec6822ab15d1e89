/*
 * Shows the user's mall shopping cart. Each resume loads the cart items and, when the app config
 * allows, a recommendation grid, then rebuilds the list adapter and selects all eligible items.
 * The adapter's isEdit flag is toggled from the title bar's right text. It switches the bottom
 * button between checkout and delete, and it changes which items the selection and the total
 * count. The adapter's chooseMap holds the items that the price sum, checkout and delete read.
 * Every total update writes the whole cart back through saveCart, and a delete or a delayed save
 * reloads the list afterwards and posts a refresh event on RxBus.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.aries.ui.view.title.TitleBarView;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallRecommendGridAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallShoppingCartAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ====================
 * 功能描述:
 * 购物车
 * ====================
 */
public class QMallShoppingCartFragment extends BaseFragment {


    public static final String FRAGMENT_TAG = "QMallShoppingCartFragment";

    /**
     * Request code for the pay screen; onActivityResult reloads the cart only when that screen
     * returns RESULT_OK with a non-empty errorMsg extra.
     */
    private static final int REQUEST_FOR_SHOP_ERROR = 0;

    public static QMallShoppingCartFragment newInstance() {
        return new QMallShoppingCartFragment();
    }

    TitleBarView mTitleBar;
    //购物车数据列表
    ScrollListView shoppingcartListview;
    //推荐区域
    LinearLayout shoppingcart_recommend_layout;
    //为你推荐
    ScrollGridView shoppingcartGridview;
    //全选
    LinearLayout allChooseLayout;
    //全选 checkbox
    public CheckBox allChooseCheckBox;
    //总价格
    TextView totalPriceTextview;
    //结算按钮
    Button settlementButton;
    //支付和结算的布局
    RelativeLayout all_pay_layout;
    //购物车为空时看到的页面
    RelativeLayout emptyLayout;
    //去购物按钮
    TextView goShoppingTextview;

    private QMallShoppingCartAdapter adapter;
    private QMallRecommendGridAdapter recommendGridAdapter;

    /**
     * Last parsed cart response; its body is handed to the pay screen at checkout.
     */
    private QMallShoppingCartVO qMallShoppingCartVO = new QMallShoppingCartVO();
    /**
     * The same list instance is given to each new adapter, so loads clear and refill it in place
     * rather than replacing it.
     */
    private List<QMallShoppingCartListVO> shoppingCartList = new ArrayList<>();
    /**
     * Payload for saveCart; updateShoppingCartService clears it and rebuilds it on every call.
     */
    List<Map<String, Object>> items = new ArrayList<>();
    /**
     * Records whether the last updateChooseAll call selected everything; updateChooseAll does the
     * opposite of what this says, then flips it.
     */
    public boolean isChooseAll = false;
    /**
     * Pending delayed save; delayUpdateCartService replaces it, and it is cancelled by any save
     * and by onDestroy.
     */
    Timer timer;

    public QMallShoppingCartFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_shoppingcart;
    }

    @Override
    public void init() {
        super.init();
        mTitleBar.setTitleMainText("购物车");
        mTitleBar.setRightText("编辑");
        mTitleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Refuses to enter edit mode on an empty cart; otherwise flips adapter.isEdit and relabels
        // both buttons, which makes settlementOrDelete delete instead of check out.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shoppingCartList == null || shoppingCartList.size() == 0) {
                    ToastUtil.showWarningToast("购物车这么空，快去轻优选挑选你的宝贝吧！");
                    return;
                }
                if (!adapter.isEdit) {
                    //切换为编辑状态
                    adapter.isEdit = true;
                    adapter.notifyDataSetChanged();
                    mTitleBar.setRightText("完成");
                    settlementButton.setText("删除");
                } else {
                    //切换为非编辑状态
                    adapter.isEdit = false;
                    adapter.notifyDataSetChanged();
                    mTitleBar.setRightText("编辑");
                    settlementButton.setText("结算");
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Disabled so the box only shows the state set by updateChooseAll instead of being toggled
        // directly.
        allChooseCheckBox.setEnabled(false);
        // Runs on every resume, so coming back from the pay screen or any other screen reloads the
        // cart.
        getShoppingCartList();
        getShoppingCartRecommendList();
    }

    /**
     * 购物车数据
     */
    private void getShoppingCartList() {
        // The dialog opened here is dismissed in both callbacks unless the fragment is already
        // destroyed.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService().getCartlist(params, new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Callbacks can arrive after the fragment is destroyed, when its views must not be
                // touched.
                if (isDestroy) {
                    return;
                }
                dismissProgressDialog();
                // Any finished load, even a failed one, leaves edit mode and resets both labels.
                if (adapter != null) {
                    adapter.isEdit = false;
                }
                mTitleBar.setRightText("编辑");
                settlementButton.setText("结算");
                if (result.OK()) {
                    // Cleared and refilled in place because the adapter reads this same list.
                    shoppingCartList.clear();
                    qMallShoppingCartVO = QMallShoppingCartVO.parse(result.getData());
                    shoppingCartList.addAll(qMallShoppingCartVO.getItems());
                    // An empty cart shows the empty page and hides the pay bar, the list and the
                    // edit button.
                    if (shoppingCartList == null || shoppingCartList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        all_pay_layout.setVisibility(View.GONE);
                        shoppingcartListview.setVisibility(View.GONE);
                        mTitleBar.setRightVisible(false);
                    } else {
                        mTitleBar.setRightVisible(true);
                        shoppingcartListview.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        all_pay_layout.setVisibility(View.VISIBLE);
                        // A fresh adapter is built for each non-empty load; the updateChooseAll
                        // call below then fills its chooseMap with every item.
                        adapter = new QMallShoppingCartAdapter(QMallShoppingCartFragment.this,
                                shoppingCartList);
                        shoppingcartListview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Adds itemId and count per item to items; updateShoppingCartService
                        // clears items before building the payload it sends.
                        for (QMallShoppingCartListVO vo : shoppingCartList) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("itemId", vo.getItemId());
                            map.put("count", vo.getCount());
                            items.add(map);
                        }
                    }
                    // Forcing false makes updateChooseAll select all, so every load checks the
                    // normal-status items. For example, statuses 0, 0 and 1 leave the first two
                    // checked. This also triggers a price update and a save.
                    isChooseAll = false;
                    updateChooseAll();
                } else {
                    // The failure toast and hiding the pay bar happen only while the fragment is
                    // not paused.
                    if (!isPause) {
                        ToastUtil.showFailureToast("查询购物车失败了");
                        all_pay_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, String response) {
                super.onFailure(statusCode, error_msg, response);
                if (isDestroy) {
                    return;
                }
                dismissProgressDialog();
                // The dialog is dismissed even while paused, but the toast is skipped then.
                if (isPause) {
                    return;
                }
                ToastUtil.showFailureToast("查询购物车失败了");
            }
        });
    }

    /**
     * 购物车推荐列表
     */
    private void getShoppingCartRecommendList() {
        //是否显示选品或是购物车推荐商品
        if (appConfig.isShowPrivacyProduct()) {
            // Requested only when the config allows; otherwise the section is hidden without a
            // request.
            RequestParams params = new RequestParams();
            params.put("userId", applicationEx.getServerId());
            applicationEx.getServiceHelper().getQMallService().getCartRecommendlist(params, new ValidationHttpResponseHandler() {

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    if (isDestroy) {
                        return;
                    }
                    if (result.OK()) {
                        // Data is parsed as a JSON array; a null or empty result hides the
                        // section.
                        List<QMallRecommendVO> qMallRecommendVOList =
                                JSONArray.parseArray(result.getData(), QMallRecommendVO.class);
                        if (qMallRecommendVOList == null || qMallRecommendVOList.size() == 0) {
                            shoppingcart_recommend_layout.setVisibility(View.GONE);
                        } else {
                            shoppingcart_recommend_layout.setVisibility(View.VISIBLE);
                            recommendGridAdapter = new QMallRecommendGridAdapter(getContext(), qMallRecommendVOList);
                            shoppingcartGridview.setAdapter(recommendGridAdapter);
                        }
                    } else {
                        // A server error hides the section, while a transport failure leaves it as
                        // it was.
                        shoppingcart_recommend_layout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg, String response) {
                    super.onFailure(statusCode, error_msg, response);
                    if (isDestroy) {
                        return;
                    }
                }
            });
        } else {
            shoppingcart_recommend_layout.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Click target for the select-all row, the bottom button and the go-shopping button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_shopping_btn:
                //关闭当前页面
                this.getActivity().finish();
                break;
            case R.id.settlement_button:// 结算或删除
                settlementOrDelete();
                break;
            case R.id.all_choose_layout:// 全选操作
                // Each tap toggles between selecting all and clearing all.
                updateChooseAll();
                break;
        }
    }

    /**
     * 更新是否全选
     */
    public void updateChooseAll() {
        // Does nothing until a non-empty load has created an adapter.
        if (adapter != null) {
            if (!isChooseAll) {
                for (QMallShoppingCartListVO vo : shoppingCartList) {
                    // In normal mode only items with status 0 can be checked, so unavailable items
                    // are never checked for checkout.
                    if (!adapter.isEdit) {
                        if (vo.getStatus() == 0) {//商品是正常状态，商品没有全选
                            vo.setIsCheck(true);
                        } else {//商品不是正常状态，不允许全选
                            vo.setIsCheck(false);
                        }
                    } else {
                        // In edit mode every item is checked, including unavailable ones, so they
                        // can be deleted.
                        vo.setIsCheck(true);
                    }
                    // Every item goes into chooseMap under its itemId, checked or not, so the map
                    // mirrors the whole cart.
                    adapter.chooseMap.put(vo.getItemId(), vo);
                }
                isChooseAll = true;
                allChooseCheckBox.setChecked(true);
            } else {
                // Clearing all unchecks every item but keeps each one in chooseMap.
                for (QMallShoppingCartListVO vo : shoppingCartList) {
                    vo.setIsCheck(false);
                    adapter.chooseMap.put(vo.getItemId(), vo);
                }
                isChooseAll = false;
                allChooseCheckBox.setChecked(false);
            }

            adapter.notifyDataSetChanged();
            //更新选购的总商品总价格
            updateChooseShoppingPrice();
        }
    }

    /**
     * 更新选购的总商品总价格
     */
    public void updateChooseShoppingPrice() {
        // Sums price times count over the checked entries, skipping items with a non-zero status
        // outside edit mode. For example, 12.5×2 plus 3×1 gives 28, which is shown rounded to two
        // decimals.
        double priceCount = 0.00;
        // An empty chooseMap leaves the shown total unchanged; adapter must already exist here.
        if (adapter.chooseMap == null || adapter.chooseMap.size() == 0) {

        } else {
            for (Map.Entry<String, QMallShoppingCartListVO> entry : adapter.chooseMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue().isCheck()) {
                    if (!adapter.isEdit) {
                        if (entry.getValue().getStatus() == 0) {
                            priceCount = priceCount + entry.getValue().getPrice() * entry.getValue().getCount();
                        }
                    } else {
                        priceCount = priceCount + entry.getValue().getPrice() * entry.getValue().getCount();
                    }

                }
            }
            totalPriceTextview.setText("￥" + DoubleUtil.round(priceCount, 2));
        }
        // Every total update also saves the full cart, without reloading it.
        updateShoppingCartService(false, false);
    }

    /**
     * 结算或删除
     */
    private void settlementOrDelete() {
        List<Map<String, Object>> paramsMap = new ArrayList<>();
        paramsMap.clear();
        // With no adapter entries, the button does nothing and shows no message.
        if (adapter.chooseMap == null || adapter.chooseMap.size() == 0) {//购物车空了
            return;
        }

        for (Map.Entry<String, QMallShoppingCartListVO> entry : adapter.chooseMap.entrySet()) {
            // Selection follows the same rule as the total: checked, and either in edit mode or at
            // status 0.
            if (entry.getValue() != null && entry.getValue().isCheck()
                    && (adapter.isEdit || entry.getValue().getStatus() == 0)) {
                Map<String, Object> map = new HashMap<>();
                map.put("itemId", entry.getValue().getItemId());
                map.put("itemType", entry.getValue().getItemType());
                map.put("count", entry.getValue().getCount());
                map.put("price", entry.getValue().getPrice());
                paramsMap.add(map);
            }
        }

        // When nothing qualifies, the warning matches the current mode.
        if (paramsMap == null || paramsMap.size() == 0) {
            if (!adapter.isEdit) {
                ToastUtil.showWarningToast("请选择要结算的商品");
            } else {
                ToastUtil.showWarningToast("请选择要删除的商品");
            }
            return;
        }

        if (adapter.isEdit) {//是编辑状态，删除购物车商品
            // Deletes by saving with the checked counts set to zero, then reloads the list.
            updateShoppingCartService(true, true);

        } else {//结算
            CustomEventUtil.onEvent(getContext(), "购物车_提交订单5_3_4");
            // Passes the selected items and the cart body to the pay screen; its result comes back
            // in onActivityResult.
            QMallShoppingPayActivity.launchActivityForResultFragment(this, paramsMap, qMallShoppingCartVO.getBody(), true, REQUEST_FOR_SHOP_ERROR);

        }
    }

    /**
     * 更新购物车
     */
    class DelayUpdateCartServiceTask extends TimerTask {
        public DelayUpdateCartServiceTask() {
        }

        @Override
        public void run() {
            // run executes on the Timer's thread, so the save is posted to the main looper, where
            // the views and lists are used. The save cancels the timer, which stops later repeats
            // once it has run.
            new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> {
                updateShoppingCartService(false, true);
            })).start();
        }
    }
    /**
     * Debounces saves: each call drops the pending timer and restarts it. Calls at 0 ms and 600 ms
     * give one reloading save at about 1600 ms.
     */
    public void delayUpdateCartService() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new DelayUpdateCartServiceTask(), 1000, 1500);
    }

    public void updateShoppingCartService(boolean isDelete, boolean isRefresh) {
        // A direct save replaces any pending delayed one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        items.clear();
        // Delete payload comes from chooseMap: checked entries are sent with count 0 and unchecked
        // ones keep their count. For example, A checked ×2 and B unchecked ×1 send A 0 and B 1.
        if (isDelete) {//只能是选中状态才允许删除
            for (Map.Entry<String, QMallShoppingCartListVO> entry : adapter.chooseMap.entrySet()) {
                if (entry.getValue() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("itemId", entry.getValue().getItemId());
                    map.put("count", entry.getValue().getCount());
                    map.put("price", entry.getValue().getPrice());
                    if (entry.getValue().isCheck()) {
                        map.put("count", 0);
                    }
                    items.add(map);
                }
            }
        } else {
            // Any other save sends every cart item with its current count and price.
            for (QMallShoppingCartListVO vo : shoppingCartList) {
                Map<String, Object> map = new HashMap<>();
                map.put("itemId", vo.getItemId());
                map.put("count", vo.getCount());
                map.put("price", vo.getPrice());
                items.add(map);
            }

        }

        applicationEx.getServiceHelper().getQMallService().saveCart(getActivity(), applicationEx.getServerId(), items, new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    // Only a successful save with isRefresh reloads the list and notifies other
                    // subscribers of the refresh tag.
                    if (isRefresh) {
                        getShoppingCartList();
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_UPDATE_SHOPPING_CART");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, String response) {
                super.onFailure(statusCode, error_msg, response);
                // Shown on any failure, whatever the fragment's state.
                ToastUtil.showFailureToast("保存失败！");
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FOR_SHOP_ERROR && resultCode == Activity.RESULT_OK) {
            // Read only after a RESULT_OK with this request code.
            String errorMsgStr = intent.getStringExtra("errorMsg");
            if (!StringUtils.isEmpty(errorMsgStr)) {
                getShoppingCartList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending delayed save from posting after destroy, then leaves RxBus.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        RxBus.getDefault().unregister(this);
    }
}
