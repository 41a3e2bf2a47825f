/*
 * Launcher activity: onCreate shows the home layout and asks Constants.PROGRAMM_PATH for the
 * categories without Volley's cache. The reply replaces the shared SliderModel list on the main
 * thread. Buttons in the layout call open, which starts Viewall with the button's tag as Type.
 * Nothing waits for the reply, so a quick tap opens Viewall while the list is still empty or holds
 * an earlier load.
 */
package com.milavia.surflix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.surflix.R;
import com.milavia.surflix.model.SliderModel;
import com.milavia.surflix.utilities.Constants;
import com.milavia.surflix.utilities.Requests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The launcher: loads the category list into SliderModel and opens Viewall for the kind whose
 * button is tapped (the button's tag is the "Type").
 */
public class Home extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        Requests.createDataFetchRequest(getApplicationContext(), Constants.PROGRAMM_PATH, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Read before clearing: an answer without a data array throws here and leaves
                    // the previous categories in place.
                    JSONArray data = response.getJSONArray("data");
                    List<SliderModel> categories = SliderModel.getInstance().getResourceModel();
                    // Cleared so a second launch replaces the list instead of appending to it;
                    // four entries in data give four categories.
                    categories.clear();
                    for (int i = 0; i < data.length(); i++) {
                        // Each entry needs an int id and a string title. A bad entry throws and
                        // stops the loop, keeping the entries already added.
                        categories.add(new SliderModel(data.getJSONObject(i).getInt("id"), data.getJSONObject(i).getString("title")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged; the category list keeps whatever it held.
                Log.e("HSN", "", error);
            }
        });
    }

    /**
     * The tag must be a String and is passed as is, so a button tagged "music" sends Type "music".
     */
    public void open(View button) {
        startActivity(new Intent(this, Viewall.class).putExtra("Type", (String) button.getTag()));
    }
}
