/*
 * Static front end for the diagnosis screens: InitEcu picks a diagnostic Ecu subclass from a
 * numeric code, starts its service and caches its monitored-signal list, and most other methods
 * then forward to that one shared ecu. A separate path handles flashing: prepareFlashEcu picks an
 * EcuFlash from a key, FlashEcu checks the file and starts the write, and getFlashEcuProgress
 * reads its ratio. FlashVci and the initFlashVci overloads manage the FlashVCI object used for VCI
 * firmware updates. All state lives in public static fields, so context must be set before the
 * codes or keys that need it, and InitEcu or prepareFlashEcu must run before the calls that use
 * ecu or flashEcu.
 */
package com.priralio.diag;

import android.content.Context;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bean.EcuTest;
import com.priralio.constant.FileUtils;
import com.priralio.ecu.EcuEDC17C55;
import com.priralio.ecu.EcuEDC17C62;
import com.priralio.ecu.EcuEDC17C62S2;
import com.priralio.ecu.EcuEDC17C63;
import com.priralio.ecu.EcuEDC17C63DPF;
import com.priralio.ecu.EcuEDC17C63FFT4;
import com.priralio.ecu.EcuEDC17C81;
import com.priralio.ecu.EcuEDC17C81CSample;
import com.priralio.ecu.EcuEDC17C81GL;
import com.priralio.ecu.EcuEDC17C81GLCVN;
import com.priralio.ecu.EcuEDC17C878;
import com.priralio.ecu.EcuEDC17C878SCR;
import com.priralio.ecu.EcuEDC17C878T4;
import com.priralio.ecu.EcuEDC17CS162;
import com.priralio.ecu.EcuEDC17CV54;
import com.priralio.ecu.EcuEDC17CV54_503;
import com.priralio.ecu.EcuEDC17CV54_503_NEW;
import com.priralio.ecu.EcuEurekaECR;
import com.priralio.ecu.EcuEurekaECR24HT4;
import com.priralio.ecu.EcuEurekaECR94C62;
import com.priralio.ecu.EcuEurekaQCECRP48T4;
import com.priralio.ecu.EcuFlash;
import com.priralio.ecu.EcuJF14D1;
import com.priralio.ecu.EcuJF17B;
import com.priralio.ecu.EcuJF18M;
import com.priralio.ecu.EcuJFECU18E;
import com.priralio.ecu.EcuJNVP;
import com.priralio.ecu.EcuJinNingVe;
import com.priralio.ecu.EcuLDF28T;
import com.priralio.ecu.EcuLDSix;
import com.priralio.ecu.EcuLYXFSix;
import com.priralio.ecu.EcuLongBengGongGui;
import com.priralio.ecu.EcuLongUnit;
import com.priralio.ecu.EcuLongVe;
import com.priralio.ecu.EcuNanYueUnit;
import com.priralio.ecu.EcuSCRAct;
import com.priralio.ecu.EcuSCRAct31;
import com.priralio.ecu.EcuSCRKL;
import com.priralio.ecu.EcuWHLDEMS;
import com.priralio.ecu.EcuWPG29;
import com.priralio.ecu.EcuXF10;
import com.priralio.ecu.EcukailongSCRSix;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Both constructors are private and every field and method is static, so at most one ecu, flashEcu
 * and flashVci exist at a time.
 */
public class CMainControl {
    private CMainControl() {
    }

    /**
     * Writes the static context field, which all the static methods share.
     */
    private CMainControl(Context context) {
        this.context = context;
    }

    public static int vciStatus = 1;  //connect status
    public static int flashMode = 0;
    public static int canChannel = 0;
    public static int baut = 0;
    public static String localCvn = null;
    public static String localSoftwareVersion = null;
    public static String remoteCvn = null;
    public static String remoteSoftwareVersion = null;

    public static int usbStatus = 0;

    /**
     * Set by InitEcu to the chosen ECU's signal list, or to an empty array if initialisation
     * throws. It stays null until InitEcu runs, and initBatchTitleAndValue reads its length.
     */
    public static CDiagMntSignal[] m_RxMntSigList;
    public static Ecu ecu = null;  //诊断的目标ECU对象
    /**
     * Set only by prepareFlashEcu; FlashEcu and getFlashEcuProgress use whichever flasher it chose
     * last.
     */
    public static EcuFlash flashEcu = null; //刷写的ECU对象
    /**
     * Shared by both initFlashVci overloads and FlashVci; each of them except the no-argument
     * overload replaces it.
     */
    public static FlashVCI flashVci = null; //程序更新的VCI对象
    /**
     * Needed by setString and by the constructors that take a context: code 2302, and keys such as
     * jnvp, c878, xfgl, jf18m, ldf28t and g29a46. While it is null, null is what those
     * constructors receive.
     */
    public static Context context = null;
    public static boolean vciUnpluggingReminder = false;  // 程序更新时拔掉VCI的提醒
    public static FileUtils fileutils = new FileUtils();

    /**
     * Resolves a string resource through the shared context, so it throws NullPointerException
     * while context is null.
     */
    public static String setString(int id) {
        return context.getString(id);
    }

    /**
     * Maps a numeric ECU code to a diagnostic class, then initialises it. Several codes reuse one
     * class: 1403, 1504 and 2311 give EcuEDC17CV54; 1501 and 1508 give EcuXF10; 2308 and 2402 give
     * EcuEDC17C62S2; and 2306 and 2410 both give EcuJNVP, with 500 and 250 respectively.
     */
    public static boolean InitEcu(int index) {
        // Logs every requested code under the tag CMainControl before the switch, including codes
        // that will be rejected.
        Log.d("CMainControl", "" + index);
        switch (index) {
            case 1101:
                ecu = new EcuSCRKL();
                break;
            case 1102:
                ecu = new EcuSCRAct();
                break;
            case 1103:
                ecu = new EcukailongSCRSix();
                break;
            case 1104:
                ecu = new EcuSCRAct31();
                break;
            case 1401:
                ecu = new EcuEDC17C55();
                break;
            case 1402:
                ecu = new EcuEDC17C63();
                break;
            case 1403:
                ecu = new EcuEDC17CV54();
                break;
            case 1501:
                ecu = new EcuXF10();
                break;
            case 1502:
                ecu = new EcuEDC17CV54_503();
                break;
            case 1503:
                ecu = new EcuEDC17CV54_503_NEW();
                break;
            case 1504:
                ecu = new EcuEDC17CV54();
                break;
            case 1505:
                ecu = new EcuEDC17C81();
                break;
            case 1506:
                ecu = new EcuEDC17C63DPF();
                break;
            case 1507:
                ecu = new EcuEDC17C81CSample();
                break;
            case 1508:
                ecu = new EcuXF10();
                break;
            case 1601:
                ecu = new EcuLYXFSix();
                break;
            case 1602:
                ecu = new EcuEDC17C878();
                break;
            case 1603:
                ecu = new EcuEDC17C81GL();
                break;
            case 1605:
                ecu = new EcuEDC17C81GLCVN();
                break;
            case 1606:
                ecu = new EcuJFECU18E();
                break;
            case 1607:
                ecu = new EcuJF18M();
                break;

            case 2301:
                ecu = new EcuNanYueUnit();
                break;
            case 2302:
                // The only diagnostic class here that is built with the shared context.
                ecu = new EcuJinNingVe(CMainControl.context);
                break;
            case 2303:
                ecu = new EcuLongVe();
                break;
            case 2304:
                ecu = new EcuLongUnit();
                break;
            case 2305:
                ecu = new EcuLongBengGongGui();
                break;
            case 2306:
                ecu = new EcuJNVP(500);
                break;
            case 2307:
                ecu = new EcuEDC17C62();
                break;
            case 2308:
                ecu = new EcuEDC17C62S2();
                break;
            case 2309:
                ecu = new EcuEurekaECR();
                break;
            case 2310:
                ecu = new EcuEurekaECR94C62();
                break;
            case 2311:
                ecu = new EcuEDC17CV54();
                break;

            case 2401:
                ecu = new EcuEurekaECR24HT4();
                break;
            case 2402:
                ecu = new EcuEDC17C62S2();
                break;
            case 2403:
                ecu = new EcuEDC17C878T4();
                break;
            case 2404:
                ecu = new EcuEDC17C63FFT4();
                break;
            case 2405:
                ecu = new EcuEurekaQCECRP48T4();
                break;
            case 2406:
                ecu = new EcuJF17B();
                break;
            case 2407:
                ecu = new EcuJF14D1();
                break;
            case 2408:
                ecu = new EcuEDC17CS162();
                break;
            case 2409:
                ecu = new EcuEDC17C878SCR();
                break;
            case 2410:
                ecu = new EcuJNVP(250);
                break;

            case 3601:
                ecu = new EcuLDSix();
                break;
            case 3602:// ldf28t/lec4ar
                ecu = new EcuLDF28T();
                break;
            case 3603:
                ecu = new EcuWPG29();
                break;

            case 3501:
                ecu = new EcuWHLDEMS();
                break;

            default:
                // Thrown before ecu is reassigned, so an unknown code such as 1604 leaves the
                // previous ECU and signal list in place.
                throw new IllegalStateException("Unexpected value: " + index);
        }
        boolean s = false;
        // ecu has already been replaced at this point, so later calls reach the new object even
        // when initialisation fails.
        try {
            // s keeps InitServcie's result, so the method returns false when InitServcie returns
            // false or throws. If getM_RxMntSigList throws after a true result, the method still
            // returns true, with an empty signal list.
            s = ecu.InitServcie();
            m_RxMntSigList = ecu.getM_RxMntSigList();
        } catch (Exception e) {
            m_RxMntSigList = new CDiagMntSignal[0];
        }
        return s;
    }

    /**
     * Creates the shared FlashVCI once with the no-argument constructor and keeps any existing
     * one.
     */
    public static void initFlashVci() {
        if (flashVci == null) {
            flashVci = new FlashVCI();
        }
    }

    public static void initFlashVci(String deviceType, String channelChoose) {
        // Always replaces flashVci, discarding any earlier instance.
        flashVci = new FlashVCI(deviceType, channelChoose);
    }

    /**
     * 请求卡的固件升级
     */
    public static int FlashVci(String deviceType, String channelChoose, String paramPath) {
        // Each request builds a new FlashVCI, passing channelChoose first and deviceType second,
        // then returns its FlashVci result for paramPath.
        flashVci = new FlashVCI(channelChoose, deviceType);
        return flashVci.FlashVci(paramPath);
    }

    /**
     * 初始化闪写ECU类
     *
     * @param index 要闪写的ECU的类型
     * @return true 代表初始化成功
     */
    public static boolean prepareFlashEcu(String index) {
        // The key is matched in lower case, so "C878" and "c878" select the same class, and a null
        // key throws NullPointerException. An unmatched key returns false and leaves the previous
        // flashEcu in place.
        switch (index.toLowerCase()) {
            case "c55":
                flashEcu = new FlashEDC17C55();
                break;
            case "c63":
                flashEcu = new FlashEDC17C63();
                break;
            case "c81":
                flashEcu = new FlashEDC17C81("c81");
                break;
            case "c81gl":
                flashEcu = new FlashEDC17C81("c81gl");
                break;
            case "nydk":
                flashEcu = new FlashNYDK();
                break;
            case "lbdt":
                flashEcu = new FlashLBDT();
                break;
            case "jnve":
                flashEcu = new FlashJNVE();
                break;
            case "lbve":
                flashEcu = new FlashLBVE();
                break;
            case "ecr":
                flashEcu = new FlashECR();
                break;
            case "cv54":
                flashEcu = new FlashEDC17CV54();
                break;
            case "cv54_02":
                // Receives the caller's original string, not the lowercased one, so "CV54_02"
                // reaches the constructor with its capitals.
                flashEcu = new FlashEDC17CV54(index);
                break;
            case "cv54_03":
                flashEcu = new FlashEDC17CV54(index);
                break;
            case "c62":
                flashEcu = new FlashEDC17C62();
                break;
            case "c63dpf":
                flashEcu = new FlashEDC17C63DPF();
                break;
            case "c62s2":
                flashEcu = new FlashEDC17C62S2();
                break;
            case "act":
                flashEcu = new FlashACT();
                break;
            case "lyxf":
                flashEcu = new FlashLYXF();
                break;
            case "jnvp":
                // jnvp and jnvpt4 both use FlashJNVP, but only jnvpt4 passes a key string.
                flashEcu = new FlashJNVP(context);
                break;
            case "jnvpt4":
                flashEcu = new FlashJNVP(context, "jnvpt4");
                break;
            case "c878":
                // All c878 and md1cs162 keys share FlashC878 and pass the lowercase key text on,
                // together with the shared context.
                flashEcu = new FlashC878(context, "c878");
                break;
            case "c878_5520":
                flashEcu = new FlashC878(context, "c878_5520");
                break;
            case "c878_5520hfm":
                flashEcu = new FlashC878(context, "c878_5520hfm");
                break;
            case "c878_5530hfm":
                flashEcu = new FlashC878(context, "c878_5530hfm");
                break;
            case "c878_5530pfm":
                flashEcu = new FlashC878(context, "c878_5530pfm");
                break;
            case "c878_6500hfm":
                flashEcu = new FlashC878(context, "c878_6500hfm");
                break;
            case "c878_6500pfm":
                flashEcu = new FlashC878(context, "c878_6500pfm");
                break;
            case "c878t4v200":
                flashEcu = new FlashC878(context, "c878t4v200");
                break;
            case "c878t4":
                flashEcu = new FlashC878(context, "c878t4");
                break;
            case "c878ifx100hfm":
                flashEcu = new FlashC878(context, "c878ifx100hfm");
                break;
            case "md1cs162":
                flashEcu = new FlashC878(context, "md1cs162");
                break;
            case "c878ifx200hfm":
                flashEcu = new FlashC878(context, "c878ifx200hfm");
                break;
            case "c878ifx200hfmcnt":
                flashEcu = new FlashC878(context, "c878ifx200hfmcnt");
                break;
            case "c878ifx210hfm":
                flashEcu = new FlashC878(context, "c878ifx210hfm");
                break;
            case "c878ifxall":
                flashEcu = new FlashC878(context, "c878ifxall");
                break;
            case "c878stall":
                flashEcu = new FlashC878(context, "c878stall");
                break;
            case "c878scr":
                flashEcu = new FlashC878(context, "c878scr");
                break;
            case "ecr24hv32":
                flashEcu = new FlashECR24HV32();
                break;
            case "ecr24ht4":
                // ecr24ht4 and ecrqcp48 reuse FlashECR with the key text, while plain ecr uses the
                // no-argument constructor.
                flashEcu = new FlashECR("ecr24ht4");
                break;
            case "ecrqcp48":
                flashEcu = new FlashECR("ecrqcp48");
                break;
            case "xfgl":
                flashEcu = new FlashLYXFSix(context, "xfgl");
                break;
            case "ldgl":
                flashEcu = new FlashLDSix();
                break;
            case "eq15":
                flashEcu = new FlashEQ15();
                break;
            case "c63fft4":
                flashEcu = new FlashEDC17C63FFT4();
                break;
            case "jf17b":
                flashEcu = new FlashJF17B();
                break;
            case "jf18e":
                flashEcu = new FlashJF18E();
                break;
            case "act31":
                flashEcu = new FlashACT31();
                break;
            case "jf14d1":
                flashEcu = new FlashJF14D1();
                break;
            case "jf18m":
                flashEcu = new FlashJF18M(context, "jf18m");
                break;
            case "jf18b9":
                flashEcu = new FlashJF18M(context, "jf18b9");
                break;
            case "ldf28t":
                flashEcu = new FlashLDF28T(context, "ldf28t");
                break;
            case "lec4ar":
                flashEcu = new FlashLDF28T(context, "lec4ar");
                break;
            case "g29a46":
                flashEcu = new FlashG29(context, "g29a46");
                break;
            default:
                // Returning here skips the final true, so callers can tell an unknown key from a
                // created flasher.
                return false;
        }
        return true;
    }

    /**
     * 闪写ECU
     *
     * @param mode   boot mode
     * @param paramo 闪写选项
     * @param sIdx   flash code
     * @param f      要写入ecu的文件路径
     * @return 闪写结果，文件不存在时为 -10000
     */
    public static int FlashEcu(String mode, Boolean paramo, String sIdx, String f) {
        // Checks only that the path exists. A missing file returns -10000 before flashEcu is
        // touched; otherwise flashEcu must already have been set by prepareFlashEcu.
        boolean b = new File(f).exists();// true代表存在指定的文件
        if (!b) {
            return -10000; //找不到文件
        }
        // Arguments are forwarded as f, paramo, mode, paramo again, then sIdx, and the flash
        // result is returned unchanged.
        return flashEcu.FlashEcu(f, paramo, mode, paramo, sIdx);
    }

    public static int getFlashEcuProgress() {
        // Reads the ratio from whichever flasher prepareFlashEcu set last, and throws
        // NullPointerException if none was prepared.
        return flashEcu.FlashRatio();
    }

    /**
     * Returns the shared object itself, so callers act on the same instance these methods use.
     */
    public static Ecu getEcu() {
        return ecu;
    }

    public static void ExitService() {
        // Unlike most forwarding methods, this returns quietly when no ECU has been initialised.
        if (ecu == null) {
            return;
        }
        ecu.ExitService();
    }

    //---------------------------------------------------------------------------
    public static List<Ckv> ReadId() {
        // This method and the plain forwarding methods that follow, apart from InitActionData, use
        // the ecu chosen by the last InitEcu and throw NullPointerException if InitEcu has not
        // run.
        List<Ckv> Data = ecu.ReadEcuId();
        return Data;
    }

    public static List<CDtc> ReadDtc() {
        List<CDtc> dtcs = ecu.ReadDtc();
        return dtcs;
    }

    public static String readEcuFreezeData(String dtcCode) {
        String readData = ecu.readEcuFreezeData(dtcCode);
        return readData;
    }

    public static List<Ckv> ReadData() {
        return ecu.ReadData();
    }

    public static List<String> ReadDataTitle() {
        return ecu.ReadDataTitle();
    }

    public static boolean ClearDtc() {
        return ecu.ClearDtc();
    }

    //---------------------------------------------------------------------------

    public static String ReadEcuCode() {
        return ecu.ReadEcuCode();
    }

    public static String ReadEcuRunningTime() {
        return ecu.ReadEcuRunningTime();
    }

    public static String ReadEcuBodyNumer() {
        return ecu.ReadEcuBodyNumer();
    }

    /**
     * keep session
     */
    public static boolean KeepSession() {
        return ecu.keepSession();
    }

    /**
     * start action test
     *
     * @param command: the command to send.
     */
    public static boolean SendActionTestCommond(byte[] command) {
        return ecu.sendActionTestCommond(command);
    }

    /**
     * after action test
     */
    public static String SendAfterTestCommond() {
        return ecu.sendAfterTestCommond();
    }

    /**
     * exit System
     */
    public static boolean ExitSystem() {
        return ecu.exitSystem();
    }

    /**
     * init action test data
     *
     * @return action test list, empty when no ECU is set
     */
    public static ArrayList<EcuTest> InitActionData() {
        // The other null check in the class: with no ECU, the caller gets an empty, mutable list
        // instead of an exception.
        if (ecu == null) {
            return new ArrayList<>();
        } else {
            return ecu.initActionTestData();
        }
    }

    /**
     * stop off line test
     */
    public static boolean StopOffLineTest() {
        return ecu.stopOffLineTest();
    }

    //---------------------------------------------------------------------------
    //io test
    //---------------------------------------------------------------------------

    /**
     * start output control
     *
     * @param index 0~~ size
     */
    public static boolean startIoControl(int index) {
        return ecu.startIoControl(index);
    }

    /**
     * end output control
     *
     * @param index 0~~ size
     */
    public static boolean endIoControl(int index) {
        return ecu.endIoControl(index);
    }

    /**
     * save the write
     */
    public static boolean saveCheck() {
        return ecu.saveCheck();
    }


    //---------------------------------------------------------------------------
    //input parameter
    //---------------------------------------------------------------------------

    /**
     * survey engine speed
     *
     * @return  engine speed
     */
    public static int engineSpeed() {
        return ecu.engineSpeed();
    }

    /**
     * survey oil Stroke
     *
     * @return  oil Stroke
     */
    public static int oilStroke() {
        return ecu.oilStroke();
    }

    /**
     * pedal Position
     *
     * @return  pedal Position
     */
    public static int pedalPosition() {
        return ecu.pedalPosition();
    }

    /**
     * speed Change
     *
     * @param change speed change value
     */
    public static boolean speedChange(int change) {
        return ecu.speedChange(change);
    }

    //---------------------------------------------------------------------------
    public static int dsSpeed() {
        return ecu.dsSpeed();
    }

    public static int dsOffset() {
        return ecu.dsOffset();
    }


    public static ArrayList<Integer> readEngineStartData() {
        return ecu.readEngineStartData();
    }


    //------------------------------------------------------------------------------------------------------------
    // 批量读取数据流
    //------------------------------------------------------------------------------------------------------------


    /** 下发查询数据流的命令，并开始数据流读取
     *
     * @return 开始读取的结果
     * */
    public static Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> Data = ecu.StartReadBatchDataServer();
        return Data;
    }

    /*
     * 获取数据流数据
     *
     * @return 返回获取数据流数据的结果
     * */
    public static Map<String, String> SendGetBatchData(){
        Map<String, String> temp = ecu.SendGetBatchData();
        return temp;
    }

    /**
     * 下发停止数据流查询的命令
     *
     * @return 数据停止是否成功
     */
    public static boolean StopReadBatchData() {
        return ecu.StopReadBatchData();
    }

    /**
     * The ECU classes take the batch as a page of their signal table: here all signals form page 1.
     */
    public static Map<String,String> initBatchTitleAndValue(){
        // Uses the signal count cached by the last InitEcu. It throws NullPointerException before
        // any InitEcu, and it passes a count of 0 when that initialisation threw.
        return ecu.initBatchTitleAndValue(1, ecu.getTotalLabel(m_RxMntSigList.length));
    }

    //------------------------------------------------------------------------------------------------------------
}
