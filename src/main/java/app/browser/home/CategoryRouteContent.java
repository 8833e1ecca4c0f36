package app.browser.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.ui.category.CategoryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of category_route/{id}. */
public final class CategoryRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final CategoryViewModel categoryViewModel;
    public final BrowserNavigator navigator;

    public CategoryRouteContent(CategoryViewModel categoryViewModel, BrowserNavigator navigator) {
        this.categoryViewModel = categoryViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        BrowserRoutesKt.CategoryRoute(categoryViewModel, navigator, entry, composer, 0);
        return Unit.INSTANCE;
    }
}
