/*
 * Reads and writes named SharedPreferences files in private mode through the application context
 * from TransDApp. The typed getters return null or 0 for missing keys, and each setter opens an
 * editor and commits with apply(). The reflective methods map fields marked with @Store to keys.
 * savePreference(name, obj) gathers those fields into a map, clears the file and writes the map
 * through savePreference(name, Map). loadPreference reverses that layout, and a nested object gets
 * its own file named "sp_prefix_" + name + "_" + key.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.annotation.Store;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SharedPrefTool {
    /**
     * Returns every entry of the named file; loadPreference reads this map to find both plain keys
     * and indexed list keys.
     */
    public static Map<String, ?> getData(String name) {
        return TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
    }

    public static String getStringData(String name, String key) {
        return TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * A missing key reads as 0, so it cannot be told apart from a stored 0; getLongData behaves
     * the same way.
     */
    public static int getIntData(String name, String key) {
        return TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static long getLongData(String name, String key) {
        return TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * Reads the current value, or 0 when the key is absent, and writes it plus one, so the first
     * call on a new key stores 1. apply() updates the in-memory map at once and writes to disk in
     * the background.
     */
    public static void increaseIntValue(String name, String key) {
        SharedPreferences sp = TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        int integer = sp.getInt(key, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, integer + 1);
        editor.apply();
    }

    /**
     * The int, long and String overloads each put one value and apply it; the value's type decides
     * which getter can read it back.
     */
    public static void updatePreference(String name, String key, int value) {
        SharedPreferences sp = TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void updatePreference(String name, String key, long value) {
        SharedPreferences sp = TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void updatePreference(String name, String key, String value) {
        SharedPreferences sp = TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Only Integer, Long, Float, String, Boolean and Set values are written. Double, null and other
     * values are skipped without notice. Keys absent from the map keep their old entries, and all
     * puts go out in one apply().
     */
    public static void savePreference(String name, Map<String, ?> data) {
        SharedPreferences sp = TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        Iterator iterator = data.keySet().iterator();
        String key;
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            Object obj = data.get(key);
            if (obj instanceof Integer) {
                editor.putInt(key, (Integer) obj);
            } else if (obj instanceof Long) {
                editor.putLong(key, (Long) obj);
            } else if (obj instanceof Float) {
                editor.putFloat(key, (Float) obj);
            } else if (obj instanceof String) {
                editor.putString(key, (String) obj);
            } else if (obj instanceof Boolean) {
                editor.putBoolean(key, (Boolean) obj);
            } else if (obj instanceof Set) {
                editor.putStringSet(key, (Set) obj);
            }
        }
        editor.apply();
    }

    /**
     * Removes every key of this one file; nested object files under the sp_prefix_ names are
     * separate files and keep their entries.
     */
    public static void clearPreferences(String name) {
        SharedPreferences sp = TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static void removePreference(String name, String key) {
        SharedPreferences sp = TransDApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void savePreference(String name, Object obj, String key) {
        if (Common.empty(obj) || Common.empty(key)) return;
        try {
            Map<String, Object> data = new HashMap<>();
            Field field = obj.getClass().getDeclaredField(key);
            Store store = field.getAnnotation(Store.class);
            if (store != null) {
                Object val = field.get(obj);
                switch (store.type()) {
                    case "object":
                        savePreference("sp_prefix_" + name + "_" + store.key(), val);
                        break;
                    case "list":
                        // Indexed keys left from a longer list are removed first.
                        for (String dk : getData(name).keySet()) {
                            if (dk.startsWith(store.key() + "__")) removePreference(name, dk);
                        }
                        if (val instanceof List) {
                            List<Object> vl = (List<Object>) val;
                            for (int i = 0; i < vl.size(); i++) {
                                data.put(store.key() + "__" + i, vl.get(i));
                            }
                        }
                        break;
                    // The value is saved as its toString text because the map writer has no branch
                    // for Double; loadPreference parses the text back.
                    case "double":
                        if (val != null) {
                            data.put(store.key(), val.toString());
                        }
                        break;
                    // The value is passed on as is, and the map writer stores it only if it is an
                    // Integer, Long, Float, String, Boolean or Set.
                    default:
                        if (val != null) {
                            data.put(store.key(), val);
                        }
                        break;
                }
            }
            if (data.size() > 0) {
                // The entry under the Java field name is removed before the store keys are
                // written, so a store key equal to the field name is replaced cleanly.
                removePreference(name, key);
                savePreference(name, data);
            }
        } catch (Exception e) {
            Log.e("SharedPref", "Error when store " + key, e);
        }
    }

    public static void savePreference(String name, Object obj) {
        if (Common.empty(obj)) {
            clearPreferences(name);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        for (Field field : obj.getClass().getDeclaredFields()) {
            Store store = field.getAnnotation(Store.class);
            if (store != null) {
                try {
                    Object val = field.get(obj);
                    switch (store.type()) {
                        case "object":
                            savePreference("sp_prefix_" + name + "_" + store.key(), val);
                            break;
                        // For example, key "tags" with the list [a, b] puts "tags__0"=a and
                        // "tags__1"=b; a value that is not a List adds nothing.
                        case "list":
                            if (val instanceof List) {
                                List<Object> vl = (List<Object>) val;
                                for (int i = 0; i < vl.size(); i++) {
                                    data.put(store.key() + "__" + i, vl.get(i));
                                }
                            }
                            break;
                        case "double":
                            if (val != null) {
                                data.put(store.key(), val.toString());
                            }
                            break;
                        default:
                            if (val != null) {
                                data.put(store.key(), val);
                            }
                            break;
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // The file is cleared only when at least one value was collected, which drops index keys
        // left from a longer earlier list. When nothing was collected, the old entries stay.
        if (data.size() > 0) {
            clearPreferences(name);
            savePreference(name, data);
        }
    }

    public static void loadPreference(String name, Object obj) {
        if (Common.empty(obj)) return;
        Map<String, ?> data = getData(name);
        for (Field field : obj.getClass().getDeclaredFields()) {
            Store store = field.getAnnotation(Store.class);
            if (store != null) {
                try {
                    String key = store.key();
                    switch (store.type()) {
                        case "list":
                            // Each item is passed as a string to the one-String method named by
                            // listAddFunc. Keys come in the map's iteration order, not sorted by
                            // index, and the existing list is not emptied first.
                            Method addFunc = obj.getClass().getDeclaredMethod(store.listAddFunc(), String.class);
                            for (String dk : data.keySet()) {
                                if (dk.startsWith(key + "__")) {
                                    addFunc.invoke(obj, data.get(dk).toString());
                                }
                            }
                            break;
                        case "object":
                            // objClass needs a no-argument constructor that newInstance can reach;
                            // the new instance is filled from its own file and then assigned, even
                            // when that file has no entries.
                            Object val = store.objClass().newInstance();
                            loadPreference("sp_prefix_" + name + "_" + key, val);
                            field.set(obj, val);
                            break;
                        case "double":
                            if (data.containsKey(key)) {
                                // The stored text goes back through Double.parseDouble; a value
                                // that is not a String under this key makes the cast throw, and
                                // the field is skipped.
                                field.set(obj, Double.parseDouble((String) Objects.requireNonNull(data.get(key))));
                            }
                            break;
                        default:
                            if (data.containsKey(key)) {
                                // The value is set as read, so the field type must fit the stored
                                // type, for example an int field for a putInt entry, or field.set
                                // throws and the field is skipped.
                                field.set(obj, data.get(key));
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
