/*
 * Hosts two SCR test pages, post-processing and action test, in a ViewPager with a tab strip.
 * initView pairs each title in tabs with a fragment at the same index. It then gives the pager an
 * adapter that serves those fragments and titles, and links the tab strip to the pager.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.fragment.ScrActActionTestFragment;
import com.priralio.qcappdiagnose.fragment.ScrActPostProcessingFragment;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ScrGncsActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Index i here must match index i in tabFragmentList: position 0 is post-processing and
     * position 1 is action test.
     */
    private String[] tabs = {"后处理测试", "动作测试"};

    private List<Fragment> tabFragmentList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_scr_gncs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tabLayout.addTab(tabLayout.newTab().setText(tabs[0]));
        tabFragmentList.add(ScrActPostProcessingFragment.newInstance(tabs[0]));

        tabLayout.addTab(tabLayout.newTab().setText(tabs[1]));
        tabFragmentList.add(ScrActActionTestFragment.newInstance(tabs[1]));

        // With this behavior flag only the visible page's fragment reaches the resumed state.
        // Off-screen pages stay at most started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                // The same fragment instances built in initView are returned each time, so the
                // adapter never creates its own.
                return tabFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return tabFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter, so the visible tab text comes
        // from getPageTitle. Passing false means the strip is not rebuilt when the adapter's data
        // changes later.
        tabLayout.setupWithViewPager(viewPager, false);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void widgetClick(View v) {
    }

}
