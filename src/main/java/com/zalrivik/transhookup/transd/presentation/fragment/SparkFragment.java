/*
 * Drives a swipe-card matching screen: once location permission is held, it shows a searching
 * state, asks the "match/play" endpoint for candidates and loads them into a card stack. The
 * stack's swipe callbacks record likes, count daily plays and fetch more candidates as the stack
 * runs low. Bus events for filter changes, blocks and external swipe actions feed into the same
 * search and card-choice paths. The candidate list is shared between the first load and later
 * preloads. The bound views become null after onDestroyView, so delayed and network callbacks
 * check them before use.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.BlockUserEvent;
import com.zalrivik.transhookup.transd.event.SwipeActionEvent;
import com.zalrivik.transhookup.transd.event.UserFilterEvent;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MatchSuccessActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SearchFilterActivity;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.card.CardEventListener;
import com.zalrivik.transhookup.transd.presentation.view.card.PlayCardAdapter;
import com.zalrivik.transhookup.transd.presentation.view.card.PlayCardLayout;
import com.zalrivik.transhookup.transd.presentation.view.card.PlayCardView;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.proto.ProfileCompleteData;
import com.zalrivik.transhookup.transd.proto.SearchFilter;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.ToastTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SparkFragment extends Fragment {
  private final static String TAG = "SwipeCard";
  /**
   * A swipe on any of the last four candidates in the list triggers a preload; with 30 candidates,
   * index 26 is the first that does.
   */
  private final static int PRE_LOAD_NUM = 4;

  private CardEventListener cardEventListener;
  /**
   * Candidates in the stack: the first load replaces this list and preloads append to it, and it
   * is used both for duplicate checks and for the preload index.
   */
  private ArrayList<People> matchers = new ArrayList<>();
  private int page;
  /**
   * Sent as the "num" parameter on every candidate search.
   */
  private final static String PARA_NUM = "30";
  @BindView(R.id.swipe_card_view)
  PlayCardLayout cardLayout;

  @BindView(R.id.swipe_searching)
  View searchingView;

  @BindView(R.id.spark_no_data)
  View noDataView;
  @BindView(R.id.spark_no_data_icon)
  ImageView noDataIcon;
  @BindView(R.id.spark_no_data_tip)
  TextView noDataTipView;
  @BindView(R.id.spark_no_data_button)
  TextView noDataButton;

  @BindView(R.id.searching_avatar)
  ImageView searchingAvatar;

  @BindView(R.id.card_profile_compl)
  View profileCompleteRemindView;
  @BindView(R.id.card_profile_compl_title)
  TextView profileCompleteTitleView;
  @BindView(R.id.card_profile_compl_options)
  GridLabelLayout profileOptionView;

  private Unbinder unbinder;
  private PlayCardAdapter cardAdapter;

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {
    View v = inflater.inflate(R.layout.fragment_spark, container, false);
    unbinder = ButterKnife.bind(this, v);
    cardEventListener = new SwipeCardListener();
    // Guarded because EventBus throws when the same subscriber registers twice; onDestroyView
    // unregisters it.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    checkLocationPermission();
    initSearchingView();
    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After unbind every bound view field is null, so any callback that arrives later must check a
    // view before using it.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFilterSelected(UserFilterEvent event) {
    // Only changes to the swipe filter restart the search; events for other filter types are
    // ignored.
    if ("swipe_Filter".equals(event.type)) {
      showSearch();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBlock(BlockUserEvent event) {
    View topCard = cardLayout.getTopCard();
    // This acts only when the blocked user is on the top card: after one second that card is
    // passed on as a dislike.
    if (topCard != null && topCard instanceof PlayCardView && ((PlayCardView) topCard).getContent() != null && Common.isObjectEquals(event.userId, ((PlayCardView) topCard).getContent().id)) {
      cardLayout.postDelayed(() -> onCardAction(false), 1000);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSwipeAction(SwipeActionEvent event) {
    // Likes or dislikes the top card as if it had been swiped, after a 600 ms delay.
    cardLayout.postDelayed(() -> onCardAction(event.isLike), 600);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions routes the result to these callbacks: a granted location request starts the
    // search, and a denied one shows the location error with a settings button.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
      @Override
      public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == Globals.REQ_PERM_LOCATION) {
          showSearch();
        }
      }

      @Override
      public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == Globals.REQ_PERM_LOCATION) {
          showLocationError();
        }
      }

      @Override
      public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

      }
    });
  }

  private void checkLocationPermission() {
    // Both fine and coarse location must already be granted for the search to start without
    // asking.
    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    if (EasyPermissions.hasPermissions(getActivity(), perms)) {
      showSearch();
    } else {
      EasyPermissions.requestPermissions(this, getString(R.string.square_no_data_location_tip),
              Globals.REQ_PERM_LOCATION, perms);
    }
  }

  private void onCardAction(boolean isLike) {
    // At the daily like limit, a like opens the limit dialog for the top card's user and the card
    // stays where it is; a dislike always goes through.
    if (isLike && BusiLogic.isMatchPlayDayLimit()) {
      PlayCardView topCard = cardLayout == null ? null : (PlayCardView) cardLayout.getTopCard();
      if (topCard != null) {
        People people = topCard.getContent();
        DialogFactory.showLikeOrFavLimitDialog(getContext(), people.id, people.headImage, true);
      }
    } else {
      if (cardLayout != null) {
        cardLayout.makeChoice(isLike, true);
      }
    }
  }

  private class SwipeCardListener implements CardEventListener {
    @Override
    public void onCardAction(People card, boolean isLike) {
      if (card == null) {
        return;
      }
      Log.i(TAG, "Do like action, user=" + card.nickname);
      // The callback opens MatchSuccessActivity for this card's user, with the fade transition.
      BusiLogic.doLikeAction(getActivity(), card, isLike, resp -> {
        Intent intent = new Intent(getActivity(), MatchSuccessActivity.class);
        intent.putExtra("uid", card.id);
        intent.putExtra("nickname", card.nickname);
        intent.putExtra("headimg", card.headImage);
        ((BaseActivity) getActivity()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
      });

      BusiLogic.addDailyPlayCount();
      if (isLike) {
        BusiLogic.addMatchPlayRoundCount();
      }
      // The count is read after addDailyPlayCount, so the prompts fire exactly on play 10 and play
      // 20. On play 10 non-VIP users get the VIP dialog and VIP users get the profile card; on
      // play 20 only non-VIP users get the profile card.
      if (BusiLogic.getTodayPlayCount() == 10) {
        if (!UserInfoHolder.isVip()) {
          DialogFactory.showCenterDialog(getActivity(), R.layout.dialog_daily_vip,
                  false, Common.dip2px(45.0F), (DialogPlus dialog, View clickView) -> {
                    switch (clickView.getId()) {
                      case R.id.dlg_ok:
                        BusiLogic.openVipUpgrade((BaseActivity) getActivity());
                        // falls through: the dialog closes after opening the upgrade
                      case R.id.dlg_close:
                        dialog.dismiss();
                        break;
                      default:
                        break;
                    }
                  });
        } else {
          showNextProfileCompleteCard();
        }
      } else if (BusiLogic.getTodayPlayCount() == 20) {
        if (!UserInfoHolder.isVip()) {
          showNextProfileCompleteCard();
        }
      }
      //如果快刷完了，请求更多数据
      Log.i(TAG, "process index " + matchers.indexOf(card) + " pre load: " + (matchers.size() - PRE_LOAD_NUM));
      // Uses the card's position in matchers: with 30 candidates, swiping index 26 or any later
      // one asks for more.
      if (matchers.indexOf(card) >= matchers.size() - PRE_LOAD_NUM) {
        doSearch(true);
      }
      // Checked after 500 ms so the stack has settled; with no card left the empty screen appears,
      // otherwise the new top card may show its video tip.
      cardLayout.postDelayed(() -> {
        if (cardLayout == null) {
          return;
        }
        if (cardLayout.getTopCard() == null) {
          showEmptyResult();
        } else {
          showTopCardVideoTip();
        }
      }, 500);
    }

    @Override
    public void onEmpty() {
    }
  }

  private void showSearch() {
    hideError();
    showSearching();
    doSearch(false);
  }

  private void initSearchingView() {
    Profile user = UserInfoHolder.getInstance().getProfile();
    Glide.with(this)
            .load(MediaUtils.getMediaUrl(user.getWrappedHeadImage(), MediaUtils.AVATAR, user.id))
            .circleCrop()
            .placeholder(R.drawable.empty_avatar)
            .into(searchingAvatar);
  }

  private void showSearching() {
    searchingView.setVisibility(View.VISIBLE);
  }

  private void hideError() {
    noDataView.setVisibility(View.GONE);
  }

  private void hideSearching() {
    searchingView.setVisibility(View.GONE);
  }

  private void initCardView(ArrayList<People> data) {
    cardAdapter = new PlayCardAdapter(getActivity(), data);
    // matchers now refers to the same list that was given to the adapter, so preloads check
    // duplicates against the cards from this load.
    matchers = data;
    cardLayout.setAdapter(cardAdapter);
    cardLayout.setCardEventListener(cardEventListener);
    // The intro animation starts after 200 ms and the top card's video tip after 1200 ms; both
    // tasks check for an unbound layout.
    cardLayout.postDelayed(() -> { if (cardLayout != null) cardLayout.startInitAnimation(); }, 200);
    cardLayout.postDelayed(this::showTopCardVideoTip, 1200);
  }

  private void showTopCardVideoTip() {
    if (cardLayout != null) {
      PlayCardView topCardView = (PlayCardView) cardLayout.getTopCard();
      if (topCardView != null) {
        topCardView.showVideoTipIfNeed();
      }
    }
  }

  private void doSearch(boolean isMore) {
    HashMap<String, String> paras = new HashMap<>();
    paras.put("num", PARA_NUM);
    paras.put("type", "1");
    // The swipe filter's coordinates are used when either one is nonzero. When both are 0.0, the
    // device location is sent under the keys lx and ly instead, and if there is no device location
    // the search stops at the location error. With no saved filter, no position parameters are
    // sent.
    SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("swipe_Filter");
    if (filter != null) {
      SearchFilter.fillRequestParams(filter, paras);
      if (filter.latitude != 0.0 || filter.longitude != 0.0) {
        paras.put("lat", Double.valueOf(filter.latitude).toString());
        paras.put("long", Double.valueOf(filter.longitude).toString());
      } else {
        Location location = LocalLocationManager.getInstance().getLocation();
        if (location != null) {
          paras.put("lx", Double.valueOf(location.getLongitude()).toString());
          paras.put("ly", Double.valueOf(location.getLatitude()).toString());
        } else {
          showLocationError();
          return;
        }
      }
    }
    NetworkService.getInstance().submitRequest(getActivity(), "match/play", paras, new NetworkService.OnResponseCallBack() {
      @Override
      public void onFail(JSONObject resp) {
        Log.e(TAG, resp.toString());
        if (page > 1) {
          page--;
        }
        // A null noDataView means the views were unbound, so nothing is shown.
        if (noDataView == null) {
          return;
        }
        // Error code 100 shows the network error with a refresh button. Other failures show the
        // empty screen only on the first load, so a failed preload leaves the stack as it is.
        if (resp.optInt("error_code", 0) == ErrorCode.ErrorCode_100) {
          ToastTool.showShort(R.string.network_abnormal);
          showNetworkError();
        } else if (!isMore) {
          showEmptyResult();
        }
      }

      @Override
      public void onSuccess(JSONObject resp) {
        JSONArray candidates = resp.optJSONArray("match");
        // A missing or empty match array shows the empty screen only on the first load.
        if (Common.empty(candidates)) {
          if (!isMore && noDataView != null) {
            showEmptyResult();
          }
          if (page > 1) {
            page--;
          }
          return;
        }
        // The server's limit flag sets the like limit only for non-VIP users, and onCardAction
        // then enforces it.
        if (resp.optInt("limit", 0) == 1 && !UserInfoHolder.getInstance().getProfile().isVip()) {
          BusiLogic.setMatchPlayLimit();
        }
        ArrayList<People> addData = new ArrayList<>();
        for (int i = 0; i < candidates.length(); ++i) {
          People matcher = People.fromJSON(candidates.optJSONObject(i));
          // A preloaded person already in matchers is skipped; otherwise they are added to both
          // the list and the adapter. On a first load only duplicates within this response are
          // dropped. Both checks use People's equals.
          if (isMore) {
            if (!matchers.contains(matcher)) {
              matchers.add(matcher);
              cardAdapter.add(matcher);
              addData.add(matcher);
            }
          } else {
            if (!addData.contains(matcher)) {
              addData.add(matcher);
            }
          }
        }
        // isAdded prevents a response that arrives after the fragment has left its activity from
        // touching the screen.
        if (isAdded()) {
          if (isMore) {
            // If every preloaded person was a duplicate and the stack had already run out, there
            // is no top card and the empty screen appears.
            if (cardLayout.getTopCard() == null) {
              showEmptyResult();
            }
          } else {
            showCardView();
            initCardView(addData);
          }
        }
      }
    }, false);
  }

  private void showCardView() {
    hideSearching();
  }

  private void showLocationError() {
    Log.i(TAG, "Can not get location");
    // Three states share the no-data panel, and each show method resets its icon, text and button
    // action, so the last one called decides what the panel shows.
    noDataView.setVisibility(View.VISIBLE);
    noDataIcon.setImageResource(R.drawable.pic_location);
    noDataTipView.setText(R.string.no_location_tip);
    noDataButton.setText(R.string.go_settings);
    // Opens this app's page in the system settings, with Globals.REQ_LOCATION as the request code.
    noDataButton.setOnClickListener((View v) -> {
      Common.goSystemSetting(getActivity(),
              Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Globals.REQ_LOCATION);
    });
  }

  private void showEmptyResult() {
    noDataView.setVisibility(View.VISIBLE);
    noDataIcon.setImageResource(R.drawable.no_feedback);
    noDataTipView.setText(R.string.no_people_tip);
    noDataButton.setText(R.string.filter_settings);
    noDataButton.setOnClickListener((View v) -> {
      Intent intent = new Intent(getActivity(), SearchFilterActivity.class);
      // Uses the same "swipe_Filter" key that doSearch reads and that onFilterSelected listens
      // for.
      intent.putExtra("type", "swipe_Filter");
      ((BaseActivity) getActivity()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
    });
  }

  private void showNetworkError() {
    noDataView.setVisibility(View.VISIBLE);
    noDataIcon.setImageResource(R.drawable.no_net);
    noDataTipView.setText(R.string.no_net_connection);
    noDataButton.setText(R.string.refresh);
    noDataButton.setOnClickListener((View v) -> showSearch());
  }

  public void showNextProfileCompleteCard() {
    int complRatio = ProfileHelper.calcCompleteRatio(UserInfoHolder.getMyProfile());
    // Nothing is shown when the profile is at least 80 percent complete or when no incomplete item
    // is left.
    if (complRatio < 80) {
      ProfileCompleteData data = ProfileHelper.getNextCompleteItem(UserInfoHolder.getMyProfile());
      if (data != null) {
        profileCompleteRemindView.setVisibility(View.VISIBLE);
        profileCompleteTitleView.setText(data.title);
        profileOptionView.setSelectedList(new ArrayList<>());
        profileOptionView.setLabels(data.options);
        profileOptionView.setItemSelectListener(which -> {
          profileCompleteRemindView.setVisibility(View.GONE);
          // Options are sent 1-based: picking the third option, index 2, sends 3 under the item's
          // key.
          int ptype = which + 1;
          HashMap<String, String> paras = new HashMap<>();
          paras.put("uid", UserInfoHolder.getMyProfile().id);
          paras.put(data.key, Integer.valueOf(ptype).toString());
          NetworkService.getInstance().submitRequest(getActivity(), "user/profile", paras, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
              // The local profile is updated only after the server accepts the value, stored as a
              // string when the type is 2 and as an Integer otherwise.
              ProfileHelper.setProfileValue(UserInfoHolder.getMyProfile(), data.key,
                      data.type == 2 ? Integer.valueOf(ptype).toString() : Integer.valueOf(ptype));
            }

            @Override
            public void onFail(JSONObject jsonObject) {

            }
          }, false);
          return false;
        });
      }
    }
  }
}
