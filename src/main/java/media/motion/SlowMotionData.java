package media.motion;

import androidx.media3.common.util.Assertions;

import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.Objects;

/**
 * {@link Metadata.Entry} with slow motion data.
 */
public final class SlowMotionData implements Metadata.Entry {

  /** A slow motion segment from the start time in milliseconds until the end time. */
  public static final class Segment {
    public final long startTimeMs;
    public final long endTimeMs;

    /** Specifies how many times slower the segment should be played. */
    public final int speedDivisor;

    /**
     * Creates a slow motion segment.
     *
     * @param speedDivisor Specifies how many times slower the segment should be played.
     * @param startTimeMs Segment start time in milliseconds; must be lower than the end time.
     * @param endTimeMs Segment end time in milliseconds.
     */
    public Segment(int speedDivisor, long startTimeMs, long endTimeMs) {
      // Strictly lower: a segment with equal start and end times fails the check.
      Assertions.checkArgument(startTimeMs < endTimeMs);
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
      this.speedDivisor = speedDivisor;
    }

    // Equals and hashCode.

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      Segment other = (Segment) obj;
      return startTimeMs == other.startTimeMs
          && endTimeMs == other.endTimeMs
          && speedDivisor == other.speedDivisor;
    }

    @Override
    public int hashCode() {
      // Hashes the same three fields equals compares.
      return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
    }

    @Override
    public String toString() {
      return "Segment: startTimeMs=" + startTimeMs + ", endTimeMs=" + endTimeMs + ", speedDivisor="
          + speedDivisor;
    }
  }

  public final ArrayList<Segment> segments;

  /**
   * Creates an instance from a list of {@linkplain Segment segments}.
   *
   * @param segments A list of {@linkplain Segment segments} in which each segment {@link
   *     Segment#startTimeMs starts} no earlier than the previous segment {@link Segment#endTimeMs
   *     ends}; overlapping segments fail the argument check.
   */
  public SlowMotionData(ArrayList<Segment> segments) {
    // The list is kept by reference, not copied, so later changes by the caller are not rechecked.
    this.segments = segments;
    boolean isSegmentOverlappingPresent = false;

    // An empty list has nothing to compare and passes.
    if (!segments.isEmpty()) {
      // segments is non-empty here, so index 0 exists.
      long lowerSegmentEndTime = segments.get(0).endTimeMs;
      for (int i = 1; i < segments.size(); i++) {
        // Each start is compared only with the previous segment's end, so touching segments pass.
        // For example, [0, 100] then [100, 200] passes, but [0, 100] then [50, 200] fails. An
        // out-of-order list such as [100, 200] then [0, 50] also fails.
        if (segments.get(i).startTimeMs < lowerSegmentEndTime) {
          isSegmentOverlappingPresent = true;
          break;
        }
        lowerSegmentEndTime = segments.get(i).endTimeMs;
      }
    }
    Assertions.checkArgument(!isSegmentOverlappingPresent);
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + segments;
  }

  // Equals and hashCode.

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SlowMotionData other = (SlowMotionData) obj;
    // List equality depends on order, so the same segments in another order are not equal.
    return segments.equals(other.segments);
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }
}
