/*
 * Handles a selection for one IndexGroup. When the group has a non-empty URL, that URL goes to
 * onUrl. Otherwise a RefreshCategoryData job is launched in the CategoryViewModel's viewModelScope
 * with the incoming position, and onDone runs right after the launch. Each call fires exactly one
 * of the two callbacks.
 */
package app.home.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import app.ui.category.CategoryViewModel;
import app.ui.category.RefreshCategoryData;

import com.daldaro.browser.data.IndexGroup;

public final class GroupLoader implements Function1<Object, Unit> {
    public final IndexGroup group;
    public final Function0 onDone;
    public final Function1 onUrl;
    public final CategoryViewModel viewModel;

    public GroupLoader(IndexGroup indexGroup, CategoryViewModel categoryViewModel, Function0 function0, Function1 function1) {
        this.group = indexGroup;
        this.viewModel = categoryViewModel;
        this.onDone = function0;
        this.onUrl = function1;
    }

    @Override
    public final Unit invoke(Object obj) {
        Integer position = (Integer) obj;
        IndexGroup indexGroup = this.group;
        // A null URL and an empty one (length 0) both take the reload path.
        if (indexGroup.getUrl() != null && indexGroup.getUrl().length() != 0) {
            this.onUrl.invoke(indexGroup.getUrl());
        } else {
            // Without a URL the group's data is reloaded in the view model's scope.
            CategoryViewModel categoryViewModel = this.viewModel;
            // launch returns without waiting for the job, so onDone runs before the refresh has
            // necessarily finished; position is passed on as the boxed Integer it arrived as.
            BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCategoryData(categoryViewModel, position, null));
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
