// Stand-in for the stark video-editor library's CompressOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.compress;

import android.view.View;

import androidx.fragment.app.Fragment;

public class CompressOperationFragment extends Fragment {

    public static void handleClick(CompressOperationFragment fragment, View view) {
    }
}
