/*
 * Inflates the tools layout and makes its date-compute row start DateComputeActivity. The layout
 * is inflated with attachToRoot false, because the fragment manager adds the returned view to
 * container itself.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.util.DateComputeActivity;

/**
 * The tools tab: each entry opens a tool; the date tool is DateComputeActivity.
 */
public class UtilsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_utils, container, false);
        view.findViewById(R.id.rl_date_compute).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), DateComputeActivity.class)));
        return view;
    }
}
