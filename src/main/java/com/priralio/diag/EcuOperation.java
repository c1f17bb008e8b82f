/*
 * Bridges UI code to the diagnostic and flashing routines in CMainControl: most operations post a
 * blocking call to the ThreadPoolUtils pool, then hand the result to a typed callback through
 * UiThreadUtils.switchToMain, so listeners run on the main thread. Callers first run initEcu,
 * which records the ECU code in static state. Reads, DTC clearing, data acquisition and flashing
 * then act on whatever CMainControl has loaded, and exitEcuService tears it down and resets the
 * code to 0. Repeated data polling uses a static Timer that the timed readData and stopReadData
 * share. The IQA, EIN and VIN writes pick a flasher-specific method by testing the runtime type of
 * CMainControl.flashEcu.
 */
package com.priralio.diag;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bean.EcuDataAcquistion;
import com.priralio.bluetooth.BluetoothService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.constant.VciUpgradeProcessStatus;
import com.priralio.ecu.EcuFlash;
import com.priralio.util.ThreadPoolUtils;
import com.priralio.util.UiThreadUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The ECU code and the polling timer are static, so every caller shares one current code and at
 * most one running polling loop.
 */
@SuppressWarnings("unused")
public class EcuOperation {
    public static final String TAG = "EcuOperation";
    private Context context;
    private EcuInitCallback callback;
    /**
     * Code of the last ECU that initEcu set up successfully. It is 0 before any success and again
     * after exitEcuService runs.
     */
    private static int ecuCode;
    /**
     * Result codes for the IQA and EIN writes. 0 is posted when the flasher method returns true,
     * and -1 is the same value those methods post when no flasher type matches.
     */
    private static final int FLASH_SUCCESS = 0;
    private static final int FLASH_NOTSUPPORT = -1;
    /**
     * Timer and task of the timed readData loop. A cancelled Timer cannot be scheduled again, so
     * readData builds a new pair on each call and keeps them here for stopReadData.
     */
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * Receives 10000 when initEcu succeeds and -10000 when it fails.
     */
    public interface EcuInitCallback {
        void result(int ret);
    }

    /**
     * Never receives null, because a null list from CMainControl.ReadId is replaced with an empty
     * one.
     */
    public interface EcuReadIdCallback {
        void result(List<Ckv> idList);
    }

    /**
     * Used by both readData forms; a null list from CMainControl.ReadData arrives as an empty
     * list.
     */
    public interface EcuReadDataCallback {
        void result(List<Ckv> dataList);
    }

    /**
     * A null list from CMainControl.ReadDtc arrives as an empty list.
     */
    public interface EcuReadDtcCallback {
        void result(List<CDtc> dtcList);
    }

    /**
     * Receives the freeze-frame text, or a fixed Chinese not-supported message when
     * StringUtils.isEmpty reports the read as empty.
     */
    public interface EcuReadFreezeDataCallback {
        void result(String freezeData);
    }

    public interface EcuClearDtcCallback {
        void result(boolean ret);
    }

    public interface EcuDataAcquisitionCallback {
        void result(EcuDataAcquistion ecuDataAcquistion);
    }

    /**
     * interval carries the wall-clock time in milliseconds at which the result is delivered, not a
     * measured duration.
     */
    public interface EcuFlashCallback {
        void result(int ret, long interval);
    }

    /**
     * info is the text that VciUpgradeProcessStatus gives for the erase status code.
     */
    public interface VciEraseCallback {
        void result(int ret, String info);
    }

    /**
     * BarCode is null unless ret is 0.
     */
    public interface VciBarCodeCallback {
        void result(int ret, String BarCode);
    }

    /**
     * As with EcuFlashCallback, interval is the delivery time in milliseconds.
     */
    public interface VciFlashCallback {
        void result(int ret, long interval);
    }

    /**
     * ret is FLASH_SUCCESS, the flasher's nStatus after a failed write, or -1 when no flasher type
     * matched.
     */
    public interface IqaFlashCallback {
        void result(int ret);
    }

    public interface VinFlashCallback {
        void result(boolean ret);
    }

    /**
     * Receives true once ExitService has returned, whatever the exit did.
     */
    public interface EcuExitCallback {
        void result(boolean ret);
    }

    /**
     * Called with true synchronously on the caller's thread.
     */
    public interface EcuStopReadDataCallback {
        void result(boolean ret);
    }

    /**
     * Answers at once on the caller's thread by comparing the shared Bluetooth service state with
     * STATE_CONNECTED; every other state gives false.
     */
    public static boolean vciConnected() {
        return VciComServiceObj.gVciComSer.getState() == BluetoothService.STATE_CONNECTED;
    }

    /**
     * Runs CMainControl.InitEcu off the main thread. The static code is stored only on success, so
     * a failed init leaves the previous code in place. The callback must be non-null, because it
     * is invoked without a check on the main thread.
     */
    public static void initEcu(Context context, int ecuCode, EcuInitCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                if (CMainControl.InitEcu(ecuCode)) {
                    // Written before the callback is posted, so getCurrentEcuCode already returns
                    // the new code by the time the success callback runs.
                    EcuOperation.ecuCode = ecuCode;
                    UiThreadUtils.switchToMain(context, new Runnable() {
                        @Override
                        public void run() {
                            callback.result(10000);
                        }
                    });
                } else {
                    UiThreadUtils.switchToMain(context, new Runnable() {
                        @Override
                        public void run() {
                            callback.result(-10000);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the static code without synchronisation. A return of 0 means there has been no
     * successful init since start or since the last exit.
     */
    public static int getCurrentEcuCode() {
        return ecuCode;
    }

    /**
     * One-shot read of the ECU identification entries on a pool thread.
     */
    public static void readId(Context context, EcuReadIdCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final List<Ckv> idList = CMainControl.ReadId();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(idList == null ? new ArrayList<Ckv>() : idList);
                    }
                });
            }
        });
    }

    /**
     * One-shot read. The timed overload below polls the same CMainControl.ReadData repeatedly.
     */
    public static void readData(Context context, EcuReadDataCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final List<Ckv> dataList = CMainControl.ReadData();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(dataList == null ? new ArrayList<Ckv>() : dataList);
                    }
                });
            }
        });
    }

    /**
     * Polls CMainControl.ReadData on the Timer's own thread, not the pool. It posts each list to
     * the callback until stopReadData or the next call to this method. duration must be positive,
     * or Timer.schedule throws IllegalArgumentException.
     */
    public static void readData(Context context, int ecuType, String ecuName, long duration, EcuReadDataCallback callback) {
        // Cancelling any earlier loop first keeps only one poller running. Without this step, two
        // timers would keep posting to two callbacks.
        if (null != timer) {
            timer.cancel();
        }

        if (null != timerTask) {
            timerTask.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                final List<Ckv> dataList = CMainControl.ReadData();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(dataList == null ? new ArrayList<Ckv>() : dataList);
                    }
                });
            }
        };
        // Delay 0 makes the first read start at once. schedule is fixed-delay, so with duration
        // 1000 reads start near 0, 1000 and 2000 ms, and a slow read pushes the later ones back.
        timer.schedule(timerTask, 0, duration);
    }

    /**
     * Stops the timed loop and reports true at once on the caller's thread, even when no loop was
     * ever started. A read that is already running still finishes, and its result is still posted.
     */
    public static void stopReadData(EcuStopReadDataCallback callback) {
        if (null != timer) {
            timer.cancel();
        }

        if (null != timerTask) {
            timerTask.cancel();
        }
        callback.result(true);
    }

    /**
     * Sleeps 1.5 seconds on the pool thread before reading, so the callback arrives no sooner than
     * that after the call.
     */
    public static void readDtc(Context context, EcuReadDtcCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1500);
                final List<CDtc> dtcList = CMainControl.ReadDtc();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(dtcList == null ? new ArrayList<CDtc>() : dtcList);
                    }
                });
            }
        });
    }

    /**
     * dtc is passed unchanged to CMainControl.readEcuFreezeData.
     */
    public static void readEcuFreezeData(Context context, String dtc, EcuReadFreezeDataCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final String freezeData = CMainControl.readEcuFreezeData(dtc);
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(StringUtils.isEmpty(freezeData) ? "ECU不支持" : freezeData);
                    }
                });
            }
        });
    }

    /**
     * Posts the boolean from CMainControl.ClearDtc as it is.
     */
    public static void clearDtc(Context context, EcuClearDtcCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final boolean ret = CMainControl.ClearDtc();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(ret);
                    }
                });
            }
        });
    }

    /**
     * Runs six CMainControl reads in sequence inside one pool task. It packs the results into one
     * EcuDataAcquistion, both as typed fields and as a text report stored in diagnoseData.
     */
    public static void ecuDataAcquisition(Context context, String vciId, EcuDataAcquisitionCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                EcuDataAcquistion ecuDataAcquistion = new EcuDataAcquistion();
                StringBuilder ecuInfo = new StringBuilder();
                // read id
                List<Ckv> idList = CMainControl.ReadId();
                // read data
                List<Ckv> dataList = CMainControl.ReadData();
                // Logs only the data count, which is 0 for a null list.
                Log.d(TAG, "ecuDataAcquisition=" + (dataList == null ? 0 : dataList.size()));
                // read dtc
                List<CDtc> dtcList = CMainControl.ReadDtc();
                // ecu code
                String ecuCode = CMainControl.ReadEcuCode();
                // This local ecuCode hides the static field, so the acquisition never changes
                // getCurrentEcuCode. Here and in the next two reads, a null or empty value becomes
                // a fixed Chinese not-supported text, which also goes into the bean.
                if (ecuCode == null || ecuCode.equals("")) {
                    ecuCode = "此ECU不支持";
                }
                // running time
                String engineRunningTime = CMainControl.ReadEcuRunningTime();
                if (engineRunningTime == null || engineRunningTime.equals("")) {
                    engineRunningTime = "此ECU不支持";
                }
                // body number
                String bodyNumber = CMainControl.ReadEcuBodyNumer();
                if (bodyNumber == null || bodyNumber.equals("")) {
                    bodyNumber = "此ECU不支持";
                }

                // The report has a header line for each section, then name:value lines ending in
                // CRLF. For example, an id entry with name A and value 1 adds the line A:1. A null
                // or empty section keeps only its header.
                ecuInfo.append("ECU标识" + "\r\n");
                if (idList != null && idList.size() > 0) {
                    for (Ckv ckv : idList) {
                        ecuInfo.append(ckv.getName() + ":" + ckv.getValue());
                        ecuInfo.append("\r\n");
                    }
                } else {
                    // Null lists are swapped for empty ones, so the bean never holds a null list.
                    idList = new ArrayList<>();
                }

                ecuInfo.append("ECU数据" + "\r\n");
                if (dataList != null && dataList.size() > 0) {
                    for (Ckv ckv : dataList) {
                        ecuInfo.append(ckv.getName() + ":" + ckv.getValue());
                        ecuInfo.append("\r\n");
                    }
                } else {
                    dataList = new ArrayList<>();
                }

                ecuInfo.append("ECU故障" + "\r\n");
                if (dtcList != null && dtcList.size() > 0) {
                    for (CDtc cDtc : dtcList) {
                        // DTC lines pair the code name with its description.
                        ecuInfo.append(cDtc.getsDtcName() + ":" + cDtc.getsDtcDes());
                        ecuInfo.append("\r\n");
                    }
                } else {
                    dtcList = new ArrayList<>();
                }

                // The last section always prints the four scalar values. A null vciId prints as
                // the text null through string concatenation.
                ecuInfo.append("其他" + "\r\n");
                ecuInfo.append("VCI编号:" + vciId + "\r\n");
                ecuInfo.append("ECU编号:" + ecuCode + "\r\n");
                ecuInfo.append("发动机运行时长:" + engineRunningTime + "\r\n");
                ecuInfo.append("机体编号:" + bodyNumber + "\r\n");
                ecuInfo.append("\r\n");
                //最终结果
                ecuDataAcquistion.setId(idList);
                ecuDataAcquistion.setData(dataList);
                ecuDataAcquistion.setDtc(dtcList);
                ecuDataAcquistion.setVciCode(vciId);
                ecuDataAcquistion.setEcuCode(ecuCode);
                ecuDataAcquistion.setBodyNumber(bodyNumber);
                ecuDataAcquistion.setEngineRunningTime(engineRunningTime);
                // getBytes uses the platform default charset, which is UTF-8 on Android, so the
                // Chinese headers take several bytes each.
                ecuDataAcquistion.setDiagnoseData(ecuInfo.toString().getBytes());
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(ecuDataAcquistion);
                    }
                });
            }
        });
    }

    /**
     * Runs the whole ECU flash in one blocking CMainControl.flashEcu.FlashEcu call and posts its
     * status code. CMainControl.flashEcu must be non-null; otherwise the call throws on the pool
     * thread and no callback is posted.
     */
    public static void flashEcu(Context context, String vciProgramFilePath, boolean vrcFlag, String vrc, String bodyNumber,
                                EcuFlashCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final int status = CMainControl.flashEcu.FlashEcu(vciProgramFilePath, vrcFlag, vrc, vrcFlag, bodyNumber);
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        // The timestamp is taken on the main thread when the result is delivered.
                        callback.result(status, System.currentTimeMillis());
                    }
                });
            }
        });
    }

    /**
     * Sets up CMainControl.flashVci for the given ecuType and ecuName, then erases the VCI
     * program. FlashStatus is read only after ClearProgram returns, so the status and its text
     * describe the state after the erase.
     */
    public static void eraseVciProgram(Context context, String ecuType, String ecuName, VciEraseCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                CMainControl.initFlashVci(ecuType, ecuName);
                CMainControl.flashVci.ClearProgram();
                final int status = CMainControl.flashVci.FlashStatus();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        // The status text is looked up on the main thread with the caller's
                        // context.
                        callback.result(status, VciUpgradeProcessStatus.getEraseStatusInfo(context, status));
                    }
                });
            }
        });
    }

    /**
     * Uses the no-argument initFlashVci, then queries the VCI info. The bar code is built only
     * when FlashStatus is 0; any other status is posted with a null bar code.
     */
    public static void readVciCode(Context context, VciBarCodeCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                CMainControl.initFlashVci();
                CMainControl.flashVci.GetVCIInfo();
                final int status = CMainControl.flashVci.FlashStatus();
                final String barCode = status == 0 ? new String(CMainControl.flashVci.vciID.productBarCode) : null;
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(status, barCode);
                    }
                });
            }
        });
    }

    /**
     * Delegates the VCI flash to CMainControl.FlashVci and posts its return code together with the
     * delivery time.
     */
    public static void flashVci(Context context, String vciCode, String ecuType, String newVersion,
                                VciFlashCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                int ret = CMainControl.FlashVci(vciCode, ecuType, newVersion);
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(ret, System.currentTimeMillis());
                    }
                });
            }
        });
    }

    /**
     * Writes IQA/IMQ data through whichever flasher type CMainControl.flashEcu holds, passing the
     * string flags and originals straight through. On failure, the code reported is the flasher's
     * nStatus field, read right after the call.
     */
    public static void flashIqa(Context context, String ecuType, String isFlashIqa, String OriginalIqa, String isFlashImq,
                                String OriginalIMQ, String byuNum, IqaFlashCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // -1 equals FLASH_NOTSUPPORT. It remains when flashEcu is null, since instanceof
                // is false for null, or when none of the listed types match.
                int ret = -1;

                // One write per call: a subclass of another flasher here (FlashEDC17C55, C63
                // and C81 extend FlashEDC17C62) takes the first matching branch.
                EcuFlash ecuFlash = CMainControl.flashEcu;
                if (ecuFlash instanceof FlashEDC17C62) {
                    ret = ((FlashEDC17C62) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashEDC17C62) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashEDC17C62S2) {
                    ret = ((FlashEDC17C62S2) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashEDC17C62S2) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashEDC17C81) {
                    ret = ((FlashEDC17C81) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashEDC17C81) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashEDC17CV54) {
                    ret = ((FlashEDC17CV54) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashEDC17CV54) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashEDC17C63) {
                    ret = ((FlashEDC17C63) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashEDC17C63) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashEDC17C55) {
                    ret = ((FlashEDC17C55) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashEDC17C55) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashC878) {
                    ret = ((FlashC878) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashC878) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashC878T4DPF) {
                    // FlashC878T4DPF does the same write through its Flow_FlashIQA method, with
                    // the same result contract.
                    ret = ((FlashC878T4DPF) ecuFlash).Flow_FlashIQA(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashC878T4DPF) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashJF18E) {
                    ret = ((FlashJF18E) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashJF18E) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashJF14D1) {
                    ret = ((FlashJF14D1) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashJF14D1) ecuFlash).nStatus;
                } else if (ecuFlash instanceof FlashECR) {
                    ret = ((FlashECR) ecuFlash).flashIqa(ecuType, isFlashIqa, OriginalIqa,
                            isFlashImq, OriginalIMQ, byuNum) ? FLASH_SUCCESS : ((FlashECR) ecuFlash).nStatus;
                }

                final int finalRet = ret;
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(finalRet);
                    }
                });
            }
        });
    }

    /**
     * Unlike flashIqa, the type tests here are separate ifs, so every one of them is checked. If
     * the flasher is an instance of more than one listed type, each matching write runs and the
     * last one sets the code. With no match or a null flasher, -1 is posted.
     */
    public static void flashEin(Context context, String ecuType, String einCode,
                                IqaFlashCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                int ret = -1;

                EcuFlash ecuFlash = CMainControl.flashEcu;
                if (ecuFlash instanceof FlashC878) {
                    ret = ((FlashC878) ecuFlash).FlashEIN(ecuType, einCode) ? FLASH_SUCCESS : ((FlashC878) ecuFlash).nStatus;
                }

                if (ecuFlash instanceof FlashJF18E) {
                    ret = ((FlashJF18E) ecuFlash).FlashEIN(ecuType, einCode) ? FLASH_SUCCESS : ((FlashJF18E) ecuFlash).nStatus;
                }

                if (ecuFlash instanceof FlashEDC17C81) {
                    // FlashEDC17C81 spells the method flashEIN, but the true/nStatus mapping is
                    // the same.
                    ret = ((FlashEDC17C81) ecuFlash).flashEIN(ecuType, einCode) ? FLASH_SUCCESS : ((FlashEDC17C81) ecuFlash).nStatus;
                }

                if (ecuFlash instanceof FlashECR) {
                    ret = ((FlashECR) ecuFlash).FlashEIN(ecuType, einCode) ? FLASH_SUCCESS : ((FlashECR) ecuFlash).nStatus;
                }

                if (ecuFlash instanceof FlashJF14D1) {
                    ret = ((FlashJF14D1) ecuFlash).FlashEIN(ecuType, einCode) ? FLASH_SUCCESS : ((FlashJF14D1) ecuFlash).nStatus;
                }

                if (ecuFlash instanceof FlashJF17B) {
                    ret = ((FlashJF17B) ecuFlash).FlashEIN(ecuType, einCode) ? FLASH_SUCCESS : ((FlashJF17B) ecuFlash).nStatus;
                }

                if (ecuFlash instanceof FlashEDC17C63FFT4) {
                    ret = ((FlashEDC17C63FFT4) ecuFlash).FlashEIN(ecuType, einCode) ? FLASH_SUCCESS : ((FlashEDC17C63FFT4) ecuFlash).nStatus;
                }

                final int finalRet = ret;
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(finalRet);
                    }
                });
            }
        });
    }

    /**
     * Returns false when the current flasher matches none of the types. As in flashIqa, only the
     * first matching branch runs. Some variants take only ecuType and Vin and ignore isNeedCalId
     * and CalId.
     */
    public static void flashVin(Context context, String ecuType, boolean isNeedCalId, String Vin,
                                String CalId, VinFlashCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // A null flashEcu also leaves this at false, since instanceof never matches null.
                // Unlike the IQA and EIN writes, only the boolean is reported here, never the
                // flasher's status code.
                boolean ret = false;

                EcuFlash ecuFlash = CMainControl.flashEcu;
                if (ecuFlash instanceof FlashEDC17C81) {
                    ret = ((FlashEDC17C81) ecuFlash).FlashVINC81(isNeedCalId, Vin, CalId);
                } else if (ecuFlash instanceof FlashEDC17CV54) {
                    ret = ((FlashEDC17CV54) ecuFlash).FlashVin(ecuType, isNeedCalId, Vin, CalId);
                } else if (ecuFlash instanceof FlashEDC17C63DPF) {
                    ret = ((FlashEDC17C63DPF) ecuFlash).FlashVINC63DPF(isNeedCalId, Vin, CalId);
                } else if (ecuFlash instanceof FlashC878) {
                    ret = ((FlashC878) ecuFlash).FlashVIN878(isNeedCalId, Vin, CalId);
                } else if (ecuFlash instanceof FlashJF18E) {
                    ret = ((FlashJF18E) ecuFlash).FlashVINandCALID(isNeedCalId, Vin, CalId);
                } else if (ecuFlash instanceof FlashECR) {
                    ret = ((FlashECR) ecuFlash).FlashVin(ecuType, isNeedCalId, Vin, CalId);
                } else if (ecuFlash instanceof FlashJF14D1) {
                    ret = ((FlashJF14D1) ecuFlash).FlashVIN(ecuType, Vin);
                } else if (ecuFlash instanceof FlashJF17B) {
                    ret = ((FlashJF17B) ecuFlash).FlashVIN(ecuType, Vin);
                } else if (ecuFlash instanceof FlashEDC17C63FFT4) {
                    ret = ((FlashEDC17C63FFT4) ecuFlash).FlashVIN(ecuType, Vin);
                } else if (ecuFlash instanceof FlashEDC17C62S2) {
                    ret = ((FlashEDC17C62S2) ecuFlash).FlashVIN(ecuType, Vin);
                } else if (ecuFlash instanceof FlashJNVP) {
                    ret = ((FlashJNVP) ecuFlash).FlashVIN(ecuType, Vin);
                }

                final boolean finalRet = ret;
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        callback.result(finalRet);
                    }
                });
            }
        });
    }

    /**
     * Calls CMainControl.ExitService on the pool thread. Then, on the main thread, it resets the
     * static code to 0 and reports true regardless of how the exit went.
     */
    public static void exitEcuService(Context context, EcuExitCallback callback) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                CMainControl.ExitService();
                UiThreadUtils.switchToMain(context, new Runnable() {
                    @Override
                    public void run() {
                        ecuCode = 0;
                        callback.result(true);
                    }
                });
            }
        });
    }

    /**
     * Form for callers without a Context or callback. It resets the code on the pool thread and
     * notifies no one.
     */
    public static void exitEcuService() {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                CMainControl.ExitService();
                ecuCode = 0;
            }
        });
    }

    /**
     * Exposes the private result codes so callers can compare IqaFlashCallback results: success is
     * 0, and not supported is -1 through getFlashNotsupport.
     */
    public static int getFlashSuccess() {
        return FLASH_SUCCESS;
    }

    public static int getFlashNotsupport() {
        return FLASH_NOTSUPPORT;
    }
}
