package app.drm

/** Marks an object that hands out DRM session managers. */
interface DrmProvider
