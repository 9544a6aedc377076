/*
 * Inflates the about page, wires its back button to the activity's back handling and fills in the
 * installed version name.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.FragmentAboutBinding;
import com.zalrivik.transhookup.transd.tool.Common;

/**
 * The settings graph's about page: app icon, name and installed version.
 */
public class AboutFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater, container, false);
        binding.aboutBack.setOnClickListener(v -> getActivity().onBackPressed());
        // The version name is placed into the app_version format string, so the surrounding
        // wording comes from resources.
        binding.aboutVersion.setText(getString(R.string.app_version, Common.getAppVersionName(getActivity())));
        return binding.getRoot();
    }
}
