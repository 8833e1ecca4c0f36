/*
 * Keeps an array of allocation slots, initially 100, and shrinks how many count as allocated when
 * the target buffer size drops. setTargetBufferSize stores the new target and calls trim only when
 * the new target is smaller than before. trim nulls the slots beyond the count the target needs
 * and lowers allocatedCount to that count.
 */
package net.teldavik;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.Allocation;

import java.util.Arrays;

public final class BufferAllocator {
    public int allocatedCount = 0;
    public Allocation[] allocations = new Allocation[100];
    public final boolean allowTrim = true;
    public int lowWaterMark = 0;
    public int targetBufferSize = 0;
    public final int individualBufferSize = C.DEFAULT_BUFFER_SEGMENT_SIZE;

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean shrinking = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (shrinking) {
            trim();
        }
    }

    public final synchronized void trim() {
        // Target count is the number of 64 KiB buffers the target needs, rounded up, minus
        // lowWaterMark, floored at 0; e.g. a 200-buffer target with lowWaterMark 50 gives 150.
        int targetCount = Math.max(0, Util.ceilDivide(this.targetBufferSize, this.individualBufferSize) - this.lowWaterMark);
        int currentCount = this.allocatedCount;
        // Trim never adds slots: an equal or larger target count returns without changes.
        if (targetCount >= currentCount) {
            return;
        }
        // Nulling the dropped slots releases their references so those allocations can be garbage
        // collected.
        Arrays.fill(this.allocations, targetCount, currentCount, (Object) null);
        this.allocatedCount = targetCount;
    }
}
