/*
 * Holds one row of the ORMLite table trainingSportMeta, with columns for stageCode, day and order,
 * counts and durations, and the codes, sizes and URLs of an explain video, a follow-along video
 * and its music. Apart from plain getters and setters, the only logic is getVoiceMap, which parses
 * the voicePrompt column's JSON into a map from integer keys to VoiceDto objects. That map lives
 * in the non-persisted voiceMap field and is rebuilt on each call, so voicePrompt is the stored
 * source and voiceMap only a view derived from it.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.callelia.fitness.ui.slim.vo.VoiceDto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getVoiceMap reads only voicePrompt and writes only voiceMap; every other field is set and read
 * unchanged through its accessors.
 */
@DatabaseTable(tableName = "trainingSportMeta")
public class TrainingSportMetaModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String FIELD_STAGECODE = "stageCode";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_DAY = "day";

    public static final String FIELD_ISSENCE = "isSence";

    public static final String FIELD_ISSTATIC = "isStatic";

    public static final String FIELD_VOICEPROMPT = "voicePrompt";

    public static final String FIELD_EXPLAINVIDEOCODE = "explainVideoCode";

    public static final String FIELD_EXPLAINVIDEOSIZE = "explainVideoSize";

    public static final String FIELD_EXPLAINVIDEOIMAGEURL = "explainVideoImageUrl";

    public static final String FIELD_EXPLAINVIDEOURL = "explainVideoUrl";

    public static final String FIELD_REPEATVIDEOCODE = "repeatVideoCode";

    public static final String FIELD_REPEATVIDEOSIZE = "repeatVideoSize";

    public static final String FIELD_REPEATVIDEOURL = "repeatVideoUrl";

    public static final String FIELD_REPEATVIDEOIMAGEURL = "repeatVideoImageUrl";

    public static final String FIELD_REPEATMUSICCODE = "repeatMusicCode";

    public static final String FIELD_REPEATMUSICURL = "repeatMusicUrl";

    public static final String FIELD_ORDER = "order";

    public static final String FIELD_SECTION = "section";

    public static final String FIELD_SPORTNAME = "sportName";

    public static final String FIELD_SPORTNAMEURL = "sportNameUrl";

    public static final String FIELD_SPORTCODE = "sportCode";

    public static final String FIELD_SPORTPOINT = "sportPoint";

    public static final String FIELD_SPORTDESC = "sportDesc";

    public static final String FIELD_INTENSITY = "intensity";

    public static final String FIELD_BREATHERATE = "breatherate";

    public static final String FIELD_INSTRUMENT = "instrument";

    public static final String FIELD_DIRECTION = "direction";

    public static final String FIELD_REPEATVIDEORATE = "repeatVideoRate";

    public static final String FIELD_TIMES = "times";

    public static final String FIELD_SECONDS = "seconds";

    public static final String FIELD_TAKEREST = "takeRest";

    public static final String FIELD_COMPUTETYPE = "computeType";

    /**
     * generatedId lets ORMLite assign this value; a freshly constructed object holds -1.
     */
    @DatabaseField(generatedId = true)
    private long id = -1;

    /**
     * No setter checks ranges or nulls: any int or string, negative numbers included, is stored as
     * given, so callers own the meaning of stageCode, day and order.
     */
    @DatabaseField(columnName = FIELD_STAGECODE)
    private int stageCode;

    @DatabaseField(columnName = FIELD_CODE)
    private String code;

    @DatabaseField(columnName = FIELD_DAY)
    private int day;

    @DatabaseField(columnName = FIELD_ORDER)
    private int order;

    @DatabaseField(columnName = FIELD_SECTION)
    private String section;

    @DatabaseField(columnName = FIELD_SPORTNAME)
    private String sportName;

    @DatabaseField(columnName = FIELD_SPORTNAMEURL)
    private String sportNameUrl;

    @DatabaseField(columnName = FIELD_SPORTCODE)
    private String sportCode;

    @DatabaseField(columnName = FIELD_SPORTPOINT)
    private String sportPoint; // 运动部位及动作分解

    @DatabaseField(columnName = FIELD_SPORTDESC)
    private String sportDesc;

    @DatabaseField(columnName = FIELD_INTENSITY)
    private String intensity;

    /**
     * Stored as plain ints, 0 on a new object; nothing in this class relates times, seconds,
     * takeRest and computeType to each other.
     */
    @DatabaseField(columnName = FIELD_TIMES)
    private int times; // 次数

    @DatabaseField(columnName = FIELD_SECONDS)
    private int seconds; // 时长

    @DatabaseField(columnName = FIELD_TAKEREST)
    private int takeRest;

    @DatabaseField(columnName = FIELD_COMPUTETYPE)
    private int computeType; // 计算方式

    @DatabaseField(columnName = FIELD_BREATHERATE)
    private String breatherate; // 呼吸频率

    @DatabaseField(columnName = FIELD_INSTRUMENT)
    private String instrument; // 器械

    @DatabaseField(columnName = FIELD_DIRECTION)
    private String direction; // 姿势

    /**
     * 区分每组非静态的动作是“定量”还是“不定量”
     */
    @DatabaseField(columnName = FIELD_ISSENCE)
    private String isSence;

    /**
     * 标识动作是否是静态的
     */
    @DatabaseField(columnName = FIELD_ISSTATIC)
    private int isStatic;

    /**
     * Holds the JSON text that getVoiceMap parses. Changing it after getVoiceMap has run leaves
     * voiceMap as it is until the next getVoiceMap call.
     */
    @DatabaseField(columnName = FIELD_VOICEPROMPT)
    private String voicePrompt; // 语音提示

    @DatabaseField(columnName = FIELD_EXPLAINVIDEOCODE)
    private String explainVideoCode; // 讲解视频编码

    /**
     * Sizes are doubles and the rate an int, stored without any unit conversion in this class.
     */
    @DatabaseField(columnName = FIELD_EXPLAINVIDEOSIZE)
    private double explainVideoSize; // 讲解视频大小

    @DatabaseField(columnName = FIELD_EXPLAINVIDEOURL)
    private String explainVideoUrl; // 讲解视频地址

    @DatabaseField(columnName = FIELD_EXPLAINVIDEOIMAGEURL)
    private String explainVideoImageUrl; // 讲解视频图片

    @DatabaseField(columnName = FIELD_REPEATVIDEOCODE)
    private String repeatVideoCode; // 跟做视频编码

    @DatabaseField(columnName = FIELD_REPEATVIDEOSIZE)
    private double repeatVideoSize; // 跟做视频大小

    @DatabaseField(columnName = FIELD_REPEATVIDEORATE)
    private int repeatVideoRate; // 跟做视频码率

    @DatabaseField(columnName = FIELD_REPEATVIDEOURL)
    private String repeatVideoUrl; // 跟做视频地址

    @DatabaseField(columnName = FIELD_REPEATVIDEOIMAGEURL)
    private String repeatVideoImageUrl; // 跟做视频图片

    @DatabaseField(columnName = FIELD_REPEATMUSICCODE)
    private String repeatMusicCode; // 跟做份配乐编码

    @DatabaseField(columnName = FIELD_REPEATMUSICURL)
    private String repeatMusicUrl; // 配乐地址

    /**
     * Not annotated, so not a column; it is null on a new or loaded object until getVoiceMap
     * creates it, and after that the same map object is kept and reused, never replaced.
     */
    private Map<Integer, VoiceDto> voiceMap;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getSportNameUrl() {
        return sportNameUrl;
    }

    public void setSportNameUrl(String sportNameUrl) {
        this.sportNameUrl = sportNameUrl;
    }

    public String getSportCode() {
        return sportCode;
    }

    public void setSportCode(String sportCode) {
        this.sportCode = sportCode;
    }

    public String getSportPoint() {
        return sportPoint;
    }

    public void setSportPoint(String sportPoint) {
        this.sportPoint = sportPoint;
    }

    public String getSportDesc() {
        return sportDesc;
    }

    public void setSportDesc(String sportDesc) {
        this.sportDesc = sportDesc;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getTakeRest() {
        return takeRest;
    }

    public void setTakeRest(int takeRest) {
        this.takeRest = takeRest;
    }

    public int getComputeType() {
        return computeType;
    }

    public void setComputeType(int computeType) {
        this.computeType = computeType;
    }

    public String getBreatherate() {
        return breatherate;
    }

    public void setBreatherate(String breatherate) {
        this.breatherate = breatherate;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getIsSence() {
        return isSence;
    }

    public void setIsSence(String isSence) {
        this.isSence = isSence;
    }

    public int getIsStatic() {
        return isStatic;
    }

    public void setIsStatic(int isStatic) {
        this.isStatic = isStatic;
    }

    public String getExplainVideoCode() {
        return explainVideoCode;
    }

    public void setExplainVideoCode(String explainVideoCode) {
        this.explainVideoCode = explainVideoCode;
    }

    public double getExplainVideoSize() {
        return explainVideoSize;
    }

    public void setExplainVideoSize(double explainVideoSize) {
        this.explainVideoSize = explainVideoSize;
    }

    public String getExplainVideoUrl() {
        return explainVideoUrl;
    }

    public void setExplainVideoUrl(String explainVideoUrl) {
        this.explainVideoUrl = explainVideoUrl;
    }

    public String getExplainVideoImageUrl() {
        return explainVideoImageUrl;
    }

    public void setExplainVideoImageUrl(String explainVideoImageUrl) {
        this.explainVideoImageUrl = explainVideoImageUrl;
    }

    public String getRepeatVideoCode() {
        return repeatVideoCode;
    }

    public void setRepeatVideoCode(String repeatVideoCode) {
        this.repeatVideoCode = repeatVideoCode;
    }

    public double getRepeatVideoSize() {
        return repeatVideoSize;
    }

    public void setRepeatVideoSize(double repeatVideoSize) {
        this.repeatVideoSize = repeatVideoSize;
    }

    public int getRepeatVideoRate() {
        return repeatVideoRate;
    }

    public void setRepeatVideoRate(int repeatVideoRate) {
        this.repeatVideoRate = repeatVideoRate;
    }

    public String getRepeatVideoUrl() {
        return repeatVideoUrl;
    }

    public void setRepeatVideoUrl(String repeatVideoUrl) {
        this.repeatVideoUrl = repeatVideoUrl;
    }

    public String getRepeatVideoImageUrl() {
        return repeatVideoImageUrl;
    }

    public void setRepeatVideoImageUrl(String repeatVideoImageUrl) {
        this.repeatVideoImageUrl = repeatVideoImageUrl;
    }

    public String getRepeatMusicCode() {
        return repeatMusicCode;
    }

    public void setRepeatMusicCode(String repeatMusicCode) {
        this.repeatMusicCode = repeatMusicCode;
    }

    public String getRepeatMusicUrl() {
        return repeatMusicUrl;
    }

    public void setRepeatMusicUrl(String repeatMusicUrl) {
        this.repeatMusicUrl = repeatMusicUrl;
    }

    public String getVoicePrompt() {
        return voicePrompt;
    }

    public void setVoicePrompt(String voicePrompt) {
        this.voicePrompt = voicePrompt;
    }

    /**
     * Returns the kept voiceMap instance itself, so a caller holding the map from an earlier call
     * sees it emptied and refilled by the next call. Example: voicePrompt
     * {"3":{"url":"a.mp3","time":10}} gives one entry with key 3, built as new VoiceDto("a.mp3",
     * 10).
     */
    public Map<Integer, VoiceDto> getVoiceMap() {
        try {
            // The map is created on first use only and then kept for all later calls.
            if (voiceMap == null) {
                voiceMap = new HashMap<Integer, VoiceDto>();
            }
            // voicePrompt is parsed again on every call. The kept map is emptied first, so it
            // holds only the keys of the current voicePrompt. A repeated key replaces the earlier
            // value.
            voiceMap.clear();
            // A null voicePrompt returns a separate new empty map, while voiceMap itself has just
            // been emptied by the clear above.
            if (voicePrompt == null) {
                return new HashMap<Integer, VoiceDto>();
            }
            // A JSON array or plain text also fails here, since only a JSON object is accepted.
            JSONObject jsonObject = new JSONObject(voicePrompt);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value must be a JSON object with url and time keys; a value that is not an
                // object, or a missing url or time, throws JSONException, so a single bad entry
                // sends the whole call to the catch.
                JSONObject jsonValue = jsonObject.getJSONObject(key);
                String url = jsonValue.getString("url");
                int time = jsonValue.getInt("time");
                // Integer.parseInt turns keys such as "05" into 5 and "-2" into -2, but a key such
                // as "1.5" or "a" throws NumberFormatException, which is not a JSONException: it
                // escapes getVoiceMap uncaught and leaves the entries put so far in voiceMap.
                voiceMap.put(Integer.parseInt(key), new VoiceDto(url, time));
            }

        } catch (JSONException e) {
            // On any JSON error the caller gets a new empty map, not voiceMap. Entries already put
            // into voiceMap during this call stay there until the next call empties it.
            // An empty or malformed voicePrompt always ends here.
            e.printStackTrace();
            return new HashMap<Integer, VoiceDto>();
        }
        // An empty JSON object {} also reaches here with no entries, so the result is the emptied
        // kept map rather than a new one.
        return voiceMap;
    }
}
