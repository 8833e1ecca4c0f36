/*
 * Draws a calculator keypad that also serves as a passcode entry screen, and evaluates the
 * arithmetic typed on it. LockScreen and LockGate read any stored password from SharedPreferences,
 * then hand PasswordScreen a callback that either saves the entered password or passes it to the
 * caller. PasswordScreen keeps the typed text, the result line, the stage and the prompts in
 * Compose state and shares that state with a PasscodeKeyHandler. PasscodeScreenContent renders the
 * state, and each button sends its label to that handler. evaluateInput, evaluateExpression and
 * applyOperator compute an operator expression as a BigDecimal using an operand list and an
 * operator stack.
 */
@file:JvmName("CalculatorScreens")

package app.calc

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

// ===== 锁屏入口 =====
@Composable
fun LockScreen(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    mode: PasscodeMode,
    onUnlock: ((String) -> Unit)? = null
) {
    // The Surface provides the theme background behind the gate, which has no background of its
    // own outside the keypad column.
    Surface(color = MaterialTheme.colorScheme.background) {
        LockGate(modifier, mode, onBack, onUnlock)
    }
}

// ===== 锁屏门控 =====
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LockGate(
    modifier: Modifier,
    mode: PasscodeMode,
    onBack: (() -> Unit)?,
    onUnlock: ((String) -> Unit)?
) {
    // The password is stored in private SharedPreferences under "lock_password". A missing key
    // reads as "", so isSetup is true until a password has been saved.
    val prefs = LocalContext.current.getSharedPreferences("app_user", Context.MODE_PRIVATE)
    val storedPwd = prefs.getString("lock_password", "") ?: ""
    val isSetup = storedPwd.isEmpty()

    // In the content callback, every mode except LOCK saves the entered password and then calls
    // onBack. LOCK only forwards the input to onUnlock, so comparing it with the stored password
    // is up to the caller or the handler.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    if (onBack != null) {
                        // The back arrow is shown only when a back action was supplied, so a
                        // screen without one cannot be left from the top bar.
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
            )
        },
        content = { innerPadding ->
            PasswordScreen(
                modifier = modifier.padding(innerPadding),
                mode = mode,
                onUnlock = { password ->
                    // 只在设置模式保存密码；解锁模式只把输入交给调用方比对
                    if (mode != PasscodeMode.LOCK) prefs.edit().putString("lock_password", password).apply()
                    if (mode == PasscodeMode.LOCK) onUnlock?.invoke(password) else onBack?.invoke()
                },
                isSetup = isSetup,
                storedPassword = storedPwd
            )
        }
    )
}

// ===== 密码页 =====
@Composable
fun PasswordScreen(
    modifier: Modifier,
    mode: PasscodeMode,
    onUnlock: (String) -> Unit,
    isSetup: Boolean,
    storedPassword: String
) {
    // input holds the typed keys and value holds the grey result line. Both are MutableState
    // objects that PasscodeKeyHandler writes directly, and the recomposition of
    // PasscodeScreenContent shows the changes.
    val input = remember { mutableStateOf("") }
    val value = remember { mutableStateOf("") }
    // Setup shows a prompt to enter a 4-digit code and press "=". SET mode with an existing
    // password asks for the current one. LOCK mode with a stored password shows no prompt, so the
    // screen looks like a plain calculator.
    val statusMessage = remember { mutableStateOf(if (isSetup) "请输入4位数字密码后，点击=按钮确认" else if (mode == PasscodeMode.SET) "请输入当前密码" else "") }
    val confirmMessage = remember { mutableStateOf("") }
    // Without a stored password the flow starts at SET; otherwise it starts at VERFiFY.
    val stage = remember { mutableStateOf(if (isSetup) PasscodeStage.SET else PasscodeStage.VERFiFY) }
    val ctx = LocalContext.current

    // Key 规则管理器
    val keyRules = PasscodeKeyHandler(input, value, mode, onUnlock, isSetup, stage, storedPassword, ctx, confirmMessage, statusMessage)

    // Only plain strings and the handler are passed down, so the content composable never changes
    // state itself.
    PasscodeScreenContent(
        modifier = modifier,
        input = input.value,
        value = value.value,
        mode = mode,
        title = statusMessage.value,
        keyHandler = keyRules
    )
}

// ===== 界面内容（核心 UI）=====
@Composable
fun PasscodeScreenContent(
    modifier: Modifier,
    input: String,
    value: String,
    mode: PasscodeMode,
    title: String,
    keyHandler: PasscodeKeyHandler
) {
    // The display area takes the height left over after the fixed 500dp keypad row.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF1D212D), RectangleShape)
    ) {
        // 输入与结果区
        Box(modifier = Modifier.weight(1f)) {
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomEnd)) {
                // The field is read-only and ignores onValueChange, so only key presses change it.
                // Putting the selection at input.length keeps the end of a long entry in view.
                TextField(
                    value = TextFieldValue(text = input, selection = TextRange(input.length)),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth().padding(4.dp),
                    readOnly = true,
                    textStyle = MaterialTheme.typography.headlineLarge.copy(
                        color = Color.White,
                        fontSize = 50.sp,
                        textAlign = TextAlign.End
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
                // The result line is one line without wrapping, so a long result such as a
                // 10-decimal quotient is cut off rather than pushing the layout.
                Text(
                    text = value,
                    modifier = Modifier.fillMaxWidth().padding(4.dp),
                    textAlign = TextAlign.End,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.headlineLarge.copy(color = Color(0xFFA9A8A8))
                )
            }
            // A vertical bias of -0.5 centres the prompt horizontally and places it a quarter of
            // the way down the display area.
            Text(
                text = title,
                modifier = Modifier.align(BiasAlignment(0f, -0.5f)),
                style = MaterialTheme.typography.titleLarge.copy(color = Color(0xFF218DE3))
            )
        }
        // 按钮区
        Row(modifier = Modifier.fillMaxWidth().height(500.dp)) {
            // The three digit columns share the space left of the fixed 100dp operator column, and
            // each of the four rows gets a quarter of the 500dp height.
            Column(modifier = Modifier.weight(1f)) {
                // 数字 7‑9
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    numberKey(7, keyHandler, Modifier.weight(1f), null, null)
                    numberKey(8, keyHandler, Modifier.weight(1f), null, null)
                    numberKey(9, keyHandler, Modifier.weight(1f), null, null)
                }
                // 数字 4‑6
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    numberKey(4, keyHandler, Modifier.weight(1f), null, null)
                    numberKey(5, keyHandler, Modifier.weight(1f), null, null)
                    numberKey(6, keyHandler, Modifier.weight(1f), null, null)
                }
                // 数字 1‑3
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    numberKey(1, keyHandler, Modifier.weight(1f), null, null)
                    numberKey(2, keyHandler, Modifier.weight(1f), null, null)
                    numberKey(3, keyHandler, Modifier.weight(1f), null, null)
                }
                // 0 + 点 + =
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    numberKey(0, keyHandler, Modifier.weight(1f), null, null)
                    // "." is enabled only in LOCK mode. Its disabled text stays white, so in the
                    // other modes it looks normal but does nothing.
                    keyButtonWithDefaults(
                        ".",
                        keyHandler,
                        Modifier.weight(1f),
                        disabledTextColor = Color.White,
                        enabled = mode == PasscodeMode.LOCK
                    )
                    // "=" is always enabled, because the setup flow uses it to confirm the entered
                    // code.
                    keyButtonWithDefaults("=", keyHandler, Modifier.weight(1f), color = Color(0xFF2196F3))
                }
            }
            // 运算与清除键
            Column(modifier = Modifier.width(100.dp)) {
                // DEL is disabled while input is empty and uses a smaller font so the three
                // letters fit the narrow column.
                keyButtonWithDefaults("DEL", keyHandler, Modifier.weight(1f), enabled = input.isNotEmpty(), fontSize = 24.sp)
                // Operators work only in LOCK mode, so a new passcode can contain digits only.
                keyButtonWithDefaults("÷", keyHandler, Modifier.weight(1f), enabled = mode == PasscodeMode.LOCK)
                keyButtonWithDefaults("×", keyHandler, Modifier.weight(1f), enabled = mode == PasscodeMode.LOCK)
                keyButtonWithDefaults("-", keyHandler, Modifier.weight(1f), enabled = mode == PasscodeMode.LOCK)
                keyButtonWithDefaults("+", keyHandler, Modifier.weight(1f), enabled = mode == PasscodeMode.LOCK)
            }
        }
    }
}

// ===== 表达式计算 =====
fun evaluateInput(input: MutableState<String>, value: MutableState<String>) {
    // The display symbols × and ÷ are mapped to * and /, the only multiply and divide signs the
    // tokenizer accepts.
    var expr = input.value.replace("×", "*").replace("÷", "/")
    // A bare number is not evaluated, so value keeps its old text. For example, "12" leaves value
    // unchanged, while "12+3" sets it to "=15".
    if (expr.contains('+') || expr.contains('-') || expr.contains('*') || expr.contains('/')) {
        try {
            val result = evaluateExpression(expr)
            value.value = "=$result"
        } catch (e: Exception) {
            // Malformed input is only logged: a trailing operator, a second decimal point or
            // division by zero all leave value as it was.
            e.printStackTrace()
        }
    }
}

// 简易表达式求值（支持 + - * / 括号）
fun evaluateExpression(expr: String): BigDecimal {
    // 将表达式拆分成 Token（数字、运算符、括号）
    val tokens = expr.split(Pattern.compile("(?=[-+*/()])|(?<=[-+*/()])")).filter { it.isNotBlank() }

    // 运算数栈与运算符栈
    val outputQueue = ArrayList<BigDecimal>()
    val operatorStack = ArrayList<Char>()

    // The split inserts a break before and after each operator or parenthesis, so "12+3*4" becomes
    // 12, +, 3, *, 4. The remaining operators are applied at the end: 3*4=12 first, then 12+12=24.
    for (token in tokens) {
        when {
            // A token starting with a digit or '.' is parsed as a BigDecimal. ".5" is accepted,
            // and "1.2.3" throws NumberFormatException.
            token.first().isDigit() || token.first() == '.' -> {
                outputQueue.add(BigDecimal(token))
            }

            // Before an operator is pushed, stacked operators of equal or higher precedence are
            // applied. '(' ranks 0, so this loop stops at an open parenthesis.
            token.first() in "+-*/" -> {
                while (operatorStack.isNotEmpty()) {
                    val lastOp = operatorStack.last()
                    val currentOp = token.first()

                    val precedence = when (lastOp) {
                        in "*/" -> 2
                        in "+-" -> 1
                        else -> 0
                    }

                    val currentPrecedence = when (currentOp) {
                        in "*/" -> 2
                        in "+-" -> 1
                        else -> 0
                    }

                    // Using >= makes operators of equal precedence evaluate left to right. For
                    // "8-3-2", the first '-' is applied (5) before the second is pushed, giving 3,
                    // not 7.
                    if (precedence >= currentPrecedence) {
                        applyOperator(operatorStack, outputQueue)
                    } else {
                        break
                    }
                }
                operatorStack.add(token.first())
            }

            token.first() == '(' -> {
                operatorStack.add(token.first())
            }

            token.first() == ')' -> {
                // The operators inside the parentheses are applied until '(' is reached, and then
                // the '(' itself is removed. A ')' with no '(' ends in an exception from last() on
                // an empty list.
                while (operatorStack.last() != '(') {
                    applyOperator(operatorStack, outputQueue)
                }
                operatorStack.removeAt(operatorStack.size - 1)
            }

            else -> {
                // Any other leading character, such as a letter, rejects the whole expression.
                throw IllegalArgumentException("Invalid token: $token")
            }
        }
    }

    // 处理剩余运算符
    while (operatorStack.isNotEmpty()) {
        // Leftover operators are applied from the top down, so later, higher-precedence ones run
        // first.
        applyOperator(operatorStack, outputQueue)
    }

    // A well-formed expression leaves exactly one operand. A leading sign such as "-5" leaves too
    // few operands in applyOperator and throws instead.
    return outputQueue[0]
}

/**
 * The right operand is popped before the left, so '-' and '/' see them in written order. Fewer
 * than two operands throws IndexOutOfBoundsException.
 */
fun applyOperator(operators: ArrayList<Char>, outputQueue: ArrayList<BigDecimal>) {
    val op = operators.removeAt(operators.size - 1)
    val b = outputQueue.removeAt(outputQueue.size - 1)
    val a = outputQueue.removeAt(outputQueue.size - 1)

    val result = when (op) {
        '+' -> a.add(b)
        '-' -> a.subtract(b)
        '*' -> a.multiply(b)
        '/' -> a.divide(b, 10, RoundingMode.HALF_UP)
        else -> throw IllegalArgumentException("Unknown operator: $op")
    }
    outputQueue.add(result)
}

// ===== 通用按钮 =====
@Composable
@JvmName("keyButtonWithDefaults")
fun keyButtonWithDefaults(
    text: String,
    keyHandler: PasscodeKeyHandler,
    modifier: Modifier,
    color: Color? = null,
    disabledColor: Color? = null,
    disabledTextColor: Color? = null,
    enabled: Boolean? = null,
    fontSize: TextUnit = 30.sp
) {
    // Supplies the dark default key background and forwards the label, handler, disabled text
    // colour, enabled flag and font size.
    keyButton(text, keyHandler, modifier, color ?: Color(0xFF0F1114), null, disabledTextColor, enabled, fontSize)
}

/**
 * Draws one square keypad button that fills its weighted cell and sends its own label to the
 * handler when clicked.
 */
@Composable
@JvmName("keyButton")
fun keyButton(
    text: String,
    keyHandler: PasscodeKeyHandler,
    modifier: Modifier,
    color: Color?,
    disabledColor: Color? = null,
    disabledTextColor: Color? = null,
    enabled: Boolean?,
    fontSize: TextUnit = 30.sp
) {
    // Without an explicit disabled background, a disabled key keeps its normal background and only
    // its text dims to the default grey, 0xFF3A3C40. A null enabled flag counts as enabled.
    Button(
        modifier = modifier.fillMaxSize(),
        shape = RoundedCornerShape(0),
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = color ?: ButtonDefaults.buttonColors().containerColor,
            // 未指定禁用背景色时沿用背景色
            disabledContainerColor = disabledColor ?: color ?: ButtonDefaults.buttonColors().disabledContentColor,
            disabledContentColor = disabledTextColor ?: Color(0xFF3A3C40)
        ),
        elevation = ButtonDefaults.buttonElevation(),
        enabled = enabled ?: true,
        onClick = { keyHandler(text) }
    ) {
        // The label shown is the same string sent to the handler, so DEL, ÷ and the digits are
        // identified by their visible text.
        Text(text = text, fontSize = fontSize)
    }
}

// ===== 数字键 =====
@Composable
@JvmName("numberKey")
fun numberKey(
    index: Int,
    keyHandler: PasscodeKeyHandler,
    modifier: Modifier,
    baseColor: Color?,
    enabled: Boolean?
) {
    // The key label is the digit's decimal text, and the background defaults to black when none is
    // given.
    keyButton(index.toString(), keyHandler, modifier, baseColor ?: Color.Black, enabled = enabled)
}
