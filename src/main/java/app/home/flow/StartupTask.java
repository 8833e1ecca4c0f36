/*
 * A Function0 with three behaviours chosen by the variant, all working on the view model and
 * objects passed in. Variant 0 runs a callback, requests secret data for the download case and
 * resets the DownloadViewModel's downloading flow to false. Variant 1 dismisses a non-forced
 * update by setting a MutableState to false and clearing updateInfoFlow. Any other variant,
 * guarded by a shared BooleanRef, requests the main and shorts page data and invokes a
 * NavigationCallback with null, at most once per ref.
 */
package app.home.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.base.BaseViewModel;
import app.browser.home.BrowserViewModel;
import app.download.ui.DownloadViewModel;
import app.splash.SplashViewModel;
import app.web.screen.NavigationCallback;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.daldaro.browser.UpdateInfo;

public final class StartupTask implements Function0<Unit> {
    public final int variant;
    public final BaseViewModel actions;
    public final Object state;
    public final Object target;

    public StartupTask(Object obj, BaseViewModel baseViewModel, Object obj2, int i4) {
        this.variant = i4;
        this.target = obj;
        this.actions = baseViewModel;
        this.state = obj2;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                ((BrowserViewModel) this.actions).requestSecretData("0", "download");
                // Clear the downloading flag atomically.
                MutableStateFlow mutableStateFlow;
                Object value;
                // Each pass reads the flow again, and the loop only ends once compareAndSet has
                // stored Boolean.FALSE.
                do {
                    mutableStateFlow = ((DownloadViewModel) this.state).downloading;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
                break;
            case 1:
                // When forceUpdate is true nothing changes; only a non-forced update sets the
                // state to false and clears updateInfoFlow to null.
                if (!((UpdateInfo) this.target).getForceUpdate()) {
                    ((MutableState) this.state).setValue(Boolean.FALSE);
                    ((BrowserViewModel) this.actions).updateInfoFlow.setValue(null);
                    break;
                }
                break;
            default:
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.target;
                // The flag is set to true before any request is made, so any later call on the
                // same BooleanRef skips this whole branch.
                if (!booleanRef.element) {
                    booleanRef.element = true;
                    ((SplashViewModel) this.actions).requestPageData("0", "main");
                    ((SplashViewModel) this.actions).requestPageData("0", "shorts");
                    ((NavigationCallback) this.state).invoke(null);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
