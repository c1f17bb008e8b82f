/*
 * Minimal thumbnail entry for the preview library through IThumbViewInfo, holding only an image
 * url and a title. Bounds and video url are always null. Parcelling writes the url and then the
 * title.
 */
package com.priralio.qcappdiagnose.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PreviewImage implements IThumbViewInfo {

    private String mUrl;

    private String mTitle;

    public static final Parcelable.Creator<PreviewImage> CREATOR = new Parcelable.Creator<PreviewImage>() {
        @Override
        public PreviewImage createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills the url and
            // the second the title, matching writeToParcel.
            return new PreviewImage(in.readString(), in.readString());
        }

        @Override
        public PreviewImage[] newArray(int size) {
            return new PreviewImage[size];
        }
    };

    /**
     * Leaves both fields null.
     */
    public PreviewImage() {

    }
    public PreviewImage(String url,String title) {
        this.mUrl = url;
        this.mTitle=title;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mTitle);
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }
}
