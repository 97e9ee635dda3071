// Stand-in for the stark video-editor library's SpeedOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.speed;

import android.view.View;

import androidx.fragment.app.Fragment;

public class SpeedOperationFragment extends Fragment {

    public static void handleClick(SpeedOperationFragment fragment, View view) {
    }
}
