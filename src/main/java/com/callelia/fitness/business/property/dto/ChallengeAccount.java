/*
 * Holds the data for a challenge account, including nested project items, regret entries and share
 * info, and makes it Parcelable so it can travel in Intents and Bundles. writeToParcel and the
 * Parcel constructor define the layout together: each field is written and read in the same
 * position with the same type. The two lists are rebuilt through the element classes' CREATORs,
 * and shareInfoDto through its own Parcelable support.
 */
package com.callelia.fitness.business.property.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.util.List;

public class ChallengeAccount implements Parcelable {

  private String bindingMsg;
  private String htmlUrl;
  /**
   * Several flags are kept as int rather than boolean and go through writeInt and readInt
   * unchanged.
   */
  private int isAlert;
  private int isBindingPhone;
  private int isBindingWeiXin;
  /**
   * When this list is null it is written with a null marker and read back as null, not as an empty
   * list.
   */
  private List<ChallengeProject> items;
  private List<Regrets> regrets;
  private ShareInfoDto shareInfoDto;
  /**
   * Money amounts are doubles and are written with writeDouble, so they keep their exact bit
   * pattern across the parcel.
   */
  private double totalMoney;
  private int withdrawals;
  private double withdrawalsMoney;
  private String withdrawalRulesUrl;
  private String winnerCode;
  private double totalBonus;
  private double totalDeposit;
  private int isAssets;
  private String authorizedWechat;
  private String accountAbnormal;

  public String getBindingMsg() {
    return bindingMsg;
  }

  public void setBindingMsg(String bindingMsg) {
    this.bindingMsg = bindingMsg;
  }

  public String getHtmlUrl() {
    return htmlUrl;
  }

  public void setHtmlUrl(String htmlUrl) {
    this.htmlUrl = htmlUrl;
  }

  public int getIsAlert() {
    return isAlert;
  }

  public void setIsAlert(int isAlert) {
    this.isAlert = isAlert;
  }

  public int getIsBindingPhone() {
    return isBindingPhone;
  }

  public void setIsBindingPhone(int isBindingPhone) {
    this.isBindingPhone = isBindingPhone;
  }

  public int getIsBindingWeiXin() {
    return isBindingWeiXin;
  }

  public void setIsBindingWeiXin(int isBindingWeiXin) {
    this.isBindingWeiXin = isBindingWeiXin;
  }

  public List<ChallengeProject> getItems() {
    return items;
  }

  public void setItems(List<ChallengeProject> items) {
    this.items = items;
  }

  public List<Regrets> getRegrets() {
    return regrets;
  }

  public void setRegrets(List<Regrets> regrets) {
    this.regrets = regrets;
  }

  public ShareInfoDto getShareInfoDto() {
    return shareInfoDto;
  }

  public void setShareInfoDto(ShareInfoDto shareInfoDto) {
    this.shareInfoDto = shareInfoDto;
  }

  public double getTotalMoney() {
    return totalMoney;
  }

  public void setTotalMoney(double totalMoney) {
    this.totalMoney = totalMoney;
  }

  public int getWithdrawals() {
    return withdrawals;
  }

  public void setWithdrawals(int withdrawals) {
    this.withdrawals = withdrawals;
  }

  public double getWithdrawalsMoney() {
    return withdrawalsMoney;
  }

  public void setWithdrawalsMoney(double withdrawalsMoney) {
    this.withdrawalsMoney = withdrawalsMoney;
  }

  public String getWithdrawalRulesUrl() {
    return withdrawalRulesUrl;
  }

  public void setWithdrawalRulesUrl(String withdrawalRulesUrl) {
    this.withdrawalRulesUrl = withdrawalRulesUrl;
  }

  public String getWinnerCode() {
    return winnerCode;
  }

  public void setWinnerCode(String winnerCode) {
    this.winnerCode = winnerCode;
  }

  public double getTotalBonus() {
    return totalBonus;
  }

  public void setTotalBonus(double totalBonus) {
    this.totalBonus = totalBonus;
  }

  public double getTotalDeposit() {
    return totalDeposit;
  }

  public void setTotalDeposit(double totalDeposit) {
    this.totalDeposit = totalDeposit;
  }

  public int getIsAssets() {
    return isAssets;
  }

  public void setIsAssets(int isAssets) {
    this.isAssets = isAssets;
  }

  public String getAuthorizedWechat() {
    return authorizedWechat;
  }

  public void setAuthorizedWechat(String authorizedWechat) {
    this.authorizedWechat = authorizedWechat;
  }

  public String getAccountAbnormal() {
    return accountAbnormal;
  }

  public void setAccountAbnormal(String accountAbnormal) {
    this.accountAbnormal = accountAbnormal;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the parcel layout. The Parcel constructor reads the same 18 fields in this
    // order, so a field added or moved here must change there at the same position.
    dest.writeString(this.bindingMsg);
    dest.writeString(this.htmlUrl);
    dest.writeInt(this.isAlert);
    dest.writeInt(this.isBindingPhone);
    dest.writeInt(this.isBindingWeiXin);
    // writeTypedList writes a length followed by each element's own writeToParcel output. A null
    // list is written as length -1.
    dest.writeTypedList(this.items);
    dest.writeTypedList(this.regrets);
    // writeParcelable records the class name before the contents, so the reader can locate the
    // matching creator. A null value is also written so it reads back as null.
    dest.writeParcelable(this.shareInfoDto, flags);
    dest.writeDouble(this.totalMoney);
    dest.writeInt(this.withdrawals);
    dest.writeDouble(this.withdrawalsMoney);
    dest.writeString(this.withdrawalRulesUrl);
    dest.writeString(this.winnerCode);
    dest.writeDouble(this.totalBonus);
    dest.writeDouble(this.totalDeposit);
    dest.writeInt(this.isAssets);
    dest.writeString(this.authorizedWechat);
    dest.writeString(this.accountAbnormal);
  }

  /**
   * Creates an empty account whose fields start at null or 0. Setters fill it in when it is not
   * built from a parcel.
   */
  public ChallengeAccount() {
  }

  /**
   * Protected, so code outside the package and subclasses gets parcel-built instances through
   * CREATOR.
   */
  protected ChallengeAccount(Parcel in) {
    this.bindingMsg = in.readString();
    this.htmlUrl = in.readString();
    this.isAlert = in.readInt();
    this.isBindingPhone = in.readInt();
    this.isBindingWeiXin = in.readInt();
    // Rebuilds each element through ChallengeProject.CREATOR. A length of -1 read from the parcel
    // gives back a null list.
    this.items = in.createTypedArrayList(ChallengeProject.CREATOR);
    this.regrets = in.createTypedArrayList(Regrets.CREATOR);
    // The class loader of ShareInfoDto is used to resolve the class name stored by
    // writeParcelable.
    this.shareInfoDto = in.readParcelable(ShareInfoDto.class.getClassLoader());
    this.totalMoney = in.readDouble();
    this.withdrawals = in.readInt();
    this.withdrawalsMoney = in.readDouble();
    this.withdrawalRulesUrl = in.readString();
    this.winnerCode = in.readString();
    this.totalBonus = in.readDouble();
    this.totalDeposit = in.readDouble();
    this.isAssets = in.readInt();
    this.authorizedWechat = in.readString();
    this.accountAbnormal = in.readString();
  }

  /**
   * Android finds this creator through the static field named CREATOR when unparceling, so the
   * field name must stay as it is.
   */
  public static final Parcelable.Creator<ChallengeAccount> CREATOR = new Parcelable.Creator<ChallengeAccount>() {
    @Override
    public ChallengeAccount createFromParcel(Parcel source) {
      return new ChallengeAccount(source);
    }

    @Override
    public ChallengeAccount[] newArray(int size) {
      // Returns an array of nulls of the requested length, which the Parcel code then fills.
      return new ChallengeAccount[size];
    }
  };
}
