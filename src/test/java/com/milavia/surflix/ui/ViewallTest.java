/*
 * Tests Viewall's list screen against a CatalogServer started with a page cap of 2. It covers
 * paging, a failing page, search, the Movies spinners, menu filters, what a tap on each kind
 * starts and stores, and the toasts for an empty or failed search. The helpers drive the screen
 * through its views and toolbar menu and wait through StubApi.idleUntil. Besides the views, the
 * tests read only the fields nextlink and isupdating.
 */
package com.milavia.surflix.ui;

import static com.milavia.surflix.StubApi.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.surflix.R;
import com.milavia.surflix.StubApi;
import com.milavia.surflix.database.DatabaseAdapter;
import com.milavia.surflix.model.SliderModel;

import catalog.CatalogServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ViewallTest {
    private CatalogServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for every test also resets the proxy properties, undoing the closed port
        // that anEmptyResultKeepsTheGridAndAFailureIsReported leaves behind.
        server = StubApi.start(2);
        List<SliderModel> categories = SliderModel.getInstance().getResourceModel();
        // The category list is static, so it is reset and seeded here rather than by running Home.
        // Documentaries, with id 4, is the category the menu test picks.
        categories.clear();
        categories.add(new SliderModel(1, "Bollywood"));
        categories.add(new SliderModel(2, "Hollywood"));
        categories.add(new SliderModel(4, "Documentaries"));
    }

    private static Viewall open(String type) throws InterruptedException {
        final Viewall activity = Robolectric.buildActivity(Viewall.class, new Intent().putExtra("Type", type)).setup().get();
        // Waits for the last page, when nextlink holds the text "null", with no load in flight, so
        // every page's cards have arrived.
        idleUntil(() -> "null".equals(activity.nextlink) && !activity.isupdating);
        return activity;
    }

    private static List<String> cards(Viewall activity) {
        // Only cards attached to the RecyclerView count, in their on-screen order.
        RecyclerView list = activity.findViewById(R.id.viewall_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.movie_title)).getText().toString());
        }
        return titles;
    }

    private static void showsAfterLoading(Viewall activity, String... titles) throws InterruptedException {
        // Polls first so a reload triggered just before has time to land; the assertion then
        // reports the difference if it never does.
        idleUntil(() -> cards(activity).equals(List.of(titles)));
        assertEquals(List.of(titles), cards(activity));
    }

    private static void selectMenuItem(Viewall activity, String title) {
        // Finds the item by its shown title and fires it as a tap would; a missing title fails the
        // test.
        MenuBuilder menu = (MenuBuilder) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(title)) {
                menu.performItemAction(item, 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static void search(Viewall activity, String query) {
        selectMenuItem(activity, "Search");
        // The search box's first child is taken as its text field.
        EditText input = (EditText) ((ViewGroup) activity.findViewById(R.id.search_view)).getChildAt(0);
        input.setText(query);
        // Fires the keyboard's search action, which is what submits the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void pick(Viewall activity, int spinner, int index) {
        // Clicking a spinner opens a dialog of choices, and the newest dialog's item at index is
        // then tapped.
        activity.findViewById(spinner).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void browsesAKindPageByPageUntilNextIsNull() throws Exception {
        Viewall activity = open("Videos");
        // With two items a page, the five Videos need three pages, so seeing all five proves each
        // next link was followed.
        assertEquals(List.of("Toon Town", "City Lights", "Desert Trail", "Dance Night", "Ocean Life"), cards(activity));
        // Videos have no print or category spinners, so that row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.selection_layout).getVisibility());
    }

    @Test
    public void aNextPageThatFailsToLoadEndsTheLoading() throws Exception {
        // Kept to delegate every other URL to, and to restore afterwards.
        ProxySelector stub = ProxySelector.getDefault();
        AtomicBoolean asked = new AtomicBoolean();
        int closed;
        // Binding port 0 and closing the socket at once yields a port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only the second page's request goes to the closed port; every other URL reaches
                // the server as usual.
                if (!uri.getQuery().contains("page=2")) {
                    return stub.select(uri);
                }
                asked.set(true);
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            Viewall activity = Robolectric.buildActivity(Viewall.class, new Intent().putExtra("Type", "Videos")).setup().get();
            View progress = activity.findViewById(R.id.viewall_progress);
            // asked proves the second page was actually requested, so the stop seen here comes
            // from its failure and not from never reaching it.
            idleUntil(() -> asked.get() && !activity.isupdating && progress.getVisibility() == View.GONE);
            assertFalse(activity.isupdating);
            assertEquals(View.GONE, progress.getVisibility());
            // The first page's two cards stay after the failure.
            assertEquals(List.of("Toon Town", "City Lights"), cards(activity));
        } finally {
            // Restored even when the test fails, because the selector is JVM-wide and would break
            // later tests.
            ProxySelector.setDefault(stub);
        }
    }

    @Test
    public void searchListsTheKindsItemsWhoseTitleMatches() throws Exception {
        Viewall activity = open("Movies");
        // A lower-case query still finds Night House.
        search(activity, "night");
        showsAfterLoading(activity, "Night House");
    }

    @Test
    public void moviesSpinnersFilterByPrintAndCategory() throws Exception {
        Viewall activity = open("Movies");
        // A category picked later keeps the print chosen here, and the spinner still shows it as
        // Cam.
        pick(activity, R.id.nice_spinner, 1);
        // A print chosen with the first category sends that category's id.
        showsAfterLoading(activity, "River Song");
        // Index 1 on the category spinner changes the category and keeps the print, leaving only
        // Storm Chase.
        pick(activity, R.id.quatlity_spinner, 1);
        showsAfterLoading(activity, "Storm Chase");
        assertEquals("Cam", ((TextView) activity.findViewById(R.id.nice_spinner)).getText().toString());
        // Going back to print index 0 under the same category widens the result to two movies.
        pick(activity, R.id.nice_spinner, 0);
        showsAfterLoading(activity, "Night House", "Storm Chase");
    }

    @Test
    public void optionsMenuFiltersByCategoryOrGenre() throws Exception {
        Viewall videos = open("Videos");
        // A category item loads only that category's videos, and ALL brings back the full list.
        selectMenuItem(videos, "Documentaries");
        showsAfterLoading(videos, "Desert Trail", "Ocean Life");
        selectMenuItem(videos, "ALL");
        showsAfterLoading(videos, "Toon Town", "City Lights", "Desert Trail", "Dance Night", "Ocean Life");

        Viewall movies = open("Movies");
        // Movies also carry genre items such as Horror.
        selectMenuItem(movies, "Horror");
        showsAfterLoading(movies, "Night House");
    }

    @Test
    public void openingAChannelStartsTheStreamAndStoresIt() throws Exception {
        Viewall activity = open("Channel");
        ((RecyclerView) activity.findViewById(R.id.viewall_list)).getChildAt(1).performClick();
        // The card tapped above is the second one, Kids Live with channel id 2. A channel opens
        // the live player directly, passing its id, stream url and name as extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(liveStraming.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("channelid", 0));
        assertEquals("http://live.streamhub.example/kids.m3u8", started.getStringExtra("url"));
        assertEquals("Kids Live", started.getStringExtra("videoname"));
        // The channel is also stored locally under its id as key, with Channel as its main
        // category.
        try (DatabaseAdapter database = new DatabaseAdapter(activity); Cursor row = database.getReadableDatabase().rawQuery("SELECT name, maincategory FROM media WHERE media_key = ?", new String[]{"2"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Kids Live", row.getString(0));
            assertEquals("Channel", row.getString(1));
        }
    }

    @Test
    public void openingMusicCountsAViewStoresItAndShowsIt() throws Exception {
        Viewall activity = open("music");
        ((RecyclerView) activity.findViewById(R.id.viewall_list)).getChildAt(0).performClick();
        // The first card, tapped above, is item 2, Rock Hour. The tap reports a view to the
        // server, and views reaching 46 in music row 2 proves the report arrived.
        idleUntil(() -> server.row("music", "2").get("views").equals("46"));
        assertEquals("46", server.row("music", "2").get("views"));
        // The item is stored locally under key "2" together with its description.
        try (DatabaseAdapter database = new DatabaseAdapter(activity); Cursor row = database.getReadableDatabase().rawQuery("SELECT description FROM media WHERE media_key = ?", new String[]{"2"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Guitar classics.", row.getString(0));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        // MusicDes is built from the recorded Intent and shows the same item, read from the shared
        // Videomodel slot.
        MusicDes screen = Robolectric.buildActivity(MusicDes.class, started).setup().get();
        assertEquals("Rock Hour", ((TextView) screen.findViewById(R.id.detail_title)).getText().toString());
        assertEquals("Guitar classics.", ((TextView) screen.findViewById(R.id.detail_description)).getText().toString());
    }

    @Test
    public void openingAMovieShowsItsDetail() throws Exception {
        Viewall activity = open("Movies");
        ((RecyclerView) activity.findViewById(R.id.viewall_list)).getChildAt(0).performClick();
        // The first Movies card, tapped above, is River Song.
        Intent started = shadowOf(activity).getNextStartedActivity();
        VideoDetail screen = Robolectric.buildActivity(VideoDetail.class, started).setup().get();
        assertEquals("River Song", ((TextView) screen.findViewById(R.id.detail_title)).getText().toString());
        // The kind shown is Movies, the item's main category, which arrives under HSN.
        assertEquals("Movies", ((TextView) screen.findViewById(R.id.detail_kind)).getText().toString());
    }

    @Test
    public void anEmptyResultKeepsTheGridAndAFailureIsReported() throws Exception {
        Viewall activity = open("Channel");
        search(activity, "nothing like this");
        // A search with no matches shows a toast and leaves the previous three channels on screen.
        idleUntil(() -> "No result found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No result found", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("News Live", "Kids Live", "Film Live"), cards(activity));

        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing the proxy at a closed port makes the next request fail; @Before restores the
        // port for later tests.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        search(activity, "news");
        idleUntil(() -> "something get wrong try again".equals(ShadowToast.getTextOfLatestToast()));
        // A failed search is reported with its own toast.
        assertEquals("something get wrong try again", ShadowToast.getTextOfLatestToast());
    }
}
