/*
 * Shared contract for ECU flashing classes, made of status codes and calls to check conditions,
 * flash a file, poll progress and shut down. The codes fall into bands: 0 for success, 1 to 13 for
 * flow stages, 128 to 165 for errors, 1028 for a missing file and -1 for no support.
 */
package com.priralio.ecu;

public interface EcuFlash {

    /**
     * FLASH_FLOW_OK and FLASH_SUCCESS share 0, so comparing values cannot tell them apart.
     */
    public final static int FLASH_FLOW_OK = 0;
    public final static int FLASH_SUCCESS = 0;
    public final static int FLASH_FLOW_PREPARE = 1;
    public final static int FLASH_FLOW_BEGIN = 2;
    /**
     * Area stages run from 3 for area one up to 11 for area nine, one apart.
     */
    public final static int FLASH_FLOW_FLASH_AREA_ONE = 3;
    public final static int FLASH_FLOW_FLASH_AREA_TWO = 4;
    public final static int FLASH_FLOW_FLASH_AREA_THREE = 5;
    public final static int FLASH_FLOW_FLASH_AREA_FOUR = 6;
    public final static int FLASH_FLOW_FLASH_AREA_FIVE = 7;
    public final static int FLASH_FLOW_FLASH_AREA_SIX = 8;
    public final static int FLASH_FLOW_FLASH_AREA_SEVEN = 9;
    public final static int FLASH_FLOW_FLASH_AREA_EIGHT = 10;
    public final static int FLASH_FLOW_FLASH_AREA_NINE = 11;
    public final static int FLASH_FLOW_FLASH_IQA = 12;
    public final static int FLASH_FLOW_FLASH_EIN = 13;


    /**
     * Errors climb by one from 128 to 151 and then jump to 163; 152 to 162 have no name.
     */
    public final static int FLASH_ERROR_INITSERVICE = 128;
    public final static int FLASH_ERROR_TESTPRESENT = 129;
    public final static int FLASH_ERROR_ENTERSESSION = 130;
    public final static int FLASH_ERROR_DATA_NOT_IN_AREA = 131;
    public final static int FLASH_ERROR_REQUEST_ERASE = 132;
    public final static int FLASH_ERROR_RESULT_ERASE = 133;
    public final static int FLASH_ERROR_FLASH_BLOCK = 134;
    public final static int FLASH_ERROR_REQUEST_CHECKSUM = 135;
    public final static int FLASH_ERROR_RESULT_CHECKSUM = 136;
    public final static int FLASH_ERROR_RESET = 137;
    public final static int FLASH_ERROR_WRITE = 138;
    public final static int FLASH_ERROR_SECURITY = 139;
    public final static int FLASH_ERROR_IQATORAW = 140;
    public final static int FLASH_ERROR_STOP_SESSION = 141;
    public final static int FLASH_ERROR_IQALEN = 142;
    public final static int FLASH_ERROR_LOAD_FILE = 143;
    public final static int FLASH_ERROR_COM = 144;
    public final static int FLASH_VER_ERR = 145;
    public final static int FLASH_ERROR_READ = 146;
    public final static int FLASH_ERROR_REQUEST_SEED = 147;
    public final static int FLASH_ERROR_SEND_KEY = 148;
    public final static int FLASH_ERROR_DTC_SET = 149;
    public final static int FLASH_ERROR_COM_SET = 150;
    public final static int FLASH_ERROR_CHECK_PROGRAM = 151;
    public final static int FLASH_ERROR_RUN_TYPE_LYXF = 163;
    public final static int FLASH_ERROR_ECU_TYPE_LYXF = 164;
    public final static int FLASH_ERROR_VER_LYXF = 165;
    /**
     * 128 * 8 + 4 evaluates to 1028, far above the other error codes.
     */
    public final static int FLASH_FILE_NOT_FOUND = 128 * 8 + 4;

    /**
     * The only negative code.
     */
    public final static int FLASH_NOT_SUPPORT = -1;


    /**
     * 判断是否满足刷写条件
     */
    public int FlashConditionDetect();

    /**
     * 刷写单个ECU程序
     *
     * @param fileParh 刷写文件路径
     * @return 返回刷写是否成功，或者出错误代码
     */
    public int FlashEcu(String fileParh, boolean bChEcuId, String ECUType_Cont,boolean YZJFPD,
                        String APPTYPE);

    /**
     * 刷写进度查询
     *
     * @return 返回刷写进度百分比
     */
    public int FlashRatio();

    public boolean ExitService();

    /**
     * Implementations that do not override this return null, so callers must handle a missing CVN.
     */
    public default String getEcuCvn() {
        return null;
    }

    public void ExitVci();

}
