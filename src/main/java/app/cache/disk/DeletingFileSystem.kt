/*
 * Forwards every file operation to the delegate, except that opening a sink first creates any
 * missing parent directories of the target.
 */
package app.cache.disk

import filesystem.FileSystem
import filesystem.ForwardingFileSystem
import filesystem.Path
import filesystem.Sink

class DeletingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    override fun sink(file: Path): Sink {
        val parent = file.parent()
        if (parent != null) {
            createDirectories(parent)
        }
        return super.sink(file)
    }
}
