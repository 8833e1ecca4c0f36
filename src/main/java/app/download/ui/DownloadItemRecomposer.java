/*
 * Restart callback that redraws one download item card with the captured item and helper when
 * Compose recomposes it.
 */
package app.download.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.daldaro.browser.ui.download.DownloadItem;

import storage.DownloadHelper;

/**
 * 下载项重组 Lambda
 */
public final class DownloadItemRecomposer implements Function2 {
    // 参数信息
    public final DownloadItem item;
    public final DownloadHelper helper;
    public final int changed;

    public DownloadItemRecomposer(DownloadItem item, DownloadHelper helper, int changed) {
        this.item = item;
        this.helper = helper;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        // The incoming flags value is unboxed and discarded; the card instead receives changed
        // with its lowest bit set, passed through updateChangedFlags.
        Composer c = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // 重组
        DownloadListKt.DownloadItemCard(item, helper, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

}
