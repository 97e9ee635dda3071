// Stand-in for the stark video-editor library's VideoProcessorHolder: the processor the editing
// screens use.
package videoholder;

import videoapi.VideoProcessor;
import videoimpl.VideoCutProcessor;

public class VideoProcessorHolder {

    public static VideoProcessor processor = new VideoCutProcessor();
}
