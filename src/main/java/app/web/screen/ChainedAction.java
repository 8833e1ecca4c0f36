/*
 * Wraps a callback so that calling it first runs the wrapped action and then starts a coroutine
 * that hides a bottom sheet, using the scope and sheet state captured at construction, and returns
 * Unit.
 */
package app.web.screen;

import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {

    public final Function0 first;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final MutableState sheetValue;

    public ChainedAction(
        Function0 first,
        CoroutineScope scope,
        SheetState sheetState,
        MutableState sheetValue
    ) {
        this.first = first;
        this.scope = scope;
        this.sheetState = sheetState;
        this.sheetValue = sheetValue;
    }

    @Override
    public final Object invoke() {
        this.first.invoke();
        // This launch happens only after first returns, so if first throws the sheet stays open.
        // launch returns at once, and the hide runs later on the scope's dispatcher.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideSheetEffect(this.sheetState, null));
        return Unit.INSTANCE;
    }
}
