package app.node

interface ContentDrawScope {
    fun drawContent()
}
