package com.melsatra.prosdk.api.service

import java.io.IOException

/**
 * The camera closed the connection or answered with a server error.
 */
class ServerDisconnectException : IOException()
