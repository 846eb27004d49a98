/*
 * Wraps an existing file meta as a video slice, copying all of its fields.
 */
package com.melsatra.client.file.meta

import com.melsatra.client.file.NVTFileMeta

class NVVideoSlice(meta: NVTFileMeta) : NVMediaSlice(meta)
