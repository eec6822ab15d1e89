/*
 * Shows the tracking history of one shipment. launchActivity puts an ExpressVO into the intent
 * bundle; init reads it back, shows a progress dialog and requests data with expressVO.getNu() and
 * getCom(). A 200 response with a non-empty item list is kept in logisticsInfoVO and handed to
 * LogisticsInfoAdapter; any other outcome shows one placeholder item built by queryError. The
 * adapter puts a header row bound to expressVO first and one row per item after it, and both
 * holder types read logisticsInfoVO from the activity. The title bar's right text opens a confirm
 * dialog that calls Utils.callTel.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.ExpressVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.LogisticsInfoVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.LogisticsItemVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import butterknife.BindView;
import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsInfoActivity extends BaseActivity {

    // Marker put into ftime of the placeholder item shown when no logistics data is available
    private final String TAG = "you are my best sunshine";

    RecyclerView recyclerView;

    private ExpressVO expressVO;

    private LogisticsInfoVO logisticsInfoVO;

    CommonTipsDialog mTipsDialog;

    public static void launchActivity(Activity activity, ExpressVO expressVO) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("expressVO", expressVO);

        Utils.jumpUI(activity, OrderLogisticsInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_order_logistics_info;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("物流状态");

        mTitleBar.setRightText("联系客服");

        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Relies on the extras written by launchActivity under the same key. expressVO must be set
        // here, because both the request and the header row read it.
        expressVO = (ExpressVO) this.getIntent().getExtras().getSerializable("expressVO");
        showProgressDialog();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applicationEx.getServiceHelper().getQMallService().getOrderLogisticsInfo(this, expressVO.getNu(), expressVO.getCom(), new NaturalHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();

                LogUtils.i("HTTP-response", "" + responseString);

                // Only status 200 is parsed; any other code that reaches onSuccess shows the
                // placeholder row.
                if (statusCode == 200) {
                    try {
                        // A parse failure resets the field to null, so the check below falls
                        // through to queryError and the holders skip their logisticsInfoVO-based
                        // parts.
                        logisticsInfoVO = JSON.parseObject(responseString, LogisticsInfoVO.class);
                    } catch (JSONException e) {
                        logisticsInfoVO = null;
                    }

                    LogUtils.i("tracer", String.valueOf(logisticsInfoVO));

                    // An empty list is treated like a failure; without this check the list would
                    // show only the header. For example, three items give four rows: the header
                    // plus three steps.
                    if (logisticsInfoVO != null && logisticsInfoVO.getData() != null && !logisticsInfoVO.getData().isEmpty()) {

                        List<LogisticsItemVO> data = logisticsInfoVO.getData();
                        LogisticsInfoAdapter adapter = new LogisticsInfoAdapter(OrderLogisticsInfoActivity.this, data);

                        recyclerView.setAdapter(adapter);
                    } else {
                        queryError();
                    }

                } else {
                    queryError();
                }
            }
        });

    }

    /**
     * Builds a one-item list whose ftime is TAG, which LogisticsInfoViewHolder recognises so it
     * can hide the time and lines. The adapter still adds the header above it, which gives two
     * rows.
     */
    private void queryError() {
        List<LogisticsItemVO> data = new ArrayList<>();
        LogisticsItemVO vo = new LogisticsItemVO();
        vo.setContext("未查询到物流信息,\n请致电客服");
        vo.setTime("");
        vo.setFtime(TAG);
        data.add(vo);
        LogisticsInfoAdapter adapter = new LogisticsInfoAdapter(OrderLogisticsInfoActivity.this, data);
        recyclerView.setAdapter(adapter);
    }

    private void feedback() {

        // The dialog is built once and reused on later taps. Its listener compares the clicked
        // view's id with the cancel and confirm buttons.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是", "否", v -> {

                // Only the confirm id dismisses and calls the number from
                // applicationEx.getCoachFeedBackTel(); cancel only dismisses, and any other id
                // does nothing.
                int id = v.getId();
                if (id != R.id.cancle_btn) {
                    if (id == R.id.confirm_btn) {
                        if (mTipsDialog != null) {
                            mTipsDialog.dismiss();

                            Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                        }
                    }
                } else {
                    if (mTipsDialog != null) {
                        mTipsDialog.dismiss();
                    }
                }

            });
        }

        mTipsDialog.show();
    }

    /**
     * Adapter positions are one ahead of itemVOList indexes, because position 0 holds the header.
     */
    class LogisticsInfoAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

        private final int ITEM_VIEW_TYPE_HEAD = 1;

        private final int ITEM_VIEW_TYPE_CONTENT = 2;

        Context context;

        private List<LogisticsItemVO> itemVOList;

        public LogisticsInfoAdapter(Context context, List<LogisticsItemVO> itemVOList) {
            this.context = context;
            this.itemVOList = itemVOList;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == ITEM_VIEW_TYPE_HEAD) {
                return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_head_order_logistics_info, parent, false));
            } else {
                return new LogisticsInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_order_logistics_info, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            if (holder instanceof LogisticsInfoViewHolder) {
                // Content rows read item position - 1, so for three items positions 1, 2 and 3 map
                // to indexes 0, 1 and 2. The header gets the activity's expressVO instead of a
                // list item.
                holder.bindData(position, itemVOList.get(position - 1));
            } else {
                holder.bindData(position, expressVO);
            }
        }

        @Override
        public int getItemCount() {
            // The extra count is the header row, so even an empty list yields one row.
            return itemVOList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {

            if (position == 0)
                return ITEM_VIEW_TYPE_HEAD;
            else
                return ITEM_VIEW_TYPE_CONTENT;
        }
    }


    /**
     * Header row that reads the activity's fields directly. It needs expressVO to be set, and it
     * shows the coloured state only when logisticsInfoVO was parsed.
     */
    class HeadViewHolder extends BaseRecyclerViewHolder<ExpressVO> {

        @BindView(R.id.logistics_state)
        TextView stateText;

        @BindView(R.id.logistics_company_name)
        TextView companyNameText;

        @BindView(R.id.logistics_company_serial_no)
        TextView serialNoText;

        @BindView(R.id.logistics_company_tel_no)
        TextView telNoText;

        @BindView(R.id.logistics_hint_text)
        TextView hintText;

        @BindView(R.id.logistics_company_logo)
        ImageView logoImageView;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, ExpressVO expressVO) {
            super.bindData(position, expressVO);

            // The logo uses the passed expressVO while the texts use the activity field;
            // onBindViewHolder passes that same field, so both refer to one object.
            StImageUtils.loadDefault(getContext(), expressVO.getIconUrl(), logoImageView);
            // The state is left blank, and filled below once logisticsInfoVO has been parsed.
            stateText.setText("物流状态：");
            companyNameText.setText("承运来源：" + OrderLogisticsInfoActivity.this.expressVO.getName());
            serialNoText.setText("运单编号：" + OrderLogisticsInfoActivity.this.expressVO.getNu());
            // Html.fromHtml renders the font tag so that only the phone number is coloured, and
            // &nbsp; in the hint keeps the spaces around the company name.
            telNoText.setText(Html.fromHtml("官方客服：" + "<font color='#EEA68B'>" + OrderLogisticsInfoActivity.this.expressVO.getTel() + "</font>"));
            hintText.setText(Html.fromHtml("以下数据由&nbsp;" + "<font color='#EEA68B'>" + OrderLogisticsInfoActivity.this.expressVO.getName() + "</font>&nbsp;提供"));

            if (logisticsInfoVO != null) {
                stateText.setText(Html.fromHtml("物流状态：" + "<font color='#64AC52'>" + logisticsInfoVO.getStateInfo() + "</font>"));
            }

        }
    }

    /**
     * One tracking step. The first step shows the progress image with no line above, the last step
     * has no line below, and the placeholder item hides its time and lines.
     */
    class LogisticsInfoViewHolder extends BaseRecyclerViewHolder<LogisticsItemVO> {

        @BindView(R.id.item_context)
        TextView contentText;

        @BindView(R.id.item_time)
        TextView timeText;

        @BindView(R.id.progress_image)
        ImageView progressImage;

        @BindView(R.id.top_line)
        View topView;

        @BindView(R.id.bottom_line)
        View bottomView;

        @BindView(R.id.line_view)
        View bottomLineView;

        public LogisticsInfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, LogisticsItemVO logisticsItemVO) {
            super.bindData(position, logisticsItemVO);

            // Position 1 is the first step, because position 0 is the header.
            if (position == 1) {
                topView.setVisibility(View.GONE);
                progressImage.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.GONE);
            }

            if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                // With n items the last step sits at position n, so for three items position 3
                // hides the line below. When logisticsInfoVO is null, this line keeps whatever
                // visibility it had before.
                if (position == logisticsInfoVO.getData().size()) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }
            contentText.setText(logisticsItemVO.getContext());
            timeText.setText(logisticsItemVO.getFtime());

            // Matches the queryError placeholder by its ftime. This check runs after the lines
            // above, so it overrides their bottomView setting.
            if (TAG.equals(logisticsItemVO.getFtime())) {

                bottomView.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                bottomLineView.setVisibility(View.GONE);
            }


        }
    }
}
