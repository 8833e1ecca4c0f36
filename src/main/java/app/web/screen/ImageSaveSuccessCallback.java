/*
 * Completion callback for the network-URL path of ImageSaveAction, where it is passed to
 * SaveImageTask. It requires a non-null string and Uri, then shows a short success toast and
 * clears savingState to false.
 */
package app.web.screen;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSaveSuccessCallback implements Function2 {

    public final Context context;
    public final MutableState savingState;

    public ImageSaveSuccessCallback(Context context, MutableState savingState) {
        this.context = context;
        this.savingState = savingState;
    }

    @Override
    public Object invoke(Object unusedString, Object unusedUri) {
        Intrinsics.checkNotNullParameter((String) unusedString, "<unused var>");
        Intrinsics.checkNotNullParameter((Uri) unusedUri, "<unused var>");

        // Duration 0 is LENGTH_SHORT. Toast.makeText needs a thread with a Looper, such as the
        // main thread, so the saver must call back on one.
        Toast.makeText(this.context, "保存图片成功", 0).show();
        this.savingState.setValue(false);
        return Unit.INSTANCE;
    }
}
