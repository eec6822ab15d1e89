/*
 * Shows a one-to-one private message conversation between the signed-in user and one other user,
 * keeps it in a local database and sends new messages through the app's service layer. onCreate
 * reads the other user from the launch bundle, asks the server for an auto-reply newer than the
 * stored session timestamp, loads both directions of the stored conversation sorted by date, then
 * builds the list and wires the listeners. Sending first saves a record locally and then posts it.
 * The response handlers mark that record failed or sent and append it to the list that the inner
 * adapter renders. Deleting one message, deleting the whole conversation or receiving an
 * auto-reply also rewrites the conversation's message-center summary.
 */
package com.callelia.fitness.ui.my.personal;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ScripSessionModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.IDBService;
import com.callelia.fitness.ui.community.messagecenter.view.ScripItemLongClickPopWindow;
import com.callelia.fitness.ui.my.personal.view.TalkMoreOptionPopWindow;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 私信聊天界面
 */
public class TalkActivity extends BaseActivity implements View.OnClickListener {

    private ListView mTalkListView;
    private EditText mMessageBox;
    private TextView mSendButton;
    private TalkListAdapter mTalkListAdapter;
    /**
     * The adapter holds this same list object, not a copy, so every add, remove or clear here
     * shows up after notifyDataSetChanged. It is kept in ascending date order, and new items are
     * appended at the end.
     */
    private ArrayList<ScripModel> mTalkList;
    /**
     * Server id of the conversation partner, read from the "targetId" extra. It is the key for the
     * session, the stored messages and the message-center summary.
     */
    private String mOtherOneId;
    private String mOtherOneName;
    private String mCurrentUserId;
    /**
     * Avatar of the other user; getExtra substitutes a fixed placeholder string when the extra is
     * absent.
     */
    private String mOtherOnePic;
    /**
     * Either the "targetSex" extra or "女" as the default. initView shows the girl icon only for
     * that exact string and the boy icon for any other value.
     */
    private String mOtherOneSex;
    private ImageButton mCleanBtn;
    private TextView mBack;
    private TextView mOtherOneNameTitle;
    private ImageView mSex;
    private CommonTipsDialog mTipsDialog;
    private UserModel currentUser;
    /**
     * Row index in the calling list, returned with the delete result so the caller can drop that
     * row. Bundle.getInt turns a missing key into 0, which overwrites the -1 whenever any extras
     * were passed.
     */
    private int itemPosition = -1;//来源列表中的点击位置

    IMyDao myDao;

    /**
     * Touch effect from TouchedAnimationUtil, attached to the send button in initView.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    /**
     * Holds the other user's id and the timestamp sent with the auto-reply request; a newly
     * created session starts at 0.
     */
    ScripSessionModel scripSessionModel;
    IDBService dbService;

    /**
     * Copied into every message-center summary written here. launchActivity and
     * launchActivityNewTaskUI never put "tarentoType", so it reads as 0 for those launches.
     */
    private int mTarentoType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. getExtra must set mOtherOneId before the session
        // lookup and the database query use it, and mCurrentUserId is needed by loadDataFromDB.
        // loadDataFromDB must fill mTalkList before initView hands the list to the adapter and
        // scrolls to its end. registerListener needs the views that initView finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        currentUser = applicationEx.getCurrentUser();
        dbService = applicationEx.getDBService();
        mCurrentUserId = currentUser.getServerId();
        mTalkList = new ArrayList<ScripModel>();
        getExtra();
        initScripSessionModel();
        loadDataFromDB();
        initView();
        registerListener();
    }

    /**
     * Fetches or creates the stored session for the other user, then sends its user id and
     * timestamp to getQuestionContent. A brand-new session is saved with timestamp 0. The reply
     * goes to getQuestionHandler, a field initializer, which already exists by the time onCreate
     * runs.
     */
    private void initScripSessionModel() {
        scripSessionModel = myDao.getScripSessionModel(mOtherOneId);
        if (scripSessionModel == null) {
            scripSessionModel = new ScripSessionModel();
            scripSessionModel.setTimestamp(0L);
            scripSessionModel.setUserid(mOtherOneId);
            myDao.saveScripSessionModel(scripSessionModel);
        }

        RequestParams params = new RequestParams();
        params.put("userid", scripSessionModel.getUserid());
        params.put("timestamp", scripSessionModel.getTimestamp());
        applicationEx.getServiceHelper().getMyService().getQuestionContent(params, getQuestionHandler);
    }

    /**
     * 接收数据
     */
    private void getExtra() {
        // With no bundle at all, every string field stays null and itemPosition stays -1. With a
        // bundle, missing ints come back as 0 and a missing picture or sex gets its default.
        Intent mIntent = this.getIntent();
        Bundle mBundle = mIntent.getExtras();
        if (mBundle != null) {
            mOtherOneId = mBundle.getString("targetId");
            mOtherOneName = mBundle.getString("targetName");
            itemPosition = mBundle.getInt("itemPosition");
            mTarentoType = mBundle.getInt("tarentoType");
            if (mBundle.getString("targetPic") != null) {
                mOtherOnePic = mBundle.getString("targetPic");
            } else {
                mOtherOnePic = "111";
            }
            if (mBundle.getString("targetSex") != null) {
                mOtherOneSex = mBundle.getString("targetSex");
            } else {
                mOtherOneSex = "女";
            }
        }

    }

    /**
     * Merges the two directions of the conversation into mTalkList: messages from the other user
     * to the current user, then the reverse. The merged list is then ordered by date.
     */
    private void loadDataFromDB() {
        // Clearing first keeps a repeated load from duplicating rows.
        mTalkList.clear();
        ArrayList<ScripModel> mOtherOneList = (ArrayList<ScripModel>) applicationEx
                .getDBService().selectTalkScripByWhere(mOtherOneId,
                        mCurrentUserId);
        ArrayList<ScripModel> mMyMessageList = (ArrayList<ScripModel>) applicationEx
                .getDBService().selectTalkScripByWhere(mCurrentUserId,
                        mOtherOneId);
        mTalkList.addAll(mOtherOneList);
        mTalkList.addAll(mMyMessageList);
        // Dates are compared as strings. In the zero-padded "yyyy-MM-dd HH:mm:ss" form that
        // addToList and getQuestionHandler write, string order equals time order; for example
        // "09:05:00" sorts before "10:00:00". Collections.sort is stable, so rows with the same
        // second keep the other user's messages ahead of the current user's, as they were added.
        Collections.sort(mTalkList,
                (ScripModel mScripModel1, ScripModel mScripModel2) -> {
                    // 排序,按照数据库中的时间
                    int flag = mScripModel1.getDate().compareTo(
                            mScripModel2.getDate());
                    return flag;
                });

    }

    private void initView() {
        mTalkListView = (ListView) findViewById(R.id.activity_char_room_listview);
        mMessageBox = (EditText) findViewById(R.id.activity_char_input_ed);
        mSendButton = (TextView) findViewById(R.id.activity_char_send_btn);
        mCleanBtn = (ImageButton) findViewById(R.id.activity_char_room_more);
        mOtherOneNameTitle = (TextView) findViewById(R.id.activity_char_room_logo_txt);
        mSex = (ImageView) findViewById(R.id.activity_char_room_logo_img);
        mBack = (TextView) findViewById(R.id.activity_char_room_goback);
        // 初始化聊天列表
        mTalkListAdapter = new TalkListAdapter(TalkActivity.this, mTalkList);
        mTalkListView.setAdapter(mTalkListAdapter);
        // Selecting the index equal to the list size scrolls to the newest message at the bottom.
        mTalkListView.setSelection(mTalkList.size());
        mSendButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        if (mOtherOneSex.equals("女")) {
            mSex.setBackgroundDrawable(getResources().getDrawable(
                    R.mipmap.me_ic_girl));
        } else {
            mSex.setBackgroundDrawable(getResources().getDrawable(
                    R.mipmap.me_ic_boy));
        }
        mOtherOneNameTitle.setText(mOtherOneName);
    }

    /***
     * 监听事件
     */
    private void registerListener() {
        // Puts the cursor at the start of the input box.
        mMessageBox.setSelection(0);
        mSendButton.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mCleanBtn.setOnClickListener(this);
        mMessageBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the send button only while the box holds text. Clearing the box in
                // addToList also triggers this and disables the button again.
                String comment = mMessageBox.getText().toString();
                mSendButton.setEnabled(!StringUtils.isEmpty(comment));
            }
        });
    }

    /**
     * 聊天列表适配
     */
    class TalkListAdapter extends BaseAdapter {

        /**
         * Same object as the activity's mTalkList, so changes made there are visible here.
         */
        private ArrayList<ScripModel> mTalkList;
        private Context mContext;
        /**
         * Index of the row whose date is compared with the current row's date; it is recomputed on
         * every getView call.
         */
        private int mBeforeItemDate = 0;

        public TalkListAdapter(Context ctx, ArrayList<ScripModel> mList) {
            this.mContext = ctx;
            this.mTalkList = mList;
        }

        @Override
        public int getCount() {
            return mTalkList.size();
        }

        @Override
        public Object getItem(int position) {
            return mTalkList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // Builds a new row on every call: the friend layout when the sender is not the current
            // user, the sender layout otherwise. Both layouts are read through the same view ids
            // below.
            if (!mTalkList.get(position).getSenderid()
                    .equals(mCurrentUserId)) {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.view_chat_friend_item, null);
            } else {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.view_chat_sender_item, null);
            }
            ImageView mUserIcon = (ImageView) view
                    .findViewById(R.id.chat_sender_icon);
            TextView mSendDate = (TextView) view
                    .findViewById(R.id.chat_sender_date_text);
            TextView mMessageContent = (TextView) view
                    .findViewById(R.id.chat_sender_content);

            RelativeLayout mDateLayout = (RelativeLayout) view
                    .findViewById(R.id.chat_sender_date_layout);
            // Starts visible so the date stays shown if parsing below throws.
            mDateLayout.setVisibility(View.VISIBLE);

            final String senderId = mTalkList.get(position).getSenderid();
            // Tapping the avatar opens that sender's profile.
            mUserIcon.setOnClickListener(v -> PersonalInfoActivity.launchActivity(v.getContext(), senderId));

            // A long press opens a copy/delete menu for this row's message. Returning true marks
            // the long click as handled.
            mMessageContent.setOnLongClickListener(v -> {
                ScripItemLongClickPopWindow scripItemLongClickPopWindow = new ScripItemLongClickPopWindow(TalkActivity.this);
                scripItemLongClickPopWindow.setOnWindowItemClickListener(itemView -> {
                    switch (itemView.getId()) {
                        case R.id.script_item_copy: {
                            scripItemLongClickPopWindow.dismiss();
                            ClipboardManager cmb = (ClipboardManager) TalkActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(mMessageContent.getText().toString());
                            ToastUtil.show("已复制到剪切板，去粘贴吧~");
                            break;
                        }
                        case R.id.script_item_delete: {
                            // Deleting removes the message from the database and from the list.
                            // When it is the last row, the conversation summary is rebuilt first:
                            // from the previous message's content and parsed time, or, when it was
                            // the only row, with empty content and time -1.
                            ScripModel deleteScripModel = mTalkList.get(position);
                            if (position == mTalkList.size() - 1) {
                                MessageCenterModel messageCenterModel = new MessageCenterModel();
                                messageCenterModel.setMsgType(30);
                                messageCenterModel.setMsgTitle(mOtherOneName);
                                messageCenterModel.setIsRead(1);
                                messageCenterModel.setSenderUserId(mOtherOneId);
                                messageCenterModel.setSenderNickname(mOtherOneName);
                                messageCenterModel.setSenderLogo(mOtherOnePic);
                                messageCenterModel.setSenderSex(mOtherOneSex);

                                messageCenterModel.setTarentoType(mTarentoType);
                                if (position == 0) {
                                    messageCenterModel.setMsgContent("");
                                    messageCenterModel.setMsgTime(-1L);
                                } else {
                                    ScripModel lastScripModel = mTalkList.get(position - 1);
                                    messageCenterModel.setMsgContent(lastScripModel.getContent());
                                    messageCenterModel.setMsgTime(DateUtils.parseDate(lastScripModel.getDate(), "yyyy-MM-dd HH:mm:ss").getTime());
                                }
                                myDao.deleteScripMessage(mOtherOneId);
                                myDao.saveMessageCenterModel(messageCenterModel);
                            }
                            myDao.deleteScripContentMessage(deleteScripModel);
                            // Removes by object, which drops the model at this position;
                            // notifyDataSetChanged then rebuilds the rows with new positions.
                            mTalkList.remove(mTalkList.get(position));
                            mTalkListAdapter.notifyDataSetChanged();
                            scripItemLongClickPopWindow.dismiss();
                            ToastUtil.show("已删除~");
                            break;
                        }
                        default:
                            break;
                    }
                });
                scripItemLongClickPopWindow.show();
                return true;
            });

            // 显示Item对话发送的时间
            mSendDate.setText(mTalkList.get(position).getDate());
            // 获得此item的前一个和此item的时间戳比较其时间合理否
            if (position == 0) {
                // The first row is compared with itself, which gives a difference of 0 and keeps
                // its date visible.
                mBeforeItemDate = position;
            } else {
                mBeforeItemDate = position - 1;
            }
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // 字符串转换时间
                Date mDate1 = sf.parse(mTalkList.get(mBeforeItemDate).getDate());
                Date mDate2 = sf.parse(mTalkList.get(position).getDate());
                long mBeforeItemDateLong = mDate1.getTime();
                long mCurrentItemDateLong = mDate2.getTime();
                // The date is hidden only when the gap from the previous row is below ten minutes
                // (600000 ms) and not zero. With a previous row at 10:00:00, a current row at
                // 10:05:00 differs by 300000 and hides the date, while 10:12:00 differs by 720000
                // and shows it. Identical seconds show the date, and a negative gap hides it.
                if ((mCurrentItemDateLong - mBeforeItemDateLong) < (10 * 60 * 1000)
                        && mCurrentItemDateLong - mBeforeItemDateLong != 0) {
                    mDateLayout.setVisibility(View.GONE);
                } else {
                    mDateLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            mMessageContent.setText(mTalkList.get(position).getContent());

            // 非Sender的头像
            if (!mTalkList.get(position).getSenderid().equals(mCurrentUserId)) {
                // Rows from the other user use the avatar and sex taken from the extras; own rows
                // use the current user's profile.
                GlideUtil.loadRoundUserAvatar(mContext, mOtherOneSex, mOtherOnePic, mUserIcon);
                // 显示自动回复标签
                if (mTalkList.get(position).getIsface().equals("1")) {
                    TextView autoReplyHintText = view.findViewById(R.id.auto_reply_tv);
                    autoReplyHintText.setVisibility(View.VISIBLE);
                }

                // 显示自动回复的答案
                if (mTalkList.get(position).getIsface().startsWith("2#")) {
                    TextView autoReplyAnswerText = view.findViewById(R.id.auto_reply_tv_answer);
                    autoReplyAnswerText.setText(mTalkList.get(position).getIsface().substring(2));
                    autoReplyAnswerText.setVisibility(View.VISIBLE);
                }
            } else {
                // SENDER的头像
                GlideUtil.loadRoundUserAvatar(mContext, currentUser.getGender(),
                        currentUser.getAvatarUrl(), mUserIcon);
                TextView mSendAgainTv = (TextView) view
                        .findViewById(R.id.send_again_tv);
                // A failed own message shows a resend link. It calls sendMessage with the same
                // model and isResend true, so the model is not appended a second time.
                if (mTalkList.get(position).isSendFail()) {
                    mSendAgainTv.setVisibility(View.VISIBLE);
                    mSendAgainTv.setOnClickListener(v -> sendMessage(mTalkList.get(position), true));
                } else {
                    mSendAgainTv.setVisibility(View.GONE);
                }
            }
            return view;
        }
    }

    /**
     * 发送信息
     */
    private void sendMessage(final ScripModel mScripModel, final boolean isResend) {
        // Posts a message to the other user. The content comes from the given model, or from the
        // input box when the model is null. The progress dialog shown here is dismissed in both
        // callbacks, unless the activity has been destroyed.
        showProgressDialog();
        try {
            org.json.JSONObject mParamObject = new org.json.JSONObject();

            UserModel currentUser = applicationEx.getCurrentUser();
            mParamObject.put("sendername", currentUser.getNickName());
            mParamObject.put("senderpic", currentUser.getAvatarUrl());
            mParamObject.put("sendersex", currentUser.getGender());
            if (mScripModel != null) {
                mParamObject.put("content", mScripModel.getContent());
            } else {
                mParamObject.put("content", mMessageBox.getText().toString());
            }
            mParamObject.put("targetuserid", mOtherOneId);
            mParamObject.put("isface", "0");

            // isreply is "0" when the newest row is an auto-reply (isface "1"), and "1" otherwise,
            // including for an empty list. For example, right after an auto-reply arrives, the
            // next message is sent with "0".
            if (!Utils.isListEmpty(mTalkList) && mTalkList.size() >= 1) {
                ScripModel lastModel = mTalkList.get(mTalkList.size() - 1);

                mParamObject.put("isreply", lastModel.getIsface().equals("1") ? "0" : "1");
            } else {
                mParamObject.put("isreply", "1");
            }

            applicationEx
                    .getServiceHelper()
                    .getMyService()
                    .sendTalkMessage(new ValidationHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, String errorMessage, String responseString) {
                            // On failure the model is flagged and stored as failed, so its row
                            // shows the resend link. It is appended only on a first attempt,
                            // because a resent model is already in the list.
                            super.onFailure(statusCode, errorMessage, responseString);
                            // isDestroy, inherited from BaseActivity, skips all list and dialog
                            // work once the activity is gone.
                            if (!isDestroy) {
                                mScripModel.setIsSendFail(true);
                                applicationEx.getUserDaoHelper().getMyDao()
                                        .updataScripModel(mScripModel);
                                if (!isResend) {
                                    mTalkList.add(mScripModel);
                                    mTalkListAdapter.notifyDataSetChanged();
                                }
                                showShortToast(errorMessage);
                                dismissProgressDialog();
                            }
                        }

                        @Override
                        public void onComplete(Result result) {
                            // On an OK result the failure flag is cleared and stored, a first
                            // attempt is appended, the list scrolls by one row and the
                            // conversation summary is rewritten with this message. A non-OK result
                            // only shows the server's message.
                            super.onComplete(result);
                            try {
                                if (!isDestroy) {
                                    dismissProgressDialog();
                                    if (result.OK()) {
                                        mScripModel.setIsSendFail(false);
                                        applicationEx.getUserDaoHelper().getMyDao()
                                                .updataScripModel(mScripModel);
                                        if (!isResend) {
                                            mTalkList.add(mScripModel);
                                        }
                                        mTalkListAdapter.notifyDataSetChanged();
                                        mTalkListView.smoothScrollByOffset(1);
                                        saveSelfMsgCenterModel(mScripModel);
                                    } else {
                                        showShortToast(result.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }, mParamObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建发送的消息记录并保存到数据库
     */
    private ScripModel addToList() {
        // Creates the outgoing record from the input box, dated now in the zero-padded format that
        // sorting and date grouping depend on. It is saved before the send, so it is kept even if
        // the request fails, and then the box is cleared. The record is not added to mTalkList
        // here; the sendMessage callbacks do that.
        ScripModel mScripModel = new ScripModel();
        mScripModel.setSenderid(mCurrentUserId);
        mScripModel.setSendername(applicationEx.getCurrentUser().getNickName());
        mScripModel.setSenderpic(applicationEx.getCurrentUser().getAvatarUrl());//当前用户头像
        mScripModel.setReciverid(mOtherOneId);
        mScripModel.setRecivername(mOtherOneName);
        mScripModel.setReciverpic(mOtherOnePic);
        mScripModel.setReciversex(mOtherOneSex);
        mScripModel.setReciverid(mOtherOneId);
        mScripModel.setIsface("0");
        mScripModel.setDate(DateUtils
                .getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mScripModel.setContent(mMessageBox.getText().toString());
        mScripModel.setIsSendFail(false);
        applicationEx.getDBService().saveTalkScrip(mScripModel);
        mMessageBox.setText("");
        mTalkListView.setSelection(mTalkList.size());
        return mScripModel;
    }

    /**
     * 保存消息中心
     */
    private MessageCenterModel saveSelfMsgCenterModel(ScripModel scripModel) {
        // Rewrites the conversation summary after a successful send. The summary has type 30, is
        // marked read, is timestamped now, carries the other user's details as its sender fields,
        // and holds the message content, or a fixed error text when the model is null. The stored
        // summary for the other user is deleted before the new one is saved.
        MessageCenterModel messageCenterModel = new MessageCenterModel();
        messageCenterModel.setMsgType(30);
        messageCenterModel.setMsgTitle(mOtherOneName);
        messageCenterModel.setMsgContent(scripModel != null ? scripModel
                .getContent() : "[发送消息出错啦~~~~~]");
        messageCenterModel.setIsRead(1);
        messageCenterModel.setMsgTime((new Date()).getTime());
        messageCenterModel.setSenderUserId(mOtherOneId);
        messageCenterModel.setSenderNickname(mOtherOneName);
        messageCenterModel.setSenderLogo(mOtherOnePic);
        messageCenterModel.setSenderSex(mOtherOneSex);
        messageCenterModel.setTarentoType(mTarentoType);
        myDao.deleteScripMessage(mOtherOneId);
        myDao.saveMessageCenterModel(messageCenterModel);
        return messageCenterModel;
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Handles the header buttons, the send button, and the three buttons of the confirmation
        // dialog that deleteTalkDialog builds with this activity as its listener.
        switch (v.getId()) {
            case R.id.activity_char_room_more:
                TalkMoreOptionPopWindow talkMoreOptionPopWindow = new TalkMoreOptionPopWindow(this, mOtherOneId);
                // The more menu offers deleting the whole conversation, which goes through the
                // confirmation dialog, and a report option that only shows a toast.
                talkMoreOptionPopWindow.setOnPopWindowItemClickListener(view -> {
                    switch (view.getId()) {
                        case R.id.chat_room_more_delete_record: {
                            talkMoreOptionPopWindow.dismiss();
                            deleteTalkDialog();
                            break;
                        }
                        case R.id.chat_room_more_report: {
                            talkMoreOptionPopWindow.dismiss();
                            ToastUtil.show("您的举报已经提交处理~");
                            break;
                        }
                        default:
                            break;
                    }
                });
                talkMoreOptionPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.activity_char_room_goback:
                finish();
                break;
            case R.id.activity_char_send_btn:
                // An empty box gets an error hint instead of being sent.
                if (StringUtils.isEmpty(mMessageBox.getText().toString())) {
                    mMessageBox.setError("发送内容不能为空");
                } else {
                    // The record must be saved and returned before sending, because the
                    // sendMessage callbacks update and append that same model.
                    ScripModel mScripModel = addToList();
                    sendMessage(mScripModel, false);

                    // getCurrentFocus can return null, and the resulting exception is caught here,
                    // so a missing focus cannot stop the send.
                    try {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.dismiss_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                // Confirming removes the stored messages in both directions and the summary,
                // clears the list and closes the dialog. It then returns RESULT_OK with
                // "deleteTalkSuccess" and itemPosition so the calling list can remove that row.
                applicationEx.getUserDaoHelper().getMyDao()
                        .deleteAllScripMessage(mOtherOneId, mCurrentUserId);
                applicationEx.getUserDaoHelper().getMyDao()
                        .deleteAllScripMessage(mCurrentUserId, mOtherOneId);
                applicationEx.getUserDaoHelper().getMyDao()
                        .deleteScripMessage(mOtherOneId);
                mTalkList.clear();
                mTipsDialog.close();
                mTipsDialog = null;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("deleteTalkSuccess", "true");
                resultIntent.putExtra("deletedItemPosition", itemPosition);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            default:
                break;
        }
    }

    private void deleteTalkDialog() {
        // Keeps the dialog in mTipsDialog so that onClick can dismiss or close it when its buttons
        // are pressed.
        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                "删除私信", "删除对话后无法恢复\n你确定要删除吗？", "确定", "取消", this);
        mTipsDialog.show();
    }

    /**
     * 获取自动回复内容
     */
    ValidationHttpResponseHandler getQuestionHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            // Handles the auto-reply response. Non-empty data first stores the returned timestamp
            // as the session timestamp for the next request. Then, unless the content equals the
            // last stored auto-reply, it writes a summary and a new isface "1" message from the
            // other user, and appends that message to the list.
            super.onComplete(result);
            if (!StringUtils.isEmpty(result.getData())) {
                JSONObject jsonObject = JSONObject.parseObject(result.getData());

                ScripSessionModel model = new ScripSessionModel();
                model.setUserid(mOtherOneId);
                model.setTimestamp(jsonObject.getLongValue("timestamp"));
                // The timestamp is saved before the duplicate check, so it advances even when the
                // reply is dropped.
                myDao.saveScripSessionModel(model);

                // 判断是否与上一条自动回复重复
                List<ScripModel> autoReplyScripModels = dbService.getLastAutoReply(mOtherOneId);
                if (!Utils.isListEmpty(autoReplyScripModels)) {
                    ScripModel lastAutoReplyScripModel = autoReplyScripModels.get(autoReplyScripModels.size() - 1);

                    // 重复的自动回复，不做处理
                    if (lastAutoReplyScripModel.getContent().equals(jsonObject.getString("content"))) {
                        LogUtil.i("nieqi", "TalkActivity ====> duplicate auto-reply  scrip removal");
                        return;
                    }
                }

                MessageCenterModel messageCenterModel = new MessageCenterModel();
                messageCenterModel.setMsgType(30);
                messageCenterModel.setMsgTitle(mOtherOneName);
                messageCenterModel.setMsgContent(jsonObject.getString("content"));
                messageCenterModel.setIsRead(1);
                messageCenterModel.setMsgTime((new Date()).getTime());
                messageCenterModel.setSenderUserId(mOtherOneId);
                messageCenterModel.setSenderNickname(mOtherOneName);
                messageCenterModel.setSenderLogo(mOtherOnePic);
                messageCenterModel.setSenderSex(mOtherOneSex);
                messageCenterModel.setTarentoType(mTarentoType);

                myDao.deleteScripMessage(messageCenterModel.getSenderUserId());
                myDao.saveMessageCenterModel(messageCenterModel);
                ScripModel mScripModel = new ScripModel();
                mScripModel.setSenderid(messageCenterModel.getSenderUserId());
                mScripModel
                        .setSendername(messageCenterModel.getSenderNickname());
                mScripModel.setSenderpic(messageCenterModel.getSenderLogo());
                mScripModel.setReciverid(String.valueOf(applicationEx
                        .getCurrentUser().getServerId()));
                mScripModel.setRecivername(applicationEx.getCurrentUser()
                        .getNickName());
                mScripModel.setReciverpic(applicationEx.getCurrentUser()
                        .getAvatarUrl());
                mScripModel.setReciversex(applicationEx.getCurrentUser().getGender());
                mScripModel.setIsface("1");
                // Dated with the current local time in the same format as outgoing messages, so
                // the sorting in loadDataFromDB and the date grouping in getView treat both kinds
                // alike.
                mScripModel.setDate(DateUtils
                        .getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                mScripModel.setContent(messageCenterModel.getMsgContent());
                applicationEx.getDBService().saveTalkScrip(mScripModel);

                mTalkList.add(mScripModel);
                mTalkListAdapter.notifyDataSetChanged();
                mTalkListView.smoothScrollByOffset(1);
            }
        }
    };

    /**
     * Opens the chat only when Utils.isLogin passes. The picture extra is left out when it is
     * empty, so getExtra's placeholder applies. No position or type extras are put, so both read
     * as 0.
     */
    public static void launchActivity(Context ctx, String targetId, String targetName, String targetPic, String targetSex) {
        if (Utils.isLogin(ctx)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("targetName", targetName);
            bundle.putString("targetSex", targetSex);
            if (!StringUtils.isEmpty(targetPic)) {
                bundle.putString("targetPic", targetPic);
            }
            Utils.jumpUI(ctx, TalkActivity.class, bundle);
        }
    }

    /**
     * Builds the same extras as launchActivity but starts the screen through Utils.jumpNewTaskUI.
     */
    public static void launchActivityNewTaskUI(Context ctx, String targetId, String targetName, String targetPic, String targetSex) {

        if (Utils.isLogin(ctx)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("targetName", targetName);
            bundle.putString("targetSex", targetSex);
            if (!StringUtils.isEmpty(targetPic)) {
                bundle.putString("targetPic", targetPic);
            }
            Utils.jumpNewTaskUI(ctx, TalkActivity.class, bundle);
        }
    }

}
