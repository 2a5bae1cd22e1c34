/*
 * A single shared instance serves the edit screen. getViewDialogFragment opens a layout-based
 * dialog, fillDialogView adds the colour swatches to it, and getDialog applies the clicked swatch
 * or reminder row to the entry and the form before closing. The category list is a separate
 * ChoiceFragment that writes the picked name straight into the entry and its label.
 */
package com.example.a14409.countdownday.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.view.ViewDialogFragment;

/**
 * The edit screen's dialogs: background colour (type 2, bgcolor_dialog), reminder (type 3,
 * classify_dialog) and the category list.
 */
public class CompileDialog {
    private static CompileDialog compileDialog;

    /**
     * Created on first use; the lock keeps two threads from each making one.
     */
    public static synchronized CompileDialog getCompileDialog() {
        if (compileDialog == null) {
            compileDialog = new CompileDialog();
        }
        return compileDialog;
    }

    public void getViewDialogFragment(int layout, int type, FragmentManager fragmentManager) {
        // The tag carries the type, so each dialog kind gets its own fragment tag.
        ViewDialogFragment.newInstance(layout, type).show(fragmentManager, "ViewDialogFragment" + type);
    }

    /** Fills the colour dialog with one swatch per Constents.BgColor colour; each swatch's tag is its colour. */
    public void fillDialogView(View view, int type) {
        // Only the colour dialog (type 2) gets swatches; the other types keep their layout as it
        // is.
        if (type != 2) {
            return;
        }
        ViewGroup colors = view.findViewById(R.id.bgcolor_list);
        int size = SizeUtils.dp2px(36);
        int margin = SizeUtils.dp2px(6);
        // Each entry must be a colour string Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        for (String color : Constents.BgColor) {
            View swatch = new View(view.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setBackgroundColor(Color.parseColor(color));
            // The tag is the colour string that getDialog reads back when this swatch is clicked.
            swatch.setTag(color);
            swatch.setClickable(true);
            colors.addView(swatch);
        }
    }

    /** Handles a click in the colour or reminder dialog: the choice goes to compileData and the form. */
    public void getDialog(Activity activity, View compileBg, CompileData compileData, TextView compileRemind,
                          EditText compileHeadline, Dialog dialog, View v, int type) {
        // The keyboard is hidden first on every click, cancel included.
        KeyboardUtils.hideSoftInput(compileHeadline);
        // The cancel button only closes the dialog; any other click is taken as a choice.
        if (v.getId() != R.id.dialog_cancel) {
            if (type == 2) {
                compileData.bgcolor = (String) v.getTag();
                compileBg.setBackgroundColor(Color.parseColor(compileData.bgcolor));
            } else if (type == 3) {
                // In the reminder dialog the clicked view must be a TextView; its label becomes
                // the reminder.
                compileData.remind = ((TextView) v).getText().toString();
                compileRemind.setText(compileData.remind);
            }
        }
        dialog.dismiss();
    }

    /** Lists the CompileType names; the one picked becomes compileData.type and is shown. */
    public void getSingleChoiceDialog(CompileData compileData, TextView classTypeValue, FragmentManager fragmentManager) {
        ChoiceFragment fragment = new ChoiceFragment();
        fragment.compileData = compileData;
        fragment.classTypeValue = classTypeValue;
        fragment.show(fragmentManager, "ChoiceFragment");
    }

    public static class ChoiceFragment extends DialogFragment {
        CompileData compileData;
        TextView classTypeValue;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            CompileType[] types = CompileType.values();
            String[] names = new String[types.length];
            // Stays -1, meaning no row is preselected, when compileData.type matches no name, for
            // example when it is null.
            int checked = -1;
            for (int i = 0; i < types.length; i++) {
                names[i] = types[i].getName();
                if (names[i].equals(compileData.type)) {
                    checked = i;
                }
            }
            return new AlertDialog.Builder(getActivity())
                    .setTitle("选择分类")
                    .setSingleChoiceItems(names, checked, (d, which) -> {
                        compileData.type = names[which];
                        classTypeValue.setText(names[which]);
                        d.dismiss();
                    })
                    .create();
        }
    }
}
