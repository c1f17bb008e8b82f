/*
 * Serializable bean describing one image slot in a diagnosis record: its index label, title,
 * whether the image is shown, its file path and a list position. All fields are plain getter and
 * setter pairs with no checks, and implementing Serializable lets an instance be put into a Bundle
 * or Intent extra.
 */
package com.priralio.qcappdiagnose.adapter;

import java.io.Serializable;

public class DiagnoseRecordImage implements Serializable {
    private String imgIndex;
    private String imgTitle;
    private boolean showImg;  //是否显示图片
    private String filePath;    //文件路径
    private int position;

    public DiagnoseRecordImage() {
    }

    /**
     * Leaves imgIndex null, showImg false and position 0.
     */
    public DiagnoseRecordImage(String imgTitle, String filePath) {
        this.imgTitle = imgTitle;
        this.filePath = filePath;
    }

    public String getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(String imgIndex) {
        this.imgIndex = imgIndex;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    public boolean isShowImg() {
        return showImg;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Null strings print inside the quotes, so a record built with only a title shows
        // imgIndex='null'.
        return "DiagnoseRecordImage{" +
                "imgIndex='" + imgIndex + '\'' +
                ", imgTitle='" + imgTitle + '\'' +
                ", showImg=" + showImg +
                ", filePath='" + filePath + '\'' +
                ", position=" + position +
                '}';
    }
}
