package com.priralio.qcappdiagnose.adapter.dataStreamFileList;

/**
 * A recorded data-stream file: its name, path and size, and the time its name ends with
 * (name_<yyyyMMddHHmmss>.ext). Sorted newest first.
 */
public class DataStreamFile implements Comparable<DataStreamFile> {
    private String fileName;
    private String filePath;
    private long size;
    private String sizeStr;
    private String createTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int compareTo(DataStreamFile other) {
        return other.createTime.compareTo(createTime);
    }
}
