package com.example.a14409.countdownday.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.countdownday.R;

/**
 * The invited friends on InviteActivity: each item is a friend's number ("1", "2", ...), or "0"
 * for a slot still open.
 */
public class InviteListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InviteListAdapter() {
        super(R.layout.item_invite_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        boolean open = "0".equals(item);
        holder.setText(R.id.tv_friend, open ? "待邀请" : item);
        holder.setTextColor(R.id.tv_friend, open ? 0xFF999999 : 0xFF333333);
    }
}
