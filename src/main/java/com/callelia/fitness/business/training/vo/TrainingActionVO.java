/*
 * Holds one training action's display, media, timing and voice-tip data as a plain bean that can
 * be cloned, compared and passed through an Android Parcel. The static expandData turns a list of
 * actions into a flat list with one entry per group, tagging each entry with the list index it
 * came from (realIndex) and its position within that group (childIndex). The copies it makes come
 * from clone, which is shallow, so copies of the same action share one voiceprompt map. equals,
 * hashCode, writeToParcel and the Parcel constructor each cover the same full set of fields,
 * including both index fields. The Parcel write order and read order must stay in step.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 内部动作（已扁平化，有真实和虚拟之分，有分组之分，有子分组之分）
 */
public class TrainingActionVO implements Cloneable, Parcelable  {

    // 动作名称
    private String actionname;
    // 动作图解
    private String actionnameurl;
    // 呼吸方式
    private String breathing;
    // 动作code
    private String code;
    // 计量方式
    private int computetype;
    // 动作要领
    private String content;
    // 讲解视频code
    private String explainvideocode;
    // 讲解视频大小
    private double explainvideosize;
    // 讲解视频地址
    private String explainvideourl;
    // 组数 (用于扁平化数据时使用)
    private int group;
    // 训练器材
    private String instrument;
    // 动作强度等级
    private String intensity;
    // 组间休息时间
    private int interval;
    /**
     * Like every other field, this value takes part in equals, hashCode and the Parcel round trip.
     */
    private int isstatic;
    // 允许误差次数
    private int measurebynext;
    // 允许误差秒数
    private int measurebysecond;
    // 排序顺序
    private int order;
    // 动作部位
    private String part;
    // 重复节拍音乐code
    private String repeatmusiccode;
    // 重复节拍音乐地址
    private String repeatmusicurl;
    // 重复节拍视频code
    private String repeatvideocode;
    // 重复节拍视频图片
    private String repeatvideopic;
    // 重复节拍频率
    private int repeatvideorate;
    // 重复节拍视频大小
    private double repeatvideosize;
    // 重复节拍视频地址
    private String repeatvideourl;
    // 运动code
    private String sportid;
    // 动作提示语音
    private Map<Integer, ActionVoiceTipVO> voiceprompt;
    // 真实索引
    private int realIndex;
    // 真实索引下子索引
    private int childIndex;

    /**
     * Returns the map held by this object, so changes made through the result are seen by this
     * action and by any clone made from it.
     */
    public Map<Integer, ActionVoiceTipVO> getVoiceprompt() {
        return voiceprompt;
    }

    /**
     * Stores the given map as it is; writeToParcel later calls size() and entrySet() on it, so a
     * null map must not be in place when the object is written to a Parcel.
     */
    public void setVoiceprompt(Map<Integer, ActionVoiceTipVO> voiceprompt) {
        this.voiceprompt = voiceprompt;
    }

    public String getActionname() {
        return actionname;
    }

    public void setActionname(String actionname) {
        this.actionname = actionname;
    }

    public String getActionnameurl() {
        return actionnameurl;
    }

    public void setActionnameurl(String actionnameurl) {
        this.actionnameurl = actionnameurl;
    }

    public String getBreathing() {
        return breathing;
    }

    public void setBreathing(String breathing) {
        this.breathing = breathing;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getComputetype() {
        return computetype;
    }

    public void setComputetype(int computetype) {
        this.computetype = computetype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplainvideocode() {
        return explainvideocode;
    }

    public void setExplainvideocode(String explainvideocode) {
        this.explainvideocode = explainvideocode;
    }

    public double getExplainvideosize() {
        return explainvideosize;
    }

    public void setExplainvideosize(double explainvideosize) {
        this.explainvideosize = explainvideosize;
    }

    public String getExplainvideourl() {
        return explainvideourl;
    }

    public void setExplainvideourl(String explainvideourl) {
        this.explainvideourl = explainvideourl;
    }

    /**
     * Read by expandData as the number of flat entries to emit for this action; values of 1 or
     * less give a single entry.
     */
    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getIsstatic() {
        return isstatic;
    }

    public void setIsstatic(int isstatic) {
        this.isstatic = isstatic;
    }

    public int getMeasurebynext() {
        return measurebynext;
    }

    public void setMeasurebynext(int measurebynext) {
        this.measurebynext = measurebynext;
    }

    public int getMeasurebysecond() {
        return measurebysecond;
    }

    public void setMeasurebysecond(int measurebysecond) {
        this.measurebysecond = measurebysecond;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getRepeatmusiccode() {
        return repeatmusiccode;
    }

    public void setRepeatmusiccode(String repeatmusiccode) {
        this.repeatmusiccode = repeatmusiccode;
    }

    public String getRepeatmusicurl() {
        return repeatmusicurl;
    }

    public void setRepeatmusicurl(String repeatmusicurl) {
        this.repeatmusicurl = repeatmusicurl;
    }

    public String getRepeatvideocode() {
        return repeatvideocode;
    }

    public void setRepeatvideocode(String repeatvideocode) {
        this.repeatvideocode = repeatvideocode;
    }

    public String getRepeatvideopic() {
        return repeatvideopic;
    }

    public void setRepeatvideopic(String repeatvideopic) {
        this.repeatvideopic = repeatvideopic;
    }

    public int getRepeatvideorate() {
        return repeatvideorate;
    }

    public void setRepeatvideorate(int repeatvideorate) {
        this.repeatvideorate = repeatvideorate;
    }

    public double getRepeatvideosize() {
        return repeatvideosize;
    }

    public void setRepeatvideosize(double repeatvideosize) {
        this.repeatvideosize = repeatvideosize;
    }

    public String getRepeatvideourl() {
        return repeatvideourl;
    }

    public void setRepeatvideourl(String repeatvideourl) {
        this.repeatvideourl = repeatvideourl;
    }

    public String getSportid() {
        return sportid;
    }

    public void setSportid(String sportid) {
        this.sportid = sportid;
    }

    /**
     * Set by expandData to the action's position in the unexpanded input list, so every flat entry
     * made from one action has the same value.
     */
    public int getRealIndex() {
        return realIndex;
    }

    public void setRealIndex(int realIndex) {
        this.realIndex = realIndex;
    }

    /**
     * Set by expandData to 0 for the original object and to 1 through group-1 for its copies.
     */
    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    @Override
    public TrainingActionVO clone() {
        // Stays null only if super.clone throws, but this class implements Cloneable, so
        // Object.clone copies the object in practice.
        TrainingActionVO trainingAction = null;
        try {
            // Object.clone makes a field-by-field copy: primitives and String references are
            // copied, and the voiceprompt reference points to the same map as the original.
            trainingAction = (TrainingActionVO) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return trainingAction;
    }

    /**
     * 如果有分组的动作就进行扁平化处理
     */
    public static List<TrainingActionVO> expandData(List<TrainingActionVO> trainingActionVOs) {
        // A new list is always returned, so callers get a separate list even when the input is
        // empty.
        List<TrainingActionVO> expandTrainingActionVOs = new ArrayList<>();
        // When Utils.isListEmpty reports the input as empty, the empty result is returned and no
        // action is touched.
        if (Utils.isListEmpty(trainingActionVOs)) {
            return expandTrainingActionVOs;
        }
        // Example: input [A(group 3), B(group 1)] gives [A(real 0, child 0), A copy(0, 1), A
        // copy(0, 2), B(1, 0)], four entries in input order.
        int size = trainingActionVOs.size();
        for (int index = 0; index < size; index++) {
            TrainingActionVO trainingActionVO = trainingActionVOs.get(index);
            // This changes the caller's own object rather than a copy, so after the call the input
            // elements carry realIndex and childIndex too.
            trainingActionVO.setRealIndex(index);
            // Reset to 0 here so that an action which has already been expanded once gets
            // childIndex 0 again on the original entry.
            trainingActionVO.setChildIndex(0);
            int group = trainingActionVO.getGroup();
            // 首先添加自己
            expandTrainingActionVOs.add(trainingActionVO);
            // A group of 0, 1 or a negative number emits only the original entry.
            if(group > 1) {
                for(int child = 1; child < group; child++) {
                    // The clone is taken after realIndex is set, so each copy inherits this
                    // action's realIndex. Each copy also keeps the same group value as the
                    // original.
                    TrainingActionVO childTrainingActionVO = trainingActionVO.clone();
                    // Only childIndex differs between the copies. Because equals compares
                    // childIndex, the copies are not equal to each other or to the original.
                    childTrainingActionVO.setChildIndex(child);
                    expandTrainingActionVOs.add(childTrainingActionVO);
                }
            }
        }
        return expandTrainingActionVOs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain TrainingActionVO.
        if (o == null || getClass() != o.getClass()) return false;

        TrainingActionVO that = (TrainingActionVO) o;

        if (computetype != that.computetype) return false;
        // Double.compare is used instead of ==, so two NaN values count as equal and 0.0 and -0.0
        // count as different. This matches hashCode, which hashes the bit pattern from
        // doubleToLongBits.
        if (Double.compare(that.explainvideosize, explainvideosize) != 0) return false;
        if (group != that.group) return false;
        if (interval != that.interval) return false;
        if (isstatic != that.isstatic) return false;
        if (measurebynext != that.measurebynext) return false;
        if (measurebysecond != that.measurebysecond) return false;
        if (order != that.order) return false;
        if (repeatvideorate != that.repeatvideorate) return false;
        if (Double.compare(that.repeatvideosize, repeatvideosize) != 0) return false;
        // Both index fields are part of equality, so the same action placed at different flat
        // positions by expandData compares unequal.
        if (realIndex != that.realIndex) return false;
        if (childIndex != that.childIndex) return false;
        // Each String check treats two nulls as equal and a null and a non-null value as unequal.
        if (actionname != null ? !actionname.equals(that.actionname) : that.actionname != null)
            return false;
        if (actionnameurl != null ? !actionnameurl.equals(that.actionnameurl) : that.actionnameurl != null)
            return false;
        if (breathing != null ? !breathing.equals(that.breathing) : that.breathing != null)
            return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (explainvideocode != null ? !explainvideocode.equals(that.explainvideocode) : that.explainvideocode != null)
            return false;
        if (explainvideourl != null ? !explainvideourl.equals(that.explainvideourl) : that.explainvideourl != null)
            return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        if (intensity != null ? !intensity.equals(that.intensity) : that.intensity != null)
            return false;
        if (part != null ? !part.equals(that.part) : that.part != null) return false;
        if (repeatmusiccode != null ? !repeatmusiccode.equals(that.repeatmusiccode) : that.repeatmusiccode != null)
            return false;
        if (repeatmusicurl != null ? !repeatmusicurl.equals(that.repeatmusicurl) : that.repeatmusicurl != null)
            return false;
        if (repeatvideocode != null ? !repeatvideocode.equals(that.repeatvideocode) : that.repeatvideocode != null)
            return false;
        if (repeatvideopic != null ? !repeatvideopic.equals(that.repeatvideopic) : that.repeatvideopic != null)
            return false;
        if (repeatvideourl != null ? !repeatvideourl.equals(that.repeatvideourl) : that.repeatvideourl != null)
            return false;
        if (sportid != null ? !sportid.equals(that.sportid) : that.sportid != null) return false;
        // Map equality compares the entries, so two actions with separate but equal voiceprompt
        // maps can still be equal.
        return voiceprompt != null ? voiceprompt.equals(that.voiceprompt) : that.voiceprompt == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Uses the usual 31-multiplier chain over the same fields that equals compares, with 0 for
        // a null reference. This keeps hashes consistent with equals. Integer overflow simply
        // wraps around.
        result = actionname != null ? actionname.hashCode() : 0;
        result = 31 * result + (actionnameurl != null ? actionnameurl.hashCode() : 0);
        result = 31 * result + (breathing != null ? breathing.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + computetype;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (explainvideocode != null ? explainvideocode.hashCode() : 0);
        // A double is folded to an int by XOR-ing the high and low 32 bits of its long bit
        // pattern, the same scheme Double.hashCode uses.
        temp = Double.doubleToLongBits(explainvideosize);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (explainvideourl != null ? explainvideourl.hashCode() : 0);
        result = 31 * result + group;
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (intensity != null ? intensity.hashCode() : 0);
        result = 31 * result + interval;
        result = 31 * result + isstatic;
        result = 31 * result + measurebynext;
        result = 31 * result + measurebysecond;
        result = 31 * result + order;
        result = 31 * result + (part != null ? part.hashCode() : 0);
        result = 31 * result + (repeatmusiccode != null ? repeatmusiccode.hashCode() : 0);
        result = 31 * result + (repeatmusicurl != null ? repeatmusicurl.hashCode() : 0);
        result = 31 * result + (repeatvideocode != null ? repeatvideocode.hashCode() : 0);
        result = 31 * result + (repeatvideopic != null ? repeatvideopic.hashCode() : 0);
        result = 31 * result + repeatvideorate;
        temp = Double.doubleToLongBits(repeatvideosize);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (repeatvideourl != null ? repeatvideourl.hashCode() : 0);
        result = 31 * result + (sportid != null ? sportid.hashCode() : 0);
        // The map's hash adds up the hashes of its entries. Changing a voice tip inside the map
        // after this object has been put in a hash-based collection therefore changes its hash.
        result = 31 * result + (voiceprompt != null ? voiceprompt.hashCode() : 0);
        result = 31 * result + realIndex;
        result = 31 * result + childIndex;
        return result;
    }

    /**
     * The no-argument constructor leaves voiceprompt null, so setVoiceprompt must be called before
     * writeToParcel.
     */
    public TrainingActionVO() {
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back one for one.
        // Adding, removing or reordering a field here without the same change there shifts every
        // later value.
        dest.writeString(this.actionname);
        dest.writeString(this.actionnameurl);
        dest.writeString(this.breathing);
        dest.writeString(this.code);
        dest.writeInt(this.computetype);
        dest.writeString(this.content);
        dest.writeString(this.explainvideocode);
        dest.writeDouble(this.explainvideosize);
        dest.writeString(this.explainvideourl);
        dest.writeInt(this.group);
        dest.writeString(this.instrument);
        dest.writeString(this.intensity);
        dest.writeInt(this.interval);
        dest.writeInt(this.isstatic);
        dest.writeInt(this.measurebynext);
        dest.writeInt(this.measurebysecond);
        dest.writeInt(this.order);
        dest.writeString(this.part);
        dest.writeString(this.repeatmusiccode);
        dest.writeString(this.repeatmusicurl);
        dest.writeString(this.repeatvideocode);
        dest.writeString(this.repeatvideopic);
        dest.writeInt(this.repeatvideorate);
        dest.writeDouble(this.repeatvideosize);
        dest.writeString(this.repeatvideourl);
        dest.writeString(this.sportid);
        // The map is written as a count followed by key/value pairs, so the reader knows how many
        // pairs to read before the two index fields.
        dest.writeInt(this.voiceprompt.size());
        Set<Entry<Integer, ActionVoiceTipVO>> entries = this.voiceprompt.entrySet();
        for (Entry<Integer, ActionVoiceTipVO> entry : entries) {
            // writeValue stores a type tag along with the Integer key. writeParcelable stores the
            // tip's class name and its contents, so ActionVoiceTipVO must itself be Parcelable.
            dest.writeValue(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        // The index fields are written after the map, so the reader can reach them only after it
        // has read every map entry.
        dest.writeInt(this.realIndex);
        dest.writeInt(this.childIndex);
    }

    /**
     * Rebuilds an action from a Parcel written by writeToParcel, using exactly the same field
     * order and types.
     */
    protected TrainingActionVO(Parcel in) {
        this.actionname = in.readString();
        this.actionnameurl = in.readString();
        this.breathing = in.readString();
        this.code = in.readString();
        this.computetype = in.readInt();
        this.content = in.readString();
        this.explainvideocode = in.readString();
        this.explainvideosize = in.readDouble();
        this.explainvideourl = in.readString();
        this.group = in.readInt();
        this.instrument = in.readString();
        this.intensity = in.readString();
        this.interval = in.readInt();
        this.isstatic = in.readInt();
        this.measurebynext = in.readInt();
        this.measurebysecond = in.readInt();
        this.order = in.readInt();
        this.part = in.readString();
        this.repeatmusiccode = in.readString();
        this.repeatmusicurl = in.readString();
        this.repeatvideocode = in.readString();
        this.repeatvideopic = in.readString();
        this.repeatvideorate = in.readInt();
        this.repeatvideosize = in.readDouble();
        this.repeatvideourl = in.readString();
        this.sportid = in.readString();
        // The map is always rebuilt as a new HashMap sized from the stored count, so a restored
        // object never shares its map with the sender, unlike a clone.
        int voicepromptSize = in.readInt();
        this.voiceprompt = new HashMap<Integer, ActionVoiceTipVO>(voicepromptSize);
        for (int index = 0; index < voicepromptSize; index++) {
            // Each key is read back with readValue and cast to Integer. Each value is read with
            // the ActionVoiceTipVO class loader so the Parcelable class can be found.
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            ActionVoiceTipVO value = in.readParcelable(ActionVoiceTipVO.class.getClassLoader());
            // HashMap iteration order is not kept, so the entries may come back in a different
            // order. Map equality is unaffected.
            this.voiceprompt.put(key, value);
        }
        // These two reads must come last to match where writeToParcel puts realIndex and
        // childIndex.
        this.realIndex = in.readInt();
        this.childIndex = in.readInt();
    }

    /**
     * The Android Parcelable mechanism needs this public static CREATOR to rebuild instances. It
     * calls the protected Parcel constructor for single objects and makes empty arrays on request.
     */
    public static final Parcelable.Creator<TrainingActionVO> CREATOR = new Parcelable.Creator<TrainingActionVO>() {
        @Override
        public TrainingActionVO createFromParcel(Parcel source) {
            return new TrainingActionVO(source);
        }

        @Override
        public TrainingActionVO[] newArray(int size) {
            // The array holds only nulls. The framework fills its slots afterwards.
            return new TrainingActionVO[size];
        }
    };
}
