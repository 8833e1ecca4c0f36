/*
 * Two-argument callback whose behavior is chosen by kind. Kind 0 compares two download ids by the
 * timestamps of their entries in the download view model's downloads map, newest first. Any other
 * kind treats the arguments as a video and a liked flag, and launches a like update in the hot
 * shorts view model's scope. The cast of viewModel depends on kind, so a mismatched pairing fails
 * with a ClassCastException on invoke.
 */
package app.download.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.daldaro.browser.data.ShortsVideoModel;
import com.daldaro.browser.ui.download.DownloadItem;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import com.daldaro.browser.ui.shorts.hot.LikeUpdateTask;

import app.base.BaseViewModel;

// 提交操作
public final class ComparatorOrSubmitAction implements Function2 {
    /**
     * 0 selects the timestamp comparison; every other value selects the like update.
     */
    public final int kind;
    public final BaseViewModel viewModel;

    public ComparatorOrSubmitAction(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            // DownloadViewModel
            case 0:
                {
                    Long id1 = (Long) first;
                    Long id2 = (Long) second;
                    DownloadViewModel downloadViewModel = (DownloadViewModel) viewModel;
                    // 获取 downloadViewModel 的 downloads
                    DownloadItem item1 = downloadViewModel.downloads.get(id1);
                    // An id missing from downloads counts as timestamp 0, so it sorts after every
                    // item with a positive timestamp, and two missing ids compare equal; for
                    // example timestamps 0 and 5 return 1, placing the first id last.
                    long timestampOfId1 = 0L;
                    if (item1 != null) {
                        timestampOfId1 = item1.getTimestamp();
                    }
                    DownloadItem item2 = downloadViewModel.downloads.get(id2);
                    // 取时间戳比较
                    long timestampOfId2 = 0L;
                    if (item2 != null) {
                        timestampOfId2 = item2.getTimestamp();
                    }
                    // 比较 降序
                    return timestampOfId2 < timestampOfId1 ? -1 : timestampOfId2 == timestampOfId1 ? 0 : 1;
                }
            // HotShortsViewModel
            default:
                {
                    ShortsVideoModel video = (ShortsVideoModel) first;
                    // Unboxing throws a NullPointerException if the second argument is null.
                    boolean isLiked = (boolean) (Boolean)second;
                    HotShortsViewModel hotShortsViewModel = (HotShortsViewModel) viewModel;
                    // 启动一个协程
                    BuildersKt.launch(ViewModelKt.getViewModelScope(hotShortsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeUpdateTask(hotShortsViewModel, video, isLiked, null));
                    // The launched coroutine is not awaited, so the caller gets Unit back while
                    // the like update runs later in the view model's scope.
                    return Unit.INSTANCE;
                }
        }
    }
}
