// Stand-in for the stark video-editor library's FilterOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.filter;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FilterOperationFragment extends Fragment {

    public static void handleClick(FilterOperationFragment fragment, View view) {
    }
}
