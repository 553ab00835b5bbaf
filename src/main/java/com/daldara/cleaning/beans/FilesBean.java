/*
 * Describes one file-system entry: its path, its name, whether it is a file, its size and whether
 * it is selected. The bean can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor handle all five fields in the same order, and both booleans are stored as single
 * bytes.
 */
package com.daldara.cleaning.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FilesBean implements Parcelable{

    private String FilePath;
    private String Name;
    private boolean IsFile;
    private long fileSize;
    private boolean isSelected;

    public FilesBean() {
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isFile() {
        return IsFile;
    }

    /**
     * Sets the IsFile flag that isFile returns; JunkFilesAdapter uses that flag to choose between
     * file and folder display.
     */
    public void setFile(boolean file) {
        IsFile = file;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FilePath);
        dest.writeString(this.Name);
        // The write order is path, name, file flag, size, selected, and the constructor below must
        // read in that same order.
        dest.writeByte(this.IsFile ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileSize);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected FilesBean(Parcel in) {
        this.FilePath = in.readString();
        this.Name = in.readString();
        // A nonzero byte reads as true, which matches the 1 written for true.
        this.IsFile = in.readByte() != 0;
        this.fileSize = in.readLong();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android uses to rebuild FilesBean objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<FilesBean> CREATOR = new Parcelable.Creator<FilesBean>() {
        @Override
        public FilesBean createFromParcel(Parcel source) {
            return new FilesBean(source);
        }

        @Override
        public FilesBean[] newArray(int size) {
            return new FilesBean[size];
        }
    };
}
