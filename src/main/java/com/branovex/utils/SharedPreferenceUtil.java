/*
 * Stores key/value data in one SharedPreferences file per instance. The file is named by the
 * constructor argument or, when that is empty, by getDefaultCacheName. put and get choose the
 * SharedPreferences call from the runtime type of the value or of the default, so a reader must
 * pass a default of the type that was written. putObj and putList turn values into Gson JSON
 * strings through put, and getObj and getList read them back with an empty-string default. Every
 * write goes through SPCompat.apply, which prefers Editor.apply and falls back to commit.
 */
package com.branovex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedPreferenceUtil implements Serializable {

    /**
     * Each instance keeps its own file, chosen by the name passed to its constructor.
     */
    private SharedPreferences sp;
    /**
     * One Gson per instance, used both to write JSON in putObj and putList and to parse it in
     * getObj and getList.
     */
    private final Gson gson = new Gson();

    public SharedPreferenceUtil(Context context) {
        init(context, null);
    }

    public SharedPreferenceUtil(Context context, String cacheName) {
        init(context, cacheName);
    }

    /**
     * 初始化sp文件名称
     *
     * @param context
     * @param cacheName
     */
    private void init(Context context, String cacheName) {
        String spCacheName;
        // A null name and an empty name both select the default file name, "libbase".
        if (TextUtils.isEmpty(cacheName)) {
            spCacheName = getDefaultCacheName();
        } else {
            spCacheName = cacheName;
        }
        sp = context.getSharedPreferences(spCacheName, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSp() {
        return sp;
    }

    /**
     * 保存对象
     *
     * @param key
     * @param obj
     * @return
     */
    public <T> SharedPreferenceUtil putObj(String key, T obj) {
        // A null obj becomes the JSON text "null", which getObj later parses back to null.
        String value = gson.toJson(obj);
        put(key, value);
        return this;
    }

    /**
     * 获取对象
     *
     * @param key
     * @param objType
     * @return
     */
    public <T> T getObj(String key, Class<T> objType) {
        try {
            // Reading as a String throws ClassCastException if the key holds a non-string value;
            // the catch turns that, and any Gson parse failure, into a null result.
            String json = (String) get(key, "");
            // A missing key reads as the empty default and also gives null.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return gson.fromJson(json, objType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存某个列表
     *
     * @param key
     * @param objList
     * @return
     */
    public <T> SharedPreferenceUtil putList(String key, List<? extends T> objList) {
        String json = gson.toJson(objList);
        put(key, json);
        return this;
    }

    /**
     * 获取某个列表
     *
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        // Unlike in getObj, this read sits outside the try, so a non-string value under the key
        // throws to the caller.
        String jsonArray = (String) get(key, "");
        if (TextUtils.isEmpty(jsonArray)) {
            // A missing or empty entry returns null, not an empty list.
            return null;
        }
        try {
            JSONArray json = new JSONArray(jsonArray);
            for (int i = 0; i < json.length(); i++) {
                // optJSONObject gives null for elements that are not JSON objects, and those are
                // skipped: a list saved by putList from ["a", "b"] reads back as an empty list.
                JSONObject objS = json.optJSONObject(i);
                if (objS != null) {
                    list.add(gson.fromJson(objS.toString(), clazz));
                }
            }
        } catch (Exception e) {
            // After a parse error the list holds the elements read before the failure.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取默认保存信息文件名称
     *
     * @return
     */
    private String getDefaultCacheName() {
        // Keeps the last dot-separated segment, so "com.branovex.libbase" gives "libbase". The index
        // guard avoids -1 if split returns nothing.
        String defaultCacheName = "com.branovex.libbase";
        String[] strings = defaultCacheName.split("\\.");
        int length = strings.length;
        int index = length < 1 ? 0 : length - 1;
        return strings[index];
    }

    /**
     * 存入数据
     *
     * @param key
     * @param object
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();

        // A null object matches no branch and reaches toString below, which throws
        // NullPointerException.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            // The cast is unchecked; the set's elements are expected to be strings.
            editor.putStringSet(key, (Set<String>) object);
        } else {
            // Other types are saved as their text, so a Double 1.5 is stored as "1.5" and must be
            // read back with a String default.
            editor.putString(key, object.toString());
        }

        SPCompat.apply(editor);
    }

    /**
     * 获取保存的数据
     *
     * @param key
     * @param defaultObject 默认值
     * @return
     */
    public Object get(String key, Object defaultObject) {
        // The branch is chosen by the default's type, not by what was stored; asking for an
        // Integer where a String was saved makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defaultObject);
        }
        // A null default, or one of any other type, returns null without reading the file.
        return null;
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        SPCompat.apply(sp.edit().clear());
    }

    /**
     * 获取所有数据
     *
     * @return
     */
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param key
     * @return
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * 删除指定字段
     *
     * @param key
     */
    public SharedPreferenceUtil remove(String key) {
        SPCompat.apply(sp.edit().remove(key));
        return this;
    }

    /**
     * 兼容类
     */
    private static class SPCompat {

        public static void apply(SharedPreferences.Editor editor) {
            Method applyMethod = null;
            try {
                // The method is looked up by name at run time; if the lookup fails, applyMethod
                // stays null and commit is used.
                applyMethod = SharedPreferences.Editor.class.getMethod("apply");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    // Returning here keeps a successful apply from being followed by a second
                    // write through commit.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // commit writes to disk on the calling thread, while apply updates memory at once and
            // writes in the background.
            editor.commit();
        }

    }

}
