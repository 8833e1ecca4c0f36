/*
 * Handles downloads started by a WebView by queuing them with the system DownloadManager. It
 * builds a Referer from the navigator's current page, rejects non-HTTP URLs, and skips URLs the
 * manager lists in a non-failed state as well as files already on disk. It then enqueues a request
 * and registers the helper's completion and notification-click receivers. When a download id comes
 * back, it flips the view model's downloading flow to true and starts a ModalSheet coroutine on IO
 * with the id, file name and URL.
 */
package app.web.screen;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.download.ui.DownloadViewModel;
import app.download.ui.ModalSheet;
import com.daldaro.browser.ui.web.WebViewNavigator;

import java.io.File;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import prompts.NotificationNotice;
import storage.DownloadHelper;

public final class WebViewDownloadListener implements DownloadListener {

    public final WebViewNavigator navigator;
    public final Context context;
    public final DownloadViewModel settings;

    public WebViewDownloadListener(
            WebViewNavigator navigator,
            Context context,
            DownloadViewModel settings
    ) {
        this.navigator = navigator;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onDownloadStart(
            String url,
            String userAgent,
            String contentDisposition,
            String mimeType,
            long contentLength
    ) {
        // guessFileName prefers the Content-Disposition name and otherwise derives one from the
        // URL; a null MIME type is passed, so the server's type does not shape the name.
        String fileName = URLUtil.guessFileName(url, contentDisposition, null);
        Uri parse = Uri.parse(this.navigator.getCurrentUrl());
        Context context = this.context;
        DownloadHelper downloadHelper = new DownloadHelper(context);
        // Both checks throw if either value is null, before any download work starts.
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(fileName);

        String referer;
        if (parse.getHost() != null) {
            referer = parse.getScheme() + "://" + parse.getHost();
        } else {
            referer = null;
        }

        // The labelled blocks give three exits. A duplicate found by the query leaves l1 with no
        // id, a finished scan leaves l2 to enqueue, and a non-HTTP URL skips everything.
        Long downloadId;
        l1:
        {
            if (StringsKt.startsWith(url, "https://", true) || StringsKt.startsWith(url, "http://", true)) {
                DownloadManager.Query query = new DownloadManager.Query();
                DownloadManager downloadManager = downloadHelper.downloadManager;
                l2:
                {
                    if (downloadManager != null) {
                        // A query with no filters walks every row the manager returns.
                        Cursor cursor = downloadManager.query(query);
                        if (cursor != null) {
                            l3:
                            {
                                try {
                                    if (cursor.moveToFirst()) {
                                        do {
                                            int uriIndex = cursor.getColumnIndex("uri");
                                            int statusIndex = cursor.getColumnIndex("status");
                                            // A column missing from the cursor gives index -1, so
                                            // such rows are skipped instead of throwing.
                                            if (uriIndex >= 0 && statusIndex >= 0) {
                                                String existingUri = cursor.getString(uriIndex);
                                                int status = cursor.getInt(statusIndex);
                                                // The match is exact, so the same file under another
                                                // query string counts as new. A failed earlier
                                                // attempt does not block a retry, but pending,
                                                // running, paused or successful ones do.
                                                if (url.equals(existingUri) && status != DownloadManager.STATUS_FAILED) {
                                                    Toast.makeText(context, "已存在下载或正在下载文件...", 0).show();
                                                    break l3;
                                                }
                                            }
                                        } while (cursor.moveToNext());
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(cursor, e);
                                    }
                                }
                                // At the normal end of the scan, the cursor is closed and control
                                // moves on to enqueue. When the manager or cursor is null, the
                                // scan is skipped and enqueue is still tried.
                                CloseableKt.closeFinally(cursor, null);
                                break l2;
                            }
                            CloseableKt.closeFinally(cursor, null);
                            downloadId = null;
                            break l1;
                        }
                    }
                }
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    Intrinsics.checkNotNullParameter(NotificationNotice.Holder.INSTANCE, "<unused var>");
                    Unit unit = Unit.INSTANCE;
                }

                // This is the same path that setDestinationInExternalFilesDir writes to below, so
                // both must use the same folder and name.
                if (!(new File(context.getExternalFilesDir(null), fileName)).exists()) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setTitle(fileName);
                    if (referer != null && referer.length() != 0) {
                        request.addRequestHeader("Referer", referer);
                    }
                    if (userAgent != null && userAgent.length() != 0) {
                        request.addRequestHeader("User-Agent", userAgent);
                    }

                    // 3 allows mobile and Wi-Fi networks; notification visibility 1 keeps the
                    // notification shown during the download and after it completes.
                    request.setAllowedNetworkTypes(3);
                    request.setNotificationVisibility(1);
                    request.setDestinationInExternalFilesDir(context, null, fileName);
                    request.setDescription("下载文件...");

                    // With no DownloadManager nothing is queued and the id stays null, so the view
                    // model is left untouched.
                    downloadHelper.downloadId = downloadManager != null ? Long.valueOf(downloadManager.enqueue(request)) : null;
                    Toast.makeText(context, "正在下载...", 1).show();
                    IntentFilter completeFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                    // Receivers are registered for each download on the given context and are
                    // exported, so broadcasts from the system download service can reach them.
                    ContextCompat.registerReceiver(context, downloadHelper.completeReceiver, completeFilter, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter clickFilter = new IntentFilter("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
                    ContextCompat.registerReceiver(context, downloadHelper.clickReceiver, clickFilter, ContextCompat.RECEIVER_EXPORTED);
                    downloadId = downloadHelper.downloadId;
                } else {
                    Toast.makeText(context, "文件已存在", 0).show();
                    downloadId = null;
                }
            } else {
                downloadId = null;
            }
        }

        // Only a freshly queued download gets this far.
        if (downloadId != null) {
            long downloadIdValue = downloadId;
            DownloadViewModel settings = this.settings;

            // Mark the view model as downloading.
            MutableStateFlow flow;
            Object prev, next;
            do {
                flow = settings.downloading;
                // compareAndSet retries if another writer changed the value between the read and
                // the write, so the flag ends up true either way; unboxing also requires the
                // current value to be non-null.
                prev = flow.getValue();
                ((Boolean) prev).booleanValue();
                next = Boolean.TRUE;
            } while (!flow.compareAndSet(prev, next));

            CoroutineScope scope = ViewModelKt.getViewModelScope(settings);
            // Runs on IO inside the view model's scope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new ModalSheet(downloadIdValue, fileName, url, settings, null));
        }
    }
}
