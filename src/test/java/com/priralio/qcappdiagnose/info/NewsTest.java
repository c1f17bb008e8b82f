package com.priralio.qcappdiagnose.info;

import static com.priralio.qcappdiagnose.info.Info.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.news.QcNewsDetailActivity;
import com.priralio.qcappdiagnose.activity.video.VideoPlayActivity;
import com.priralio.qcappdiagnose.adapter.news.QcNews;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void login() throws Exception {
        Info.login();
    }

    @SuppressWarnings("unchecked")
    static List<QcNews> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return ((SmartRecyclerAdapter<QcNews>) list.getAdapter()).getListData();
    }

    static void click(Activity screen, int listId, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void newsPagesRefreshLoadMoreAndOpenTheArticle() throws Exception {
        Activity news = Info.open("全柴资讯");
        waitFor(() -> rows(news, R.id.newsRecyclerView).size() == 10);
        SmartRefreshLayout layout = news.findViewById(R.id.refreshLayout);
        waitFor(() -> layout.getState() == RefreshState.None);
        layout.autoLoadMore();
        waitFor(() -> rows(news, R.id.newsRecyclerView).size() == 12);
        QcNews first = rows(news, R.id.newsRecyclerView).get(0);

        click(news, R.id.newsRecyclerView, 0);
        QcNewsDetailActivity detail = Info.next();
        assertEquals(first.getNewsTitle(), detail.toolbarTitle.getText().toString());
        String url = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("<h3>" + first.getNewsTitle() + "</h3>"));
    }

    @Test
    public void maintenanceAndFaultCasesListTheirTypesAndAVideoLinkPlays() throws Exception {
        Activity syby = Info.open("使用保养");
        waitFor(() -> rows(syby, R.id.sybyRecyclerView).size() == 6);
        assertTrue(rows(syby, R.id.sybyRecyclerView).get(0).getNewsTitle().startsWith("使用保养"));

        Activity gzal = Info.open("故障案例");
        waitFor(() -> rows(gzal, R.id.sybyRecyclerView).size() == 5);
        assertEquals("故障案例（第1期）", rows(gzal, R.id.sybyRecyclerView).get(0).getNewsTitle());
        click(gzal, R.id.sybyRecyclerView, 0);
        QcNewsDetailActivity detail = Info.next();
        WebView web = detail.findViewById(R.id.webview);
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
        String href = page.substring(page.indexOf("href=\"") + 6, page.indexOf(".mp4") + 4);
        Uri video = Uri.parse(shadowOf(web).getLastLoadedUrl()).buildUpon().encodedPath(href).clearQuery().build();

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.toString(), Collections.<String, String>emptyMap()),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new Link(video)));
        VideoPlayActivity player = Info.next();
        xyz.doikki.videoplayer.player.VideoView view = player.findViewById(R.id.video_view);
        waitFor(view::isPlaying);
    }

    /** A tapped link as the WebView hands it over. */
    static class Link implements WebResourceRequest {
        private final Uri url;

        Link(Uri url) {
            this.url = url;
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return true;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    }
}
