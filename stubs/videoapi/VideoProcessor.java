// Stand-in for the stark video-editor library's VideoProcessor: the type the processor holder
// keeps; the operations are on videoimpl.VideoCutProcessor.
package videoapi;

public interface VideoProcessor {
}
