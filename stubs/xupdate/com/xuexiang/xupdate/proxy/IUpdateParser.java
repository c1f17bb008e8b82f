/*
 * Stand-in for XUpdate's IUpdateParser: turns the version-check answer into an UpdateEntity
 * (null when it cannot).
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
