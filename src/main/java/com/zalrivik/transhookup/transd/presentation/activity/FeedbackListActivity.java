/*
 * Shows the user's submitted feedback as a paged, pull-to-refresh list and opens a detail screen
 * for a tapped item. On creation the refresh layout is triggered automatically, which calls
 * loadData(true); pulling up calls loadData(false). loadData requests one page from the fb_list
 * endpoint and appends the parsed Feedback items to feedbackList. showData then notifies the
 * adapter, and finishRefreshOrLoad stops the layout's indicator. curPage and lastCount are shared
 * across these calls, while the adapter reads feedbackList directly and renders up to three
 * screenshot thumbnails and a status badge per row.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Feedback;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackListActivity extends BaseActivity {
  /**
   * Page size sent as the per_page parameter. It is kept as a String because the request
   * parameters are a String map.
   */
  private static final String NUMBER_PER_PAGE = "15";

  /**
   * Indexed by status - 1 in renderStatusView, so statuses 1, 2 and 3 map to the first, second and
   * third entry of this array and of feedbackStatusBgs. Both arrays must keep the same length and
   * order.
   */
  private static final int[] feedbackStatusTexts = {
      R.string.fb_pending,
      R.string.fb_replied,
      R.string.fb_closed
  };

  private static final int[] feedbackStatusBgs = {
      R.drawable.bg_fb_pending,
      R.drawable.bg_fb_replied,
      R.drawable.bg_fb_closed
  };

  /**
   * Last page requested. It is 1 after a refresh, is incremented before each load-more, and is
   * rolled back when a load-more fails or comes back empty.
   */
  private int curPage;
  /**
   * List size before the latest response was added; showData compares it with the new size to
   * notify only the inserted rows.
   */
  private int lastCount;

  private Unbinder unbinder;
  /**
   * Backing data of mAdapter. Rows are appended or cleared here, and the adapter must be notified
   * after each change.
   */
  private List<Feedback> feedbackList = new ArrayList<>();
  private FeedbackItemAdapter mAdapter;

  @BindView(R.id.feedback_list_layout) SmartRefreshLayout feedbackLayout;
  @BindView(R.id.feedback_list_view) RecyclerView feedbackListView;
  @BindView(R.id.feedback_no_data) View noDataView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UiViewHelper.setFullTransparentStatusBar(this);
    UiViewHelper.setStatusBarLightMode(this, true);
    setContentView(R.layout.activity_feedback_list);
    // Binding must come before the init calls, which use the bound views.
    unbinder = ButterKnife.bind(this);

    initRecycleView();
    initListHandlers();
  }

  /**
   * Unbinding nulls the bound views, which is why the network callbacks check noDataView and
   * feedbackLayout for null before touching the UI.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != unbinder) {
      unbinder.unbind();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
  }

  @OnClick(R.id.feedback_back)
  void onBack() {
    onBackPressed();
  }

  private void initRecycleView() {
    LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    feedbackListView.setLayoutManager(manager);
    mAdapter = new FeedbackItemAdapter();
    feedbackListView.setAdapter(mAdapter);
  }

  private void initListHandlers() {
    feedbackLayout.setOnRefreshListener(layout -> loadData(true));
    feedbackLayout.setOnLoadMoreListener(layout -> loadData(false));
    // Triggers the refresh listener 100 ms after creation, so the first page is loaded as a
    // refresh with its indicator shown.
    feedbackLayout.postDelayed(() -> feedbackLayout.autoRefresh(), 100);
  }

  private void loadData(boolean isRefresh) {
    // Example: after pages 1 to 3 have loaded, a load-more sets curPage to 4. A refresh resets it
    // to 1 whatever its value.
    curPage = isRefresh ? 1 : (curPage + 1);
    HashMap<String, String> params = new HashMap<>();
    params.put("per_page", NUMBER_PER_PAGE);
    params.put("page", ((Integer)curPage).toString());

    NetworkService.getInstance().submitRequest(this, "fb_list", params,
                                               new NetworkService.OnResponseCallBack() {
      @Override
      public void onSuccess(JSONObject result) {
        JSONArray items = result.optJSONArray("items");
        if (!Common.empty(items)) {
          // On a refresh, the old rows are dropped and lastCount is reset to 0, so showData does a
          // full reload.
          if (isRefresh) {
            feedbackList.clear();
            lastCount = 0;
          }

          JSONObject item;
          for (int i =0; i < items.length(); i++) {
            item = items.optJSONObject(i);
            // optJSONObject returns null for an element that is not a JSON object, so such entries
            // are skipped rather than added.
            if (null != item) {
              feedbackList.add(Feedback.fromJSON(item));
            }
          }
        }

        // showData runs before lastCount is updated, so it still sees the size from before this
        // page was appended.
        if (null != noDataView) {
          showData(isRefresh);
        }
        lastCount = feedbackList.size();

        // An empty page past the first means there is nothing more to load. curPage steps back so
        // the next load-more asks for the same page again: for example, 4 becomes 3, and the next
        // pull-up requests 4 once more.
        if (isEmptyResult(result) && curPage > 1) {
          curPage--;
        }
        finishRefreshOrLoad(isRefresh);
      }

      @Override
      public void onFail(JSONObject result) {
        // A failed load-more undoes its increment the same way; a failed refresh leaves curPage at
        // 1.
        if (curPage > 1) {
          curPage--;
        }
        if (null != noDataView) {
          showData(isRefresh);
        }
        finishRefreshOrLoad(isRefresh);
      }

      // Treats a missing items array and an empty one alike.
      public boolean isEmptyResult(JSONObject result) {
        JSONArray items = result.optJSONArray("items");
        return (null == items || items.length() == 0);
      }
    }, false);
  }

  /**
   * Stops whichever indicator this request started. The null check skips this once the activity
   * has been unbound.
   */
  private void finishRefreshOrLoad(boolean isRefresh) {
    if (null != feedbackLayout) {
      if (isRefresh) {
        feedbackLayout.finishRefresh();
      } else {
        feedbackLayout.finishLoadMore();
      }
    }
  }

  private void showData(boolean isRefresh) {
    // A full reload is used on refresh or when at most one row was shown before; otherwise only
    // the new tail is announced. For example, lastCount 15 with 30 rows now gives
    // notifyItemRangeInserted(15, 15). If no rows were added, nothing is notified.
    if (lastCount <= 1 || isRefresh) {
      mAdapter.notifyDataSetChanged();
    } else {
      int itemsCount = feedbackList.size();
      if (itemsCount > lastCount) {
        mAdapter.notifyItemRangeInserted(lastCount, itemsCount - lastCount);
      }
    }

    // The empty-state view is shown only when the list has no rows at all.
    noDataView.setVisibility((feedbackList.size() == 0) ? View.VISIBLE : View.GONE);
  }

  /**
   * Caches the row's views so onBindViewHolder does not look them up on every bind.
   */
  private static final class FeedbackItemViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView timeView;
    TextView contentView;
    TextView statusView;

    View imageFrame;
    ImageView screenShot1;
    ImageView screenShot2;
    ImageView screenShot3;

    public FeedbackItemViewHolder(View view) {
      super(view);

      titleView = view.findViewById(R.id.fb_item_label);
      timeView = view.findViewById(R.id.fb_item_time);
      contentView = view.findViewById(R.id.fb_item_content);
      statusView = view.findViewById(R.id.fb_item_status);
      imageFrame = view.findViewById(R.id.fb_images);
      screenShot1 = view.findViewById(R.id.fb_image_1);
      screenShot2 = view.findViewById(R.id.fb_image_2);
      screenShot3 = view.findViewById(R.id.fb_image_3);
    }
  }

  //----------------------------------------------------------------------------------------
  // FeedbackItemAdapter
  //----------------------------------------------------------------------------------------
  private class FeedbackItemAdapter extends RecyclerView.Adapter<FeedbackItemViewHolder> {
    @Override
    public FeedbackItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View feedbackItem = LayoutInflater.from(FeedbackListActivity.this).inflate(
                            R.layout.layout_feedback_item, null);

      return new FeedbackItemViewHolder(feedbackItem);
    }

    @Override
    public void onBindViewHolder(FeedbackItemViewHolder holder, int position) {
      Feedback feedback = feedbackList.get(position);
      if (Common.empty(feedback)) {
        return;
      }

      holder.titleView.setText(feedback.title);
      holder.timeView.setText(TimeTool.fromTimestamp(feedback.timestamp, TimeTool.stdSdf));
      holder.contentView.setText(feedback.content);

      // Three fixed slots show at most the first three image ids. With two images, the frame and
      // the first two slots are visible and the third is gone. Visibility is set for every slot on
      // each bind because holders are reused for other rows.
      int imageSize = feedback.imageList.size();
      holder.imageFrame.setVisibility((imageSize > 0) ? View.VISIBLE : View.GONE);
      holder.screenShot1.setVisibility((imageSize > 0) ? View.VISIBLE : View.GONE);
      if (imageSize > 0) {
        renderImageView(holder.screenShot1, feedback.imageList.get(0));
      }
      holder.screenShot2.setVisibility((imageSize > 1) ? View.VISIBLE : View.GONE);
      if (imageSize > 1) {
        renderImageView(holder.screenShot2, feedback.imageList.get(1));
      }
      holder.screenShot3.setVisibility((imageSize > 2) ? View.VISIBLE : View.GONE);
      if (imageSize > 2) {
        renderImageView(holder.screenShot3, feedback.imageList.get(2));
      }

      renderStatusView(holder, feedback.status);
      // The listener captures this row's feedback, and the detail screen receives its fields as
      // extras under these keys. The image list is passed as a string array list.
      holder.itemView.setOnClickListener(view -> {
        Intent intent = new Intent(FeedbackListActivity.this, FeedbackDetailActivity.class);
        intent.putExtra("id", feedback.id);
        intent.putExtra("content", feedback.content);
        intent.putStringArrayListExtra("images", (ArrayList)feedback.imageList);
        intent.putExtra("add_time", feedback.timestamp);
        intent.putExtra("result", feedback.status);
        intent.putExtra("title", feedback.title);
        startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
      });
    }

    @Override
    public int getItemCount() {
      return feedbackList.size();
    }

    /**
     * The click listener is cleared first because a reused view may still carry the listener from
     * a previous row's image. It is set again only once this image has loaded.
     */
    private void renderImageView(ImageView imageView, String imageId) {
      imageView.setOnClickListener(null);
      imageView.setClickable(false);
      Glide.with(FeedbackListActivity.this)
           .load(MediaUtils.getFeedbackImageUrl(imageId))
           .transform(new GlideRoundTransform(5f))
           .placeholder(R.drawable.layout_bg_gray_c5)
           .addListener(new RequestListener<Drawable>() {
             // Returning false lets Glide continue its default failure handling, and the view
             // stays without a click listener.
             @Override
             public boolean onLoadFailed(GlideException e, Object model,
                                         Target<Drawable> target, boolean isFirstResource) {
               return false;
             }

             // Only a loaded image becomes tappable, and tapping it opens the photo browser for
             // this image id. Returning false still lets Glide set the drawable into the view.
             @Override
             public boolean onResourceReady(Drawable resource, Object model,
                                            Target<Drawable> target, DataSource dataSource,
                                            boolean isFirstResource) {
               imageView.setOnClickListener(view -> BusiLogic.openPhotoBrowser(
                                            FeedbackListActivity.this, "", imageId, MediaUtils.FEEDBACK));
               return false;
             }
           })
           .into(imageView);
    }

    private void renderStatusView(FeedbackItemViewHolder itemViewHolder, int status) {
      // Statuses outside 1 to 3 are ignored, which keeps status - 1 inside the three-entry arrays.
      if (status < 1 || status > 3) {
        return;
      }
      // Status 3 gets a gray title background and gray text; statuses 1 and 2 use the other
      // background and black text.
      itemViewHolder.titleView.setBackgroundResource((status == 3) ?
                                 R.drawable.layout_bg_gray_c5 : R.drawable.bg_fb_c5);
      itemViewHolder.titleView.setTextColor(getResources().getColor(
                                             (status == 3) ? R.color.gray_bc : R.color.black));

      // Example: status 2 selects fb_replied and bg_fb_replied.
      itemViewHolder.statusView.setText(feedbackStatusTexts[status - 1]);
      itemViewHolder.statusView.setBackgroundResource(feedbackStatusBgs[status - 1]);
    }
  }
}
