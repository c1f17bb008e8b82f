package com.priralio.qcappdiagnose.diagnose;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bluetooth.VciComService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.standin.Vci;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;

/** Steps of the diagnosis tests: connect the VCI stand-in with its ECUs, lay out and get a list row. */
public final class Diag {
    private Diag() {
    }

    /** A VCI with these ECUs, paired, attached and connected as the engine's Bluetooth VCI. */
    public static StandInVci connect(Activity context, StandInEcu... ecus) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        VciComServiceObj.gVciComSer = new VciComService(null);
        StandInVci vci = Vci.pairAndAttach(new StandInVci("qc", "QCV2301A000158").add(ecus), BluetoothAdapter.getDefaultAdapter());
        VciComServiceObj.gVciComSer.connectToVciBlueDevice(Vci.NAME);
        AppFlow.waitFor("the VCI", () -> VciComServiceObj.gVciComSer.getState() == 3);
        CMainControl.context = context;
        return vci;
    }

    /** The row at position, laid out if the list had no room for it. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
