/*
 * Maps server message-center JSON into rows of the MessageCenter table through ORMLite, and holds
 * the column names and message type codes those rows use. Each static parser walks a fastjson
 * array, builds one MessageCenterModel per entry, marks it unread and passes it to the user DAO's
 * saveMessageCenterModel. The parsers differ in which JSON keys they read and in their extra side
 * effects. The bulletin parser also keeps the highest seen "version" in app config. The scrip
 * parser drops repeated auto-replies, clears the sender's earlier entry first and mirrors each
 * message into the SCRIP table as a ScripModel. All parsers get their DAO and services from
 * ApplicationEx, so that singleton must be ready before any of them is called.
 */
package com.callelia.fitness.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.IDBService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "MessageCenter")
public class MessageCenterModel implements Serializable {

	private static final long serialVersionUID = 286884106513567656L;

	/**
	 * Column names for the fields below. FIELD_SENDERSEX, FIELD_TARENTO_TYPE and FIELD_MESTYPE are
	 * also used as JSON keys by the parsers, so changing their values changes both the schema
	 * column and the key read from the payload. FIELD_ID is not passed to the id annotation; it
	 * matches only because ORMLite names that column after the field.
	 */
	public static final String FIELD_ID = "id";
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_MESTYPE = "msgType";
	public static final String FIELD_MESFORMAT = "msgFormat";
	public static final String FIELD_MESTITLE = "msgTitle";
	public static final String FIELD_MESCONTENT = "msgContent";
	public static final String FIELD_NOTEID = "noteId";
	public static final String FIELD_MESTIME = "msgTime";
	public static final String FIELD_SENDERUSERID = "senderUserId";
	public static final String FIELD_SENDERNICKNAME = "senderNickName";
	public static final String FIELD_SENDERLOGO = "senderLogo";
	public static final String FIELD_PAGE = "page";
	public static final String FIELD_FLOOR = "floor";
	public static final String FIELD_NOTEITEMID = "noteItemId";
	public static final String FIELD_ISREAD = "isRead";
	public static final String FIELD_ISACCPET = "isAccpet";
	public static final String FIELD_RELATION = "relation";
	public static final String FIELD_PARAMS = "param";
	public static final String FIELD_MESURL = "msgURL";
	public static final String FIELD_FEEDPIC = "feedPic";
	public static final String FIELD_TARENTO_TYPE = "tarentoType";
	public static final String FIELD_SENDERSEX = "senderSex";
	public static final String FIELD_COVER_PIC = "coverPic";
	public static final String FIELD_ASSOCIATION_ID = "associationId";

	@DatabaseField(generatedId = true)
	private int id = -1;
	@DatabaseField(columnName = FIELD_USERID)
	private String userId;
	@DatabaseField(columnName = FIELD_MESTYPE)
	private int msgType;
	@DatabaseField(columnName = FIELD_MESFORMAT)
	private int msgFormat;
	@DatabaseField(columnName = FIELD_MESTITLE)
	private String msgTitle;
	@DatabaseField(columnName = FIELD_MESCONTENT)
	private String msgContent;
	@DatabaseField(columnName = FIELD_NOTEID)
	private String noteId;
	/**
	 * Stored as the long that DateUtils.date2long returns for a "yyyy-MM-dd HH:mm:ss" string, not
	 * as the raw text.
	 */
	@DatabaseField(columnName = FIELD_MESTIME)
	private long msgTime;
	@DatabaseField(columnName = FIELD_SENDERUSERID)
	private String senderUserId;
	@DatabaseField(columnName = FIELD_SENDERNICKNAME)
	private String senderNickname;
	@DatabaseField(columnName = FIELD_SENDERLOGO)
	private String senderLogo;
	@DatabaseField(columnName = FIELD_PAGE)
	private String page;
	@DatabaseField(columnName = FIELD_FLOOR)
	private String floor;
	@DatabaseField(columnName = FIELD_NOTEITEMID)
	private String noteItemId;
	/**
	 * Every parser in this class writes 0 here for new rows.
	 */
	@DatabaseField(columnName = FIELD_ISREAD)
	private int isRead;
	@DatabaseField(columnName = FIELD_ISACCPET)
	private int isAccpet;
	/**
	 * Left null by prase when the incoming value is empty.
	 */
	@DatabaseField(columnName = FIELD_PARAMS)
	private String param;
	@DatabaseField(columnName = FIELD_RELATION)
	private int relation;
	@DatabaseField(columnName = FIELD_MESURL)
	private String msgUrl;
	@DatabaseField(columnName = FIELD_FEEDPIC)
	private String feedPic;
	@DatabaseField(columnName = FIELD_TARENTO_TYPE)
	private int tarentoType;
	@DatabaseField(columnName = FIELD_SENDERSEX)
	private String senderSex;
	@DatabaseField(columnName = FIELD_COVER_PIC)
	private String coverPic;
	@DatabaseField(columnName = FIELD_ASSOCIATION_ID)
	private String associationId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getMsgFormat() {
		return msgFormat;
	}

	public void setMsgFormat(int msgFormat) {
		this.msgFormat = msgFormat;
	}

	public String getMsgUrl() {
		return msgUrl;
	}

	public void setMsgUrl(String msgUrl) {
		this.msgUrl = msgUrl;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public String getNoteId() {
		return noteId;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public String getSenderUserId() {
		return senderUserId;
	}

	public void setSenderUserId(String senderUserId) {
		this.senderUserId = senderUserId;
	}

	public String getSenderNickname() {
		return senderNickname;
	}

	public void setSenderNickname(String senderNickname) {
		this.senderNickname = senderNickname;
	}

	/**
	 * Returns "" instead of null so callers can compare or display the value without a null check;
	 * the stored field itself may still be null.
	 */
	public String getSenderSex() {
		return senderSex == null ? "" : senderSex;
	}

	public void setSenderSex(String senderSex) {
		this.senderSex = senderSex;
	}

	public String getSenderLogo() {
		return senderLogo;
	}

	public void setSenderLogo(String senderLogo) {
		this.senderLogo = senderLogo;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public int getIsAccpet() {
		return isAccpet;
	}

	public void setIsAccpet(int isAccpet) {
		this.isAccpet = isAccpet;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getNoteItemId() {
		return noteItemId;
	}

	public void setNoteItemId(String noteItemId) {
		this.noteItemId = noteItemId;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public int getRelation() {
		return relation;
	}


	public void setRelation(int relation) {
		this.relation = relation;
	}

	public String getFeedPic() {
		return feedPic;
	}

	public void setFeedPic(String feedPic) {
		this.feedPic = feedPic;
	}

	public int getTarentoType() {
		return tarentoType;
	}

	public void setTarentoType(int tarentoType) {
		this.tarentoType = tarentoType;
	}

	public String getAssociationId() {
		return associationId;
	}

	public void setAssociationId(String associationId) {
		this.associationId = associationId;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	/**
	 * Values for msgType. Only FEED_PRAISE_MSG (26) and FEED_COMMENT_MSG (25) are assigned by code
	 * in this class, in praseCommentMsg; other codes are stored as the server sends them.
	 */
	public static final class MESSAGEYTPE{
        public static final int SYS_MSG_SEVEN = 4007;
        public static final int FEED_PRAISE_MSG = 26;//社区点赞
        public static final int FEED_COMMENT_MSG = 25;//评论
        public static final int COMMENT_PRAISE_MSG = 532;

        public static final int SYS_MSG_ONE = 4001;
        public static final int SYS_MSG_TWO = 4002;
        public static final int SYS_MSG_THREE = 4003;
        public static final int SYS_MSG_FOUR = 4004;
        public static final int SYS_MSG_FIVE = 4005;
        public static final int SYS_MSG_SIX = 4006;

        public static final int SYS_MSG_NINE = 4009;
        public static final int SYS_MSG_TEN = 4010;
        public static final int SYS_MSG_EIGHT = 4008;
        public static final int SYS_MSG_ELEVEN = 4011;
        public static final int SYS_MSG_TWELVE = 4012;
        public static final int SYS_MSG_M7_PURCHASE_SUCCESS = 5001;

        public static final int PLAN_COMMENT_LIST_PRAISE_MSG = 600;
        public static final int PLAN_COMMENT_LIST_COMMENT_MSG = 601;
        public static final int M7_MSG_MILESTONE = 602;
        public static final int M7_MSG_CHAMPION_QUALIFICATION = 603;
        public static final int M7_MSG_REGRET = 604;
        public static final int SYS_MSG_LABEL = 605;
    }

	/**
	 * @param jsonArray
	 */
	public static void prase(JSONArray jsonArray){
		// Parses generic messages. Each entry becomes one row with its sender fields, relation and
		// tarentoType copied, and the read and accepted flags forced to 0. Missing int keys come
		// back from getIntValue as 0. The DAO is looked up before the empty check, so
		// ApplicationEx must already have a user DAO helper even for an empty payload.
		IMyDao myDao = ApplicationEx.getInstance().getUserDaoHelper().getMyDao();
		// Returns without saving when the array's text form is empty; an array with no entries
		// just runs the loop zero times.
		if (TextUtils.isEmpty(jsonArray.toString())){
			return;
		}
		
		final int len = jsonArray.size();
		for (int i = 0; i < len; i++) {
			final JSONObject json = jsonArray.getJSONObject(i);
			MessageCenterModel messageCenterModel = new MessageCenterModel();
			
			messageCenterModel.setMsgType(json.getIntValue("msgType"));
			messageCenterModel.setMsgTitle(json.getString("msgTitle"));
			messageCenterModel.setMsgContent(json.getString("msgContent"));
			// msgTime must follow the pattern "yyyy-MM-dd HH:mm:ss"; what a mismatch yields
			// depends on DateUtils.date2long.
			messageCenterModel.setMsgTime(DateUtils.date2long(json.getString("msgTime"), "yyyy-MM-dd HH:mm:ss"));
			messageCenterModel.setSenderUserId(json.getString("senderUserId"));
			messageCenterModel.setSenderNickname(json.getString("senderNickname"));
			messageCenterModel.setSenderSex(json.getString(FIELD_SENDERSEX));
			messageCenterModel.setSenderLogo(json.getString("senderLogo"));
			messageCenterModel.setIsRead(0);
			messageCenterModel.setIsAccpet(0);
			if (!StringUtils.isEmpty(json.getString("param"))){
				messageCenterModel.setParam(json.getString("param"));
			}
			if (!StringUtils.isEmpty(json.getString("associationId"))){
				messageCenterModel.setAssociationId(json.getString("associationId"));
			}
			messageCenterModel.setRelation(json.getIntValue("relation"));
			messageCenterModel.setTarentoType(json.getIntValue(FIELD_TARENTO_TYPE));
			// Rows are saved one by one inside the loop, so rows written before a failing entry
			// stay stored.
			myDao.saveMessageCenterModel(messageCenterModel);
		}
	}

	/**
	 * 解析评论信息
	 * @param jsonArray
     */
	public static void praseCommentMsg(JSONArray jsonArray){
		
		// Parses comment and praise notifications. Unlike prase, it also stores noteId, page,
		// floor and noteItemId, and keeps feedPic only when it is non-empty. It never sets
		// isAccpet, which keeps its default 0.
		IMyDao myDao = ApplicationEx.getInstance().getUserDaoHelper().getMyDao();
		if (TextUtils.isEmpty(jsonArray.toString())){
			return;
		}
		
		final int len = jsonArray.size();
		for (int i = 0; i < len; i++) {
			final JSONObject json = jsonArray.getJSONObject(i);
			MessageCenterModel messageCenterModel = new MessageCenterModel();
			
			// Type 20 is split by title text. A title containing the praise text becomes
			// FEED_PRAISE_MSG (26), and one containing either comment text becomes
			// FEED_COMMENT_MSG (25); anything else keeps 20. For example, a type 20 entry whose
			// title contains the reply text is stored with type 25. For type 20 the title must be
			// present, because contains is called on it directly.
			if (json.getIntValue("msgType") == 20){
				if(json.getString("msgTitle").contains("您收到一个加油哦")){
					messageCenterModel.setMsgType(MESSAGEYTPE.FEED_PRAISE_MSG);
				}else if(json.getString("msgTitle").contains("评论了您的帖子")){
                    messageCenterModel.setMsgType(MESSAGEYTPE.FEED_COMMENT_MSG);
                }else if(json.getString("msgTitle").contains("回复了您的评论")){
                    messageCenterModel.setMsgType(MESSAGEYTPE.FEED_COMMENT_MSG);
                }else {
					messageCenterModel.setMsgType(json.getIntValue("msgType"));
				}
			}else {
				messageCenterModel.setMsgType(json.getIntValue("msgType"));
			}
			messageCenterModel.setMsgTitle(json.getString("msgTitle"));
			messageCenterModel.setMsgContent(json.getString("msgContent"));
			messageCenterModel.setNoteId(json.getString("noteId"));
			messageCenterModel.setMsgTime(DateUtils.date2long(json.getString("msgTime"), "yyyy-MM-dd HH:mm:ss"));
			messageCenterModel.setSenderUserId(json.getString("senderUserId"));
			messageCenterModel.setSenderNickname(json.getString("senderNickname"));
			messageCenterModel.setSenderSex(json.getString(FIELD_SENDERSEX));
			// Reads the "senderPic" key, not "senderLogo" as prase does, into the same senderLogo
			// column.
			messageCenterModel.setSenderLogo(json.getString("senderPic"));
			messageCenterModel.setPage(json.getString("page"));
			messageCenterModel.setFloor(json.getString("floor"));
			messageCenterModel.setNoteItemId(json.getString("noteItemId"));
			messageCenterModel.setIsRead(0);
			if (!StringUtils.isEmpty(json.getString("feedPic"))){
				messageCenterModel.setFeedPic(json.getString("feedPic"));
			}
			messageCenterModel.setTarentoType(json.getIntValue(FIELD_TARENTO_TYPE));
			myDao.saveMessageCenterModel(messageCenterModel);
		}
	}

	/**
	 * @param jsonArray
     */
	public static void praseSysMsg(JSONArray jsonArray){
		// System messages share the generic layout, so they go through prase unchanged.
		prase(jsonArray);
	}
	/**
	 * 解析系统公告
	 * @param messageBens
	 */
	public static void parseBulletinMessageDtoList(JSONArray messageBens) {
		// Only a null array is rejected here; there is no text-emptiness check. The application
		// instance is fetched once and reused for both config and DAO access.
		if (messageBens == null)
			return;
		ApplicationEx applicationEx = ApplicationEx.getInstance();
		for (int i = 0; i < messageBens.size(); i++) {
			JSONObject obj = messageBens.getJSONObject(i);
			
			MessageCenterModel messagebean = new MessageCenterModel();
			// msgType arrives as a string and is parsed with Integer.parseInt. A missing or
			// non-numeric value throws NumberFormatException and stops the remaining entries,
			// while rows from earlier entries are already saved.
			messagebean.setMsgType(Integer.parseInt(obj.getString(FIELD_MESTYPE)));
			messagebean.setMsgUrl(obj.getString("msgUrl"));
			messagebean.setMsgTitle(obj.getString("msgTitle"));
			messagebean.setMsgContent(obj.getString("msgContent"));
			messagebean.setMsgTime(DateUtils.date2long(obj.getString("msgTime"), "yyyy-MM-dd HH:mm:ss"));
			messagebean.setCoverPic(obj.getString("coverPic"));
			messagebean.setAssociationId(obj.getString("associationId"));
			messagebean.setIsRead(0);

			//设置版本号
			String version = obj.getString("version");
			// Keeps the largest bulletin version in app config. With no stored value, the incoming
			// one is written; otherwise it is written only when it is non-empty and numerically
			// greater. Example: with "12" stored, an incoming "15" stores "15", while "9" or an
			// empty value leaves "12". A non-numeric stored or incoming value makes Long.parseLong
			// throw.
			String createUserVersion = applicationEx.getAppConfig("version");
			if(StringUtils.isEmpty(createUserVersion)) {
				applicationEx.setAppConfig("version", version);
			}else{
				if(!StringUtils.isEmpty(version)){
					long iCreateUserVersion = Long.parseLong(createUserVersion);
					long iVersion = Long.parseLong(version);
					if(iCreateUserVersion < iVersion){
						applicationEx.setAppConfig("version", version);
					}
				}
			}

			// The row is saved after the version step, so an exception there skips saving this
			// entry.
			applicationEx.getUserDaoHelper().getMyDao().saveMessageCenterModel(messagebean);

		}
	}
	/**
	 * @param jsonArray
	 */
	public static void praseScripMsg(JSONArray jsonArray) {
		// Parses private (scrip) messages. Each accepted entry updates the message-center row for
		// its sender and also stores a ScripModel for the conversation. Keys here are lower-case
		// ("senderid", "sendername", "senderpic", "sendersex", "date"), and the sender name fills
		// both msgTitle and senderNickname.
		ApplicationEx applicationEx = ApplicationEx.getInstance();
		if (TextUtils.isEmpty(jsonArray.toString())){
			return;
		}
		final int jsonArrayLen = jsonArray.size();
		IMyDao myDao = applicationEx.getUserDaoHelper().getMyDao();
		IDBService idbService = applicationEx.getDBService();

		for (int i = 0; i < jsonArrayLen; i++) {
			final JSONObject jsonObject = jsonArray.getJSONObject(i);
			// Duplicate rule: when the sender has earlier auto-replies and this entry has isface
			// "1", the entry is skipped if its content equals the content of the last item in that
			// list. Example: if the last stored auto-reply says "hi", an incoming isface "1" entry
			// saying "hi" saves nothing, but the same content with isface "0" is saved.
			List<ScripModel> scripModels = idbService.getLastAutoReply(jsonObject.getString("senderid"));
			//防止接管通知根据聊天记录自动重发的通知带来重复的提示
			if (!Utils.isListEmpty(scripModels)&&"1".equals(jsonObject.getString("isface"))){
				if (scripModels.get(scripModels.size()-1).getContent().equals(jsonObject.getString("content"))){
					LogUtils.i("nieqi","MessageCenter ====> duplicate auto-reply  scrip removal");
					continue;
				}
			}
			MessageCenterModel messageCenterModel = new MessageCenterModel();
			messageCenterModel.setMsgType(jsonObject.getIntValue("msgType"));
			messageCenterModel.setMsgTitle(jsonObject.getString("sendername"));
			messageCenterModel.setMsgContent(jsonObject.getString("content"));
			messageCenterModel.setIsRead(0);
			messageCenterModel.setMsgTime(DateUtils.date2long(jsonObject.getString("date"), "yyyy-MM-dd HH:mm:ss"));
			messageCenterModel.setSenderUserId(jsonObject.getString("senderid"));
			messageCenterModel.setSenderNickname(jsonObject.getString("sendername"));
			messageCenterModel.setSenderLogo(jsonObject.getString("senderpic"));
			messageCenterModel.setSenderSex(jsonObject.getString("sendersex"));
			messageCenterModel.setTarentoType(jsonObject.getIntValue(FIELD_TARENTO_TYPE));
			// deleteScripMessage is called with the sender id before the save, so whatever it
			// removes for that sender is gone before this message is written.
			myDao.deleteScripMessage(messageCenterModel.getSenderUserId());
			myDao.saveMessageCenterModel(messageCenterModel);

			ScripModel scripModel = new ScripModel();
			scripModel.setSenderid(messageCenterModel.getSenderUserId());
			scripModel.setSendername(messageCenterModel.getSenderNickname());
			scripModel.setSenderpic(messageCenterModel.getSenderLogo());
			// Receiver fields come from the current user, which must be non-null here; its
			// serverId is turned into text with String.valueOf.
			UserModel user = applicationEx.getCurrentUser();
			scripModel.setReciverid(String.valueOf(user.getServerId()));
			scripModel.setRecivername(user.getNickName());
			scripModel.setReciverpic(user.getAvatarUrl());
			scripModel.setReciversex(user.getGender());
			scripModel.setIsface(jsonObject.getString("isface"));
			scripModel.setDate(jsonObject.getString("date"));
			scripModel.setContent(messageCenterModel.getMsgContent());
			// Saved through IDBService rather than the user DAO. This is the same service whose
			// getLastAutoReply feeds the duplicate check above.
			applicationEx.getDBService().saveTalkScrip(scripModel);
		}

	}

	
}
