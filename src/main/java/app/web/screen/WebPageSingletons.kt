package app.web.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daldaro.browser.R

object WebPageSingletons {

    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.ic_web_bar_icon),
            contentDescription = null,
            modifier = Modifier.padding(8.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.ic_web_back),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.ic_web_forward),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val `lambda-5`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.ic_web_refresh),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val `lambda-6`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.ic_web_menu),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val `lambda-7`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = null
        )
    }

    val `lambda-8`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_web_page_icon),
            contentDescription = null
        )
    }
}
