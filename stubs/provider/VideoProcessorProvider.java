// Stand-in for the stark video-editor library's VideoProcessorProvider: the processor the format
// and GIF screens use (the same one VideoProcessorHolder keeps).
package provider;

import videoholder.VideoProcessorHolder;
import videoimpl.VideoCutProcessor;

public class VideoProcessorProvider {

    public static VideoCutProcessor instance = (VideoCutProcessor) VideoProcessorHolder.processor;
}
