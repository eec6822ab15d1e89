/*
 * Maps one row of the DOWNLOADTASK table through ORMLite annotations and carries the same record
 * between Android components as a Parcelable. ORMLite builds objects through the no-argument
 * constructor and fills the annotated fields. The Parcel constructor and writeToParcel copy the
 * same eight fields in one fixed order, so any field added or moved must change in both places.
 * The FIELD_ constants are the column names, so queries can name a column without repeating its
 * string.
 */
package com.callelia.fitness.business.download.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One downloaded video of an album. The task queries look tasks up by the literal column names
 * "ALBUMID" and "DOWNLOADID"; downloadId is the FileDownloader id of the task.
 */
@DatabaseTable(tableName = "DOWNLOADTASK")
public class DownloadTaskModel implements Parcelable {

    /**
     * Column names used both by the annotations below and by callers that query by column, so
     * renaming one changes the column ORMLite reads and writes.
     */
    public static final String FIELD_ALBUMID = "ALBUMID";
    public static final String FIELD_DOWNLOADID = "DOWNLOADID";
    public static final String FIELD_NAME = "NAME";
    public static final String FIELD_IMAGEURL = "IMAGEURL";
    public static final String FIELD_DOWNLOADURL = "DOWNLOADURL";
    public static final String FIELD_PATH = "PATH";
    public static final String FIELD_DAY = "DAY";

    /**
     * Primary key generated by the database; a freshly constructed object holds -1 here.
     */
    @DatabaseField(generatedId = true)
    private long id = -1L;
    @DatabaseField(columnName = FIELD_ALBUMID)
    private String albumId;
    @DatabaseField(columnName = FIELD_DOWNLOADID)
    private int downloadId;
    @DatabaseField(columnName = FIELD_NAME)
    private String name;
    @DatabaseField(columnName = FIELD_IMAGEURL)
    private String imageUrl;
    @DatabaseField(columnName = FIELD_DOWNLOADURL)
    private String downLoadUrl;
    @DatabaseField(columnName = FIELD_PATH)
    private String path;
    @DatabaseField(columnName = FIELD_DAY)
    private int day;

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows.
     */
    public DownloadTaskModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch shifts every later
     * value, e.g. reading downloadId before albumId would read an int from the place where the
     * string was written.
     */
    protected DownloadTaskModel(Parcel in) {
        id = in.readLong();
        albumId = in.readString();
        downloadId = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        downLoadUrl = in.readString();
        path = in.readString();
        day = in.readInt();
    }

    /**
     * Factory the framework looks up by the name CREATOR to rebuild single objects and arrays from
     * a Parcel.
     */
    public static final Creator<DownloadTaskModel> CREATOR = new Creator<DownloadTaskModel>() {
        @Override
        public DownloadTaskModel createFromParcel(Parcel in) {
            return new DownloadTaskModel(in);
        }

        @Override
        public DownloadTaskModel[] newArray(int size) {
            return new DownloadTaskModel[size];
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

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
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

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every persisted field, id first and day last, mirroring the read order of the Parcel
     * constructor; null strings are allowed because Parcel.writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(albumId);
        dest.writeInt(downloadId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(downLoadUrl);
        dest.writeString(path);
        dest.writeInt(day);
    }
}
