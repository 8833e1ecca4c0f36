package com.daldaro.browser.components

enum class LoadingDialogDirection { Vertical, Horizontal }
