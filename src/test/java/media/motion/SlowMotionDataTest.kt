package media.motion

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlowMotionDataTest {
  @Test
  fun touchingSegmentsPassOverlappingAreRejected() {
    SlowMotionData(arrayListOf(SlowMotionData.Segment(4, 0, 100), SlowMotionData.Segment(8, 100, 200)))
    try {
      SlowMotionData(arrayListOf(SlowMotionData.Segment(4, 0, 100), SlowMotionData.Segment(8, 50, 200)))
      throw AssertionError("overlap accepted")
    } catch (expected: IllegalArgumentException) {
    }
    assertEquals(MotionPhotoMetadata(1, 2, 3, 4, 5).hashCode(), MotionPhotoMetadata(1, 2, 3, 4, 5).hashCode())
  }
}
