package app.imageloader

/** The image loader. */
class ImageLoader
