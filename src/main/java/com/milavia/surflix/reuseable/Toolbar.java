/*
 * Sets up an activity's action bar from its layout. Construct it with a title and the activity,
 * then call initializeView only after setContentView, because before that findViewById finds no
 * toolbar.
 */
package com.milavia.surflix.reuseable;

import androidx.appcompat.app.AppCompatActivity;

import com.milavia.surflix.R;

/**
 * Makes the layout's R.id.toolbar the activity's action bar, with the given title.
 */
public class Toolbar {
    private final String title;
    private final AppCompatActivity activity;

    public Toolbar(String title, AppCompatActivity activity) {
        this.title = title;
        this.activity = activity;
    }

    public void initializeView() {
        // The cast target is androidx.appcompat.widget.Toolbar, so the layout must use that widget
        // at R.id.toolbar.
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
    }
}
