/*
 * Stand-in for MaterialSearchView of the MaterialSearchView library, which no reachable registry
 * serves; not that library's code. Only the members this app calls: the menu item opens a search
 * field over the toolbar, and submitting the typed text calls onQueryTextSubmit.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {
    private final EditText input;
    private OnQueryTextListener listener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(Color.WHITE);
        input = new EditText(context);
        input.setHint("Search");
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A listener that returns false leaves closing the search to this view.
                if (listener != null && !listener.onQueryTextSubmit(input.getText().toString())) {
                    setVisibility(GONE);
                }
                return true;
            }
        });
        addView(input, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setVisibility(VISIBLE);
                input.requestFocus();
                return true;
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        /**
         * This stub never calls onQueryTextChange, unlike the library, which reports each change
         * of the typed text.
         */
        boolean onQueryTextChange(String newText);
    }
}
