/*
 * Maps an item to the GOODSMODLE table via ORMLite: a local generated key, the server's own key
 * for the same item, name and type, how long it was bought for, purchase and expiry times, gem and
 * coin costs and a picture reference. Only plain getters and setters, with column names taken from
 * the FIELD_ constants.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Existing databases hold the table under exactly this name, so it must stay as spelled for stored
 * rows to be read.
 */
@DatabaseTable(tableName = "GOODSMODLE")
public class GoodsModel implements Serializable {

	public final static String TAG = "LevelModel";

	/**
	 * Holds -1 until ORMLite's create writes the generated key here; the server's key for the same
	 * item is kept apart in serverId.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	/** 服务器端商品主键 */
	@DatabaseField(columnName = FIELD_SERVER_ID)
	private String serverId;
	/**商品名 */
	@DatabaseField(columnName = FIELD_NAME)
	private String name;
	/** 商品类型id **/
	@DatabaseField(columnName = FIELD_TYPEID)
	private String typeid;
	/** 商品类型 **/
	@DatabaseField(columnName = FIELD_TYPENAME)
	private String typename;
	/** 购买月数 */
	@DatabaseField(columnName = FIELD_BUYDAYS)
	private long buyMoons;

	/** 过期时间 */
	@DatabaseField(columnName = FIELD_OVERDATE)
	private long overDate;
	/** 购买时间 */
	@DatabaseField(columnName = FIELD_BUYDATE)
	private long buydate;

	/** 商品购买消耗元宝消耗 */
	@DatabaseField(columnName = FIELD_GEM)
	private int gem;
	/** 商品购买消耗金币 */
	@DatabaseField(columnName = FIELD_COIN)
	private int coin;
	/** 商品图片 */
	@DatabaseField(columnName = FIELD_PIC)
	private String pic;
	
	/** 商品id*/
	public static final String FIELD_SERVER_ID = "SERVERID";
	/** 商品名 */
	public static final String FIELD_NAME = "NAME";
	/** 商品类型id **/
	public static final String FIELD_TYPEID = "TYPEID";
	/** 商品类型 **/
	public static final String FIELD_TYPENAME = "TYPENAME";
	/** 购买月数 */
	public static final String FIELD_BUYDAYS = "BUYDAYS";
	/**过期时间*/
	public static final String FIELD_OVERDATE = "OVERDATE";
	/**购买时间*/
	public static final String FIELD_BUYDATE ="BUYDATE";
	/** 商品购买消耗元宝消耗 */
	public static final String FIELD_GEM = "GEM";
	/** 商品购买消耗金币 */
	public static final String FIELD_COIN = "COIN";
	/** 商品图片 */
	public final static String FIELD_PIC="PIC";
	

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	/**
	 * Backed by the column named by FIELD_BUYDAYS, so queries on this value must use that constant
	 * rather than a name derived from the field.
	 */
	public long getBuyMoons() {
		return buyMoons;
	}

	public void setBuyMoons(long buyMoons) {
		this.buyMoons = buyMoons;
	}

	/**
	 * A raw long with no unit fixed here; comparing it with buydate or a current time is
	 * meaningful only if every writer uses the same unit.
	 */
	public long getOverDate() {
		return overDate;
	}

	public void setOverDate(long overDate) {
		this.overDate = overDate;
	}

	public long getBuydate() {
		return buydate;
	}

	public void setBuydate(long buydate) {
		this.buydate = buydate;
	}

	/**
	 * Gem and coin costs are independent ints, so one item can carry both, either or neither.
	 */
	public int getGem() {
		return gem;
	}

	public void setGem(int gem) {
		this.gem = gem;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}


}
