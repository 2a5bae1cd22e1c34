/*
 * Finds SkinSetActivity's twenty-one views by id and writes them into its fields; unbind nulls
 * them again. Each lookup is required and, except headBack, type-checked, so the layout must hold
 * every id with a matching view class. A field added to or removed from SkinSetActivity needs the
 * same change here and in unbind. No click listeners are attached.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds SkinSetActivity's fields; the screen sets its click listeners itself.
 */
public class SkinSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SkinSetActivity target;

  public SkinSetActivity_ViewBinding(SkinSetActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SkinSetActivity_ViewBinding(SkinSetActivity target, View source) {
    this.target = target;

    target.headSave = Utils.findRequiredViewAsType(source, R.id.head_save, "field 'headSave'", TextView.class);
    // The field name differs from the id: headBack holds the view with id finish_head, as a plain
    // View with no type check.
    target.headBack = Utils.findRequiredView(source, R.id.finish_head, "field 'headBack'");
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", RecyclerView.class);
    target.rv_text_list = Utils.findRequiredViewAsType(source, R.id.rv_text_list, "field 'rv_text_list'", RecyclerView.class);
    // rg_bottom and its two buttons rb_1 and rb_2 are bound separately; the group's checked state
    // is not touched here.
    target.rg_bottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rg_bottom'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    target.rl_text_add_color = Utils.findRequiredViewAsType(source, R.id.rl_text_add_color, "field 'rl_text_add_color'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_more_skin = Utils.findRequiredViewAsType(source, R.id.tv_more_skin, "field 'tv_more_skin'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_distance2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'tv_distance2'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.iv_bg_pre = Utils.findRequiredViewAsType(source, R.id.iv_bg_pre, "field 'iv_bg_pre'", ImageView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_text_color = Utils.findRequiredViewAsType(source, R.id.ll_text_color, "field 'll_text_color'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SkinSetActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each line mirrors one lookup in the constructor; a field bound there but missed here stays
    // referenced after unbind.
    target.headSave = null;
    target.headBack = null;
    target.headTitle = null;
    target.selectList = null;
    target.rv_text_list = null;
    target.rg_bottom = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rl_camera = null;
    target.rl_photo = null;
    target.rl_text_add_color = null;
    target.ll_root = null;
    target.tv_more_skin = null;
    target.tv_name = null;
    target.tv_distance = null;
    target.tv_distance2 = null;
    target.tv_endtime = null;
    target.tv_info = null;
    target.iv_bg_pre = null;
    target.ll_bg = null;
    target.ll_text_color = null;
  }
}
