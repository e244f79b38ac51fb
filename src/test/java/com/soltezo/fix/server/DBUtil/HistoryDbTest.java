package com.soltezo.fix.server.DBUtil;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.soltezo.fix.server.AppTestSupport;
import com.soltezo.fix.server.bean.DBDescribleBean;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search and description histories on real SQLite: saving, de-duplication, newest first, the
 * shown limit, deleting, and one history per account on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDbTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        context = RuntimeEnvironment.getApplication();
        // The shared helpers keep the previous test's application; each test opens its own files.
        String[][] helpers = {{"SqliteHelper_SearchHistroy", "SqliteHelper_Describle"},
                {"SqliteHelper_Describle", "SqliteHelper_Describle"},
                {"SqliteHelper_CusSearchHistroy", "SqliteHelper_Describle"},
                {"SqliteHelper_SearchPartsHistroy", "sqliteHelper_searchPartsHistroy"}};
        for (String[] helper : helpers) {
            java.lang.reflect.Field instance = Class.forName(getClass().getPackage().getName() + "." + helper[0])
                    .getDeclaredField(helper[1]);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        login("2001");
    }

    @Test
    public void searchHistoryKeepsOneRowPerTextNewestFirstAndShowsNine() {
        SearchHistroyDataHelp history = new SearchHistroyDataHelp(context);
        for (int i = 1; i <= 11; i++) {
            history.SaveSearchHistroy("pump " + i, String.valueOf(1000 + i), false);
        }
        assertEquals(-1, history.SaveSearchHistroy("", "2000", false));
        // Searching again for a text that is there: without Modify nothing changes, with it the
        // text moves to the top.
        assertEquals(-1, history.SaveSearchHistroy("pump 2", "2001", false));
        assertEquals(Arrays.asList("pump 11", "pump 10", "pump 9"), troubles(history.GetDescribleBeanBynull()).subList(0, 3));
        assertEquals(1, history.SaveSearchHistroy("pump 2", "2002", true));

        List<DBDescribleBean> shown = history.GetDescribleBeanBynull();
        assertEquals(9, shown.size());
        assertEquals(Arrays.asList("pump 2", "pump 11", "pump 10"), troubles(shown).subList(0, 3));
        assertEquals(Arrays.asList("pump 11", "pump 10", "pump 1"), troubles(history.GetDescribleBeanByDescrible("pump 1")));

        List<DBDescribleBean> left = history.DelHistroyInfoById(shown.get(0).getId());
        assertEquals("pump 11", left.get(0).getTrouble());
        assertEquals(10, history.DelHistroyInfo());
        assertEquals(0, history.GetDescribleBeanBynull().size());
    }

    @Test
    public void descriptionHistorySuggestsFiveNewestMatches() {
        DescribleDataHelp describe = new DescribleDataHelp(context);
        for (int i = 1; i <= 7; i++) {
            describe.SaveDescrible("screen flickers " + i, String.valueOf(1000 + i));
        }
        describe.SaveDescrible("no power", "1010");
        assertEquals(-1, describe.SaveDescrible("", "1011"));
        assertEquals(1, describe.SaveDescrible("screen flickers 3", "1020"));

        assertEquals(Arrays.asList("screen flickers 3", "screen flickers 7", "screen flickers 6",
                "screen flickers 5", "screen flickers 4"), describe.GetDescribleBeanByDescrible("flickers"));
        assertEquals(Arrays.asList("screen flickers 3", "no power", "screen flickers 7",
                "screen flickers 6", "screen flickers 5"), describe.GetDescribleBeanBynull());
        assertEquals(8, describe.GetAllDescrible().size());
    }

    /** The login screen keeps several accounts; a text one account saved is saved for the next too. */
    @Test
    public void eachAccountOnThePhoneKeepsItsOwnHistory() {
        SearchHistroyDataHelp orders = new SearchHistroyDataHelp(context);
        SearchCusHistroyDataHelp customers = new SearchCusHistroyDataHelp(context);
        SearchPartsHistroyDataHelp parts = new SearchPartsHistroyDataHelp(context);
        DescribleDataHelp describe = new DescribleDataHelp(context);
        orders.SaveSearchHistroy("pump", "1001", false);
        customers.SaveSearchHistroy("Acme", "1001", false);
        parts.SaveSearchHistroy("fuse", "1", "1001", "1001", false);
        describe.SaveDescrible("no power", "1001");

        login("2002");
        orders.SaveSearchHistroy("pump", "1002", false);
        customers.SaveSearchHistroy("Acme", "1002", false);
        parts.SaveSearchHistroy("fuse", "1", "1002", "1002", false);
        describe.SaveDescrible("no power", "1002");
        assertEquals(Arrays.asList("pump"), troubles(orders.GetDescribleBeanBynull()));
        assertEquals(Arrays.asList("Acme"), troubles(customers.GetDescribleBeanBynull()));
        assertEquals(1, parts.GetDBPartHistoryBeanBynull().size());
        assertEquals(Arrays.asList("no power"), describe.GetDescribleBeanBynull());

        // Clearing one account's history leaves the other's.
        assertEquals(1, orders.DelHistroyInfo());
        login("2001");
        assertEquals(Arrays.asList("pump"), troubles(orders.GetDescribleBeanBynull()));
    }

    private void login(String userId) {
        CacheUtils.putString(context, UserUtils.USER_ID, userId);
    }

    private static List<String> troubles(List<DBDescribleBean> rows) {
        List<String> out = new ArrayList<>();
        for (DBDescribleBean row : rows) {
            out.add(row.getTrouble());
        }
        return out;
    }
}
