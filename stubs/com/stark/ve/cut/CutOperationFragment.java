// Stand-in for the stark video-editor library's CutOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.cut;

import android.view.View;

import androidx.fragment.app.Fragment;

public class CutOperationFragment extends Fragment {

    public static void handleClick(CutOperationFragment fragment, View view) {
    }
}
