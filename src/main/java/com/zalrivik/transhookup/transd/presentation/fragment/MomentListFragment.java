/*
 * Shows a paged, pull-to-refresh list of moments, either for one MomentType category or for one
 * user id, and renders each as a MomentView row. The delayed autoRefresh set up in initLoadMore
 * triggers the first loadData. That method fetches a page through NetworkService, appends it to
 * momentList and calls showData. Main-thread EventBus handlers change momentList on block, update
 * and delete, open the owner or report menus, and track the one row whose video is playing.
 * lastMomentCount holds how many items the adapter has already been told about, so showData can
 * announce only the newly appended range.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.BlockUserEvent;
import com.zalrivik.transhookup.transd.event.GiftEvent;
import com.zalrivik.transhookup.transd.event.MomentDeletedEvent;
import com.zalrivik.transhookup.transd.event.MomentMoreActionEvent;
import com.zalrivik.transhookup.transd.event.MomentPostEvent;
import com.zalrivik.transhookup.transd.event.MomentUpdateEvent;
import com.zalrivik.transhookup.transd.event.PlayMomentVideoEvent;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.view.MomentView;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.SendGiftDialog;
import com.zalrivik.transhookup.transd.proto.Moment;
import com.zalrivik.transhookup.transd.proto.MomentType;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MomentListFragment extends Fragment {


	private MomentType type;
	private String momentUserId;
	private PopupWindow reportMenu, delMenu;
	/**
	 * Page number sent to the server. It is reset to 1 on refresh and raised before each
	 * load-more, then rolled back if that page fails or comes back empty.
	 */
	private int curPage = 1;
	public static final String DEFAULT_LOAD_NUMBER = "20";
	/**
	 * Size of momentList that the adapter already knows; 0 makes showData fall back to a full
	 * notifyDataSetChanged.
	 */
	private int lastMomentCount = 0;
	private List<Moment> momentList = new ArrayList<>();
	private MomentItemAdapter mAdapter;
	@BindView(R.id.moment_layout)
	SmartRefreshLayout momentLayout;
	@BindView(R.id.moment_list)
	RecyclerView momentListView;
	@BindView(R.id.no_moment_fr)
	View noMomentView;
	@BindView(R.id.no_moment_tip)
	TextView noMomentTipView;
	/**
	 * The row whose video was last reported as playing; it is stopped when another starts or when
	 * the fragment stops.
	 */
	private MomentView curPlayVideoMomentView;
	private Unbinder unbinder;

	/**
	 * No "uid" is stored here, so momentUserId stays null and loadData queries by category.
	 */
	public static MomentListFragment newInstance(MomentType type) {
		MomentListFragment f = new MomentListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("type", type);
		f.setArguments(bundle);
		return f;
	}

	/**
	 * type stays null on this path; loadData reads type only when momentUserId is empty, so it
	 * never calls type.getName() here.
	 */
	public static MomentListFragment newInstance(String uid) {
		MomentListFragment f = new MomentListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_moment_list, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		// Registration lasts for the view's lifetime and is removed in onDestroyView; the check
		// avoids registering twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		Bundle arg = this.getArguments();
		// Only one of the two keys is set by whichever factory was used; the other reads as null.
		type = (MomentType) arg.getSerializable("type");
		momentUserId = arg.getString("uid");
		initListView();
		initLoadMore();
		initNoDataView();
		initPopupMenus();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering stops events from reaching handlers that would use the views unbind is
		// about to null.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Closes an open popup and stops any playing video so neither keeps running while the
		// fragment is not visible.
		if (delMenu != null && delMenu.isShowing()) {
			delMenu.dismiss();
		} else if (reportMenu != null && reportMenu.isShowing()) {
			reportMenu.dismiss();
		}
		stopCurrentVideo();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBlock(BlockUserEvent event) {
		// The iterator allows removal during the walk, so every moment from the blocked sender
		// goes. The full refresh covers scattered removals, and lastMomentCount is resynced
		// afterwards.
		Iterator<Moment> ite = momentList.iterator();
		while (ite.hasNext()) {
			Moment moment = ite.next();
			if (Common.isObjectEquals(event.userId, moment.senderId)) {
				ite.remove();
			}
		}
		this.mAdapter.notifyDataSetChanged();
		lastMomentCount = momentList.size();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMomentUpdate(MomentUpdateEvent event) {
		// Depends on Moment.equals to match the incoming object with the stored one; if no match
		// is found, nothing changes.
		int momentIndex = momentList.indexOf(event.newData);
		if(momentIndex >= 0){
			momentList.set(momentIndex, event.newData);
			this.mAdapter.notifyItemChanged(momentIndex);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMomentDeleted(MomentDeletedEvent event) {
		removeMomentFromList(event.momentId);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMomentAction(final MomentMoreActionEvent event) {
		// Menus open only from the resumed instance, so other subscribed list fragments that are
		// not in front ignore the same event.
		if(!this.isResumed()){
			return;
		}
		// The owner gets the delete menu, anyone else gets report/block. Click listeners are set
		// again on each event so they use this event's ids.
		if (BusiLogic.isOwner(event.senderId)) {
			delMenu.showAsDropDown(event.actionView);
			this.delMenu.getContentView().setOnClickListener((view) -> {
				delMenu.dismiss();
				BusiLogic.removeMoment(getActivity(), event.momentId, null);
			});
		} else {
			reportMenu.showAsDropDown(event.actionView);
			this.reportMenu.getContentView().findViewById(R.id.popup_report).setOnClickListener((view) -> {
				reportMenu.dismiss();
				BusiLogic.openReportAbuse((BaseActivity) getActivity(), event.senderId);
			});
			this.reportMenu.getContentView().findViewById(R.id.popup_block).setOnClickListener((view) -> {
				reportMenu.dismiss();
				DialogFactory.showAlertDialog(getActivity(),
						getString(R.string.sure_to_block, event.senderNick), R.string.block, (v) -> {
							BusiLogic.blockUser(getActivity(), event.senderId, false, null);
						}, R.string.cancel, (v) -> {
						});
			});
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMomentPost(MomentPostEvent event) {
		// Only the NEW category list reloads after a post.
		if(type == MomentType.NEW){
			this.momentLayout.autoRefresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGiftEvent(GiftEvent event) {
		// Only the fragment in the activity that raised the event opens the dialog; Long.parseLong
		// throws NumberFormatException for a non-numeric userId.
		if (getActivity().equals(event.activity)) {
			// gift sent from this activity
			SendGiftDialog dialog = new SendGiftDialog(getActivity());
			dialog.show(new Contact(Long.parseLong(event.userId), event.nickname, event.avatar, event.gender, 0));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMomentVideoPlay(PlayMomentVideoEvent event){
		// Stopping the previous row before tracking the new one keeps at most one video playing.
		if(curPlayVideoMomentView != null){
			curPlayVideoMomentView.stopVideo();
		}
		curPlayVideoMomentView = event.momentView;
	}

	public void stopCurrentVideo(){
		if(curPlayVideoMomentView != null){
			curPlayVideoMomentView.stopVideo();
		}
	}

	private void initListView() {
		((SimpleItemAnimator) momentListView.getItemAnimator()).setSupportsChangeAnimations(false);
		momentListView.setFocusable(false);
		mAdapter = new MomentItemAdapter();
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		momentListView.setLayoutManager(layoutManager);
		momentListView.setAdapter(mAdapter);
		momentListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The parent's post button is hidden while scrolling and shown again once
				// scrolling stops.
				if(getParentFragment() instanceof MomentFragment){
					((MomentFragment)getParentFragment()).setPostButtonVisible(newState == RecyclerView.SCROLL_STATE_IDLE);
				}
				// When scrolling stops, every visible row refreshes its gift tip. The first ready
				// video whose area spans the vertical screen centre auto-plays, and break keeps it
				// to one. Example: first=3, last=6 gives i 0..3, four children; on a 1920 px
				// screen the centre is 960, so a video rect with top 800 and bottom 1200
				// qualifies.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
					int lastItemPosition = layoutManager.findLastVisibleItemPosition();
					for (int i = 0; i <= lastItemPosition - firstItemPosition; i++) {
						MomentView momentView = (MomentView) recyclerView.getChildAt(i);
						if (momentView != null) {
							momentView.renderMomentGiftTip();
							if(momentView.isVideoType()){
								Rect rect = momentView.getVideoRect();
								int screenCenterY = UiViewHelper.getScreenHeight(getContext())/2;
								if(rect.top < screenCenterY && rect.bottom > screenCenterY && momentView.isVideoReady()){
									momentView.autoPlay();
									break;
								}
							}
						}
					}
				}
			}
		});
	}

	private void initLoadMore() {
		// A refresh reloads page 1; load-more asks for the next page.
		momentLayout.setOnRefreshListener(layout -> loadData(true));
		momentLayout.setOnLoadMoreListener(layout ->loadData(false));
		momentLayout.postDelayed(() -> {
			// The 150 ms post can run after unbind has nulled momentLayout, hence the check.
			if(momentLayout != null){
				momentLayout.autoRefresh();
			}
		}, 150);
	}

	private void initNoDataView() {
		// The empty-state text depends on whether this is the viewer's own list, another user's
		// list or a category.
		if (!Common.empty(momentUserId)) {
			noMomentTipView.setText(BusiLogic.isOwner(momentUserId) ? R.string.no_my_moments_tip : R.string.no_moment_for_user);
		} else {
			noMomentTipView.setText(R.string.no_topic_here);
		}
	}

	private void initPopupMenus() {
		// Popup sizes are given in dp and converted to pixels.
		this.reportMenu = new PopupWindow(LayoutInflater.from(getActivity()).inflate(R.layout.popmenu_report_block, null), Common.dip2px(150), Common.dip2px(120));
		this.reportMenu.setOutsideTouchable(true);
		this.delMenu = new PopupWindow(LayoutInflater.from(getActivity()).inflate(R.layout.popmenu_delete, null), Common.dip2px(150), Common.dip2px(55));
		this.delMenu.setOutsideTouchable(true);
	}

	private void removeMomentFromList(String momentId) {
		// Finds the entry through a Moment built only from the id, so this depends on
		// Moment.equals.
		int momentIndex = momentList.indexOf(new Moment(momentId));
		if (momentIndex >= 0) {
			momentList.remove(momentIndex);
			mAdapter.notifyItemRemoved(momentIndex);
			// Rows after the removed one are rebound for their new positions, and lastMomentCount
			// is synced so showData doesn't count them again.
			mAdapter.notifyItemRangeChanged(momentIndex, momentList.size() - momentIndex);
			lastMomentCount = momentList.size();
		}
	}

	private void loadData(final boolean isRefresh) {
		// Example: with curPage at 2, load-more asks for page 3 and a refresh asks for page 1.
		this.curPage = isRefresh ? 1 : this.curPage + 1;
		HashMap<String, String> reqParams = new HashMap<String, String>();
		// A user id takes precedence over the category, in both the parameters and the endpoint.
		if(!Common.empty(momentUserId)){
			reqParams.put("uid", momentUserId);
		}else{
			reqParams.put("type", type.getName());
		}
		reqParams.put("per_page", DEFAULT_LOAD_NUMBER);
		reqParams.put("page", Integer.valueOf(this.curPage).toString());
		NetworkService.getInstance().submitRequest(getActivity(), Common.empty(momentUserId) ? "moment/moment_list" : "moment/user", reqParams, new NetworkService.OnResponseCallBack() {
			@Override
			public void onFail(JSONObject error) {
				ToastTool.showShort(R.string.load_moment_failed);
				stopRefreshState(false, false);
				// Rolling back lets the next load-more retry the failed page; page 1 stays at 1.
				if(curPage > 1) {
					--curPage;
				}
				// noMomentView is null if the response arrives after unbind.
				if(noMomentView != null){
					showData();
				}
			}

			@Override
			public void onSuccess(JSONObject rsp) {
				JSONArray momentArray = rsp.optJSONArray("moments");
				// A missing or empty array leaves the list untouched, even on a refresh.
				if (!Common.empty(momentArray)) {
					int length = momentArray.length();
					// Clearing and zeroing lastMomentCount makes showData do a full
					// notifyDataSetChanged.
					if (isRefresh) {
						momentList.clear();
						lastMomentCount = 0;
					}
					for (int i = 0; i < length; i++) {
						momentList.add(Moment.fromJSON(momentArray.optJSONObject(i)));
					}
				}
				// showData runs before lastMomentCount is updated, so it sees the old count.
				// Example: 20 known, 20 arrive → notifyItemRangeInserted(20, 20), then the count
				// becomes 40.
				if(noMomentView != null){
					showData();
				}
				lastMomentCount = momentList.size();
				// An empty page marks the end: curPage is rolled back and noMore goes to
				// finishLoadMore.
				boolean isLastPage = (momentArray == null || momentArray.length() == 0);
				if(isLastPage && curPage > 1) {
					--curPage;
				}
				stopRefreshState(true, isLastPage);
			}

			private void stopRefreshState(boolean isSuccess, boolean noMore){
				// momentLayout is null after unbind; a late response returns here.
				if(momentLayout == null){
					return;
				}
				if (isRefresh) {
					momentLayout.finishRefresh(isSuccess);
				} else {
					momentLayout.finishLoadMore(100, isSuccess, noMore);
				}
			}
		}, false);
	}

	private void addFakeMomentObject() {
		this.momentList.add(new Moment());
	}


	private void showData() {
		// A count of 0 means a full redraw; otherwise only growth is announced, because removals
		// are notified where they happen.
		if(lastMomentCount == 0) {
			mAdapter.notifyDataSetChanged();
		} else {
			int momentCount = momentList.size();
			if(momentCount > lastMomentCount){
				mAdapter.notifyItemRangeInserted(lastMomentCount, momentCount-lastMomentCount);
			}
		}
		noMomentView.setVisibility(momentList.size() == 0 ? View.VISIBLE : View.GONE);
	}

	private static class MomentItemViewHolder extends RecyclerView.ViewHolder {

		MomentView contentView;

		MomentItemViewHolder(View itemView) {
			super(itemView);
			// The cast holds because onCreateViewHolder always creates a MomentView as the item
			// view.
			this.contentView = (MomentView) itemView;
		}
	}

	private class MomentItemAdapter extends RecyclerView.Adapter<MomentItemViewHolder> {
		@Override
		public MomentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			 return new MomentItemViewHolder(new MomentView(getActivity()));
		}

		@Override
		public void onBindViewHolder(MomentItemViewHolder holder, int position) {
			Moment moment = momentList.get(position);
			// Only moments with a non-empty id are rendered; the attach listener is set for every
			// row.
			if (!Common.empty(moment.momentId)) {
				holder.contentView.setMoment(moment, false);
			}
			setAnimationListener(holder);
		}

		private void setAnimationListener(MomentItemViewHolder holder) {
			// The listener is kept in the tag so a recycled row has its old one replaced rather
			// than stacked. On attach it clears any like animation the row still holds.
			if(holder.contentView.getTag() instanceof View.OnAttachStateChangeListener){
				holder.contentView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)holder.contentView.getTag());
			}
			View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					holder.contentView.clearLikeAnimation();
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
				}
			};
			holder.contentView.addOnAttachStateChangeListener(listener);
			holder.contentView.setTag(listener);
		}

		@Override
		public int getItemCount() {
			return momentList.size();
		}

		@Override
		public long getItemId(int position) {
			// Parses momentId as a long; throws NumberFormatException for an empty or non-numeric
			// id.
			return Long.parseLong(momentList.get(position).momentId);
		}
	}
}
