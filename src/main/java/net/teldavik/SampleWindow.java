package net.teldavik;

import java.util.ArrayList;

/**
 * The sliding window of bandwidth samples behind the estimate (media3 SlidingPercentile's state):
 * head is the sort order (-1 = none yet), count the next sample index, total the summed weight.
 */
public final class SampleWindow {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int head = -1;
    public int count;
    public int total;
}
