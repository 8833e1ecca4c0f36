package monitoring

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/** Sentry's options for the manual start. No DSN is configured, so Sentry stays off. */
class SentryOptionsSetup(private val kind: Int) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.dsn = ""
        options.isEnableAutoSessionTracking = false
    }
}
