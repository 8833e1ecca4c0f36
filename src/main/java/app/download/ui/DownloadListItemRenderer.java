package app.download.ui;

import androidx.compose.runtime.Composer;

import com.daldaro.browser.ui.download.DownloadItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import storage.DownloadHelper;

/** Item content of the downloads LazyColumn (DownloadListItemsBuilder): the card of the item at the index. */
public final class DownloadListItemRenderer implements Function4 {
    public final List items;
    public final DownloadHelper helper;

    public DownloadListItemRenderer(List items, DownloadHelper helper) {
        this.items = items;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        DownloadItem item = (DownloadItem) items.get((Integer) index);
        DownloadListKt.DownloadItemCard(item, helper, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
