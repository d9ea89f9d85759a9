package com.melsatra.prosdk.api.bean

/**
 * The files to delete (camera.delete).
 */
class DeleteParam(val fileUrls: Array<String>) : CommandParam()
