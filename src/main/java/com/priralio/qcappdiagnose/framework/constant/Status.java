/*
 * Four enum constants naming each possible outcome of loading a page.
 */
package com.priralio.qcappdiagnose.framework.constant;

/**
 * 加载显示状态页：加载成功、无数据、加载错误、网络错误
 */
public enum Status {
    SUCCESS, EMPTY, ERROR, NO_NET
}
