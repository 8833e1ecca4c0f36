package app.feed.actions;

import V.k0_2;
import V.l1_2;
import V.m0_2;

import app.ui.ToastHelper;
import app.util.JsonMapper;
import com.daldaro.browser.dto.ProfileItem;
import com.daldaro.browser.vm.EnableProxyCoroutine;
import com.daldaro.browser.vm.ProxyViewModel;

public final class ProxyEnableAction implements R6.a_2 {
   public final int kind;
   public final Object target;
   public final Object extra;
   public final m0_2 state;

   public ProxyEnableAction(Object target, Object extra, m0_2 state, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
      this.state = state;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0: {
            long currentTimeMillis = System.currentTimeMillis();
            ((k0_2)this.extra).t(currentTimeMillis);
            this.state.setValue(Boolean.FALSE);
            ((R6.a_2)this.target).a();
            return D6.t_2.a;
         }
         default: {
            l1_2 selected = this.state;
            D6.t_2 result;
            if ((ProfileItem)selected.getValue() == null) {
               ToastHelper.show("请先选择线路");
               result = D6.t_2.a;
            } else {
               ProfileItem profile = (ProfileItem)selected.getValue();
               S6.l_2.c(profile);
               ProxyViewModel viewModel = (ProxyViewModel)this.target;
               if (JsonMapper.proxyNotNeeded) {
                  ToastHelper.show("当前环境无需开启代理");
               } else if (!((ProxyViewModel.ProxyActionState)viewModel.actionState.getValue()).isOpening()) {
                  f7.I_2 uiState = viewModel.uiState;
                  if (((ProxyViewModel.ProxyUiState)uiState.getValue()).getCost()
                        >= ((ProxyViewModel.ProxyUiState)uiState.getValue()).getTotal()) {
                     ToastHelper.show("今日流量已用完,代理开启失败");
                  } else {
                     c7.f_2.b(androidx.lifecycle.N_2.a(viewModel), null, null,
                           new EnableProxyCoroutine(viewModel, profile, null), 3);
                  }
               }

               Boolean dismissed = Boolean.TRUE;
               ((R6.l_2)this.extra).b(dismissed);
               result = D6.t_2.a;
            }

            return result;
         }
      }
   }
}
