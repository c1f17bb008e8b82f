/*
 * Builds two fixed Chinese prompts, each made of three or four clauses joined by CRLF, for
 * confirming leaving now and arriving at the repair site.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class WarnMsg {
    public static String getWcInfo(){
        return "确定现在外出点击确定;\r\n"+
                "暂不外出点击否;\r\n"+
                "请选择最短路线外出;";
    }

    public static String getArriveInfo(){
        return "确定到达维修现场点击确定;\r\n"+
                "未到达点击否;\r\n" +
                "还未到达,返回页面时点击继续导航;\r\n" +
                "到达定位提交不可更改;";
    }
}
