/*
 * Click action that first runs the supplied callback, then asks the browser view model for secret
 * data with the arguments "0" and "download", and finally sets the download view model's
 * downloadingFlow to false. The three steps always run in that order within one invoke.
 */
package app.lockscreen;

import app.browser.home.BrowserViewModel;
import app.download.ui.DownloadViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DownloadAction implements Function0<Unit> {
    public final Function0 next;
    public final BrowserViewModel browserViewModel;
    public final DownloadViewModel state;

    public DownloadAction(Function0 function0, BrowserViewModel browserViewModel, DownloadViewModel downloadViewModel) {
        this.next = function0;
        this.browserViewModel = browserViewModel;
        this.state = downloadViewModel;
    }

    @Override
    public Unit invoke() {
        this.next.invoke();
        this.browserViewModel.requestSecretData("0", "download");
        MutableStateFlow mutableStateFlow;
        Object value;
        Object newValue;
        boolean compareAndSet;
        // atomically reset the flag to false
        do {
            // compareAndSet fails if another writer changed the value after getValue, so the loop
            // rereads and retries until false is stored; a true written between the read and the
            // swap forces one more pass.
            mutableStateFlow = this.state.downloadingFlow;
            value = mutableStateFlow.getValue();
            ((Boolean) value).booleanValue();
            newValue = Boolean.FALSE;
            compareAndSet = mutableStateFlow.compareAndSet(value, newValue);
        } while (!compareAndSet);
        return Unit.INSTANCE;
    }
}
