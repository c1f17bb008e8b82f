/*
 * Describes one picture or video entry for the XUI preview widget through IPreviewInfo. It holds
 * an image url, an optional video url, a title, a description that starts with a default text, and
 * a Rect of bounds. It is Parcelable, so it can travel in Intents and Bundles. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.priralio.qcappdiagnose.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

public class DiagnosePicture implements IPreviewInfo {

    private String mUrl;

    private Rect mBounds;

    private String mDescription = "描述信息";

    private String mVideoUrl;

    private String mTitle;

    /**
     * Reads in the exact order writeToParcel writes: url, bounds, description, video url, title.
     * Reordering either side shifts values into the wrong fields. Rect's class loader lets
     * readParcelable rebuild the Rect.
     */
    protected DiagnosePicture(Parcel in) {
        mUrl = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        mDescription = in.readString();
        mVideoUrl = in.readString();
        mTitle = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DiagnosePicture> CREATOR = new Parcelable.Creator<DiagnosePicture>() {
        @Override
        public DiagnosePicture createFromParcel(Parcel in) {
            return new DiagnosePicture(in);
        }

        @Override
        public DiagnosePicture[] newArray(int size) {
            return new DiagnosePicture[size];
        }
    };

    public DiagnosePicture(String url) {
        mUrl = url;
    }

    public DiagnosePicture(String url,String title) {
        mUrl = url;
        mTitle=title;
    }


    /**
     * The video url comes first and the image url second, so swapping them at a call site stores
     * each in the other field.
     */
    public DiagnosePicture(String videoUrl, String url,String title) {
        mUrl = url;
        mVideoUrl = videoUrl;
        mTitle=title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        // When mBounds is null a null marker is written, so unset bounds come back as null.
        dest.writeParcelable(mBounds, flags);
        dest.writeString(mDescription);
        dest.writeString(mVideoUrl);
        dest.writeString(mTitle);
    }
}
