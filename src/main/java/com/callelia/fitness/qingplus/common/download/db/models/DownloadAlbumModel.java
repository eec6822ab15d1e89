/*
 * Holds one downloaded album, stored by OrmLite as a row of DOWNLOADALBUM and passed between
 * Android components as a Parcelable. Five annotated columns plus a generated id are stored. The
 * task list is kept only in memory and in the parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.callelia.fitness.qingplus.common.download.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "DOWNLOADALBUM")
public class DownloadAlbumModel implements Parcelable {
	
	/**
	 * Holds -1 until OrmLite assigns the generated key when the row is created.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	/**
	 * The column-name constants are also used by DownloadDaoHelper to build its queries.
	 */
	public final static String FIELD_ALBUMID = "ALBUMID";
	@DatabaseField(columnName = FIELD_ALBUMID)
	private String albumId;
	public final static String FIELD_NAME = "NAME";
	@DatabaseField(columnName = FIELD_NAME)
	private String name;
	public final static String FIELD_IMAGEURL = "IMAGEURL";
	@DatabaseField(columnName = FIELD_IMAGEURL)
	private String imageUrl;
	
	public final static String FIELD_DIRPATH = "DIRPATH";
	@DatabaseField(columnName = FIELD_DIRPATH)
	private String dirPath;
	
	/**
	 * getVideoAlbums sorts on this column in ascending order.
	 */
	public final static String FIELD_STARTTIME = "STARTTIME";
	@DatabaseField(columnName = FIELD_STARTTIME)
	private long startTime;
	
	/**
	 * Has no DatabaseField, so it is never stored; deleteDownloadAlbum reads it to know which task
	 * rows to remove.
	 */
	private List<DownloadTaskModel> downTaskModels;

	/**
	 * OrmLite needs a no-argument constructor to build objects from query results.
	 */
	public DownloadAlbumModel() {
		super();
	}

	/**
	 * Reads id, albumId, name, imageUrl, dirPath, startTime and then the task list, in the same
	 * order that writeToParcel writes them; changing one side means changing the other.
	 */
	protected DownloadAlbumModel(Parcel in) {
		this.id = in.readLong();
		this.albumId = in.readString();
		this.name = in.readString();
		this.imageUrl = in.readString();
		this.dirPath = in.readString();
		this.startTime = in.readLong();
		// A null list written by writeTypedList comes back as null here, not as an empty list.
		this.downTaskModels = in.createTypedArrayList(DownloadTaskModel.CREATOR);
	}

	public static final Creator<DownloadAlbumModel> CREATOR = new Creator<DownloadAlbumModel>() {
		@Override
		public DownloadAlbumModel createFromParcel(Parcel source) {
			return new DownloadAlbumModel(source);
		}

		@Override
		public DownloadAlbumModel[] newArray(int size) {
			return new DownloadAlbumModel[size];
		}
	};

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDirPath() {
		return dirPath;
	}

	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public List<DownloadTaskModel> getDownTaskModels() {
		return downTaskModels;
	}

	public void setDownTaskModels(List<DownloadTaskModel> downTaskModels) {
		this.downTaskModels = downTaskModels;
	}

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.albumId);
		dest.writeString(this.name);
		dest.writeString(this.imageUrl);
		dest.writeString(this.dirPath);
		dest.writeLong(this.startTime);
		dest.writeTypedList(downTaskModels);
	}
}
