// The search history: a gson list in SharedPreferences.
package store;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SearchRecordStore {

    private static final String FILE = "stk_search_record";
    private static final String KEY = "records";

    private SearchRecordStore() {
    }

    private static SharedPreferences sp() {
        return ActivityThread.currentApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The saved records (a mutable list), null when none were saved. */
    public static List<String> getRecords() {
        String json = sp().getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public static void saveRecords(List<String> records) {
        sp().edit().putString(KEY, new Gson().toJson(records)).apply();
    }
}
