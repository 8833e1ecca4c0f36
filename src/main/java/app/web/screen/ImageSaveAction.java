package app.web.screen;

import V.m0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.webkit.URLUtil;

import app.util.AppUtils;
import imaging.BitmapSaveRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import storage.SaveImageTask;

public final class ImageSaveAction implements Function0 {

    public final m0_2 urlState;
    public final Context context;
    public final m0_2 saveState;

    public ImageSaveAction(m0_2 urlState, Context context, m0_2 saveState) {
        this.urlState = urlState;
        this.context = context;
        this.saveState = saveState;
    }

    @Override
    public final Object invoke() {
        String originalUrl = (String) urlState.getValue();
        if (originalUrl == null) {
            return Unit.INSTANCE;
        }

        m0_2 saveState = this.saveState;
        Context context = this.context;
        if (URLUtil.isValidUrl(originalUrl)) {
            ImageSaveSuccessCallback successCallback = new ImageSaveSuccessCallback(context, saveState);
            Intrinsics.checkNotNullParameter(context, "<this>");
            String directoryPictures = Environment.DIRECTORY_PICTURES;
            Intrinsics.checkNotNullExpressionValue(directoryPictures, "DIRECTORY_PICTURES");
            String cacheDirectory = AppUtils.getCacheDirectory(context, directoryPictures);
            J7.j_2 digest = J7.j_2.d;
            String md5 = J7.j_2.a_2.c(originalUrl).c("MD5").e();
            j7.c_2 dispatcher = c7.T_2.a;
            c7.f_2.b(c7.E_2.a(j7.b_2.c), null, null,
                    new SaveImageTask(cacheDirectory, md5, context, originalUrl, successCallback, null), 3);
        } else {
            // A data URL carries the Base64 payload after the comma.
            byte[] decode = Base64.decode(a7.p_2.B(originalUrl, ",", false)
                    ? (String) a7.p_2.W(originalUrl, new String[]{","}, 0, 6).get(1)
                    : originalUrl, 2);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            Intrinsics.checkNotNull(decodeByteArray);
            ImageSaveResultCallback resultCallback = new ImageSaveResultCallback(context, saveState);
            Intrinsics.checkNotNullParameter(context, "<this>");
            new Thread(new BitmapSaveRunnable(context, decodeByteArray, resultCallback, 1)).start();
        }
        return Unit.INSTANCE;
    }
}
