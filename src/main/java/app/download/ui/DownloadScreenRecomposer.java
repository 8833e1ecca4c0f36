/*
 * Restart callback that re-runs the download screen composable with the captured view model, back
 * callback, changed flags and defaults when Compose recomposes that scope.
 */
package app.download.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * 重组 Lambda
 */
public final class DownloadScreenRecomposer implements Function2 {
    // 参数
    public final DownloadViewModel viewModel;
    public final Function0 onBack;
    public final int changed;
    /**
     * Forwarded unchanged as the defaults mask, unlike changed, which is adjusted before the call.
     */
    public final int defaults;

    public DownloadScreenRecomposer(
            DownloadViewModel viewModel,
            Function0 onBack,
            int changed,
            int defaults
    ) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        // The flags argument is unboxed and ignored; changed is forwarded with its lowest bit
        // forced on through updateChangedFlags.
        Composer c = (Composer) composerArg;
        ((Integer) flagsArg).intValue();

        // 甩给支持者
        DownloadListKt.DownloadScreen(
                viewModel,
                onBack,
                c,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults
        );
        return Unit.INSTANCE;
    }
}
