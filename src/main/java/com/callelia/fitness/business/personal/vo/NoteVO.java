/*
 * NoteVO holds one feed post: the author, text, pictures, comments, counters, location, task or
 * sport data, meals, video and share info. It is filled from server JSON in one of two ways:
 * fastjson binds every bean property in parse(String) and parseArray, while parse(JSONObject)
 * copies only a chosen subset by hand. It crosses Android components as a Parcelable, and the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. Some getters
 * put defaults in place of empty values, and getTaskType builds a label from the source string.
 */
package com.callelia.fitness.business.personal.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteVO implements Parcelable, Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 293865802423847912L;

    private String createtime;
    /**
     * Stored raw, possibly empty; getIsPublic reports "Y" for empty without changing this field.
     */
    private String isPublic;
    /**
     * getFrom stores "feed" here when it is empty, so after the first read the field itself holds
     * "feed" and is parcelled that way.
     */
    private String from;
    private String id;
    private String content;
    private String username;
    private String userpic;
    private int sympathy;
    /**
     * Bound to the JSON key "praise" through the JSONField on its setter; parse(JSONObject) reads
     * the same key.
     */
    private int parise;
    private String userid;
    private String usersex;
    private int comm;
    private String mobilemodel;
    private String hasPic;
    /**
     * getIsPraise stores "N" here when it is empty, so a later parcel carries "N" rather than an
     * empty value.
     */
    private String isPraise;

    private String sportId;
    private String sportName;
    
    //经纬度信息
    private double latitude;
    private double longitude;
    private String title;
    private String city;
    private String building;
    
    /**
     * New instances start at true; the Parcel constructor overwrites this from the parcelled byte.
     */
    private boolean reportEnable = true;

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    /**
     * Starts at -1 and keeps that value after parse(JSONObject), which never sets it; only
     * fastjson binding or a parcel replaces it.
     */
    @JSONField
    private int favorited = -1;
    
    private int praiseCount;
    private int taskday;
    private int tarentoType;
    private int currentPage;
    private String tips;
    /**
     * Starts empty and parse(JSONObject) never fills it; it is parcelled as a count followed by
     * key/value pairs, so it must not be set to null before parcelling.
     */
    private Map<String, String> labelMap = new HashMap<>();
    /**
     * parse(JSONObject) replaces this empty map only when the JSON has a "videoMap" object; like
     * labelMap, it must be non-null when parcelled.
     */
    private Map<String, String> videoMap = new HashMap<>();
    private ShareInfoDto shareInfoDto;
    private String videoCover;
    private String videoSource;

    /**
     * parse(JSONObject) always sets this, to an empty list when "mealItemList" is absent.
     */
    private List<MealItemDto> mealItemList;
    /**
     * Post-level meal time, read from the top-level "mealTime" key, apart from the mealTime of
     * each MealItemDto.
     */
    private int mealTime;

    private  int totalKcal;

    @JSONField
    private int poisition = -1;
    /**
     * 分享的链接地址
     */
    @JSONField
    private String shareUrl;

    public NoteVO() {
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getPoisition() {
        return poisition;
    }
    public void setPoisition(int poisition) {
        this.poisition = poisition;
    }

    /**
     * Parcelled with writeSerializable/readSerializable rather than as a Parcelable.
     */
    private Result result;

    public int getRelation() {
        return relation;
    }
    public void setRelation(int relation) {
        this.relation = relation;
    }
    private int relation;

    private int type;


    private String h5Url;


    /**
     * parse(JSONObject) always sets this, to an empty list when "items" is absent; after fastjson
     * binding or a parcel it may be null.
     */
    private List<CommentVO> items;
    private List<String> pic;
    private List<String> thumbnail;

    private String htmlContent;

    private int readCount;
    private int isRecommend;
    private int isBuyQM;
    private String qmUrl;
    private int playPosition;

    /**
     * Unlike mealItemList, parse(JSONObject) leaves this null when "otherSportList" is absent.
     */
    private List<SportRecordItemDto> otherSportList;

    private long themeNoteUpdateTime;//专题中当前帖子最后修改时间

    public long getThemeNoteUpdateTime() {
        return themeNoteUpdateTime;
    }

    public void setThemeNoteUpdateTime(long themeNoteUpdateTime) {
        this.themeNoteUpdateTime = themeNoteUpdateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMobilemodel() {
        return mobilemodel;
    }

    public void setMobilemodel(String mobilemodel) {
        this.mobilemodel = mobilemodel;
    }

    public int getParise() {
        return parise;
    }

    @JSONField(name = "praise")
    public void setParise(int parise) {
        this.parise = parise;
    }

    public int getSympathy() {
        return sympathy;
    }

    public void setSympathy(int sympathy) {
        this.sympathy = sympathy;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public List<String> getPic() {
        // A null list yields a new empty list that is not stored, so adding to the result while
        // the field is null changes nothing in this object.
        return pic == null ? new ArrayList<String>() : pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public List<String> getThumbnail() {
        // Same rule as getPic: a null field yields a detached empty list.
        return thumbnail == null ? new ArrayList<String>() : thumbnail;
    }

    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public List<CommentVO> getItems() {
        return items;
    }

    public void setItems(List<CommentVO> items) {
        this.items = items;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * 点赞次数
     *
     * @return
     */
    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * 帖子来源，为空时默认为 "feed"
     *
     * @return
     */
    public String getFrom() {

        // Null and "" are both replaced, and the default is written back, so later reads and the
        // parcel see "feed".
        if (TextUtils.isEmpty(from)) {
            from = "feed";
        }
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getIsPublic() {
        // Unlike getFrom, the default is only returned and the field stays empty.
        if (TextUtils.isEmpty(isPublic)) {
            return "Y";
        }
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * -	hasPic:	String	帖子配图 Y/N
     *
     * @return
     */
    public String getHasPic() {
        return hasPic;
    }

    public void setHasPic(String hasPic) {
        this.hasPic = hasPic;
    }

    public int getTaskday() {
        return taskday;
    }

    public Map<String, String> getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(Map<String, String> labelMap) {
        this.labelMap = labelMap;
    }

    public boolean isTask() {
        // True only when getTaskType gives a non-empty label; for "training", "scheme" or "course"
        // the result rests on sportName, e.g. from = "course" with sportName null gives false.
        return !TextUtils.isEmpty(getTaskType());
    }

    public String getTaskType() {
        // getFrom never returns null or empty, so the equals calls are safe, and a post with no
        // source reads as "feed", matches no branch and gets "".
        if (getFrom().equals("po")) {
            return "PO照任务";
        } else if (getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_RECIPES)) {
            return "饮食任务";
        } else if (getFrom().equals("task")) {
            return "运动任务";
        } else if (getFrom().equals("training") || getFrom().equals("scheme") || getFrom().equals("course")) {
            return sportName;
        }
        return "";
    }

    public void setTaskday(int taskday) {
        this.taskday = taskday;
    }

    /**
     * 是否点赞
     *
     * @return
     */
    public String getIsPraise() {
        // A null or empty value is replaced by "N" and stored, so the field is never empty after
        // this call.
        if (StringUtils.isEmpty(isPraise)) {
            isPraise = "N";
        }
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * 达人类型
     *
     * @return
     */
    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    /** The sport opened from this feed, kept once fetched; not parcelled. */
    private TrainingSportInfoModel sportInfo;

    public TrainingSportInfoModel getSportInfo() {
        return sportInfo;
    }

    public void setSportInfo(TrainingSportInfoModel sportInfo) {
        this.sportInfo = sportInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isReportEnable() {
        return reportEnable;
    }

    public void setReportEnable(boolean reportEnable) {
        this.reportEnable = reportEnable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public List<MealItemDto> getMealItemList() {
        return mealItemList;
    }

    public void setMealItemList(List<MealItemDto> mealItemList) {
        this.mealItemList = mealItemList;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
    }

    public int getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(int totalKcal) {
        this.totalKcal = totalKcal;
    }

    public int getIsBuyQM() {
        return isBuyQM;
    }

    public void setIsBuyQM(int isBuyQM) {
        this.isBuyQM = isBuyQM;
    }

    public String getQmUrl() {
        return qmUrl;
    }

    public void setQmUrl(String qmUrl) {
        this.qmUrl = qmUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }


    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public Map<String, String> getVideoMap() {
        return videoMap;
    }

    public void setVideoMap(Map<String, String> videoMap) {
        this.videoMap = videoMap;
    }

    public List<SportRecordItemDto> getOtherSportList() {
        return otherSportList;
    }

    public void setOtherSportList(List<SportRecordItemDto> otherSportList) {
        this.otherSportList = otherSportList;
    }

    public static NoteVO parse(String responseBody) {

        // Null or empty input returns null instead of an empty object; malformed JSON is not
        // caught here, so fastjson's exception reaches the caller.
        if (StringUtils.isEmpty(responseBody)) {
            return null;
        }

        // fastjson binds keys through the bean setters and annotated fields, so "praise" reaches
        // setParise and fields such as favorited, poisition and shareUrl are bound as well.
        return JSON.parseObject(responseBody, NoteVO.class);
    }

    public static List<NoteVO> parseArray(String responseBody) {

        // Null or empty input returns null rather than an empty list; as with parse(String), parse
        // errors propagate.
        if (StringUtils.isEmpty(responseBody)) {
            return null;
        }

        return JSON.parseArray(responseBody, NoteVO.class);
    }

    /**
     * The object is created before any call that can throw, so a JSONException leaves a partly
     * filled NoteVO rather than null; a null jso throws a NullPointerException that is not caught.
     */
    public static NoteVO parse(JSONObject jso) {
        NoteVO noteVO = null;
        try {
            noteVO = new NoteVO();
            // optString and optInt return "" and 0 for missing keys, so absent string fields
            // become "" (e.g. a missing "from" later reads as "feed" through getFrom) and absent
            // counters become 0.
            noteVO.setId(jso.optString("id"));
            noteVO.setUserid(jso.optString("userid"));
            noteVO.setUsername(jso.optString("username"));
            noteVO.setUserpic(jso.optString("userpic"));
            noteVO.setContent(jso.optString("content"));
            noteVO.setMobilemodel(jso.optString("mobilemodel"));
            noteVO.setParise(jso.optInt("praise"));
            noteVO.setSympathy(jso.optInt("sympathy"));
            noteVO.setComm(jso.optInt("comm"));
            noteVO.setCreatetime(jso.optString("createtime"));
            noteVO.setUsersex(jso.optString("usersex"));
            noteVO.setIsPublic(jso.optString("isPublic"));
            noteVO.setPraiseCount(jso.optInt("praiseCount"));
            noteVO.setFrom(jso.optString("from"));
            noteVO.setHasPic(jso.optString("hasPic"));
            noteVO.setIsPraise(jso.optString("isPraise"));
            noteVO.setTaskday(jso.optInt("taskday"));
            noteVO.setTarentoType(jso.optInt("tarentoType"));
            noteVO.setIsBuyQM(jso.optInt("isBuyQM"));
            noteVO.setQmUrl(jso.optString("qmUrl"));
            ArrayList<String> atts = new ArrayList<String>();

            ArrayList<String> thumbnails = new ArrayList<String>();
            // getJSONArray throws when "pic" is present but is not an array; the catch then skips
            // every later step, leaving pic, thumbnail, items and the rest unset.
            if (jso.has("pic")) {
                JSONArray arr = jso.getJSONArray("pic");
                for (int i = 0; i < arr.length(); i++) {
                    atts.add(arr.getString(i));
                }
            }
            if (jso.has("thumbnail")) {
                JSONArray arr = jso.getJSONArray("thumbnail");
                for (int i = 0; i < arr.length(); i++) {
                    thumbnails.add(arr.getString(i));
                }
            }
            noteVO.setPic(atts);
            noteVO.setThumbnail(thumbnails);
            ArrayList<CommentVO> items = new ArrayList<CommentVO>();
            // Each element must be a JSON object; CommentVO.parse turns it into a comment, and the
            // results keep the array's order.
            if (jso.has("items")) {
                JSONArray array = jso.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = array.getJSONObject(i);
                    CommentVO vo = CommentVO.parse(jo);
                    items.add(vo);
                }
            }
            noteVO.setItems(items);
            // Guarded by has, so a missing "type" keeps the current value; optInt still gives 0 if
            // the value is not numeric.
            if (jso.has("type")) {
                noteVO.setType(jso.optInt("type"));
            }

            noteVO.setH5Url(jso.optString("h5Url"));

            if (jso.has("readCount")) {
                noteVO.setReadCount(jso.optInt("readCount"));
            }

            if (jso.has("isRecommend")) {
                noteVO.setIsRecommend(jso.optInt("isRecommend"));
            }

            // Built field by field with optString/optInt, so absent inner keys become "" or 0; a
            // value here that is not an object throws and ends parsing through the catch.
            if (jso.has("shareInfoDto")) {
                JSONObject jsonObject = jso.getJSONObject("shareInfoDto");
                ShareInfoDto shareInfoDto = new ShareInfoDto();
                shareInfoDto.setTitle(jsonObject.optString("title"));
                shareInfoDto.setShareGift(jsonObject.optInt("shareGift"));
                shareInfoDto.setCallbackUrl(jsonObject.optString("callbackUrl"));
                shareInfoDto.setShareGiftTitle(jsonObject.optString("shareGiftTitle"));
                shareInfoDto.setShareGiftDesc(jsonObject.optString("shareGiftDesc"));
                shareInfoDto.setShareGiftHighlightedDesc(jsonObject.optString("shareGiftHighlightedDesc"));
                shareInfoDto.setIconUrl(jsonObject.optString("iconUrl"));
                shareInfoDto.setContent(jsonObject.optString("content"));

                noteVO.setShareInfoDto(shareInfoDto);
            }

            if (jso.has("videoCover")) {
                noteVO.setVideoCover(jso.optString("videoCover"));
            }


            if (jso.has("videoSource")) {
                noteVO.setVideoSource(jso.optString("videoSource"));
            }

            // Created whether or not the key exists, so the meal list is never null after this
            // method finishes normally.
            ArrayList<MealItemDto> mealItemDtos = new ArrayList<>();
            if (jso.has("mealItemList")) {
                JSONArray mealArray = jso.getJSONArray("mealItemList");
                for (int i = 0; i < mealArray.length(); i++) {
                    JSONObject jsonObject = mealArray.getJSONObject(i);
                    MealItemDto mealItemDto = new MealItemDto();
                    mealItemDto.setName(jsonObject.optString("name"));
                    mealItemDto.setKcal(jsonObject.optInt("kcal"));
                    mealItemDto.setMealTime(jsonObject.optInt("mealTime"));
                    mealItemDtos.add(mealItemDto);
                }
            }
            noteVO.setMealItemList(mealItemDtos);

            if (jso.has("otherSportList")) {
                // Only allocated inside the guard, which is why otherSportList stays null when the
                // key is absent.
                ArrayList<SportRecordItemDto> sportRecordItemDtos = new ArrayList<>();
                JSONArray jsonArray = jso.getJSONArray("otherSportList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SportRecordItemDto sportRecordItemDto = new SportRecordItemDto();
                    sportRecordItemDto.setId(jsonObject.optString("id"));
                    sportRecordItemDto.setName(jsonObject.optString("name"));
                    sportRecordItemDto.setKcal(jsonObject.optInt("kcal"));
                    sportRecordItemDto.setTime(jsonObject.optInt("time"));
                    sportRecordItemDto.setCreateTime(jsonObject.optString("createTime"));
                    sportRecordItemDtos.add(sportRecordItemDto);
                }
                noteVO.setOtherSportList(sportRecordItemDtos);
            }


            // Read only when present, so a missing key keeps the default 0.
            if (jso.has("mealTime")) {
                noteVO.setMealTime(jso.optInt("mealTime"));
            }

            if (jso.has("totalKcal")) {
                noteVO.setTotalKcal(jso.optInt("totalKcal"));
            }

            if (jso.has("videoMap")) {
                JSONObject jsonObject = jso.getJSONObject("videoMap");
                Map<String,String> videoMap = new HashMap<>();

                // Copies every key of the nested object; getString turns numbers and booleans into
                // strings, so e.g. {"hd": 720} is stored as "hd" mapped to "720".
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    videoMap.put(key, jsonObject.getString(key));
                }

                noteVO.setVideoMap(videoMap);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return noteVO;

    }

    /**
     * Reads every parcelled field in exactly the order writeToParcel writes them; any field added
     * there must be read here at the same position, or every later value shifts. sportInfo is not
     * parcelled and stays null.
     */
    protected NoteVO(Parcel in) {
        id = in.readString();
        userid = in.readString();
        username = in.readString();
        userpic = in.readString();
        content = in.readString();
        mobilemodel = in.readString();
        parise = in.readInt();
        sympathy = in.readInt();
        comm = in.readInt();
        // A null list written by writeStringList comes back as null here, not as an empty list;
        // getPic and getThumbnail hide that.
        pic = in.createStringArrayList();
        thumbnail = in.createStringArrayList();
        items = in.createTypedArrayList(CommentVO.CREATOR);
        createtime = in.readString();
        usersex = in.readString();

        // The count written first says how many key/value pairs follow; it also sizes the new map.
        int leg = in.readInt();
        labelMap = new HashMap<String, String>(leg);
        for (int i = 0; i < leg; ++i) {
            String key = in.readString();
            String value = in.readString();
            labelMap.put(key, value);
        }
        tarentoType = in.readInt();
        currentPage = in.readInt();
        tips = in.readString();
        // The ShareInfoDto class loader is passed so the parcelled object's class can be found
        // when it is recreated.
        shareInfoDto = in.readParcelable(ShareInfoDto.class.getClassLoader());
        result = (Result) in.readSerializable();
        videoCover = in.readString();
        videoSource = in.readString();
        mealItemList = in.createTypedArrayList(MealItemDto.CREATOR);
        mealTime = in.readInt();
        totalKcal = in.readInt();
        praiseCount = in.readInt();
        from = in.readString();
        isPublic = in.readString();
        hasPic = in.readString();
        isPraise = in.readString();
        taskday = in.readInt();
        htmlContent = in.readString();
        sportId = in.readString();
        sportName = in.readString();
        title = in.readString();
        city = in.readString();
        building = in.readString();
        // Longitude is read before latitude to match the write order.
        longitude = in.readDouble();
        latitude = in.readDouble();
        themeNoteUpdateTime = in.readLong();
        relation = in.readInt();
        type = in.readInt();
        h5Url = in.readString();
        readCount = in.readInt();
        isRecommend = in.readInt();
        isBuyQM = in.readInt();
        qmUrl = in.readString();
        playPosition = in.readInt();

        // Same count-then-pairs layout as labelMap, read for the video map.
        int submapsize = in.readInt();
        videoMap = new HashMap<>(submapsize);
        for (int j = 0; j < submapsize; ++j) {
            String submapkey = in.readString();
            String submapvalue = in.readString();
            videoMap.put(submapkey, submapvalue);
        }
        // Any non-zero byte reads as true, matching the 1/0 byte written for reportEnable.
        reportEnable = in.readByte() == 0 ? false : true;
        poisition = in.readInt();
        shareUrl = in.readString();
        favorited = in.readInt();
        // The last field written, so it must also be read last.
        otherSportList = in.createTypedArrayList(SportRecordItemDto.CREATOR);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userid);
        dest.writeString(username);
        dest.writeString(userpic);
        dest.writeString(content);
        dest.writeString(mobilemodel);
        dest.writeInt(parise);
        dest.writeInt(sympathy);
        dest.writeInt(comm);
        dest.writeStringList(pic);
        dest.writeStringList(thumbnail);
        dest.writeTypedList(items);

        dest.writeString(createtime);
        dest.writeString(usersex);
        // The entry count is written before the pairs so the reader knows how many key/value
        // strings to consume.
        dest.writeInt(labelMap.size());
        for (Map.Entry<String, String> entry : labelMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(tarentoType);
        dest.writeInt(currentPage);
        dest.writeString(tips);
        // flags is passed through so the nested ShareInfoDto is written under the same flags as
        // this object.
        dest.writeParcelable(shareInfoDto, flags);
        dest.writeSerializable(result);
        dest.writeString(videoCover);
        dest.writeString(videoSource);
        dest.writeTypedList(mealItemList);
        dest.writeInt(mealTime);
        dest.writeInt(totalKcal);
        dest.writeInt(praiseCount);
        dest.writeString(from);
        dest.writeString(isPublic);
        dest.writeString(hasPic);
        dest.writeString(isPraise);
        dest.writeInt(taskday);
        dest.writeString(htmlContent);
        dest.writeString(sportId);
        dest.writeString(sportName);
        dest.writeString(title);
        dest.writeString(city);
        dest.writeString(building);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeLong(themeNoteUpdateTime);
        dest.writeInt(relation);
        dest.writeInt(type);
        dest.writeString(h5Url);
        dest.writeInt(readCount);
        dest.writeInt(isRecommend);
        dest.writeInt(isBuyQM);
        dest.writeString(qmUrl);
        dest.writeInt(playPosition);
        dest.writeInt(videoMap.size());
        for (Map.Entry<String, String> entry : videoMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        // The boolean is stored as a single byte, 1 or 0, which the constructor maps back.
        dest.writeByte((byte) (reportEnable ? 1 : 0));
        dest.writeInt(poisition);
        dest.writeString(shareUrl);
        dest.writeInt(favorited);
        dest.writeTypedList(otherSportList);
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<NoteVO> CREATOR = new Parcelable.Creator<NoteVO>() {
        @Override
        public NoteVO createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads fields in writeToParcel's
            // order.
            return new NoteVO(in);
        }

        @Override
        public NoteVO[] newArray(int size) {
            // Creates an array of nulls that Android fills when unparcelling typed arrays of
            // NoteVO.
            return new NoteVO[size];
        }
    };
}
