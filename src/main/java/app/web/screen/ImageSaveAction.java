/*
 * Saves the image whose address is held in urlState, choosing between a network path and an inline
 * decode. A valid URL goes to a SaveImageTask on an IO coroutine, together with a cache folder and
 * an MD5 key. Anything else is treated as Base64 image data: it is decoded to a Bitmap and handed
 * to a BitmapSaveRunnable on a new thread. Each path gets its own callback that, when invoked,
 * shows a toast and resets saveState to false.
 */
package app.web.screen;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.webkit.URLUtil;

import imaging.BitmapSaveRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import storage.SaveImageTask;
import okio.ByteString;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageSaveAction implements Function0 {

    public final MutableState urlState;
    public final Context context;
    public final MutableState saveState;

    public ImageSaveAction(MutableState urlState, Context context, MutableState saveState) {
        this.urlState = urlState;
        this.context = context;
        this.saveState = saveState;
    }

    @Override
    public final Object invoke() {
        String originalUrl = (String) urlState.getValue();
        // Nothing is selected, so no save starts and saveState is left unchanged.
        if (originalUrl == null) {
            return Unit.INSTANCE;
        }

        MutableState saveState = this.saveState;
        Context context = this.context;
        if (URLUtil.isValidUrl(originalUrl)) {
            ImageSaveSuccessCallback successCallback = new ImageSaveSuccessCallback(context, saveState);
            Intrinsics.checkNotNullParameter(context, "<this>");
            String directoryPictures = Environment.DIRECTORY_PICTURES;
            Intrinsics.checkNotNullExpressionValue(directoryPictures, "DIRECTORY_PICTURES");
            // The folder is the app cache directory plus the Pictures folder name, for example
            // <cache>/Pictures.
            String cacheDirectory = new java.io.File(context.getCacheDir(), directoryPictures).getAbsolutePath();
            // The MD5 of the URL's UTF-8 bytes, as 32 lowercase hex characters, gives a stable
            // key: the same image URL always yields the same key.
            String md5 = ByteString.encodeUtf8(originalUrl).md5().hex();
            // A fresh scope on the IO dispatcher is made for each call, so the job is not tied to
            // the lifecycle of any screen.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SaveImageTask(cacheDirectory, md5, context, originalUrl, successCallback, null));
        } else {
            // A data URL carries the Base64 payload after the comma.
            // Text that is not Base64 (a blob: link) or an image the decoder cannot read is not saved.
            byte[] decode;
            try {
                // Flag 2 is NO_WRAP. For "data:image/png;base64,AAAA" the second comma-separated
                // piece, "AAAA", is decoded; a string with no comma is decoded whole.
                decode = Base64.decode(originalUrl.contains(",")
                    ? originalUrl.split(",")[1]
                    : originalUrl, 2);
            } catch (IllegalArgumentException e) {
                return Unit.INSTANCE;
            }
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // decodeByteArray returns null for bytes that are not a supported image, so nothing is
            // written.
            if (decodeByteArray == null) {
                return Unit.INSTANCE;
            }
            ImageSaveResultCallback resultCallback = new ImageSaveResultCallback(context, saveState);
            Intrinsics.checkNotNullParameter(context, "<this>");
            // The decode has already run on the caller's thread; only the write is moved onto a
            // new thread.
            new Thread(new BitmapSaveRunnable(context, decodeByteArray, resultCallback, 1)).start();
        }
        return Unit.INSTANCE;
    }
}
