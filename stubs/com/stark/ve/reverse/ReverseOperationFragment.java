// Stand-in for the stark video-editor library's ReverseOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.reverse;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ReverseOperationFragment extends Fragment {

    public static void handleClick(ReverseOperationFragment fragment, View view) {
    }
}
