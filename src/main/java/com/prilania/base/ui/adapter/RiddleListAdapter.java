/*
 * RecyclerView adapter that shows riddles as numbered level tiles, coloured by whether each may be
 * opened. It keeps its own copy of the items, which must be RiddleEntity objects, and forwards
 * every click, with its position and item, to one listener that decides what a locked tile does.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.base.entitys.RiddleEntity;

import java.util.ArrayList;
import java.util.List;

public class RiddleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Own copy: a null list in the constructor leaves it empty, and the caller's later changes
     * show only after addAllAndClear.
     */
    private final List<Object> list = new ArrayList<>();
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, Object itemData);
    }

    public RiddleListAdapter(Context context, List list, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public void addAllAndClear(List list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Green when the click would open it, grey while it is locked.
        boolean open = position == 0 || isUnlock(position) || isUnlock(position - 1);
        TextView level = (TextView) holder.itemView;
        level.setText(String.valueOf(position + 1));
        level.setBackgroundColor(open ? 0xff2e7d32 : 0xff9e9e9e);
        // The listener must be set before a tap, since it is called without a null check.
        level.setOnClickListener(v -> onItemClickListener.onItemClick(v, position, getItem(position)));
    }

    private boolean isUnlock(int position) {
        return ((RiddleEntity) getItem(position)).isUnlock();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
