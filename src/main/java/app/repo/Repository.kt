package app.repo

import app.api.Api
import app.common.MultiHolder
import app.data.local.LocalStore
import app.data.remote.RemoteStore
import app.settings.Settings

/** The repository over local and remote stores. */
class Repository(
    @JvmField val localStore: LocalStore,
    @JvmField val remoteStore: RemoteStore,
    @JvmField val settings: Settings,
    @JvmField val api: Api,
    @JvmField val holder: MultiHolder,
)
