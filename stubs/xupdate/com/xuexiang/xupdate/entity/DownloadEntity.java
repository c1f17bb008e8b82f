/*
 * Stand-in for XUpdate's DownloadEntity: where the new apk comes from and where it is kept; handed
 * to OnInstallListener with the downloaded file.
 */
package com.xuexiang.xupdate.entity;

public class DownloadEntity {

    private String mDownloadUrl;
    private String mCacheDir;

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getCacheDir() {
        return mCacheDir;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        mCacheDir = cacheDir;
        return this;
    }

    public DownloadEntity setMd5(String md5) {
        return this;
    }

    public DownloadEntity setSize(long size) {
        return this;
    }
}
