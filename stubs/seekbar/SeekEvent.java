// Stand-in for IndicatorSeekBar's SeekParams (renamed): the state reported while seeking.
package seekbar;

public class SeekEvent {

    /** Index of the tick the thumb is on (SeekParams.thumbPosition). */
    public int index;

    public SeekEvent(int index) {
        this.index = index;
    }
}
