package com.melsatra.prosdk.api.bean

/**
 * 拼接图像中心设置参数
 */
data class StitchedImageCenterParam(val image_center: Int) : CommandParam()
