/*
 * Keeps two separate integer bit sets for camera status: one for the state reported by the camera
 * and one for flags tracked locally. The reported state is replaced as a whole and only queried.
 * Local flags are added, tested and cleared bit by bit. Calling updateState overwrites the local
 * set with the reported one.
 */
package com.melsatra.prosdk.camera

/**
 *  Bit-flag state of the camera, as reported by the camera and as tracked locally.
 */
class CameraState {
    companion object {
        const val EVENT_STATE_SYNC = "event_state_sync"
        const val EVENT_NETWORK_ERROR = "event_network_error"

        const val STATE_IDLE: Int = 0x00000000
        const val STATE_RECORD: Int = 0x00000001
        const val STATE_COMPOSE_IN_PROCESS: Int = 0x00000004
        const val STATE_LIVE: Int = 0x00000010
        /**
         * Mask constants combine single bits: 0x18 is LIVE|PREVIEW, 0x9 is RECORD|PREVIEW and 0xa
         * is PREVIEW|TAKE_CAPTURE_IN_PROCESS. Testing a mask therefore matches when any one of its
         * bits is set.
         */
        const val STATE_LIVE_MASK: Int = 0x00000018
        const val STATE_PIC_STITCHING: Int = 0x00000020
        const val STATE_PREVIEW: Int = 0x00000008
        const val STATE_RECORD_MASK: Int = 0x00000009
        const val STATE_START_LIVING: Int = 0x00000100
        const val STATE_TAKE_CAPTURE_IN_PROCESS: Int = 0x00000002
        const val STATE_START_RECORDING: Int = 0x00000040
        const val STATE_START_QR: Int = 0x00008000
        const val STATE_STOP_LIVING: Int = 0x00000200
        const val STATE_STOP_RECORDING: Int = 0x00000080
        const val STATE_RESTORE_ALL: Int = 0x00010000
        const val STATE_START_PREVIEWING: Int = 0x00002000
        const val STATE_STOP_PREVIEWING: Int = 0x00004000
        const val STATE_STOP_QRING: Int = 0x00020000
        const val STATE_START_QRING: Int = 0x00040000
        const val STATE_SPEED_TEST: Int = 0x00400000
        const val STATE_PHOTO_MASK: Int = 0xa

        const val STATE_START_GYRO: Int = 0x00800000
        const val STATE_POWER_OFF: Int = 0x00200000
        const val STATE_LOW_BAT: Int = 0x00100000
        const val STATE_CALIBRATING: Int = 0x00001000

        /* 硬件故障 */
        const val STATE_SYS_ERR: Int = 0x8000002

        /* 直播连接中 */
        const val STATE_LIVE_CONNECTING = 0x00080000
    }

    var localState: Int = STATE_IDLE

    /**
     *  Current state of camera.
     */
    var currentCameraState = STATE_PREVIEW

    fun setCameraState(cameraState: Int) {
        currentCameraState = cameraState
    }

    fun hasCameraState(state: Int): Boolean {
        // The infix and binds tighter than !=, so this tests (current and state) != 0. It is true
        // if any bit of the argument is set, not all of them. Passing STATE_IDLE (0) always gives
        // false.
        return currentCameraState and state != 0
    }

    /**
     *  Update state: copies the current camera state into the local state.
     */
    fun updateState() {
        // Any flags added through setState are lost. For example, a local value of 0x41 with a
        // current value of 0x8 becomes 0x8.
        localState = currentCameraState
    }

    fun setState(state: Int) {
        // ORs the bits in, so setting a flag that is already present changes nothing. For example,
        // 0x8 with 0x1 gives 0x9.
        localState = localState or state
    }

    fun containState(state: Int): Boolean {
        return localState and state != 0
    }

    fun clearState(state: Int) {
        // For example, a local value of 0x9 cleared with 0x1 becomes 0x8. Bits that are not set
        // are left unaffected.
        localState = localState and state.inv()
    }

    fun resetState() {
        // ANDing with 0 always yields STATE_IDLE, whatever flags were set.
        localState = localState and 0
    }
}
