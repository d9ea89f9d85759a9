/*
 * Shows a list of templates, each row with its name and up to four detail lines built from the
 * template's JSON. Detail lines come from the content JSON, parsed with Gson into Photo, Video or
 * Live, and from the custom JSON, read with JsonParser. onBindViewHolder sets the name and calls
 * bindGeneralDetails, which picks one binder by template.type, and that binder fills tvOne to
 * tvFour. mIsSelectState and mSelectedDatas control the checkbox versus the send icon. The three
 * nullable callbacks report row, send and info clicks back to the owner.
 */
package com.melsatra.pro.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsatra.pro.R
import com.melsatra.template.Live
import com.melsatra.template.Photo
import com.melsatra.template.Template
import com.melsatra.template.Video
import com.google.gson.Gson
import com.google.gson.JsonParser

import java.util.Locale

class TemplateListAdapter2 : RecyclerView.Adapter<TemplateListAdapter2.TemplateViewHolder>() {

    /**
     * Backing list for all rows. addData and clearData notify the adapter, but changing this list
     * directly redraws nothing until a notify call is made.
     */
    var mDatas: ArrayList<Template> = ArrayList()
    /**
     * Checked state is decided per row with contains, so matching uses Template's equals. Changes
     * show only after the affected rows are rebound.
     */
    var mSelectedDatas: ArrayList<Template> = ArrayList()
    /**
     * When true, every bound row shows the checkbox and hides the send icon. Flipping it needs a
     * notify call to reach rows already on screen.
     */
    var mIsSelectState: Boolean = false

    /**
     * Each callback gets the row view, the position captured when the row was bound, and the
     * template. A null callback makes that click do nothing.
     */
    var itemClickCallback: ((View, Int, Template) -> Unit)? = null
    var sendClickCallback: ((View, Int, Template) -> Unit)? = null
    var infoClickCallback: ((View, Int, Template) -> Unit)? = null

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the current rows rather than replacing them, then rebinds every row.
     */
    fun addData(datas: ArrayList<Template>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout params from the item XML are applied.
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.template_list_item2, parent, false)
        return TemplateViewHolder(rootView)
    }

    override fun onBindViewHolder(
        holder: TemplateViewHolder,
        position: Int
    ) {
        val curTemplate = mDatas[position]
        holder.tvName.text = curTemplate.name
        bindGeneralDetails(curTemplate, holder)
        // Both visibilities are set on every bind because holders are recycled and would otherwise
        // keep the previous row's state.
        if (mIsSelectState) {
            holder.cbCheck.visibility = View.VISIBLE
            holder.ivSend.visibility = View.GONE
        } else {
            holder.cbCheck.visibility = View.GONE
            holder.ivSend.visibility = View.VISIBLE
        }
        // Set on every bind, for the same recycling reason, so a reused checkbox never shows a
        // stale tick.
        holder.cbCheck.isChecked = mSelectedDatas.contains(curTemplate)
        // Listeners are replaced on each bind, so they always close over this bind's position and
        // template.
        holder.itemView.setOnClickListener {
            itemClickCallback?.invoke(holder.itemView, position, curTemplate)
        }
        holder.ivSend.setOnClickListener {
            sendClickCallback?.invoke(holder.itemView, position, curTemplate)
        }
        holder.ivInfo.setOnClickListener {
            infoClickCallback?.invoke(holder.itemView, position, curTemplate)
        }
    }

    /**
     * Looks up the child views once per inflated row, so binding only assigns text and visibility.
     */
    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbCheck: CheckBox = itemView.findViewById(R.id.cb_check)
        val tvName: TextView = itemView.findViewById(R.id.tv_template_name)
        val tvOne: TextView = itemView.findViewById(R.id.tv_one)
        val tvTwo: TextView = itemView.findViewById(R.id.tv_two)
        val tvThree: TextView = itemView.findViewById(R.id.tv_three)
        val tvFour: TextView = itemView.findViewById(R.id.tv_four)
        val ivSend: ImageView = itemView.findViewById(R.id.iv_template_send)
        val ivInfo: ImageView = itemView.findViewById(R.id.iv_template_info)
    }

    /**
     * Resources come from a holder view. With a null holder, every resource and text access below
     * short-circuits to nothing.
     */
    private fun bindGeneralDetails(template: Template, holder: TemplateViewHolder?) {
        val resources = holder?.tvOne?.resources
        val contentTypeList = resources?.getStringArray(R.array.content_type)
        // template type: 0 = photo, 1 = video, 2 = live
        when (template.type) {
            0 -> bindPhotoDetails(template, resources, holder, contentTypeList)
            1 -> bindVideoDetails(template, resources, holder, contentTypeList)
            2 -> bindLiveDetails(template, resources, holder, contentTypeList)

        }
    }

    private fun bindPhotoDetails(
        template: Template,
        resources: Resources?,
        holder: TemplateViewHolder?,
        contentTypeList: Array<String>?
    ) {
        // modeSelection is used directly as an index into photo_mode2, so a value outside that
        // array throws.
        val photoContent = Gson().fromJson(template.content, Photo::class.java)
        val modeList = resources?.getStringArray(R.array.photo_mode2)
        val photoMode = photoContent.general.modeSelection
        val modeString = "${resources?.getString(R.string.mode)}: ${modeList?.get(photoMode)}"
        holder?.tvOne?.text = modeString
        // Mode 0 fills all four rows from the content JSON, mode 2 reads interval and EV from the
        // custom JSON, and modes 1 and 3 show only the delay timer.
        when (photoMode) {
            0 -> {
                val contentTypeIndex = photoContent.general.contentTypeSelection
                // A null content type blanks tvTwo instead of indexing the content_type array.
                if (null == contentTypeIndex) {
                    holder?.tvTwo?.text = ""
                } else {
                    val contentTypeString =
                        "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(
                            contentTypeIndex
                        )}"
                    holder?.tvTwo?.text = contentTypeString
                }
                val delayTimer = photoContent.general.delaySelection
                val delayTimerString =
                    "${resources?.getString(R.string.delay_timer)}: ${delayTimer}s"
                holder?.tvThree?.text = delayTimerString
                // realTimeStitchChecked is a nullable flag shown under the optical-flow label.
                // Null blanks tvFour, otherwise it reads on or off.
                val opticalFlow = photoContent.general.realTimeStitchChecked
                if (null == opticalFlow) {
                    holder?.tvFour?.text = ""
                } else {
                    val onString =
                        "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_on)}"
                    val offString =
                        "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_off)}"
                    if (opticalFlow) {
                        holder?.tvFour?.text = onString
                    } else {
                        holder?.tvFour?.text = offString
                    }
                }
            }

            2 -> {
                // template.custom must parse to a JSON object, or asJsonObject throws. Keys that
                // are absent leave their row blank.
                val jsonElement = JsonParser().parse(template.custom)
                val jsonObject = jsonElement.asJsonObject
                // Both rows are cleared first so that a missing key leaves them blank rather than
                // holding text from a recycled row.
                holder?.tvTwo?.text = ""
                holder?.tvThree?.text = ""
                if (jsonObject.has("timelapse")) {
                    val timeLapse = jsonObject.get("timelapse")
                    val interval = timeLapse.asJsonObject.get("interval")
                    // Integer division by 1000 truncates, so 2500 shows as 2s and anything below
                    // 1000 shows as 0s.
                    val intervalSecond = interval.asInt / 1000
                    holder?.tvTwo?.text =
                        "${resources?.getString(R.string.interval)}: ${intervalSecond}s"
                }
                if (jsonObject.has("hdr")) {
                    val hdr = jsonObject.get("hdr")
                    // max_ev must be present inside hdr and readable as an int. It is scaled by
                    // formatEvValue before display.
                    val evStep = hdr.asJsonObject.get("max_ev")
                    val formattedEvValue = formatEvValue(evStep.asInt)
                    holder?.tvThree?.text =
                        "${resources?.getString(R.string.ev_step)}: ${formattedEvValue}"
                }
                holder?.tvFour?.text = ""
            }
            1,
            3 -> {
                val delayTimer = photoContent.general.delaySelection
                val delayTimerString =
                    "${resources?.getString(R.string.delay_timer)}: ${delayTimer}s"
                holder?.tvTwo?.text = delayTimerString
                holder?.tvThree?.text = ""
                holder?.tvFour?.text = ""
            }

        }
    }

    /**
     * Divides by 32 and prints one decimal place, so 48 gives 1.5, 32 gives 1.0 and -16 gives
     * -0.5. The fixed locale keeps the output independent of the device locale.
     */
    private fun formatEvValue(evValue: Int): String {
        val formattedEvValue =
            String.format(Locale.CHINA, "%.1f", evValue / 32f)
        return formattedEvValue
    }

    private fun bindVideoDetails(
        template: Template,
        resources: Resources?,
        holder: TemplateViewHolder?,
        contentTypeList: Array<String>?
    ) {
        val videoTemplate = Gson().fromJson(template.content, Video::class.java)
        val modeList = resources?.getStringArray(R.array.video_mode)
        // modeSelection indexes the video_mode array, and only mode 2 takes the custom-JSON branch
        // below.
        val videoMode = videoTemplate.general.modeSelection
        val modeString = "${resources?.getString(R.string.mode)}: ${modeList?.get(videoMode)}"
        holder?.tvOne?.text = modeString
        // Mode 2 shows only the timelapse interval, using the same integer division as the photo
        // path. Any other mode shows content type, real-time stitching and the six-lens row.
        if (videoMode == 2) {
            val jsonElement = JsonParser().parse(template.custom)
            val jsonObject = jsonElement.asJsonObject
            holder?.tvTwo?.text = ""
            if (jsonObject.has("timelapse")) {
                val timeLapse = jsonObject.get("timelapse")
                val interval = timeLapse.asJsonObject.get("interval")
                val intervalSecond = interval.asInt / 1000
                holder?.tvTwo?.text =
                    "${resources?.getString(R.string.interval)}: ${intervalSecond}s"
            }
            holder?.tvThree?.text = ""
            holder?.tvFour?.text = ""
        } else {
            // Unlike the photo path, there is no null check here, so this value is used directly
            // as an index into content_type.
            val contentTypeIndex = videoTemplate.general.contentTypeSelection
            val contentTypeString =
                "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(
                    contentTypeIndex
                )}"
            holder?.tvTwo?.text = contentTypeString
            val realTimeStitch = videoTemplate.general.realTimeStitchChecked
            val onString =
                "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_on)}"
            val offString =
                "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_off)}"
            if (realTimeStitch) {
                holder?.tvThree?.text = onString
            } else {
                holder?.tvThree?.text = offString
            }
            // This row always reads on, whatever the template holds.
            val fourItemString =
                "${resources?.getString(R.string.save_origins_from_six_lens)}: ${resources?.getString(R.string.template_on)}"
            holder?.tvFour?.text = fourItemString
        }
    }

    private fun bindLiveDetails(
        template: Template,
        resources: Resources?,
        holder: TemplateViewHolder?,
        contentTypeList: Array<String>?
    ) {
        val liveTemplate = Gson().fromJson(template.content, Live::class.java)
        val modeList = resources?.getStringArray(R.array.live_stream_mode)
        val liveMode = liveTemplate.general.modeSelection
        val modeString = "${resources?.getString(R.string.mode)}: ${modeList?.get(liveMode)}"
        holder?.tvOne?.text = modeString

        val contentTypeIndex = liveTemplate.general.contentTypeSelection
        val contentTypeString =
            "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(
                contentTypeIndex
            )}"
        holder?.tvTwo?.text = contentTypeString

        // projectionSelection indexes projection_type_pano directly, in every live mode.
        val projectionType = resources?.getStringArray(R.array.projection_type_pano)
        val projectionString =
            "${resources?.getString(R.string.projection_type)}: ${projectionType?.get(liveTemplate.general.projectionSelection)}"
        holder?.tvThree?.text = projectionString
        // Modes 0 and 1 prefer the format list and fall back to the custom JSON's resolution.
        // Modes 2 and 3 always take resolution from the custom JSON.
        when (liveMode) {
            0,
            1 -> {
                val formatIndex = liveTemplate.general.formatSelection
                // With no format index, tvFour is blanked and then filled from the custom JSON's
                // stiching object if one exists. For example, width 3840 and height 1920 display
                // as 3840x1920.
                if (null == formatIndex) {
                    holder?.tvFour?.text = ""
                    val jsonElement = JsonParser().parse(template.custom)
                    val jsonObject = jsonElement.asJsonObject
                    // The key is matched exactly as spelled, "stiching", so JSON using a different
                    // spelling leaves tvFour blank.
                    if (jsonObject.has("stiching")) {
                        // Once the stiching object exists, both width and height must be present
                        // and readable as ints.
                        val width = jsonObject.getAsJsonObject("stiching").get("width").asInt
                        val height = jsonObject.getAsJsonObject("stiching").get("height").asInt
                        val resolution =
                            "${resources?.getString(R.string.resolution)}: ${width}x${height}"
                        holder?.tvFour?.text = resolution
                    }
                } else {
                    val formatList = resources?.getStringArray(R.array.format_type)
                    val formatString =
                        "${resources?.getString(R.string.format)}: ${formatList?.get(formatIndex)}"
                    holder?.tvFour?.text = formatString
                }
            }

            // Modes 2 and 3 always show resolution from the custom JSON. If the key is absent,
            // tvFour is left blank.
            2,
            3 -> {
                // Blanked before parsing, so a template without the stiching key shows no
                // resolution instead of a recycled value.
                holder?.tvFour?.text = ""
                val jsonElement = JsonParser().parse(template.custom)
                val jsonObject = jsonElement.asJsonObject
                if (jsonObject.has("stiching")) {
                    val width = jsonObject.getAsJsonObject("stiching").get("width").asInt
                    val height = jsonObject.getAsJsonObject("stiching").get("height").asInt
                    val resolution =
                        "${resources?.getString(R.string.resolution)}: ${width}x${height}"
                    holder?.tvFour?.text = resolution
                }
            }

        }
    }


}
