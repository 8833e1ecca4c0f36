/*
 * Holds five final long values as a media3 Metadata.Entry and gives them value semantics. Two
 * instances are equal only when they have the same runtime class and all five fields match. The
 * hash mixes the same five fields, and toString prints each field by name. No checks are made on
 * the values, so negative or overlapping values are stored as given.
 */
package media.motion;

import com.google.common.primitives.Longs;

import androidx.media3.common.Metadata;

/**
 * {@link Metadata.Entry} containing motion photo metadata.
 */
public final class MotionPhotoMetadata implements Metadata.Entry {

  public final long photoStartPosition;
  public final long photoSize;
  public final long photoPresentationTimestampUs;
  public final long videoStartPosition;
  public final long videoSize;

  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // A null argument or an object of any other class yields false here, before the cast below can
    // fail.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;

    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // The hash starts at 17 and, for each field, multiplies the running value by 31 and adds that
    // field's Longs.hashCode (its high and low 32 bits XORed). Field order therefore changes the
    // result, and int overflow simply wraps.
    int result = 17;
    result = 31 * result + Longs.hashCode(photoStartPosition);
    result = 31 * result + Longs.hashCode(photoSize);
    result = 31 * result + Longs.hashCode(photoPresentationTimestampUs);
    result = 31 * result + Longs.hashCode(videoStartPosition);
    result = 31 * result + Longs.hashCode(videoSize);
    return result;
  }

  @Override
  public String toString() {
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
}
