/*
 * Describes a downloaded album both as a row in the DOWNLOADALBUM table and as a Parcelable that
 * can be passed between Android components. The database maps only the annotated fields. The task
 * list travels only through the Parcel and is filled in by code, not loaded from the table.
 */
package com.callelia.fitness.business.download.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "DOWNLOADALBUM")
public class DownloadAlbumModel implements Parcelable {


    /**
     * These column-name constants are also used by DownloadDaoHelper's queries, so renaming one
     * changes both the schema and those queries.
     */
    public static final String FIELD_ALBUMID = "ALBUMID";
    public static final String FIELD_NAME = "NAME";
    public static final String FIELD_IMAGEURL = "IMAGEURL";
    public static final String FIELD_DIRPATH = "DIRPATH";
    public static final String FIELD_STARTTIME = "STARTTIME";

    /**
     * The id is assigned by the database on insert. The -1 marks a model that has not been stored
     * yet.
     */
    @DatabaseField(generatedId = true)
    private long id = -1L;
    @DatabaseField(columnName = FIELD_ALBUMID)
    private String albumId;
    @DatabaseField(columnName = FIELD_NAME)
    private String name;
    @DatabaseField(columnName = FIELD_IMAGEURL)
    private String imageUrl;
    @DatabaseField(columnName = FIELD_DIRPATH)
    private String dirPath;
    @DatabaseField(columnName = FIELD_STARTTIME)
    private long startTime;

    /**
     * The task list is not a database column, so it is empty after a query unless the caller sets
     * it.
     */
    private List<DownloadTaskModel> downTaskModels;

    /**
     * ORMLite needs a no-arg constructor to build rows it reads from the table.
     */
    public DownloadAlbumModel() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or every later value
     * will be misread.
     */
    protected DownloadAlbumModel(Parcel in) {
        id = in.readLong();
        albumId = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        dirPath = in.readString();
        startTime = in.readLong();
        // A null task list written by writeTypedList comes back here as null.
        downTaskModels = in.createTypedArrayList(DownloadTaskModel.CREATOR);
    }

    public static final Creator<DownloadAlbumModel> CREATOR = new Creator<DownloadAlbumModel>() {
        @Override
        public DownloadAlbumModel createFromParcel(Parcel in) {
            return new DownloadAlbumModel(in);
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the order in which the Parcel constructor reads the fields.
        dest.writeLong(id);
        dest.writeString(albumId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(dirPath);
        dest.writeLong(startTime);
        dest.writeTypedList(downTaskModels);
    }
}
