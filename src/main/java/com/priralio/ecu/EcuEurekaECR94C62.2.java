package com.priralio.ecu;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuEurekaECR94C62 extends Ecu {
    public int nMntSigListSize = 25;
    private boolean m_bInitSuccess = false;
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public int nChan = 0;
    VciInterger nChanIndex = new VciInterger();
    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];

    VciDiagProtocolService diagService = null;



    private Map<String, String> parseData(){
        Map<String, String> parsedData = new LinkedHashMap<>();
        int i = Math.min((ucRxData[4] & 0xFF) * 256 + (ucRxData[5] & 0xFF), ucRxData.length - 6);
        byte[] realData = new byte[i];
        System.arraycopy(ucRxData, 6, realData, 0, i);
        StringBuilder strReceive = new StringBuilder();
        strReceive.append("realData rec >>>");
        for (int j = 0; j < i; j++) {
            strReceive.append(String.format("%02X", realData[j])).append(" ");
        }
        Log.d("DiagService", "realData rec>>>" + strReceive.toString());

        int iData;
        int count;
        int start = 0;
        int rLen = ucTxData[1] + 1;
        Double data = 0.0;
        int key;
        CDiagMntSignal value;
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            CDiagMntSubSignal obj = value.SubSigList[value.nSubSigCnt - 1];
            iData = obj.nBitOffset + obj.nBitLength;
            count = iData / 8;
            if (start < i) {
                if (ucTxData[0] + 64 == realData[start]) {
                    start = start + count + rLen;
                    iData = 0;
                    if (start > i || (2038 == key && start + 34 >= i)) {
                        parsedData.put(value.SubSigList[0].sName, "--");
                        continue;
                    }
                    if (2038 == key) {
                        StringBuilder builder = new StringBuilder();
                        for (int j = start; j < i; j++) {
                            builder.append(String.format("%02X", realData[j]));
                            builder.append(" ");
                        }
                        iData = (realData[start + 33] & 0xFF) + (realData[start + 34] & 0xFF) * 256;
                    } else {
                        // start of this record, so the value begins after the response header
                        int a = start - count - rLen;
                        for (int j = a + rLen; j < start; j++) {
                            iData += (realData[j] & 0xFF) * Math.pow(256, start - j - 1);
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int j = start - count - rLen; j < start; j++) {
                        builder.append(String.format("%02X", realData[j]));
                        builder.append(" ");
                    }
                    Log.d("DiagService", "test data>>>" + builder.toString());

                    data = 0.0;
                    switch (value.SubSigList[0].nDataType) {
                        case 0:
                            CDiagMntSubSignal sig = value.SubSigList[0];
                            String dataStr = String.format("%.1f", iData * sig.dbLinearFactor + sig.dbLinearOffset) + sig.sUnit;
                            parsedData.put(sig.sName, dataStr);
                            break;
                        case 4:
                            Map<Integer, String> enumMap = value.SubSigList[0].enumValue;
                            Integer index = (int) (iData * value.SubSigList[0].dbLinearFactor + value.SubSigList[0].dbLinearOffset);
                            if (enumMap.containsKey(index)) {
                                parsedData.put(value.SubSigList[0].sName, enumMap.get(index));
                            } else {
                                parsedData.put(value.SubSigList[0].sName, "未知状态");
                            }
                            break;
                        case 5:
                            String strValue = String.format("%02X", iData) + value.SubSigList[0].sUnit;
                            parsedData.put(value.SubSigList[0].sName, strValue);
                            break;
                        default:
                            break;
                    }
                } else {
                    parsedData.put(value.SubSigList[0].sName, "--");
                    start += 3;
                }
            }
        }
        return parsedData;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if(m_RxMntSigList != null){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }



    @Override
    public List<Ckv> ReadData() {
        List<Ckv> valueList = new ArrayList<>();
        if (!m_bInitSuccess) {
            return valueList;
        }
        nMntSigListSize = m_RxMntSigList.length;
        VciInterger nDataLenth = new VciInterger();
        byte byResponseData[] = new byte[255];

        /*********************************
         *
         *	Read ECU Data
         *
         **********************************/

        for(int i=0; i < nMntSigListSize;i++) {
            boolean ret = Diag_ReadEcuData(m_RxMntSigList[i].nLid, byResponseData, nDataLenth);
            if(ret == false) {
                //读取失败，内容显示为 --
                m_RxMntSigList[i].SubSigList[0].sContent =  "--";
                valueList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
            else {
                int nStartBit   = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

                int nStartByte = nStartBit / 8;
                int nEndByte = (nBitLength + 7) / 8 + nStartByte;

                int nDataVal = 0, nMultiplier;
                int nDataVal1;
                int nBitMask = 0;
                int nStartBit1 = nStartBit % 8;


                if(16 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    //Intel
                    for (int k = nStartByte; k <nEndByte; k++) {
                        nDataVal1 = byResponseData[k]&0xff;
                        //以 8bit 做为单位,& 0xff是将其变为 <0 ~ 255>
                        nMultiplier = (k - nStartByte) * 8;	//字节偏移 << 3 -> * 8
                        nDataVal += (nDataVal1 << nMultiplier);
                    }
                }
                else {
                    //Mot
                    for (int k = nStartByte; k < nEndByte; k++) {
                        nDataVal1 = byResponseData[k]&0xff;
                        nMultiplier = (nEndByte - k - 1);
                        nDataVal += (nDataVal1 << nMultiplier*8);
                    }
                }

                for (int k = nStartBit1; k < (nStartBit1+nBitLength); k++)
                {
                    nBitMask += (1 << k);
                }
                nDataVal = (nDataVal&nBitMask)>>nStartBit1;

                String sData = "";
                if(4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sData = m_RxMntSigList[i].SubSigList[0].enumValue.get(nDataVal);
                    if(sData == null)
                        sData = String.format("%d", nDataVal);
                }
                else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sData = String.format("%02X", nDataVal);
                }
                else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sData = String.format("%d", nDataVal);
                }
                else {
                    sData = String.format("%.2f", m_RxMntSigList[i].SubSigList[0].dbLinearFactor * nDataVal + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }

                m_RxMntSigList[i].SubSigList[0].sContent =  sData;

                valueList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }

        return valueList;
    }



    /**
     * 读取发动机启动数据
     *
     * @return 解析出的 8 个数值，读取失败时返回 null
     */
    @Override
    public ArrayList<Integer> readEngineStartData() {
        ArrayList<Integer> engineStartDatas = new ArrayList<>();
        engineStartDatas.clear();
        if (!m_bInitSuccess) {
            return null;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x22;
        ucTxData[1] = (byte) 0x07;
        ucTxData[2] = (byte) 0xF6;

        int retval = diagService.SendCanDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 3);
        if (retval == 0) {
            Log.v("DiagService", "readEngineStartData SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) nChan, (byte) nChanIndex.getData(), ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "readEngineStartData GetCanDiagData Success");
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    String buffer = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);

                    nDataLenth.setData(nDataLenth.getData() - 3);
                    System.arraycopy(ucRxData, 3, byResponseData, 0, nDataLenth.getData());

                    int data0 = byResponseData[0] & 0xFF;
                    int data1 = byResponseData[1] & 0xFF;
                    int data2 = byResponseData[2] & 0xFF;
                    int data3 = (byResponseData[4] & 0xFF) << 8 | byResponseData[3] & 0xFF;

                    int data9 = (byResponseData[10] & 0xFF) << 8 | byResponseData[9] & 0xFF;
                    data9 = data9 / 128;

                    int data11 = (byResponseData[12] & 0xFF) << 8 | byResponseData[11] & 0xFF;
                    data11 = (data11 - 500) * 1800 / 4000;

                    int data23 = (byResponseData[24] & 0xFF) << 8 | byResponseData[23] & 0xFF;
                    data23 = data23 * 5 / 1024;

                    int data25 = (byResponseData[26] & 0xFF) << 8 | byResponseData[25] & 0xFF;

                    engineStartDatas.add(data0);
                    engineStartDatas.add(data1);
                    engineStartDatas.add(data2);
                    engineStartDatas.add(data3);
                    engineStartDatas.add(data9);
                    engineStartDatas.add(data11);
                    engineStartDatas.add(data23);
                    engineStartDatas.add(data25);
                } else {
                    Log.v("DiagService", "readEngineStartData Unknow response.");
                    String buffer = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    return null;
                }
            } else {
                Log.v("DiagService", "readEngineStartData GetCanDiagData Error.");
                return null;
            }
        } else {
            Log.v("DiagService", "readEngineStartData SendCanDiagData Error.");
            return null;
        }
        return engineStartDatas;
    }

    /**
     * IO控制开始
     */
    @Override
    public boolean startIoControl(int type) {
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x2F;
        ucTxData[1] = (byte) 0x02;
        ucTxData[2] = (byte) 0x03;      //IO控制的参数
        ucTxData[3] = (byte) (type & 0x0F);
        byte txLen = 4;

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "startIoControl SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "startIoControl GetCanDiagData Success");
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    String buffer = "startIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);

                    nDataLenth.setData(nDataLenth.getData() - 3);
                    System.arraycopy(ucRxData, 3, byResponseData, 0, nDataLenth.getData());
                    return true;
                } else {
                    Log.v("DiagService", "startIoControl Unknow response.");
                    String buffer = "startIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    return false;
                }
            } else {
                Log.v("DiagService", "startIoControl GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "startIoControl SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * 切换会话后依次执行安全访问的请求种子与发送密钥
     */
    @Override
    public synchronized boolean saveCheck() {
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x10;
        ucTxData[1] = (byte) 0x86;
        byte txLen = 2;

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "saveCheck SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "saveCheck GetCanDiagData Success");
                String builder = "saveCheck ResposneData -> ";
                for (int i = 0; i < nDataLenth.getData(); i++) {
                    builder += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService", builder);
                if (ucRxData[0] == 0x50) {
                    String buffer = "saveCheck ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
                    byte secKey[] = new byte[255];

                    if (saveCheck_step2(secKey)) {
                        if (saveCheck_step3(secKey)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    Log.v("DiagService", "saveCheck Unknow response.");
                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck SendCanDiagData Error.");
            return false;
        }
    }

    private synchronized boolean saveCheck_step2(byte secretKey[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x27;
        ucTxData[1] = (byte) 0x03;
        byte txLen = 2;

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "saveCheck_step2 SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "saveCheck_step2 GetCanDiagData Success");
                if (ucRxData[0] == 0x67)//pos
                {
                    String builder = "saveCheck_step2 ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        builder += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", builder);
                    Log.v("DiagService", builder.toString());

                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
                    int seed = 0;
                    int data1 = (byResponseData[0] & 0xff) * 256 * 256 * 256 + (byResponseData[1] & 0xff) * 256 * 256 + (byResponseData[2] & 0xff) * 256 + (byResponseData[3] & 0xff);
                    seed = ~data1;
                    seed = seed & ~0x00;
                    seed = seed & 0x8dea743b;
                    seed = seed + 0x8511;

                    secretKey[0] = (byte) ((seed & 0xff000000) >> 24);
                    secretKey[1] = (byte) ((seed & 0x00ff0000) >> 16);
                    secretKey[2] = (byte) ((seed & 0x0000ff00) >> 8);
                    secretKey[3] = (byte) (seed & 0x000000ff);
                    return true;
                } else {
                    Log.v("DiagService", "saveCheck_step2 Unknow response.");
                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck_step2  GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck_step2  SendCanDiagData Error.");
            return false;
        }
    }

    private synchronized boolean saveCheck_step3(byte seed[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x27;
        ucTxData[1] = (byte) 0x04;
        byte txLen = 2;
        for (int i = 0; i < 4; i++) {
            ucTxData[txLen++] = seed[i];
        }

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "saveCheck_step3 SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "saveCheck_step3 GetCanDiagData Success");
                if (ucRxData[0] == 0x67)//pos
                {
                    String builder = "saveCheck_step3 ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        builder += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", builder);

                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
                    return true;
                } else {
                    Log.v("DiagService", "saveCheck_step3 Unknow response.");
                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck_step3 GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck_step3 SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * IO控制 结束
     */
    @Override
    public boolean endIoControl(int type) {
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x2F;
        ucTxData[1] = (byte) 0x02;
        ucTxData[2] = (byte) (type & 0xFF);
        ucTxData[3] = (byte) 0x00;
        byte txLen = 4;
        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "endIoControl SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "endIoControl GetCanDiagData Success");
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    String buffer = "endIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);

                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
                    return true;
                } else {
                    Log.v("DiagService", "saveCheck_step3 Unknow response.");
                    String buffer = "endIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    return false;
                }
            } else {
                Log.v("DiagService", "endIoControl GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "endIoControl SendCanDiagData Error.");
            return false;
        }
    }

}
