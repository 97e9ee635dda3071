// Stand-in for the stark video-editor library's MergeOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.merge;

import android.view.View;

import androidx.fragment.app.Fragment;

public class MergeOperationFragment extends Fragment {

    public static void handleClick(MergeOperationFragment fragment, View view) {
    }
}
