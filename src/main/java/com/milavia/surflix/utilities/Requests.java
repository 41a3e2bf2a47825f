/*
 * Sends JSON GET requests through one Volley queue, created on first use and shared by the whole
 * app. Each caller supplies one listener for the parsed object and one for failures, both called
 * back on the main thread. The two entry points differ only in whether Volley may keep and reuse
 * the answer.
 */
package com.milavia.surflix.utilities;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * JSON GET requests on the app's one Volley request queue.
 */
public class Requests {
    private static RequestQueue queue;

    /**
     * synchronized so two first callers can't build two queues; the application context keeps the
     * long-lived queue from holding an activity.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * Fetches url afresh, leaving Volley's cache out.
     */
    public static void createDataFetchRequest(Context context, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);
        // Home uses this form, so each launch sees the current categories.
        request.setShouldCache(false);
        getQueue(context).add(request);
    }

    /**
     * Fetches url, letting Volley cache the answer.
     */
    public static void createCacheDataFetchRequest(Context context, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Volley may answer a later request for the same url from its cache, depending on the
        // response's cache headers.
        getQueue(context).add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }
}
