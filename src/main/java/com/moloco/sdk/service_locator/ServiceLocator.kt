/*
 * Builds one AdTaskHandler lazily, wiring in the media service and the error handler from the
 * other service locators on first access.
 */
package com.moloco.sdk.service_locator

import app.util.AdTaskHandler

internal object ServiceLocator {
    private val lazyServices = lazy {
        ServiceLocator.createService()
    }

    private fun createService(): AdTaskHandler {
        val mediaCacheRepository = MediaServiceLocator.getMediaService()
        val errorReportingService = CoreServiceLocator.getErrorHandler()

        return AdTaskHandler(mediaCacheRepository, errorReportingService)
    }
}
