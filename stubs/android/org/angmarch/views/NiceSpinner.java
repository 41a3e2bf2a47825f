/*
 * Stand-in for NiceSpinner of the nice-spinner library, which no reachable registry serves; not
 * that library's code. Only the members this app calls: it shows the selected item, a tap lists
 * the items, and picking one selects it and tells the listener.
 */
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private List<?> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showItems();
            }
        });
    }

    public <T> void attachDataSource(List<T> data) {
        items = data;
        selectedIndex = 0;
        setText(data.isEmpty() ? "" : String.valueOf(data.get(0)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showItems() {
        final CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Items open in an AlertDialog in this stub, unlike the library, which drops a popup list
        // below the spinner.
        new AlertDialog.Builder(getContext()).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex = which;
                setText(labels[which]);
                if (listener != null) {
                    listener.onItemSelected(null, NiceSpinner.this, which, which);
                }
            }
        }).show();
    }
}
