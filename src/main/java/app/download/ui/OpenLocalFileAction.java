/*
 * No-argument callback whose three untyped slots are read according to kind. Kind 0 opens a file
 * through the helper, but only when the download item reports a successful status. Any other kind
 * either runs a click callback or, if the first state is false, sets a pending state to true. Slot
 * types must match kind or the casts fail.
 */
package app.download.ui;

import android.app.DownloadManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.daldaro.browser.ui.download.DownloadItem;

import storage.DownloadHelper;

// 打开本地文件
public final class OpenLocalFileAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public OpenLocalFileAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                //调用 openFile 打开文件
                DownloadItem item = (DownloadItem) first;
                // Items in any other DownloadManager status are ignored, and the click only
                // returns Unit.
                if (item.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                    DownloadHelper helper = (DownloadHelper) second;
                    String filePath = (String) third;

                    // 打开文件
                    helper.openFile(filePath);
                }
                return Unit.INSTANCE;
            }
            case 1:
            default:
                MutableState rememberSaveable = (MutableState) first;
                // When the first state holds true the callback runs at once; otherwise only the
                // second state becomes true and the callback is not run. Unboxing throws a
                // NullPointerException if the state holds null.
                if (((Boolean) rememberSaveable.getValue()).booleanValue()) {
                    Function0 onItemClick = (Function0) second;
                    onItemClick.invoke();
                } else {
                    MutableState pendingState = (MutableState) third;
                    Boolean trueValue = true;
                    Boolean newValue = trueValue;
                    pendingState.setValue(newValue);
                }
                return Unit.INSTANCE;
        }
    }
}
