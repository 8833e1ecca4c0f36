package app.home.flow;

import app.ui.category.CategoryViewModel;
import app.ui.category.RefreshCategoryData;

import com.daldaro.browser.data.IndexGroup;

public final class GroupLoader implements R6.l_2 {
    public final IndexGroup group;
    public final R6.a_2 onDone;
    public final R6.l_2 onUrl;
    public final CategoryViewModel viewModel;

    public GroupLoader(IndexGroup indexGroup, CategoryViewModel categoryViewModel, R6.a_2 function0, R6.l_2 function1) {
        this.group = indexGroup;
        this.viewModel = categoryViewModel;
        this.onDone = function0;
        this.onUrl = function1;
    }

    @Override
    public final Object b(Object obj) {
        Integer position = (Integer) obj;
        IndexGroup indexGroup = this.group;
        if (indexGroup.getUrl() != null && indexGroup.getUrl().length() != 0) {
            this.onUrl.b(indexGroup.getUrl());
        } else {
            // Without a URL the group's data is reloaded in the view model's scope.
            CategoryViewModel categoryViewModel = this.viewModel;
            c7.f_2.b(androidx.lifecycle.N_2.a(categoryViewModel), null, null, new RefreshCategoryData(categoryViewModel, position, null), 3);
            this.onDone.a();
        }
        return D6.t_2.a;
    }
}
