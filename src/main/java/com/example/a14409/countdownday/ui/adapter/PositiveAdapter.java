/*
 * getItemViewType hands each entry's fieldType to onCreateViewHolder, which maps it to one of
 * three row layouts, so rows are recycled only within the same layout. The day text comes from
 * Utils.dateDiffOut with the entry's date and showType, while the time text is the device clock at
 * bind time, independent of the entry. Taps and long presses go to an OnItemClick that may be set
 * later or never.
 */
package com.example.a14409.countdownday.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.Utils;

import java.util.Calendar;
import java.util.List;

/**
 * The count-up list: each row shows the title, the start date and the time since it, whole days
 * plus the clock's hours, minutes and seconds, which follow the clock on every redraw. The row
 * layout follows CompileData.fieldType: 0 the first card under the new theme, 1 the others, 2 the
 * old theme's rows.
 */
public class PositiveAdapter extends RecyclerView.Adapter<PositiveAdapter.ViewHolder> {

    public interface OnItemClick {
        void OnItemLongClick(int pos);

        void OnItemClick(int pos);
    }

    private final Context context;
    private List<CompileData> list;
    /**
     * Stays null until setOnItemClick; until then taps and long presses do nothing.
     */
    private OnItemClick onItemClick;

    public PositiveAdapter(Context context, List<CompileData> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /** Shows the given list itself (not a copy), so positions index the caller's list. */
    public void setNewData(List<CompileData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CompileData getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own fieldType is the view type, so changing it on an entry takes effect only
        // after a notify.
        return list.get(position).fieldType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any fieldType other than 0 or 1, such as 2 or 7, gets the old-theme layout.
        int layout = viewType == 0 ? R.layout.item_positive_first
                : viewType == 1 ? R.layout.item_positive : R.layout.item_positive_old;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompileData compileData = list.get(position);
        Calendar now = Calendar.getInstance();
        holder.title.setText(compileData.headline);
        holder.date.setText("起始日：" + compileData.date);
        holder.day.setText(Utils.dateDiffOut(compileData.date, compileData.showType));
        // %02d pads each field to two digits, so 9:05:03 shows as "09时05分03秒".
        holder.time.setText(String.format("%02d时%02d分%02d秒", now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), now.get(Calendar.SECOND)));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                // The position is read when tapped, not at bind; if the row is being removed it is
                // NO_POSITION (-1) and is passed on as is.
                onItemClick.OnItemClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.OnItemLongClick(holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so the plain click listener does not fire
            // after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final TextView day;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_positive_title);
            date = itemView.findViewById(R.id.tv_positive_date);
            day = itemView.findViewById(R.id.tv_positive_day);
            time = itemView.findViewById(R.id.tv_positive_time);
        }
    }
}
