/*
 * No-argument callback that reads or acts on payload according to kind. It can return a download's
 * progress as a fraction or a context's cache directory, navigate up, return a list's size, or
 * reset a boolean state to false. Each kind expects its own payload type, and a mismatch fails
 * with a ClassCastException.
 */
package app.download.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.Bitmap;

import app.browser.home.BrowserNavigator;

import com.daldaro.browser.ui.download.DownloadItem;

import java.io.File;
import java.util.List;

// 按 kind 分派的回调
public final class DownloadItemClickAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DownloadItemClickAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        Object cacheDir = payload;
        switch (kind) {
            case 0:
                // Progress is divided by 100f, so a progress of 50 yields 0.5f.
                return ((DownloadItem) cacheDir).getProgress() / 100f;
            case 1:
                {
                    File cacheDirx = ((Context) cacheDir).getCacheDir();
                    if (cacheDirx == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    // The result of mkdirs is ignored, and the directory is returned whether or
                    // not this call created it.
                    cacheDirx.mkdirs();
                    return cacheDirx;
                }
            case 2:
                {
                    ((BrowserNavigator) cacheDir).navigateUp.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                return ((List) cacheDir).size();
            default:
                {
                    // Every kind other than 0 to 3 writes false into the state held in payload.
                    Boolean showClearBrowserDataDialog = false;
                    ((MutableState) cacheDir).setValue(showClearBrowserDataDialog);
                    return Unit.INSTANCE;
                }
        }
    }

}
