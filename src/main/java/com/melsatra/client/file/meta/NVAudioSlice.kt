/*
 * Wraps an existing file meta as an audio slice, copying all of its fields.
 */
package com.melsatra.client.file.meta

import com.melsatra.client.file.NVTFileMeta

class NVAudioSlice(meta: NVTFileMeta) : NVMediaSlice(meta)
