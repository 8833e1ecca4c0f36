package media.motion;

import androidx.media3.common.Metadata;

/**
 * {@link Metadata.Entry} with smta metadata.
 */
public final class SmtaMetadata implements Metadata.Entry {

  public final float captureFrameRate;
  public final int svcTemporalLayerCount;

  /**
   * Creates a new instance with the given capture frame rate and SVC temporal layer count.
   *
   * @param captureFrameRate A frame rate for capturing input frames.
   * @param svcTemporalLayerCount The number of SVC temporal layers.
   */
  public SmtaMetadata(int svcTemporalLayerCount, float captureFrameRate) {
    // The constructor takes the layer count first and the frame rate second, the reverse of the
    // field order.
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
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
    SmtaMetadata other = (SmtaMetadata) obj;
    // The frame rate is compared with ==, which is exact float equality.
    return captureFrameRate == other.captureFrameRate
        && svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    // Same 17/31 scheme as other entries, over the two fields equals compares.
    int result = 17;
    result = 31 * result + Float.valueOf(captureFrameRate).hashCode();
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate="
        + captureFrameRate
        + ", svcTemporalLayerCount="
        + svcTemporalLayerCount;
  }
}
