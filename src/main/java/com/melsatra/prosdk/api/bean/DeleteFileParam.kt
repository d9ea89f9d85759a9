package com.melsatra.prosdk.api.bean

/**
 * The files to delete (camera._deleteFile).
 */
class DeleteFileParam(val fileUrls: Array<String>) : CommandParam()
