/*
 * Shows live engine-start readings. A chain of background reads takes one list of values at a time
 * from CMainControl.readEngineStartData. The main-thread handler plots entries 3, 4 and 5 on three
 * line charts and writes all eight values into text views, red when outside a fixed range and
 * black inside. onResume or the start/stop button starts the chain through realData, and each
 * handled result queues the next read only while the screen is resumed. A dropped or null result
 * ends the chain.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.chart.DynamicLineChartManager;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.util.ThreadPoolUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Random;

/** 发动机电控器启动测试
 */
public class EcrFdjqcTestActivity extends BaseActivity {

    @BindView(R.id.engine_speed)
    public LineChart engine_speed;
    @BindView(R.id.oil)
    public LineChart oil;
    @BindView(R.id.pressure)
    public LineChart pressure;
    @BindView(R.id.startUp)
    public TextView startUp; //点击启动/停止

    @BindView(R.id.tx_engine_status)
    public TextView tx_engine_status; //发动机状态
    @BindView(R.id.tx_crkSync)
    public TextView tx_crkSync;       //曲轴同步信号
    @BindView(R.id.tx_camSync)
    public TextView tx_camSync;       //凸轮轴同步信号
    @BindView(R.id.tx_engine_speed)
    public TextView tx_engine_speed;  //发动机转速
    @BindView(R.id.tx_oil)
    public TextView tx_oil;           //最终油量
    @BindView(R.id.tx_pressure)
    public TextView tx_pressure;      //当前轨压
    @BindView(R.id.tx_battery)
    public TextView tx_battery;       //蓄电池电量
    @BindView(R.id.tx_voltact)
    public TextView tx_voltact;       //电源电压

    public DynamicLineChartManager dynamicLineChartManager1;
    public DynamicLineChartManager dynamicLineChartManager2;
    public DynamicLineChartManager dynamicLineChartManager3;
   public Random random = new Random();
    /**
     * READ_DATA_TEST carries an int[] and READ_DATA_SUCCESS an ArrayList<Integer>; handleMessage
     * casts msg.obj by the code, so a message must pair them the same way.
     */
    public static final int READ_DATA_TEST = 1;
    public static final int READ_DATA_SUCCESS = 2;
    /**
     * Written by the start/stop button and read by readData on a pool thread under the activity's
     * lock; while false, a finished read's list is dropped and the chain ends instead of posting.
     */
    private boolean readDataSwitch = true;
    // True while the screen is resumed; the next read is only queued while it is.
    private boolean resumed = false;
    // True from queueing a read until its result is handled or dropped, so one chain runs at a time.
    private boolean reading = false;

    @OnClick(R.id.startUp)
    public void startUp(){
        // The button's own label holds the state: showing the startUp string means reads are on,
        // so a press switches to startDown and stops them, and any other label turns them back on.
        if(startUp.getText().equals(getString(R.string.startUp))){
            startUp.setText(R.string.startDown);
            readDataSwitch=false;
            // A read already in progress still finishes, and readDataSwitch=false keeps its
            // result from being posted.
        }else{
            startUp.setText(R.string.startUp);
            readDataSwitch=true;
            // This restarts the read chain on the thread pool. Each successful read then queues
            // the next one.
            realData();
        }
    }


    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * activity, which lets it update the charts and text views that the pool thread must not
     * touch.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what){
                    case READ_DATA_TEST: //测试
                       // Expects at least eight ints in the order setTextValue reads them; entries
                       // 3, 4 and 5 go to the speed, oil and pressure charts.
                       int values[] = (int[]) msg.obj;
                        dynamicLineChartManager1.addEntry(values[3]);
                        dynamicLineChartManager2.addEntry(values[4]);
                        dynamicLineChartManager3.addEntry(values[5]);
                        setTextValue(values);
                        break;
                    case READ_DATA_SUCCESS: //读取数据成功
                        // The list from readData must hold at least eight entries, or datas.get
                        // throws IndexOutOfBoundsException on the main thread.
                        final ArrayList<Integer> datas = (ArrayList<Integer>) msg.obj;
                        dynamicLineChartManager1.addEntry(datas.get(3));
                        dynamicLineChartManager2.addEntry(datas.get(4));
                        dynamicLineChartManager3.addEntry(datas.get(5));
                        setTextValue2(datas);
                        //继续读取下一组数据
                        reading = false;
                        // Clearing reading first lets realData queue the next read; if the screen
                        // is paused the chain stops here, and onResume restarts it.
                        if (resumed) {
                            realData();
                        }
                        break;
                }
        }
    };

    /**
     * Runs on the thread pool: queued in onResume, by the start button and by the handler after
     * each reading.
     */
    Runnable readRealData = new Runnable() {
        @Override
        public void run() {
            readData();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {

        startUp.setText(R.string.startUp);
    }

    @Override
    protected void initData() {


        // Each chart is set up the same way: a label naming its normal range, the Y axis, a green
        // low and a red high limit line, then ten zero entries added before any reading arrives.
        dynamicLineChartManager1 = new DynamicLineChartManager(engine_speed,"发动机转速(正常取值区间:0-500)",Color.BLUE);

        dynamicLineChartManager1.setDescription("");
        dynamicLineChartManager1.setYAxis(1000, 0, 10);
        dynamicLineChartManager1.setLowLimitLine(300, "300", Color.GREEN);
        dynamicLineChartManager1.setHightLimitLine(500, "500", Color.RED);
        for (int i = 0; i < 10; i++)
            dynamicLineChartManager1.addEntry( 0);

        // The limit lines at 40 and 80 are the same bounds that setTextValue2 uses to colour the
        // oil value.
        dynamicLineChartManager2 = new DynamicLineChartManager(oil,"最终请求油量(正常取值区间:40-80)",Color.BLUE);
        dynamicLineChartManager2.setDescription("");
        dynamicLineChartManager2.setYAxis(100, 0, 10);
        dynamicLineChartManager2.setLowLimitLine(40, "40", Color.GREEN);
        dynamicLineChartManager2.setHightLimitLine(80, "80", Color.RED);
        for (int i = 0; i < 10; i++)
            dynamicLineChartManager2.addEntry( 0);

        dynamicLineChartManager3 = new DynamicLineChartManager(pressure,"当前轨压(正常取值区间:200-1800)",Color.BLUE);
        dynamicLineChartManager3.setDescription("");
        dynamicLineChartManager3.setYAxis(2000, 0, 10);
        dynamicLineChartManager3.setLowLimitLine(200, "200", Color.GREEN);
        dynamicLineChartManager3.setHightLimitLine(1800, "1800", Color.RED);
        for (int i = 0; i < 10; i++)
            dynamicLineChartManager3.addEntry( 0);
    }


    /**
     * Fills the eight text views from an int array, each red when outside its bound and black
     * inside; the speed test accepts 0 to 500, not the 300 low line drawn on its chart.
     */
    private void setTextValue(int[] values){
        int engineStatus = values[0]; //发动机状态
        int crkSync  = values[1];     //曲轴同步信号
        int camSync  = values[2];     //凸轮轴同步信号
        int engineSpeed = values[3];  //发动机转速
        int oil = values[4];          //最终油量
        int pressure = values[5];     //最终轨压
        int battery = values[6];      //蓄电池电量
        int voltact = values[7];      //电源电压

        // Only status 8 counts as normal; any other value, including 0, is shown red.
        if(engineStatus!=8){
            tx_engine_status.setTextColor(Color.RED); //显示红色
        }else{
            tx_engine_status.setTextColor(Color.BLACK); //显示黑色
        }
        if(crkSync!=1){
            tx_crkSync.setTextColor(Color.RED); //显示红色
        }else{
            tx_crkSync.setTextColor(Color.BLACK); //显示黑色
        }
        if(camSync!=1){
            tx_camSync.setTextColor(Color.RED); //显示红色
        }else{
            tx_camSync.setTextColor(Color.BLACK); //显示黑色
        }
        if(engineSpeed>500||engineSpeed<0){
            tx_engine_speed.setTextColor(Color.RED); //显示红色
        }else{
            tx_engine_speed.setTextColor(Color.BLACK); //显示黑色
        }
        if(oil>80||oil<40){
            tx_oil.setTextColor(Color.RED); //显示红色
        }else{
            tx_oil.setTextColor(Color.BLACK); //显示黑色
        }
        if(pressure>1800||pressure<200){
            tx_pressure.setTextColor(Color.RED); //显示红色
        }else{
            tx_pressure.setTextColor(Color.BLACK); //显示黑色
        }
        // Battery is black from 16 to 29 inclusive; 15 or 30 turns it red.
        if(battery>29||battery<16){
            tx_battery.setTextColor(Color.RED); //显示红色
        }else{
            tx_battery.setTextColor(Color.BLACK); //显示黑色
        }
        if(voltact>29||voltact<8){
            tx_voltact.setTextColor(Color.RED); //显示红色
        }else{
            tx_voltact.setTextColor(Color.BLACK); //显示黑色
        }

        tx_engine_status.setText(engineStatus+"");
        tx_crkSync.setText(crkSync+"");
        tx_camSync.setText(camSync+"");
        tx_engine_speed.setText(engineSpeed+"");
        tx_oil.setText(oil+"");
        // Pressure is shown rescaled while the colour test above used the raw value: for example
        // 2500 gives (2000*1800)/4000 = 900 and 500 gives 0, with integer division dropping any
        // fraction.
        tx_pressure.setText(((pressure-500)*1800)/4000+"");
        tx_battery.setText(battery+"");
        tx_voltact.setText(voltact+"");
    }

    /**
     * Same layout and checks as setTextValue but for the list that readData posts; pressure is
     * printed unscaled and voltage uses bounds a thousand times larger.
     */
    private void setTextValue2(ArrayList<Integer> datas){
        int engineStatus = datas.get(0); //发动机状态
        int crkSync  = datas.get(1);     //曲轴同步信号
        int camSync  = datas.get(2);     //凸轮轴同步信号
        int engineSpeed = datas.get(3);  //发动机转速
        int oil = datas.get(4);          //最终油量
        int pressure = datas.get(5);     //最终轨压
        int battery = datas.get(6);      //蓄电池电量
        int voltact = datas.get(7);      //电源电压

        if(engineStatus!=8){
            tx_engine_status.setTextColor(Color.RED); //显示红色
        }else{
            tx_engine_status.setTextColor(Color.BLACK); //显示黑色
        }
        if(crkSync!=1){
            tx_crkSync.setTextColor(Color.RED); //显示红色
        }else{
            tx_crkSync.setTextColor(Color.BLACK); //显示黑色
        }
        if(camSync!=1){
            tx_camSync.setTextColor(Color.RED); //显示红色
        }else{
            tx_camSync.setTextColor(Color.BLACK); //显示黑色
        }
        if(engineSpeed>500||engineSpeed<0){
            tx_engine_speed.setTextColor(Color.RED); //显示红色
        }else{
            tx_engine_speed.setTextColor(Color.BLACK); //显示黑色
        }
        if(oil>80||oil<40){
            tx_oil.setTextColor(Color.RED); //显示红色
        }else{
            tx_oil.setTextColor(Color.BLACK); //显示黑色
        }
        if(pressure>1800||pressure<200){
            tx_pressure.setTextColor(Color.RED); //显示红色
        }else{
            tx_pressure.setTextColor(Color.BLACK); //显示黑色
        }
        if(battery>29||battery<16){
            tx_battery.setTextColor(Color.RED); //显示红色
        }else{
            tx_battery.setTextColor(Color.BLACK); //显示黑色
        }
        // Voltage is black from 8000 to 29000 inclusive; for example 12000 is black and 7999 is
        // red.
        if(voltact>29000||voltact<8000){
            tx_voltact.setTextColor(Color.RED); //显示红色
        }else{
            tx_voltact.setTextColor(Color.BLACK); //显示黑色
        }

        tx_engine_status.setText(engineStatus+"");
        tx_crkSync.setText(crkSync+"");
        tx_camSync.setText(camSync+"");
        tx_engine_speed.setText(engineSpeed+"");
        tx_oil.setText(oil+"");
        tx_pressure.setText(pressure+"");
        tx_battery.setText(battery+"");
        tx_voltact.setText(voltact+"");
    }


    @Override
    public int setLayout() {
        return R.layout.activity_ecr_fdjqdjc;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Every resume submits one read to the thread pool, unless a read still runs and carries
        // the chain on. Later reads come from the handler chain, which onPause stops.
        realData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only stops the next read from being queued; a read already running still posts its
        // result, and the handler then ends the chain because resumed is false.
        resumed = false;
    }

    /**
     * Synchronized with the block in readData, so checking and setting reading cannot interleave
     * with the pool thread clearing it; a call while a read is pending does nothing.
     */
    private synchronized void realData(){
        if (!reading) {
            reading = true;
            ThreadPoolUtils.getInstance().addTask(readRealData);
        }
    }

    private void readData(){
        // Runs on a pool thread and may block; only the flag check and the post are done under the
        // lock, so the device read does not hold it.
        ArrayList<Integer> datas =  CMainControl.readEngineStartData();
        synchronized (this) {
            if(datas!=null&&readDataSwitch){
                Message message = Message.obtain();
                message.obj = datas;
                message.what = READ_DATA_SUCCESS;
                handler.sendMessage(message);
            } else {
                // A null list or a stopped switch ends the chain here; nothing is posted, and only
                // onResume or the start button can queue another read.
                reading = false;
            }
        }
    }
}
