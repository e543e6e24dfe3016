// Stand-in for VideoProcessor (com.hw.videoprocessor): process() copies the input video to the output file, without transcoding.
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoProcessor {
    public interface VideoProgressListener {
        /** progress in percent; 100 when done. */
        void onProgress(float progress);
    }

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input, output;
        private VideoProgressListener listener;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        /** A copy keeps the input's size. */
        public Processor outWidth(int width) {
            return this;
        }

        public Processor outHeight(int height) {
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws Exception {
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Progress comes only once, at the end, unlike VideoProcessor's steady reports.
            if (listener != null) listener.onProgress(100f);
        }
    }
}
