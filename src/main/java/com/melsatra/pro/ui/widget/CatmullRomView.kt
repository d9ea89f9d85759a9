/*
 * Shows an editable curve over a quarter grid. A Catmull-Rom spline is drawn through an x-sorted
 * list of control points, with a straight reference line between the two fixed end points and
 * circle handles on the movable points. A touch-down either picks a nearby movable point or
 * inserts a new one. Moves then drag it while keeping a gap to its neighbours and mirroring the
 * outer guide points, and touch-up stores the list as a string for the machine chosen by
 * ProCamera.machine and pushes a copy onto an undo stack. yByteArray samples the curve at 256
 * inputs into values 0..1023; callers set curvesWidth and curvesHeight and pass points through
 * setData before drawing.
 */
package com.melsatra.pro.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.initCps
import com.melsatra.pro.base.utils.GsonUtils
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan

import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

class CatmullRomView : View {

    /**
     * Shared by every drawing step in onDraw, which sets color, style and stroke width again
     * before each use, so a new step must set all three itself.
     */
    private lateinit var mPaint: Paint
    private lateinit var mPath: Path
    /**
     * Pixel sizes derived in init from density-independent values; at density 3.0 the handle
     * diameter is 42 px and the stroke 6 px, giving an inner fill radius of (42 - 6) / 2 = 18 px.
     */
    private var mCircleSize = 0f
    private var mStrokeSize = 0f

    private val CHART_COLOR = 0x99CC
    private val CIRCLE_SIZE = 14
    private val STROKE_SIZE = 2

    /**
     * Refilled by calcCatmullRom on each draw with cp[0], every sampled spline point and the last
     * control point, in that order.
     */
    private var mBezierPoints = ArrayList<PointF>()
    /**
     * Index 0 and the last index are outer guide points that only steer the spline ends, index 1
     * and size - 2 are the fixed start and end points, and 2..size - 3 are the movable handles.
     * The list is kept sorted by x and needs at least 4 entries before any curve is computed.
     */
    var mControlPoints = CopyOnWriteArrayList<PointF>()


    /**
     * One tenth of the curve area, set in each onDraw. Touch handling uses them both as the
     * half-size of the hit box around a handle and as the minimum gap between neighbouring points,
     * so they are 0 until the first draw.
     */
    private var mSpaceW = 0f
    private var mSpaceH = 0f

    /**
     * Top-left corner of the curve area; nothing in this class assigns them, so drawing and all
     * mappings start at 0, 0.
     */
    private var mStartX = 0f
    private var mStartY = 0f
    /**
     * Pixel size of the curve area, set by the caller; every mapping between pixels and the 0..255
     * input or 0..1023 output range divides by these.
     */
    var curvesWidth = 0f
    var curvesHeight = 0f

    /**
     * Taken from indices 1 and size - 2 in setData and read by onDraw for the reference line, so a
     * non-empty list must arrive through setData before it is drawn.
     */
    private lateinit var mStartPoint: PointF
    private lateinit var mEndPoint: PointF

    /**
     * The handle being edited; when picked by findControlPoint it is the same PointF object as the
     * list entry, so changing its coordinates changes the curve directly.
     */
    private var currentPoint: PointF? = null
    /**
     * Neighbours of the dragged point, captured on each move and cleared on touch-up; they bound
     * how far a drag may go.
     */
    private var nextPoint: PointF? = null
    private var prePoint: PointF? = null

    /**
     * Called from onDraw on every redraw while more than four points exist, and from
     * removeControlPointAt and undo when the list returns to its basic shape.
     */
    var onUpdate: OnDrawUpdateListener? = null
    var touchCallback: (() -> Unit)? = null

    /**
     * Snapshot stack whose top matches the current list; entries are separate copies made by a
     * string round trip, so drags that mutate the live PointF objects leave them unchanged.
     */
    private var mUndoHistory = Stack<CopyOnWriteArrayList<PointF>>()

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val dm = context.resources.displayMetrics
        mCircleSize = dm.density * CIRCLE_SIZE
        mStrokeSize = dm.density * STROKE_SIZE

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = mStrokeSize

        mPath = Path()
    }

    /**
     * Keeps the caller's list by reference, so drags and insertions change that list too. Clearing
     * currentPoint hides the accent handle and label of an earlier selection; mIndex and the undo
     * stack are left as they are.
     */
    fun setData(controlPoints: CopyOnWriteArrayList<PointF>) {
        mControlPoints = controlPoints
        mStartPoint = mControlPoints[1]
        mEndPoint = mControlPoints[mControlPoints.size - 2]
        currentPoint = null
        invalidate()
    }

    /**
     * Walks each interior segment i from 1 to size - 3, using points i - 1..i + 2 as the four
     * Catmull-Rom inputs, and appends count line pieces per segment to path, each clamped into the
     * area. With 4 points there is one segment, cp[1] to cp[2], so count 256 gives 256 pieces.
     */
    private fun calcCatmullRom(cp: CopyOnWriteArrayList<PointF>, count: Int, path: Path) {
        if (cp.size < 4) {
            return
        }
        // Samples run from t = 1/count up to 1, so t = 0 of each segment is covered by this moveTo
        // or by the last sample of the previous segment.
        path.moveTo(cp[1].x, cp[1].y)
        mBezierPoints.clear()
        mBezierPoints.add(cp[0])
        var i = 1
        val size = cp.size - 2
        while (i < size) {
            val controlPoint0 = cp[i - 1]
            val controlPoint1 = cp[i]
            val controlPoint2 = cp[i + 1]
            val controlPoint3 = cp[i + 2]

            for (j in 1..count) {
                val t = j * (1.0f / count)
                val tt = t * t
                val ttt = tt * t

                // At t = 1 these weights are 0, 0, 1, 0, so the last sample lands exactly on
                // controlPoint2; at t = 0 they are 0, 1, 0, 0, which is controlPoint1, so segments
                // join without gaps.
                val q1 = -0.5f * ttt + tt - 0.5f * t
                val q2 = 1.5f * ttt - 2.5f * tt + 1.0f
                val q3 = -1.5f * ttt + 2.0f * tt + 0.5f * t
                val q4 = 0.5f * ttt - 0.5f * tt

                val tx = controlPoint0.x * q1 + controlPoint1.x * q2 + controlPoint2.x * q3 + controlPoint3.x * q4
                val ty = controlPoint0.y * q1 + controlPoint1.y * q2 + controlPoint2.y * q3 + controlPoint3.y * q4

                val point = PointF()
                point.x = limitX(tx)
                point.y = limitY(ty)

                path.lineTo(point.x, point.y)

                mBezierPoints.add(point)
            }
            i++
        }
        mBezierPoints.add(cp[cp.size - 1])
    }

    /**
     * Samples the curve at inputs 0..255 through getRealY, each giving 0..1023, and packs them
     * into 512 bytes. Sorting makes the output non-decreasing even where the samples are not.
     * Returns null until the list holds 4 points.
     */
    val yByteArray: ByteArray?
        get() {
            if (mControlPoints.size < 4) {
                return null
            }

            val yArray = ShortArray(256)
            for (i in 0..255) {
                yArray[i] = getRealY(i.toFloat()).toShort()
            }

            yArray.sort()
            return toByteArray(yArray)
        }

    /**
     * Low byte first, then high byte: 1023 (0x03FF) becomes 0xFF followed by 0x03.
     */
    private fun toByteArray(shorts: ShortArray): ByteArray {
        val byteArrayLength = shorts.size
        val bytes = ByteArray(2 * byteArrayLength)
        for (i in 0 until byteArrayLength) {
            bytes[2 * i + 1] = (shorts[i].toInt() shr 8).toByte()//高8bit
            bytes[2 * i] = (shorts[i].toInt() and 0x00FF).toByte()//低8bit
        }
        return bytes
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // An empty list means no data has been set, and mStartPoint is read further down.
        if (mControlPoints.isEmpty()) {
            return
        }

        // Recomputed on every draw, so a change to curvesWidth or curvesHeight reaches the touch
        // spacing at the next redraw.
        mSpaceW = curvesWidth / 10
        mSpaceH = curvesHeight / 10

        mPaint.color = Color.GRAY
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 0.5f

        //绘制网格图
        val plugL = curvesWidth / 4
        val plugH = curvesHeight / 4
        // Five vertical lines at each quarter of the width, but horizontal lines only for i = 0
        // and 4, the bottom and top borders.
        for (i in 0..4) {
            if (i == 0 || i == 4) {
                //绘制横线
                canvas.drawLine(
                    mStartX,
                    mStartY + curvesHeight - i * plugH,
                    mStartX + curvesWidth,
                    mStartY + curvesHeight - i * plugH, mPaint
                )
            }
            //绘制纵线
            canvas.drawLine(
                mStartX + i * plugL,
                mStartY + curvesHeight, mStartX + i * plugL,
                mStartY + curvesHeight - 4 * plugH, mPaint
            )
        }

        // draw line control
        mPath.reset()
        // Straight line between the fixed start and end points, drawn under the spline as a
        // reference.
        mPaint.color = resources.getColor(R.color.tuatara)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2.0f
        canvas.drawLine(mStartPoint.x, mStartPoint.y, mEndPoint.x, mEndPoint.y, mPaint)

        // draw catmullRom
        calcCatmullRom(mControlPoints, 256, mPath)
        // mPath has just been reset and rebuilt by calcCatmullRom with 256 samples per segment.
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2.0f
        canvas.drawPath(mPath, mPaint)

        // draw circle
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL_AND_STROKE
        // Rings go on movable handles only (2..size - 3); with exactly 4 points the range is empty
        // and no handle is drawn.
        for (i in 2..mControlPoints.size - 3) {
            mPaint.strokeWidth = 4.0f
            canvas.drawCircle(
                mControlPoints[i].x,
                mControlPoints[i].y,
                mCircleSize / 2,
                mPaint
            )
        }

        // draw dragging circle
        mPaint.style = Paint.Style.FILL
        for (i in 2..mControlPoints.size - 3) {
            mPaint.strokeWidth = 2.0f

            // The selected handle gets an accent fill drawn at currentPoint; every other handle
            // gets a white fill at its list position.
            if (mIndex == i) {
                if (mControlPoints.size > 4) {
                    mPaint.color = resources.getColor(R.color.colorAccent)
                    currentPoint?.let {
                        canvas.drawCircle(
                            it.x,
                            it.y,
                            (mCircleSize - mStrokeSize) / 2, mPaint
                        )
                    }
                }
            } else {
                mPaint.color = Color.WHITE
                canvas.drawCircle(
                    mControlPoints[i].x,
                    mControlPoints[i].y,
                    (mCircleSize - mStrokeSize) / 2, mPaint
                )
            }
        }

        // draw position
        currentPoint?.let { current ->
            if (deleteIndex != -1) {
                // Only while a point is selected for removal: the label gives its position on the
                // 0..255 scale of both axes, 30 px right of and below the handle.
                mPaint.strokeWidth = 2.0f
                mPaint.color = Color.WHITE
                mPaint.textSize = 24f
                val pos =
                    "(" + convertX(current.x) + ", " + convertY(current.y) + ")"
                canvas.drawText(
                    pos,
                    current.x + 30,
                    current.y + 30, mPaint
                )
            }
        }

        // Fires on every redraw while extra handles exist, so the listener also runs once per drag
        // step.
        if (mControlPoints.size > 4) {
            onUpdate?.onUpdate()
        }
    }

    /**
     * Maps pixels to 0..255; with a 400 px width, x = 200 gives 127. convertY flips the axis so
     * the top edge gives 255 and the bottom edge 0.
     */
    private fun convertX(x: Float): Int = (x / curvesWidth * 255).toInt()

    private fun convertY(y: Float): Int = ((1 - y / curvesHeight) * 255).toInt()

    /**
     * Returns the curve value at input x (0..255) on a 0..1023 scale, top of the area 1023 and
     * bottom 0. It picks the segment containing x, asks calcY for the pixel y there, then flips
     * and scales it.
     */
    private fun getRealY(x: Float): Int {
        var realY: Int
        // Only one segment, 1 to 2. Example: height 400 and calcY gives 100 px, so realY = 300 and
        // the result is 300 / 400 * 1023 = 767.
        if (mControlPoints.size == 4) {
            realY = (curvesHeight - calcY(
                mControlPoints[0],
                mControlPoints[1],
                mControlPoints[2],
                mControlPoints[3],
                x
            )).toInt()
            // Input 0 is set 1 px above the bottom before scaling; with height 400 that yields (1
            // / 400 * 1023) = 2.
            if (x == 0f) {
                realY = 1
            }
            realY = (realY / curvesHeight * 1023).toInt()
            return realY
        }
        //把x从(0, 255) -> (mStartX, mStartX + curvesWidth)
        val seekX: Float = x / 255 * curvesWidth + mStartX

        //找到x在哪个区间
        var seekIndex = 0
        // seekIndex ends as the last point, the final guide excluded, that lies left of seekX;
        // this relies on the list being sorted by x.
        for (i in 0 until mControlPoints.size - 1) {
            if (seekX > mControlPoints[i].x) {
                seekIndex = i
            }
        }
        // Index 0 happens when seekX is not right of the start point, for example at input 0; that
        // result is capped at curvesHeight.
        if (seekIndex == 0) {
            realY = calcY(
                mControlPoints[0],
                mControlPoints[1],
                mControlPoints[3],
                mControlPoints[4],
                x
            )
            realY = if (realY > curvesHeight) curvesHeight.toInt() else realY
        } else if (seekIndex == 1) {
            realY = calcY(
                mControlPoints[0],
                mControlPoints[1],
                mControlPoints[2],
                mControlPoints[3],
                x
            )
        } else if (seekIndex + 2 <= mControlPoints.size - 1) {
            // Usual case: segment seekIndex to seekIndex + 1 with one neighbour on each side, the
            // same window calcCatmullRom draws.
            realY = calcY(
                mControlPoints[seekIndex - 1],
                mControlPoints[seekIndex],
                mControlPoints[seekIndex + 1],
                mControlPoints[seekIndex + 2],
                x
            )
        } else {
            realY = calcY(
                mControlPoints[seekIndex - 2],
                mControlPoints[seekIndex - 1],
                mControlPoints[seekIndex],
                mControlPoints[seekIndex - 1],
                x
            )
        }
        // Flip and scale: y = 0 (top) gives 1023, y = curvesHeight gives 0, y = curvesHeight / 2
        // gives 511.
        realY = ((1 - realY / curvesHeight) * 1023).toInt()
        return realY
    }

    /**
     * Finds the y of one Catmull-Rom segment at input x (0..255). The curve is given in t, so it
     * bisects t in [0, 1] until the segment's x is within 1 px of the target, then returns that
     * sample's y in whole pixels, clamped to 0..curvesHeight. It relies on the segment's x growing
     * with t and the target lying inside the segment's x span.
     */
    private fun calcY(
        p0: PointF,
        p1: PointF,
        p2: PointF,
        p3: PointF,
        x: Float
    ): Int {
        var realY = 0

        //先把x从(0, 255) -> (mStartX, mStartX + curvesWidth)
        val realX = x / 255 * curvesWidth + mStartX

        //1.首先通过二分搜索找到x点对应的t, 固定x求t
        var tLow = 0.0f
        var tHigh = 1.0f
        while (true) {
            // Midpoint of the current bracket; the first tries are 0.5, then 0.25 or 0.75.
            val t = (tHigh - tLow) / 2.0f + tLow

            val tt = t * t
            val ttt = tt * t

            val q1 = -0.5f * ttt + tt - 0.5f * t
            val q2 = 1.5f * ttt - 2.5f * tt + 1.0f
            val q3 = -1.5f * ttt + 2.0f * tt + 0.5f * t
            val q4 = 0.5f * ttt - 0.5f * tt

            val tx = p0.x * q1 + p1.x * q2 + p2.x * q3 + p3.x * q4

            // accept t once the curve x is within one pixel of the target x
            val fAbs = Math.abs(tx - realX)
            if (fAbs <= 1) {
                val tempY = (p0.y * q1 + p1.y * q2 + p2.y * q3 + p3.y * q4).toInt()
                // Clamp into the area: -3 gives 0, and curvesHeight + 10 gives curvesHeight.
                realY = if (tempY >= 0) {
                    (if (tempY > curvesHeight) curvesHeight else tempY).toInt()
                } else {
                    0
                }
                break
            }

            // Keeps the half of the bracket that still contains the target x.
            if (tx < realX) {
                tLow = t
            } else if (tx > realX) {
                tHigh = t
            } else {
                val tempY = (p0.y * q1 + p1.y * q2 + p2.y * q3 + p3.y * q4).toInt()
                realY = if (tempY >= 0) {
                    (if (tempY > curvesHeight) curvesHeight else tempY).toInt()
                } else {
                    0
                }
                break
            }
        }

        return realY
    }

    private var mIndex = -1

    /**
     * Touches on or outside the area edges are ignored. Only movable handles 2..size - 3 are
     * checked; the first whose box of mSpaceW by mSpaceH around it holds the touch wins, and the
     * list entry itself is returned.
     */
    private fun findControlPoint(p: PointF): PointF? {
        if (p.x <= mStartX || p.x >= (mStartX + curvesWidth)) {
            return null
        }
        if (p.y <= mStartY || p.y >= (mStartY + curvesHeight)) {
            return null
        }

        var rect: PointF? = null
        // 第一个点和最后一个点不能拖动
        for (i in 2..mControlPoints.size - 3) {
            val point = mControlPoints[i]
            val offX = Math.abs(point.x - p.x)
            val offY = Math.abs(point.y - p.y)
            if (offX < mSpaceW && offY < mSpaceH) {
                rect = point
                break
            }
        }
        return rect
    }

    /**
     * Tries to insert p as a new handle and returns it, or null when rejected. targetIndex is the
     * last point left of p. The point must keep at least the spacing gaps to its neighbours and
     * sit above the left one and below the right one on screen, so the curve keeps rising; after
     * adding, the list is re-sorted in place.
     */
    private fun addControlPoint(p: PointF): PointF? {
        if (p.x <= mStartX || p.x >= (mStartX + curvesWidth)) {
            return null
        }
        if (p.y <= mStartY || p.y >= (mStartY + curvesHeight)) {
            return null
        }
        var rect: PointF?
        rect = p
        val pX = p.x
        var targetIndex = 0
        for (i in 0 until mControlPoints.size - 1) {
            if (pX > mControlPoints[i].x) targetIndex = i
        }
        Timber.i("targetIndex=$targetIndex")

        when (targetIndex) {
            // At or left of the start point: nothing is inserted.
            0 -> {
                rect = null
            }
            1 -> {
                // Between the start point and the first handle only the vertical gap is checked:
                // with height 400 (gap 40) and that handle at y = 200, p needs y > 240.
                val mControlPoint = mControlPoints[targetIndex + 1]
                // 只需要点的y轴单独比较
                if (p.y - mSpaceH > mControlPoint.y) {
                    mControlPoints.add(p)
                    mControlPoints = sort(mControlPoints)
                } else {
                    rect = null
                }
            }
            else -> if (targetIndex + 2 <= mControlPoints.size - 1) {
                Timber.i("targetIndex + 2=$targetIndex")
                val mControlPoint = mControlPoints[targetIndex]
                val nextPoint = mControlPoints[targetIndex + 1]
                Timber.i("controlPoint=$p, nextPoint=$nextPoint")

                // Example with gaps of 40: left neighbour at (100, 300) and right at (200, 200)
                // accept only 140 < x < 160 and 240 < y < 260.
                if (mControlPoint.y - mSpaceH > p.y && p.y - mSpaceH > nextPoint.y && mControlPoint.x + mSpaceW < p.x && p.x + mSpaceW < nextPoint.x) {
                    mControlPoints.add(p)
                    mControlPoints = sort(mControlPoints)
                } else {
                    rect = null
                }
                Timber.i("mControlPoints=$mControlPoints")
            } else {
                Timber.i("targetIndex +2 else =$targetIndex")
                // Right of the end point: the end point and the outer guide after it act as the
                // two neighbours.
                val mControlPoint = mControlPoints[targetIndex - 1]
                val nextPoint = mControlPoints[targetIndex + 1]

                if (mControlPoint.y - mSpaceH > p.y && p.y - mSpaceH > nextPoint.y && mControlPoint.x + mSpaceW < p.x && p.x + mSpaceW < nextPoint.x) {
                    mControlPoints.add(p)
                    mControlPoints = sort(mControlPoints)
                } else {
                    rect = null
                }
            }

        }
        return rect
    }

    /**
     * While handle 2 is dragged, guide 0 mirrors it: x = -2 * x2, y = h + 2 * (h - y2). With h 400
     * and the handle at (100, 300), the guide moves to (-200, 600), so the first segment bends
     * with the handle.
     */
    private fun updateFirstPoint() {
        if (mIndex == 2) {
            mControlPoints[0].x = -mControlPoints[2].x * 2
            mControlPoints[0].y = curvesHeight + (curvesHeight - mControlPoints[2].y) * 2
        }
    }

    /**
     * Same mirroring at the right edge for the last handle (size - 3): with width 400 and the
     * handle at (300, 100), the last guide moves to (600, -200).
     */
    private fun updateLastPoint() {
        val max = mControlPoints.size - 1
        if (mIndex == mControlPoints.size - 3) {
            mControlPoints[max].x = curvesWidth + (curvesWidth - mControlPoints[max - 2].x) * 2
            mControlPoints[max].y = -mControlPoints[max - 2].y * 2
        }
    }

    /**
     * Selected index for removal and the coordinate label; -1 means none. Set on touch-down and
     * cleared by removal, undo and resetSelectControlPoint.
     */
    private var deleteIndex = -1
    fun resetSelectControlPoint() {
        deleteIndex = -1
    }

    /**
     * Removes the selected handle while more than the four basic points exist. For the current
     * machine it stores the list and pushes a copy of it as the pre-removal state, then removes
     * the point and stores the shorter list. For any other machine value nothing is removed.
     */
    fun removeControlPointAt() {
        if (mControlPoints.size > 4 && deleteIndex != -1) {
            when (ProCamera.machine) {
                Constants.PRO -> {
                    // Storing then reading back yields a separate copy for the undo stack.
                    var mControlList = GsonUtils.controlPoints2String(mControlPoints)
                    CameraProperty.controlPoints = mControlList
                    val curControlPoints1 =
                        GsonUtils.string2ControlPoints(CameraProperty.controlPoints)
                    addUndoHistory(curControlPoints1)

                    mControlPoints.removeAt(deleteIndex)
                    deleteIndex = -1

                    mControlList = GsonUtils.controlPoints2String(mControlPoints)
                    CameraProperty.controlPoints = mControlList
                }
                Constants.PRO2 -> {
                    var mControlList2 = GsonUtils.controlPoints2String(mControlPoints)
                    CameraProperty2.controlPoints = mControlList2
                    val curControlPoints2 =
                        GsonUtils.string2ControlPoints(CameraProperty2.controlPoints)
                    addUndoHistory(curControlPoints2)

                    mControlPoints.removeAt(deleteIndex)
                    deleteIndex = -1

                    mControlList2 = GsonUtils.controlPoints2String(mControlPoints)
                    CameraProperty2.controlPoints = mControlList2
                }
                Constants.TITAN -> {
                    var mControlListTitan = GsonUtils.controlPoints2String(mControlPoints)
                    CameraPropertyTitan.controlPoints = mControlListTitan
                    val curControlPointsTitan =
                        GsonUtils.string2ControlPoints(CameraPropertyTitan.controlPoints)
                    addUndoHistory(curControlPointsTitan)

                    mControlPoints.removeAt(deleteIndex)
                    deleteIndex = -1

                    mControlListTitan = GsonUtils.controlPoints2String(mControlPoints)
                    CameraPropertyTitan.controlPoints = mControlListTitan
                }
            }

        }
        currentPoint = null
        invalidate()
        // Only the fixed points and guides remain: the listener is told and the undo history is
        // discarded.
        if (mControlPoints.size == 4) {
            onUpdate?.onUpdate()
            mUndoHistory.clear()
        }
    }

    /**
     * String form of the whole undo stack, so a caller can save it and later restore it by
     * assigning.
     */
    var undoHistory: String
        get() = GsonUtils.undoHistory2String(mUndoHistory)
        set(value) {
            mUndoHistory = GsonUtils.string2UndoHistory(value)
        }

    /**
     * The first push also places context.initCps() underneath, so undo can reach that starting
     * list; after the first edit the stack therefore holds 2 entries.
     */
    fun addUndoHistory(tempCps: CopyOnWriteArrayList<PointF>) {
        if (mUndoHistory.size == 0) {
            mUndoHistory.push(context.initCps())
        }
        mUndoHistory.push(tempCps)
        Timber.i("add undo hist=" + mUndoHistory)

    }

    fun hasHistory(): Boolean {
        return mUndoHistory.size > 0
    }

    fun hasSelectControlPoint(): Boolean = deleteIndex != -1


    /**
     * The top entry is the current state, so undo pops it and shows a copy of the one below, which
     * later drags leave as it is. Undo also drops the selected point.
     */
    fun undo() {
        val size = mUndoHistory.size
        if (size > 1) {
            mUndoHistory.pop()
            val undoSize = mUndoHistory.size

            if (undoSize > 0) {
                mControlPoints = GsonUtils.string2ControlPoints(GsonUtils.controlPoints2String(mUndoHistory.peek()))
                deleteIndex = -1
                Timber.i("undo mControlPoints 1= " + mControlPoints)
                // currentPoint points at the first handle, but with deleteIndex at -1 no label is
                // drawn; this needs at least 3 points in the restored list.
                currentPoint = mControlPoints[2];
                invalidate()

                // Only the starting entry is left under the popped one.
                if (undoSize == 1) {
                    onUpdate?.onUpdate()
                }
            }
        } else if (size == 1) {
            // The starting entry becomes the live list without a copy, emptying the stack, so
            // hasHistory turns false.
            mControlPoints = mUndoHistory.pop()
            deleteIndex = -1
            currentPoint = null
            Timber.i("undo mControlPoints 2= " + mControlPoints)
            invalidate()
            onUpdate?.onUpdate()
        } else {
            Timber.i("undo finish")
        }
        Timber.i("undo hist=" + mUndoHistory)
    }

    fun reset() {
        mUndoHistory.clear()
    }

    private var lastX = 0f
    private var lastY = 0f

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Sent on every event so a scrolling parent does not take over a drag inside the curve.
        parent.requestDisallowInterceptTouchEvent(true)
        if (!isEnabled) {
            return false
        }

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                currentPoint = findControlPoint(PointF(lastX, lastY))
                if (currentPoint != null) {
                    mIndex = mControlPoints.indexOf(currentPoint)
                    deleteIndex = mIndex
                    invalidate()
                } else {
                    // 支持手动新增控制点
                    currentPoint = addControlPoint(PointF(lastX, lastY))
                    // Returning false from ACTION_DOWN means Android sends no more events of this
                    // gesture, so a rejected tap neither drags nor stores anything.
                    if (currentPoint == null) {
                        return false
                    }
                    // Sorting may have moved the new point, so its index is looked up after the
                    // insertion.
                    mIndex = mControlPoints.indexOf(currentPoint)
                    deleteIndex = mIndex
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The finger position is first clamped into the area.
                val x = limitX(ev.x)
                val y = limitY(ev.y)

                if (mIndex != -1 && currentPoint != null) {
                    val current = mControlPoints[mIndex]
                    this.currentPoint = current
                    val endIndex = mControlPoints.size
                    // The fixed start and end points are never dragged.
                    if (mIndex != 1 && mIndex != endIndex - 2) {
                        if (mIndex - 1 >= 0) {
                            prePoint = mControlPoints[mIndex - 1]
                            // The next neighbour is taken only up to the end point, never the
                            // outer guide.
                            if (mIndex + 1 <= endIndex - 2) {
                                nextPoint = mControlPoints[mIndex + 1]
                            }
                        }

                        // keep the dragged point between its neighbours on the x axis
                        if (x - current.x < 0) {
                            // Moving left stops mSpaceW right of the previous point: gaps of 40,
                            // previous at x = 100 and finger at 120 give x = 140.
                            prePoint?.let {
                                current.x = max(x, it.x + mSpaceW)
                            }

                            // The first handle instead follows the finger, kept at least 1 px off
                            // the left edge.
                            if (mIndex == 2) {
                                if (x == 0f) {
                                    current.x = x + 1
                                } else {
                                    current.x = x
                                }
                            }
                        } else {
                            // Moving right stops mSpaceW left of the next point; the last handle
                            // follows the finger, kept 1 px off the right edge.
                            nextPoint?.let {
                                current.x = min(x, it.x - mSpaceW)
                            }

                            if (mIndex == endIndex - 3) {
                                if (x == mStartX + curvesWidth) {
                                    current.x = x - 1
                                } else {
                                    current.x = x
                                }
                            }

                        }

                        // Moving down on screen keeps the point at least mSpaceH above the
                        // previous one; the first handle follows the finger, kept 1 px off the
                        // bottom.
                        if (y - current.y > 0) {
                            prePoint?.let {
                                if (y + mSpaceH < it.y) {
                                    current.y = y
                                }
                                current.y = min(it.y - mSpaceH, y)
                            }
                            if (mIndex == 2) {
                                if (y == mStartY + curvesHeight) {
                                    current.y = y - 1
                                } else {
                                    current.y = y
                                }
                            }
                        } else {
                            // Moving up keeps the point at least mSpaceH below the next one; the
                            // last handle follows the finger, kept 1 px off the top.
                            nextPoint?.let {
                                current.y = max(it.y + mSpaceH, y)
                            }

                            if (mIndex == endIndex - 3) {
                                if (y == mStartY) {
                                    current.y = y + 1
                                } else {
                                    current.y = y
                                }
                            }
                        }

                        // Guides are mirrored only after the handle's final coordinates are set.
                        updateFirstPoint()
                        updateLastPoint()
                        invalidate()
                        touchCallback?.invoke()
                    }
                }
            }

            // Stores the list for the current machine and pushes a copy onto the undo stack, even
            // when the point was tapped without moving.
            MotionEvent.ACTION_UP -> {
                if (mIndex != -1) {
                    currentPoint?.let {
                        mControlPoints[mIndex] = it
                    }
                }
                when (ProCamera.machine) {
                    Constants.PRO -> {
                        var mControlList = GsonUtils.controlPoints2String(mControlPoints)
                        CameraProperty.controlPoints = mControlList
                        val curControlPoints1 =
                            GsonUtils.string2ControlPoints(CameraProperty.controlPoints)
                        addUndoHistory(curControlPoints1)
                    }
                    Constants.PRO2 -> {
                        var mControlList2 = GsonUtils.controlPoints2String(mControlPoints)
                        CameraProperty2.controlPoints = mControlList2
                        val curControlPoints2 =
                            GsonUtils.string2ControlPoints(CameraProperty2.controlPoints)
                        addUndoHistory(curControlPoints2)
                    }

                    Constants.TITAN -> {
                        var mControlListTitan = GsonUtils.controlPoints2String(mControlPoints)
                        CameraPropertyTitan.controlPoints = mControlListTitan
                        val curControlPointsTitan =
                            GsonUtils.string2ControlPoints(CameraPropertyTitan.controlPoints)
                        addUndoHistory(curControlPointsTitan)
                    }
                }
                // Cleared so the next gesture starts without stale neighbours.
                nextPoint = null
                prePoint = null
            }
        }
        // true keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * @detail 控制点X边界约束
     */
    private fun limitX(x: Float): Float {
        // With start 0 and width 400, -5 becomes 0 and 410 becomes 400; limitY works the same way
        // vertically.
        var x = x
        if (x < mStartX) {
            x = mStartX
        } else if (x > mStartX + curvesWidth) {
            x = mStartX + curvesWidth
        }
        return x
    }

    /**
     * @detail 控制点Y边界约束
     */
    private fun limitY(y: Float): Float {
        var y = y
        if (y < mStartY) {
            y = mStartY
        } else if (y > mStartY + curvesHeight) {
            y = mStartY + curvesHeight
        }

        return y
    }

    /**
     * Sorts by x in a temporary list, then refills src and returns it, so mControlPoints stays the
     * same object the caller passed to setData.
     */
    private fun sort(src: CopyOnWriteArrayList<PointF>): CopyOnWriteArrayList<PointF> {
        val list = ArrayList<PointF>()
        list.addAll(src)
        list.sortWith(sortControlPoint)
        src.clear()
        src.addAll(list)
        return src
    }

    /**
     * Never returns 0: two points with equal x each compare as the smaller one.
     */
    private var sortControlPoint: Comparator<PointF> =
        Comparator<PointF> { left, right -> if (left.x - right.x > 0) 1 else -1 }

    interface OnDrawUpdateListener {
        fun onUpdate()
    }
}
