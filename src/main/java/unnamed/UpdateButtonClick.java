/*
 * Handles an update button click through shared Compose state. When fileState holds a file, it
 * opens that file as an Android package through a FileProvider content URI. Otherwise it starts
 * one download job on the IO dispatcher in the given scope. launchedState guards this path so a
 * second job is not started while the flag stays true. The job receives the url, the context and
 * the same progress, file and launched states.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;


import java.io.File;

import params.SearchLaunchBody;

public final class UpdateButtonClick implements Function0<Unit> {
    public final String url;
    public final Context context;
    public final MutableState fileState;
    public final MutableLongState downloadState;
    public final MutableLongState progressState;
    public final MutableFloatState progress;
    public final CoroutineScope scope;
    public final MutableState launchedState;

    public UpdateButtonClick(Context context, CoroutineScope scope, MutableState fileState, MutableState launchedState, String url, MutableLongState downloadState, MutableLongState progressState, MutableFloatState progress) {
        this.context = context;
        this.scope = scope;
        this.fileState = fileState;
        this.launchedState = launchedState;
        this.url = url;
        this.downloadState = downloadState;
        this.progressState = progressState;
        this.progress = progress;
    }

    @Override
    public final Unit invoke() {
        MutableState fileState = this.fileState;
        File file = (File) fileState.getValue();
        Context context = this.context;
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name followed by ".FileProvider". getUriForFile throws
            // IllegalArgumentException unless a provider with that authority is declared and
            // covers the file's path.
            String providerAuthority = SearchLaunchBody.buildAuthority(context.getPackageName(), ".FileProvider");
            File apkFile = (File) fileState.getValue();
            Intrinsics.checkNotNull(apkFile);
            intent.setDataAndType(FileProvider.getUriForFile(context, providerAuthority, apkFile), "application/vnd.android.package-archive");
            // The flag grants read access to the content URI, so the installer can open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } else {
            MutableState launchedState = this.launchedState;
            // launchedState must hold a non-null Boolean. It is set to true before the launch, so
            // later clicks do nothing while it stays true.
            if (!((Boolean) launchedState.getValue()).booleanValue()) {
                launchedState.setValue(Boolean.TRUE);
                DownloadUpdateJob job = new DownloadUpdateJob(this.url, context, this.downloadState, this.progressState, this.progress, fileState, launchedState, null);
                // The download runs on Dispatchers.IO, off the main thread, in the caller's scope,
                // so cancelling the scope cancels the job.
                BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, job);
            }
        }
        return Unit.INSTANCE;
    }
}
