/*
 * Static helpers for a dating app's common user actions: opening screens, enforcing daily limits
 * for non-VIP users, and sending server requests. Navigation helpers build an Intent with extras
 * and hand it to BaseActivity.startNextActivity along with a fixed request code. Daily limits are
 * counters in SharedPrefTool, keyed by the own profile id plus today's formatted date, so each day
 * reads a fresh key. Network helpers fill a parameter map and call NetworkService.submitRequest
 * with an inline callback. On success they update UserInfoHolder or UserDetailCache, post EventBus
 * events, then hand the result to the caller's CallBack. Most reads of the own profile go through
 * UserInfoHolder, so a profile must be loaded before these helpers run.
 */
package com.zalrivik.transhookup.transd.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.DatabaseService;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.BadgeChangeEvent;
import com.zalrivik.transhookup.transd.event.BlockUserEvent;
import com.zalrivik.transhookup.transd.event.MomentDeletedEvent;
import com.zalrivik.transhookup.transd.event.ProfileUpdateEvent;
import com.zalrivik.transhookup.transd.event.SignCoinEvent;
import com.zalrivik.transhookup.transd.event.SubscriptionStatusEvent;
import com.zalrivik.transhookup.transd.event.VipStatusChangeEvent;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.message.packet.GiftMessage;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.PhotoPagerActivity;
import com.zalrivik.transhookup.transd.presentation.activity.PhotoViewActivity;
import com.zalrivik.transhookup.transd.presentation.activity.ReportActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SubscribeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.UserInfoActivity;
import com.zalrivik.transhookup.transd.presentation.activity.VideoPreviewActivity;
import com.zalrivik.transhookup.transd.presentation.view.dialog.AppRateDialog;
import com.zalrivik.transhookup.transd.presentation.view.dialog.LoadingIndicator;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.proto.Gift;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.proto.SearchFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusiLogic { 

	/**
	 * A user counts as support if the id is "1" or the nickname is "support" in any letter case,
	 * so either match alone is enough.
	 */
	public static boolean isSupportUser(String uid, String nickname) {
		return "1".equals(uid) || "support".equalsIgnoreCase(nickname);
	}
	
	public static boolean isOwner(String uid) {
		// Compares the loaded own profile id with the given uid; the profile must already be held
		// by UserInfoHolder.
		return UserInfoHolder.getInstance().getProfile().id.equals(uid);
	}

	/**
	 * Does nothing for a null user or a support account, so support accounts never open a profile
	 * screen through this overload. Only the id and head image are passed, and the screen loads
	 * the rest from them.
	 */
	public static void openUserInfo(BaseActivity activity, People user, boolean swipe) {
		if (user != null && !isSupportUser(user.id, user.nickname)) {
			Intent intent = new Intent(activity, UserInfoActivity.class);
			intent.putExtra("uid", user.id);
			intent.putExtra("headimg", user.headImage);
			intent.putExtra("swipe", swipe);
			activity.startNextActivity(intent, 2);
		}
	}
	
	/**
	 * Unlike the overload above, this passes the whole People object and does no null or support
	 * filtering.
	 */
	public static void openUserInfo(BaseActivity activity, People user) {
		Intent intent = new Intent(activity, UserInfoActivity.class);
		intent.putExtra("user", user);
		activity.startNextActivity(intent, 2);
	}

	public static void openVipUpgrade(BaseActivity activity) {
		activity.startNextActivity(activity, SubscribeActivity.class, 2);
	}
	
	public static void openPhotoBrowser(BaseActivity activity, String uid, String imageId, int modeLevel) {
		Intent intent = new Intent(activity, PhotoViewActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("photo", imageId);
		intent.putExtra("type", modeLevel);
		activity.startNextActivity(intent, 7);
	}
	
	/**
	 * The list is cast to ArrayList to fit the Intent extra, so callers must pass an ArrayList or
	 * the cast throws; position selects the first page shown.
	 */
	public static void openPhotoBrowser(BaseActivity activity, String uid, List<String> photos, int modeLevel, int position) {
		Intent intent = new Intent(activity, PhotoPagerActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("images", (ArrayList<String>)photos);
		intent.putExtra("type", modeLevel);
		intent.putExtra("index", position);
		activity.startNextActivity(intent, 7);
	}

	public static void openPhotoBrowser(BaseActivity activity, String imageUrl) {
		Intent intent = new Intent(activity, PhotoViewActivity.class);
		intent.putExtra("imageUrl", imageUrl);
		activity.startNextActivity(intent, 7);
	}

	public static void openPhotoBrowser(BaseActivity activity, String imageUrl, boolean noCache) {
		Intent intent = new Intent(activity, PhotoViewActivity.class);
		intent.putExtra("imageUrl", imageUrl);
		intent.putExtra("nocache", noCache);
		activity.startNextActivity(intent, 7);
	}
	
	public static void openGoogleRateDialog(Activity activity) {
		// One-shot system review: it runs only while the flag is not 1 and review info is already
		// available. The flag is set right after launching, so later calls do nothing.
		if (SharedPrefTool.getIntData("sp_flag", "show_sys_rating") != 1 && TransDApp.getReviewInfo() != null) {
			TransDApp.getReviewManager().launchReviewFlow(activity, TransDApp.getReviewInfo());
			SharedPrefTool.updatePreference("sp_flag", "show_sys_rating", 1);
		}
	}
	
	public static void openGooglePlay(Context context) {
		String link = "market://details?id=" + context.getPackageName();
		Log.i("BusiLogic", "open google play: "+ link);
        // The market URI may have no handler on the device; startActivity then throws, and the
        // catch shows a toast instead of crashing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
        // context start the screen.
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(link));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        }
        catch (Exception e) {
            ToastTool.showShort("Can not find any app market!");
        }
	}
	
	public static void openReportAbuse(BaseActivity activity, String userId) {
		Intent intent = new Intent(activity, ReportActivity.class);
		intent.putExtra("user", userId);
		activity.startNextActivity(intent, 1);
	}

	public static void showVideo(Context context, String videoId, String uid, int videoCap) {

		// Only non-VIP users with a positive cap are counted; a cap of 0 or less, or VIP status,
		// skips straight to playback.
		if (videoCap > 0 && !UserInfoHolder.isVip()) {
			// limit videos
			String currentDate = TimeTool.getFormatTime(new Date(), TimeTool.stdSimple);
			// Today's viewed uids are stored as one comma-joined string under a key of today's
			// date, so a new day starts a new list.
			String videos = SharedPrefTool.getStringData("video_show", currentDate);
			if (!Common.empty(videos)) {

				String[] items = videos.split(",");
				// Example with cap 3 and stored "a,b,c": uid "d" gives 3 >= 3 and is not
				// contained, so the upgrade screen opens and no video plays. Uid "b" is contained
				// and passes through.
				if (items.length >= videoCap && !videos.contains(uid)) {
					// reach the cap
					BusiLogic.openVipUpgrade((BaseActivity)context);
					return;
				}
				SharedPrefTool.updatePreference("video_show", currentDate, videos + "," + uid);
			} else {
				SharedPrefTool.updatePreference("video_show", currentDate, uid);
			}
		}
		// The media URL is rewritten through the proxy cache server, so playback streams through
		// the local cache.
		String mediaId = MediaUtils.getMediaUrl(videoId, MediaUtils.VIDEO, uid);
		mediaId = TransDApp.getProxyCacheServer().getProxyUrl(mediaId);
		VideoPreviewActivity.startActivity(context, mediaId, true);
	}

	/**
	 * Same cap check as showVideo, but it returns the decision instead of opening screens. It
	 * still records the uid as seen when access is granted, so calling it uses up a slot.
	 */
	public static boolean canSeeUserVideo(String uid, int videoCap) {

		if (videoCap > 0 && !UserInfoHolder.isVip()) {
			String currentDate = TimeTool.getFormatTime(new Date(), TimeTool.stdSimple);
			String videos = SharedPrefTool.getStringData("video_show", currentDate);
			if (!Common.empty(videos)) {

				String[] items = videos.split(",");
				// A uid already in today's list returns true before the cap check, so re-watching
				// never counts against the cap.
				if (videos.contains(uid)) {
					return true;
				}
				if (items.length >= videoCap) {
					// reach the cap
					return false;
				}
				SharedPrefTool.updatePreference("video_show", currentDate, videos + "," + uid);
			} else {
				SharedPrefTool.updatePreference("video_show", currentDate, uid);
			}
		}
		return true;
	}

	public static void showRatingDialog(Context context, String peopleId) {
		// The dialog is skipped only when the own profile id equals this fixed id. The time of
		// showing is stored in milliseconds under sp_flag/show_rating.
		if (!"1314116".equals(UserInfoHolder.getMyProfile().id)) {
			new AppRateDialog(context).show(peopleId);
			SharedPrefTool.updatePreference("sp_flag", "show_rating", System.currentTimeMillis());
		}
	}
	
	public static boolean isMatchPlayDayLimit() {
		String date = TimeTool.stdSdf.format(new Date());
		// VIP users are never limited; others are limited once today's round count reaches
		// Globals.QUICK_PLAY_LIMIT.
		return !UserInfoHolder.isVip() && getMatchPlayRoundCount(UserInfoHolder.getInstance().getProfile().id + date) >= Globals.QUICK_PLAY_LIMIT;
	}
	
	public static boolean isFavDayLimit() {
		String date = TimeTool.stdSdf.format(new Date());
		// Same rule as the match-play limit, but it uses the favourite counter and
		// Globals.FAV_LIMIT.
		return !UserInfoHolder.isVip() && getFavCount(UserInfoHolder.getInstance().getProfile().id + date) >= Globals.FAV_LIMIT;
	}
	
	public static void setMatchPlayLimit() {
		String date = TimeTool.stdSdf.format(new Date());
		// Overwrites today's match-play counter with a fixed value, replacing any count
		// addMatchPlayRoundCount built up.
		SharedPrefTool.updatePreference("match_play_limit", UserInfoHolder.getInstance().getProfile().id + date, 61);
	}
	
	public static int getFavCount(String key) {
		return SharedPrefTool.getIntData("fav_limit", key);
	}
	
	public static int getMatchPlayRoundCount(String key) {
		return SharedPrefTool.getIntData("match_play_limit", key);
	}
	
	/**
	 * Read-increment-write of today's counter: a count of 4 is stored back as 5. The two steps are
	 * separate, so concurrent callers can both read the same value.
	 */
	public static void addMatchPlayRoundCount() {
		String date = TimeTool.stdSdf.format(new Date());
		String key = UserInfoHolder.getInstance().getProfile().id + date;
		int matchPlayCount = getMatchPlayRoundCount(key);
		SharedPrefTool.updatePreference("match_play_limit", key, ++matchPlayCount);
	}
	
	public static int getTodayPlayCount() {
		// Builds the same id-plus-date key as addDailyPlayCount, so the read matches what that
		// method writes.
		String id = UserInfoHolder.getMyProfile().id + TimeTool.stdSdf.format(new Date());
		return getDailyPlayCount(id);
	}
	
	public static int getDailyPlayCount(String key) {
		return SharedPrefTool.getIntData("play_count", key);
	}
	
	public static void addDailyPlayCount() {
		String date = TimeTool.stdSdf.format(new Date());
		String key = UserInfoHolder.getInstance().getProfile().id + date;
		int playCount = getDailyPlayCount(key);
		SharedPrefTool.updatePreference("play_count", key, ++playCount);
	}
	
	public static void addFavCount() {
		String date = TimeTool.stdSdf.format(new Date());
		String key = UserInfoHolder.getInstance().getProfile().id + date;
		int favCount = getFavCount(key);
		SharedPrefTool.updatePreference("fav_limit", key, ++favCount);
	}
	
	public static void consumeFreeMapSearch(Context context, String point, SearchFilter filter) {
		// Applies only to users who are neither VIP nor trans, and only while the free map filter
		// flag is 1. Such users have the saved filter reset to their current location.
		if (!UserInfoHolder.isVip() && !UserInfoHolder.isTrans() && SharedPrefTool.getIntData("sp_flag", "map_filter_free") == 1) {
			// set default current location
			filter.latitude = 0;
			filter.longitude = 0;
			filter.currentLocation = 1;
			filter.location = context.getString(R.string.current_location);
			// The filter is saved under the given point key, so every screen reading that key sees
			// the reset.
			UserInfoHolder.getInstance().saveSearchFilter(point, filter);
		}
	}
	
	public static void doLikeAction(Context context, Profile people, boolean fav, CallBack callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("option", fav ? "like" : "unlike");
		params.put("uid", people.id);
		
		NetworkService.getInstance().submitRequest(context, "match/action", params, new NetworkService.OnResponseCallBack() {
			@Override
			public void onFail(JSONObject json) {
				Log.w("SwipeAction", "Match action failed");
			}
			
			@Override
			public void onSuccess(JSONObject json) {
				// The cached details for this user are dropped on every success, so the next view
				// refetches them. The callback runs only when the server reports a match of 1.
				UserDetailCache.removePeople(people.id);
				if (json.optInt("match", 0) == 1 && callback != null) {
					callback.process(json);
				}
			}
		},false);
	}
	
	public static void checkIfBlock(Context context, String uid, CallBack callback, boolean showLoading) {
		HashMap<String, String> params = new HashMap<>();
		params.put("check_id", uid);
		params.put("date", TimeTool.getFormatTime(new Date(), TimeTool.stdSimple));
		
		// On failure the raw server JSON goes to the callback unchanged, so callers must handle
		// both failure and success payloads.
		NetworkService.getInstance().submitRequest(context, "msg/block_check", params, new NetworkService.OnResponseCallBack() {
			@Override
            public void onFail(JSONObject json) {
                if (callback != null) {
                    callback.process(json);
                }
            }
			
			@Override
            public void onSuccess(JSONObject json) {
				if (callback != null) {
					try {
						// Block and limit flags are turned into an error_code on the success JSON,
						// so callers can branch on that one field. If both flags are 1, the later
						// put wins and error_code ends up 200.
						if (json.optInt("is_block", 0) == 1) {
							json.put("error_code", 157);
						}
						if (json.optInt("is_limit", 0) == 1) {
							json.put("error_code", 200);
						}
					} catch (JSONException e) {}

					callback.process(json);
				}
			}
		}, showLoading);
		
	}
	
	public static void blockUser(Context context, String uid, boolean showLoading, CallBack callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("block_user_id", uid);
		NetworkService.getInstance().submitRequest(context, "user/block_user", params, new NetworkService.OnResponseCallBack() {
			
			@Override
            public void onFail(JSONObject json) {
                ToastTool.showLong(R.string.block_failed);
			}
			
			@Override
            public void onSuccess(JSONObject json) {
                // Local state is updated in order: the block list, then the cache drop, then a
                // BlockUserEvent so open screens can remove this user, and only then the caller's
                // callback.
                UserInfoHolder.getInstance().addBlockUser(uid);
				UserDetailCache.removePeople(uid);
                EventBus.getDefault().post(new BlockUserEvent(uid));
				if (callback != null) {
					callback.process(json);
				}
			}
		}, showLoading);
	}
	
	public static void unblockUser(Context context, String uid, CallBack callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("block_user_id", uid);
		NetworkService.getInstance().submitRequest(context, "user/unblock", params, new NetworkService.OnResponseCallBack() {
			@Override
            public void onFail(JSONObject json) {
                ToastTool.showShort(R.string.unblock_failed);
			}
			
			@Override
            public void onSuccess(JSONObject json) {
                // Only the local block list is updated; no event is posted, unlike blockUser.
                UserInfoHolder.getInstance().removeBlockUser(uid);
				if (callback != null) {
					callback.process(json);
				}
			}
		}, true);
	}
	
	public static void addFav(Context context, String uid, boolean fav, CallBack callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("uid", uid);
		// A missing action parameter means add and "delete" means remove; the callback receives a
		// Boolean success flag, not the JSON.
		if (!fav) {
			params.put("action", "delete");
		}
		NetworkService.getInstance().submitRequest(context, "connection/fav", params, new NetworkService.OnResponseCallBack() {
			
			@Override
            public void onFail(JSONObject json) {
                if (callback != null) {
                    callback.process(false);
                }
			}
			
			@Override
            public void onSuccess(JSONObject json) {
				if (callback != null) {
					callback.process(true);
				}
			}
		}, true);
	}

	public static void removeMoment(Context context, String momentId, CallBack callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("moment_id", momentId);

		NetworkService.getInstance().submitRequest(context, "moment/delete_moment", params, new NetworkService.OnResponseCallBack() {

			@Override
			public void onFail(JSONObject json) {
				UiViewHelper.showErrorToast(json, R.string.error);
			}

			@Override
			public void onSuccess(JSONObject json) {
				// The MomentDeletedEvent is posted before the callback, so subscribers update
				// lists whether or not a callback was given.
				EventBus.getDefault().post(new MomentDeletedEvent(momentId));
				if (callback != null) {
					callback.process(json);
				}
			}
		}, true);
	}
	
	public static void markUserRead(Context context, String uid) {
		// A request with the user id in the path and no params or callback; the result is ignored.
		String path = "read_item/" + uid;
		NetworkService.getInstance().submitRequest(context, path, null, null, 
				false, false);
	}
	
	public static void deleteUserPhoto(Context context, int type, String photoId, CallBack callback, boolean showLoading) {
		// An empty photo id returns at once without a request, and the callback is never called.
		if (Common.empty(photoId)) return;
		
		HashMap<String, String> params = new HashMap<>();
		params.put("type", ((Integer)type).toString());
		params.put("photo_id", photoId);
		params.put("action", "delete");
		
		NetworkService.getInstance().submitRequest(context, "user/img_update", params, new NetworkService.OnResponseCallBack() {
			@Override
            public void onFail(JSONObject json) {
                // The failure toast appears only when a loading indicator was requested, so silent
                // deletes also fail silently.
                if (showLoading) {
                    ToastTool.showShort(R.string.failed);
                }
			}
			
			@Override
            public void onSuccess(JSONObject json) {
				if (callback != null) {
					callback.process(json);
				}
			}
		}, showLoading);
	}
	
	public static void uploadUserPhoto(Context context, int type, String filePath, String photoId, CallBack callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("type", ((Integer)type).toString());
		params.put("photo", "photo_file");
		// replace_id is sent only for type 3 with a non-empty photo id; other types always upload
		// as new photos.
		if (!Common.empty(photoId) && type == 3) {
			params.put("replace_id", photoId);
		}
		File file = new File(filePath);
		// If the file does not exist, nothing is sent and the callback is never called. Otherwise
		// the file goes through BitmapTool compression before it is attached as the multipart part
		// named photo_file.
		if (file.exists()) {
			BitmapTool.compressBitmapFileForUpload(file);
			NetworkService.getInstance().submitRequest(context, "user/img_upload", params, 
					"photo_file", file, new NetworkService.OnResponseCallBack() {
				
				@Override
                public void onFail(JSONObject json) {
					ToastTool.showShort(R.string.photo_upload_error);
				}
				
				@Override
                public void onSuccess(JSONObject json) {
					if (callback != null) {
						callback.process(json);
					}
				}
			}, true);
		}
	}

	public static void getUserOverview() {
		NetworkService.getInstance().submitRequest(TransDApp.getContext(), "user/overview", null,
				new NetworkService.OnResponseCallBack() {
					@Override
					public void onFail(JSONObject json) {
						Log.e("BusiLogic", "Load user overview failed " + json);
					}

					@Override
					public void onSuccess(JSONObject json) {
						// The profile and badge are updated only when a non-empty user object is
						// present; the notification, purchase and sign parts below are handled
						// either way.
						JSONObject userJson = json.optJSONObject("user");
						if (!Common.empty(userJson)) {
							Profile profile = new Profile();
							ProfileHelper.initProfileData(profile, userJson);
							UserInfoHolder.getInstance().saveProfile(profile);

							Badge badge = Badge.initData(userJson.optJSONObject("badge"));
							// The badge is stored before the notification block below, because
							// that block reads newNotificationCount from UserInfoHolder's badge.
							UserInfoHolder.getInstance().setBadge(badge);
							UserInfoHolder.getMyFootprint().setData(json);

							// A subscription check follows each overview refresh, and a
							// VipStatusChangeEvent is posted when it reports back. Profile and
							// badge events are sticky, so screens that register later still
							// receive them.
							TransDApp.getBillingHelper().checkSubscriptionStatus(
									status -> EventBus.getDefault().post(new VipStatusChangeEvent()));

							EventBus.getDefault().postSticky(new ProfileUpdateEvent());
							EventBus.getDefault().postSticky(new BadgeChangeEvent());
						}

						JSONArray notiArray = json.optJSONArray("l_n");
						if (!Common.empty(notiArray)) {
							// Only the first entry of l_n is used, cached as a synthetic
							// notification contact with a fixed contact id.
							JSONObject notiJson = notiArray.optJSONObject(0);
							if (!Common.empty(notiJson)) {
								Contact notiContact = new Contact(Globals.NOTIFICATION_CONTACT_ID, TransDApp.getContext().getString(R.string.notification), "", 0, 0);
								notiContact.lastMessageType = 1;
								notiContact.lastMessageBody = notiJson.optString("content");
								// add_time is in seconds and is scaled to milliseconds; e.g.
								// 1700000000 becomes 1700000000000.
								notiContact.lastMessageTime = notiJson.optLong("add_time") * 1000;
								// Long.MAX_VALUE is the largest possible list time, so a
								// comparison on topListTime places this contact above any contact
								// with a real time.
								notiContact.topListTime = Long.MAX_VALUE;
								notiContact.unreadCount = UserInfoHolder.getInstance().getBadge().newNotificationCount;

								DatabaseService.getInstance().cacheLastNotification(notiContact);
							}
						}
						
						int expiredStatus = json.optInt("purchase_status", 0);
						// Any positive purchase_status is sent on unchanged in a
						// SubscriptionStatusEvent; 0 or a missing field posts nothing.
						if (expiredStatus > 0) {
							EventBus.getDefault().post(new SubscriptionStatusEvent(expiredStatus));
						}

						if (json.optInt("sign", 0) == 1) {
							EventBus.getDefault().postSticky(new SignCoinEvent());
						}
					}
				}, false, false);
	}
	
	public static void resetBadge(Context context, final int type) {
		HashMap<String, String> params = new HashMap<>();
		params.put("type", ((Integer)type).toString());
		params.put("action", "1");
		
		NetworkService.getInstance().submitRequest(context, "user/badge", params, new NetworkService.OnResponseCallBack() {
			@Override
			public void onSuccess(JSONObject json) {
				// The local badge count for this type is zeroed only after the server confirms; on
				// failure the local count stays as it was.
				UserInfoHolder.getInstance().getBadge().setValue(type, 0);
				EventBus.getDefault().post(new BadgeChangeEvent());
			}
			
			@Override
			public void onFail(JSONObject json) {
				
			}
		}, false);
	}
	
	public static void deleteAccount(Context context, final CallBack callback) {
		// Success calls back with null, and failure is ignored, so callers get no signal when
		// deletion fails.
		NetworkService.getInstance().submitRequest(context, "user/delete_account", null, new NetworkService.OnResponseCallBack() {
			@Override
			public void onSuccess(JSONObject json) {
				if (callback != null) {
					callback.process(null);
				}
			}
			
			@Override
			public void onFail(JSONObject json) {
				
			}
		}, true, false);
	}
	
	public static void updateLocation(Context context) {
		Location location = LocalLocationManager.getInstance().getLocation();
		if (location != null) {
			String local_lat = SharedPrefTool.getStringData("location", "lat");
			String local_long = SharedPrefTool.getStringData("location", "long");

			// An upload happens when no position is stored yet, or when calcDistanceFromGPS
			// (longitude before latitude) returns more than 5.0. The stored values are not written
			// in this method.
			if (Common.empty(local_lat) || Common.empty(local_long) || Common.calcDistanceFromGPS(location.getLongitude(), location.getLatitude(), Double.parseDouble(local_long), Double.parseDouble(local_lat)) > 5.0) {
				uploadMyLocation(context, location);
			}
		}
	}
	
	public static void uploadMyLocation(Context context, Location location) {
		HashMap<String, String> params = new HashMap<>();
		// Coordinates are sent as decimal strings to the profile endpoint with no callback, so
		// failures go unnoticed.
		params.put("long", ((Double)location.getLongitude()).toString());
		params.put("lat", ((Double)location.getLatitude()).toString());
		NetworkService.getInstance().submitRequest(context, "user/profile", params, null, false);
	}
	
	public static void sendGift(BaseActivity activity, final String to, final int type, final Gift gift, final CallBack callback, boolean withAnimation) {
		HashMap<String, String> params = new HashMap<>();
		params.put("to", to);
		params.put("type", Integer.valueOf(type).toString());

		// Gift.LOADING_ANIMS is indexed with type - 1, so gift types start at 1; type 1 uses the
		// first animation. With animation off, a plain indicator is used.
		final LoadingIndicator loadingIndicator = withAnimation ?
				new LoadingIndicator(activity, R.style.Theme_Light_FullScreenDialogAct, Gift.LOADING_ANIMS[type - 1]) :
				new LoadingIndicator(activity);
		loadingIndicator.show();
		
		NetworkService.getInstance().submitRequest(activity, "user/gift", params, new NetworkService.OnResponseCallBack() {
			@Override
			public void onFail(JSONObject json) {
				loadingIndicator.dismiss();
				// The indicator is dismissed on both paths before anything else, so it never stays
				// on screen after the request ends.
				ToastTool.showLong(ErrorCode.getErrorMessageResource(json.optInt("error_code")));
			}

			@Override
            public void onSuccess(JSONObject json) {
				loadingIndicator.dismiss();
				
				// The server's coin balance is preferred; if it is missing, the price is
				// subtracted locally, e.g. 100 coins and a price of 30 give 70.
				int coins = json.optInt("coins", UserInfoHolder.getMyProfile().coins - gift.price);
				UserInfoHolder.getInstance().resetUserCoins(coins);
				// After the coins are stored, a gift chat message from the own profile is sent to
				// the recipient, and the callback then receives the new balance.
				GiftMessage.create(to, People.fromProfile(UserInfoHolder.getMyProfile()), type).send();
				
				if (callback != null) {
					callback.process(coins);
				}
			}
		}, false);
	}

	public static void sendDeviceIDToServer(String deviceToken) {
		HashMap<String, String> params = new HashMap<>();
		// Registers the push token with the server; there is no callback, so the result is
		// ignored.
		params.put("device_token", deviceToken);

		NetworkService.getInstance().submitRequest(TransDApp.getContext(), "msg/device", params, null, false);
	}
}
