/*
 * Hosts a tabbed screen with five pages: a notice page and four news pages that differ only in the
 * news type each one is given. initView builds the titles and the fragments in matching order,
 * hands both to MyPagerAdapter, and links the SlidingTabLayout to the ViewPager so that tabs and
 * pages move together. The notice fragment also receives the tab layout itself. The other
 * BaseActivity hooks are empty.
 */
package com.priralio.qcappdiagnose.activity.msgAndNotice;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.notice.MyPagerAdapter;
import com.priralio.qcappdiagnose.fragment.NoticeFragment;
import com.priralio.qcappdiagnose.fragment.news.NewsFragment;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MsgAndNoticeActivity extends BaseActivity {
    @BindView(R.id.tab)
    public SlidingTabLayout mTab;
    @BindView(R.id.vp)
    public ViewPager mVp;
    private String[] mTitlesArrays = null;
    private ArrayList<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    private NoticeFragment noticeFragment;
    private NewsFragment syby;
    private NewsFragment gzal;
    private NewsFragment wxsc;
    private NewsFragment fwzc;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Titles are listed in the same order as the fragments added below, and both go to the
        // adapter together.
        mTitlesArrays = new String[]{
                getResources().getString(R.string.notice),
                getResources().getString(R.string.syby),
                getResources().getString(R.string.gzal),
                getResources().getString(R.string.wxsc),
                getResources().getString(R.string.fwzc)
        };

        mFragments = new ArrayList<>();
        noticeFragment = new NoticeFragment();
        // Receives the tab layout before the adapter and the tabs are wired up.
        noticeFragment.setmTab(mTab);
        syby = new NewsFragment();
        // Type values do not follow page order: the fourth page (wxsc) uses 5 and the fifth (fwzc)
        // uses 4.
        syby.setNewsType(2);
        gzal = new NewsFragment();
        gzal.setNewsType(3);
        wxsc = new NewsFragment();
        wxsc.setNewsType(5);
        fwzc = new NewsFragment();
        fwzc.setNewsType(4);
        mFragments.add(noticeFragment);
        mFragments.add(syby);
        mFragments.add(gzal);
        mFragments.add(wxsc);
        mFragments.add(fwzc);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), 1, mFragments, mTitlesArrays);

        mVp.setAdapter(mAdapter);
        // The tab layout reads the pager's adapter when attached, so this has to come after
        // setAdapter.
        mTab.setViewPager(mVp);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void initTitle() {

    }



    @Override
    public int setLayout() {
        return R.layout.activity_msg_and_notice;
    }

    @Override
    public void widgetClick(View v) {

    }
}
