// Stand-in for the stark video-editor library's FmtConvertOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.format;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FmtConvertOperationFragment extends Fragment {

    public static void handleClick(FmtConvertOperationFragment fragment, View view) {
    }
}
