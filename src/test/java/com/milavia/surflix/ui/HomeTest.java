/*
 * Runs Home against a CatalogServer and checks both halves of the launcher. The category reply
 * must fill the shared SliderModel list. Tapping a button must start Viewall with that button's
 * tag as Type.
 */
package com.milavia.surflix.ui;

import static com.milavia.surflix.StubApi.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milavia.surflix.StubApi;
import com.milavia.surflix.model.SliderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void loadsTheCategoriesAndOpensTheTappedKind() throws Exception {
        StubApi.start(2);
        final List<SliderModel> categories = SliderModel.getInstance().getResourceModel();
        // The list is static, so it is cleared first; that way only Home's load can bring the
        // count to four.
        categories.clear();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idleUntil(() -> categories.size() == 4);
        assertEquals(4, categories.size());
        assertEquals("Documentaries", categories.get(3).getTitle());
        assertEquals(4, categories.get(3).getId());

        home.getWindow().getDecorView().findViewWithTag("music").performClick();
        // Robolectric records the started Intent instead of launching it, so the test reads the
        // Intent's target and extra.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Viewall.class.getName(), started.getComponent().getClassName());
        assertEquals("music", started.getStringExtra("Type"));
    }
}
