package app.calmetec

import j.drama.play.jowosdk.entity.response.DramaInfo

/** A Jowo catalogue drama as the app lists it. */
class JowoDramaItem {
    @JvmField
    var dramaInfo: DramaInfo? = null

    companion object
}
