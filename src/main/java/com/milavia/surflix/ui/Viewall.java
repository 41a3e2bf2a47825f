/*
 * Shows a three-column grid of one kind of media, chosen by the "Type" intent extra (Videos,
 * Movies, Channel or music), loaded as JSON pages from a remote API. onCreate builds the views,
 * registers listeners and loads the first page. Spinner changes, search submits and menu picks all
 * rebuild the url field and call searchQuery, which replaces allvideo and installs a new
 * ViewAllAdapter. Scrolling near the end calls update, which appends the page named by nextlink.
 * The fields url, nextlink, allvideo, adapter and isupdating are shared by all these callbacks,
 * and tapping a cell goes through descriptionPage, which picks the next screen from the item's
 * category name.
 */
package com.milavia.surflix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.surflix.R;
import com.milavia.surflix.adapter.ViewAllAdapter;
import com.milavia.surflix.database.DatabaseAdapter;
import com.milavia.surflix.database.MediaBean;
import com.milavia.surflix.model.SliderModel;
import com.milavia.surflix.model.Videomodel;
import com.milavia.surflix.reuseable.Toolbar;
import com.milavia.surflix.reuseable.callback.OnClick;
import com.milavia.surflix.utilities.JSON;
import com.milavia.surflix.utilities.Requests;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Viewall extends AppCompatActivity {
    RecyclerView viewall_list;
    DatabaseAdapter database;
    ProgressBar viewall_progress;
    NiceSpinner qualitySpinner, categorySpinner;
    ViewAllAdapter adapter;
    List<Videomodel> allvideo;
    OnClick listener;
    /**
     * URL of the next page, read from the response's "links.next" by searchQuery and update.
     * onScrolled stops paging when it equals the text "null", and it is left unchanged when a
     * response has no "links" object.
     */
    String nextlink;
    LinearLayout selection_layout;
    List<String> quality, category;
    String[] categoryid, printid;
    List<SliderModel> model;
    Intent intent;
    LinearLayoutManager myLayoutManager;
    private static int firstVisibleInListview;
    /**
     * Set true just before update is called and cleared on its success, JSON failure and network
     * error paths, so onScrolled starts at most one append request at a time.
     */
    boolean isupdating = false;
    /**
     * Last request URL built by any listener or builder; searchQuery receives it with "&limit=250"
     * appended, so each page asks for up to 250 items.
     */
    String url = null;
    MaterialSearchView searchView;
    /**
     * Lets onPrepareOptionsMenu add the category items only on its first call, since Android may
     * call it many times and each call would add another copy.
     */
    boolean menuclick=false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: initializeView must find the spinners and search view before
        // listener() registers on them, and getVideo runs last so the first results arrive once
        // those views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewall);
        intent = getIntent();
        Toolbar toolbar=new Toolbar("SURFLIX",this);
        toolbar.initializeView();
        initializeView();
        listener();
        getVideo();
    }

    /**
     * Registers the two spinner listeners, the grid's item click callback and the search submit
     * callback. The OnClick object is created here, before searchQuery can build an adapter,
     * because each ViewAllAdapter is given the listener field's value when it is constructed.
     */
    private void listener() {

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewall_progress.setVisibility(View.VISIBLE);
                Log.d("HSN", String.valueOf(categorySpinner.getSelectedIndex()));
                if (categorySpinner.getSelectedIndex() == 0) {
                    // Position 0 of the category spinner sends category=All, any other position
                    // sends the id of the model entry at that position. Example: quality index 3
                    // with category 0 gives Print=TS&category=All.
                    url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[qualitySpinner.getSelectedIndex()] + "&category=All";

                } else {
                    url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[qualitySpinner.getSelectedIndex()] + "&category=" + model.get(categorySpinner.getSelectedIndex()).getId();
                }
                searchQuery(url + "&limit=250");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewall_progress.setVisibility(View.VISIBLE);
                Log.d("HSN", "print" + String.valueOf(categorySpinner.getSelectedIndex()));
                Log.d("HSN", "spinner" + String.valueOf(qualitySpinner.getSelectedIndex()));
                // Only quality index 0 checks for category 0. For any other quality the category
                // id always comes from model at the selected position, so quality 4 with category
                // 2 sends Print=WebRip and the id of model.get(2).
                if (qualitySpinner.getSelectedIndex() == 0) {
                    if (categorySpinner.getSelectedIndex() == 0) {
                        url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[qualitySpinner.getSelectedIndex()] + "&category=All";

                    } else {
                        url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[qualitySpinner.getSelectedIndex()] + "&category=" + model.get(categorySpinner.getSelectedIndex()).getId();
                    }
                } else {
                    url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[qualitySpinner.getSelectedIndex()] + "&category=" + model.get(categorySpinner.getSelectedIndex()).getId();
                }
                searchQuery(url+ "&limit=250");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // position is an index into the current allvideo list and the ImageView is the tapped
        // cell's movie_img, both passed on to descriptionPage.
        listener = new OnClick() {
            @Override
            public void onClick(View view, int position, String name) {
                descriptionPage(view.findViewById(R.id.movie_img), position, name);
            }
        };
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getSearchItem(query);
                // Returning false leaves the submit to MaterialSearchView's own handling after the
                // search request has been started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }



    private void getSearchItem(String query) {
        // Uri.encode percent-encodes the typed text so spaces and reserved characters cannot break
        // the title parameter, where it is placed between asterisks.
        query = Uri.encode(query);
        viewall_progress.setVisibility(View.VISIBLE);
        // The type checks are case-sensitive ("music" is lowercase). If no branch matches, url
        // keeps whatever value it had before.
        if (intent.getStringExtra("Type").equals("Videos")) {
            url = "http://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc&title=*" + query + "*";

        } else if (intent.getStringExtra("Type").equals("Movies")) {
            url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&title=*" + query + "*";

        } else if (intent.getStringExtra("Type").equals("Channel")) {
            url = "http://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&title=*" + query + "*";

        } else if (intent.getStringExtra("Type").equals("music")) {
            url = "http://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc&title=*" + query + "*";

        }
        searchQuery(url+ "&limit=250");

    }

    /**
     * Chooses the next screen by the category name. "Channel" saves the item to the local database
     * and opens liveStraming with id, link and name extras. "Music" records a view, saves the item
     * with its description and opens MusicDes. Any other name opens VideoDetail. pos must be a
     * valid index into allvideo as it is now.
     */
    public void descriptionPage(ImageView img, int pos, String mainCategory) {
        if (mainCategory.equals("Channel")) {
            Intent i = new Intent(getApplicationContext(), liveStraming.class);
            // The item's id is passed twice: inside the MediaBean and again as a string, the
            // second argument of addMediaData.
            database.addMediaData(new MediaBean(allvideo.get(pos).getId(), allvideo.get(pos).getVideoName(), allvideo.get(pos).getImgUrl(), allvideo.get(pos).getDownloadLink(), allvideo.get(pos).getMaincategory(), allvideo.get(pos).getViews(), allvideo.get(pos).getDownload()), String.valueOf(allvideo.get(pos).getId()));
            i.putExtra("channelid", allvideo.get(pos).getId());
            i.putExtra("url", allvideo.get(pos).getDownloadLink());
            i.putExtra("videoname", allvideo.get(pos).getVideoName());
            Log.d("HSN", i.getStringExtra("videoname"));
            startActivity(i);
        } else if (mainCategory.equals("Music")) {
            // Fire-and-forget view-count request; update_Click only logs the answer, so opening
            // MusicDes never waits on it.
            update_Click("http://api.streamhub.example/public/api/v1/music/views/" + allvideo.get(pos).getId());

            Intent i = new Intent(this, MusicDes.class);
            database.addMediaData(new MediaBean(allvideo.get(pos).getId(), allvideo.get(pos).getVideoName(), allvideo.get(pos).getImgUrl(), allvideo.get(pos).getDownloadLink(), allvideo.get(pos).getMaincategory(), allvideo.get(pos).getViews(), allvideo.get(pos).getDownload(),allvideo.get(pos).getDescription()), String.valueOf(allvideo.get(pos).getId()));
            // The chosen item is handed over through the Videomodel singleton, not intent extras,
            // so it must be set before startActivity for the next screen to read it.
            Videomodel.getInstance().setResourceModel(allvideo.get(pos));
            startActivity(i);

        } else {
            Intent i = new Intent(this, VideoDetail.class);
            i.putExtra("HSN", mainCategory);
            Videomodel.getInstance().setResourceModel(allvideo.get(pos));
            startActivity(i);
        }
    }

    private void initializeView() {
        database = new DatabaseAdapter(getApplicationContext());
        // Parallel to the quality list built below: index i of qualitySpinner maps to printid[i]. For
        // example, index 1 "Cam" sends Print=CAM and index 0 sends Print=all. Both lists must keep
        // the same order and length of 8.
        printid = new String[]{"all", "CAM", "Screener", "TS", "WebRip", "Master", "HDRip", "BRRip",};
        // model is the shared SliderModel category list. Spinner positions and menu titles are
        // matched against it.
        model = SliderModel.getInstance().getResourceModel();
        // The quality list goes to the view with id nice_spinner and the category titles to the
        // view with id quatlity_spinner.
        qualitySpinner = findViewById(R.id.nice_spinner);
        categorySpinner = findViewById(R.id.quatlity_spinner);
        viewall_list = findViewById(R.id.viewall_list);
        selection_layout = findViewById(R.id.selection_layout);
        viewall_progress = findViewById(R.id.viewall_progress);
        searchView=findViewById(R.id.search_view);
        allvideo = new ArrayList<>();
        quality = new ArrayList<>();
        category = new ArrayList<>();
        // These eight labels must stay in the same order as printid, since the quality listener
        // indexes printid with the spinner position.
        quality.add("All Qualities");
        quality.add("Cam");
        quality.add("Screener");
        quality.add("TS");
        quality.add("WebRip");
        quality.add("Master");
        quality.add("HDRip");
        quality.add("BRRip");
        category.add("All Categories");
        category.add("Bollywood");
        category.add("Cartoon");
        category.add("Documentaries");
        category.add("Dual Audio");
        category.add("Hollywood");
        category.add("Indian TV Shows");
        category.add("Kids Movies");
        category.add("Lollywood");
        category.add("Pakistani Tv Shows");
        category.add("Punjabi Movies");
        category.add("Stage Shows");
        category.add("Tamil Movies");
        category.add("TV Shows");
        category.add("Wrestling");
        // Spinner titles are copied in model order, so position j in categorySpinner corresponds
        // to model.get(j).
        List<String> data=new ArrayList<>();
        for(int i=0;i<model.size();i++){
            data.add(model.get(i).getTitle());
        }
        // The category spinner shows the model titles collected above, not the fixed category list
        // built in this method.
        categorySpinner.attachDataSource(data);
        qualitySpinner.attachDataSource(quality);
        // Three items per row. GridLayoutManager extends LinearLayoutManager, which is what makes
        // the cast in onScrolled valid.
        viewall_list.setLayoutManager(new GridLayoutManager(this, 3));
        viewall_list.setItemAnimator(new DefaultItemAnimator());
        viewall_list.setHasFixedSize(true);
        viewall_list.setNestedScrollingEnabled(false);
        viewall_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getAdapter() is dereferenced here, so this scroll listener depends on
                // searchQuery having set an adapter before the list scrolls.
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                myLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = myLayoutManager.findLastVisibleItemPosition();
                // Loads ahead when the last visible item is within nine items, three rows, of the
                // end. Example: with 30 items and last visible position 21, 21 + 9 = 30 >= 30, so
                // the next page is requested.
                boolean endHasBeenReached = lastVisibleItem + 9 >= totalItemCount;
                // On Android, getString turns a JSON null next link into the text "null", which is
                // what ends paging here. isupdating stops repeated scroll events from starting a
                // second request for the same page.
                if (totalItemCount > 0 && endHasBeenReached && !isupdating && !nextlink.equals("null")) {
                    //you have reached to the bottom of your recycler view
                    isupdating = true;
                    viewall_progress.setVisibility(View.VISIBLE);
                    update(nextlink);
                }
                Log.d("POS", String.valueOf(totalItemCount));
                Log.d("POS", String.valueOf(lastVisibleItem));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        // The quality and category spinners only apply to movies, so the bar holding them is
        // hidden for every other type.
        if (!intent.getStringExtra("Type").equals("Movies")) {
            selection_layout.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the unfiltered list URL for the current type, newest first, and loads it as the first
     * page through searchQuery.
     */
    private void getVideo() {
        if (intent.getStringExtra("Type").equals("Videos")) {
            url = "http://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc";

        } else if (intent.getStringExtra("Type").equals("Movies")) {
            url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc";
        } else if (intent.getStringExtra("Type").equals("Channel")) {
            url = "http://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc";
        } else if (intent.getStringExtra("Type").equals("music")) {
            url = "http://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc";
        }

        searchQuery(url+"&limit=250");
    }

    /**
     * Fetches the page at the given URL and parses it with the same per-type parser as
     * searchQuery, except music, which uses getMusicBeanListFromJSONArray here. The parsed items
     * are appended to allvideo and the existing adapter is notified, so earlier pages stay in
     * place.
     */
    private void update(String update) {
        Requests.createDataFetchRequest(getApplicationContext(), update, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    List<Videomodel> more = new ArrayList<>();
                    if (intent.getStringExtra("Type").equals("Movies")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        more = JSON.getallMovieBeanListFromJSONArray(movie);
                    } else if (intent.getStringExtra("Type").equals("Videos")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        more = JSON.getVideoBeanListFromJSONArray(movie);
                    } else if (intent.getStringExtra("Type").equals("Channel")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        more = JSON.getChannelBeanListFromJSONArray(movie);
                    } else if (intent.getStringExtra("Type").equals("music")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        more = JSON.getMusicBeanListFromJSONArray(movie);
                    }
                    // Moving nextlink forward before appending makes the next scroll event ask for
                    // the page after this one once isupdating is cleared.
                    if (response.has("links")) {
                        JSONObject obj = response.getJSONObject("links");
                        nextlink = obj.getString("next");
                    }
                    allvideo.addAll(more);
                    adapter.notifyDataSetChanged();
                    // Cleared once the page has been appended, or below when it fails. This
                    // reopens loading for onScrolled.
                    isupdating = false;
                    viewall_progress.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    isupdating = false;
                    viewall_progress.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                isupdating = false;
                viewall_progress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Replaces the grid's contents with the result of a single request. On success allvideo
     * becomes the parsed list and a new adapter is installed. An empty result restores the earlier
     * list and shows a toast. A network error shows a toast and leaves the list as it was.
     */
    private void searchQuery(String url) {
        // Encodes spaces that were not encoded upstream, such as in menu titles. Example:
        // "genre=Action Movies" becomes "genre=Action%20Movies".
        url = url.replaceAll(" ", "%20");
        Requests.createDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The list the grid shows, kept when the answer is empty.
                List<Videomodel> shown = allvideo;
                try {
                    if (intent.getStringExtra("Type").equals("Movies")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        allvideo = JSON.getallMovieBeanListFromJSONArray(movie);
                    } else if (intent.getStringExtra("Type").equals("Videos")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        allvideo = JSON.getVideoBeanListFromJSONArray(movie);
                    } else if (intent.getStringExtra("Type").equals("Channel")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        allvideo = JSON.getChannelBeanListFromJSONArray(movie);
                    } else if (intent.getStringExtra("Type").equals("music")) {
                        JSONArray movie = JSON.getMovieJSON(response);
                        // Music search results use the album parser, unlike update, which uses
                        // getMusicBeanListFromJSONArray.
                        allvideo = JSON.getMusicBeanListFromJSONArrayAlbum(movie);
                    }
                    if (response.has("links")) {
                        JSONObject obj = response.getJSONObject("links");
                        nextlink = obj.getString("next");
                    }
                    viewall_progress.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing threw before allvideo was reassigned, allvideo is still the earlier
                // list, so that list is shown again under a new adapter.
                if (allvideo.size() != 0) {
                    // Each search builds a new adapter, and update later notifies this one.
                    // Setting a new adapter also starts the grid again from its first item.
                    adapter = new ViewAllAdapter(getApplicationContext(), allvideo, listener);
                    viewall_list.setAdapter(adapter);
                } else {
                    allvideo = shown;
                    Toast.makeText(getApplicationContext(), "No result found", Toast.LENGTH_SHORT).show();
                }
                viewall_progress.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                viewall_progress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "something get wrong try again", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from doubling when the menu is recreated. Both menu resources
        // must contain action_search, because the next lines look that item up and hand it to the
        // search view.
        menu.clear();
        if(intent.getStringExtra("Type").equals("Movies")){
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }else{
            getMenuInflater().inflate(R.menu.video_menu, menu);
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView.setMenuItem(searchItem);
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        // For every type except Movies, adds an "ALL" item plus one item per model title.
        // onOptionsItemSelected matches these entries by their title text.
        if(!menuclick){
            if (!intent.getStringExtra("Type").equals("Movies")) {
                menu.add("ALL");
                for (int j = 0; j < model.size(); j++) {
                    menu.add(model.get(j).getTitle());
                }
            }
            menuclick=true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are matched to categories by title text: "ALL" sends category=All, and a
        // model title sends that entry's id. For Videos and Channel the loop checks every entry,
        // for music it stops at the first match. For Movies the title itself is sent as the genre.
        if (intent.getStringExtra("Type").equals("Videos")) {
            for (int j = 0; j < model.size(); j++) {
                if (item.getTitle().equals("ALL")) {
                    url = "http://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc&category=All";
                } else if (model.get(j).getTitle().equals(item.getTitle().toString())) {
                    url = "http://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc&category=" + model.get(j).getId();
                }
            }
        } else if (intent.getStringExtra("Type").equals("Movies")) {
            url = "http://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&genre=" + item.getTitle();

        } else if (intent.getStringExtra("Type").equals("Channel")) {
            Log.d("idenx", item.getTitle().toString());
            for (int j = 0; j < model.size(); j++) {

                if (item.getTitle().equals("ALL")) {
                    url = "http://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&category=All";
                } else if (model.get(j).getTitle().equals(item.getTitle().toString())) {
                    url = "http://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&category=" + model.get(j).getId();
                }
            }
        } else {
            Log.d("idenx", item.getTitle().toString());
            for (int j = 0; j < model.size(); j++) {
                if (item.getTitle().equals("ALL")) {
                    url = "http://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc&category=All";
                } else if (model.get(j).getTitle().equals(item.getTitle().toString())) {
                    url = "http://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc&category=" + model.get(j).getId();
                    break;
                }
            }

        }
        // Every selected item ends in a search with the current url. A title that matches nothing
        // reuses the url from the previous request.
        viewall_progress.setVisibility(View.VISIBLE);
        searchQuery(url+"&limit=250");
        // Passing the item on to the base class keeps Android's default handling for items this
        // method does not consume.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a one-off request through the cache-aware fetch and only logs the response or error.
     * Callers continue without waiting for it.
     */
    private void update_Click(String url) {
        url = url.replaceAll(" ", "%20");
        Requests.createCacheDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Response", String.valueOf(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
            }
        });
    }
}
