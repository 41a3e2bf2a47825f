package com.milavia.surflix;

import static com.milavia.surflix.StubApi.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.surflix.model.SliderModel;
import com.milavia.surflix.ui.Home;
import com.milavia.surflix.ui.Viewall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, not a test: runs the app in its host, Robolectric, against the catalogue
 * stand-in on -Dport, taps -Dkind (Videos, Movies, Channel or music) on the launcher and prints
 * the screen that opens. Only the host's part is done here: starting activities and idling.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    @Test
    public void run() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty("port", "8089"));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Tapping before the list fills would open Viewall with no categories.
        idleUntil(() -> !SliderModel.getInstance().getResourceModel().isEmpty());
        // findViewWithTag matches with equals, so the kind must equal a button's tag exactly,
        // lower-case music included.
        home.getWindow().getDecorView().findViewWithTag(System.getProperty("kind", "Videos")).performClick();
        // Robolectric records the started Intent instead of launching it, so Viewall is built from
        // that Intent, which carries the Type extra.
        Viewall screen = Robolectric.buildActivity(Viewall.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = screen.findViewById(R.id.viewall_list);
        View progress = screen.findViewById(R.id.viewall_progress);
        // Cards alone aren't enough: the progress view must also be gone, so loading has settled
        // before anything is printed.
        idleUntil(() -> grid.getChildCount() > 0 && progress.getVisibility() == View.GONE);

        System.out.println("Toolbar: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        // The spinners are printed only when their row is visible, which ViewallTest shows is not
        // the case for Videos.
        if (screen.findViewById(R.id.selection_layout).getVisibility() == View.VISIBLE) {
            System.out.println("Print: " + ((TextView) screen.findViewById(R.id.nice_spinner)).getText()
                    + " | Category: " + ((TextView) screen.findViewById(R.id.quatlity_spinner)).getText());
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Card: " + ((TextView) grid.getChildAt(i).findViewById(R.id.movie_title)).getText());
        }
    }
}
