/*
 * String constants naming ECU models, grouped under three Javadoc headings, with no methods. Each
 * value equals the part of its field name after ECUTYPE_, for example ECUTYPE_c878t4 holds
 * "c878t4". Because they are static final String literals, Java inlines them into the code that
 * uses them, so changing a value requires recompiling those callers.
 */
package com.priralio.constant;

/**
 * ECU型号
 */
public class EcuType {
    /**
     * 电喷机ECU型号
     */
    public static final String ECUTYPE_jnve = "jnve";
    /**
     * ECUTYPE_jnve above and the entries down to ECUTYPE_jnvpt4 make up the first heading's group.
     */
    public static final String ECUTYPE_xfgl = "xfgl";// 共轨
    public static final String ECUTYPE_jf18e = "jf18e";// 蓄电池电喷新ECU
    public static final String ECUTYPE_jf17b = "jf17b";// 蓄电池电喷旧ECU
    public static final String ECUTYPE_jf18b9 = "jf18b9";//8V高频累电喷
    public static final String ECUTYPE_lec4ar = "lec4ar";
    public static final String ECUTYPE_lbve = "lbve";
    public static final String ECUTYPE_eq15 = "eq15";// EQ15电喷
    public static final String ECUTYPE_nydk = "nydk";
    public static final String ECUTYPE_jnvp = "jnvp";
    public static final String ECUTYPE_md1cs162 = "md1cs162";
    public static final String ECUTYPE_lyxf = "lyxf";// 高压
    public static final String ECUTYPE_jnvpt4 = "jnvpt4";// 四冲程

    /**
     * 发电机ECU型号
     */
    public static final String ECUTYPE_jf18m = "jf18m";
    /**
     * The second group starts with ECUTYPE_jf18m just above and ends with ECUTYPE_g29a46.
     */
    public static final String ECUTYPE_jf14d1 = "jf14d1";// 蓝色板子
    public static final String ECUTYPE_lbdt = "lbdt";
    public static final String ECUTYPE_ldgl = "ldgl";// 共轨发电机
    public static final String ECUTYPE_ldf28t = "ldf28t";// f28t发电机
    public static final String ECUTYPE_g29a46 = "g29a46";// 高压高频机

    /**
     * 车用ECU型号
     */
    public static final String ECUTYPE_c55=  "c55";
    public static final String ECUTYPE_ecr = "ecr";//国三 ecr
    public static final String ECUTYPE_c878 = "c878";
    public static final String ECUTYPE_c878t4 = "c878t4";
    /**
     * These variants extend the base c878 value with an underscore and a suffix; each is a
     * separate exact string.
     */
    public static final String ECUTYPE_c878_6500hfm = "c878_6500hfm";
    public static final String ECUTYPE_c878_6500pfm = "c878_6500pfm";
    public static final String ECUTYPE_c878_5530hfm = "c878_5530hfm";
    public static final String ECUTYPE_c878_5530pfm = "c878_5530pfm";
    public static final String ECUTYPE_c878_5520 =  "c878_5520";
    public static final String ECUTYPE_c878_5520hfm =  "c878_5520hfm";
    public static final String ECUTYPE_act = "act";
    public static final String ECUTYPE_act31 = "act31";
    public static final String ECUTYPE_c81 = "c81";
    public static final String ECUTYPE_c81gl = "c81gl";
    public static final String ECUTYPE_c62 = "c62";
    public static final String ECUTYPE_c62s2 = "c62s2";
    public static final String ECUTYPE_c63 = "c63";
    public static final String ECUTYPE_c878scr = "c878scr";
    public static final String ECUTYPE_cv54 = "cv54";
    /**
     * cv54_02 and cv54_03 are distinct values from cv54.
     */
    public static final String ECUTYPE_cv54_02 = "cv54_02";
    public static final String ECUTYPE_cv54_03 = "cv54_03";
    public static final String ECUTYPE_c63dpf = "c63dpf";
    public static final String ECUTYPE_ecr24ht4 = "ecr24ht4";
    public static final String ECUTYPE_c63fft4 = "c63fft4";
    public static final String ECUTYPE_ecr24hv32 =  "ecr24hv32";

    /**
     * The blank line above starts no new group; these entries still fall under the third heading.
     */
    public static final String ECUTYPE_ecrqcp48 = "ecrqcp48";
    public static final String ECUTYPE_c878ifxall = "c878ifxall";
    public static final String ECUTYPE_c878ifx100hfm = "c878ifx100hfm";
    public static final String ECUTYPE_c878ifx200hfm = "c878ifx200hfm";
    public static final String ECUTYPE_c878ifx200hfmcnt = "c878ifx200hfmcnt";
    public static final String ECUTYPE_c878ifx210hfm = "c878ifx210hfm";
    public static final String ECUTYPE_c878stall = "c878stall";
    public static final String ECUTYPE_c878t4v200 = "c878t4v200";
}
