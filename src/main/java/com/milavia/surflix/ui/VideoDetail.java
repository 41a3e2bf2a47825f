/*
 * Reads the item from the shared Videomodel slot, not from the Intent, so whoever starts this
 * screen must call setResourceModel first. MusicDes reuses this onCreate unchanged.
 */
package com.milavia.surflix.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.milavia.surflix.R;
import com.milavia.surflix.model.Videomodel;

/**
 * Shows the item that Videomodel.getInstance() carries: its title, the kind passed under "HSN",
 * and its description.
 */
public class VideoDetail extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        // The item is read once here, so changing the slot later doesn't update a screen already
        // shown. A missing "HSN" extra leaves detail_kind empty.
        Videomodel item = Videomodel.getInstance().getResourceModel();
        ((TextView) findViewById(R.id.detail_title)).setText(item.getVideoName());
        ((TextView) findViewById(R.id.detail_kind)).setText(getIntent().getStringExtra("HSN"));
        ((TextView) findViewById(R.id.detail_description)).setText(item.getDescription());
    }
}
