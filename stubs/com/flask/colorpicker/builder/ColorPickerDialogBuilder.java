// Stand-in for QuadFlask colorpicker (com.flask.colorpicker.builder.ColorPickerDialogBuilder), not
// served by a registry this build uses: an AlertDialog with a grid of swatches (density hues at
// full and half strength, plus white, grey and black). A tap picks a swatch; the positive button
// hands the picked colour (the initial one when none was tapped) to the listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialogBuilder {
    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 12;
    private CharSequence positiveText;
    private ColorPickerClickListener listener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        this.initialColor = color;
        return this;
    }

    /**
     * Ignored in this stub, which always shows a swatch grid; the library uses the type to choose
     * how its colour wheel is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    /**
     * Here the hues per swatch row, at least 1; in the library, how finely the wheel is divided.
     */
    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(1, density);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.listener = listener;
        return this;
    }

    /** The swatches offered, in grid order. */
    public Integer[] colors() {
        List<Integer> colors = new ArrayList<>();
        for (float value : new float[]{1f, 0.5f}) {
            for (int i = 0; i < density; i++) {
                colors.add(Color.HSVToColor(new float[]{360f * i / density, 1f, value}));
            }
        }
        colors.add(Color.WHITE);
        colors.add(Color.GRAY);
        colors.add(Color.BLACK);
        return colors.toArray(new Integer[0]);
    }

    public AlertDialog build() {
        Integer[] colors = colors();
        int[] picked = {initialColor};
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        View preview = new View(context);
        preview.setBackgroundColor(initialColor);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        box.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        for (Integer color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                picked[0] = color;
                preview.setBackgroundColor(color);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            grid.addView(swatch, params);
        }
        box.addView(grid);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(box)
                .setNegativeButton("取消", null);
        if (listener != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> listener.onClick(dialog, picked[0], colors));
        }
        return builder.create();
    }
}
