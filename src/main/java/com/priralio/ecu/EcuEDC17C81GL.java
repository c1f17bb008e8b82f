package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

/**
 * ECU reader that sends 0x22 identifier reads over CAN and turns the replies into name, value and
 * unit entries.
 */
public class EcuEDC17C81GL extends Ecu
{
    public final static String TAG ="DiagService";

    public final static int nEcuIdListSize = 5;
    public final static int nDtcListSize = 349;
    /**
     * Not final, but the array below is sized from it once, at construction, to 95 slots; a later
     * change does not resize it.
     */
    public int nMntSigListSize = 95;

    private boolean m_bInitSuccess = false;

    public byte[] ucTxData = new byte[1024];//定义数组
    public byte[] ucRxData = new byte[1024];//定义数组
    public int nRxEcuIdCnt = 0;
    public CDiagEcuIdSignal []m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];

    public int nRxMntSigCnt = 0;
    public CDiagMntSignal []m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    public int nRxDtcCnt = 0;						//故障码总数
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];	//保存系统的DTC
    public CDtc []m_RxDtcList = new CDtc[nDtcListSize];		//保存ECU返回的DTC

    public int nChan =0;
    public VciInterger nIndex = new VciInterger();

    VciDiagProtocolService diagService =new VciDiagProtocolService(VciComServiceObj.gVciComSer);

    public EcuEDC17C81GL()
    {
        // Field initialisers run before this body, so the arrays exist before these calls fill
        // them.
        InitSetDiagData();
        InitDids();
    }

    @Override
    public boolean InitServcie() {
        //停止诊断服务
        if(diagService.StopKwpService()==0){
            Log.i(TAG,"StopKwpService Success.");
        }else{
            Log.e(TAG,"StopKwpService Error.");
        }

        // A failed StopKwpService above is only logged, so init goes on when no session was
        // running. Working mode, protocol start and CAN bus must each succeed, in this order,
        // before m_bInitSuccess is set.
        if(diagService.SetWorkingMode((byte)2)==0){
            Log.i(TAG,"SetWorkingMode Success.");
            //开启CAN诊断协议
            if(diagService.StartKwpService((byte)nChan,0x58DAFA00,0x58DA00FA,nIndex,(byte)20,(byte)0)==0){
                Log.i(TAG,"StartKwpService Success.");
            }else{
                Log.e(TAG,"StartKwpService Error");
                return false;
            }
        }else{
            Log.e(TAG,"SetWorkingMode Error.");
            return false;
        }

        //开启Can通道
        CanLineConfig canBusConfig =new CanLineConfig();
        canBusConfig.baud_0=(short)0x80FA;
        canBusConfig.bt_0=0x00;
        int nRet = diagService.OpenCANBus(canBusConfig);
        if(nRet == 0)
        {
            Log.i(TAG,"OpenCANBus Success.");
        }
        else
        {
            Log.e(TAG,"OpenCANBus Error.");
            return false;
        }

        m_bInitSuccess = true;
        return m_bInitSuccess;
    }


    /**
     * Same steps as InitServcie; only the request and response identifiers given to
     * StartKwpService differ.
     */
    public boolean InitServcieOBD(){
        //停止诊断服务
        if(diagService.StopKwpService()==0){
            Log.i(TAG,"StopKwpService Success.");
        }else{
            Log.e(TAG,"StopKwpService Error.");
        }

        if(diagService.SetWorkingMode((byte)2)==0){
            Log.i(TAG,"SetWorkingMode Success.");
            //开启CAN诊断协议
            if(diagService.StartKwpService((byte)nChan,0x58DAF100,0x58DA00F1,nIndex,(byte)20,(byte)0)==0){
                Log.i(TAG,"StartKwpService Success.");
            }else{
                Log.e(TAG,"StartKwpService Error");
                return false;
            }
        }else{
            Log.e(TAG,"SetWorkingMode Error.");
            return false;
        }

        //开启Can通道
        CanLineConfig canBusConfig =new CanLineConfig();
        canBusConfig.baud_0=(short)0x80FA;
        canBusConfig.bt_0=0x00;
        int nRet = diagService.OpenCANBus(canBusConfig);
        if(nRet == 0)
        {
            Log.i(TAG,"OpenCANBus Success.");
        }
        else
        {
            Log.e(TAG,"OpenCANBus Error.");
            return false;
        }

        m_bInitSuccess =true;
        return m_bInitSuccess;
    }
    @Override
    public boolean ExitService(){
        // The flag is cleared before closing, and the method returns false whether or not the
        // close and stop succeed.
        m_bInitSuccess = false;

        if(diagService!=null){
            //关闭Can通道
            if(diagService.CloseCANBus()==0){
                Log.i(TAG,"CloseCANBus 成功");
            }else{
                Log.e(TAG,"CloseCANBus 错误");
            }
            //停止诊断服务
            if(diagService.StopKwpService()==0){
                Log.i(TAG,"StopKwpService 成功");
            }else{
                Log.e(TAG,"StopKwpService 错误");
            }
        }
        return false;
    }
    @Override
    public List<Ckv> ReadEcuId()
    {
        String strData="";
        List<Ckv> ecuIdList = new ArrayList<>();

        if(InitServcie()==false)return ecuIdList;//初始化
        if(m_bInitSuccess==false)return ecuIdList;

        // This loop covers indices 0 and 1, and the second covers 2 to 4, together spanning all
        // nEcuIdListSize entries. Resizing the list means changing both bounds.
        for(int i=0;i<2;i++) {
            int  requestId =(int) m_RxEcuIdList[i].nLID;
            ucTxData[0]=(byte)0x22;
            // The identifier is sent high byte first; for example nLID 0xF190 goes out as 22 F1
            // 90.
            ucTxData[1]=(byte)((requestId&0XFF00)>>8);
            ucTxData[2]=(byte)(requestId&0XFF);
            int nRet = -1;
            //发送Can诊断数据
            nRet = diagService.SendCanDiagData((byte)nChan,(byte)nIndex.getData(),ucTxData,3);
            if(nRet==0) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
                //获取Can诊断数据
                VciInterger rxNum = new VciInterger();
                if(diagService.GetCanDiagData((byte)nChan,(byte)nIndex.getData(),ucRxData,rxNum,5000)==0){
                    Log.i(TAG, "ReadData GetCanDiagData Success");
                    int nLen=0;
                    while(nLen<rxNum.data){
                        //显示数据
                        strData += "  " + String.format("%02X",ucRxData[nLen]);
                        nLen++;
                    }
                    Log.v("123", "ReadData GetCanDiagData Success"+strData);
                    if(0x62 == ucRxData[0]){
                        //然后显示数据
                        int nLen1 = rxNum.data-3;
                        m_RxEcuIdList[i].sContent = "";
                        if(1 == m_RxEcuIdList[i].nDataType){
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += (char) ucRxData[3+j];
                            }
                        }else if(2 == m_RxEcuIdList[i].nDataType){
                            for (int j = 0; j < nLen1; j++) {
                                // Each byte is written as two-digit decimal; for example 0x05
                                // gives "05".
                                m_RxEcuIdList[i].sContent += String.format("%02d",(byte)(ucRxData[3+j]));
                            }
                        }else{
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02X",(byte)(ucRxData[3+j]));//16进制
                            }
                        }
                    }else if(0x7F == ucRxData[0]){
                        m_RxEcuIdList[i].sContent = "--";
                    }

                    // If the first byte is neither 0x62 nor 0x7F, sContent keeps its earlier value
                    // and is still added to the list.
                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }else{
                    // The log shows ucTxData[1], the high byte of the identifier that failed.
                    Log.e(TAG, "ReadData GetCanDiagData Error"+String.format("%02X",ucTxData[1]));
                    // Every failure still adds an entry with "--", so the result holds one entry
                    // per identifier tried.
                    m_RxEcuIdList[i].sContent = "--";
                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }
            }else{
                Log.e(TAG, "ReadData SendCanDiagData Error."+String.format("%02X",ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                ecuIdList.add(ecuId);
            }
        }
        // Entries 0 and 1 are read over InitServcie's identifier pair, then the session is closed
        // and reopened with InitServcieOBD's pair for entries 2 to 4. If the reopen fails, only
        // the first two entries are returned.
        ExitService();
        if(InitServcieOBD()==false){//初始化

            return ecuIdList;
        }
        /*----------------------测试在线-----------------------*/
        /*  发送测试在线*/
        Diag_TesterPresent();
        /*----------------------读取数据-----------------------*/

        for(int i=2;i<5;i++) {
            int  requestId =(int) m_RxEcuIdList[i].nLID;
            ucTxData[0]=(byte)0x22;
            ucTxData[1]=(byte)((requestId&0XFF00)>>8);
            ucTxData[2]=(byte)(requestId&0XFF);
            int nRet = -1;
            //发送Can诊断数据
            nRet = diagService.SendCanDiagData((byte)nChan,(byte)nIndex.getData(),ucTxData,3);
            if(nRet==0) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
                //获取Can诊断数据
                VciInterger rxNum = new VciInterger();
                if(diagService.GetCanDiagData((byte)nChan,(byte)nIndex.getData(),ucRxData,rxNum,5000)==0){
                    Log.i(TAG, "ReadData GetCanDiagData Success");
                    int nLen=0;
                    while(nLen<rxNum.data){
                        //显示数据
                        strData += "  " + String.format("%02X",ucRxData[nLen]);
                        nLen++;
                    }
                    Log.v("123", "ReadData GetCanDiagData Success"+strData);
                    if(0x62 == ucRxData[0]){
                        //然后显示数据
                        int nLen1 = rxNum.data-3;
                        m_RxEcuIdList[i].sContent = "";
                        if(1 == m_RxEcuIdList[i].nDataType){
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += (char) ucRxData[3+j];
                            }
                        }else if(4 == m_RxEcuIdList[i].nDataType){
                            // 两字节无符号整数
                            int nValue =0;
                            // Only bytes 3 and 4 are read, big-endian, whatever nLen1 is; for
                            // example 0x01 0x2C gives "300".
                            nValue = ((ucRxData[3] & 0XFF) << 8) + (ucRxData[4] & 0XFF);
                            m_RxEcuIdList[i].sContent =String.format("%d",nValue);
                        }
                        else if(2 == m_RxEcuIdList[i].nDataType){
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02d",(byte)(ucRxData[3+j]));
                            }
                        }
                        else{
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02X",(byte)(ucRxData[3+j]));//16进制
                            }
                        }
                    }else if(0x7F == ucRxData[0]){
                        m_RxEcuIdList[i].sContent = "--";
                    }

                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }else{
                    Log.e(TAG, "ReadData GetCanDiagData Error"+String.format("%02X",ucTxData[1]));
                    m_RxEcuIdList[i].sContent = "--";
                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }
            }else{
                Log.e(TAG, "ReadData SendCanDiagData Error."+String.format("%02X",ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                ecuIdList.add(ecuId);
            }

        }
        ExitService();

        return ecuIdList;
    }
}
