package com.example.a14409.countdownday.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.a14409.countdownday.utils.CompileDialog;

/**
 * A dialog showing one layout. A click on any clickable view of it goes to the host activity's
 * Callback.onInterface(dialog, view, type), together with the type it was created with.
 */
public class ViewDialogFragment extends DialogFragment {
    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_TYPE = "type";

    public interface Callback {
        void onInterface(Dialog dialog, View v, int type);

        /** For a dialog that asks for a user name and a password; none of the app's layouts does. */
        void onClick(String userName, String password);
    }

    public static ViewDialogFragment newInstance(int layout, int type) {
        ViewDialogFragment fragment = new ViewDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT, layout);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        int type = getArguments().getInt(KEY_TYPE);
        View view = LayoutInflater.from(activity).inflate(getArguments().getInt(KEY_LAYOUT), null);
        CompileDialog.getCompileDialog().fillDialogView(view, type);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        listen(view, dialog, type);
        return dialog;
    }

    private void listen(View view, Dialog dialog, int type) {
        if (view.isClickable()) {
            view.setOnClickListener(v -> {
                if (getActivity() instanceof Callback) {
                    ((Callback) getActivity()).onInterface(dialog, v, type);
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listen(group.getChildAt(i), dialog, type);
            }
        }
    }
}
