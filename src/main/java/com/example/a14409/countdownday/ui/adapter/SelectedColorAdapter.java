/*
 * Paints each swatch's view_color with the colour resource whose id the item holds, looked up
 * through the adapter's context.
 */
package com.example.a14409.countdownday.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.countdownday.R;

/**
 * Colour swatches; each item is a colour resource id as a decimal string.
 */
public class SelectedColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectedColorAdapter() {
        super(R.layout.item_selected_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // A non-numeric item throws NumberFormatException, and an id that is not a colour resource
        // makes getColor throw.
        holder.setBackgroundColor(R.id.view_color, ContextCompat.getColor(getContext(), Integer.parseInt(item)));
    }
}
