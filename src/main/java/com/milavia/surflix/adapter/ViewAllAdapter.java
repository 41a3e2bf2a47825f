/*
 * Binds a list of Videomodel items to RecyclerView cards and turns a tap into an OnClick call
 * carrying the item's main category. onCreateViewHolder inflates a card and its Holder,
 * onBindViewHolder fills the title and sets a fresh click listener, and getItemCount reads the
 * list's current size. The list is kept by reference, so the owner changes it in place and then
 * notifies the adapter.
 */
package com.milavia.surflix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.surflix.R;
import com.milavia.surflix.model.Videomodel;
import com.milavia.surflix.reuseable.callback.OnClick;

import java.util.List;

/**
 * Shows the items as cards (placeholder thumbnail and title) and hands a tap to OnClick with the
 * card's view, its position and the item's main category.
 */
public class ViewAllAdapter extends RecyclerView.Adapter<ViewAllAdapter.Holder> {
    private final Context context;
    private final List<Videomodel> list;
    private final OnClick listener;

    public ViewAllAdapter(Context context, List<Videomodel> list, OnClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent is
        // passed so the layout's own size parameters apply.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.viewall_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.title.setText(list.get(position).getVideoName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, so a card
                // that moved since binding reports where it is now.
                int position = holder.getAdapterPosition();
                listener.onClick(view, position, list.get(position).getMaincategory());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.movie_title);
        }
    }
}
