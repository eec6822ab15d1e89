/*
 * Shows a two-person partner page: a header comparing both partners' weights and weekly calories,
 * followed by a date-sorted list of sport logs, or invitation prompts when the current user has no
 * partner. refreshView picks which layout is visible from the viewed user and the cached current
 * user. The data request is made in loadData by partnerId, or by userId when no partnerId is set.
 * getResultData then caches the hero id and both partner ids, fills the single cached
 * HeaderHolder, and hands the sportLogs JSON to parseData for sorting. The cached ids are later
 * read by the comment button, the avatar clicks and every row holder.
 */
package com.callelia.fitness.ui.my.partner.fragment;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.ui.my.partner.FindPartnerActivity;
import com.callelia.fitness.ui.my.partner.PartnerCommentActivity;
import com.callelia.fitness.ui.my.partner.PartnerInvitationAddActivity;
import com.callelia.fitness.ui.my.partner.viewholder.PartnerSportLogHolder;
import com.callelia.fitness.ui.my.partner.vo.PartnerDetailVO;
import com.callelia.fitness.ui.my.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.ui.my.partner.vo.PartnerSportLogVO;
import com.callelia.fitness.ui.my.personal.TalkActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loading more is turned off in init, so the list only ever holds the sport logs from the latest
 * refresh response.
 */
public class PartnerDetailFragment extends BaseListFragment<PartnerSportLogVO> implements View.OnClickListener {

    @BindView(R.id.add_invitation_text)
    TextView addInvitationText;
    @BindView(R.id.find_partner_text)
    TextView findPartnerText;
    @BindView(R.id.invitation_empty_layout)
    RelativeLayout invitationEmptyLayout;
    @BindView(R.id.usericon_img)
    ImageView usericonImg;
    @BindView(R.id.invitation_layout)
    RelativeLayout invitationLayout;
    @BindView(R.id.list_root_layout)
    RelativeLayout listRootLayout;
    @BindView(R.id.script_msg_btn)
    Button scriptMsgBtn;
    @BindView(R.id.comment_btn)
    Button commentBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;


    // 请求时优先用partnerId标识，没有partnerId时用userId。
    private String userId;
    private String partnerId;
    /**
     * Id of the partner pairing from the last response, passed on to the comment screen; it is
     * null until a response arrives.
     */
    private String partnerheroid;
    /**
     * Only assigned in refreshView's current-user branch; the invitation views and their clicks
     * read it there.
     */
    private UserModel currentUser;
    /**
     * Partner B's details from the last response; onResume uses null here as the sign that no data
     * has loaded yet.
     */
    private PartnerDetailVO mPartnerDetailB;
    /**
     * User ids of partners A and B, read by the avatar clicks, the comment button and each row
     * holder.
     */
    private String partnerAId;
    private String partnerBId;
    /**
     * Built once by createHeader and reused for every later response.
     */
    private HeaderHolder mHeaderHolder;
    /**
     * Makes loadData ignore its first call, so the first real request comes from a later call such
     * as the onRefresh in onResume.
     */
    private boolean isFirstLoad = true;

    /**
     * Either id may be empty; when both are, init falls back to the logged-in user's server id.
     */
    public static PartnerDetailFragment newInstance(String userId, String partnerId) {
        PartnerDetailFragment mPartnerDetailFragment = new PartnerDetailFragment();
        mPartnerDetailFragment.userId = userId;
        mPartnerDetailFragment.partnerId = partnerId;
        return mPartnerDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_detail;
    }

    @Override
    public void init() {
        // Runs before super.init so the fallback id is already set when the base class begins its
        // setup.
        if (StringUtils.isEmpty(userId) && StringUtils.isEmpty(partnerId)) {
            userId = applicationEx.getServerId();
        }

        super.init();
        // Bottom padding of 55dp keeps the last rows clear of the bottom button bar.
        recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(55.0F));
        setLoadMoreEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page refreshes its layout and may trigger a fetch; expandOperate
        // repeats the layout refresh under the same check.
        if (getUserVisibleHint()) {
            refreshView();
            // Fetches only when no response has been cached yet and the list is the layout on
            // show, so the invitation case never sends a request.
            if (mPartnerDetailB == null && listRootLayout.getVisibility() == View.VISIBLE) {
                onRefresh();
            }
        }
    }

    /**
     * Does nothing once the fragment is destroyed or before its view exists, because the bound
     * views would not be usable.
     */
    private void refreshView() {
        if (!isDestroy && mView != null) {
            // When viewing another user, the partner layout is always shown; for the current user,
            // it depends on whether a partner id is stored locally.
            if (!isCurrentUser()) {
                showPartnerLayout();
            } else {
                currentUser = applicationEx.getCurrentUser();
                if (!StringUtils.isEmpty(currentUser.getPartnerId())) {
                    showPartnerLayout();
                } else {
                    hidePartnerLayout();
                    showInvitationLayout();
                }
            }
        }
    }

    private void showPartnerLayout() {
        invitationEmptyLayout.setVisibility(View.GONE);
        invitationLayout.setVisibility(View.GONE);
        listRootLayout.setVisibility(View.VISIBLE);
        showBottomLayout(true);
    }

    private void hidePartnerLayout() {
        listRootLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        showBottomLayout(false);
    }

    /**
     * An empty invitation id shows the empty prompt; otherwise the pending-invitation card is
     * shown with the user's avatar.
     */
    private void showInvitationLayout() {
        String invitationid = currentUser.getPartnerInvitationid();
        if (StringUtils.isEmpty(invitationid)) {
            invitationEmptyLayout.setVisibility(View.VISIBLE);
            invitationLayout.setVisibility(View.GONE);
        } else {
            invitationEmptyLayout.setVisibility(View.GONE);
            invitationLayout.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundUserAvatar(getActivity(), currentUser.getGender(), currentUser.getAvatarUrl(), usericonImg);
        }
    }

    private void showBottomLayout(boolean isShow) {
        if (isShow) {
            bottomLayout.setVisibility(View.VISIBLE);
            // The private-message button is hidden when viewing someone else's page; for the
            // current user it is left as it is.
            if (!isCurrentUser()) {
                scriptMsgBtn.setVisibility(View.GONE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An empty userId counts as not current, which is the case when the fragment was opened with
     * only a partnerId.
     */
    public boolean isCurrentUser() {
        return !StringUtils.isEmpty(userId) && userId.equals(applicationEx.getServerId());
    }

    @Override
    public void setListener() {
        addInvitationText.setOnClickListener(this);
        findPartnerText.setOnClickListener(this);
        invitationLayout.setOnClickListener(this);
        scriptMsgBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_invitation_text:
            case R.id.invitation_layout:
                // The flag passed is true when no invitation exists yet, so both views open the
                // same screen in either a create or an existing-invitation state.
                PartnerInvitationAddActivity.launchActivity(getActivity(), StringUtils.isEmpty(currentUser.getPartnerInvitationid()));
                break;
            case R.id.find_partner_text:
                FindPartnerActivity.launchActivity(getActivity());
                break;
            case R.id.script_msg_btn:
                // The message button does nothing until a response has supplied partner B's
                // details.
                if (mPartnerDetailB != null) {
                    TalkActivity.launchActivity(getActivity(), mPartnerDetailB.getUserid(), mPartnerDetailB.getName(), mPartnerDetailB.getLogo(), mPartnerDetailB.getSex());
                }
                break;
            case R.id.comment_btn:
                // The ids passed are null if no response has arrived yet.
                PartnerCommentActivity.launchActivity(getActivity(), partnerheroid, partnerAId, partnerBId);
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_sportlog;
    }

    @Override
    public boolean isGotop() {
        return false;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // After the skipped first call, a partnerId takes priority; userId is used only when
        // partnerId is empty.
        if (!isFirstLoad) {
            if (!StringUtils.isEmpty(partnerId)) {
                applicationEx.getServiceHelper().getMyService().getPartnerHeroDetailById(getValidationHttpResponseHandler(), partnerId);
            } else {
                applicationEx.getServiceHelper().getMyService().getPartnerHeroDetail(getValidationHttpResponseHandler(), userId);
            }
        } else {
            isFirstLoad = false;
        }

    }

    @Override
    public void expandOperate() {
        if (getUserVisibleHint()) {
            refreshView();
        }
    }

    @Override
    protected String getResultData(Result resultVO) {
        // The same data string is parsed twice: once as a plain JSON object, from which the
        // sportLogs text is read, and once as a typed detail object.
        JSONObject jsonObject = JSON.parseObject(resultVO.getData());
        // The old details are cleared first, so a parse failure below leaves null rather than
        // stale data.
        mPartnerDetailB = null;
        PartnerHeroDetailVO mPartnerHeroDetailVO = PartnerHeroDetailVO.parse(resultVO.getData());
        partnerheroid = mPartnerHeroDetailVO.getPartnerheroid();
        mPartnerDetailB = mPartnerHeroDetailVO.getPartnerDetailsB();
        partnerAId = mPartnerHeroDetailVO.getPartnerDetailsA().getUserid();
        partnerBId = mPartnerHeroDetailVO.getPartnerDetailsB().getUserid();
        // createHeader ignores its argument and returns the cached holder, so each response
        // refills the same header view.
        createHeader(null).initPartnerInfo(mPartnerHeroDetailVO);
        // The raw sportLogs JSON string is returned and later passed to parseData to build the
        // rows.
        return jsonObject.getString("sportLogs");
    }

    @Override
    public List<PartnerSportLogVO> parseData(String result) {
        // Sorting is skipped for an empty or null list, and that value is returned unchanged.
        List<PartnerSportLogVO> list = PartnerSportLogVO.parseArray(result);
        if (!Utils.isListEmpty(list)) {
            SortClass sort = new SortClass();
            Collections.sort(list,sort);
        }
        return list;
    }

    @Override
    public View getHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_partner_detail_header, null,false);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        // Each row gets both partner ids as they stand when it is created, so rows built before a
        // response receive nulls.
        return new PartnerSportLogHolder(itemView, partnerAId, partnerBId);
    }

    @Override
    public HeaderHolder createHeader(View itemView) {
        // Lazily inflates the header once; later calls return the same holder regardless of
        // itemView.
        if (mHeaderHolder == null) {
            mHeaderHolder = new HeaderHolder(getHeaderView());
        }
        return mHeaderHolder;
    }

    /**
     * Fills the comparison header: partner A on the left and partner B on the right, a combined
     * calorie total, and a seven-day bar chart.
     */
    class HeaderHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

        @BindView(R.id.vs_text)
        TextView vsText;
        @BindView(R.id.left_usericon_img)
        ImageView leftUsericonImg;
        @BindView(R.id.left_username_text)
        TextView leftUsernameText;
        @BindView(R.id.left_currentweight_text)
        TextView leftCurrentweightText;
        @BindView(R.id.left_targetweight_text)
        TextView leftTargetweightText;
        @BindView(R.id.right_usericon_img)
        ImageView rightUsericonImg;
        @BindView(R.id.right_username_text)
        TextView rightUsernameText;
        @BindView(R.id.right_currentweight_text)
        TextView rightCurrentweightText;
        @BindView(R.id.right_targetweight_text)
        TextView rightTargetweightText;
        @BindView(R.id.total_onsume_calories_text)
        TextView totalOnsumeCaloriesText;
        @BindView(R.id.partner_b_name_text)
        TextView partnerBNameText;
        @BindView(R.id.partner_a_name_text)
        TextView partnerANameText;
        @BindView(R.id.partner_relation_curve_date_layout)
        LinearLayout partnerRelationCurveDateLayout;
        @BindView(R.id.partner_a_week_consume_text)
        TextView partnerAWeekConsumeText;
        @BindView(R.id.partner_b_week_consume_text)
        TextView partnerBWeekConsumeText;

        /**
         * Weekday labels from Monday to Sunday; index i labels the i-th entry of each weekly
         * calorie array.
         */
        private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        /**
         * The red value tints partner B, the letter S and the total; the other color tints partner
         * A.
         */
        public String redColor = "#FF4F86";
        public String deepBlueColor = "#ffad50";

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void initPartnerInfo(PartnerHeroDetailVO vo) {
            if (vo != null) {

                vsText.setText(Html.fromHtml("V" + Utils.getTextWithColor(redColor, "S")));

                PartnerDetailVO mPartnerDetailsA = vo.getPartnerDetailsA();
                intUserInfo(mPartnerDetailsA, deepBlueColor, leftUsericonImg, leftUsernameText, leftCurrentweightText, leftTargetweightText, partnerANameText, partnerAWeekConsumeText);

                PartnerDetailVO mPartnerDetailsB = vo.getPartnerDetailsB();
                intUserInfo(mPartnerDetailsB, redColor, rightUsericonImg, rightUsernameText, rightCurrentweightText, rightTargetweightText, partnerBNameText, partnerBWeekConsumeText);

                // The two partners' weekly sums are added, e.g. 300 and 450 kcal give 750, shown
                // in red between the label and the kcal unit.
                int totalCalorie = vo.getPartnerDetailsA().getSumCalorie() + vo.getPartnerDetailsB().getSumCalorie();
                String totalCalorieHtml = "两人本周累计消耗总和:  " + Utils.getTextWithColor(redColor, totalCalorie + "") + "  千卡";
                totalOnsumeCaloriesText.setText(Html.fromHtml(totalCalorieHtml));

                createConsumeForm(mPartnerDetailsA.getWeekCalorie(), mPartnerDetailsB.getWeekCalorie());
            }
        }

        /**
         * Fills one side of the header, and the same partner's name and weekly total in the chart
         * legend, using that side's color.
         */
        private void intUserInfo(PartnerDetailVO vo, String color, ImageView userIconImg, TextView nameText, TextView currentweightText, TextView targetweightText, TextView partnerNameText, TextView weekConsumeText) {
            GlideUtil.loadRoundUserAvatar(getContext(), vo.getSex(), vo.getLogo(), userIconImg);
            nameText.setText(vo.getName());
            // The boy icon is shown when sex equals "男"; any other value, null included, gets the
            // girl icon.
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, "男".equals(vo.getSex()) ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl, 0);

            partnerNameText.setText(vo.getName());

            // Weights are rounded to one decimal and wrapped in color markup, which Html.fromHtml
            // then renders.
            String currentWeight = "当前体重:  " + Utils.getTextWithColor(color, DoubleUtil.round(vo.getCurrentweight(), 1) + "kg");
            currentweightText.setText(Html.fromHtml(currentWeight));

            String targetWeight = "目标体重:  " + Utils.getTextWithColor(color, DoubleUtil.round(vo.getTargetweight(), 1) + "kg");
            targetweightText.setText(Html.fromHtml(targetWeight));

            // The unit is shown in grey and shrunk twice by nested small tags, after an uncolored
            // calorie number.
            String weekConsume = vo.getSumCalorie() + Utils.getTextWithColor("#999999", "<small><small>  千卡</small></small>");
            weekConsumeText.setText(Html.fromHtml(weekConsume));

            // This holder's onClick maps the left avatar to partner A's id and the right avatar to
            // partner B's id.
            userIconImg.setOnClickListener(this);
        }

        /**
         * Rebuilds the chart from scratch each time; both arrays need at least seven entries, as
         * index i runs from 0 to 6.
         */
        private void createConsumeForm(int[] weekCalorieA, int[] weekCalorieB) {
            partnerRelationCurveDateLayout.removeAllViews();
            int maxCalorieA = Utils.getMax(weekCalorieA);
            int maxCalorieB = Utils.getMax(weekCalorieB);

            // Both partners share one maximum so their bars use the same scale.
            int maxCalorie = maxCalorieA >= maxCalorieB ? maxCalorieA : maxCalorieB;
            // Each of the seven columns takes a seventh of the screen width, e.g. 1080 px gives
            // 154 px per column after integer division.
            int width = applicationEx.getWidthPixels() / 7;
            for (int i = 0; i < 7; i++) {
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(PartnerDetailFragment.this.getActivity()).inflate(R.layout.view_partner_detail_consume_form_item, null,false);
                LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(Params);

                TextView calorieTextA = (TextView) view.findViewById(R.id.calorieA_text);
                calorieTextA.setText("" + weekCalorieA[i]);

                ImageView calorieImageA = (ImageView) view.findViewById(R.id.calorieA_img);
                // The bar height is the day's share of the shared maximum, scaled to at most
                // 100dp: 150 kcal against a maximum of 300 gives 0.5, so 50dp.
                int heightA = (int) (DoubleUtil.div((double) weekCalorieA[i], (double) maxCalorie, 2) * 100);
                RelativeLayout.LayoutParams layoutParamsA = (RelativeLayout.LayoutParams) calorieImageA.getLayoutParams();
                layoutParamsA.height = UIUtils.dip2px(getContext(), heightA);
                calorieImageA.setLayoutParams(layoutParamsA);

                TextView calorieTextB = (TextView) view.findViewById(R.id.calorieB_text);
                calorieTextB.setText("" + weekCalorieB[i]);

                ImageView calorieImageB = (ImageView) view.findViewById(R.id.calorieB_img);
                // Partner B's bar uses the same scale, so 300 kcal against that maximum reaches
                // the full 100dp.
                int heightB = (int) (DoubleUtil.div((double) weekCalorieB[i], (double) maxCalorie, 2) * 100);
                RelativeLayout.LayoutParams layoutParamsB = (RelativeLayout.LayoutParams) calorieImageB.getLayoutParams();
                layoutParamsB.height = UIUtils.dip2px(getContext(), heightB);
                calorieImageB.setLayoutParams(layoutParamsB);

                TextView weekText = (TextView) view.findViewById(R.id.week_text);
                weekText.setText(weeks[i]);

                partnerRelationCurveDateLayout.addView(view);
            }
        }

        /**
         * The ids are read when the avatar is tapped, so they reflect the most recent response.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_usericon_img:
                    PersonalInfoActivity.launchActivity(getContext(), partnerAId);
                    break;
                case R.id.right_usericon_img:
                    PersonalInfoActivity.launchActivity(getContext(), partnerBId);
                    break;
            }
        }
    }

    /**
     * 日期排序
     * 从近到远
     */
    class SortClass implements Comparator{
        @Override
        public int compare(Object o, Object t1) {
            PartnerSportLogVO day1 = (PartnerSportLogVO) o;
            PartnerSportLogVO day0 = (PartnerSportLogVO) t1;
            int flag = day0.getDate().compareTo(day1.getDate());
            return flag;
        }
        
    }

}
