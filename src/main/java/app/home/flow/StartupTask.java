package app.home.flow;

import app.base.BaseViewModel;
import app.browser.home.BrowserViewModel;
import app.download.ui.DownloadViewModel;
import app.splash.SplashViewModel;
import app.web.screen.NavigationCallback;

import V.m0_2;

import com.daldaro.browser.UpdateInfo;

public final class StartupTask implements R6.a_2 {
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
    public final Object a() {
        switch (this.variant) {
            case 0:
                ((R6.a_2) this.target).a();
                ((BrowserViewModel) this.actions).requestSecretData("0", "download");
                // Clear the downloading flag atomically.
                f7.I_2 mutableStateFlow;
                Object value;
                do {
                    mutableStateFlow = ((DownloadViewModel) this.state).downloading;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(value, Boolean.FALSE));
                break;
            case 1:
                if (!((UpdateInfo) this.target).getForceUpdate()) {
                    ((m0_2) this.state).setValue(Boolean.FALSE);
                    ((BrowserViewModel) this.actions).updateInfoFlow.setValue(null);
                    break;
                }
                break;
            default:
                S6.u_2 booleanRef = (S6.u_2) this.target;
                if (!booleanRef.a) {
                    booleanRef.a = true;
                    ((SplashViewModel) this.actions).requestPageData("0", "main");
                    ((SplashViewModel) this.actions).requestPageData("0", "shorts");
                    ((NavigationCallback) this.state).onNavigate(null);
                    break;
                }
                break;
        }
        return D6.t_2.a;
    }
}
