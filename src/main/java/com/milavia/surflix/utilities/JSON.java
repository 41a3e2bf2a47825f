/*
 * Turns catalogue pages into Videomodel lists. getMovieJSON takes the data array from a page, and
 * each kind's method hands that array to getBeanList with its own label as maincategory. All kinds
 * share one parser and differ only in that label.
 */
package com.milavia.surflix.utilities;

import com.milavia.surflix.model.Videomodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the catalogue API's answers: {"data": [items], "links": {"next": url or null}}.
 */
public class JSON {

    public static JSONArray getMovieJSON(JSONObject response) throws JSONException {
        return response.getJSONArray("data");
    }

    /**
     * Movies carry their link in mirrors[0].link.
     */
    public static List<Videomodel> getallMovieBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getBeanList(array, "Movies");
    }

    public static List<Videomodel> getVideoBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getBeanList(array, "Videos");
    }

    public static List<Videomodel> getChannelBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getBeanList(array, "Channel");
    }

    public static List<Videomodel> getMusicBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getBeanList(array, "Music");
    }

    public static List<Videomodel> getMusicBeanListFromJSONArrayAlbum(JSONArray array) throws JSONException {
        // Album lists parse exactly as music lists, label included.
        return getMusicBeanListFromJSONArray(array);
    }

    /**
     * id and title are required: an item missing either throws, and the whole page yields no list.
     * The other fields are optional and default to empty text or 0.
     */
    private static List<Videomodel> getBeanList(JSONArray array, String maincategory) throws JSONException {
        List<Videomodel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONArray mirrors = item.optJSONArray("mirrors");
            // The first mirror wins: mirrors [{link a}, {link b}] gives a. With no mirrors key or
            // an empty array, the item's own link is used.
            String link = mirrors != null && mirrors.length() > 0 ? mirrors.getJSONObject(0).getString("link") : item.optString("link");
            // maincategory comes from the caller, not from the item, and the count is read from
            // the plural key downloads.
            list.add(new Videomodel(item.getInt("id"), item.getString("title"), item.optString("image"), link, maincategory,
                    item.optInt("views"), item.optInt("downloads"), item.optString("description")));
        }
        return list;
    }
}
