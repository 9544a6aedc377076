/*
 * Shows the favourites list by placing a RecordListFragment in fav_main_frame; the fragment is
 * configured only through the argument bundle built in onCreate, while the activity sets the title
 * and handles going back.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.FragmentMyFavListBinding;
import com.zalrivik.transhookup.transd.presentation.fragment.RecordListFragment;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

/**
 * The people I added to my favourites (My center's Favourites entry), not masked; a row opens that
 * user's profile. Who added me is FavListActivity's list.
 */
public class MyFavListActivity extends BaseActivity {

    private FragmentMyFavListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        binding = FragmentMyFavListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.favTopTitle.setText(R.string.favorites);
        binding.favTopBack.setOnClickListener(v -> onBackPressed());
        // These arguments are all the configuration the fragment gets; the keys are
        // RecordListFragment's constants plus one plain "type" entry.
        Bundle args = new Bundle();
        args.putString(RecordListFragment.SERVICE, Globals.API_MY_FAV_LIST);
        args.putBoolean(RecordListFragment.NEED_MEMBERSHIP, false);
        args.putInt(RecordListFragment.NO_DATA_ICON, R.drawable.pic_no_fav);
        args.putInt(RecordListFragment.NO_DATA_TIP, R.string.no_my_fav_tip);
        args.putString(RecordListFragment.INDEX_KEY, "index");
        // "type" is passed as the string "2" with no constant behind it and is kept as it stands.
        args.putString("type", "2");
        UiViewHelper.showSubFragment(this, R.id.fav_main_frame, RecordListFragment.newInstance(args));
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of calling super, then plays the
        // right-to-left transition.
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }
}
