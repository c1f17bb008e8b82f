/*
 * Wraps a BluetoothService for a caller that knows a bonded device only by its name.
 * connectToVciBlueDevice finds that device's address through checkVciBlueDevice and starts an
 * asynchronous connect. Writes and frame sends are forwarded, and they are dropped until the
 * service reports STATE_CONNECTED. Replies are awaited by polling the service's receive queue
 * under a timeout in milliseconds, either copying raw bytes with read or taking a parsed frame
 * with getRspVciFrameData.
 */
package com.priralio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

public class VciComService
{
    private final static String TAG = "VciService";
    private BluetoothAdapter m_BtAdapter = null;
    private BluetoothService m_bluetoothService = null;
    private String  m_vciBlueDeviceName = "eureka";
    /**
     * Set by checkVciBlueDevice on a name match, then used by connectToVciBlueDevice to get the
     * remote device.
     */
    private String  m_vciBlueDeviceAddress = "";
    private ArrayList<String> m_pairedBluArrayList = new ArrayList<>();

    public VciComService(Handler handler)
    {
        m_BtAdapter = BluetoothAdapter.getDefaultAdapter();
        m_bluetoothService = new BluetoothService(handler);
    }

    //get paired bluetooth device.
    public ArrayList<String> getPairedBlueDeviceList()
    {
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes too.
        m_pairedBluArrayList.clear();
        Set<BluetoothDevice> pairedDevices = m_BtAdapter.getBondedDevices();

        //if there are paired devices
        if( pairedDevices.size() > 0)
        {
            //loop through paired devices
            for(BluetoothDevice device : pairedDevices)
            {
                //add the name to the list
                m_pairedBluArrayList.add(device.getName());
            }
        }

        return m_pairedBluArrayList;
    }

    public void unpairDevice()
    {
        Set<BluetoothDevice> pairedDevices = m_BtAdapter.getBondedDevices();
        //if there are paired devices
        if( pairedDevices.size() > 0)
        {
            //loop through paired devices
            for(BluetoothDevice device : pairedDevices)
            {
                // A failure on one device is logged and the loop goes on to the next device.
                try
                {
                    //removeBond is hidden, so it is called by reflection
                    device.getClass().getMethod("removeBond").invoke(device);
                }
                catch (Exception e)
                {
                    Log.e(TAG, e.getMessage());
                }

            }
        }
    }
    //looks up the paired device with the current name and keeps its address
    public boolean checkVciBlueDevice()
    {
        boolean ret = false;
        Set<BluetoothDevice>  pairedDevices = m_BtAdapter.getBondedDevices();
        //if there are paired devices
        if( pairedDevices.size() > 0)
        {
            //loop through paired devices
            for(BluetoothDevice device : pairedDevices)
            {
                // Because equals is called on the stored name, a device with a null name just
                // fails to match. If several bonded devices share the name, the last one iterated
                // supplies the address.
                if( m_vciBlueDeviceName.equals(device.getName()))
                {
                    m_vciBlueDeviceName = device.getName();
                    m_vciBlueDeviceAddress = device.getAddress();
                    ret = true;
                }
            }
        }

        return ret;
    }

    public boolean connectToVciBlueDevice(String vciBlueDeviceName)
    {
        android.util.Log.d(TAG, "setupConnect()");
        m_vciBlueDeviceName = vciBlueDeviceName;
        //检测设备
        if( !checkVciBlueDevice())
        {
            return false;
        }

        //get BluetoothDevice object.
        BluetoothDevice device = m_BtAdapter.getRemoteDevice(m_vciBlueDeviceAddress);

        //attempt to connect to the device
        m_bluetoothService.connect(device);
        // True only means the attempt has started on a background thread; success or failure shows
        // later in getState.
        return true;
    }

    //断开
    public boolean disConnectToVciBlueDevice()
    {
        if(m_bluetoothService == null)
        {
            return false;
        }
        m_bluetoothService.stop();

        return true;
    }

    public void write(byte[] out, int nLen)
    {
        // Does nothing unless the service is in STATE_CONNECTED.
        m_bluetoothService.write(out, nLen);
    }
    public synchronized int getState()
    {
        return m_bluetoothService.getState();
    }

    public void sendVciFrameData(VciNetFrame vciFrame)
    {
        m_bluetoothService.sendVciFrameData(vciFrame);
    }


    //polls every 10ms until a response arrives or timeOut ms have passed
    public int read(byte[] data, int timeOut)
    {
        int len = 0;
        int nTimeDig = 0;
        // Checks every 10 ms: a timeOut of 35 checks at 0, 10, 20 and 30 ms, and a timeOut of 0 or
        // less returns 0 without checking. The service's read copies the last frame but leaves the
        // queue untouched, so later reads return at once until a frame is polled.
        while(nTimeDig < timeOut)
        {
            if(m_bluetoothService.getIsReqResponed())
            {
                len = m_bluetoothService.read(data);
                break;
            }
            SystemClock.sleep(10);
            nTimeDig += 10;
        }

        return len;
    }

    public boolean getRspVciFrameData(VciNetFrame vciFrame, int timeOut)
    {
        long start_time = System.currentTimeMillis();
        long now_time = 0;
        // Spins without sleeping. Being a do-while, it checks at least once even when timeOut is
        // 0, and a found response is taken off the queue into vciFrame.
        do
        {
            now_time = System.currentTimeMillis();
            //有数据了就去读
            if(m_bluetoothService.getIsReqResponed())
            {
                return  m_bluetoothService.getRspVciFrameData(vciFrame);
            }
        }
        while(now_time - start_time <= timeOut);

        return false;
    }

    public String getM_vciBlueDeviceName()
    {
        return m_vciBlueDeviceName;
    }
}
