/*
 * Callback for a tapped card; the adapter passes the item's main category as name, not its title.
 */
package com.milavia.surflix.reuseable.callback;

import android.view.View;

/**
 * Tells a screen that a card was tapped: its view, its position and the item's main category.
 */
public interface OnClick {
    void onClick(View view, int position, String name);
}
