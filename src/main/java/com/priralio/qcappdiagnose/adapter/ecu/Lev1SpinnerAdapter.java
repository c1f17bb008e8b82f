/*
 * Feeds a list of Lev1 entries to an XUI MaterialSpinner, with all display behaviour inherited
 * from MaterialSpinnerAdapter.
 */
package com.priralio.qcappdiagnose.adapter.ecu;

import android.content.Context;

import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev1;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;

import java.util.List;

public class Lev1SpinnerAdapter extends MaterialSpinnerAdapter<Lev1> {
    public Lev1SpinnerAdapter(Context context, List<Lev1> list) {
        super(context, list);
    }
}
