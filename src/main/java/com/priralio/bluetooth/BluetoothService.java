package com.priralio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

//this class do all the work for setting-up and managing Bluetooth
// serial connections with other devices. it has a thread for connecting
// with a device, and a thread for performing data transmissions
//when connected

public class BluetoothService
{
     //debugging
    public static final String TAG = "BluetoothService";
    public static final boolean Dp = false;

    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_CONNECT_SUCCESS = 4;
    public static final int MESSAGE_CONNECT_FAILED = 5;
    public static final int MESSAGE_CONNECT_LOST = 6;

    /**
     * Holds at most 1024 parsed response frames. When the queue is full, offer() returns false and
     * the reader drops the new frame.
     */
    private BlockingQueue<VciNetFrame>  m_rxQueue = new LinkedBlockingQueue<VciNetFrame>(1024);
    private final BluetoothAdapter  m_Adapter;
    private final Handler m_Handler;
    private ConnectThread m_ConnectThread;
    private ConnectedThread m_ConnectedThread;
    private int m_State;
    int testLen=4000;
    /**
     * Received frames are assembled here. A frame whose declared length exceeds testLen (4000)
     * bytes is discarded by the reader.
     */
    private byte[] m_rxReadBuff = new byte[testLen];
    private byte[] m_txReadBuff = new byte[testLen];
    /**
     * Copy of the last accepted frame, taken by the reader once the frame is complete.
     */
    private byte[] m_rspDataBuff = new byte[testLen];
    /**
     * Length of the last frame accepted by the reader. Each write() resets it to 0, and read()
     * copies this many bytes.
     */
    private int m_tmpRspDataLen = 0;
    /**
     * Only the reader thread takes this lock, once for each frame it assembles.
     */
    private Object lock = new Object();

    //constants that indicate the current connection state
    public static final int    STATE_NONE =                  0;       //we' re doing nothing
    public static final int    STATE_LISTEN =                1;       //not connected
    public static final int    STATE_CONNECTING =            2;       //now initianting an outgoing connection
    public static final int    STATE_CONNECTED =              3;      //now connected to a remote device

    //serial port profile uuid
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    //constructor
    public  BluetoothService(Handler handler)
    {
        m_Adapter = BluetoothAdapter.getDefaultAdapter();
        m_State = STATE_NONE;
        m_Handler = handler;
    }

    //set the current state of the connection
    private synchronized void setState(int state)
    {
        m_State = state;
    }

    //return  the current connection state
    public synchronized int getState()
    {
        return m_State;
    }

    //start the conntectThread to initiate a connection to a remote device
    public synchronized void connect( BluetoothDevice device)
    {
        //cancel any ThreadThread  attempting to make a connection
        if( m_State == STATE_CONNECTING)
        {
            // An attempt still in progress is closed before a new one replaces it.
            if( m_ConnectThread !=  null)
            {
                m_ConnectThread.cancel();
                m_ConnectThread  = null;
            }
        }

        // Any live connection is closed first, so at most one connected socket is in use.
        if( m_ConnectedThread != null)
        {
            m_ConnectedThread.cancel();
            m_ConnectedThread  = null;
        }

        //Start the thread to connect with the given device
        m_ConnectThread = new ConnectThread(device);
        m_ConnectThread.start();
        // Setting the state after start() is still ordered: the new thread's setState() and
        // connected() both need this lock, which is held until connect() returns.
        setState(STATE_CONNECTING);
    }


    //start the connectedThread to begin managing a Bluetooth connection
    public synchronized void connected( BluetoothSocket socket, BluetoothDevice device)
    {
        //Cancel the thread that complete the connection
        if( m_ConnectThread != null)
        {
            // This is null when reached from ConnectThread.run(), which clears the field before
            // calling. Cancelling there would close the socket that just connected.
            m_ConnectThread.cancel();
            m_ConnectThread = null;
        }

        //Cancel any thread currently running a connection
        if( m_ConnectedThread != null)
        {
            m_ConnectedThread.cancel();
            m_ConnectedThread = null;
        }

        //start the thread to manage the connection and perform transmission
        m_ConnectedThread = new  ConnectedThread(socket);
        m_ConnectedThread.start();

        setState(STATE_CONNECTED);
    }

    //stop all the threads
    public synchronized void stop()
    {
        // Closing a socket makes a blocking connect() or read() in the worker thread end with an
        // IOException.
        if( m_ConnectThread != null)
        {
            m_ConnectThread.cancel();
            m_ConnectThread = null;
        }

        if( m_ConnectedThread != null)
        {
            m_ConnectedThread.cancel();
            m_ConnectedThread = null;
        }

        setState(STATE_NONE);
    }

    //断开连接
    public void disConnect()
    {
       stop();
    }
    //write to the ConnectedThread in an unsynchronized memanner
    public void write(byte[] out, int nLen)
    {
        //create temporary object
        ConnectedThread r;

        //synchronize a copy m_ConnectThread
        synchronized (this)
        {
            // Outside STATE_CONNECTED the bytes are dropped without notice.
            if( m_State != STATE_CONNECTED)
            {
                return;
            }

            // The reference is copied under the lock, but the write itself runs unlocked so a slow
            // write cannot block connect() or stop().
            r = m_ConnectedThread;
        }

        //Perform the write unsynchronized
        r.write(out,nLen);
    }

    //发送命令帧、
    public void sendVciFrameData(VciNetFrame vciFrame)
    {
        if(vciFrame == null)
        {
            return;
        }

        // SetDataBuff serializes the frame into the shared transmit buffer and returns the byte
        // count to send.
        int totalLen = vciFrame.SetDataBuff(m_txReadBuff);
        StringBuilder strBuilder = new StringBuilder();

        for(int i=0;i<totalLen;i++)
        {
            strBuilder.append(String.format("%02X", m_txReadBuff[i]));
            strBuilder.append(" ");
        }

        write(m_txReadBuff, totalLen);
    }

    /**
     * Copies the raw bytes of the last accepted frame only while a frame is queued, and returns 0
     * otherwise. It does not remove anything from the queue. data must hold at least
     * m_tmpRspDataLen bytes.
     */
    public int read(byte[] data)
    {
        int nReadLen = 0;
        if(getIsReqResponed())
        {
            synchronized (m_rspDataBuff)
            {
                nReadLen = m_tmpRspDataLen;
                System.arraycopy(m_rspDataBuff, 0, data, 0, nReadLen);
            }
        }

        return nReadLen;
    }

    //读取命令应答
    public boolean getRspVciFrameData(VciNetFrame vciFrame)
    {
        //获取命令应答
        if(!m_rxQueue.isEmpty())
        {
            // Removes the oldest response. The caller's frame receives a copy of it, and false
            // means nothing was queued; the call never waits.
            VciNetFrame rspFrame = m_rxQueue.poll();
            vciFrame.copyData(rspFrame);

            return true;
        }
        return false;
    }

    //外部可以调用的是否收到命令应答包;
    public boolean getIsReqResponed()
    {
        // True while at least one parsed frame is waiting in the queue.
        return !m_rxQueue.isEmpty();
    }

    //indicate that the connection attempt failed
    private void connectionFailed()
    {
        // Only the state changes here; the connection objects are left as they are.
        setState(STATE_LISTEN);
    }

    //indicate that the connection was lost
    private void connectionLost()
    {
        setState(STATE_LISTEN);
    }

    //this  thread runs while attempting to make an outgoing connection with a device
    // it runs  straight through; the connection either succeeds or fails
    private class ConnectThread  extends Thread
    {
        private  final BluetoothSocket mmSocket;
        private  final BluetoothDevice  mmDevice;

        public ConnectThread(BluetoothDevice device)
        {
            mmDevice = device;
            BluetoothSocket tmp = null;

            //get a BluetoothSocket for a connection with the given BluetoothDevice
            try
            {
                // RFCOMM socket to the SPP UUID. An IOException leaves the socket null.
                tmp = device.createRfcommSocketToServiceRecord(MY_UUID);
            }
            catch (IOException e)
            {
                //socket stays null, run() then reports the failure
            }

            mmSocket = tmp;
        }

        public void run()
        {
            setName("ConnectThread");

            //always cancel discovery because it slows down a connection
            m_Adapter.cancelDiscovery();

            if( mmSocket == null)
            {
                connectionFailed();
                return;
            }

            //make a connection to the BluetoothSocket
            try
            {
                //This is a blocking call and will only return on a
                //successful connection or an exception
                mmSocket.connect();
            }
            catch (IOException e)
            {
                connectionFailed();
                //close the socket
                try
                {
                    mmSocket.close();
                }
                catch (IOException e2)
                {
                }

                return;
            }

            //reset the CConnectThread because we' re done
            synchronized (BluetoothService.this)
            {
                // Cleared before calling connected(); otherwise connected() would cancel this
                // thread and close the freshly opened socket.
                m_ConnectThread = null;
            }

            //start the connected thread
            connected( mmSocket, mmDevice);
        }

        public void cancel()
        {
            try
            {
                if( mmSocket != null)
                {
                    mmSocket.close();
                }
            }
            catch (IOException e)
            {
            }
        }
    }

    //this thread runs during a connection with a remote device. it handles all
    //incoming and outgoing transmissions.
    private class ConnectedThread extends Thread
    {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        public ConnectedThread(BluetoothSocket socket)
        {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            //get the BluetoothSocket input and output streams
            try
            {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            }
            catch(IOException e)
            {
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public  void  run()
        {
            int  nTotal = 4;
            int  nReadLen;
            int  nReadTotal;
            int  nCheckCount;

            //keep listenning to the InputStream while connected
            while (true)
            {
                synchronized (lock)
                {
                    nReadTotal = 0;
                    nCheckCount = 0;
                    nReadLen = 0;
                    // Each pass first reads the 4 header bytes. Bytes 2-3 hold the length word.
                    nTotal = 4;

                    while( nReadTotal < nTotal)
                    {
                        try
                        {
                            nCheckCount++;

                            try
                            {
                                //Read from the InputStream
                                nReadLen = mmInStream.read(m_rxReadBuff, nReadTotal, nTotal - nReadTotal);
                            }
                            catch(IndexOutOfBoundsException iEc)
                            {
                                Log.d( "IndexOutOfBoundsEc", "nReadTotal=" + nReadTotal + "     nTotal - nReadTotal=" + (nTotal - nReadTotal));
                            }

                            // End of stream ends this pass with whatever was read.
                            if(-1 == nReadLen)
                            {
                                break;
                            }

                            nReadTotal += nReadLen;

                            // The length word cannot be read until all 4 header bytes are in.
                            if( nReadTotal < 4)
                            {
                                continue;
                            }

                            //计算出总长度.
                            int nPackLen = VciMacroData.GetWord(m_rxReadBuff, 2);
                            // The whole frame is the length word plus 5 bytes. For example, a word
                            // of 10 gives 15 bytes, so 11 more follow the 4 header bytes.
                            nPackLen += 5;
                            // A length smaller than what is already read, or larger than the
                            // 4000-byte buffer, abandons the pass.
                            if(nPackLen < nReadTotal || nPackLen > m_rxReadBuff.length)
                            {
                                break;
                            }
                            nTotal = nPackLen;

                            if(nReadTotal == nPackLen)
                            {
                                VciNetFrame frame = new VciNetFrame();
                                // A frame that fails to parse is dropped without being queued.
                                boolean bRet = frame.ParseDataBuff(m_rxReadBuff, nPackLen);

                                if( bRet)
                                {
                                    synchronized (m_rspDataBuff)
                                    {
                                        System.arraycopy(m_rxReadBuff, 0, m_rspDataBuff, 0, nPackLen);
                                        m_tmpRspDataLen = nPackLen;
                                    }
                                    //放到读取队列.
                                    m_rxQueue.offer(frame);
                                }

                                break;
                            }

                            //超过50次试读数据就会失败.
                            if(nCheckCount > 50)
                            {
                                break;
                            }
                            else if(nReadTotal >= nTotal)
                            {
                                break;
                            }
                        }
                        catch(IOException e)
                        {
                            // Any read failure, including a socket closed by cancel(), ends the
                            // thread in STATE_LISTEN.
                            connectionLost();
                            return;
                        }
                    }
                }
            }
        }

        //write to the connected OutStream
        public void write(byte[] buffer, int nLen)
        {
            m_tmpRspDataLen =0;
            // A length beyond the buffer is ignored. Write failures are swallowed too.
            if(nLen > buffer.length)
            {
                return;
            }

            try {
                mmOutStream.write(buffer, 0, nLen);
            }
            catch(IOException e)
            {
            }
        }

        public void cancel()
        {
            try
            {
                mmSocket.close();
            }
            catch(IOException e)
            {
            }
        }
    }
}
