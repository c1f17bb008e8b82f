/*
 * Turns the server's version-check JSON into an XUpdate UpdateEntity, or into null when the
 * response code is not 200.
 */
package com.priralio.qcappdiagnose.framework.http.update;

import com.priralio.qcappdiagnose.framework.constant.UpdateStatus;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser;

import org.json.JSONObject;

/**
 * description: 手动更新-解析接口
 */
public class CustomUpdateParser extends AbstractUpdateParser {

    /**
     * 解析版本检查结果：{code, msg, data:{updateStatus, versionCode, versionName, modifyContent,
     * downloadUrl, apkSize, apkMd5}}，updateStatus为UpdateStatus.UPDATE时有新版本；code不为200时返回null
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        // A non-200 code gives null rather than an exception. A missing data object or key makes
        // the org.json getters throw, and the exception leaves through the throws clause.
        if (object.getInt("code") != 200) {
            return null;
        }
        JSONObject data = object.getJSONObject("data");
        // hasUpdate is true only when updateStatus equals UpdateStatus.UPDATE. With any other
        // status the entity still carries the version, text, URL, size and MD5, but reports no
        // update.
        return new UpdateEntity()
                .setHasUpdate(data.getInt("updateStatus") == UpdateStatus.UPDATE)
                .setVersionCode(data.getInt("versionCode"))
                .setVersionName(data.getString("versionName"))
                .setUpdateContent(data.getString("modifyContent"))
                .setDownloadUrl(data.getString("downloadUrl"))
                .setSize(data.getLong("apkSize"))
                .setMd5(data.getString("apkMd5"));
    }
}
