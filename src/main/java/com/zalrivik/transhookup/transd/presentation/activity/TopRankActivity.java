/*
 * Shows a coin ranking fetched from the server. The first three entries fill fixed header views,
 * and every later entry goes into a ListView through a private adapter. onCreate sets the layout
 * and binds the views with ButterKnife before it requests the ranking, so the bound fields exist
 * when the network callback writes to them. Tapping an avatar in the header or in the list opens
 * that user's info screen through BusiLogic. An info button fades a tip view in, holds it, and
 * fades it out again. Back navigation finishes the activity with the
 * ANIMATOR_ORIENTATION_RIGHT_LEFT transition, and onDestroy releases the bindings.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.anim.EndAnimatorListener;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.RankItem;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopRankActivity extends BaseActivity {

    /**
     * Avatar, nickname and coin count views for rank 1. Ranks 2 and 3 below use the same three
     * views, and renderTopThree fills each set.
     */
    @BindView(R.id.rank_1_avatar)
    ImageView topOneAvatarView;
    @BindView(R.id.rank_1_nick)
    TextView topOneNickView;
    @BindView(R.id.rank_1_count)
    TextView topOneCountView;

    @BindView(R.id.rank_2_avatar)
    ImageView topTwoAvatarView;
    @BindView(R.id.rank_2_nick)
    TextView topTwoNickView;
    @BindView(R.id.rank_2_count)
    TextView topTwoCountView;

    @BindView(R.id.rank_3_avatar)
    ImageView topThreeAvatarView;
    @BindView(R.id.rank_3_nick)
    TextView topThreeNickView;
    @BindView(R.id.rank_3_count)
    TextView topThreeCountView;

    /**
     * Shows ranks 4 onward; each successful load gives it a new adapter.
     */
    @BindView(R.id.rank_list)
    ListView rankListView;

    /**
     * Hidden tip overlay that showTopTipView fades in and out. Unbinding sets this field to null,
     * and the animation callbacks check for that.
     */
    @BindView(R.id.ranking_top_tip)
    View topTipView;

    private RankItemAdapter mAdapter;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.setFullTransparentStatusBar(this);

        setContentView(R.layout.activity_top_ranking);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before loadRanking, whose callback writes into the bound
        // fields.
        unbinder = ButterKnife.bind(this);

        loadRanking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.ranking_info)
    void onInfo() {
        showTopTipView();
    }

    @OnClick(R.id.ranking_back)
    void onBack() {
        // Delegating here lets the header back button and the system back key share one exit path.
        onBackPressed();
    }

    private void loadRanking() {
        // The ranking request sends no parameters.
        Map<String, String> params = new HashMap<>();
        NetworkService.getInstance().submitRequest(this, "ranking_list", params,
                new NetworkService.OnResponseCallBack() {

                    @Override
                    public void onFail(JSONObject res) {
                        // On failure the alert is the only change; the header and the list keep
                        // whatever they showed before.
                        DialogFactory.showAlertDialog(TopRankActivity.this, R.string.load_ranking_error);
                    }

                    @Override
                    public void onSuccess(JSONObject res) {
                        // Collects only entries from index 3 on, because indexes 0 to 2 go to the
                        // header.
                        List<RankItem> rankList = new ArrayList<>();
                        JSONArray array = res.optJSONArray("items");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.optJSONObject(i);
                            String uid = item.optString("user_id");
                            JSONObject uInfo = item.optJSONObject("user");
                            String avatar = uInfo.optString("headimg");
                            String nick = uInfo.optString("nickname");
                            // A missing coins value counts as 0.
                            int count = item.optInt("coins", 0);

                            RankItem rankItem = new RankItem(uid, nick, avatar, count);

                            // The first three go to the header, the rest to the list
                            switch (i) {
                                case 0:
                                    renderTopThree(topOneAvatarView, topOneNickView, topOneCountView, rankItem);
                                    break;

                                case 1:
                                    renderTopThree(topTwoAvatarView, topTwoNickView, topTwoCountView, rankItem);
                                    break;

                                case 2:
                                    renderTopThree(topThreeAvatarView, topThreeNickView, topThreeCountView, rankItem);
                                    break;

                                // Example: with five items, indexes 0 to 2 fill the header, and
                                // indexes 3 and 4 become list rows 0 and 1, which the adapter
                                // labels ranks 4 and 5.
                                default:
                                    rankList.add(rankItem);
                                    break;
                            }
                        }

                        // The adapter is built after the loop so it receives the complete list.
                        // With three or fewer items the list is empty and only the header shows,
                        // and with fewer than three the unused header slots keep their layout
                        // defaults.
                        mAdapter = new RankItemAdapter(TopRankActivity.this, rankList);
                        rankListView.setAdapter(mAdapter);
                    }
                }, true);
    }

    /**
     * Fills one header slot. Glide loads the avatar as a circle and shows a placeholder until the
     * image arrives. The method then writes the nickname and coin count and makes the avatar open
     * that user's info screen.
     */
    private void renderTopThree(ImageView avatarView, TextView nickView, TextView countView, RankItem rankItem) {
        Glide.with(this)
                .load(MediaUtils.getMediaUrl(rankItem.headImage, MediaUtils.AVATAR, rankItem.userId))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(avatarView);
        nickView.setText(rankItem.nickname);
        // Shows the count as a plain decimal, so 1200 becomes "1200".
        countView.setText(new Integer(rankItem.giftCoins).toString());

        avatarView.setOnClickListener(view -> {
            // The ranking supplies only the id, nickname and avatar, so the two remaining People
            // arguments are passed as 0.
            People p = new People(rankItem.userId, rankItem.nickname, rankItem.headImage, 0, 0);
            BusiLogic.openUserInfo(TopRankActivity.this, p, false);
        });
    }

    /**
     * Timeline: fade in from alpha 0 over 500 ms, stay for 2500 ms, fade out over 500 ms, then
     * hide, about 3.5 seconds in all. Alpha is reset to 0 first so that a repeat tap restarts the
     * fade from transparent.
     */
    private void showTopTipView() {
        topTipView.setVisibility(View.VISIBLE);
        topTipView.setAlpha(0.0f);
        topTipView.animate()
                .alpha(1.0f)
                .setDuration(500)
                .setListener(new EndAnimatorListener() {
                    @Override
                    public void doEndAction() {
                        // topTipView becomes null once the bindings are released in onDestroy, so
                        // each delayed step checks it before touching the view.
                        if (topTipView != null) {
                            topTipView.postDelayed(() -> {
                                if (topTipView != null) {
                                    topTipView.animate()
                                            .alpha(0.0f)
                                            .setDuration(500)
                                            .setListener(new EndAnimatorListener() {
                                                @Override
                                                public void doEndAction() {
                                                    if (topTipView != null) {
                                                        // GONE takes the faded tip out of the layout, so it
                                                        // no longer takes up space.
                                                        topTipView.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                }
                            }, 2500);
                        }
                    }
                })
                .start();
    }

    /**
     * Static, so it holds no hidden reference to the activity; it receives the context explicitly.
     * Serves only the ranks after the top three.
     */
    private static class RankItemAdapter extends BaseAdapter {

        List<RankItem> rankList;
        Context mContext;

        RankItemAdapter(Context context, List<RankItem> list) {
            mContext = context;
            rankList = list;
        }

        @Override
        public int getCount() {
            return rankList.size();
        }

        @Override
        public Object getItem(int position) {
            return rankList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the item id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            RankItem item = rankList.get(position);

            // Reuses the recycled row when the list passes one in and inflates a new row only when
            // view is null. Every field is rewritten below, so a reused row keeps nothing from its
            // previous position.
            View v = view;
            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.layout_rank_item, null);
            }
            TextView rankIndex = v.findViewById(R.id.rank_index);
            // Row 0 is rank 4 because the top three sit in the header, so the label is position +
            // 4.
            rankIndex.setText((new Integer(position + 4)).toString());
            ImageView avatarView = v.findViewById(R.id.rank_avatar);
            Glide.with(mContext).load(MediaUtils.getMediaUrl(item.headImage, MediaUtils.AVATAR, item.userId))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(avatarView);
            TextView nickView = v.findViewById(R.id.rank_nick);
            nickView.setText(item.nickname);
            TextView countView = v.findViewById(R.id.rank_count);
            countView.setText((new Integer(item.giftCoins)).toString());

            avatarView.setOnClickListener(clickedView -> {
                // loadRanking passes TopRankActivity.this as the context, and it is the adapter's
                // only construction site here, so this cast to BaseActivity holds.
                BaseActivity activity = (BaseActivity) mContext;
                People p = new People(item.userId, item.nickname, item.headImage, 0, 0);
                BusiLogic.openUserInfo(activity, p, false);
            });
            return v;
        }
    }
}
