/*
 * Interleaves two strings character by character. The class also keeps a ReportDispatcher passed
 * to its constructor, plus static instances of a lock and of a ThreadPool built with 3.
 */
package app.reporting;

import app.concurrent.ThreadPool;
import app.sync.SharedLock;

public final class TextMerger {
    public final ReportDispatcher sender;
    public static final SharedLock sharedLock = new SharedLock();
    public static final String firstMerged = interleave("", "");
    public static final String secondMerged = interleave("", "");
    public static final ThreadPool workerPool = new ThreadPool(3);

    public TextMerger(ReportDispatcher sender) {
        this.sender = sender;
    }

    // 核心逻辑：按顺序交错拼接
    public static String interleave(String part1, String part2) {
        // part1 must be as long as part2 or exactly one character longer; any other difference
        // throws IllegalArgumentException.
        int diff = part1.length() - part2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(part1.length() + part2.length());
        // For "abc" and "de" the loop appends a, d, b, e, c, giving "adbec". The length check
        // skips part2 on the last pass when part1 is the longer one.
        for (int i = 0; i < part1.length(); i++) {
            result.append(part1.charAt(i));
            if (part2.length() > i) {
                result.append(part2.charAt(i));
            }
        }
        return result.toString();
    }
}
