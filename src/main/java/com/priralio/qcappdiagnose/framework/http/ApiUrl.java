/*
 * Picks the server addresses the app talks to and holds the relative endpoint paths it calls. The
 * environment number env drives three parallel switch statements that give the HTTP base URL, the
 * host for the netty connection and the image host. env starts at 5 when the JVM system property
 * qcapp.server is set, and at 2 otherwise. getBaseUrl also writes the static nettyIp as a side
 * effect, so nettyIp stays null until getBaseUrl has run and must be refreshed by calling it again
 * after env changes. The endpoint constants below are plain path strings that begin with a slash.
 */
package com.priralio.qcappdiagnose.framework.http;

public class ApiUrl {

    public static final int port = 8080;
    public static final String HTTP = "http://";
    /**
     * Ends with a colon so getBaseUrl can append a port number directly; case 1 appends port,
     * giving a URL that ends in :8080.
     */
    public static final String BASE_DEV = "http://192.168.0.190:";

    private static final String DEV_SUSE_IP = "192.168.43.139";
    /**
     * Built from DEV_SUSE_IP, which getBaseNettyIP also returns for env 4. getBaseUrl case 4,
     * however, writes its own literal into nettyIp, so a change to that host has to be made in
     * both places.
     */
    public static final String BASE_DEV_SUSE = "http://" + DEV_SUSE_IP + ":";

    /**
     * Used by both env 2 and env 3 in getBaseUrl, which differ only in the port appended: pro_port
     * for 2 and pro_test_port for 3.
     */
    public static final String BASE_PRO = "http://203.0.113.10:";
    public static final String BASE_PROTEST = "http://203.0.113.10:";

    //    测试环境
    public static final int pro_test_port = 8447;
    //    正式环境
    public static final int pro_port = 8446;

    private static final String DEV_IP = "192.168.0.190";
    private static final String DEV_IMAGE_HOST = "http://" + DEV_IP + ":8080/images";

    private static final String DEV_SUSE_IMAGE_HOST = "http://" + DEV_SUSE_IP + ":8080/images";

    private static final String PRO_IP = "203.0.113.10";
    /**
     * getBaseImageHost returns this for both env 2 and env 3, on port 8888 rather than either API
     * port.
     */
    private static final String PRO_IMAGE_HOST = "http://" + PRO_IP + ":8888/images";

    private static final String PROTEST_IP = "203.0.113.10";
    private static final String PROTEST_IMAGE_HOST = "http://" + PROTEST_IP + ":8888/images";


    //    本机的后台替身：系统属性 qcapp.server=127.0.0.1:端口（轨迹端口 qcapp.netty.port），设置后使用环境5
    private static final String LOCAL_SERVER = System.getProperty("qcapp.server");

    //    环境 1 内网开发  2 正式  3 测试  4 内网开发(suse)  5 本机
    public static int env = LOCAL_SERVER == null ? 2 : 5;

    /**
     * Written by getBaseUrl on every call and never by getBaseNettyIP, so it is null until
     * getBaseUrl first runs.
     */
    public static String nettyIp;
    /**
     * Read once at class load through Integer.getInteger, which falls back to 18999 when
     * qcapp.netty.port is missing or is not a valid integer.
     */
    public static int nettyPort = Integer.getInteger("qcapp.netty.port", 18999);

    /**
     * Returns scheme, host and port with no trailing slash; for example, env 2 yields BASE_PRO
     * followed by 8446. An env outside 1 to 5 matches no case, so the method returns null and
     * leaves nettyIp unchanged.
     */
    public static String getBaseUrl() {
        String url = null;
        switch (env) {
            case 1:
                nettyIp = "192.168.0.190";
                url = ApiUrl.BASE_DEV + port;
                break;
            case 2:
                nettyIp = "203.0.113.10";
                url = ApiUrl.BASE_PRO + pro_port;
                break;
            case 3:
                nettyIp = "203.0.113.10";
                url = ApiUrl.BASE_PRO + pro_test_port;
                break;
            case 4:
                nettyIp = "192.168.43.139";
                url = ApiUrl.BASE_DEV_SUSE + port;
                break;
            case 5:
                nettyIp = getBaseNettyIP();
                url = HTTP + LOCAL_SERVER;
                break;
        }
        return url;
    }

    /**
     * Returns only the host part for the netty connection; env 2 and 3 share one host, and any
     * unlisted env value gives null.
     */
    public static String getBaseNettyIP() {
        String url = null;
        switch (env) {
            case 1:
                url = "192.168.0.190";
                break;
            case 2:
            case 3:
                url = "203.0.113.10";
                break;
            case 4:
                url = DEV_SUSE_IP;
                break;
            case 5:
                // Keeps everything before the last colon, so localhost:9000 gives localhost. The
                // value must contain a colon: otherwise lastIndexOf returns -1 and substring(0,
                // -1) throws StringIndexOutOfBoundsException. If env is set to 5 while
                // qcapp.server is absent, LOCAL_SERVER is null and this line throws
                // NullPointerException.
                url = LOCAL_SERVER.substring(0, LOCAL_SERVER.lastIndexOf(':'));
                break;
        }
        return url;
    }

    /**
     * Returns the image root with /images already appended and no trailing slash; env 2 and 3
     * share one image host, and an unlisted env gives null.
     */
    public static String getBaseImageHost() {
        String url = null;
        switch (env) {
            case 1:
                url = DEV_IMAGE_HOST;
                break;
            case 2:
            case 3:
                url = PRO_IMAGE_HOST;
                break;
            case 4:
                url = DEV_SUSE_IMAGE_HOST;
                break;
            case 5:
                // Reuses the whole host:port from qcapp.server, so local images come from the same
                // server and port as the API. In the other environments the image port is fixed
                // separately from the API port.
                url = HTTP + LOCAL_SERVER + "/images";
                break;
        }
        return url;
    }

    //        登录
    public static final String longin = "/app/login";

    //    注册
    public static final String register = "/app/active";

    //    退出登录
    public static final String logout = "/logout";

    //    大诊断获取供应商列表
    public static final String getAppBasePartsSupplierlist = "/appbase/partssupplier/list";

    public static final String getAllServiceStations = "/work/order/all/service/stations";

    public static final String getAllStationYwyUser = "/work/order/station/ywy/user";
    public static final String getYwyUsers = "/work/order/ywy/users";
    public static final String materialCodeInfoList = "/material/code/info/list";
    public static final String getAllStationUser = "/work/order/station/user";
    public static final String getYwyStations = "/work/order/ywy/station";
    public static final String getAppBaseSmFactory = "/appbase/smfactory/list";

    public static final String getAllPcas = "/work/order/all/pcas";


    public static final String getSupNumByBodyNumber = "/material/bodyNumber";

    public static final String materialLbjcx = "/material/lbjcx";


    //   问题举报提交
    public static final String complaintAdd = "/complaint/add";

    public static final String userPageNotice = "/notice/page/list";
    public static final String userNotice = "/notice/list";
    public static final String userNoticeReadStatusChange = "/notice/read/status/change";

    //    发送诊断图片
    public static final String commitDiagnoseImgs = "/work/order/diagnose/imgs";

    //    获取旧件信息
    public static final String confirmOldpartsNumInfo = "/work/order/confirm/oldpartsNum/info";

    public static final String oldpartsNumInfoSearch = "/work/order/oldpartsNum/info/search";

    //修改app密码
    public static final String updatePwd = "/personal/setting/updatePwd";

    //    获取用户信息
    public static final String getUserInfo = "/uinfo";

    /**
     * Common prefix of updatePwd, updatePhonenumber and unboundAccountDevice, which each repeat it
     * in full rather than building on this constant.
     */
    public static final String personal_setting_mapping = "/personal/setting";
    //    个人中心提交的手机号码
    public static final String updatePhonenumber = "/personal/setting/updatePhonenumber";
    //            获取待领取统计信息
    public static final String pending_statistical_info = "/work/order/pending/statistics/info";

    public static final String qcNewsList = "/qcnews/list";
    //接待信息列表请求
    public static final String orderList = "/work/order/list";
    //历史工单列表请求
    public static final String historyOrderList = "/work/order/history/list";


    //坐标上传
    public static final String commitGpsRecord = "/work/order/gps/record";

    //获取区域信息
    public static final String getCheckInfo = "/work/order/check/info/";

    //审核接接待信息
    public static final String orderAudit = "/work/order/audit";

    //申请检查信息(顾问审核申请)
    public static final String orderApply = "/work/order/audit/apply";

    //取消申请检查信息(顾问审核申请)
    public static final String orderApplyNoaudit = "/work/order/noaudit/apply";

    //获取申请检查区域信息：提交确认检查信息列表请求
    public static final String confirmationCheckInfo = "/work/order/check/info/confirmation";

    public static final String calculationGps = "/work/order/calculationGps";

    //诊断（查询历史，编辑诊断）
    public static final String dianoseDataInitInfo = "/work/order/diagnose/info/";

    //获取诊断版本号信息
    public static final String getEcuClassificationInfo = "/basediagnose/ecuClassification/info";

    //获取诊断版本号文件信息
    public static final String getEcuProgramInfo = "/basediagnose/ecuprogram/info";

    public static final String dtcFaultSuggestion = "/dtc/faultSuggestion";

    //更新车主信息，订单更新状态
    public static final String commitDiagnoseRecord = "/work/order/diagnose/record";
    //更新车主信息，完善检查信息（车主信息提交）
    public static final String commitImproveDiagnoseRecord = "/work/order/improve/diagnose/record";
    /**
     * Ends with a slash, so any text appended becomes the next path segment. The same holds for
     * getCheckInfo, dianoseDataInitInfo, ssoDetail, roleTypeUser, orderDetail, historyOrderDetail
     * and isYwyHasServiceStation.
     */
    public static final String improveDetailInfo = "/work/order/improve/";
    //ssoreport接口
    public static final String ssoList = "/sso/report/list";
    //ssoreport接口
    public static final String ssoDetail = "/sso/report/detail/";
    /**
     * Takes a further segment because of its trailing slash, while roleTypeUserCommon is a fixed
     * path under the same prefix.
     */
    public static final String roleTypeUser = "/sso/report/roleTypeUser/";
    public static final String ssoPendingList = "/sso/report/pending/list";
    public static final String ssoCreate = "/sso/report/create";
    public static final String roleTypeUserCommon = "/sso/report/roleTypeUser/common";
    //转商保接口
    public static final String ssobh = "/sso/report/ssobh";
    //转自装接口
    public static final String ssozz = "/sso/report/ssozz";
    //转完成接口
    public static final String ssowc = "/sso/report/ssowc";
    //转实施
    public static final String ssoss = "/sso/report/ssoss";
    public static final String stationywy = "/sso/report/stationywy";
    public static final String fwwdList = "/fwwd/list";
    public static final String pjwdList = "/pjwd/list";
    //小程序
    public static final String onlineRepair = "/apponlineservice/onlinerepair";
    public static final String orderDetail = "/work/order/";
    public static final String historyOrderDetail = "/work/order/history/";

    //@Description:审核接待信息:领取接口
    public static final String orderUndertaking = "/work/order/undertaking";

    public static final String addProductSeller = "/xsgl/productSeller/add";
    public static final String xsglList = "/xsgl/list";

    public static final String isYwyHasServiceStation = "/work/order/ywy/has/servicestation/";
    //    异常申报接口
    public static final String exceptiondeclaration = "/work/order/exception/declaration";
    //    到达出发地提交 出发地location
    public static final String uploadStartLocation = "/work/order/start/location";
    //    到达目的地提交 目的地location
    public static final String uploadArrivedLocation = "/work/order/arrive/location";
    //    到达目的地后点击开始诊断离开现场，提交目的地location，结束时间
    public static final String uploadEndnavLocation = "/work/order/endnav/location";
    //检查版本更新
    public static final String checkAppVersion = "/app/version/check";
    //应用更新
    public static final String appUpdate = "/application/update";

    //    诊断flash上传
    public static final String uploadFlashRecord = "/basediagnose/upload/flashrecord";
    //    诊断flash数据下载上传
    public static final String uploadDownLoadRecord = "/basediagnose/upload/downloadRecord";
    //    诊断flash vin上传
    public static final String uploadFlashVinRecord = "/basediagnose/upload/flashvinrecord";

    public static final String ZcOrderApply = "/work/order/zc/apply";

    //  解绑设备
    public static final String unboundAccountDevice = "/personal/setting/unboundAccountDevice";
    /**
     * The only path under /openapi; the others sit under prefixes such as /app, /work/order,
     * /sso/report or /personal/setting.
     */
    public static final String richTextNotice = "/openapi/notice";

}
