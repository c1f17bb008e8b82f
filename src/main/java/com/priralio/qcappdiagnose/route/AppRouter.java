/*
 * Holds the path strings that name screens, so callers share one constant instead of retyping the
 * text. Paths are grouped by their first segment: /order for work-order screens, /base/diagnose
 * for diagnosis functions, and others such as /main, /setting, /service and /gdmap. Several paths
 * extend another, as /main/xsgl/add extends /main/xsgl, so changing a parent string does not carry
 * over to its children, and each constant must be edited on its own.
 */
package com.priralio.qcappdiagnose.route;

public class AppRouter {
    /**
     * Sits under /app like APP_LOGIN and PERMS_APPLY, while the other TOP_ constants, apart from
     * /system/setting, use a single segment such as /home.
     */
    public static final String TOP_MAIN = "/app/main";

    /**
     * 登录
     */
    public static final String APP_LOGIN = "/app/login";


    /**
     * 首页
     */
    public static final String TOP_HOME = "/home";


    /**
     * 首页-我的工作区
     */
    public static final String TOP_ORDER = "/order";


    /**
     * 首页-服务
     */
    public static final String TOP_SERVICE = "/service";


    /**
     * 首页-诊断
     */
    public static final String TOP_DIAGNOSE = "/diagnose";


    /**
     * 首页-系统设置
     */
    public static final String TOP_SYSTEM_SETTING = "/system/setting";

    /**
     * 首页-我的
     */
    public static final String TOP_MINE = "/mine";








    /**
     * U系工单
     */
    public static final String ORDER_U_DCJ = "/order/1/dcj";
    /**
     * The U series uses 1 as the second segment and the ZC series uses 2, with the same dcj, dwx
     * and dsh suffixes, so this is /order/1/dwx and its counterpart ORDER_ZC_DWX is /order/2/dwx.
     */
    public static final String ORDER_U_DWX = "/order/1/dwx";
    public static final String ORDER_U_DSH = "/order/1/dsh";

    /**
     * U系质保工单
     */
    public static final String ORDER_ZC_DCJ = "/order/2/dcj";
    /**
     * Mirrors the U paths above, with 2 in place of 1.
     */
    public static final String ORDER_ZC_DWX = "/order/2/dwx";
    public static final String ORDER_ZC_DSH = "/order/2/dsh";

    /**
     * 工单列表
     */
    public static final String WORK_ORDER_LIST = "/order/list";

    /**
     * The dyz screens follow the same numeric scheme: /order/1/dyz for U and /order/2/dyz for ZC.
     */
    public static final String WORK_ORDER_U_DYZ = "/order/1/dyz";
    public static final String WORK_ORDER_ZC_DYZ = "/order/2/dyz";


    /**
     * The detail screens follow the scheme too, unlike R_ORDER_DETAIL at /order/detail, which has
     * no number segment.
     */
    public static final String WORK_ORDER_U_DETAIL = "/order/1/detail";
    public static final String WORK_ORDER_ZC_DETAIL = "/order/2/detail";

    /**车身号校验
     */
    public static final String WORK_ORDER_U_BODYNUMBER_CHECK = "/order/ubodynumber/check";
    /**
     * Body-number checks drop the numeric segment and put the series into the segment itself, as
     * ubodynumber or zcbodynumber.
     */
    public static final String WORK_ORDER_ZC_BODYNUMBER_CHECK = "/order/zcbodynumber/check";

    /**填写信息
     */
    public static final String WORK_ORDER_IMPORVEINFO = "/order/improveinfo";

    public static final String MAIN_YHTS = "/main/yhts";

    public static final String MAIN_XSGL = "/main/xsgl";

    /**
     * ADD_XSGL and MAP_SELECT extend MAIN_XSGL's path, /main/xsgl, with /add and /map/select.
     */
    public static final String ADD_XSGL = "/main/xsgl/add";

    public static final String MAP_SELECT = "/main/xsgl/map/select";

    public static final String MAIN_QCZX = "/main/qczx";

    /**
     * QCZX_DETAIL and QCTZ_DETAIL have their own first segments rather than sitting under
     * /main/qczx.
     */
    public static final String QCZX_DETAIL = "/qczx/detail";

    public static final String QCTZ_DETAIL = "/qctz/detail";

    public static final String MAIN_SYBY = "/main/syby";

    public static final String MAIN_JCZD = "/main/jczd";

    public static final String MAIN_VCISJ = "/main/vcisj";

    /**
     * 个人中心
     */
    public static final String MAIN_GRZX = "/main/grzx";

    public static final String MAIN_LBJCX = "/main/lbjcx";

    public static final String MAIN_HJKF = "/main/hjkf";

    /**
     * 服务网点
     */
    public static final String MAIN_FWWD = "/main/fwwd";

    public static final String MAIN_FWGL = "/main/fwgl";

    public static final String MAIN_FWYY = "/main/fwyy";

    public static final String MAIN_GZAL = "/main/gzal";

    public static final String MAIN_PJWD = "/main/pjwd";

    public static final String MAIN_XXTZ = "/main/xxtz";

    /**
     * Lives under /diagnose, the same first segment as TOP_DIAGNOSE, not under /main or
     * /base/diagnose.
     */
    public static final String R_VCICONNECT = "/diagnose/vciconnect";//VCI连接

    /**VCI检测
     */
    public static final String MAIN_VCI_PROD = "/main/vciprod";

    /**
     * Starts with /vci, apart from MAIN_VCI_PROD, which sits at /main/vciprod.
     */
    public static final String VCI_PROD_CHECK = "/vci/prod/check";

    /**
     * U系读取ID
     */
    public static final String BASE_DIAGNOSE_READ_ID = "/base/diagnose/readid";

    /**
     * U系ECR读取数据
     */
    public static final String BASE_DIAGNOSE_READ_DATA = "/base/diagnose/readdata";




    /**
     * U系刷写VIN
     */
    public static final String BASE_DIAGNOSE_VIN_FLASH = "/base/diagnose/vinflash";

    /**
     * U系读取故障代码
     */
    public static final String BASE_DIAGNOSE_READ_BREAKDOWN = "/base/diagnose/readbreakdown";

    /**
     * Most diagnosis paths add one segment to /base/diagnose; a few add more, such as jf18e/rw,
     * dtc/faultSuggestion, flash/env/check and the c878gl test paths.
     */
    public static final String BASE_DIAGNOSE_DSTZ = "/base/diagnose/dstz";

    public static final String BASE_DIAGNOSE_ECR_FDJQC = "/base/diagnose/ecrfdjqc";

    public static final String BASE_DIAGNOSE_ECR_DGGNCS = "/base/diagnose/ecudggncs";

    public static final String BASE_DIAGNOSE_LYXFQL = "/base/diagnose/lyxfql";

    /**
     * U系SIG Config
     */
    public static final String BASE_DIAGNOSE_SIG_CONFIG = "/base/diagnose/sigconfig";

    /**
     * U系IQA写入
     */
    public static final String BASE_DIAGNOSE_IQA_FLASH = "/base/diagnose/iqaflash";

    /**
     * U系EIN刷写
     */
    public static final String BASE_DIAGNOSE_EIN_FLASH = "/base/diagnose/einflash";

    public static final String BASE_DIAGNOSE_ECU_FLASH = "/base/diagnose/ecuflash";



    /**
     * U系DPF功能控制
     */
    public static final String BASE_DIAGNOSE_C878DPF_GNKZ = "/base/diagnose/c878dpfgnkz";

    /**
     * U系SCR功能测试
     */
    public static final String BASE_DIAGNOSE_SCR_GNCS = "/base/diagnose/scrgncs";

    public static final String BASE_DIAGNOSE_SCR_DZCS = "/base/diagnose/scrdzcs";

    /**
     * C878后处理功能测试
     */
    public static final String BASE_DIAGNOSE_SCR_GNCS_C878 = "/base/diagnose/c878scrgncs";

    /**
     * Mixes upper and lower case (c878scrFdlg4gncs), unlike most paths here, so the value must be
     * used exactly as written.
     */
    public static final String BASE_DIAGNOSE_SCR_GNCS_C878SCR_FDLG4 = "/base/diagnose/c878scrFdlg4gncs";


    /**
     * The C81 and C878 variants share the G6scrgncs ending and differ only in their leading c81 or
     * c878.
     */
    public static final String BASE_DIAGNOSE_SCRG6_GNCS_C81 = "/base/diagnose/c81G6scrgncs";

    public static final String BASE_DIAGNOSE_SCRG6_GNCS_C878 = "/base/diagnose/c878G6scrgncs";

    public static final String BASE_DIAGNOSE_17C81GLDPF_GNKZ = "/base/diagnose/17c81gldpfgnkz";

    public static final String BASE_DIAGNOSE_C81GLDPF_RW = "/base/diagnose/c81gldpfrw";

    /**
     * Sits under /material, a first segment that no other constant here uses.
     */
    public static final String MATERIAL_COCD_INFO = "/material/code/info";

    /**
     * 故障指导
     */
    public static final String BASE_DIAGNOSE_DTC_FAULT_SUGGESTION = "/base/diagnose/dtc/faultSuggestion";

    public static final String BASE_DIAGNOSE_ZXX = "/base/diagnose/zxx";

    public static final String BASE_DIAGNOSE_C878DPF_RW = "/base/diagnose/c878dpfrw";

    public static final String BASE_DIAGNOSE_C878SCRDPF_GNKZ = "/base/diagnose/c878scrdpfgnkz";

    public static final String BASE_DIAGNOSE_C878T4DPF_GNKZ = "/base/diagnose/c878t4dpfgnkz";

    /**
     * jf18e has two paths, this /base/diagnose/jf18e/rw and /base/diagnose/jf18e for
     * BASE_DIAGNOSE_jf18e_GNKZ, so the second is a prefix of the first.
     */
    public static final String BASE_DIAGNOSE_jf18e_RW = "/base/diagnose/jf18e/rw";

    public static final String BASE_DIAGNOSE_ecr24ht4_GNKZ = "/base/diagnose/ecr24ht4";

    public static final String BASE_DIAGNOSE_C63DPF_GNKZ = "/base/diagnose/c63dpfgnkz";

    /**
     * Its segment C63FFT4DPF is upper case, unlike the lowercase c63 paths next to it.
     */
    public static final String BASE_DIAGNOSE_C63FFT4DPF_GNKZ = "/base/diagnose/C63FFT4DPF";

    public static final String BASE_DIAGNOSE_C63DPF_RW = "/base/diagnose/c63dpfrw";

    public static final String BASE_DIAGNOSE_jf18e_GNKZ = "/base/diagnose/jf18e";

    public static final String BASE_DIAGNOSE_jf17b_GNKZ = "/base/diagnose/jf17b";

    public static final String BASE_DIAGNOSE_md1cs162_GNKZ = "/base/diagnose/md1cs162";

    /**
     * 鉴权
     */
    public static final String PERMS_APPLY = "/app/perms/apply";

    /**
     * 视频播放
     */
    public static final String VIDEO_PLAY = "/video/play";

    /**
     * 照相机
     */
    public static final String CAMERA_VIEW = "/camera/view";

    /**
     * 图片剪切
     */
    public static final String PICTURE_CROP = "/picture/crop";


    /**
     * The five c878gl test paths share /base/diagnose/c878gl and differ only in their last
     * segment: pstest, whtest, pktest, jytest and xltest.
     */
    public static final String BASE_DIAGNOSE_C878GL_PSTEST = "/base/diagnose/c878gl/pstest";

    public static final String BASE_DIAGNOSE_C878GL_WHTEST = "/base/diagnose/c878gl/whtest";

    public static final String BASE_DIAGNOSE_C878GL_PKTEST = "/base/diagnose/c878gl/pktest";

    public static final String BASE_DIAGNOSE_C878GL_JYTEST = "/base/diagnose/c878gl/jytest";

    public static final String BASE_DIAGNOSE_C878GL_XLTEST= "/base/diagnose/c878gl/xltest";

    public static final String BASE_DIAGNOSE_FLASH_ENV_CHECK = "/base/diagnose/flash/env/check";

    public static final String MAIN_ZXBX = "/main/zxbx";

    public static final String MAIN_ZDGL = "/main/zdgl";

    /**
     * Order creation uses u and zc as the series segment, not the 1 and 2 of the list paths above;
     * the variant without audit adds /withoutaudit to the U path.
     */
    public static final String CREATE_U_ORDER = "/order/u/create";

    public static final String CREATE_U_ORDER_WITHOUTAUDIT= "/order/u/create/withoutaudit";

    public static final String CREATE_ZC_ORDER= "/order/zc/create";

    /**
     * Shares /order/sso with SSO_LIST, SSO_PENDING_LIST and SSO_DETAIL.
     */
    public static final String CREATE_SSO= "/order/sso/create";

    /**
     * 订单详情
     */
    public static final String R_ORDER_DETAIL = "/order/detail";

    /**
     * 零公里订单详情
     */
    public static final String R_ZERO_KM_ORDER_DETAIL = "/order/zero/km/detail";

    /**
     * 历史订单详情
     */
    public static final String R_HISTORY_ORDER_DETAIL = "/order/history/detail";

    /**
     * Combines the history and zero/km segments as /order/history/zero/km/detail.
     */
    public static final String R_HISTORY_ZERO_KM_ORDER_DETAIL = "/order/history/zero/km/detail";

    public static final String R_ORDER_DIAGNOSTIC_DATA_ACQUISITION = "/order/diagnostic/data/acquisition";

    /**
     * Inserts zero/km after /order in the path of R_ORDER_DIAGNOSTIC_DATA_ACQUISITION.
     */
    public static final String R_ZEROKM_ORDER_DIAGNOSTIC_DATA_ACQUISITION = "/order/zero/km/diagnostic/data/acquisition";

    public static final String R_SM_FACTORY = "/order/sm/factory";

    public static final String R_PARTS_SUPPLIER = "/order/parts/supplier";

    public static final String R_HISTORY_ORDER = "/order/history/order";


    /**
     * Shares the /gdmap first segment with the drawing path below.
     */
    public static final String GD_MAP_NAVIGATION = "/gdmap/navigation";

    public static final String GD_MAP_DRAWING_CIRCLE_FACES = "/gdmap/drawing/circel/faces";

    /**
     * 账号设置
     */
    public static final String MINE_SETTING = "/mine/setting";
    /**
     * These three account-setting paths start with /setting, not with MINE_SETTING's
     * /mine/setting.
     */
    public static final String SETTING_PASSWORD_CHANGE = "/setting/pwdchange";
    public static final String SETTING_PHONENUMBER_CHANGE = "/setting/phonenumberchange";
    public static final String SETTING_UNBOUND_ACCOUNT_DEVICE = "/setting/unboundAccountDevice";

    /**
     * ECU刷写
     */
    public static final String SERVICE_ECU_FLASH = "/service/ecu/flush";

    /**
     * Extends SERVICE_ECU_FLASH's path with /start.
     */
    public static final String SERVICE_ECU_FLASH_START = "/service/ecu/flush/start";

    /**
     * 电子工单
     */
    public static final String SSO_LIST = "/order/sso/list";
    public static final String SSO_PENDING_LIST = "/order/sso/pending/list"; //待处理记录
    public static final String SSO_DETAIL = "/order/sso/detail";



    /**
     * 数据日志文件列表
     */
    public static final String DATA_STREAM_FILE_LIST = "/data/stream/file/list";
    /**
     * Starts with /data like DATA_STREAM_FILE_LIST, but continues with /exception/declaration.
     */
    public static final String DATA_EXCEPTION_DECLARATION = "/data/exception/declaration";

}
