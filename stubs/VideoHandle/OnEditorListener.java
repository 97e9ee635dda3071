// Stand-in for EpMedia's OnEditorListener (VideoHandle): what an EpEditor run reports. The calls
// come from the worker thread that runs ffmpeg.
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** Fraction done, 0..1. */
    void onProgress(float progress);
}
