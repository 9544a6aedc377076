package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.ActivityMultiSelectBinding;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Picks several options of a profile field. Extras: "item_id" the string-array of options,
 * "value" the current picks as 1-based codes ("1,3"), "token" the title, "num" the most picks
 * (none or 0 for no limit). Save returns RESULT_OK with "result" in the same form as "value".
 */
public class MultiSelectActivity extends BaseActivity {

    private ActivityMultiSelectBinding binding;
    private String[] labels;
    private int maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        binding = ActivityMultiSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        labels = getResources().getStringArray(intent.getIntExtra("item_id", 0));
        maxNum = intent.getIntExtra("num", 0);
        binding.multiSelectTitle.setText(intent.getIntExtra("token", 0));
        binding.multiSelectBack.setOnClickListener(v -> onBackPressed());
        binding.saveBtn.setOnClickListener(v -> onSave());
        initGrid(intent.getStringExtra("value"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    private void initGrid(String value) {
        binding.multiSelectGrid.setSelectedList(new ArrayList<>(ProfileHelper.toSelectList(value)));
        binding.multiSelectGrid.setLabels(labels);
        binding.multiSelectGrid.setItemSelectListener(position -> {
            // Runs before the grid adds the pick, so a pick over the limit is taken back after it.
            ArrayList<Integer> selected = binding.multiSelectGrid.getSelectedList();
            if (maxNum > 0 && !selected.contains(position) && selected.size() >= maxNum) {
                binding.multiSelectGrid.post(() -> {
                    selected.remove((Integer) position);
                    binding.multiSelectGrid.setLabels(labels);
                });
                ToastTool.showShort(getString(R.string.multiselect_max, maxNum));
            }
            return true;
        });
    }

    private void onSave() {
        Intent data = new Intent();
        data.putExtra("result", ProfileHelper.toSelectString(new TreeSet<>(binding.multiSelectGrid.getSelectedList())));
        setResult(RESULT_OK, data);
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }
}
