/*
 * The guide is built from scratch on each show call: a vertical root holds the image pager, a row
 * of dots and a row of two buttons, and the root is added to the builder's RelativeLayout. The dot
 * shapes are kept in a list that the pager's page listener recolours, and the root is kept in
 * guideView so hide can take it out. Only the tree from the latest show is remembered, so hide
 * after two shows removes just the second. The Builder holds every setting, and colours that are
 * never set stay 0.
 */
package com.example.a14409.countdownday.ui.view.guideview;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.a14409.countdownday.utils.DPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-run guide: the guide images in a pager with a dot per page, and two buttons below, the
 * first (the builder's text and colours) for the new theme, the second for the old one. show puts
 * it in the middle of the parent view, hide takes it out again.
 */
public class GuideManager {
    /**
     * Settings are read at show time, so Builder changes made after create still take effect.
     */
    private final Builder builder;
    /**
     * The root added by the last show; null before show and after hide.
     */
    private View guideView;

    private GuideManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * The image list must not be null; an empty list gives a pager with no pages and no dots.
     */
    public void show(Activity activity, FragmentManager fragmentManager) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are the ImageViews themselves, so each view is its own key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is one image resource from the builder's list, made when the pager
                // asks for it and removed when the pager drops it.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(builder.images.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The pager takes its size from the builder's layout params, which the LinearLayout
        // converts to its own type.
        root.addView(pager, builder.layoutParams);

        // Each dot is 8 dp square with 4 dp side margins and 8 dp above and below, so it takes 16
        // dp of width: five images give an 80 dp row.
        int dotSize = DPUtil.dip2px(activity, 8);
        LinearLayout dots = new LinearLayout(activity);
        List<GradientDrawable> dotShapes = new ArrayList<>();
        for (int i = 0; i < builder.images.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Dot 0 starts checked because the pager opens on page 0.
            shape.setColor(i == 0 ? builder.dotCheckColor : builder.dotDefaultColor);
            dotShapes.add(shape);
            View dot = new View(activity);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, dotSize, dotSize / 2, dotSize);
            dots.addView(dot, params);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Recolours every dot, not just the old and new ones, so only the selected page's
                // dot keeps the check colour.
                for (int i = 0; i < dotShapes.size(); i++) {
                    dotShapes.get(i).setColor(i == position ? builder.dotCheckColor : builder.dotDefaultColor);
                }
            }
        });
        root.addView(dots);

        LinearLayout buttons = new LinearLayout(activity);
        // The first button shows the builder's text in btnTextColor on a btnColor background.
        buttons.addView(button(activity, builder.btnText, builder.btnTextColor, builder.btnColor, builder.clickListener));
        // The second button swaps the two colours: btnColor text on a btnTextColor background.
        buttons.addView(button(activity, "经典版", builder.btnColor, builder.btnTextColor, builder.clickListener2));
        root.addView(buttons);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT takes effect because the parent is a RelativeLayout; the root itself
        // wraps its content.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        builder.parentView.addView(root, params);
        guideView = root;
    }

    private static TextView button(Activity activity, String text, int textColor, int color,
                                   View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(textColor);
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        // Each button is 120 by 40 dp with 8 dp on both sides, so the pair needs 272 dp across.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DPUtil.dip2px(activity, 120), DPUtil.dip2px(activity, 40));
        params.setMargins(DPUtil.dip2px(activity, 8), 0, DPUtil.dip2px(activity, 8), 0);
        button.setLayoutParams(params);
        return button;
    }

    public void hide(Activity activity) {
        // Calling hide without a show, or calling it twice, does nothing.
        if (guideView != null) {
            builder.parentView.removeView(guideView);
            guideView = null;
        }
    }

    public static class Builder {
        private int btnColor;
        private String btnText;
        private int btnTextColor;
        private int dotCheckColor;
        private int dotDefaultColor;
        /**
         * Starts empty, so a Builder given no images shows no pages or dots.
         */
        private List<Integer> images = new ArrayList<>();
        private RelativeLayout parentView;
        private FrameLayout.LayoutParams layoutParams;
        private View.OnClickListener clickListener;
        private View.OnClickListener clickListener2;

        public Builder setBuilderGuideBtnColor(int color) {
            btnColor = color;
            return this;
        }

        public Builder setBuilderGuideBtnText(String text) {
            btnText = text;
            return this;
        }

        public Builder setBuilderGuideBtnTextColor(int color) {
            btnTextColor = color;
            return this;
        }

        public Builder setBuilderDotCheckColor(int color) {
            dotCheckColor = color;
            return this;
        }

        public Builder setBuilderDotDefaultColor(int color) {
            dotDefaultColor = color;
            return this;
        }

        public Builder setBuilderGuideImages(List<Integer> images) {
            this.images = images;
            return this;
        }

        public Builder setBuilderParentView(RelativeLayout parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setBuilderLayoutParams(FrameLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder setBuilderGuideClickListener(View.OnClickListener listener) {
            clickListener = listener;
            return this;
        }

        public Builder setBuilderGuideClickListener2(View.OnClickListener listener) {
            clickListener2 = listener;
            return this;
        }

        public GuideManager create() {
            return new GuideManager(this);
        }
    }
}
