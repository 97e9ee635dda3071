// Stand-in for the stark video-editor library's CutCallback: the result of one VideoCutProcessor
// operation, always delivered on the main thread. On failure the processor calls both onFailure
// and onError, so a caller overrides the one it uses.
package videoapi;

public interface CutCallback {

    /** outPath: the new file the operation wrote. */
    void onSuccess(String outPath);

    /** percent: 0..100. */
    void onProgress(int percent);

    default void onFailure(String message) {
    }

    default void onError(String message) {
    }
}
