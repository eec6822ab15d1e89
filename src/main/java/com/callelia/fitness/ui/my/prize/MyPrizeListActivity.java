/*
 * Shows the current user's granted prizes in a paged pull-to-refresh list, with an empty-state
 * panel and links to the shipping-info and gold-income screens. onRefresh and onLoadMore request a
 * page through applicationEx.getMyPrizeList with myPrizeHandler as the callback. The handler
 * merges each batch into myGrantPrizeDtoData, which is the same list object the adapter reads, so
 * notifyDataSetChanged is enough to redraw. The page counter is reset on refresh and advanced only
 * when a full page comes back. The adapter shows each creation date once per run of equal dates,
 * marks where expired prizes begin, and opens the detail screen when a row is tapped.
 */
package com.callelia.fitness.ui.my.prize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.goldcenter.IncomeGoldActivity;
import com.callelia.fitness.ui.my.prize.vo.MyGrantPrizeVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.PopWindowUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;

/***
 * 我的奖品列表
 *
 */
public class MyPrizeListActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{

    private TextView receiving_information_text;
    private TextView my_prize_back_button;

    private XListView mMyprizeListView;

    private LinearLayout nullprize_layout;
    private Button jumpto_todaytask_btn;

    private PopupWindow myPrizeInstructionsPopWindow;

    private MyPrizeAdapter myPrizeAdapter;

    /**
     * One-based page number sent with the next request. onRefresh resets it, and the handler
     * increments it only when a batch holds at least pagesize items. With pagesize 20, a 20-item
     * batch moves page 1 to 2, while a 7-item batch leaves it at 1, so the next load-more asks for
     * the same page again.
     */
    private int page = 1;
    private int pagesize = 20;

    /**
     * Backing list shared with the adapter, which gets this reference in initData, so clearing or
     * appending here changes what the list view shows.
     */
    private ArrayList<MyGrantPrizeVO> myGrantPrizeDtoData = new ArrayList<MyGrantPrizeVO>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prize);

        initView();
        setListener();
        initData();
    }

    /**
     * Runs each time the window regains focus, including on return from another screen, and starts
     * an automatic refresh only while no prizes are held. Hiding the empty panel first keeps it
     * from showing while the load runs.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            if(myGrantPrizeDtoData.isEmpty()){
                nullprize_layout.setVisibility(View.GONE);
                mMyprizeListView.autoRefresh();
            }
        }
    }

    private void initView(){
        this.receiving_information_text = (TextView) findViewById(R.id.receiving_information_text);
        this.my_prize_back_button = (TextView) findViewById(R.id.my_prize_back_button);

        this.nullprize_layout = (LinearLayout) findViewById(R.id.nullprize_layout);
        this.jumpto_todaytask_btn = (Button) findViewById(R.id.jumpto_todaytask_btn);

        this.mMyprizeListView = (XListView) findViewById(R.id.act_my_prize_listView);
    }

    private void setListener(){
        this.receiving_information_text.setOnClickListener(this);
        this.my_prize_back_button.setOnClickListener(this);
        this.jumpto_todaytask_btn.setOnClickListener(this);
        this.mMyprizeListView.setXListViewListener(this);

        TouchedAnimationUtil.addTouchDrak(jumpto_todaytask_btn, true);
    }

    private void initData(){
        this.myPrizeAdapter = new MyPrizeAdapter(this,myGrantPrizeDtoData);
        this.mMyprizeListView.setAdapter(myPrizeAdapter,pagesize);
    }

    /**
     * The popup is built once and reused. This activity is passed as its click listener, so its
     * dismiss_btn and dismiss_img clicks arrive in onClick below.
     */
    private void showReceivingInfoPopWindow(){
        if(myPrizeInstructionsPopWindow == null){
            myPrizeInstructionsPopWindow = PopWindowUtil.getMyPrizeInfoPopWindow(this,
            		getResources().getString(R.string.myprize_detail_instructions_info),null,this);
        }

        myPrizeInstructionsPopWindow.showAtLocation(mMyprizeListView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.receiving_information_text:
                // isSubmit false opens the shipping form in save-only mode: it stores the details
                // locally and closes instead of submitting them for a prize.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSubmit", false);
                Utils.jumpUI(this, ReceivingInfoActivity.class, false,false,bundle);
                break;
            case R.id.jumpto_todaytask_btn:
                Utils.jumpUI(this, IncomeGoldActivity.class, false,false);
                break;
            case R.id.my_prize_back_button:
                finish();
                break;
            // These ids belong to the instructions popup, not to this layout, and reach here
            // because the popup was built with this activity as its listener.
            case R.id.dismiss_btn:
            case R.id.dismiss_img:
                myPrizeInstructionsPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        // Refresh restarts at page 1. The handler sees page == 1 when the reply arrives and
        // replaces the list instead of appending to it.
        applicationEx.getMyPrizeList(this,myPrizeHandler,this.page,this.pagesize,0);
    }

    @Override
    public void onLoadMore() {
        // Requests the current page value, which the handler has already advanced after a full
        // batch.
        applicationEx.getMyPrizeList(this,myPrizeHandler,this.page,this.pagesize,0);
    }

    private Handler myPrizeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs before any result check, so the loading indicator stops even when the request
            // reports failure.
            mMyprizeListView.refreshComplete();
            // what == -1 skips all updates, including the empty-panel toggle. Any other non-zero
            // code merges no data but still updates the empty panel.
            if(msg.what != -1){
                @SuppressWarnings("unchecked")
                ArrayList<MyGrantPrizeVO> data = (ArrayList<MyGrantPrizeVO>)msg.obj;
                if(msg.what == 0){
                    int dataSize = data.size();

                    // Page 1 means this is a refresh reply, so the old rows are dropped before the
                    // new batch is added.
                    if(page == 1){
                        myGrantPrizeDtoData.clear();
                    }

                    myGrantPrizeDtoData.addAll(data);
                    if(dataSize >= pagesize) page+=1;

                    myPrizeAdapter.notifyDataSetChanged();
                }

                // The empty panel follows the adapter count after the merge, so a refresh that
                // returns nothing shows it.
                if(myPrizeAdapter.getCount() == 0){
                    nullprize_layout.setVisibility(View.VISIBLE);
                }else{
                    nullprize_layout.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child screen that returns result code 1 makes this screen also return 1 and close,
        // passing the code up to whoever started it.
        switch (resultCode) {
            case 1:
                Intent intent = new Intent();
                setResult(1,intent);
                finish();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the activity's list directly rather than a copy, and rows are looked up by position in
     * it.
     */
    class MyPrizeAdapter extends BaseAdapter{

        /**
         * Pattern used to reformat both the creation date and the validity date shown on each row.
         */
        private static final String formatStr = "yyyy年MM月dd日";

        private LayoutInflater inflater;
        private ArrayList<MyGrantPrizeVO> data;

        public MyPrizeAdapter(Context ctx,ArrayList<MyGrantPrizeVO> data){
            this.data = data;
            this.inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public MyGrantPrizeVO getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
		@Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The first inflation of a row creates a holder and stores it as the view's tag.
            // Recycled rows reuse that holder, and setData rebinds it to the new position.
            ViewHolder viewHolder = null;
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.view_my_prize_listitem, null);

                viewHolder.myprize_item_date_text = (TextView) convertView.findViewById(R.id.myprize_item_date_text);
                viewHolder.myprize_item_name_text = (TextView) convertView.findViewById(R.id.myprize_item_name_text);
                viewHolder.myprize_item_instructions_text = (TextView) convertView.findViewById(R.id.myprize_item_instructions_text);
                viewHolder.myprize_item_validity_text = (TextView) convertView.findViewById(R.id.myprize_item_validity_text);
                viewHolder.myprize_item_img = (ImageView) convertView.findViewById(R.id.myprize_item_img);
                viewHolder.myprize_item_exchange_btn = (Button) convertView.findViewById(R.id.myprize_item_exchange_btn);
                viewHolder.myprize_item_expired_layout = (FrameLayout) convertView.findViewById(R.id.myprize_item_expired_layout);
                viewHolder.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);

                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.setData(position);
            return convertView;
        }

        private class ViewHolder implements View.OnClickListener{

            private MyGrantPrizeVO myGrantPrizeDto;

            private TextView myprize_item_date_text;
            private TextView myprize_item_name_text;
            private TextView myprize_item_instructions_text;
            private TextView myprize_item_validity_text;
            private LinearLayout content_layout;
            private ImageView myprize_item_img;

            private Button myprize_item_exchange_btn;

            private FrameLayout myprize_item_expired_layout;

            private void setData(int position){

                this.myGrantPrizeDto = getItem(position);

                imageLoader.displayImage(this.myGrantPrizeDto.getPrizeSimplepic(),myprize_item_img, loadOptions);

                myprize_item_name_text.setText(this.myGrantPrizeDto.getPrizeName());
                myprize_item_date_text.setText(DateUtils.convertStr2Str(this.myGrantPrizeDto.getCreateDate(),formatStr));
                myprize_item_validity_text.setText("有效期:\t"+DateUtils.convertStr2Str(this.myGrantPrizeDto.getValidityDate(),formatStr));

                // Listeners are set on every bind. The holder keeps the currently bound prize, so
                // clicks on a recycled row act on the prize last bound to it.
                myprize_item_instructions_text.setOnClickListener(this);
                myprize_item_exchange_btn.setOnClickListener(this);
                content_layout.setOnClickListener(this);

                // The instructions link appears only for prizes whose type is the string "2".
                myprize_item_instructions_text.setVisibility(("2".equals(this.myGrantPrizeDto.getPrizeType()) ? View.VISIBLE : View.GONE));

                if(this.myGrantPrizeDto.isTimeOut()){ //已过期
                    content_layout.setEnabled(false);
                    myprize_item_instructions_text.setEnabled(false);
                    myprize_item_exchange_btn.setText("已过期");
                    myprize_item_exchange_btn.setEnabled(false);

                    // The expired marker shows on the first row, or on an expired row that follows
                    // a non-expired one. For rows [valid, valid, expired, expired], it shows only
                    // at index 2.
                    myprize_item_expired_layout.setVisibility(position - 1 >= 0 ? isHideExpiredLayout(position - 1) : View.VISIBLE);
                    myprize_item_date_text.setVisibility(View.GONE);
                }else{
                    content_layout.setEnabled(true);
                    myprize_item_instructions_text.setEnabled(true);
                    // The date shows on the first row, or when this row's creation date string
                    // differs from the previous row's. For dates [A, A, B], it shows at indexes 0
                    // and 2. Unlike the expired check, this passes the current position, and the
                    // helper looks one row back itself.
                    myprize_item_date_text.setVisibility(position -1 >= 0 ? isHideDateText(position) : View.VISIBLE);
                    myprize_item_expired_layout.setVisibility(View.GONE);

                    if(this.myGrantPrizeDto.isUsed()){
                        myprize_item_exchange_btn.setText("已兑换");
                        myprize_item_exchange_btn.setEnabled(false);
                    }else{
                        myprize_item_exchange_btn.setText("兑换");
                        myprize_item_exchange_btn.setEnabled(true);
                    }
                }
            }

            /**
             * Receives the previous row's index and returns a visibility constant: VISIBLE when
             * that row is not expired, otherwise GONE.
             */
            private int isHideExpiredLayout(int position){
                int flag = View.GONE;

                MyGrantPrizeVO myGrantPrizeDto = getItem(position);
                if(!myGrantPrizeDto.isTimeOut()){
                    flag = View.VISIBLE;
                }

                return flag;
            }

            /**
             * Compares the creation dates of the row at position and the row before it as plain
             * strings, returning VISIBLE only when they differ.
             */
            private int isHideDateText(int position){
                int flag = View.GONE;
                MyGrantPrizeVO currDto = getItem(position);
                MyGrantPrizeVO lastDto = getItem(position -1);

                if(!currDto.getCreateDate().equals(lastDto.getCreateDate())){
                    flag = View.VISIBLE;
                }

                return flag;
            }

            /**
             * Sends the whole prize object as a Serializable under the key "dto" to the detail
             * screen.
             */
            private void jumpToDetaii(){
                Bundle bundle = new Bundle();
                bundle.putSerializable("dto", this.myGrantPrizeDto);
                Utils.jumpUI(MyPrizeListActivity.this, MyPrizeDetailInfoActivity.class, false, false,bundle);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.myprize_item_instructions_text:
                        showReceivingInfoPopWindow();
                        break;
                    case R.id.content_layout:
                    case R.id.myprize_item_exchange_btn:
                        jumpToDetaii();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
