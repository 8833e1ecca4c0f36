/*
 * Runs one of two actions, chosen by kind. Kind 0 records the current time in a long state, sets
 * the boolean state to false, and invokes the target function. The other kind tries to enable the
 * proxy for the selected profile: it checks in turn the selection, a global flag, whether an
 * enable is already in progress, and the traffic quota. Only when every check passes does it
 * launch EnableProxyCoroutine in the view model's scope.
 */
package app.feed.actions;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.ToastHelper;
import util.JsonMapper;
import com.daldaro.browser.dto.ProfileItem;
import com.daldaro.browser.vm.EnableProxyCoroutine;
import com.daldaro.browser.vm.ProxyViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProxyEnableAction implements Function0<Unit> {
   public final int kind;
   public final Object target;
   public final Object extra;
   public final MutableState state;

   public ProxyEnableAction(Object target, Object extra, MutableState state, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
      this.state = state;
   }

   @Override
   public final Unit invoke() {
      switch (this.kind) {
         case 0: {
            ((MutableLongState)this.extra).setLongValue(System.currentTimeMillis());
            this.state.setValue(Boolean.FALSE);
            ((Function0)this.target).invoke();
            return Unit.INSTANCE;
         }
         default: {
            State selected = this.state;
            Unit result;
            // With no profile selected, a toast is shown and extra is not invoked.
            if ((ProfileItem)selected.getValue() == null) {
               ToastHelper.show("请先选择线路");
               result = Unit.INSTANCE;
            } else {
               // Once a profile is selected, extra is invoked with TRUE after the checks below,
               // whether or not the coroutine was launched.
               ProfileItem profile = (ProfileItem)selected.getValue();
               Intrinsics.checkNotNull(profile);
               ProxyViewModel viewModel = (ProxyViewModel)this.target;
               // When the static proxyNotNeeded flag is set, only a toast is shown and no further
               // checks run.
               if (JsonMapper.proxyNotNeeded) {
                  ToastHelper.show("当前环境无需开启代理");
               } else if (!((ProxyViewModel.ProxyActionState)viewModel.actionState.getValue()).isOpening()) {
                  MutableStateFlow uiState = viewModel.uiState;
                  // The quota counts as used up when cost reaches total. For example, cost 500
                  // with total 500 is blocked, and a total of 0 blocks every attempt.
                  if (((ProxyViewModel.ProxyUiState)uiState.getValue()).getCost()
                        >= ((ProxyViewModel.ProxyUiState)uiState.getValue()).getTotal()) {
                     ToastHelper.show("今日流量已用完,代理开启失败");
                  } else {
                     BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                           new EnableProxyCoroutine(viewModel, profile, null));
                  }
               }

               ((Function1)this.extra).invoke(Boolean.TRUE);
               result = Unit.INSTANCE;
            }

            return result;
         }
      }
   }
}
