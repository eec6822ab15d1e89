/*
 * Holds one plan entry for plan lists and makes it Parcelable so it can be passed between Android
 * components. The TYPE_ constants are the values of type. jumpToPlanDetail turns a plan's type and
 * id into the matching detail screen, a router page, a web page, or a toast for an unknown type.
 * writeToParcel and the Parcel constructor walk the same fields in the same order, which is what
 * lets CREATOR rebuild a plan. equals and hashCode compare most fields but leave out icon, tags,
 * sort and trainingTime.
 */
package com.callelia.fitness.business.plan.dto;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.thin.FreeChallengeActivity;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class PlanDto implements Parcelable {

    private String id;
    private String name;//方案名称
    private String joinNum;//已加入人数
    private String pic;
    private String icon;

    /**
     * Values stored in type. Each is matched by a case in the static jumpToPlanDetail; any other
     * value, such as 5 or 6, ends in the unknown-type toast.
     */
    public static final int TYPE_FREE_CHALLENGE = -1;//免费挑战
    public static final int TYPE_DIET = 0;//饮食
    public static final int TYPE_SPORT_FREE = 1;//免费运动
    public static final int TYPE_SPORT_PAID = 2;//依赖付费运动
    public static final int TYPE_H5 = 3;//H5
    public static final int TYPE_LEVEL = 4;//等级
    public static final int TYPE_SINGLE_COURSE= 7;//单独的课程
    public static final int TYPE_SYSTEM_COURSE= 8;//系统课程


    private String progress;//  x/x 进度
    /**
     * Chooses the navigation target in jumpToPlanDetail, and for TYPE_H5 it also makes
     * redirectUri, not id, the value passed on.
     */
    private int type;//0 饮食  1免费运动  2付费运动

    private int currentDay;
    private int totalDay;


    private String redirectUri;//如果type是3 改用redirectUrl

    /**
     * subscribed, isSelection and showSubIcon start at 1 only in objects built with the no-arg
     * constructor; the Parcel constructor always overwrites them with the written values.
     */
    private int subscribed = 1;//是否订阅
    private int isSelection =1;//是否可点击 0：不可点击

    private int unsubscribe; // 0能取消订阅，1不能取消订阅
    private String schemeNumber;

    /**
     * tags, sort and trainingTime are parcelled but are not part of equals or hashCode.
     */
    private List<String> tags;
    private int sort;

    private String trainingTime;

    private String typeName;

    private String subName;//副标题
    private String statusName;//相对结束时间
    private int status; // 0 即将结束 1开启中
    private int showSubIcon = 1;//1：显示副标签，否则不显示

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShowSubIcon() {
        return showSubIcon;
    }

    public void setShowSubIcon(int showSubIcon) {
        this.showSubIcon = showSubIcon;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getUnsubscribe() {
        return unsubscribe;
    }

    public void setUnsubscribe(int unsubscribe) {
        this.unsubscribe = unsubscribe;
    }

    public int getIsSelection() {
        return isSelection;
    }

    public void setIsSelection(int isSelection) {
        this.isSelection = isSelection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public String getSchemeNumber() {
        return schemeNumber;
    }

    public void setSchemeNumber(String schemeNumber) {
        this.schemeNumber = schemeNumber;
    }


    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }


    /**
     * Picks the value the static overload needs: the address in redirectUri for TYPE_H5, and the
     * plan id for every other type. Example: type 3 opens WebViewActivity with redirectUri, while
     * type 0 opens the diet detail with id.
     */
    public void jumpToPlanDetail(Context context) {
        String id = type == PlanDto.TYPE_H5 ? this.redirectUri : this.id;
        jumpToPlanDetail(context, type, id);
    }

    /**
     * Dispatches on type to start whatever shows a plan. id is a plan id, a lesson id or a web
     * address depending on the case, and TYPE_FREE_CHALLENGE ignores it. Callers that know only
     * type and id can use this directly.
     */
    public static void jumpToPlanDetail(Context context,int type,String id){
        switch (type) {
            case PlanDto.TYPE_FREE_CHALLENGE: {
                FreeChallengeActivity.launchActivity(context);
                break;
            }
            case PlanDto.TYPE_DIET: {
                DietPlanDetailActivity.launchActivity(context, id);
                break;
            }
            // Free and paid sport plans open the same screen; type is passed through so that
            // screen can tell them apart.
            case PlanDto.TYPE_SPORT_FREE:
            case PlanDto.TYPE_SPORT_PAID: {
                SportPlanDetailActivity.launchActivity(context, id, type);
                break;
            }
            // Level plans also open the sport plan screen, again with their own type value passed
            // along.
            case PlanDto.TYPE_LEVEL: {
                SportPlanDetailActivity.launchActivity(context, id, type);
                break;
            }
            case PlanDto.TYPE_SINGLE_COURSE:
            case PlanDto.TYPE_SYSTEM_COURSE: {
                // Both course types go through the router path instead of a direct Activity
                // launch, and context is not used. The id travels under the bundle key lessonId,
                // so the receiving page must read that key.
                Bundle bundle = new Bundle();
                bundle.putString("lessonId", id);
                QJRouter.launch("/plan/training/lessondetail", bundle);
                break;
            }
            case PlanDto.TYPE_H5: {
                //type==3使用 redirectUri
                //跳h5页面
                WebViewActivity.launchActivity(context, id);
                break;
            }
            // Reached for any type without a constant; nothing is launched and only a toast is
            // shown.
            default: {
                ToastUtil.show("未知的方案类型");
            }
        }
    }

    /**
     * Requires the exact same class, then compares the int fields first and the strings
     * null-safely, where two nulls match. icon, tags, sort and trainingTime are not compared, so
     * plans that differ only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlanDto planDto = (PlanDto) o;

        if (getType() != planDto.getType()) return false;
        if (getCurrentDay() != planDto.getCurrentDay()) return false;
        if (getTotalDay() != planDto.getTotalDay()) return false;
        if (getSubscribed() != planDto.getSubscribed()) return false;
        if (getIsSelection() != planDto.getIsSelection()) return false;
        if (getUnsubscribe() != planDto.getUnsubscribe()) return false;
        if (getStatus() != planDto.getStatus()) return false;
        if (getShowSubIcon() != planDto.getShowSubIcon()) return false;
        if (getId() != null ? !getId().equals(planDto.getId()) : planDto.getId() != null)
            return false;
        if (getName() != null ? !getName().equals(planDto.getName()) : planDto.getName() != null)
            return false;
        if (getJoinNum() != null ? !getJoinNum().equals(planDto.getJoinNum()) : planDto.getJoinNum() != null)
            return false;
        if (getPic() != null ? !getPic().equals(planDto.getPic()) : planDto.getPic() != null)
            return false;
        if (getProgress() != null ? !getProgress().equals(planDto.getProgress()) : planDto.getProgress() != null)
            return false;
        if (getRedirectUri() != null ? !getRedirectUri().equals(planDto.getRedirectUri()) : planDto.getRedirectUri() != null)
            return false;
        if (getSchemeNumber() != null ? !getSchemeNumber().equals(planDto.getSchemeNumber()) : planDto.getSchemeNumber() != null)
            return false;
        if (getTypeName() != null ? !getTypeName().equals(planDto.getTypeName()) : planDto.getTypeName() != null)
            return false;
        if (getSubName() != null ? !getSubName().equals(planDto.getSubName()) : planDto.getSubName() != null)
            return false;
        return getStatusName() != null ? getStatusName().equals(planDto.getStatusName()) : planDto.getStatusName() == null;

    }

    /**
     * Combines the same fields equals compares, so equal plans hash alike. Each step multiplies by
     * 31 and adds the next field's hash, with null adding 0. Example: id "a" (hash 97) followed by
     * a null name gives 31*97+0 = 3007.
     */
    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getJoinNum() != null ? getJoinNum().hashCode() : 0);
        result = 31 * result + (getPic() != null ? getPic().hashCode() : 0);
        result = 31 * result + (getProgress() != null ? getProgress().hashCode() : 0);
        result = 31 * result + getType();
        result = 31 * result + getCurrentDay();
        result = 31 * result + getTotalDay();
        result = 31 * result + (getRedirectUri() != null ? getRedirectUri().hashCode() : 0);
        result = 31 * result + getSubscribed();
        result = 31 * result + getIsSelection();
        result = 31 * result + getUnsubscribe();
        result = 31 * result + (getSchemeNumber() != null ? getSchemeNumber().hashCode() : 0);
        result = 31 * result + (getTypeName() != null ? getTypeName().hashCode() : 0);
        result = 31 * result + (getSubName() != null ? getSubName().hashCode() : 0);
        result = 31 * result + (getStatusName() != null ? getStatusName().hashCode() : 0);
        result = 31 * result + getStatus();
        result = 31 * result + getShowSubIcon();
        return result;
    }

    /**
     * Rebuilds a plan through the Parcel constructor, and sizes arrays when a typed array is read.
     */
    public static final Creator<PlanDto> CREATOR = new Creator<PlanDto>() {
        @Override
        public PlanDto createFromParcel(Parcel in) {
            return new PlanDto(in);
        }

        @Override
        public PlanDto[] newArray(int size) {
            return new PlanDto[size];
        }
    };

    /**
     * Leaves fields at their declared defaults: subscribed, isSelection and showSubIcon are 1, and
     * everything else is null or 0.
     */
    public PlanDto() {

    }

    /**
     * Reads fields by position, so the order must match writeToParcel field for field. Adding,
     * removing or moving a field on only one side shifts every later read.
     */
    protected PlanDto(Parcel in) {
        id = in.readString();
        name = in.readString();
        joinNum = in.readString();
        pic = in.readString();
        icon = in.readString();
        progress = in.readString();
        type = in.readInt();
        currentDay = in.readInt();
        totalDay = in.readInt();
        redirectUri = in.readString();
        subscribed = in.readInt();
        isSelection = in.readInt();
        unsubscribe = in.readInt();
        schemeNumber = in.readString();
        // Counterpart of writeStringList; a tags list written as null comes back as null.
        tags = in.createStringArrayList();
        sort = in.readInt();
        trainingTime = in.readString();
        typeName = in.readString();
        subName = in.readString();// 副标题
        statusName = in.readString();
        status = in.readInt();
        showSubIcon = in.readInt();
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them; flags is not used for
     * any field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(joinNum);
        dest.writeString(pic);
        dest.writeString(icon);
        dest.writeString(progress);
        dest.writeInt(type);
        dest.writeInt(currentDay);
        dest.writeInt(totalDay);
        dest.writeString(redirectUri);
        dest.writeInt(subscribed);
        dest.writeInt(isSelection);
        dest.writeInt(unsubscribe);
        dest.writeString(schemeNumber);
        dest.writeStringList(tags);
        dest.writeInt(sort);
        dest.writeString(trainingTime);
        dest.writeString(typeName);
        dest.writeString(subName);
        dest.writeString(statusName);
        dest.writeInt(status);
        dest.writeInt(showSubIcon);
    }
}
