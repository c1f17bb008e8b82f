/*
 * Defines the contract every ECU driver follows: abstract methods cover opening and leaving a
 * diagnostic service, reading and clearing trouble codes, reading live data with its titles, and
 * reading identity, code and running time. Every other method has a default body that returns
 * false, null, -1, 0 or fixed not-supported text. A subclass therefore overrides only what its ECU
 * offers, and callers must treat those defaults as absent support. The public signal map and id
 * lists start empty and are open to subclasses and callers alike.
 */
package com.priralio.base;

import android.content.Context;

import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bean.EcuTest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Ecu {

    /**
     * getClass() is resolved on the running object, so each subclass gets its own simple name
     * here, not Ecu.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Static and not final: one value is shared by every Ecu instance, and any write changes it
     * for all subclasses at once.
     */
    public static int TIME_OUT = 2000;
    /**
     * LinkedHashMap iterates in insertion order, so signals come back in the order they were put.
     */
    public Map<Integer, CDiagMntSignal> signalMap = new LinkedHashMap<Integer, CDiagMntSignal>();
    public List<Integer> dids = new ArrayList<Integer>();
    public List<Map<Integer,CDiagMntSignal>> signalMapTemp = new ArrayList<Map<Integer, CDiagMntSignal>>();
    public List<List<Integer>> didsTemp = new ArrayList<List<Integer>>();
    public Context context;

    public abstract boolean InitServcie();

    public abstract List<CDtc> ReadDtc();

    public abstract List<Ckv> ReadData();

    public abstract boolean ClearDtc();

    public abstract String ReadEcuRunningTime();

    /**
     * The default returns fixed not-supported text rather than null, so a caller always gets a
     * string.
     */
    public String ReadEcuBodyNumer() {
        return "此ECU不支持";
    }

    public abstract String ReadEcuCode();
        
    public abstract List<Ckv> ReadEcuId();

    public abstract boolean ExitService();

    public abstract List<String> ReadDataTitle();

    /**
     * 进出诊断程序
     */
    public abstract void Exit();

    /**
     * 在线标定 init
     */
    public boolean saveCheck() {

        return false;
    }

    /**
     * 爆表需要保存时添加数据
     */
    public boolean keepSession() {
        return false;
    }

    /**
     * 耐久测试
     */
    //开始读取数据-服务器版本
    public Map<String, Integer> StartReadBatchDataServer() {
        return null;
    }

    //停止采集数据
    public boolean StopReadBatchData() {
        return false;
    }

    public Map<String, String> SendGetBatchData() {
        return null;
    }

    //Batch数据-引擎扭矩、扭矩百分比、节气门开度、油门踏板开度、蓄电池电压
    public Map<String, String> initBatchTitleAndValue(int nDataCount, int type) {
        return null;
    }

    public Map<String, String> initBatchTitleAndValue() {
        return null;
    }

    /**
     * The getter returns null and the setter below drops its argument, so nothing is kept unless a
     * subclass overrides both.
     */
    public CDiagMntSignal[] getM_RxMntSigList() {
        return null;
    }

    public void setM_RxMntSigList(CDiagMntSignal[] pMntSignalList) {

    }

    public int getTotalLabel(int nDataCount) {
        return 0;
    }

    //获取油门踏板开度
    public int pedalPosition() {
        // The -1 here and in the readings below is the default for a value the ECU does not
        // provide.
        return -1;
    }

    //获取节气门开度
    public int dsOffset() {
        return -1;
    }

    //获取引擎转数
    public int engineSpeed() {
        return -1;
    }

    //获取车速数值
    public int dsSpeed() {
        return -1;
    }

    //获取加速性能(停车加速、急加速、车利挡加速)
    public boolean speedChange(int nFlags) {
        // Unlike the other boolean defaults in this class, this one returns true.
        return true;
    }

    public int oilStroke() {
        return -1;
    }

    public ArrayList<Integer> readEngineStartData() {
        return null;
    }

    public String sendAfterTestCommond() {
        return null;
    }

    public void initAfterTestData() {

    }

    //actionTest
    public ArrayList<EcuTest> initActionTestData() {
        return null;
    }

    public boolean sendActionTestCommond(byte[] data) {
        return false;
    }

    public boolean stopOffLineTest() {
        return false;
    }

    public boolean exitSystem() {
        return false;
    }

    //IO控制开始
    public boolean startIoControl(int nStartCtlMode) {
        return false;
    }

    //IO控制结束
    public boolean endIoControl(int nCtlMode) {
        return false;
    }

    //读冻结帧数据
    public String readEcuFreezeData(String nStartCtlMode) {
        // The default ignores its argument and returns fixed not-supported text.
        return "ECU不支持";
    }
}
