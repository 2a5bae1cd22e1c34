/*
 * Holds one list of WallPaper items that binding, getItem, getItemCount and the tap handler all
 * index, so a position means the same entry in each of them. setNewData swaps the list in as given
 * and redraws every row; getItem on a position outside the list throws IndexOutOfBoundsException.
 */
package com.example.a14409.countdownday.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.WallPaper;
import com.example.a14409.countdownday.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpaper thumbnails; a locked wallpaper (isLock "true") carries a lock mark. A tap goes to
 * OnClick with the position and the wallpaper.
 */
public class DefaultSelectedImageAdapter extends RecyclerView.Adapter<DefaultSelectedImageAdapter.Holder> {

    public interface OnClick {
        void onClick(int pos, WallPaper wallPaper);
    }

    private final OnClick onClick;
    /**
     * Starts empty so the adapter can be attached before setNewData is called.
     */
    private List<WallPaper> data = new ArrayList<>();

    public DefaultSelectedImageAdapter(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setNewData(List<WallPaper> data) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public WallPaper getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WallPaper wallPaper = data.get(position);
        ImageUtils.setImageRoundCorner(holder.itemView.getContext(), wallPaper.getBgUrl(), holder.image, 2);
        // Only the exact string "true" shows the lock; null, "false" or any other value hides it
        // with GONE, so the mark takes no space.
        holder.lock.setVisibility("true".equals(wallPaper.getIsLock()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured at bind, since rows can shift after
                // binding; NO_POSITION is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onClick != null) {
                    onClick.onClick(pos, data.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View lock;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_wallpaper);
            lock = itemView.findViewById(R.id.tv_wallpaper_lock);
        }
    }
}
