/*
 * Maps abort-reason bits of a test to Chinese descriptions, once as one constant per bit and once
 * as a map keyed by the bit's name. Bits 0 to 7 and 12 to 15 have entries; bits 8 to 11 have none.
 */
package com.priralio.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class EcuC878ScrAbotDes {

    public static final String BIT_0 = "当前车速VehV_v不得超过临界值SCRETC_v max_C.（1km/h）";
    public static final String BIT_1 = "当前发动机转速Epm不能超过阈值SCRETC_nMax_C.（1rpm）";
    public static final String BIT_2 = "当前催化剂温度DnoxCtl_tUCatUs不得超过阈值SCRETC_tUCatUsMax_C.（199.960degC）";
    public static final String BIT_3 = "因FId抑制而中止";
    public static final String BIT_4 = "储罐液位过低，不得低于临界值（60毫米）";
    public static final String BIT_5 = "当前储罐温度在[SCRETC_tUTnkTMin_C，SCRETC_tUTnkTMax_C]（-5.040摄氏度，59.96摄氏度）的范围内，供给泵温度低于临界值SCRETC_tSMTMin_C.（-0.04摄氏度）";
    public static final String BIT_6 = "未进行压力准备。压力准备是剂量试验的先决条件";
    public static final String BIT_7 = "电池电压BattU_高于阈值SCRETC_uBattMin_C（20000mV）";
    public static final String BIT_12 = "测试中止，至少有一个SCRETC−FId通过DFC被禁止";
    public static final String BIT_13 = "由于减压过程中超时，测试中止。如果这一位是真的，系统可能仍然有压力";
    public static final String BIT_14 = "由于压力增加不正确，测试中止";
    public static final String BIT_15 = "发动机测试中止";

    /**
     * One static map shared by every caller of getAbortDes.
     */
    private static final Map<String, String> des = new LinkedHashMap<String, String>();


    /**
     * Each call re-puts the same twelve keys, which overwrites rather than adds, so the map holds
     * twelve entries after any call. Keys are the strings "BIT_0" and so on, not bit numbers, and
     * LinkedHashMap returns them in the order put. The shared instance itself is returned, so a
     * change a caller makes stays visible to later callers except where the next call overwrites
     * it. The texts are literals, not the BIT_ constants, so editing a constant leaves the map
     * unchanged; both must be edited together.
     */
    public static Map<String, String> getAbortDes() {
        des.put("BIT_0", "当前车速VehV_v不得超过临界值SCRETC_v max_C.（1km/h）");
        des.put("BIT_1", "当前发动机转速Epm不能超过阈值SCRETC_nMax_C.（1rpm）");
        des.put("BIT_2", "当前催化剂温度DnoxCtl_tUCatUs不得超过阈值SCRETC_tUCatUsMax_C.（199.960degC）");
        des.put("BIT_3", "因FId抑制而中止");
        des.put("BIT_4", "储罐液位过低，不得低于临界值（60毫米）");
        des.put("BIT_5", "当前储罐温度在[SCRETC_tUTnkTMin_C，SCRETC_tUTnkTMax_C]（-5.040摄氏度，59.96摄氏度）的范围内，供给泵温度低于临界值SCRETC_tSMTMin_C.（-0.04摄氏度）");

        des.put("BIT_6", "未进行压力准备。压力准备是剂量试验的先决条件");
        des.put("BIT_7", "电池电压BattU_高于阈值SCRETC_uBattMin_C（20000mV）");
        des.put("BIT_12", "测试中止，至少有一个SCRETC−FId通过DFC被禁止");
        des.put("BIT_13", "由于减压过程中超时，测试中止。如果这一位是真的，系统可能仍然有压力");
        des.put("BIT_14", "由于压力增加不正确，测试中止");
        des.put("BIT_15", "发动机测试中止");
        return des;
    }

}
