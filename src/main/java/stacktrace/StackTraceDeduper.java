/*
 * Shortens stack traces that contain a block of frames repeating back to back, such as deep
 * recursion. filter scans the frames once and remembers the last index of each frame. When the
 * block since that index repeats at once, it copies the block again only while fewer than ten
 * copies have been kept in a row. The original array is returned when nothing was dropped.
 */
package stacktrace;

import logging.Logger;

import diagnostics.StackTraceFilter;

import java.util.HashMap;
import java.util.Map;

public final class StackTraceDeduper implements StackTraceFilter {
    public static Logger logger;
    public static boolean debugEnabled = false;

    public static int maxStackDepth = 50;
    public static int maxRepeatCount = 10;
    public static int maxFrameRepeats = 10;
    public static int maxRunLength = 10;
    public static boolean verbose = false;
    public static boolean enabled = true;
    public static int bufferSize = 8192;
    public static int minRepeatLength = 1;

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        StackTraceElement[] result = new StackTraceElement[stackTrace.length];
        int writeIdx = 0;
        int runLength = 1;
        Map<StackTraceElement, Integer> recentFrames = new HashMap<>();
        for (int readIdx = 0; readIdx < stackTrace.length; readIdx++) {
            StackTraceElement element = stackTrace[readIdx];
            // A hit means this frame appeared earlier, and the distance back to that index is the
            // width of a possible repeating block.
            Integer previousIdx = recentFrames.get(element);
            boolean repeatedFrame = false;
            if (previousIdx != null) {
                int runWidth = readIdx - previousIdx;
                // The next block must fit inside the trace; near the end, unmatched frames are
                // written one at a time.
                if (readIdx + runWidth <= stackTrace.length) {
                    repeatedFrame = true;
                    for (int runOffset = 0; runOffset < runWidth; runOffset++) {
                        if (!stackTrace[previousIdx + runOffset].equals(stackTrace[readIdx + runOffset])) {
                            repeatedFrame = false;
                            break;
                        }
                    }
                }
            }
            // E.g. A B repeated 15 times: the first pair is written plainly, nine later pairs are
            // copied as runLength rises to 10, and the last five are skipped, leaving 20 frames.
            if (repeatedFrame) {
                int repeatCount = readIdx - previousIdx;
                // this check prevents adding a contiguous run of stack frames if there are too many repeats
                if (runLength < 10) {
                    System.arraycopy(stackTrace, readIdx, result, writeIdx, repeatCount);
                    writeIdx += repeatCount;
                    runLength += 1;
                }
                // Storing readIdx keeps the next comparison against the block just passed, even
                // when that block was skipped.
                recentFrames.put(element, readIdx);
                // Moves to the block's last frame; the loop increment then lands on the frame
                // after it.
                readIdx += repeatCount - 1;
            } else {
                result[writeIdx++] = stackTrace[readIdx];
                // Any non-repeating frame ends the run, so a later repeat starts counting from 1
                // again.
                runLength = 1;
                recentFrames.put(element, readIdx);
            }
        }
        StackTraceElement[] finalResult = new StackTraceElement[writeIdx];
        System.arraycopy(result, 0, finalResult, 0, writeIdx);
        // An empty or unshortened trace returns the same array instance rather than the trimmed
        // copy.
        if (writeIdx < stackTrace.length) {
            return finalResult;
        } else {
            return stackTrace;
        }
    }
}
