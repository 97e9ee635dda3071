// Stand-in for IndicatorSeekBar's OnSeekChangeListener (renamed).
package seekbar;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekChangeListener {
    void onSeeking(SeekEvent seekEvent);

    void onStartTracking(IndicatorSeekBar seekBar);

    void onStopTracking(IndicatorSeekBar seekBar);
}
