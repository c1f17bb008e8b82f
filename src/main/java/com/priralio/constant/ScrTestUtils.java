/*
 * Runs SCR test routines on the ECU through FlashEDC17C878DPF and reports each outcome as an
 * Android Message to a single handler. Every start, stop or query call makes one routine request,
 * picks a ScrTestHandlerStatus code from the boolean or byte reply, and posts that code with a
 * text via sendHandMessage. initEcu comes first, since the routine calls rely on the service it
 * starts. Result replies are decoded with ScrAbortReason.
 */
package com.priralio.constant;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.priralio.diag.FlashEDC17C878DPF;

public class ScrTestUtils {
	/**
	 * All results are posted to this handler, so the UI receives them on the handler's thread.
	 */
	private Handler handler;
	private FlashEDC17C878DPF dpf;
	public ScrTestUtils(Handler handler,FlashEDC17C878DPF dpf) {
		this.handler=handler;
		this.dpf=dpf;
	}
	
	
	/**
	 * Posts code 0 on success and 1 on failure, with no text.
	 */
	public void initEcu(){
		if (dpf.InitServcie()) {
			sendHandMessage(ScrTestHandlerStatus.ECU_INIT_SUCCESS, null);
		} else {
			sendHandMessage(ScrTestHandlerStatus.ECU_INIT_ERROR, null);
		}
	}
	
	/**
	 * 1284 is the routine identifier that ScrAbortReason.testMsgType names as the empty-out test.
	 */
	public void PKStartRoutine(){
		if (dpf.startRouting(1284, "SystemEmptyTestStartRouting")) {
			sendHandMessage(ScrTestHandlerStatus.PK_START_SUCCESS, "排空测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PK_START_ERROR, "排空测试启动失败");
		}
	}
	public void PKStopRoutine(){
		boolean result=dpf.stopRoutin(1284,"SystemEmptyTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PK_STOP_SUCCESS, "排空测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PK_STOP_ERROR, "排空测试停止失败");
		}
	}
	
	public void JYStartRoutine(){
		 boolean result=dpf.startRouting(1286, "PressurePrearationTestStartRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.JY_START_SUCCESS, "建压测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.JY_START_ERROR, "建压测试启动失败");
		}
	}
	/**
	 * Stopping goes through startRouting with the Stop routine name; only PKStopRoutine and
	 * psStopRoutine call stopRoutin.
	 */
	public void JYStopRoutine(){
		boolean result =dpf.startRouting(1286, "PressurePrearationTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.JY_STOP_SUCCESS, "建压测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.JY_STOP_ERROR, "建压测试停止失败");
		}
	}
	public void XLStartRoutine(){
		boolean result=dpf.startRouting(1281, "LeakageTestStartRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.XL_START_SUCCESS, "泄漏测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.XL_START_ERROR, "泄漏测试启动失败");
		}
	}
	public void XLStopRoutine(){
		boolean result =dpf.startRouting(1281, "LeakageTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.XL_STOP_SUCCESS, "泄漏测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.XL_STOP_ERROR, "泄漏测试停止失败");
		}
	}
	public void WHStartRoutine(){
		boolean result=dpf.startRouting(1296, "SprayTestStartRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.WH_START_SUCCESS, "雾化测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.WH_START_ERROR, "雾化测试启动失败");
		}
	}
	public void WHStopRoutine(){
		boolean result =dpf.startRouting(1296, "SprayTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.WH_STOP_SUCCESS, "雾化测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.WH_STOP_ERROR, "雾化测试停止失败");
		}
	}
	/**
	 * Generic spray start. The caller supplies the identifier, routine name and test label, and
	 * success or failure is posted under the shared PS_START codes instead of the per-size codes.
	 */
	public void psStartRoutine(int testId,int circleCount,int period,String routeType,String typeMsg){
		boolean result=false;
		// the custom test (1282) needs cycle count and period
		if (testId==1282) {
			result=dpf.customStartRouting(testId, circleCount, period, routeType);
		}else {
			result=dpf.startRouting(testId, routeType);
		}
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_START_SUCCESS, typeMsg+"喷射量测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_START_ERROR, typeMsg+"喷射量测试启动失败");
		}
	}
	/**
	 * Always calls stopRoutin with the given identifier and routine name.
	 */
	public void psStopRoutine(int testId,int circleCount,int period,String routeType,String typeMsg){
		boolean result=dpf.stopRoutin(testId, routeType);
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_STOP_SUCCESS, typeMsg+"喷射量测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_STOP_ERROR, typeMsg+"喷射量测试停止失败");
		}
	}
	
	public void BigStartRoutine(){
		boolean result=dpf.startRouting(1288, "StaticPsTestStartRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_BIG_START_SUCCESS, "大喷射量测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_BIG_START_ERROR, "大喷射量测试启动失败");
		}
	}
	public void BigStopRoutine(){
		boolean result =dpf.startRouting(1288, "StaticPsTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_BIG_STOP_SUCCESS, "大喷射量测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_BIG_STOP_ERROR, "大喷射量测试停止失败");
		}
	}
	public void MidStartRoutine(){
		boolean result =dpf.startRouting(1289, "MediumPsTestStartRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_MID_START_SUCCESS, "中喷射量测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_MID_START_ERROR, "中喷射量测试启动失败");
		}
	}
	public void MidStopRoutine(){
		boolean result=dpf.startRouting(1289, "MediumPsTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_MID_STOP_SUCCESS, "中喷射量测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_MID_STOP_ERROR, "中喷射量测试停止失败");
		}
	}
	
	public void SMStartRoutine(){
		boolean result=dpf.startRouting(1287, "DynamicPsTestStartRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_SM_START_SUCCESS, "小喷射量测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_SM_START_ERROR, "小喷射量测试启动失败");
		}
	}
	public void SMStopRoutine(){
		boolean result=dpf.startRouting(1287, "DynamicPsTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_SM_STOP_SUCCESS, "小喷射量测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_SM_STOP_ERROR, "小喷射量测试停止失败");
		}
	}
	
	/**
	 * The cycle count and period travel with the start request only; CustomStopRoutine sends
	 * neither.
	 */
	public void CustomStartRoutine(int circleCount,int period){
		boolean result =dpf.customStartRouting(1282,circleCount,period, "CustomPsTestStartRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_CUSTOM_START_SUCCESS, "自定义喷射量测试启动成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_CUSTOM_START_ERROR, "自定义喷射量测试启动失败");
		}
	}
	public void CustomStopRoutine(){
		boolean result =dpf.startRouting(1282, "CustomPsTestStopRouting");
		if (result) {
			sendHandMessage(ScrTestHandlerStatus.PS_CUSTOM_STOP_SUCCESS, "自定义喷射量测试停止成功");
		} else {
			sendHandMessage(ScrTestHandlerStatus.PS_CUSTOM_STOP_ERROR, "自定义喷射量测试停止失败");
		}
	}
	
	/**
	 * Queries the routine result and posts one of three outcomes: no reply (NEGATIVE_RESPONSE), a
	 * normal status (RESULT_SUCCESS), or an abort (ABORT) with reason text.
	 */
	public void requestResult(int dest,String type){
		byte[] res =dpf.requestResult(dest, type);
		String typeMsg=ScrAbortReason.testMsgType(dest);
		if (res!=null) {
			// Byte 0 is the status; anything but 0x80 is decoded as a normal status, and its hex
			// value is appended in parentheses, e.g. "(02)".
			if(res[0]!=(byte)0x80){
				String status =ScrAbortReason.getCurrentMsg(res[0]&0xFF);
				sendHandMessage(ScrTestHandlerStatus.RESULT_SUCCESS, typeMsg+status+"("+String.format("%02X", res[0])+")");
			}else{ //异常处理
				// More than one reason bit set gives a sum with no map entry, so each set bit is
				// looked up on its own.
				int reasons =(res[1]&0xFF)*256+(res[2]&0xFF);
				String reason =abortReasonText(reasons);
				sendHandMessage(ScrTestHandlerStatus.ABORT, typeMsg+"结果异常,原因:"+reason);
			}
		} else {
			sendHandMessage(ScrTestHandlerStatus.NEGATIVE_RESPONSE, typeMsg+"结果查询无响应");
		}
	}
	
	/**
	 * Same as the two-argument form, but on a normal status it also copies the whole reply into
	 * scrdata; its data array must hold at least res.length bytes or arraycopy throws.
	 */
	public void requestResult(int dest,String type,ScrTestData scrdata){
		byte[] res =dpf.requestResult(dest, type);
		String typeMsg=ScrAbortReason.testMsgType(dest);
		if (res!=null) {
			if(res[0]!=(byte)0x80){
				String status =ScrAbortReason.getCurrentMsg(res[0]&0xFF);
				status=typeMsg+status+"("+String.format("%02X", res[0])+")";
				scrdata.setLength(res.length);
				System.arraycopy(res, 0, scrdata.getData(), 0, res.length);
				sendHandMessage(ScrTestHandlerStatus.RESULT_SUCCESS, status);
			}else{ //异常处理
				int reasons =(res[1]&0xFF)*256+(res[2]&0xFF);
				String reason =abortReasonText(reasons);
				sendHandMessage(ScrTestHandlerStatus.ABORT, typeMsg+"结果异常,原因:"+reason);
			}
		} else {
			sendHandMessage(ScrTestHandlerStatus.NEGATIVE_RESPONSE, typeMsg+"结果查询无响应");
		}
	}
	/**
	 * Tries an exact map hit first, then walks bits 0 to 15 and joins the texts of the set bits
	 * with commas. For example, 0x0003 yields the BIT_0 and BIT_1 texts, and a lone bit 8 (0x0100)
	 * has no text and gives null, which string concatenation in the caller shows as "null".
	 */
	public static String abortReasonText(int reasons){
		String reason =ScrAbortReason.getAbortReason().get(reasons);
		if (reason!=null) {
			return reason;
		}
		StringBuilder sb=new StringBuilder();
		for (int bit=0;bit<16;bit++) {
			int mask=1<<bit;
			if ((reasons&mask)!=0) {
				String part=ScrAbortReason.getAbortReason().get(mask);
				if (part!=null) {
					if (sb.length()>0) {
						sb.append(",");
					}
					sb.append(part);
				}
			}
		}
		return sb.length()>0?sb.toString():null;
	}
	/**
	 * Message.obtain reuses a pooled message; what carries the status code and obj carries the
	 * text, or null for ECU init.
	 */
	public void sendHandMessage(int type,Object obj){
		Message message=Message.obtain();
		message.what=type;
		message.obj=obj;
		handler.sendMessage(message);
	}
	public void setInfo(TextView viewInfo,String info){
		viewInfo.setText("");
		viewInfo.setText(info);
	}
	/**
	 * Returns the two characters before the last one, which is the hex status inside the trailing
	 * "(XX)" that requestResult appends. For example, "执行完成(02)" has length 8, so substring(5,7)
	 * is "02"; text shorter than 6 characters gives "未知".
	 */
	public String getInfoStatus(String info){
		String status=null;
		if (info.length()<6) {
			status="未知";
		}else{
			int length=info.length();
			status=info.substring(length-2-1,length-1);
		}
		return status;
	}
}
