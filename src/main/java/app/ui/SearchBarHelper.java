/*
 * Wraps two platform calls: handwriting offsets are set with zero top and bottom, and the segment
 * finder cast throws ClassCastException for any other type.
 */
package app.ui;

import android.text.SegmentFinder;

import com.google.android.material.search.SearchBar;

public final class SearchBarHelper {
    public static void setHandwritingOffsets(SearchBar bar, float leftOffset, float rightOffset) {
        bar.setHandwritingBoundsOffsets(leftOffset, 0.f, rightOffset, 0.f);
    }

    public static SegmentFinder asSegmentFinder(Object object) {
        return (SegmentFinder)object;
    }
}
