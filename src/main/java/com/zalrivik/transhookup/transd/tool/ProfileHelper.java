/*
 * Turns server JSON into Profile objects and builds the display text shown for profiles: age,
 * location, distance and short summaries, with option codes turned into labels through the dictRef
 * map. Several methods walk Profile's public fields by reflection and act on their annotations.
 * @Data fields feed the detail list, @Complete fields drive the next-missing-item prompt and
 * setProfileValue, @Ratio fields weight the completeness score, and @Store fields decide which
 * edited values go into an update request. Both isMyProfileCompleted and fillRequestParams read
 * the user's own profile from UserInfoHolder, and fillRequestParams compares against it.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.res.Resources;
import android.location.Location;
import android.util.Log;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.annotation.Complete;
import com.zalrivik.transhookup.transd.annotation.Data;
import com.zalrivik.transhookup.transd.annotation.Ratio;
import com.zalrivik.transhookup.transd.annotation.Store;
import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.proto.KeyValue;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.proto.ProfileCompleteData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileHelper
{
	/**
	 * The feet bounds together with MAX_HEIGHT_INCH give the range offered by getHeightList, 4 ft
	 * 0 in through 6 ft 11 in.
	 */
	private static final int MIN_HEIGHT_FT = 4;
	private static final int MAX_HEIGHT_FT = 6;

	private static final int MAX_HEIGHT_INCH = 11;
	private static final int MIN_WEIGHT = 41;
	private static final int MAX_WEIGHT = 270;

	/**
	 * Maps a profile field key to the string-array resource that labels its numeric codes. The
	 * same keys appear as JSON names and as annotation optionRes values.
	 */
	public static final Map<String, Integer> dictRef = new HashMap<>();

	/**
	 * Fields missing from this map always render as "" in getProfileFieldText.
	 */
	static
	{
		dictRef.put("sexuality", R.array.gender_option);
		dictRef.put("looking_for", R.array.looking_for_options);
		dictRef.put("sexual_orientation", R.array.sexual_orientation);
		dictRef.put("fantasy", R.array.fantasy_option);
		dictRef.put("body_type", R.array.body_option);
		dictRef.put("relationship", R.array.relationship_option);
		dictRef.put("hiv_test", R.array.hiv_test_options);
	}

	public static void initProfileData(Profile profile, JSONObject item)
	{
		// Takes "uid" when present and falls back to "_id".
		profile.id = item.optString("uid", item.optString("_id"));
		profile.nickname = item.optString("nickname");
		// Missing keys get fixed defaults: gender 1, verifyStatus 1 and pushSet 1, and 0 for most
		// other numeric fields.
		profile.gender = item.optInt("sexuality", 1);

		JSONArray interestItems = item.optJSONArray("interested_in");
		profile.seeking = ProfileHelper.formatFromJsonArray(interestItems);

		profile.lookingFor = item.optString("looking_for");
		profile.headImage = item.optString("headimg");
		profile.headImagePending = item.optString("headimg_tmp");
		profile.video = item.optString("video");
		profile.birthday = item.optString("birthday");
		profile.height = item.optInt("height", 0);
		profile.role = item.optInt("sexual_orientation", 0);
		profile.body = item.optInt("body_type", 0);
		profile.aboutMe = item.optString("about_me");
		profile.fantasy = item.optString("fantasy");
		profile.vipStatus = item.optInt("vip_status", 0);
		profile.verifyStatus = item.optInt("verify_status", 1);
		profile.relationship = item.optInt("relationship", 0);
		profile.hivTest = item.optInt("hiv_test", 0);
		profile.pushSet = item.optInt("push_set", 1);
		profile.isTester = item.optInt("is_tester", 0);
		profile.coins = item.optInt("coins", 0);

		profile.setAlbumImageList(item.optJSONArray("common_album"));
		profile.setPendingAlbumList(item.optJSONArray("common_album_tmp"));

		// Country, state and city are replaced only when the JSON has them; otherwise the profile
		// keeps its previous values.
		JSONObject jsonCountry = item.optJSONObject("country");
		if (jsonCountry != null)
		{
			profile.country = new Country(jsonCountry.optInt("id"), jsonCountry.optString("name"), null);
			// The ISO code is set after construction because the constructor shown takes only id
			// and name.
			profile.country.iso = jsonCountry.optString("iso");
		}

		JSONObject jsonState = item.optJSONObject("state");
		if (jsonState != null)
		{
			profile.district = new District(jsonState.optInt("id"), jsonState.optString("name"), jsonState.optInt("country_id"));
		}

		JSONObject jsonCity = item.optJSONObject("city");
		if (jsonCity != null)
			profile.city = new City(jsonCity.optInt("id"), jsonCity.optString("name"), jsonCity.optInt("state_id"));
	}

	/**
	 * Joins the "value" entry of each array object with commas. For example,
	 * [{"value":"2"},{"value":"5"}] gives "2,5", and a null or empty array gives "".
	 */
	private static String formatFromJsonArray(JSONArray items)
	{
		if (Common.empty(items))
			return "";
		else
		{
			List<String> itemList = new ArrayList<>();
			for (int i = 0; i < items.length(); i++)
			{
				JSONObject fromItem = items.optJSONObject(i);
				itemList.add(fromItem.optString("value"));
			}
			return StringUtils.toStringBuilder(itemList, ",").toString();
		}
	}

	public static String getProfileFieldText(String field, int code)
	{
		// A code of 0 or below means unset and yields "", as does a field with no dictionary
		// entry.
		if (code > 0 && dictRef.containsKey(field))
			return Dictionary.getItem(dictRef.get(field), code);
		else
			return "";
	}

	/**
	 * Expects comma-separated numeric codes such as "2,5" and returns their labels joined with
	 * commas. A non-numeric item throws NumberFormatException.
	 */
	public static String getProfileListFieldText(String field, String value)
	{
		if (Common.empty(value))
			return "";

		String[] items = value.split(",");
		List<String> itemList = new ArrayList<>();
		for (String item : items)
		{
			int itemCode = Integer.parseInt(item);
			itemList.add(Dictionary.getItem(dictRef.get(field), itemCode));
		}
		return StringUtils.toStringBuilder(itemList, ",").toString();
	}

	public static String getLocationText(Profile profile)
	{
		return getLocationText(profile.country, profile.district, profile.city);
	}

	/**
	 * Prefers the city name and falls back to the district name. The country then follows as ", "
	 * plus its ISO code, or as its full name when nothing precedes it. For example, city "Austin"
	 * with ISO "US" gives "Austin, US", and only a country gives that country's name.
	 */
	public static String getLocationText(Country country, District district, City city)
	{
		StringBuilder location = new StringBuilder();
		if (city != null && !Common.empty(city.name))
		{
			location.append(city.name);
		}

		if (location.length() == 0 && district != null && !Common.empty(district.name))
		{
			location.append(district.name);
		}

		if (country != null)
		{
			if (location.length() > 0)
			{
				location.append(", ");
				location.append(country.iso);
			} else
				location.append(country.name);
		}

		return location.toString();
	}

	public static int getAge(People people)
	{
		// A positive precomputed age wins; otherwise the age is derived from the birthday string.
		return people.age > 0 ? people.age : getAge(people.birthday);
	}

	public static int getAge(String birthdayStr)
	{
		try
		{
			// A "/" after the first character selects TimeTool.sdf, and anything else goes to
			// TimeTool.stdSdf. Parse errors and a null string land in the catch and give 0.
			Date birthday = birthdayStr.indexOf("/") > 0 ? TimeTool.sdf.parse(birthdayStr) : TimeTool.stdSdf.parse(birthdayStr);
			Calendar currentCalendar = Calendar.getInstance();
			if (currentCalendar.getTime().before(birthday))
			{
				return 0;
			}
			int currentYear = currentCalendar.get(Calendar.YEAR);
			int currentMonth = currentCalendar.get(Calendar.MONTH);
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

			currentCalendar.setTime(birthday);
			int birthdayYear = currentCalendar.get(Calendar.YEAR);
			int birthdayMonth = currentCalendar.get(Calendar.MONTH);
			int birthdayDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

			// The year difference is reduced by one when this year's birthday has not yet come.
			// For example, born on the 12th of the current month, on the 10th the age is year
			// difference minus 1, and on the 12th the full difference.
			int age = currentYear - birthdayYear;
			if (currentMonth > birthdayMonth)
			{
				return age;
			}
			else if (currentMonth == birthdayMonth)
			{
				if (currentDay >= birthdayDay)
				{
					return age;
				}
				else
				{
					return age - 1;
				}
			}
			else
			{
				return age - 1;
			}
		} catch (Exception e)
		{
			return 0;
		}
	}

	public static boolean isOnline(People people)
	{
		// Counts as online when the last login is within 24 hours (86,400,000 ms), so
		// lastLoginTime must be in epoch milliseconds.
		return System.currentTimeMillis() - people.lastLoginTime < 86400000;
	}

	public static boolean isFemale(int gender)
	{
		return gender == Profile.GENDER_FEMALE || gender == 5;
	}

	public static String getShortProfile(People people)
	{
		String profile = String.valueOf(ProfileHelper.getAge(people));
		String divider = TransDApp.getContext().getString(R.string.divider);
		// Country and district are passed as null, so only the city name can appear.
		String location = ProfileHelper.getLocationText(null, null, people.city);
		if (!Common.empty(location))
		{
			profile += " " + divider + " " + location;
		}
		return profile;
	}

	public static String getSimpleProfile(People people)
	{
		StringBuilder profile = new StringBuilder();
		profile.append(ProfileHelper.getAge(people));
		profile.append(" / ");

		// An unset gender adds nothing here, leaving the text after " / " empty.
		profile.append(ProfileHelper.getProfileFieldText("sexuality", people.gender));

		// District is left out, so the location is the city with the country ISO code, or the
		// country name alone.
		String location = ProfileHelper.getLocationText(people.country, null, people.city);
		if (!Common.empty(location))
		{
			profile.append(" / ");
			profile.append(location);
		}
		return profile.toString();
	}

	public static String getDistance(People people)
	{
		String distance = "";
		LocalLocationManager locationManager = LocalLocationManager.getInstance();
		Location myLocation = locationManager.getLocation();

		// A zero latitude or longitude is treated as an unknown position, as is a missing device
		// fix.
		if (myLocation != null && people.posLat != 0 && people.posLon != 0)
		{
			// calcDistanceFromGPS takes longitude before latitude for each point.
			distance = Common.formatKMDistance(Common.calcDistanceFromGPS(
					myLocation.getLongitude(),
					myLocation.getLatitude(),
					people.posLon, people.posLat));
			return distance;
		} else
			return "";
	}

	public static String getFromAndDistance(People people)
	{
		// A computed distance takes priority; otherwise the first non-empty name of city, district
		// or country is used.
		String distance = getDistance(people);
		if (!Common.empty(distance))
			return distance;

		StringBuilder from = new StringBuilder();
		if (people.city != null && !Common.empty(people.city.name))
		{
			from.append(people.city.name);
		} else if (people.district != null && !Common.empty(people.district.name))
		{
			from.append(people.district.name);
		} else if (people.country != null && !Common.empty(people.country.name))
		{
			from.append(people.country.name);
		}
		return from.toString();
	}

	public static String getCardProfile(People people)
	{
		String profile = ProfileHelper.getAge(people) + " ";
		String divider = TransDApp.getContext().getString(R.string.divider);
		profile += divider + " " + ProfileHelper.getProfileFieldText("sexuality", people.gender);
		return profile;
	}

	public static String getInfoProfile(People people)
	{
		String divider = TransDApp.getContext().getString(R.string.divider);

		// Uses the birthday-derived age directly and ignores any precomputed people.age, unlike
		// getCardProfile.
		String profile = ProfileHelper.getAge(people.birthday) + " ";

		profile += divider + ProfileHelper.getProfileFieldText("sexuality", people.gender);

		String location = ProfileHelper.getCardLocation(people);
		if (!Common.empty(location))
		{
			profile += " " + divider + " " + location;
		}
		return profile;
	}

	public static String getCardLocation(People people)
	{
		String location = ProfileHelper.getLocationText(people);
		// The distance is appended in parentheses only when it lies strictly between 0 and 200.
		if (people.distance > 0 & people.distance < 200)
		{
			return location + " (" + Common.formatKMDistance(people.distance) + ")";
		} else
			return location;
	}

	public static HashSet<Integer> toSelectList(String value)
	{
		HashSet<Integer> result = new HashSet<>();
		if (!Common.empty(value))
		{
			String[] list = value.split(",");
			for (String item : list)
			{
				// Stored codes are 1-based while selection indexes are 0-based. For example, "1,3"
				// gives {0, 2}.
				result.add(Integer.parseInt(item) - 1);
			}
		}
		return result;
	}

	/**
	 * The inverse of toSelectList. For example, {0, 2} gives "1,3", in the collection's iteration
	 * order.
	 */
	public static String toSelectString(Collection<Integer> list)
	{
		List<Object> objList = new ArrayList<>();
		for (Integer item : list)
		{
			objList.add(item + 1);
		}
		return StringUtils.toStringBuilder(objList, ",").toString();
	}

	public static List<String> getHeightList()
	{
		List<String> heightList = new ArrayList<>();
		// Produces 3 × 12 = 36 entries. Whole feet use the height_ft format, and the rest use
		// height_ft_inch.
		for (int feet = MIN_HEIGHT_FT; feet <= MAX_HEIGHT_FT; feet++)
		{
			for (int inch = 0; inch <= MAX_HEIGHT_INCH; inch++)
			{
				String text;
				if (inch == 0)
				{
					text = TransDApp.getContext().getString(R.string.height_ft, feet);
				} else
					text = TransDApp.getContext().getString(R.string.height_ft_inch, feet, inch);
				heightList.add(text);
			}
		}
		return heightList;
	}

	/**
	 * 解析身高 cm
	 */
	public static int getHeight(String item)
	{
		// Collects every run of digits in the text. Exactly two runs, such as 5 and 7 from a
		// feet-and-inches label, are converted to centimetres; any other count gives 0.
		String regex = "(\\d+)";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(item);

		List<Integer> values = new ArrayList<>();
		while (m.find())
		{
			values.add(Integer.parseInt(item.substring(m.start(), m.end())));
		}

		if (values.size() == 2)
		{
			return Common.footInch2cm(values.get(0), values.get(1));
		} else
			return 0;
	}

	public static List<KeyValue> getBasicProfileList(Profile profile)
	{
		List<KeyValue> basicProfile = new ArrayList<>();
		// getFields returns public fields, inherited ones included, in an order Java does not
		// specify, so the list order follows it.
		Field[] fields = profile.getClass().getFields();
		for (int i = 0; i < fields.length; i++)
		{
			try
			{
				Field field = fields[i];
				field.setAccessible(true);

				Data dataAnnotation = field.getAnnotation(Data.class);
				if (dataAnnotation != null)
				{
					Object value = field.get(profile);
					String key = TransDApp.getContext().getString(dataAnnotation.titleRes());
					String content = "";
					// Type 1 renders a single option code and type 2 a comma-separated list. Other
					// types leave content empty, so the field is skipped. A failure on one field
					// is logged and the loop moves on.
					switch (dataAnnotation.type())
					{
						case 1:
							content = ProfileHelper.getProfileFieldText(dataAnnotation.optionRes(), (Integer) value);
							break;
						case 2:
							content = ProfileHelper.getProfileListFieldText(dataAnnotation.optionRes(), (String) value);
							break;
					}

					if (!Common.empty(content))
						basicProfile.add(new KeyValue(key, content));
				}
			} catch (Exception ex)
			{
				Log.e("ProfileHelper", "Load profile properties failed", ex);
			}
		}

		if (profile.height > 0)
		{
			// A positive height is always inserted first, ahead of the annotated fields.
			basicProfile.add(0, new KeyValue(TransDApp.getContext().getString(R.string.height), Common.formatHeightWithInchFeet(profile.height)));
		}
		return basicProfile;
	}

	public static String getHeight(int height)
	{
		return height > 0 ? Common.formatHeightWithInchFeet(height) : "";
	}

	public static ProfileCompleteData getNextCompleteItem(Profile profile)
	{
		Field[] fields = profile.getClass().getFields();
		for (int i = 0; i < fields.length; i++)
		{
			try
			{
				Field field = fields[i];
				field.setAccessible(true);

				Complete fieldAnnotation = field.getAnnotation(Complete.class);
				if (fieldAnnotation != null)
				{
					if (Common.empty(field.get(profile)))
					{
						String title = TransDApp.getContext().getString(fieldAnnotation.titleRes());
						Resources resources = TransDApp.getContext().getResources();
						String[] options = resources.getStringArray(fieldAnnotation.optionRes());
						return new ProfileCompleteData(fieldAnnotation.key(), title, options, fieldAnnotation.type());
					}
				}
			} catch (Exception ex)
			{
				Log.e("ProfileHelper", "Load profile properties failed", ex);
			}
		}
		return null;
	}

	public static void setProfileValue(Profile profile, String key, Object value)
	{
		Field[] fields = profile.getClass().getFields();
		for (int i = 0; i < fields.length; i++)
		{
			try
			{
				Field field = fields[i];
				field.setAccessible(true);

				Complete fieldAnnotation = field.getAnnotation(Complete.class);
				if (fieldAnnotation != null)
				{
					if (fieldAnnotation.key().equals(key))
					{
						// Every @Complete field with this key is set. A value of the wrong type
						// throws inside field.set and is only logged.
						field.set(profile, value);
					}
				}
			} catch (Exception ex)
			{
				Log.e("ProfileHelper", "Set profile value failed", ex);
			}
		}
	}

	/**
	 * Scores completeness as a capped percentage. "list" fields add their weight per element, so a
	 * weight of 5 with 3 items adds 15. "int" fields add their weight when positive, and any other
	 * type adds it when non-empty. A head image adds 15, and the total never exceeds 100.
	 */
	public static int calcCompleteRatio(Profile profile)
	{
		if (profile == null)
			return 0;

		int percent = 0;
		Field[] fields = profile.getClass().getFields();
		for (int i = 0; i < fields.length; i++)
		{
			try
			{
				Field field = fields[i];
				field.setAccessible(true);

				Ratio ratioAnnotation = field.getAnnotation(Ratio.class);
				if (ratioAnnotation != null)
				{
					switch (ratioAnnotation.type())
					{
						case "list":
							List items = (List) field.get(profile);
							if (items != null)
								percent += ratioAnnotation.value() * items.size();
							break;
						case "int":
							if ((int) field.get(profile) > 0)
								percent += ratioAnnotation.value();
							break;
						default:
							if (!Common.empty(field.get(profile)))
								percent += ratioAnnotation.value();
							break;

					}
				}
			} catch (Exception ex)
			{
				Log.e("ProfileHelper", "Load profile properties failed", ex);
			}
		}
		if (!Common.empty(profile.getWrappedHeadImage()))
			percent += 15;
		return Math.min(percent, 100);
	}

	public static boolean isMyProfileCompleted()
	{
		Profile profile = UserInfoHolder.getMyProfile();
		// All five checks must hold: height, role, looking-for, fantasy and a head image.
		return profile.height > 0
				&& profile.role > 0
				&& !Common.empty(profile.lookingFor)
				&& !Common.empty(profile.fantasy)
				&& !Common.empty(profile.getWrappedHeadImage());
	}

	/**
	 * Adds to params only the edited values that differ from the user's own profile, so an
	 * unchanged field is not sent. For example, a nickname changed from "A" to "B" puts the
	 * field's store key with value "B".
	 */
	public static void fillRequestParams(Profile target, HashMap<String, String> params)
	{
		// getDeclaredFields lists only fields declared on the target's runtime class, not
		// inherited ones, unlike the getFields calls above.
		Field[] fields = target.getClass().getDeclaredFields();
		Profile source = UserInfoHolder.getMyProfile();
		for (Field field : fields)
		{
			Store storeAnnotation = field.getAnnotation(Store.class);
			if (storeAnnotation != null)
			{
				try
				{
					if (storeAnnotation.comparable())
						if ("string".equals(storeAnnotation.type())
								|| "int".equals(storeAnnotation.type())
								|| "long".equals(storeAnnotation.type()))
						{
							Object targetVal = field.get(target);
							Object sourceVal = field.get(source);
							// A null target value is never sent, so a field cannot be cleared
							// through this path.
							if (targetVal != null && !Common.isObjectEquals(targetVal, sourceVal))
							{
								params.put(storeAnnotation.key(), targetVal.toString());
							}
						}
				} catch (Exception ex)
				{
					Log.e("ProfileHelper", "Fill profile update request params error", ex);
				}
			}
		}
	}
}
