/*
 * Supplies a fragment whose view is the inflated msg_fragment_layout; getInstance builds it with a
 * title, and setmTab lets a caller hand over a SlidingTabLayout, though the shown lifecycle
 * methods read neither value.
 */
package com.priralio.qcappdiagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priralio.qcappdiagnose.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MsgFragment extends Fragment {
    private String mTitle;
    /**
     * Builds a new fragment on each call and assigns the title directly to mTitle.
     */
    public static MsgFragment getInstance(String title){
        MsgFragment msgFragment = new MsgFragment();
        msgFragment.mTitle = title;
        return msgFragment;
    }

    public SlidingTabLayout mTab;

    public void setmTab(SlidingTabLayout mTab) {
        this.mTab = mTab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.msg_fragment_layout,null);
    }

}
