/*
 * Holds one app's data. Setters fill it and getters read it. The Parcelable methods write it out
 * and rebuild it field by field in one fixed order, so the Parcel constructor and CREATOR restore
 * exactly what writeToParcel wrote. The icon is always kept as a Bitmap, because setMainBitmap
 * turns any Drawable into one.
 */
package com.daldara.cleaning.beans;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installed app: name, package, icon, the size of its data folder and where it lies, whether
 * it is a system app and whether it is ticked for cleaning. Parcelable for passing in a Bundle.
 */
public class MainBean implements Parcelable {

    private String name;
    private String packageName;
    /**
     * This is parcelled with the bean, so the bitmap's pixels travel in the Bundle as well.
     */
    private Bitmap mainBitmap;
    /**
     * Nothing here computes this; whatever a caller stores is returned and parcelled unchanged.
     */
    private long cacheSize;
    private String cachePath;
    private boolean systemApp;
    /**
     * The tick state survives parcelling, so a bean ticked on one screen arrives ticked on the
     * next.
     */
    private boolean selected;

    public MainBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    /** Keeps the icon as a Bitmap, drawing any other kind of Drawable at its own size. */
    public void setMainBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            mainBitmap = ((BitmapDrawable) drawable).getBitmap();
            return;
        }
        // Math.max(1, …) keeps both sides at least 1. Drawables with no intrinsic size, such as a
        // ColorDrawable, report -1, and createBitmap rejects sizes below 1; such a drawable
        // becomes a 1×1 bitmap.
        mainBitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mainBitmap);
        // The bounds must match the canvas, otherwise the drawable draws within whatever bounds it
        // already had, which are empty by default.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.packageName);
        dest.writeParcelable(this.mainBitmap, flags);
        dest.writeLong(this.cacheSize);
        dest.writeString(this.cachePath);
        // Each boolean travels as one byte, 1 or 0, and the reader counts any non-zero byte as
        // true.
        dest.writeByte(this.systemApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected MainBean(Parcel in) {
        this.name = in.readString();
        this.packageName = in.readString();
        // Bitmap's class loader is passed so the nested Parcelable can be rebuilt. A null icon
        // written out comes back as null.
        this.mainBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.cacheSize = in.readLong();
        this.cachePath = in.readString();
        this.systemApp = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    /**
     * Parcel finds this public static CREATOR by name, for example when a Bundle's parcelable list
     * is read back.
     */
    public static final Parcelable.Creator<MainBean> CREATOR = new Parcelable.Creator<MainBean>() {
        @Override
        public MainBean createFromParcel(Parcel source) {
            return new MainBean(source);
        }

        @Override
        public MainBean[] newArray(int size) {
            // This only allocates the array; its slots stay null until the caller fills them.
            return new MainBean[size];
        }
    };
}
