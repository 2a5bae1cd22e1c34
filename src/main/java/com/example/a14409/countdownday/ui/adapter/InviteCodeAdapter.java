/*
 * Shows each list item unchanged in a tv_code cell, so the caller splits the code into
 * single-character strings and the list order is the reading order.
 */
package com.example.a14409.countdownday.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.countdownday.R;

/**
 * The invite code on InviteActivity, one character per cell.
 */
public class InviteCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InviteCodeAdapter() {
        super(R.layout.item_invite_code);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_code, item);
    }
}
