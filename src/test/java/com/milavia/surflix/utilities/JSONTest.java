/*
 * Runs one hand-built catalogue reply through JSON.getMovieJSON and then through each list
 * builder. It checks which fields land in Videomodel, and which main category each builder
 * assigns.
 */
package com.milavia.surflix.utilities;

import static org.junit.Assert.assertEquals;

import com.milavia.surflix.model.Videomodel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSONTest {

    @Test
    public void mapsEachKindWithItsMainCategoryAndLink() throws Exception {
        // The first item fills every field and carries both a plain link and a mirror. The second
        // has only id, title and link, so it covers items with fields missing.
        JSONArray data = JSON.getMovieJSON(new JSONObject("{\"data\":[{\"id\":7,\"title\":\"A\",\"image\":\"i\",\"views\":3,\"downloads\":2,"
                + "\"description\":\"d\",\"link\":\"plain\",\"mirrors\":[{\"link\":\"mirror\"}]},{\"id\":8,\"title\":\"B\",\"link\":\"only\"}]}"));
        List<Videomodel> movies = JSON.getallMovieBeanListFromJSONArray(data);
        Videomodel first = movies.get(0);
        assertEquals(7, first.getId());
        assertEquals("A", first.getVideoName());
        assertEquals("i", first.getImgUrl());
        // When mirrors are present, the mirror's link wins over the item's own link. The second
        // item has no mirrors, so it falls back to link.
        assertEquals("mirror", first.getDownloadLink());
        assertEquals(3, first.getViews());
        assertEquals(2, first.getDownload());
        assertEquals("d", first.getDescription());
        assertEquals("only", movies.get(1).getDownloadLink());

        assertEquals("Movies", first.getMaincategory());
        // The same array goes through every builder and only the main category differs. It is
        // checked on the sparse second item, and the album builder also yields Music.
        assertEquals("Videos", JSON.getVideoBeanListFromJSONArray(data).get(1).getMaincategory());
        assertEquals("Channel", JSON.getChannelBeanListFromJSONArray(data).get(1).getMaincategory());
        assertEquals("Music", JSON.getMusicBeanListFromJSONArray(data).get(1).getMaincategory());
        assertEquals("Music", JSON.getMusicBeanListFromJSONArrayAlbum(data).get(1).getMaincategory());
    }
}
