package com.soltezo.fix.server;

import static com.soltezo.fix.server.AppTestSupport.holdsText;
import static com.soltezo.fix.server.AppTestSupport.idle;
import static com.soltezo.fix.server.AppTestSupport.itemWithText;
import static com.soltezo.fix.server.AppTestSupport.showsText;
import static com.soltezo.fix.server.AppTestSupport.top;
import static com.soltezo.fix.server.AppTestSupport.topOf;
import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListSeachResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The customer search (客户管理's search box) keeps each search in SQLite (SearchHistroyDataHelp) and lists
 * it under 搜索历史 the next time the screen opens, for the user who searched only.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** 客户管理 from the work bench, then its search box: the search screen. */
    private static View search(MainActivity main) throws Exception {
        top(main, MainFragment.class);
        itemWithText(main.findViewById(R.id.f_main_work_bench_function_partner), "客户管理").performClick();
        View list = top(main, MyCustomerListFragment.class).getView();
        list.findViewById(R.id.b_refresh_fragment_customer_hader).performClick();
        waitFor(() -> { idle(100); return topOf(main) instanceof MyCustomerListSeachResultFragment; });
        return top(main, MyCustomerListSeachResultFragment.class).getView();
    }

    private static void back(MainActivity main) {
        main.onBackPressed();
        top(main, MyCustomerListFragment.class);
        main.onBackPressed();
    }

    @Test
    public void aSearchShowsInTheHistoryNextTimeTheScreenOpensForThatUserOnly() throws Exception {
        MainActivity main = AppTestSupport.loggedInAsAdmin();
        View first = search(main);
        RecyclerView history = first.findViewById(R.id.v_cus_search_head_recyclerview);
        assertEquals(0, history.getAdapter().getItemCount());
        TextView box = first.findViewById(R.id.v_cus_search_head_ct);
        box.setText("星海");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = first.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        back(main);

        // Opened again: the search is listed under 搜索历史, and choosing it searches again.
        View again = search(main);
        RecyclerView kept = again.findViewById(R.id.v_cus_search_head_recyclerview);
        idle(300);
        assertTrue(showsText(again, "搜索历史", "星海"));
        assertEquals(1, kept.getAdapter().getItemCount());
        kept.getChildAt(0).performClick();
        RecyclerView foundAgain = again.findViewById(R.id.b_refresh_fragment_recyclerview);
        waitFor(() -> foundAgain.getAdapter().getItemCount() == 1 && showsText(foundAgain, "园区星海实验中学"));
        assertEquals("星海", ((TextView) again.findViewById(R.id.v_cus_search_head_ct)).getText().toString());

        // Another user on the same phone: their search screen lists none of it.
        MainActivity other = AppTestSupport.loggedInAs("searcher", "search123");
        View theirs = search(other);
        idle(300);
        RecyclerView theirHistory = theirs.findViewById(R.id.v_cus_search_head_recyclerview);
        assertEquals(0, theirHistory.getAdapter().getItemCount());
        assertFalse(holdsText(theirs, "星海"));
    }
}
