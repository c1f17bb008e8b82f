/*
 * Collects Chinese display names for the app's function entries and its engine diagnostic
 * operations as string constants. It also provides getZhStr, which turns an English function label
 * back into its Chinese name. getZhStr reads the language setting from the app's shared
 * preferences and translates only under "EN"; under any other language the label comes back as
 * passed.
 */
package com.priralio.qcappdiagnose.framework.constant;

import com.priralio.qcappdiagnose.MyApplication;

/**
 * Because this is an interface, every field is implicitly public static final, and getZhStr is a
 * static interface method called as FuncsName.getZhStr.
 */
public interface FuncsName {
    /**
     * The twenty F_ texts are exactly the ones getZhStr can produce, and each has one English
     * label that maps to it.
     */
    String F_BX = "用户报修";
    String F_YY = "用户预约";
    String F_BY = "使用保养";
    String F_FW = "服务网点";
    String F_PJ = "配件网点";
    String F_FWGL = "服务管理";
    String F_ZDGL = "站点管理";
    String F_KF = "呼叫客服";
    String F_GRZX = "个人中心";
    String F_VCIPROD = "VCI生产";
    String F_VCISJ = "VCI升级";
    String F_LBJCX = "配件查询";
    String F_XS = "销售商管理";
    String F_JCGX = "检查更新";
    String F_SZ = "系统设置";
    String F_ZD = "基础诊断";
    String F_GZAL = "故障案例";
    String F_ZX = "全柴资讯";
    String F_YHTS = "客户投诉";
    String F_XXTZ = "消息通知";

    String DPF_ZS = "DPF再生";
    String DPF_SLQC = "三滤清除";
    String DPF_JH = "激活DPF再生";
    String DPF_GBJH = "关闭DPF再生";
    String DPF_CSDX = "参数读/写";
    String DPF_CSFW = "参数值复位";
    String DPF_SDFW = "再生锁定复位";
    String DPF_SDQX = "再生锁定取消";

    String DPF_CLOSE = "DPF再生关闭";

    String LYXF_PUCSQL = "平均车速清零";
    String LYXF_ZSCSQL = "再生次数清零";
    String LYXF_BYLCQL = "保养里程清零";

    /**
     * The per-engine groups below reuse texts from the DPF group. C878T4_ZS, ECR24HT4_ZS,
     * JFGST4_ZS and C63FFT4_ZS all equal "DPF再生", so they cannot be told apart by value.
     */
    String C878T4_ZS = "DPF再生";
    String C878T4_ZS_CLOSE = "DPF再生关闭";
    String C878T4_ZS_CLEAR = "计数器清零";

    //ECR24H-T4
    String ECR24HT4_ZS = "DPF再生";
    String ECR24HT4_ZS_STATUS = "DPF再生状态";
    String ECR24HT4_ZS_CLOSE = "DPF再生关闭";
    String ECR24HT4_ZS_LZQC = "DPF流阻清除";

    //JFGST4
    String JFGST4_ZS = "DPF再生";
    String JFGST4_ZS_STATUS = "DPF再生状态";
    String JFGST4_ZS_CLOSE = "DPF再生关闭";


    //C63FFT4
    String C63FFT4_ZS = "DPF再生";
    String C63FFT4_ZS_CLOSE = "DPF再生关闭";

    //C878GL
    String C878GL_xl = "泄漏测试";
    String C878GL_ps = "喷射量测试";
    String C878GL_wh = "雾化测试";
    String C878GL_jy = "建压测试";
    String C878GL_pk = "排空测试";

    //DPF再生
    String JFG618E_ZS = "激活DPF再生";
    //禁止DPF再生
    String JFG618E_ZS_DISABLE = "DPF再生禁止";
    //关闭DPF再生
    String JFG618E_ZS_CLOSE = "关闭DPF再生";
    String JFG618E_CSDX = "参数读/写";
    String JFG618E_CSFW = "参数值复位";


    /**
     * 获取中文字符串
     */
    static String getZhStr(String str){
        // A missing language key counts as "CH", so labels pass through untranslated until "EN" is
        // stored.
        String language = MyApplication.getSp().getString(SPConstant.LANGUAGE,"CH");
        // The check is exact and case-sensitive, so "en" leaves the label unchanged.
        if(!language.equals("EN")) return str;
        // Switching on a null String throws NullPointerException, so a null label fails here once
        // the language is EN.
        switch (str){
            case "Report Repair":
                str = "用户报修";
                break;
            case "User Reservation":
                str = "用户预约";
                break;
            case "Maintenance":
                str = "使用保养";
                break;
            case "Service Station":
                str = "服务网点";
                break;
            case "Spare Parts":
                str = "配件网点";
                break;
            case "QC Service":
                str = "服务管理";
                break;
            case "Personal Center":
                str = "个人中心";
                break;
            case "QC News":
                str = "全柴资讯";
                break;
            case "Fault Cases":
                str = "故障案例";
                break;
            case "Part Query":
                str = "配件查询";
                break;
            case "Distributor":
                str = "销售商管理";
                break;
            case "Site Management":
                str = "站点管理";
                break;
            case "Call Center":
                str = "呼叫客服";
                break;
            case "Basic Diagnosis":
                str = "基础诊断";
                break;
            case "VCI Produce":
                str = "VCI生产";
                break;
            case "VCI Upgrade":
                str = "VCI升级";
                break;
            case "Message Notification":
                str = "消息通知";
                break;
            case "User Complaints":
                str = "客户投诉";
                break;
            case "Check Update":
                str = "检查更新";
                break;
            case "System Setting":
                str = "系统设置";
                break;
            // Under EN, any unlisted label becomes empty, including a Chinese one: "Report Repair"
            // yields "用户报修", but "用户报修" yields "".
            default:
                str = "";
                break;
        }
        return str;
    }

}
