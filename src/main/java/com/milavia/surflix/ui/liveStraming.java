/*
 * Plays the stream URL passed in the launching Intent in a full-screen VideoView, showing a
 * buffering dialog until the player is prepared and then starting playback. onCreate reads the
 * channel id, title and URL extras, attaches a MediaController, sets the video URI and fires a
 * request to the channel views endpoint, whose reply is only logged. A runnable on a shared
 * Handler hides the system bars 300 ms after creation, and onDestroy removes it and dismisses the
 * dialog. Touching the video shows the title and hides it again after ten seconds if playback is
 * still running.
 */
package com.milavia.surflix.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.milavia.surflix.R;
import com.milavia.surflix.utilities.Requests;

import org.json.JSONObject;

/**
 * Full-screen activity that plays a live stream in a VideoView.
 */
public class liveStraming extends AppCompatActivity {
    /**
     * Delay in milliseconds before the system UI is hidden.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Holds only the bar-hiding runnable, so onDestroy can remove it with a single removeCallbacks
     * call.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Immersive sticky keeps the bars hidden; a swipe shows them only for a short time.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed hiding of the status bar
            videoview.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    MediaController mediacontroller;
    TextView name;
    VideoView videoview;
    String VideoURL;
    ProgressDialog pDialog;
    Intent intent;
    /**
     * Taken from the "channelid" extra, 0 when absent, and appended to the views URL.
     */
    int id;
    View decorView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.live_streaming);

        // The runnable reads videoview, which is assigned further down; this works because the
        // post runs on the main thread only after onCreate has returned.
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
        intent = getIntent();
        id=intent.getIntExtra("channelid",0);
        name = findViewById(R.id.name);
        Log.d("HSN",intent.getStringExtra("videoname"));
        name.setText(intent.getStringExtra("videoname"));
        VideoURL=intent.getStringExtra("url");
        videoview = findViewById(R.id.videoviewer);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        // The prepared listener below dismisses this dialog, so it stays up until the stream is
        // ready or the screen is destroyed.
        pDialog.show();
        // If setup fails here, the error is logged and the screen stays open with the dialog still
        // showing.
        try {

            mediacontroller = new MediaController(this);
            mediacontroller.setAnchorView(videoview);
            Uri video= Uri.parse(VideoURL);
            videoview.setMediaController(mediacontroller);
            videoview.setVideoURI(video);
            // For id 42 this gives ".../channels/views/42".
            String viewurl = "http://api.videoapp.example/public/api/v1/channels/views/" +id;
            update_Click(viewurl);

        }
        catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        videoview.requestFocus();
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {


                // If preparation never completes, the dialog stays up until onDestroy dismisses
                // it.
                pDialog.dismiss();

                videoview.start();

            }
        });
        // Show the name on touch and hide it again after 10 seconds while playing
        videoview.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A timer is posted only when the title was hidden, so repeated touches while it
                // is visible do not stack timers.
                if(name.getVisibility()==View.GONE){
                    name.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    Runnable myRunnable=new Runnable() {
                        public void run() {
                            // If playback is paused when the timer fires, the title stays visible,
                            // and later touches post no new timer because it is no longer GONE.
                            if(videoview.isPlaying())
                                name.setVisibility(View.GONE);
                        }
                    };
                    handler.postDelayed(myRunnable, 10000);

                }
                // Returning false lets the VideoView handle the touch as well, so the
                // MediaController still appears.
                return false;
            }

        });


    }



    @Override
    protected void onDestroy() {
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void update_Click(String url) {

        // Only spaces are encoded; other characters are sent unchanged.
        url = url.replaceAll(" ", "%20");
        Requests.createCacheDataFetchRequest(getApplicationContext(), url, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Response",String.valueOf(response));
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
            }
        });
    }
}
