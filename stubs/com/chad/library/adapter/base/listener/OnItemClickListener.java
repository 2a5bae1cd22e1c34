// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x (com.chad.library), not served by a registry
// this build uses.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
