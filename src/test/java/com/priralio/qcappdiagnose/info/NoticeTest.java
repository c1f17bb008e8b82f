package com.priralio.qcappdiagnose.info;

import static com.priralio.qcappdiagnose.info.Info.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewActivity;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.msgAndNotice.JavascriptInterface;
import com.priralio.qcappdiagnose.activity.msgAndNotice.MsgAndNoticeActivity;
import com.priralio.qcappdiagnose.activity.msgAndNotice.QcNoticeDetailActivity;
import com.priralio.qcappdiagnose.adapter.notice.Notice;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowUserNoticesDialog;
import com.priralio.standin.server.InfoApi;
import com.priralio.standin.server.StandInServer;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.xuexiang.xhttp2.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeTest {

    private InfoApi info;

    @Before
    public void login() throws Exception {
        info = Info.server();
        Info.login();
    }

    private long unread() throws Exception {
        long user = StandInServer.startForApp().getState().findUser("infotest").userId;
        return info.announces.stream().filter(a -> a.get("userId").equals(user) && a.get("rwStatus").equals(0)).count();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rows(MsgAndNoticeActivity screen, int page) {
        View view = ((androidx.fragment.app.FragmentPagerAdapter) screen.mVp.getAdapter()).getItem(page).getView();
        RecyclerView list = view == null ? null : view.findViewById(R.id.recyclerView);
        return list == null ? new ArrayList<>() : ((SmartRecyclerAdapter<Object>) list.getAdapter()).getListData();
    }

    @Test
    public void noticeTabShowsTheUnreadAndReadingOneDropsTheCount() throws Exception {
        MsgAndNoticeActivity screen = Info.open("消息通知");
        assertEquals(5, screen.mTab.getTabCount());
        assertEquals(screen.getString(R.string.fwzc), screen.mTab.getTitleView(4).getText().toString());
        waitFor(() -> rows(screen, 0).size() > 0 && screen.mTab.getMsgView(0).getVisibility() == View.VISIBLE);
        int unread = rows(screen, 0).size();
        assertEquals(String.valueOf(unread), screen.mTab.getMsgView(0).getText().toString());

        RecyclerView list = ((androidx.fragment.app.FragmentPagerAdapter) screen.mVp.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        Notice first = (Notice) rows(screen, 0).get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        QcNoticeDetailActivity detail = Info.next();
        assertEquals(first.getTitle(), detail.toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, detail.readBtn.getVisibility());

        WebView web = detail.findViewById(R.id.webview);
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
        assertTrue(page, page.contains("<h3>" + first.getTitle() + "</h3>"));
        String image = page.substring(page.indexOf("src=\"") + 5, page.indexOf("\"/>"));
        JavascriptInterface bridge = (JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistener");
        bridge.readImageUrl(image);
        bridge.openImage(image);
        assertEquals(GPreviewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        detail.readBtn.performClick();
        waitFor(detail::isFinishing);
        Info.back(screen);
        waitFor(() -> rows(screen, 0).size() == unread - 1);
        assertEquals(String.valueOf(unread - 1), screen.mTab.getMsgView(0).getText().toString());

        screen.mVp.setCurrentItem(1);
        waitFor(() -> rows(screen, 1).size() == 6);
    }

    @Test
    public void aSecondPageLoadPreviewsThePageImagesOnce() throws Exception {
        MsgAndNoticeActivity screen = Info.open("消息通知");
        waitFor(() -> rows(screen, 0).size() > 0);
        RecyclerView list = ((androidx.fragment.app.FragmentPagerAdapter) screen.mVp.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        QcNoticeDetailActivity detail = Info.next();
        WebView web = detail.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        String image = page.substring(page.indexOf("src=\"") + 5, page.indexOf("\"/>"));
        JavascriptInterface bridge = (JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistener");
        for (int load = 0; load < 2; load++) {
            // Each finished load runs the page script, which hands every image to the bridge.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            bridge.readImageUrl(image);
        }
        bridge.openImage(image);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, preview.getParcelableArrayListExtra("imagePaths").size());
    }

    @Test
    public void unreadNoticePopupOnTheMainScreenOpensANotice() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowUserNoticesDialog);
        ShowUserNoticesDialog dialog = (ShowUserNoticesDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.noticeRecyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(unread(), list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.readNotice).performClick();
        QcNoticeDetailActivity detail = Info.next();
        String title = ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString();
        assertTrue(title, title.endsWith(detail.toolbarTitle.getText().toString()));
    }
}
