/*
 * Groups unrelated static helpers. They map focus directions to integer codes and back and make
 * directional focus requests. They build float animation states, wrap System.arraycopy and Arrays
 * with null checks, and convert between an Android 3x3 Matrix and a 16-entry 4x4 array. They also
 * draw stacked paragraphs and read one signing-block entry from a file as UTF-8 text. Instances
 * act as a Gson ObjectConstructor that makes concurrent sorted maps, and their mode affects only
 * toString. The only shared state is the FocusScratch.location array used by boundsInWindow.
 */
package app.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

import animation.AnimState;
import animation.Converters;
import animation.FloatVector;

import checks.NullChecks;

import com.google.gson.internal.ObjectConstructor;

import drawscope.DrawingStyle;

import focus.Direction;
import focus.FocusScratch;

import geometry.Bounds;

import graphics.DrawingCanvas;
import graphics.DropShadow;
import graphics.FillBrush;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import paragraph.ParagraphItem;
import paragraph.ParagraphStack;

import ranges.IntSpan;

import textstyle.LineDecoration;

public class MiscUtils implements ObjectConstructor {

    /**
     * Selects the toString text: 5 gives a fixed label, and any other value falls back to Object's
     * default.
     */
    public final int mode;
    public MiscUtils(int mode) {
        this.mode = mode;
    }

    @Override
    public Object construct() {
        // Each call returns a new empty map, so no two callers share one.
        return new ConcurrentSkipListMap<>();
    }

    /**
     * The first matching Direction yields its code, e.g. 5 gives 33 and 1 gives 2, mirroring
     * fromCode. A value matching none of the six checks returns null.
     */
    public static final Integer mapToCode(int i) {
        return Direction.isSame(i, 5) ? Integer.valueOf(33) : (Direction.isSame(i, 6) ? Integer.valueOf(130) : (Direction.isSame(i, 3) ? Integer.valueOf(17) : (Direction.isSame(i, 4) ? Integer.valueOf(66) : (Direction.isSame(i, 1) ? Integer.valueOf(2) : (Direction.isSame(i, 2) ? Integer.valueOf(1) : null)))));
    }

    /**
     * Maps six integer codes back to Direction values, e.g. 17 gives Direction(3); codes 1 and 2
     * give directions 2 and 1.
     */
    public static final Direction fromCode(int code) {
        if (code == 1) {
            return new Direction(2);
        } else if (code == 2) {
            return new Direction(1);
        } else if (code == 17) {
            return new Direction(3);
        } else if (code == 33) {
            return new Direction(5);
        } else if (code == 66) {
            return new Direction(4);
        } else if (code != 130) {
            return null;
        } else {
            return new Direction(6);
        }
    }

    @Override
    public String toString() {
        return switch (this.mode) {
            case 5 -> "SharingStarted.Eagerly";
            default -> super.toString();
        };
    }

    /**
     * Adds '+' only between entries: on an empty builder, "a" then "b" produces a+b with no
     * leading separator.
     */
    public static final void appendSeparated(StringBuilder builder, String v) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(v);
    }

    public static final int KIND_NINE = 9;
    public static final int KIND_SIX = 6;
    public static final int KIND_TEN = 10;
    public static final int KIND_FIVE = 5;
    public static final int KIND_FIFTEEN = 15;

    /**
     * Bit 2 of defaultsMask replaces the velocity with 0. The state starts not running, with both
     * timestamps set to Long.MIN_VALUE.
     */
    public static AnimState createFloatState(float initialValue, float initialVelocity, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            initialVelocity = 0.0f; // default value
        }
        return new AnimState<>(Converters.FLOAT, Float.valueOf(initialValue), new FloatVector(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);

    }

    /**
     * Bit 1 of defaultsMask keeps the state's current value and bit 2 keeps its velocity, so mask
     * 3 copies both. The type converter, both timestamps and the running flag are always carried
     * over.
     */
    public static AnimState copyWith(AnimState state, float value, float velocity, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            value = ((Number) state.valueState.getValue()).floatValue();
        }

        if ((defaultsMask & 2) != 0) {
            velocity = ((FloatVector) state.velocityVector).value;
        }

        long startTimeNs = state.startTimeNs;
        long lastFrameTimeNanos = state.lastFrameTimeNanos;
        boolean isRunning = state.isRunning;

        return new AnimState<>(state.typeConverter, Float.valueOf(value), new FloatVector(velocity), startTimeNs, lastFrameTimeNanos, isRunning);
    }

    public static List toList(Object[] array) {
        NullChecks.checkParameter(array, "<this>");
        // Arrays.asList returns a fixed-size view backed by the array, so set writes through to
        // the array and add or remove throw UnsupportedOperationException.
        List list = Arrays.asList(array);
        NullChecks.checkExpression(list, "asList(...)");
        return list;
    }

    public static final Bounds boundsInWindow(View view) {
        // The shared scratch array is overwritten on each call. For example, location (10, 20)
        // with size 100 by 50 yields 10, 20, 110, 70.
        int[] location = FocusScratch.location;
        view.getLocationInWindow(location);
        float left = location[0];
        return new Bounds(left, location[1], view.getWidth() + left, (float) location[1] + view.getHeight());
    }

    /**
     * Accepts radix 2 through 36 inclusive; 1 or 37 throws, with the allowed span in the message.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntSpan(2, 36, 1));
        }
    }

    /**
     * Copies endOffset minus startOffset elements. System.arraycopy throws
     * IndexOutOfBoundsException if either range leaves its array or the length is negative. It
     * copies correctly when src and dest are the same array and the ranges overlap.
     */
    public static void copyBytes(int destinationOffset, int startOffset, int endOffset, byte[] src, byte[] dest) {
        NullChecks.checkParameter(src, "<this>");
        NullChecks.checkParameter(dest, "destination");
        System.arraycopy(src, startOffset, dest, destinationOffset, endOffset - startOffset);
    }

    public static Object[] sliceObjects(Object[] array, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        // Arrays.copyOfRange would pad with nulls when toIndex exceeds the length, so this check
        // rejects that first; fromIndex above toIndex still throws from copyOfRange.
        checkToIndex(toIndex, array.length);
        Object[] slice = Arrays.copyOfRange(array, fromIndex, toIndex);
        NullChecks.checkExpression(slice, "copyOfRange(...)");
        return slice;
    }

    /**
     * Same contract as copyBytes; elements are copied as references.
     */
    public static void copyObjects(int destinationOffset, int startOffset, int endOffset, Object[] src, Object[] dest) {
        NullChecks.checkParameter(src, "<this>");
        NullChecks.checkParameter(dest, "destination");
        System.arraycopy(src, startOffset, dest, destinationOffset, endOffset - startOffset);
    }

    public static void copyChars(char[] source, char[] destination, int destinationOffset, int startIndex, int endIndex) {
        NullChecks.checkParameter(source, "<this>");
        NullChecks.checkParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Bit 2 of defaultsMask resets destinationOffset to 0 and bit 8 makes endIndex the source
     * length. Copying always starts at source index 0, so mask 10 copies the whole source to the
     * start of destination.
     */
    public static void copyIntsWithDefaults(int destinationOffset, int endIndex, int defaultsMask, int[] source, int[] destination) {
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length;
        }
        copyInts(destinationOffset, 0, endIndex, source, destination);
    }

    public static void copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        NullChecks.checkParameter(source, "<this>");
        NullChecks.checkParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Bit 4 of defaultsMask resets startIndex to 0; the destination offset is always 0.
     */
    public static void copyObjectsWithDefaults(int startIndex, int endIndex, int defaultsMask, Object[] source, Object[] destination) {
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        copyObjects(0, startIndex, endIndex, source, destination);
    }

    public static byte[] sliceBytes(byte[] array, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        // Stops copyOfRange from zero-padding past the end, as in sliceObjects.
        checkToIndex(toIndex, array.length);
        byte[] slice = Arrays.copyOfRange(array, fromIndex, toIndex);
        NullChecks.checkExpression(slice, "copyOfRange(...)");
        return slice;
    }

    /**
     * Draws each paragraph at the canvas's current origin, then translates down by that
     * paragraph's height so the paragraphs stack vertically. The canvas stays translated by the
     * total height afterwards, and the item count is read once before the loop.
     */
    public static final void placeChildren(ParagraphStack paragraphs, DrawingCanvas layoutNodeWrapper, FillBrush viewConfiguration, float scrollDelta, DropShadow ids, LineDecoration direction, DrawingStyle layer, int flags) {
        ArrayList items = paragraphs.items;
        int count = items.size();
        int index = 0;

        while (index < count) {
            Object element = items.get(index);
            int next = index + 1;
            ParagraphItem item = (ParagraphItem) element;
            item.paragraph.draw(layoutNodeWrapper, viewConfiguration, scrollDelta, ids, direction, layer, flags);
            layoutNodeWrapper.translate(0.0f, item.paragraph.height());
            index = next;
        }

    }

    /**
     * Rewrites the array in place: the nine row-major values of the 3x3 Matrix become a
     * column-major 4x4 whose z row and column come from the identity. matrixValues needs at least
     * 16 entries.
     */
    public static final void getMatrix4x4Values(Matrix matrix, float[] matrixValues) {
        matrix.getValues(matrixValues);
        // The nine originals are held in locals because the writes below overwrite them.
        float MSCALE_X = matrixValues[0];
        float MSKEW_X = matrixValues[1];
        float MTRANS_X = matrixValues[2];
        float MSKEW_Y = matrixValues[3];
        float MSCALE_Y = matrixValues[4];
        float MTRANS_Y = matrixValues[5];
        float MPERSP_0 = matrixValues[6];
        float MPERSP_1 = matrixValues[7];
        float MPERSP_2 = matrixValues[8];
        // Column 0 gets scale x, skew y, 0 and perspective 0. Translation lands in entries 12 and
        // 13, and the last perspective value lands in 15.
        matrixValues[0] = MSCALE_X;
        matrixValues[1] = MSKEW_Y;
        matrixValues[2] = 0.0f;
        matrixValues[3] = MPERSP_0;
        matrixValues[4] = MSKEW_X;
        matrixValues[5] = MSCALE_Y;
        matrixValues[6] = 0.0f;
        matrixValues[7] = MPERSP_1;
        matrixValues[8] = 0.0f;
        matrixValues[9] = 0.0f;
        matrixValues[10] = 1.0f;
        matrixValues[11] = 0.0f;
        matrixValues[12] = MTRANS_X;
        matrixValues[13] = MTRANS_Y;
        matrixValues[14] = 0.0f;
        matrixValues[15] = MPERSP_2;
    }

    public static void fillUnspecified(long[] array) {
        int length = array.length;
        NullChecks.checkParameter(array, "<this>");
        // Every slot gets the same fixed constant; an empty array is left unchanged.
        Arrays.fill(array, 0, length, -9187201950435737472L);
    }

    /**
     * Nulls elements from fromIndex up to toIndex exclusive; Arrays.fill throws when fromIndex
     * exceeds toIndex or the range leaves the array.
     */
    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, null);
    }

    /**
     * Checks only the upper bound; a toIndex equal to size passes because end indices are
     * exclusive.
     */
    public static final void checkToIndex(int indices, int size) {
        if (indices > size) {
            throw new IndexOutOfBoundsException("toIndex (" + indices + ") is greater than size (" + size + ").");
        }
    }

    public static final boolean isEqual(int first, int second) {
        return first == second;
    }

    public static void clearAll(Object[] array) {
        clearRange(array, 0, array.length);
    }

    /**
     * Reverses getMatrix4x4Values. It reads a 16-entry column-major 4x4 array and writes its 3x3
     * part row-major into the first nine entries, e.g. entry 12 becomes entry 2. It then passes
     * them to the Matrix and restores those nine entries, so the caller's array ends unchanged.
     */
    public static final void setTransposedValues(Matrix matrix, float[] matrixValues) {
        float MSCALE_X = matrixValues[0];
        float MSKEW_X = matrixValues[1];
        float MTRANS_X = matrixValues[2];
        float MSKEW_Y = matrixValues[3];
        float MSCALE_Y = matrixValues[4];
        float MTRANS_Y = matrixValues[5];
        float MPERSP_0 = matrixValues[6];
        float MPERSP_1 = matrixValues[7];
        float MPERSP_2 = matrixValues[8];
        float translateX = matrixValues[12];
        float translateY = matrixValues[13];
        float scaleW = matrixValues[15];
        matrixValues[0] = MSCALE_X;
        matrixValues[1] = MSCALE_Y;
        matrixValues[2] = translateX;
        matrixValues[3] = MSKEW_X;
        matrixValues[4] = MTRANS_Y;
        matrixValues[5] = translateY;
        matrixValues[6] = MSKEW_Y;
        matrixValues[7] = MPERSP_1;
        matrixValues[8] = scaleW;
        // Matrix.setValues reads only the first nine entries, which now hold the 3x3 form.
        matrix.setValues(matrixValues);
        // Puts the original first nine values back.
        matrixValues[0] = MSCALE_X;
        matrixValues[1] = MSKEW_X;
        matrixValues[2] = MTRANS_X;
        matrixValues[3] = MSKEW_Y;
        matrixValues[4] = MSCALE_Y;
        matrixValues[5] = MTRANS_Y;
        matrixValues[6] = MPERSP_0;
        matrixValues[7] = MPERSP_1;
        matrixValues[8] = MPERSP_2;
    }

    /**
     * Identical characters match even when ignoreCase is false. Otherwise the uppercase forms are
     * compared, then the lowercase of those, which also catches characters whose uppercase forms
     * differ but whose lowercase forms agree; 'a' and 'A' match on uppercase 'A'.
     */
    public static final boolean charsEqualIgnoringCase(char ch, char other, boolean ignoreCase) {
        if (ch == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper = Character.toUpperCase(ch);
        char otherUpper = Character.toUpperCase(other);
        return upper == otherUpper
                || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
    }

    /**
     * Tries cases in order. A null direction makes a plain request and a non-group view gets a
     * directional request. An already focused group returns true at once, and a focusable group
     * with no focus in its subtree takes focus itself.
     */
    public static final boolean requestFocusWithDirection(View view, Integer direction, Rect bounds) {
        if (direction == null)

            return view.requestFocus();

        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(direction.intValue(), bounds);
        }
        if (((ViewGroup) view).isFocused()) {
            return true;
        }
        if (((ViewGroup) view).isFocusable() && !view.hasFocus()) {
            return view.requestFocus(direction.intValue(), bounds);
        }
        // The compose view runs its own directional search, so the request goes straight to it.
        if (view instanceof AndroidComposeView) {
            return view.requestFocus(direction.intValue(), bounds);
        }
        // With a rect, FocusFinder searches from it; otherwise it searches from the focused
        // descendant, or from null when nothing inside has focus. If no candidate is found, the
        // group itself is asked.
        if (bounds != null) {
            View next = FocusFinder.getInstance().findNextFocusFromRect((ViewGroup) view, bounds, direction.intValue());
            if (next != null) {
                return next.requestFocus(direction.intValue(), bounds);
            }
            return view.requestFocus(direction.intValue(), bounds);
        }
        View focused = view.hasFocus() ? view.findFocus() : null;
        View next = FocusFinder.getInstance().findNextFocus((ViewGroup) view, focused, direction.intValue());
        if (next != null) {
            return next.requestFocus(direction.intValue());
        }
        return view.requestFocus(direction.intValue());
    }

    /**
     * isSpaceChar adds Unicode space separators such as the no-break space, which
     * Character.isWhitespace excludes.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Decodes one signing-block entry of the file as UTF-8. An IOException or FileReadException
     * while opening or parsing, or no entry under the id, yields null instead of an exception.
     */
    public static String readFileText(File file) {
        Map<Integer, ByteBuffer> namedBuffers = null;
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            channel = randomAccessFile.getChannel();
            namedBuffers = SigningBlocks.readIdValues(
                    SigningBlocks.findSigningBlock(channel).buffer);
        } catch (IOException | FileReadException ignored) {
        } finally {
            // The channel and then the file are closed whether or not parsing succeeded, and close
            // errors are ignored.
            if (channel != null)
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            if (randomAccessFile != null)
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
        }
        byte[] contentsRaw;
        ByteBuffer contentsByteBuffer;
        // 1903654775 is the id of the block entry holding the text
        if (namedBuffers != null
                &&
                (contentsByteBuffer = namedBuffers.get(1903654775)) != null) {
            // Copies only the bytes between position and limit, shifted by arrayOffset, so a
            // buffer sliced from a larger array yields just its own bytes. array() requires an
            // array-backed buffer.
            contentsRaw = Arrays.copyOfRange(contentsByteBuffer.array(),
                    contentsByteBuffer.arrayOffset() + contentsByteBuffer.position(),
                    contentsByteBuffer.arrayOffset() + contentsByteBuffer.limit()
            );
        }
        else
            contentsRaw = null;
        String contentsString = null;
        try {
            // Every JVM supports UTF-8, so the catch is not expected to run; null contents stay
            // null.
            if (contentsRaw != null)
                contentsString = new String(contentsRaw, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return contentsString;
    }
}
