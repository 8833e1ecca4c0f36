package app.browser.ui

import S.A3_2

class SaveImagePromptContent : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as V.j_2
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.z()) {
            composer.e()
        } else {
            A3_2.b(
                "你希望保存该图片吗？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        }
        return Unit
    }
}
