/*
 * Plain holder for the settings used to start an ECU link: a channel, a type code and two text
 * parameters, none of them checked.
 */
package com.priralio.ecu;

/**
 *
 * 获取的ECU初始化信息
 */

public class EcuInitInformation {
    private int Channel; // 物理通道
    private int InitType; // 功能码
    private String InitParm1;
    private String InitParm2;

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public int getInitType() {
        return InitType;
    }

    public void setInitType(int initType) {
        InitType = initType;
    }

    public String getInitParm1() {
        return InitParm1;
    }

    public void setInitParm1(String initParm1) {
        InitParm1 = initParm1;
    }

    public String getInitParm2() {
        return InitParm2;
    }

    public void setInitParm2(String initParm2) {
        InitParm2 = initParm2;
    }

    @Override
    public String toString() {
        // Each field prints as Name:value followed by four spaces, and unset parameters print as
        // null.
        String msg = "";
        msg+="Channel:"+Channel+"    ";
        msg+="InitType:"+InitType+"    ";
        msg+="InitParm1:"+InitParm1+"    ";
        msg+="InitParm2:"+InitParm2+"    ";
        return msg;
    }


}
