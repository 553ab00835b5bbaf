/*
 * Holds the details of one APK file: app name, icon, package name, path, version name and code, an
 * Installed int, size and a selection flag. The bean can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * uses that constructor to rebuild beans. The icon Drawable is not parceled, so a bean rebuilt
 * from a Parcel has a null icon.
 */
package com.daldara.cleaning.beans;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class ApkSearchBean implements Parcelable{
    private String appName;//软件名
    private Drawable apk_icon;
    private String PackageName;
    private String FilePath;
    private String VersionName;
    private int VersionCode;
    private int Installed;
    private long fileSize;
    private boolean isSelected;//选中状态

    public ApkSearchBean() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getApk_icon() {
        return apk_icon;
    }

    public void setApk_icon(Drawable apk_icon) {
        this.apk_icon = apk_icon;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public int getInstalled() {
        return Installed;
    }

    public void setInstalled(int installed) {
        Installed = installed;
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
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values in a fixed order that the Parcel constructor reads back one by one.
        // A new field must be added at the same place in both methods. apk_icon is skipped here.
        dest.writeString(this.appName);
        dest.writeString(this.PackageName);
        dest.writeString(this.FilePath);
        dest.writeString(this.VersionName);
        dest.writeInt(this.VersionCode);
        dest.writeInt(this.Installed);
        dest.writeLong(this.fileSize);
        // The flag goes out as one byte: 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the write order. A mismatch would shift every later value into the wrong
     * field.
     */
    protected ApkSearchBean(Parcel in) {
        this.appName = in.readString();
        this.PackageName = in.readString();
        this.FilePath = in.readString();
        this.VersionName = in.readString();
        this.VersionCode = in.readInt();
        this.Installed = in.readInt();
        this.fileSize = in.readLong();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild ApkSearchBean objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<ApkSearchBean> CREATOR = new Parcelable.Creator<ApkSearchBean>() {
        @Override
        public ApkSearchBean createFromParcel(Parcel source) {
            return new ApkSearchBean(source);
        }

        @Override
        public ApkSearchBean[] newArray(int size) {
            return new ApkSearchBean[size];
        }
    };
}
