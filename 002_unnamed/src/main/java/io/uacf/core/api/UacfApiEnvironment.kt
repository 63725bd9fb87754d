package io.uacf.core.api

import com.google.gson.annotations.Expose

/**
 * One server environment of a platform API: its name, base URL and the client credentials used
 * there (null where the API takes none).
 */
open class UacfApiEnvironment(
    @Expose val name: String,
    @Expose val baseUrl: String,
    @Expose val clientId: String?,
    @Expose val clientSecret: String?
)
