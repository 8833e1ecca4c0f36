package app.browser.ui

import S.A3_2
import S.F3_2
import S.G3_2
import S.y0_2
import S.z0_2
import com.daldaro.browser.vm.ProxyViewModel

object ProxyLineScreens {
    @JvmStatic
    fun ProxyScaffold(
        modifier: h0.h_2,
        vm: ProxyViewModel,
        onResult: (Any?) -> Unit,
        composer: V.j_2,
        changed: Int,
    ) {
        val impl = composer.u(1157100403)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.H(vm)) 32 else 16)
        }
        val screenModifier: h0.h_2
        if (((if ((changed and 0x380) == 0) dirty or (if (impl.m(onResult)) 256 else 128) else dirty) and 0x2db) == 146 &&
            impl.z()
        ) {
            impl.e()
            screenModifier = modifier
        } else {
            impl.p0()
            val empty = V.j_2.a_2.a
            if ((changed and 1) != 0 && !impl.a0()) {
                impl.e()
                screenModifier = modifier
            } else {
                screenModifier = h0.h_2.a_2.a
            }
            impl.U()
            val uiState = T1.b_2.a(vm.uiState, impl)
            val inputs = arrayOf<Any?>()
            var init = impl.g()
            if (init == empty) {
                init = J4.b_2(1)
                impl.x(init)
            }
            val savedState = io.sentry.config.b_2.m(inputs, null, init as () -> Any?, impl, 8, 6) as V.m0_2
            val scrollState = A.L_2.a(impl)
            V.P_2.c(ProxyLoadEffect(vm, null), impl, Unit)
            val padded = androidx.compose.foundation.layout.e_2.g(screenModifier, 16f, 0.0f, 2)
            val properties = f1.y_2(true, true, false)
            val resultChanged = impl.H(onResult)
            var dismiss = impl.g()
            if (resultChanged || dismiss == empty) {
                dismiss = G3.B_2(3, onResult)
                impl.x(dismiss)
            }
            S.p_2.a(
                dismiss as () -> Unit,
                d0.b_2.c(-169073621, ProxyConfirmButton(vm, onResult, savedState), impl),
                padded,
                d0.b_2.c(248815081, ProxyDismissButton(onResult), impl),
                null,
                ProxyDialogParts.title,
                d0.b_2.c(-1271835514, ProxyDialogBody(uiState, vm, scrollState, savedState), impl),
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                properties,
                impl,
                1772592,
                3072,
                8080,
            )
        }
        val scope = impl.V()
        if (scope != null) {
            scope.d = ProxyScaffoldRestart(screenModifier, vm, onResult, changed)
        }
    }

    @JvmStatic
    fun LineDetailRow(
        lineName: String,
        statusText: String,
        statusColor: Long,
        modifier: h0.h_2,
        onClick: () -> Unit,
        showAction: Boolean,
        composer: V.j_2,
        changed: Int,
    ) {
        val impl = composer.u(1871651835)
        var dirty = if ((changed and 0xe) == 0) (if (impl.H(lineName)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.H(statusText)) 32 else 16)
        }
        dirty = (if ((changed and 0x380) == 0) dirty or (if (impl.k(statusColor)) 256 else 128) else dirty) or 0xc00
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (impl.m(onClick)) 16384 else 8192)
        }
        if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (impl.c(showAction)) 131072 else 65536)
        }
        val rowModifier: h0.h_2
        if ((0x5b6db and dirty) == 74898 && impl.z()) {
            impl.e()
            rowModifier = modifier
        } else {
            impl.p0()
            val empty = V.j_2.a_2.a
            val base = h0.h_2.a_2.a
            if ((changed and 1) != 0 && !impl.a0()) {
                impl.e()
                rowModifier = modifier
            } else {
                rowModifier = base
            }
            impl.U()
            val sized = androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.d(base, 66f), 6f)
            val clickChanged = impl.H(onClick)
            var clickHandler = impl.g()
            if (clickChanged || clickHandler == empty) {
                clickHandler = N4.b_2(3, onClick)
                impl.x(clickHandler)
            }
            val clickable = androidx.compose.foundation.b_2.c(sized, false, null, clickHandler as () -> Unit, 7)
            val alignment = h0.b_2.a_2.a
            val boxPolicy = z.f_2.e(alignment, false)
            val boxHash = impl.P
            val boxLocals = impl.P()
            val boxModifier = h0.g_2.c(impl, clickable)
            val constructor = G0.e_2.a_2.b_4
            impl.y()
            if (impl.O) {
                impl.J(constructor)
            } else {
                impl.r()
            }
            val setMeasurePolicy = G0.e_2.a_2.f
            D6.g_2.z(setMeasurePolicy, impl, boxPolicy)
            val setLocals = G0.e_2.a_2.e_4
            D6.g_2.z(setLocals, impl, boxLocals)
            val setHash = G0.e_2.a_2.g
            if (impl.O || impl.g() != boxHash) {
                unnamed.d_2.c(boxHash, impl, boxHash, setHash)
            }
            val setModifier = G0.e_2.a_2.d_4
            D6.g_2.z(setModifier, impl, boxModifier)
            val rowPadding = androidx.compose.foundation.layout.e_2.g(
                rowModifier.h(androidx.compose.foundation.layout.f_2.c),
                16f,
                0.0f,
                2,
            )
            val rowPolicy = z.Q_2.a(z.b_2.a, h0.b_2.a_2.j, impl, 0)
            val rowHash = impl.P
            val rowLocals = impl.P()
            val rowMaterialized = h0.g_2.c(impl, rowPadding)
            impl.y()
            if (impl.O) {
                impl.J(constructor)
            } else {
                impl.r()
            }
            D6.g_2.z(setMeasurePolicy, impl, rowPolicy)
            D6.g_2.z(setLocals, impl, rowLocals)
            if (impl.O || impl.g() != rowHash) {
                unnamed.d_2.c(rowHash, impl, rowHash, setHash)
            }
            D6.g_2.z(setModifier, impl, rowMaterialized)
            val rowScope = z.V_2.a
            val columnWeight = rowScope.b(base)
            val columnPolicy = z.m_2.a(z.b_2.c, h0.b_2.a_2.m, impl, 0)
            val columnHash = impl.P
            val columnLocals = impl.P()
            val columnMaterialized = h0.g_2.c(impl, columnWeight)
            impl.y()
            if (impl.O) {
                impl.J(constructor)
            } else {
                impl.r()
            }
            D6.g_2.z(setMeasurePolicy, impl, columnPolicy)
            D6.g_2.z(setLocals, impl, columnLocals)
            if (impl.O || impl.g() != columnHash) {
                unnamed.d_2.c(columnHash, impl, columnHash, setHash)
            }
            D6.g_2.z(setModifier, impl, columnMaterialized)
            val typography = G3_2.a_5
            A3_2.b(
                lineName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.o(typography) as F3_2).h, impl, dirty and 0xe, 0, 65534,
            )
            A7.a_2.f(impl, androidx.compose.foundation.layout.f_2.d(base, 4f))
            // Keep the first and last two characters and mask the rest
            val masked: String
            if (statusText.length == 0 || statusText.length <= 4) {
                masked = statusText
            } else {
                val head = statusText.substring(0, 2)
                val tail = statusText.substring(statusText.length - 2)
                masked = head + a7.m_2.w(statusText.length - 4, "*") + tail
            }
            val bodyStyle = (impl.o(typography) as F3_2).o
            val colors = z0_2.a_5
            A3_2.b(
                masked, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                P0.G_2.a(bodyStyle, (impl.o(colors) as y0_2).j, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
                impl, 0, 0, 65534,
            )
            impl.T(true)
            A7.a_2.f(impl, rowScope.a(base, true))
            if (statusColor != 0L) {
                impl.I(-1438987731)
                val latencyText = if (statusColor > 0L) statusColor.toString() + "ms" else "未知"
                val latencyStyle = P0.G_2.a(
                    (impl.o(typography) as F3_2).o,
                    if (statusColor > 0L) H.r0_2.f(4280592208L) else o0.u_2.c,
                    0L, null, null, 0L, null, 0, 0L, null, null, 16777214,
                )
                A3_2.b(
                    latencyText, rowScope.b(base), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    latencyStyle, impl, 0, 0, 65532,
                )
                impl.T(false)
            } else {
                impl.I(-1438650420)
                impl.T(false)
            }
            impl.T(true)
            if (showAction) {
                impl.I(1990348326)
                val markerModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.f_2.n(base, 2f), 1.0f),
                    (impl.o(colors) as y0_2).a,
                    o0.N_2.a,
                )
                val markerPolicy = z.f_2.e(alignment, false)
                val markerHash = impl.P
                val markerLocals = impl.P()
                val markerMaterialized = h0.g_2.c(impl, markerModifier)
                impl.y()
                if (impl.O) {
                    impl.J(constructor)
                } else {
                    impl.r()
                }
                D6.g_2.z(setMeasurePolicy, impl, markerPolicy)
                D6.g_2.z(setLocals, impl, markerLocals)
                if (impl.O || impl.g() != markerHash) {
                    unnamed.d_2.c(markerHash, impl, markerHash, setHash)
                }
                D6.g_2.z(setModifier, impl, markerMaterialized)
                impl.T(true)
                impl.T(false)
            } else {
                impl.I(1571454891)
                impl.T(false)
            }
            impl.T(true)
        }
        val scope = impl.V()
        if (scope != null) {
            scope.d = LineDetailRowRestart(lineName, statusText, statusColor, rowModifier, onClick, showAction, changed)
        }
    }
}
