/*
 * Interprets one calculator key press for the passcode screen by reading and writing shared
 * Compose states: typed input, display line, stage, first entry and prompt message. DEL drops the
 * last character, = submits, and any other key is appended, with evaluateInput called on input and
 * display after each edit. In LOCK mode, any non-empty entry goes straight to onComplete. In other
 * modes an entry must be exactly four characters and passes through the stages. VERFiFY checks it
 * against storedPassword, SET refuses a repeat of storedPassword and remembers the entry, and
 * CONFIRM requires a match with that entry before onComplete receives it. When isSetup is true,
 * VERFiFY is never acted on.
 */
package app.calc;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;


import android.content.Context;
import android.widget.Toast;

public final class PasscodeKeyHandler implements Function1 {
    public final Context $context;
    public final MutableState $display;
    public final MutableState $firstEntry;
    public final MutableState $input;
    public final boolean $isSetup;
    public final MutableState $message;
    public final Function1 $onComplete;
    public final PasscodeMode $mode;
    public final MutableState $stage;
    public final String $storedPassword;

    public PasscodeKeyHandler(MutableState input, MutableState display, PasscodeMode mode, Function1 onComplete, boolean isSetup, MutableState stage, String storedPassword, Context context, MutableState firstEntry, MutableState message) {
        this.$input = input;
        this.$display = display;
        this.$mode = mode;
        this.$onComplete = onComplete;
        this.$isSetup = isSetup;
        this.$stage = stage;
        this.$storedPassword = storedPassword;
        this.$context = context;
        this.$firstEntry = firstEntry;
        this.$message = message;
    }

    @Override
    public final Object invoke(Object object) {
        String digit = (String)object;
        Intrinsics.checkNotNullParameter(digit, "digit");
        boolean isDelete = digit.equals("DEL");
        MutableState input = this.$input;
        MutableState display = this.$display;
        if (isDelete) {
            // Deleting from an empty input does nothing, not even evaluation.
            if (((CharSequence)input.getValue()).length() > 0) {
                object = ((String)input.getValue()).substring(0, ((String)input.getValue()).length() - 1);
                Intrinsics.checkNotNullExpressionValue(object, "substring(...)");
                input.setValue(object);
                // When the last character goes, the display is cleared before evaluateInput runs.
                // For example, input "7" becomes "" and the display becomes "".
                if (((CharSequence)input.getValue()).length() == 0) {
                    display.setValue("");
                }
                CalculatorScreens.evaluateInput(input, display);
            }
        } else if (digit.equals("=")) {
            // value is read before evaluateInput runs, so the length check and onComplete use the
            // input as it was typed.
            String value = (String)input.getValue();
            if (value.length() > 0) {
                CalculatorScreens.evaluateInput(input, display);
                PasscodeMode lockMode = PasscodeMode.LOCK;
                PasscodeMode mode = this.$mode;
                Function1 onComplete = this.$onComplete;
                if (mode == lockMode) {
                    // A non-empty display replaces the input with the display text stripped of "="
                    // characters, so display "=12" sets input to "12". The display is then
                    // cleared.
                    if (((CharSequence)display.getValue()).length() > 0) {
                        input.setValue(((String)display.getValue()).replace("=", ""));
                        display.setValue("");
                    }
                    // onComplete is optional. When it is null, submitting in LOCK mode only
                    // updates input and display.
                    if (onComplete != null) {
                        onComplete.invoke(value);
                    }
                } else if (value.length() == 4) {
                    String storedPassword = this.$storedPassword;
                    MutableState message = this.$message;
                    boolean isSetup = this.$isSetup;
                    MutableState stage = this.$stage;
                    Context context = this.$context;
                    MutableState firstEntry = this.$firstEntry;
                    // In setup, only SET and CONFIRM are handled, and any other stage value makes
                    // the submit do nothing.
                    if (isSetup) {
                        if (stage.getValue() == PasscodeStage.SET) {
                            // An entry equal to storedPassword is refused with a toast, and the
                            // stage stays SET.
                            if (value.equals(storedPassword)) {
                                Toast.makeText((Context)context, (CharSequence)"\u5bc6\u7801\u4e0d\u53ef\u91cd\u590d", (int)0).show();
                            } else {
                                // The accepted entry is kept for comparison, and the input is
                                // cleared so the confirmation starts empty.
                                firstEntry.setValue(value);
                                input.setValue("");
                                message.setValue("\u8bf7\u518d\u6b21\u8f93\u5165\u786e\u8ba4\u5bc6\u7801");
                                stage.setValue(PasscodeStage.CONFIRM);
                            }
                        } else if (stage.getValue() == PasscodeStage.CONFIRM) {
                            // A mismatch only shows a toast. The stage stays CONFIRM and the typed
                            // input is kept, so the user must delete it before retrying.
                            if (!value.equals((String)firstEntry.getValue())) {
                                Toast.makeText((Context)context, (CharSequence)"\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4", (int)0).show();
                            } else if (onComplete != null) {
                                onComplete.invoke(value);
                            }
                        }
                    } else if (stage.getValue() == PasscodeStage.VERFiFY) {
                        if (!value.equals(storedPassword)) {
                            Toast.makeText((Context)context, (CharSequence)"\u5bc6\u7801\u4e0d\u6b63\u786e", (int)0).show();
                        } else {
                            // After a correct entry, the prompt changes, the input is cleared and
                            // the flow moves to SET. From there it continues as in setup.
                            message.setValue("\u8bf7\u8f93\u51654\u4f4d\u6570\u5b57\u5bc6\u7801\u540e\uff0c\u70b9\u51fb=\u6309\u94ae\u786e\u8ba4");
                            input.setValue("");
                            stage.setValue(PasscodeStage.SET);
                        }
                    } else if (stage.getValue() == PasscodeStage.SET) {
                        if (value.equals(storedPassword)) {
                            Toast.makeText((Context)context, (CharSequence)"\u5bc6\u7801\u4e0d\u53ef\u91cd\u590d", (int)0).show();
                        } else {
                            firstEntry.setValue(value);
                            input.setValue("");
                            message.setValue("\u8bf7\u518d\u6b21\u8f93\u5165\u786e\u8ba4\u5bc6\u7801");
                            stage.setValue(PasscodeStage.CONFIRM);
                        }
                    } else if (stage.getValue() == PasscodeStage.CONFIRM) {
                        if (!value.equals((String)firstEntry.getValue())) {
                            Toast.makeText((Context)context, (CharSequence)"\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4", (int)0).show();
                        } else if (onComplete != null) {
                            onComplete.invoke(value);
                        }
                    }
                } else {
                    // The toast here is the same for every wrong length, and the input is left as
                    // typed.
                    Toast.makeText((Context)this.$context, (CharSequence)"\u8bf7\u8f93\u51654\u4f4d\u6570\u5b57\u5bc6\u7801", (int)0).show();
                }
            }
        } else {
            // Any other key text is appended as is, even several characters, so input "12" with
            // key "3" gives "123".
            input.setValue(input.getValue() + digit);
            CalculatorScreens.evaluateInput(input, display);
        }
        return Unit.INSTANCE;
    }

    /** Handles one key, as the key buttons' click lambdas call it. */
    public final void handle(String key) {
        invoke(key);
    }
}
