package com.priralio.qcappdiagnose.framework.http.update;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser;

/**
 * description: 手动更新-解析接口
 */
public class CustomUpdateParser extends AbstractUpdateParser {

    /**
     * parseJson ignores its input and always returns null, whatever the JSON holds.
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return null;
    }
}
