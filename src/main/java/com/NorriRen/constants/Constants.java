/*
 * Keeps app-wide state in public static fields that other classes read and change directly, and
 * saves or loads a list of ListModel as Gson JSON in the default SharedPreferences under a key the
 * caller picks.
 */
package com.NorriRen.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.NorriRen.MyApp;
import com.NorriRen.model.ListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class Constants {

    public static MyApp myApp;
    public static int adManager = 0;
    public static boolean isFb = false;
    public static boolean fbFlag = false;
    public static boolean favFlag = false;

    public static String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static String YOUTUBE_SEARCH_URL = "https://www.googleapis.com/youtube/v3/search";

    // what the video server is asked for, and what the home screen shows, index by index
    public static String[] catogaryArray = {"Funny Videos", "Music Videos", "Cooking", "Travel"};
    /**
     * The home list is built from this display array and passes the tapped row's position on, so
     * both arrays must stay equal in length and order.
     */
    public static String[] catogarydisplayArray = {"Funny", "Music", "Cooking", "Travel"};

    public static ArrayList<ListModel> list = new ArrayList<>();
    public static ArrayList<ListModel> detaillist = new ArrayList<>();
    public static ArrayList<ListModel> tempFavList = new ArrayList<>();
    public static ArrayList<ListModel> temp2FavList = new ArrayList<>();
    public static ArrayList<ListModel> relatedVideoList = new ArrayList<>();

    public static void saveArrayList_to_Shared_Prefs(Context context, ArrayList<ListModel> list, String key) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The whole list becomes one JSON string that replaces any earlier value under the same
        // key.
        editor.putString(key, new Gson().toJson(list));
        // apply writes in the background, so no failure is reported back.
        editor.apply();
    }

    public static ArrayList<ListModel> getArrayList_to_Shared_Prefs(Context context, String key) {
        // If nothing was saved under the key, json is null and Gson returns null, so callers get
        // null rather than an empty list.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        return new Gson().fromJson(json, new TypeToken<ArrayList<ListModel>>() {
        }.getType());
    }
}
