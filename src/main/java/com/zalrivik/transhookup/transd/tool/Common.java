/*
 * Static helpers shared across the app: emptiness and null-safe checks, byte lengths, random
 * numbers, unit conversions for height and distance, a spherical distance between GPS points,
 * address and coordinate formatting from JSON, reading integers from Smack extension elements, a
 * server version check, launching system settings screens, and building client identification
 * strings. The shared state is the three static DecimalFormat instances, the application context
 * from TransDApp used for resources and system services, and the "sp_flag" preference timestamps
 * written by the version and notification checks.
 */
package com.zalrivik.transhookup.transd.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;

import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.network.NetworkService;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Common {
	/**
	 * Pattern "#0" prints whole numbers only, so meter2mile and formatKMDistance show no decimals.
	 */
	public static DecimalFormat df = new DecimalFormat("#0");
	public static DecimalFormat ddf = new DecimalFormat("#0.00");
	public static DecimalFormat dfGPS = new DecimalFormat("#0.0000");
	private static final double EARTH_RADIUS = 6378.137;


	/**
	 * Broad emptiness test: besides null it treats the string "null", any number equal to 0
	 * (including 0.0), Boolean false, and empty collections, maps, object arrays and JSONArrays as
	 * empty; every other object, including an empty JSONObject, counts as non-empty.
	 */
	public static boolean empty(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof String && (obj.equals("") || obj.equals("null"))) {
			return true;
		} else if (obj instanceof Number && ((Number) obj).doubleValue() == 0) {
			return true;
		} else if (obj instanceof Boolean && !((Boolean) obj)) {
			return true;
		} else if (obj instanceof Collection && ((Collection<?>) obj).isEmpty()) {
			return true;
		} else if (obj instanceof Map && ((Map<?, ?>) obj).isEmpty()) {
			return true;
		} else if (obj instanceof Object[] && ((Object[]) obj).length == 0) {
			return true;
		} else if (obj instanceof JSONArray) {
			return ((JSONArray) obj).length() == 0;
		}
		return false;
	}

	public static String getStringSafe(String str) {
		return str == null ? "" : str;
	}

	public static int getNumberSafe(Integer i) {
		return i == null ? 0 : i;
	}

	/**
	 * Null-tolerant equality: two nulls are equal, and a null against a non-null is unequal in
	 * either order.
	 */
	public static boolean isObjectEquals(Object obj1, Object obj2) {
		if (obj1 == null && obj2 == null) {
			return true;
		}
		
		if (obj1 != null && obj1.equals(obj2)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Copies public field values by name from source to destination using reflection.
	 */
	public static void copyFieldValues(Object srcObj, Object destineObj) {
		if (srcObj == null || destineObj == null) {
			return;
		}
		
		// A destination field missing on the source, or one that cannot be set, throws inside the
		// loop and is skipped, so the other fields still get copied.
		for (Field destField : destineObj.getClass().getFields()) {
			try {
				String fieldName = destField.getName();
				Field srcField = srcObj.getClass().getField(fieldName);
				Object srcValue = srcField.get(srcObj);
				destField.set(destineObj, srcValue);
			} catch (Exception ex) {

			}
		}
	}

	public static boolean isEmail(String strEmail) {
		String strPattern = "^[\\w\\-\\.]+@[\\w\\-\\.]+(\\.\\w+)+$";
		if (strEmail.matches(strPattern)) {
			return true;
		}
		return false;
	}

	/**
	 * Counts bytes, not characters: "é" gives 2 in UTF-8.
	 */
	public static int strlen(String s) {
		return strlen(s, "utf-8");
	}

	public static int strlen(String s, String charset) {
		int length = 0;
		if (s == null || s.length() == 0) {
			return 0;
		}
		try {
			// With an unsupported charset the exception is printed and 0 is returned.
			length = s.getBytes(charset).length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return length;
	}

	/**
	 * Returns 0 when either bound is negative.
	 */
	public static int getRandom(int from, int to) {
		if (from < 0 || to < 0) {
			return 0;
		}
		
        // Both bounds are inclusive: for 3..5, Math.random() * 3 + 3 lies in [3, 6), and the cast
        // gives 3, 4 or 5.
        return (int) (Math.random() * (to - from + 1) + from);
    }

	public static String formatMaxNum(int num, int max) {
		// Caps the display, so formatMaxNum(120, 99) gives "99+".
		return num > max ? max + "+" : Integer.valueOf(num).toString();
	}

	/**
	 * Drops every argument that empty() rejects, so 0 and false vanish too: ("a", 0, "", "b")
	 * gives "a, b".
	 */
	public static String joinStringArray(Object... strings){
		List<String> slist = new ArrayList<String>();

		for(Object s: strings){
			if (!empty(s)) {
				slist.add(s.toString());
			}
		}
		
		return StringUtils.toStringBuilder(slist, ", ")
				.toString();
	}
	
	/**
	 * Joins items with a bare comma and no space; a null or empty array gives "".
	 */
	public static String jsonArrayToString(JSONArray list) {
		StringBuilder sb = new StringBuilder();

		if (!empty(list)) {
			for (int i = 0; i < list.length(); i++) {
				if (i > 0) {
					sb.append(",");
				}

				sb.append(list.optString(i));
			}
		}

		return sb.toString();
	}

	/**
	 * Returns "" when the version name is missing or the package lookup fails; the failure is only
	 * logged.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}
	
	public static int dip2px(float dpValue) {
        final float scale = TransDApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
	
	/**
	 * Returns the inches left after whole feet of the rounded total. For 170 cm: 66.93 in rounds to
	 * 67, and 67 % 12 gives 7.
	 */
	public static int cm2inch(int cm) {
		double inches = cm/2.54;
		return (int) (Math.round(inches) % 12);
	}
	
	/**
	 * Returns whole feet of the rounded total inches. For 170 cm: 66.93 rounds to 67, and 67 / 12
	 * gives 5.
	 */
	public static int cm2foot(int cm) {
		double inches = cm/2.54;
		return (int) (Math.round(inches) / 12);
	}
	
	/**
	 * The argument is a total in inches: 67 gives 170.18, truncated to 170.
	 */
	public static int footInch2cm(int footInch) {
		return (int)(footInch * 2.54);
	}
	
	public static int footInch2cm(int foot, int inch) {
		// Feet are folded into inches before converting: 5 ft 7 in is 67 in, giving 170.
		return (int)(((foot * 12) + inch) * 2.54);
	}
	
	public static String cm2InchFeet(int cm) {
		// Zero or negative heights give "" instead of 0' 0''.
		if (cm <= 0) {
			return "";
		} else {
			return new StringBuffer().append(cm2foot(cm))
					.append("' ")
					.append(cm2inch(cm))
					.append("''").toString();
		}
	}
	
	public static String inch2FeetInch(int inch) {
		// Splits total inches into feet and inches, so 67 becomes 5'7''.
		return inch/12 + "'" + inch%12 + "''";
	}
	
	public static String formatHeightWithInchFeet(int cm) {
		return formatHeightWithInchFeet(cm2foot(cm), cm2inch(cm));
	}
	
	public static String formatHeightWithInchFeet(int foot, int inch) {
		// A whole number of feet uses the format that has no inch part.
		if(inch==0){
			return TransDApp.getContext().getString(R.string.height_ft, 
								Integer.valueOf(foot));
		}
		
		return TransDApp.getContext().getString(R.string.height_ft_inch, 
				Integer.valueOf(foot), Integer.valueOf(inch));
	}
	
	public static String meter2mile(double meter) {
		// Converts meters to miles and floors the result at 1: 500 m is about 0.31 mi and shows as
		// "1".
		meter = Math.max(meter / 1609.344, 1);

		return df.format(meter);
	}
	
	
	public static String formatDistance(double km) {
		StringBuilder sb = new StringBuilder();
		
		// Only distances above 0 and up to 200 km get a value; anything else returns "".
		if (km > 0 && km <= 200) {
			sb.append(meter2mile(km * 1000));
			sb.append(" miles");
		}
		
		return sb.toString();
	}
	
	public static String formatKMDistance(double km) {
		// Values under 1 km are raised to 1 before formatting, as in meter2mile.
		km = Math.max(km, 1);
		
		return TransDApp.getContext().getResources().getString(R.string.km_away, df.format(km));
	}
	

    // Great-circle distance in km, derived from the chord between both points on the sphere.
    public static double calcDistanceFromGPS(double lng1, double lat1,
											 double lng2, double lat2) {
        double Lat1 = rad(lat1);
        double Lat2 = rad(lat2);
        double Lng1 = rad(lng1);
        double Lng2 = rad(lng2);
        // Latitude is turned into the angle from the north pole: 30° becomes 60° and -30° becomes
        // 120°.
        if (Lat1 < 0)
            Lat1 = Math.PI / 2 + Math.abs(Lat1);
        else
            Lat1 = Math.PI / 2 - Math.abs(Lat1);
        // Negative longitudes are moved into 0..2π: -90° becomes 270°.
        if (Lng1 < 0)
            Lng1 = Math.PI * 2 - Math.abs(Lng1);

        if (Lat2 < 0)
            Lat2 = Math.PI / 2 + Math.abs(Lat2);
        else
            Lat2 = Math.PI / 2 - Math.abs(Lat2);
        if (Lng2 < 0)
            Lng2 = Math.PI * 2 - Math.abs(Lng2);
        double R = EARTH_RADIUS;
        double x1 = R * Math.cos(Lng1) * Math.sin(Lat1);
        double y1 = R * Math.sin(Lng1) * Math.sin(Lat1);
        double z1 = R * Math.cos(Lat1);

        double x2 = R * Math.cos(Lng2) * Math.sin(Lat2);
        double y2 = R * Math.sin(Lng2) * Math.sin(Lat2);
        double z2 = R * Math.cos(Lat2);

        // Each point becomes a Cartesian point on the sphere, and d is the straight chord between
        // them.
        double d = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2));
        // Law of cosines on the isosceles triangle with sides R, R and d gives the central angle:
        // two equator points 90° apart give d = R√2, cos θ = 0, θ = π/2, about 10018.75 km.
        double theta = Math.acos((2 * R * R - d * d) / (2 * R * R));

        return theta * EARTH_RADIUS;
    }
    
    /**
     * Builds "city, state, country" from whichever keys exist, with commas only between present
     * parts: city and country alone give "A, C".
     */
    public static String formatAddress(JSONObject address) {
		StringBuilder addrBuilder = new StringBuilder();
		if(address.has("city")) {
			addrBuilder.append(address.optString("city"));
		}
		
		if(address.has("state")) {
			if(addrBuilder.length() > 0){
				addrBuilder.append(", ");
			}
			
			addrBuilder.append(address.optString("state"));
		}
		
		if(address.has("country")) {
			if(addrBuilder.length() > 0){
				addrBuilder.append(", ");
			}
			
			addrBuilder.append(address.optString("country"));
		}
		
		return addrBuilder.toString();
	}

	public static String formatLatLng(double lat, double lng) {
		return String.format("[%s, %s]", new Object[]{
					dfGPS.format(lat),
					dfGPS.format(lng)
				});
	}
	
	/**
	 * Falls back through the requested field, then county, city, state and country; a null object
	 * or one with none of these keys gives the unknown-address string.
	 */
	public static String getAddressName(JSONObject fullAddress, String field){
		if (fullAddress != null){
			if (fullAddress.has(field)) {
			    return fullAddress.optString(field);
			 } else if(fullAddress.has("county")) {
				return fullAddress.optString("county");
		     } else if(fullAddress.has("city")) {
			    return fullAddress.optString("city");
			 } else if(fullAddress.has("state")) {
			    return fullAddress.optString("state");
		     } else if(fullAddress.has("country")) {
			    return fullAddress.optString("country");
	         }
		}
		
		return TransDApp.getContext().getString(R.string.unknown_address);
	}

	public static int random() {
		// Uniform integer from 0 to 9999.
		return (int)(Math.random() * 10000);
	}

	public static long randomLong() {
		return (long)(Math.random() * Long.MAX_VALUE);
	}

	/**
	 * Returns 0 when the child element is absent or its text is empty; non-numeric text makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public static  int getIntValue(StandardExtensionElement ext, String propName) {
		StandardExtensionElement prop = ext.getFirstElement(propName);
		if (prop != null) {
			String text = prop.getText();
			if (!empty(text)) {
				return Integer.parseInt(text);
			}
		}

		return 0;
	}

	/**
	 * Requests "setting/version" and compares the server's version fields with the installed
	 * version name; the call returns at once and the work happens in the callback.
	 */
	public static void checkIfNewVersionAvailable(final Context context) {
		NetworkService.getInstance().submitRequest(context,
                "setting/version", null, new NetworkService.OnResponseCallBack() {

                    @Override
                    public void onFail(JSONObject obj) {
                        Log.w("PurpledApp", "Check new version failed.");
                    }

                    @Override
                    public void onSuccess(JSONObject obj) {
                    	JSONObject version = obj.optJSONObject("version");
                    	if (!empty(version)) {
                    		version.optString("title");
                    		String minVersion = version.optString("min_version");
                    		version.optString("url");
                    		String newVersion = version.optString("version");

                    		String currentVersion = getAppVersionName(context);
                    		boolean isMinVersion = Version.compareVersion(minVersion, currentVersion);
                    		long lastUpdateTime = SharedPrefTool.getLongData("sp_flag", "last_check_upgrade");
							// The current time is stored under "sp_flag"/"last_check_upgrade" only
							// when Version.compareVersion holds for the new version and either
							// more than a day has passed since the stored time or the
							// minimum-version comparison also holds.
							if (Version.compareVersion(newVersion, currentVersion)
									&& (System.currentTimeMillis() - lastUpdateTime > DateUtils.DAY_IN_MILLIS
										|| isMinVersion)
							) {
								SharedPrefTool.updatePreference("sp_flag",
										"last_check_upgrade", System.currentTimeMillis());
							}
						}
                    }
        }, false, false);
	}

	
	private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

	/**
	 * Opens the settings screen named by the action for this app and delivers its result under
	 * requestCode.
	 */
	public static void goSystemSetting(Activity activity, String action, int requestCode) {
		Intent intent = new Intent();
		// From Android O the package is passed as a "package:" URI; older releases get it through
		// the "app_package" and "app_uid" extras.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			intent.setAction(action);
			intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
		} else {
			intent.setAction(action);
			intent.putExtra("app_package", activity.getPackageName());
			intent.putExtra("app_uid", activity.getApplicationInfo().uid);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (android.content.ActivityNotFoundException e) {
			ToastTool.showShort(R.string.no_action_found);
		}
	}

	/**
	 * Opens this app's notification settings, passing the package through the standard extra from
	 * Android O and through the "app_package"/"app_uid" extras before that.
	 */
	public static void goSystemNotificationSetting(Activity activity) {
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
		} else {
			intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra("app_package", activity.getPackageName());
			intent.putExtra("app_uid", activity.getApplicationInfo().uid);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			ToastTool.showShort(R.string.no_action_found);
		}
	}

	public static void checkNotificationOpened(CallBack noCallback){
		boolean isNotificationEnabled = TransDApp.getNotificationManager().isNotificationEnabled();

		// Prompts only when notifications are off and TimeTool.isMoreDays(2, "show_ntf_set")
		// holds; storing the time under that same key afterwards restarts the wait before the next
		// prompt.
		if (!isNotificationEnabled && TimeTool.isMoreDays(2, "show_ntf_set")) {
			noCallback.process(null);
			SharedPrefTool.updatePreference("sp_flag",
					"show_ntf_set", System.currentTimeMillis());
		}
	}

	/**
	 * Produces "AppName/versionName (Brand Model ; Android vRelease)"; the version part is empty
	 * when getAppVersionName fails.
	 */
	public static String getClientAgent(Context context){
		StringBuilder sb = new StringBuilder();

		sb.append(context.getString(R.string.app_name))
				.append("/")
				.append(Common.getAppVersionName(context))
				.append(" (")
				.append(Build.BRAND)
				.append(" ")
				.append(Build.MODEL)
				.append(" ; Android v")
				.append(Build.VERSION.RELEASE)
				.append(")");


		return sb.toString();
	}

	public static String getCarrier() {
		TelephonyManager mTelephonyManager = (TelephonyManager) TransDApp.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		String carrier = "";
		if (mTelephonyManager != null) {

			// The operator name is URL-encoded, so spaces become "+"; the result is "" when there
			// is no telephony service or the encoding fails.
			String carrierInfo = mTelephonyManager.getNetworkOperatorName();
			try {
				carrier = URLEncoder.encode(carrierInfo, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Log.e("Carrier", "Encode carrier error", e);
			}
		}

		return carrier;
	}
}
