package app.web.screen

import android.Manifest
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.download.ui.DownloadViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.daldaro.browser.ui.web.WebViewNavigator
import dialog.ImageSaveDialog
import java.io.File

@Composable
fun WebPageScreen(
    url: String,
    downloadViewModel: DownloadViewModel,
    navigator: WebViewNavigator,
    modifier: Modifier = Modifier,
    onBack: (Boolean) -> Unit,
    onNavigate: (String) -> Unit,
    onAction: () -> Unit,
    onDownload: (String, String) -> Unit,
    onSaveImage: (View?) -> Unit,
    onExit: (Boolean) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    val showSaveDialog = remember { mutableStateOf(false) }
    val pendingImageUrl = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    rememberCoroutineScope()
    val showLoadingAnimation = remember { mutableStateOf(false) }
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(0)
    )

    BackHandler(enabled = true, onBack = { navigator.navigateBack() })
    LaunchedEffect(url) {
        navigator.loadUrl(url)
    }

    LaunchedEffect(isLoading.value) {
        if (isLoading.value) {
            navigator.startInterceptRequest()
        } else {
            navigator.stopInterceptRequest()
        }
    }

    LaunchedEffect(webViewRef.value, navigator) {
        webViewLoadCoroutine(webViewRef, navigator, onNavigate, onAction) {}
    }

    val mPermissionMap = mapOf(
        PermissionRequest.RESOURCE_VIDEO_CAPTURE to Manifest.permission.CAMERA,
        PermissionRequest.RESOURCE_AUDIO_CAPTURE to Manifest.permission.RECORD_AUDIO
    )
    val fileRequest: MutableState<PermissionRequest?> = remember { mutableStateOf(null) }

    // 权限请求启动器
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        fileRequest.value?.let { request ->
            if (permissions.values.all { it }) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }

    LaunchedEffect(fileRequest.value) {// 权限请求监听器
        fileRequest.value?.let { request ->
            val resourceToPermission = request.resources
                .mapNotNull { mPermissionMap[it] }
                .toTypedArray()
            permissionLauncher.launch(resourceToPermission)
        }
    }

    // UI渲染
    AndroidView(
        factory = { context ->
            WebViewFactory.createWebView(
                context, url, navigator, downloadViewModel, pendingImageUrl, showSaveDialog,
                showLoadingAnimation, canGoBack, onDownload, onSaveImage, fileRequest, isLoading, webViewRef
            )
        },
        modifier = modifier,
        onRelease = { webView ->
            WebViewPageHandler(0).invoke(webView)
        }
    )

    if (showLoadingAnimation.value) {
        LottieAnimation(
            composition.value,
            iterations = LottieConstants.IterateForever,
        )
    }

    val context = LocalContext.current
    ImageSaveDialog(
        showSaveDialog.value,
        {
            showSaveDialog.value = false
            pendingImageUrl.value?.let { saveImageToGallery(context, it) }
        },
        { showSaveDialog.value = false }
    )
}
