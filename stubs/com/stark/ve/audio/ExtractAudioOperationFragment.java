// Stand-in for the stark video-editor library's ExtractAudioOperationFragment (a screen the app never
// shows): only the static click handler app.loadmore.ViewClickDispatcher names, here doing nothing.
package com.stark.ve.audio;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ExtractAudioOperationFragment extends Fragment {

    public static void handleClick(ExtractAudioOperationFragment fragment, View view) {
    }
}
