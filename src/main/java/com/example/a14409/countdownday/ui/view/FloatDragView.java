/*
 * Builds the button in code and gives it a new FloatDragView as its touch listener; that listener
 * keeps the state of the current gesture in its fields. onTouch consumes every event, so the
 * normal click detection never runs. The click is raised by hand with performClick on release, and
 * only when the finger never moved past the touch slop. A drag moves the view with setX and setY
 * inside the parent's bounds and leaves its layout rules unchanged.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.a14409.countdownday.R;

/**
 * A round floating add button in the bottom right corner of a RelativeLayout. It can be dragged
 * anywhere inside that parent; a tap that does not move it calls the listener.
 */
public class FloatDragView implements View.OnTouchListener {
    /**
     * The system distance, in pixels, that a finger may move before the gesture counts as a drag.
     */
    private final int touchSlop;
    /**
     * The finger's raw screen position and the view's position, both taken at ACTION_DOWN; every
     * move is applied as an offset from these, so errors do not add up over many events.
     */
    private float downX, downY, startX, startY;
    private boolean dragged;

    private FloatDragView(Activity activity) {
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public static View addFloatDragView(Activity activity, RelativeLayout parent, View.OnClickListener listener) {
        float density = activity.getResources().getDisplayMetrics().density;
        // 56 dp in pixels; on a screen with density 3 this is 56 × 3 = 168 px square.
        int size = (int) (56 * density);
        TextView button = new TextView(activity);
        button.setText("+");
        button.setTextSize(30);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        button.setBackground(round);
        button.setContentDescription("添加");
        button.setOnClickListener(listener);
        // Each button gets its own listener instance, so two buttons never share gesture state.
        button.setOnTouchListener(new FloatDragView(activity));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 24 dp margins keep the starting position away from the parent's right and bottom edges.
        params.rightMargin = params.bottomMargin = (int) (24 * density);
        parent.addView(button, params);
        return button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the event's getX is relative to the view, and
                // the view itself moves during the drag.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = v.getX();
                startY = v.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Below the slop the view does not move; once the slop is crossed, dragged stays
                // true for the rest of the gesture, so later small moves still follow the finger.
                if (!dragged && Math.hypot(dx, dy) < touchSlop) {
                    break;
                }
                dragged = true;
                View parent = (View) v.getParent();
                // Clamped to 0 .. parent width − view width; in a 1080 px wide parent with a 168
                // px button, x stays within 0..912.
                v.setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - v.getWidth())));
                v.setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - v.getHeight())));
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that ends in ACTION_CANCEL neither clicks nor resets anything; the
                // next ACTION_DOWN resets dragged.
                if (!dragged) {
                    v.performClick();
                }
                break;
        }
        // Returning true claims the whole gesture, which is why the click has to be raised by
        // hand.
        return true;
    }
}
