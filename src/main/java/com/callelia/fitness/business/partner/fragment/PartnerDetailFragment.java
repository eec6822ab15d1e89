/*
 * Shows one partner pairing: a header comparing the two partners, A on the left and B on the
 * right, above a list of sport-log entries sorted by date descending. The pairing is fetched by
 * partnerId when one is set, otherwise by userId. Each successful response goes first through
 * setData, which records the pairing id and both user ids and fills the header, then through
 * ensureList for the rows. The first loadData call only clears isFirstLoad. Data therefore comes
 * from a later refresh, such as the one onResume triggers while no B partner is known and the list
 * layout is visible. Which layouts and buttons show depends on whether userId is the signed-in
 * user.
 */
package com.callelia.fitness.business.partner.fragment;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.partner.viewholder.PartnerSportLogHolder;
import com.callelia.fitness.business.partner.vo.PartnerDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerSportLogVO;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PartnerDetailFragment extends BaseListFragment<PartnerSportLogVO> implements View.OnClickListener{

    LinearLayout bottomLayout;

    Button scriptMsgBtn;

    ImageView usericonImg;

    RelativeLayout invitationLayout;

    RelativeLayout listRootLayout;

    Button commentBtn;

    private HeaderHolder mHeaderHolder;

    private String userId;
    private String partnerId;
    private UserModel currentUser;

    /**
     * User ids of partners A and B from the last response; createHolder hands them to every
     * sport-log row and the header's avatar clicks open their profiles.
     */
    private String partnerAId;
    private String partnerBId;

    /**
     * Pairing id from the last response, passed on when the comment screen is opened.
     */
    private String partnerheroid;
    /**
     * Stays null until a response arrives; onResume treats null as no pairing loaded yet and
     * starts a refresh.
     */
    private PartnerDetailVO mPartnerDetailB;
    private PartnerDetailVO mPartnerDetailA;

    /**
     * The ids go into plain fields; both may be empty, and init then falls back to the signed-in
     * user's server id.
     */
    public static PartnerDetailFragment newInstance(String userId, String partnerId) {
        PartnerDetailFragment partnerDetailFragment = new PartnerDetailFragment();
        partnerDetailFragment.userId = userId;
        partnerDetailFragment.partnerId = partnerId;
        return partnerDetailFragment;
    }

    /**
     * True only until the first loadData call, which clears it and fetches nothing.
     */
    private boolean isFirstLoad = true;

    /**
     * Seven day labels starting with Monday, read by the same index as the two weekly calorie
     * arrays in createConsumeForm.
     */
    private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日",};

    private RxManager mRxManager = new RxManager();

    @Override
    public void onDestroyView() {
        mRxManager.clear();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_detail;
    }

    @Override
    public void init() {
        // With neither id given, the screen shows the signed-in user's own pairing. The id is set
        // before super.init so any work started there already sees it.
        if (StringUtils.isEmpty(userId) && StringUtils.isEmpty(partnerId)) {
            userId = applicationEx.getServerId();
        }
        super.init();
        recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(55));
        // Load more is off; loadData ignores isLoadMore and each response supplies its whole
        // sport-log list at once.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while the fragment is visible to the user: the layouts are refreshed, and a reload
        // starts only if no B partner has arrived yet and the list layout is showing.
        if (getUserVisibleHint()) {
            refreshView();
            if (mPartnerDetailB == null) {
                if (listRootLayout.getVisibility() == View.VISIBLE) {
                    this.onRefresh();
                }
            }
        }
    }

    private void refreshView() {
        // Does nothing once the fragment is destroyed or has no root view, since the layout fields
        // would have nothing to act on.
        if(isDestroy || mView == null){
            return;
        }
        // Another user's pairing is always shown. The user's own pairing is shown only when the
        // stored partner id is non-empty; otherwise the layouts are left as they are.
        if(!isCurrentUser()){
            showPartnerLayout();
        }else{
            currentUser = applicationEx.getCurrentUser();
            if(!StringUtils.isEmpty(currentUser.getPartnerId())){
                showPartnerLayout();
            }
        }
    }

    private void showPartnerLayout() {
        invitationLayout.setVisibility(View.GONE);
        listRootLayout.setVisibility(View.VISIBLE);
        showBottomLayout(true);
    }

    private void hidePartnerLayout() {
        listRootLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        showBottomLayout(false);
    }

    private void showBottomLayout(boolean isdisplay){
        if (isdisplay) {
            bottomLayout.setVisibility(View.VISIBLE);
            // The private-message button is hidden when the screen shows someone else's pairing.
            if (!isCurrentUser()) {
                scriptMsgBtn.setVisibility(View.GONE);
            }
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    public boolean isCurrentUser() {
        // False for an empty userId; otherwise true only when it equals the signed-in user's
        // server id.
        return !StringUtils.isEmpty(userId) && userId.equals(applicationEx.getServerId());
    }

    @Override
    public void setListener() {
        invitationLayout.setOnClickListener(this);
        scriptMsgBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The invitation layout and the message button both open a chat with partner A, and do
        // nothing until setData has stored partner A.
        switch (v.getId()) {
            case R.id.invitation_layout:
            case R.id.script_msg_btn:
                if (mPartnerDetailA != null) {
                    TalkActivity.launchActivity(getActivity(), mPartnerDetailA.getUserid(), mPartnerDetailA.getName(), mPartnerDetailA.getLogo(), mPartnerDetailA.getSex());
                }
                break;
            case R.id.comment_btn:
                // Passes the pairing id and both user ids that setData recorded from the last
                // response.
                ParterRouterPath.launchPartnerComment(partnerheroid, partnerAId, partnerBId);
                break;
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Every call after the first fetches: by partnerId when it is non-empty, otherwise by
        // userId. Both branches handle success and failure the same way.
        if (!isFirstLoad) {
            if (!StringUtils.isEmpty(partnerId)) {
                mRxManager.add(new MineService().getPartnerHeroDetailById(partnerId)
                        .subscribe(new ResponseSubscriber<PartnerHeroDetailVO>() {
                            @Override
                            protected void responseOnNext(PartnerHeroDetailVO data) {
                                dismissProgressDialog();
                                setData(data);
                                //排序
                                List<PartnerSportLogVO> sportLogs = data.getSportLogs();
                                // Sorted in place with SortClass before ensureList, so rows appear
                                // in descending getDate() order; a null or empty list is passed on
                                // unsorted.
                                if (sportLogs != null && sportLogs.size() > 0) {
                                    Collections.sort(sportLogs, new SortClass());
                                }
                                ensureList(data.getSportLogs(), false);
                            }

                            @Override
                            protected void responseOnError(int code, String msg) {
                                // On failure the swipe refresh state is reset and ensureList
                                // receives null instead of a list.
                                setSwipeRefreshLoadedState();
                                dismissProgressDialog();
                                ensureList(null, false);
                            }
                        }));
            } else {
                mRxManager.add(new MineService().getPartnerHeroDetail(userId)
                        .subscribe(new ResponseSubscriber<PartnerHeroDetailVO>() {
                            @Override
                            protected void responseOnNext(PartnerHeroDetailVO data) {
                                dismissProgressDialog();
                                setData(data);
                                //排序
                                List<PartnerSportLogVO> sportLogs = data.getSportLogs();
                                if (sportLogs != null && sportLogs.size() > 0) {
                                    Collections.sort(sportLogs, new SortClass());
                                }
                                ensureList(data.getSportLogs(), false);
                            }

                            @Override
                            protected void responseOnError(int code, String msg) {
                                setSwipeRefreshLoadedState();
                                dismissProgressDialog();
                                ensureList(null, false);
                            }
                        }));
            }
        } else {
            isFirstLoad = false;
        }
    }

    @Override
    public void expandOperate() {
        // Like onResume, refreshes the layouts only while the fragment is visible, but never
        // starts a reload.
        if (getUserVisibleHint()) {
            refreshView();
        }
    }

    protected void setData(PartnerHeroDetailVO partnerHeroDetailFVO) {
        // Returns when the base class's data list is null; the response argument itself is not
        // checked before its getters are called.
        if (data == null) {
            return;
        }
        // Both user ids and the pairing id are stored before the header is filled, because the
        // header's avatar clicks and rows created later read these fields.
        mPartnerDetailB = null;
        partnerheroid = partnerHeroDetailFVO.getPartnerheroid();
        mPartnerDetailB = partnerHeroDetailFVO.getPartnerDetailsB();
        mPartnerDetailA = partnerHeroDetailFVO.getPartnerDetailsA();
        partnerAId = partnerHeroDetailFVO.getPartnerDetailsA().getUserid();
        partnerBId = partnerHeroDetailFVO.getPartnerDetailsB().getUserid();
        // createHeader ignores its argument and returns the one cached holder, so each response
        // refills the same header views.
        createHeader(null).initPartnerInfo(partnerHeroDetailFVO);
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent, so the root view's layout params from the XML are not
        // applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_partner_detail_header, null, false);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        // Each row gets the A and B ids current when it is created; rows built before the first
        // response get null ids.
        return new PartnerSportLogHolder(itemView, partnerAId, partnerBId);
    }


    @Override
    public HeaderHolder createHeader(View view) {
        // Built on first use and reused; every later call returns the same holder whatever view is
        // passed.
        if (mHeaderHolder == null) {
            mHeaderHolder = new HeaderHolder(getHeaderView());
        }
        return mHeaderHolder;
    }

    class HeaderHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

        TextView vsText;

        ImageView leftUsericonImg;

        TextView leftUsernameText;

        TextView leftCurrentweightText;

        TextView leftTargetweightText;

        ImageView rightUsericonImg;

        TextView rightUsernameText;

        TextView rightCurrentweightText;

        TextView rightTargetweightText;

        TextView totalOnsumeCaloriesText;

        TextView partnerBNameText;

        TextView partnerANameText;

        LinearLayout partnerRelationCurveDateLayout;

        TextView partnerAWeekConsumeText;

        TextView partnerBWeekConsumeText;

        /**
         * Colour strings for Utils.getTextWithColor: redColor marks partner B's values, the S of
         * the VS label and the weekly total, while deepBlueColor marks partner A's values.
         */
        public String redColor = "#FF4F86";

        public String deepBlueColor = "#ffad50";

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void initPartnerInfo(PartnerHeroDetailVO hero) {
            if (hero == null) {
                return;
            }
            vsText.setText(Html.fromHtml("V" + Utils.getTextWithColor(redColor, "S")));

            PartnerDetailVO partnerDetailsA = hero.getPartnerDetailsA();
            intUserInfo(partnerDetailsA, deepBlueColor, leftUsericonImg, leftUsernameText, leftCurrentweightText, leftTargetweightText, partnerANameText, partnerAWeekConsumeText);

            PartnerDetailVO partnerDetailsB = hero.getPartnerDetailsB();
            intUserInfo(partnerDetailsB, redColor, rightUsericonImg, rightUsernameText, rightCurrentweightText, rightTargetweightText, partnerBNameText, partnerBWeekConsumeText);

            // The weekly total is the two sumCalorie values added, e.g. 1200 and 800 give 2000,
            // shown in redColor.
            int aweekConsumeCalories = hero.getPartnerDetailsA().getSumCalorie() + hero.getPartnerDetailsB().getSumCalorie();
            String aweekConsumeCaloriesformat = "两人本周累计消耗总和:  " + Utils.getTextWithColor(redColor, "" + aweekConsumeCalories) + "  千卡";
            totalOnsumeCaloriesText.setText(Html.fromHtml(aweekConsumeCaloriesformat));
            // createConsumeForm reads both arrays at indexes 0 to 6, so each needs at least seven
            // entries.
            int[] weekConsumeA = partnerDetailsA.getWeekCalorie();
            int[] weekConsumeB = partnerDetailsB.getWeekCalorie();
            createConsumeForm(weekConsumeA, weekConsumeB);
        }

        /**
         * Fills one side of the header; A and B use the same steps and differ only in colour and
         * target views.
         */
        private void intUserInfo(PartnerDetailVO detail, String color, ImageView usericonImg, TextView usernameText, TextView currentweightText, TextView targetweightText, TextView partnerNameText, TextView onsumeCalories) {
            StImageUtils.loadRoundUserAvatar(getContext(), detail.getSex(), detail.getLogo(), usericonImg);
            usernameText.setText(detail.getName());
            // The boy icon appears only for the exact sex string 男; any other value, including
            // null, gives the girl icon.
            usernameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, "男".equals(detail.getSex()) ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl, 0);
            partnerNameText.setText(detail.getName());
            currentweightText.setText(Html.fromHtml("当前体重:  " + Utils.getTextWithColor(color, formatWeight(detail.getCurrentweight()))));
            targetweightText.setText(Html.fromHtml("目标体重:  " + Utils.getTextWithColor(color, formatWeight(detail.getTargetweight()))));
            onsumeCalories.setText(Html.fromHtml(detail.getSumCalorie() + Utils.getTextWithColor("#999999", "<small><small>  千卡</small></small>")));
            // Avatar clicks go to this holder's onClick, which opens partner A's or partner B's
            // profile by view id.
            usericonImg.setOnClickListener(this);
        }

        private String formatWeight(String weight) {
            // An empty weight shows nothing. Otherwise the string is parsed, rounded to one
            // decimal and suffixed, e.g. 65.37 becomes 65.4kg. Double.valueOf throws
            // NumberFormatException for a non-numeric string.
            if (StringUtils.isEmpty(weight)) {
                return "";
            }
            return DoubleUtil.round(Double.valueOf(weight), 1) + "kg";
        }

        private void createConsumeForm(int[] weekConsumeA, int[] weekConsumeB) {
            // Old columns are removed first, so each response rebuilds the chart instead of
            // appending to it.
            partnerRelationCurveDateLayout.removeAllViews();
            int calorieMaxA = Utils.getMax(weekConsumeA);
            int calorieMaxB = Utils.getMax(weekConsumeB);
            // Both partners share one scale, the larger of the two weekly peaks, so their bars are
            // comparable.
            int calorieMax = calorieMaxA < calorieMaxB ? calorieMaxB : calorieMaxA;
            // Each of the seven columns gets one seventh of the screen width in pixels, with
            // integer division dropping the remainder.
            int itemWidth = applicationEx.getWidthPixels() / 7;
            for (int i = 0; i < 7; i++) {
                RelativeLayout partnerDetailConsumeForm = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_partner_detail_consume_form_item, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                partnerDetailConsumeForm.setLayoutParams(layoutParams);
                //A圆柱
                TextView calorieAText = partnerDetailConsumeForm.findViewById(R.id.calorieA_text);
                calorieAText.setText(weekConsumeA[i] + "");
                ImageView calorieAImg = partnerDetailConsumeForm.findViewById(R.id.calorieA_img);
                //热量比率
                double column = DoubleUtil.div(Double.valueOf(weekConsumeA[i]), Double.valueOf(calorieMax), 2);
                int hightA = (int) (column * 100);
                RelativeLayout.LayoutParams calorieAImgParam = (RelativeLayout.LayoutParams) calorieAImg.getLayoutParams();
                calorieAImgParam.height = UIUtils.dip2px(getContext(), hightA);//数值是多少dp
                calorieAImg.setLayoutParams(calorieAImgParam);

                //B圆柱
                TextView calorieBText = partnerDetailConsumeForm.findViewById(R.id.calorieB_text);
                calorieBText.setText(weekConsumeB[i] + "");
                ImageView calorieBImg = partnerDetailConsumeForm.findViewById(R.id.calorieB_img);
                //热量比率
                double bcolumn = DoubleUtil.div(Double.valueOf(weekConsumeB[i]), Double.valueOf(calorieMax), 2);
                int hightB = (int) (bcolumn * 100);
                RelativeLayout.LayoutParams calorieBImgParam = (RelativeLayout.LayoutParams) calorieBImg.getLayoutParams();
                calorieBImgParam.height = UIUtils.dip2px(getContext(), hightB);//数值是多少dp
                calorieBImg.setLayoutParams(calorieBImgParam);

                TextView weekText = partnerDetailConsumeForm.findViewById(R.id.week_text);
                weekText.setText(weeks[i]);
                partnerRelationCurveDateLayout.addView(partnerDetailConsumeForm);
            }


        }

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
     * Raw Comparator that casts both elements to PartnerSportLogVO and compares e2's date to e1's,
     * giving descending order by getDate().
     */
    class SortClass implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            PartnerSportLogVO e1 = (PartnerSportLogVO)o1;
            PartnerSportLogVO e2 = (PartnerSportLogVO)o2;
            return e2.getDate().compareTo(e1.getDate());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_sportlog;
    }

    @Override
    public List<PartnerSportLogVO> parseData(String result) {
        // Returns null; this list's rows come from ensureList in loadData, not from parsing a
        // result string.
        return null;
    }

    @Override
    public boolean isGotop() {
        return false;
    }
}
