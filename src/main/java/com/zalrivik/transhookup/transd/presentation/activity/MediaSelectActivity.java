/*
 * Lets the user pick one image or video, chosen by the "type" extra, from the device albums,
 * confirm it on a separate screen and return it to the caller. onCreate binds views, creates the
 * album list adapter, restores selection state and then asks AlbumCollection to load albums. The
 * onAlbumLoad callback fills the adapter and shows the stored album, and picking an album from the
 * drop-down list swaps in a MediaSelectFragment for it. Tapping an item opens MediaConfirmActivity
 * for a result; on a confirmed video, its size and length are added to the returned intent before
 * this activity finishes. isSpinnerOpen tracks whether the album list is showing.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.album.model.AlbumCollection;
import com.zalrivik.transhookup.transd.presentation.album.model.SelectedItemCollection;
import com.zalrivik.transhookup.transd.presentation.fragment.MediaSelectFragment;
import com.zalrivik.transhookup.transd.presentation.view.adapter.AlbumsAdapter;
import com.zalrivik.transhookup.transd.presentation.view.adapter.MediaSelectAdapter;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Album;
import com.zalrivik.transhookup.transd.proto.AlbumItem;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.GalleryTool;

import java.io.IOException;
import java.util.Objects;

public class MediaSelectActivity extends AppCompatActivity implements AlbumCollection.AlbumCallbacks, MediaSelectFragment.SelectionProvider, MediaSelectAdapter.OnMediaClickListener {

  private final AlbumCollection mAlbumCollection = new AlbumCollection();
  /**
   * Shared with the fragments through provideSelectedItemCollection.
   */
  private SelectedItemCollection mSelectedCollection = new SelectedItemCollection(this);

  @BindView(R.id.album_spinner) ListView albumListView;
  @BindView(R.id.album_title) TextView albumTitleView;
  @BindView(R.id.album_title_arrow) ImageView albumArrowView;
  @BindView(R.id.album_container) FrameLayout containerView;
  @BindView(R.id.empty_view) View emptyView;

  /**
   * Not reassigned in this class, so the selection collection is always created with a limit of 1.
   */
  private int maxSelection = 1;

  private AlbumsAdapter mAlbumsAdapter;
  private Unbinder unbinder;

  private String albumType;

  /**
   * True while the album list is shown; flipped by onTitleClick and reset to false after an album
   * is picked.
   */
  private boolean isSpinnerOpen = false;
  /**
   * Read from the "vip" extra and forwarded to the confirm screen only for videos.
   */
  private boolean needVip = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarCompat.setStatusBarColor(this, 0xFFFFFFFF, true);
    setContentView(R.layout.activity_media_select);
    // Binding must come before the init methods below, which use albumListView.
    unbinder = ButterKnife.bind(this);

    albumType = getIntent().getStringExtra("type");
    needVip = getIntent().getBooleanExtra("vip", false);
    // A missing or empty "type" falls back to images; albumType decides which albums load and what
    // each fragment shows.
    if (Common.empty(albumType))
      albumType = "image";

    initAdapters();
    initAlbumSpinner();
    // The adapter must exist before the list uses it, and selection state is restored before
    // albums load, because the load callback reads the adapter and views.
    initSelection(savedInstanceState, maxSelection);

    loadAlbums(savedInstanceState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // unbind sets the bound view fields to null, so callbacks that run later must check them, as
    // toggleSpinner's end action does.
    unbinder.unbind();
  }

  @Override public void onBackPressed() {
    finish();
    AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
  }

  @OnClick(R.id.album_close)
  void onClose() {
    onBackPressed();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both collections write into the same bundle; they read it back in initSelection and
    // loadAlbums.
    mSelectedCollection.onSaveInstanceState(outState);
    mAlbumCollection.onSaveInstanceState(outState);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a confirmed result from the confirm screen is handled; a cancelled one leaves this
    // screen open.
    if (resultCode == RESULT_OK && requestCode == Globals.REQ_MEDIA_CONFIRM) {
      // Mode 1 is image and 2 is video, matching the extras sent by onMediaClick; a missing mode
      // counts as image.
      int mediaMode = data.getIntExtra("mode", 1);
      String path = data.getStringExtra("file");
      if (mediaMode == 2) {
        try {
          MediaMetadataRetriever mmr = new MediaMetadataRetriever();
          try {
          mmr.setDataSource(path);
          String value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
          // A missing key throws here and is caught below; extras already added stay, and the
          // result is still returned.
          Objects.requireNonNull(value);
          data.putExtra("width", Integer.parseInt(value));

          value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
          Objects.requireNonNull(value);
          data.putExtra("height", Integer.parseInt(value));

          value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
          Objects.requireNonNull(value);
          // Duration comes in milliseconds and is rounded up to whole seconds, e.g. "61500" gives
          // 61.5, then 62.
          data.putExtra("length", (long) Math.ceil(Long.parseLong(value)/1000.0));
          } finally {
            // Releasing in finally frees the retriever even when reading or parsing fails.
            mmr.release();
          }
        } catch (IOException | RuntimeException e) {
          Log.e("MediaSelect", "Get video width/height error", e);
        }
      }

      // The caller gets the confirm screen's own intent, plus any video extras added above.
      setResult(RESULT_OK, data);
      onBackPressed();
    }
  }

  @Override public void onAlbumLoad(final Cursor cursor) {
    mAlbumsAdapter.swapCursor(cursor);

    // Posted so it runs as a later main-thread message, not inside the load callback; moving to
    // the stored selection reopens the same album after a restore.
    new Handler(Looper.getMainLooper()).post(() -> {
      cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
      Album album = Album.valueOf(cursor);
      albumTitleView.setText(album.getDisplayName(this));
      onAlbumSelected(album);
    });
  }

  @Override public void onAlbumReset() {
    // The loader reset its data, so the adapter stops reading the old cursor.
    mAlbumsAdapter.swapCursor(null);
  }

  @Override public SelectedItemCollection provideSelectedItemCollection() {
    return mSelectedCollection;
  }

  @Override
  public void onMediaClick(Album album, AlbumItem item, int adapterPosition) {
    Intent i = new Intent(this, MediaConfirmActivity.class);
    // mode and vip are read back by the confirm screen, which returns mode with its result.
    i.putExtra("path", GalleryTool.getPathForUri(this, item.getContentUri()));
    i.putExtra("mode", item.isImage() ? 1 : 2);
    // vip is true only for videos, and only when the caller asked for it.
    i.putExtra("vip", item.isVideo() && needVip);
    startActivityForResult(i, Globals.REQ_MEDIA_CONFIRM);
    AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
  }

  @OnClick({R.id.album_title, R.id.album_title_arrow})
  void onTitleClick() {
    // toggleSpinner takes the current state: true closes the list, false opens it; the flag is
    // flipped afterwards.
    toggleSpinner(isSpinnerOpen);
    isSpinnerOpen = !isSpinnerOpen;
  }

  @SuppressWarnings("unused")
  @OnItemClick(R.id.album_spinner)
  void onAlbumItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Storing the position lets it survive a restart and be reselected in onAlbumLoad.
    mAlbumCollection.setStateCurrentSelection(position);
    mAlbumsAdapter.getCursor().moveToPosition(position);
    Album album = Album.valueOf(mAlbumsAdapter.getCursor());
    albumTitleView.setText(album.getDisplayName(this));

    // Closes the list now; the fragment swap waits 300 ms, the length of the close animation, so
    // it starts after the list has slid away.
    toggleSpinner(true);
    isSpinnerOpen = false;

    albumListView.postDelayed(() -> {
      onAlbumSelected(album);
      mAlbumsAdapter.setSelected(position);
    }, 300);
  }

  private void toggleSpinner(boolean isOpen) {
    if (isOpen) {
      albumArrowView.setImageResource(R.drawable.arrow_down);
      // Slides the list up by 1000 dp and then hides it; the null check covers the animation
      // ending after unbind cleared the field.
      albumListView.animate().translationY(-Common.dip2px(1000.0f)).setDuration(300).withEndAction(() -> {
        if (albumListView != null) {
          albumListView.setVisibility(View.GONE);
        }
      }).start();
    } else {
      albumArrowView.setImageResource(R.drawable.arrow_up);
      // Opening starts from the same off-screen offset, so the list slides down into place.
      albumListView.setTranslationY(-Common.dip2px(1000.0f));
      albumListView.setVisibility(View.VISIBLE);
      albumListView.animate().translationY(0).setDuration(300).start();
    }
  }

  /**
   * Album currently shown; onAlbumSelected compares against it so picking the same album again
   * does not rebuild the fragment.
   */
  private Album curAlbum;
  public void onAlbumSelected(Album album) {
    // An empty "all" album shows the empty view instead of a fragment, and curAlbum is left
    // unchanged.
    if (album.isAll() && album.isEmpty()) {
      containerView.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    } else if (!album.equals(curAlbum)) {
      curAlbum = album;
      containerView.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
      MediaSelectFragment fragment = MediaSelectFragment.newInstance(album, albumType);
      // Allowing state loss lets the replace run even after onSaveInstanceState, since it can come
      // from posted or delayed callbacks; such a commit is not kept in saved state.
      getSupportFragmentManager().beginTransaction().replace(R.id.album_container, fragment).commitAllowingStateLoss();
    }
  }

  private void initAdapters() {
    // Starts with no cursor; onAlbumLoad supplies one.
    mAlbumsAdapter = new AlbumsAdapter(this, null, false);
  }

  private void initAlbumSpinner() {
    albumListView.setAdapter(mAlbumsAdapter);
  }

  private void initSelection(Bundle savedInstanceState, int max) {
    mSelectedCollection.onCreate(savedInstanceState, max);
  }

  private void loadAlbums(Bundle savedInstanceState) {
    // The activity serves as both the context and the callback receiver.
    mAlbumCollection.onCreate(this, this);
    mAlbumCollection.onRestoreInstanceState(savedInstanceState);
    // State is restored before loading, so the stored selection is in place when onAlbumLoad reads
    // it.
    mAlbumCollection.loadAlbums(albumType);
  }

  private boolean isImageType() {
    return "image".equals(this.albumType);
  }
}
