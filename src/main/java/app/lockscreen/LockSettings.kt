/*
 * Builds the lock-screen settings page in Compose. The page has a switch for the app start-up
 * password, a reset-password entry, entries for changing the desktop icon and opening downloads,
 * and a footer with traffic usage and build info. LockSettingsScreen owns all state: it reads
 * "lock_enable" and "lock_tip_shown" from the "app_user" preferences, keeps them in remembered
 * Compose state and writes them back. Turning the lock off, or resetting while it is off, goes
 * through ConfirmDialog. The first visit shows LockGuideDialog, and every route into password
 * setup ends in the onSetPasswordClick callback. SectionTitle, PasswordSwitchRow and SettingsEntry
 * are stateless rows driven by parameters and callbacks.
 */
package app.lockscreen

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.browser.home.BrowserViewModel
import app.download.ui.DownloadViewModel
import app.info.buildInfoText
import app.util.formatBytes
import com.daldaro.browser.R
import com.daldaro.browser.vm.ProxyViewModel

/**
 * Shows the first-visit lock guide as a basic Material 3 alert dialog. SettingsContent returns a
 * composable lambda that is invoked at once with both callbacks. onDismiss is also the dialog's
 * own dismiss request, so tapping outside reaches the same handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LockGuideDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        content = { SettingsContent(onDismiss, onConfirm)() }
    )
}

/**
 * Generic two-button confirmation dialog. The defaults supply a notice title and cancel/confirm
 * labels, and text may be null. The Surface gives the body a themed background.
 * SettingsItemContent builds that body as a composable lambda, which is called immediately with
 * the labels and both callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier,
    title: String = "通知",
    text: String? = null,
    dismissBtnText: String = "取消",
    confirmBtnText: String = "确认",
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit
) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ) {
        Surface {
            SettingsItemContent(
                title,
                text,
                onDismissRequest,
                onConfirmation,
                dismissBtnText,
                confirmBtnText
            )()
        }
    }
}


/**
 * Grey section header with 16dp padding at start, top and bottom. It has no end padding and does
 * not fill the width.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        color = Color(0xFF666666)
    )
}

/**
 * Row with the password icon, label and a Switch. It keeps no state of its own, so the switch only
 * moves when the caller changes isChecked inside onCheckedChange.
 */
@Composable
fun PasswordSwitchRow(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .height(50.dp)
            .background(Color.White)
    ) {
        Row(modifier = Modifier.align(Alignment.Center)) {
            Image(
                painter = painterResource(id = R.drawable.baseline_border_color_24),
                modifier = Modifier
                    .height(24.dp)
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp),
                contentDescription = "开启密码",
                colorFilter = ColorFilter.tint(Color.Black)
            )
            Text(
                text = "开启密码",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // This box fills the width left after the icon and label. CenterEnd then pushes the
            // switch to the right edge, inside 16dp end padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 16.dp)
            ) {
                Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // The semantics label repeats the visible text, so accessibility services
                    // announce the switch by name.
                    Switch(
                        checked = isChecked,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier.semantics { contentDescription = "开启密码" }
                    )
                }
            }
        }
    }
}

/**
 * Clickable 50dp row with an icon, a title and a trailing arrow; the whole row receives onClick.
 * Here isChecked drives no switch: it only toggles a red badge on the icon.
 */
@Composable
fun SettingsEntry(
    icon: Int,
    title: String,
    onClick: () -> Unit,
    isChecked: Boolean = false
) {
    Box(
        modifier = Modifier
            .height(50.dp)
            .background(Color.White)
            .clickable(onClick = onClick)
    ) {
        Row(modifier = Modifier.align(Alignment.Center)) {
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp)
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = title,
                    colorFilter = ColorFilter.tint(Color.Black)
                )
                // 右上角红点提示
                if (isChecked) {
                    // Box stacks its children, so this 10dp red circle is drawn over the icon's
                    // top-end corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(10.dp)
                            .background(Color.Red, CircleShape)
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // Fixed 10dp gap between the title and the trailing area, which then takes the rest of
            // the width.
            Spacer(modifier = Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
            ) {
                Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // The text is empty, so only its line height and 8dp end padding show, leaving
                    // a gap before the arrow.
                    Text(
                        text = "",
                        modifier = Modifier.padding(end = 8.dp),
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFF666666))
                    )
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = Color(0xFF666666)
                    )
                }
            }
        }
    }
}

/**
 * Lock state lives in remembered Compose state seeded from SharedPreferences. It survives
 * recomposition but is reread from storage only when the content is newly composed. Download and
 * proxy state come from the view models. With hideTopBar true the app bar is not composed, so its
 * back button and onBack are not shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LockSettingsScreen(
    modifier: Modifier = Modifier,
    hideTopBar: Boolean = false,
    onBack: () -> Unit = {},
    onChangeDesktopIconClick: () -> Unit,
    onSetPasswordClick: () -> Unit,
    onDownloadClick: () -> Unit,
    browserViewModel: BrowserViewModel,
    proxyViewModel: ProxyViewModel = viewModel(),
    downloadViewModel: DownloadViewModel
) {
    // Both flows are collected only while the lifecycle is at least STARTED. hasNewDownload drives
    // the badge on the downloads entry, and proxyUiState drives the traffic footer.
    val hasNewDownload by downloadViewModel.hasNewDownload.collectAsStateWithLifecycle()
    // proxyViewModel defaults to the instance from the nearest ViewModelStoreOwner, so callers may
    // omit it. The other two view models must be passed in.
    val proxyUiState by proxyViewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            if (!hideTopBar) {
                TopAppBar(
                    title = { Text(text = "设置") },
                    modifier = Modifier.shadow(1.dp),
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        content = { innerPadding ->
            val ctx = LocalContext.current

            // 获取 SharedPreferences 实例
            val prefs: SharedPreferences = ctx.getSharedPreferences("app_user", Context.MODE_PRIVATE)
            var isPasswordEnabled by remember { mutableStateOf(prefs.getBoolean("lock_enable", false)) }
            var showConfirmDialogEnable by remember { mutableStateOf(prefs.getBoolean("lock_tip_shown", true)) }

            var showDialogOne by remember { mutableStateOf(false) }
            var showDialogTwo by remember { mutableStateOf(false) }

            // 开关状态变化时写入 SharedPreferences
            LaunchedEffect(isPasswordEnabled) {
                // Runs on first composition and again whenever isPasswordEnabled changes. Every
                // path that flips the flag (the switch, the guide or either confirm dialog) is
                // therefore saved without its own write. The first run writes back the value just
                // read. apply() saves asynchronously.
                prefs.edit().putBoolean("lock_enable", isPasswordEnabled).apply()
            }

            if (showConfirmDialogEnable) {
                // "lock_tip_shown" defaults to true and means the guide is still to be shown. The
                // guide appears until the user dismisses or confirms it, and both paths store
                // false. Confirming also turns the lock on and always opens password setup, even
                // if a password is already stored.
                LockGuideDialog(
                    onDismiss = {
                        showConfirmDialogEnable = false
                        prefs.edit().putBoolean("lock_tip_shown", false).apply()
                    },
                    onConfirm = {
                        showConfirmDialogEnable = false
                        prefs.edit().putBoolean("lock_tip_shown", false).apply()
                        isPasswordEnabled = true
                        onSetPasswordClick()
                    }
                )
            }

            if (showDialogOne) {
                // Switching off waits for this dialog: the switch stays on until the user
                // confirms. Cancelling or tapping outside leaves the lock enabled.
                ConfirmDialog(
                    text = "关闭‘开启密码’功能，将会关闭App开屏密码解锁功能",
                    dismissBtnText = "取消",
                    confirmBtnText = "关闭",
                    onDismissRequest = {
                        showDialogOne = false
                    },
                    onConfirmation = {
                        showDialogOne = false
                        isPasswordEnabled = false
                    }
                )
            }

            if (showDialogTwo) {
                // Shown when reset is tapped while the lock is off. Confirming turns the lock on
                // and goes straight to password setup; cancelling changes nothing.
                ConfirmDialog(
                    text = "您需要开启‘开启密码’功能，才能进行App开屏密码设置或重置",
                    dismissBtnText = "取消",
                    confirmBtnText = "打开",
                    onDismissRequest = {
                        showDialogTwo = false
                    },
                    onConfirmation = {
                        showDialogTwo = false
                        isPasswordEnabled = true
                        onSetPasswordClick()
                    }
                )
            }

            Column(
                modifier = modifier.padding(innerPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // The column combines the caller's modifier with Scaffold's innerPadding, so
                // content starts below the app bar when it is shown.
                SectionTitle(title = "App开屏密码")
                // Example: going from off to on with no "lock_password" stored (missing or empty)
                // enables the lock and opens setup. With a password stored, it only enables. Going
                // from on to off never clears the flag here; it only raises the close dialog.
                PasswordSwitchRow(isChecked = isPasswordEnabled, onCheckedChange = { isChecked ->
                    if (isChecked) {
                        isPasswordEnabled = true
                        // 还没有密码时，先去设置密码
                        if (prefs.getString("lock_password", "").isNullOrEmpty()) onSetPasswordClick()
                    } else {
                        showDialogOne = true
                    }
                })
                // Divider indented 50dp at the start and 16dp at the end, separating the switch
                // from the reset entry.
                HorizontalDivider(modifier = Modifier.padding(start = 50.dp, end = 16.dp))
                // Reset opens setup only while the lock is enabled. Otherwise the user must first
                // agree, through the second dialog, to turn it on.
                SettingsEntry(
                    icon = R.drawable.baseline_change_circle_24,
                    title = "重置密码",
                    onClick = {
                        if (isPasswordEnabled) {
                            onSetPasswordClick()
                        } else {
                            showDialogTwo = true
                        }
                    }
                )
                SectionTitle(title = "高级功能")

                // Changing the desktop icon is left entirely to the caller's callback.
                SettingsEntry(
                    icon = R.drawable.ic_change_desktop_icon,
                    title = "更换桌面图标",
                    onClick = onChangeDesktopIconClick
                )
                SectionTitle(title = "下载管理")

                // DownloadAction receives the navigation callback and both view models and returns
                // the click handler. hasNewDownload shows the red badge on this entry.
                SettingsEntry(
                    icon = R.drawable.baseline_download_24,
                    title = "我的下载",
                    onClick = DownloadAction(onDownloadClick, browserViewModel, downloadViewModel),
                    isChecked = hasNewDownload
                )

                // This weighted spacer takes the height left in the column and pushes the traffic
                // and build info to the bottom. The trailing 60dp box keeps them off the bottom
                // edge.
                Spacer(modifier = Modifier.weight(1f))

                // Traffic usage appears only when a positive total is known; with a total of 0,
                // only the version and build text show. The line reads used/total, both formatted
                // through formatBytes.
                if (proxyUiState.total > 0L) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                            Text(
                                text = "我的流量",
                                modifier = Modifier.align(Alignment.CenterVertically),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = formatBytes(proxyUiState.cost) + "/" + formatBytes(proxyUiState.total),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // Static note that traffic is refreshed daily at midnight. The screen
                        // itself schedules no refresh and shows whatever proxyUiState currently
                        // holds.
                        Text(
                            text = "每日24点更新流量",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF999999))
                        )
                    }
                }

                // The version label is a fixed string here, while the next row shows buildInfoText
                // from app.info.
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    Text(
                        text = "当前版本: 1.2.6_18",
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFF999999))
                    )
                }
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    Text(
                        text = buildInfoText,
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFF999999))
                    )
                }
                Box(modifier = Modifier.height(60.dp))
            }
        }
    )
}
