// The search history: a gson list in SharedPreferences.
package store;

import android.app.ActivityThread;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public final class SearchRecordStore {

    /**
     * Shared by both methods, so the records that saveRecords writes are the ones getRecords reads
     * back.
     */
    private static final String KEY = "searchRecords";

    private SearchRecordStore() {
    }

    /** The saved records (a mutable list), null when none were saved. */
    public static List<String> getRecords() {
        // The null default tells "never saved" apart from a saved empty list, which parses to an
        // empty list.
        String json = SPUtil.getString(ActivityThread.currentApplication(), KEY, null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * Overwrites the whole stored JSON; to add one record, read the list, change it and save all
     * of it.
     */
    public static void saveRecords(List<String> records) {
        SPUtil.putString(ActivityThread.currentApplication(), KEY, new Gson().toJson(records));
    }
}
