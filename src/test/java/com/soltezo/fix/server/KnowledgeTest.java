package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.fragment.my.knowledge.CollectionFragment;
import com.soltezo.fix.server.ui.fragment.my.knowledge.KnowledgeDetailFragment;
import com.soltezo.fix.server.ui.fragment.my.knowledge.MainKnowledgeFragment;
import com.soltezo.fix.server.ui.fragment.my.knowledge.ResourcesFragment;
import com.soltezo.fix.server.ui.fragment.my.notice.MainNoticeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The personal page's knowledge base and notices list the backend's entries and open them; 我的收藏 lists the user's collected entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough for the whole lists below the list screens' fixed rows
public class KnowledgeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private MainActivity loggedIn() throws Exception {
        return AppTestSupport.loggedInAsAdmin();
    }


    /** The personal page's row, then the screen it opens. */
    private static <T extends Fragment> View open(MainActivity main, int row, Class<T> type) {
        top(main, MainFragment.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainFragment.MY).performClick();
        idle(500);
        main.findViewById(row).performClick();
        return top(main, type).getView();
    }


    private static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aKnowledgeEntryOpensInItsDetail() throws Exception {
        MainActivity main = loggedIn();
        View screen = open(main, R.id.f_main_my_knowledge, MainKnowledgeFragment.class);
        waitFor(() -> { idle(200); return itemWithText(screen, "安全作业须知") != null; });
        List<String> shown = AppTestSupport.visibleTexts(screen);
        assertTrue(shown.toString(), shown.contains("空调维修") && !shown.contains("空调不制冷排查步骤"));
        itemWithText(screen, "空调维修").performClick();   // the folder
        waitFor(() -> { idle(200); return itemWithText(screen, "空调不制冷排查步骤") != null; });
        itemWithText(screen, "空调不制冷排查步骤").performClick();
        View detail = top(main, KnowledgeDetailFragment.class).getView();
        TextView title = detail.findViewById(R.id.f_knowledge_title);
        waitFor(() -> { idle(200); return "空调不制冷排查步骤".contentEquals(title.getText()); });
        assertTrue(((TextView) detail.findViewById(R.id.f_knowledge_name)).getText().toString().startsWith("李工"));
        String page = Shadows.shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("先查电源与遥控设定"));

        // A document of the folder opens in the viewer page with its address; the page reads no local file.
        main.onBackPressed();
        idle(500);
        itemWithText(screen, "空调维修手册").performClick();
        WebView viewer = top(main, KnowledgeDetailFragment.class).getView().findViewById(R.id.pdf_web_view);
        waitFor(() -> { idle(200); return Shadows.shadowOf(viewer).getLastLoadedUrl() != null; });
        assertEquals("file:///android_asset/index.html?" + AppTestSupport.backend().baseUrl() + "files/knowledge/7004.pdf", Shadows.shadowOf(viewer).getLastLoadedUrl());
        assertFalse(viewer.getSettings().getAllowFileAccess());
        assertFalse(viewer.getSettings().getAllowFileAccessFromFileURLs());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyState() throws Exception {
        MainActivity main = loggedIn();
        View screen = open(main, R.id.f_main_my_knowledge, MainKnowledgeFragment.class);
        waitFor(() -> { idle(200); return itemWithText(screen, "安全作业须知") != null; });
        TextView search = screen.findViewById(R.id.search);
        search.setText("排查");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> { idle(200); return itemWithText(screen, "空调不制冷排查步骤") != null; });
        View empty = screen.findViewById(R.id.b_refresh_fragment_customer_view);
        assertEquals(View.GONE, empty.getVisibility());
        search.setText("电梯");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> { idle(200); return empty.getVisibility() == View.VISIBLE; });
    }

    /** The entry's menu (the row's ⋮) opened on the page, its four choices read, then 收藏 in its bottom dialog; waits for the toast. */
    private static void collection(View page, String entry, String toast) throws Exception {
        itemWithText(page, entry).findViewById(R.id.i_kenowledge_menu_ly).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("收藏", "浏览器打开", "下载", "分享"), AppTestSupport.visibleTexts(menu));
        // They stand on d_knowledge_layout, which show() colours for the menu's theme.
        assertEquals(List.of("收藏", "浏览器打开", "下载", "分享"), AppTestSupport.visibleTexts(menu.findViewById(R.id.d_knowledge_layout)));
        menu.findViewById(R.id.d_knowledge_collection).performClick();
        waitFor(() -> { idle(200); return toast.equals(ShadowToast.getTextOfLatestToast()); });
    }

    /** The knowledge screen's page of that kind (全部, 我的收藏). */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        return top(main, MainKnowledgeFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void aCollectedEntryIsListedAloneUnderMyCollectionUntilUncollected() throws Exception {
        MainActivity main = loggedIn();
        View screen = open(main, R.id.f_main_my_knowledge, MainKnowledgeFragment.class);
        View all = page(main, ResourcesFragment.class);
        waitFor(() -> { idle(200); return itemWithText(all, "安全作业须知") != null; });
        collection(all, "安全作业须知", "收藏成功");

        ((View) itemWithText(screen, "我的收藏").getParent()).performClick();
        View mine = page(main, CollectionFragment.class);
        ((SmartRefreshLayout) mine.findViewById(R.id.b_refresh_fragment_refreshlayout)).autoRefresh(); // pulled down: loaded anew
        waitFor(() -> { idle(200); return itemWithText(mine, "安全作业须知") != null; });
        assertEquals(1, AppTestSupport.shownList(mine).getAdapter().getItemCount());
        assertFalse(AppTestSupport.showsText(mine, "空调维修"));

        // Collected (is_collection 1), the same menu uncollects it: the list is left empty.
        collection(mine, "安全作业须知", "取消成功");
        waitFor(() -> { idle(200); return mine.findViewById(R.id.b_refresh_fragment_customer_view).getVisibility() == View.VISIBLE; });
        assertEquals(0, AppTestSupport.shownList(mine).getAdapter().getItemCount());
    }

    @Test
    public void aNoticeOpensWithItsText() throws Exception {
        MainActivity main = loggedIn();
        View screen = open(main, R.id.f_main_my_notice, MainNoticeFragment.class);
        waitFor(() -> { idle(200); return itemWithText(screen, "新版工单评价功能已上线，欢迎使用。") != null; });
        assertTrue(AppTestSupport.visibleTexts(screen).contains("本周六 9:00-12:00 系统升级，期间暂停派单。"));
        itemWithText(screen, "新版工单评价功能已上线，欢迎使用。").performClick();
        // NoticeFragment starts the page in its own place, inside the notice screen's pager.
        MainNoticeFragment notices = top(main, MainNoticeFragment.class);
        List<Fragment> inPager = notices.getChildFragmentManager().getFragments();
        Fragment shownPage = inPager.get(inPager.size() - 1);
        assertEquals(WebViewFragment.class, shownPage.getClass());
        assertTrue(shownPage.isResumed() && !shownPage.isHidden());
        View page = shownPage.getView();
        String url = Shadows.shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(url, URLDecoder.decode(url, StandardCharsets.UTF_8).contains("新版工单评价功能已上线"));
        assertTrue(AppTestSupport.visibleTexts(page).contains("新版工单评价功能已上线，欢迎使用。"));
    }
}
