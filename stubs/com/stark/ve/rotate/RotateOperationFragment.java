// Stand-in for the stark video-editor library's RotateOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.rotate;

import android.view.View;

import androidx.fragment.app.Fragment;

public class RotateOperationFragment extends Fragment {

    public static void handleClick(RotateOperationFragment fragment, View view) {
    }
}
