/*
 * Shows a list of Template records, each row giving the template's name plus up to four summary
 * lines. On bind, the template's type picks a helper that parses its content JSON with Gson into
 * Photo, Video or Live. Some modes also read the separate custom JSON string. Stored selection
 * numbers are used as indexes into string arrays to build the text. The select-state flag switches
 * each bound row between checkbox and send icon, and clicks are handed to three optional
 * callbacks.
 */
package com.melsatra.pro.adapter

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.melsatra.pro.R
import com.melsatra.template.Live
import com.melsatra.template.Photo
import com.melsatra.template.Template
import com.melsatra.template.Video
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Locale

class TemplateListAdapter : RecyclerView.Adapter<TemplateListAdapter.TemplateViewHolder>() {

    /**
     * Backing list for the rows; updateData swaps in the caller's list itself, so clearData and
     * addData later change that same list object.
     */
    var mDatas: ArrayList<Template> = arrayListOf()
    /**
     * Checked state keyed by adapter position, not by template; a position with no entry leaves
     * the checkbox's checked state as it already is.
     */
    var mSelectedMap: HashMap<Int, Boolean> = hashMapOf()
    /**
     * Read only in onBindViewHolder, so a change shows only on rows bound after it, for example
     * after notifyDataSetChanged.
     */
    var mIsSelectState: Boolean = false

    /**
     * Each callback gets the row's itemView, the position at bind time and that row's template;
     * when a callback is null the click does nothing.
     */
    var itemClickCallback: ((View, Int, Template) -> Unit)? = null
    var sendClickCallback: ((View, Int, Template) -> Unit)? = null
    var infoClickCallback: ((View, Int, Template) -> Unit)? = null

    /**
     * Replaces the list reference and redraws every row.
     */
    fun updateData(datas: ArrayList<Template>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list, then redraws every row rather than only the new range.
     */
    fun addData(datas: ArrayList<Template>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): TemplateViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.template_list_item2, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder?, position: Int) {
        val template = mDatas[position]
        holder?.tvName?.text = template.name
        bindGeneralDetails(template, holder)

        // Every row shows either the checkbox or the send icon, never both.
        if (mIsSelectState) {
            holder?.cbCheck?.visibility = View.VISIBLE
            holder?.ivSend?.visibility = View.GONE
        } else {
            holder?.cbCheck?.visibility = View.GONE
            holder?.ivSend?.visibility = View.VISIBLE
        }

        val select = mSelectedMap[position]
        if (select != null) {
            holder?.cbCheck?.isChecked = select
        }

        // Listeners are set again on each bind so the captured position and template match the row
        // now shown in this recycled view.
        holder?.itemView?.setOnClickListener {
            itemClickCallback?.invoke(holder.itemView, position, template)
        }

        // The send callback is given the whole row view, not the icon that was tapped.
        holder?.ivSend?.setOnClickListener {
            sendClickCallback?.invoke(holder.itemView, position, template)
        }

        holder?.ivInfo?.setOnClickListener {
            infoClickCallback?.invoke(holder.itemView, position, template)
        }
    }

    private fun bindGeneralDetails(template: Template, holder: TemplateViewHolder?) {
        // Resources come from a row view, and the content type array is read once here and shared
        // by the photo, video and live helpers; a type other than 0, 1 or 2 sets none of the four
        // detail lines.
        val resources = holder?.tvOne?.resources
        val contentTypeList = resources?.getStringArray(R.array.content_type)
        when (template.type) {
            0 -> {
                bindPhotoDetails(template, resources, holder, contentTypeList)
            }
            1 -> {
                bindVideoDetails(template, resources, holder, contentTypeList)
            }
            2 -> {
                bindLiveDetails(template, resources, holder, contentTypeList)
            }
        }
    }

    private fun bindPhotoDetails(template: Template, resources: Resources?,
                                 holder: TemplateViewHolder?, contentTypeList: Array<String>?) {
        // The content string is parsed anew on every bind.
        val photo = Gson().fromJson(template.content, Photo::class.java)
        val photoMode = resources?.getStringArray(R.array.photo_mode)
        val modeSelection = photo.general.modeSelection
        // modeSelection is used directly as an array index, so a value outside photo_mode throws.
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${photoMode?.get(modeSelection)}"

        // Modes 0, 1 or 3, and 2 each set tvTwo to tvFour; any other mode leaves those lines
        // unchanged.
        when (modeSelection) {
            0 -> {
                val contentTypeSelection = photo.general.contentTypeSelection
                // A null selection blanks the line instead of indexing the array.
                if (contentTypeSelection != null) {
                    holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(
                            contentTypeSelection)}"
                } else {
                    holder?.tvTwo?.text = ""
                }

                val delaySelection = photo.general.delaySelection
                // The stored value is printed with an "s" suffix, e.g. 5 gives "...: 5s".
                holder?.tvThree?.text = "${resources?.getString(R.string.delay_timer)}: ${delaySelection}s"

                // The nullable realTimeStitchChecked flag is shown under the optical flow label;
                // null blanks tvFour.
                val realTimeStitchChecked = photo.general.realTimeStitchChecked
                if (realTimeStitchChecked != null) {
                    val opticalFlowOn = "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_on)}"
                    val opticalFlowOff = "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_off)}"
                    if (realTimeStitchChecked) {
                        holder?.tvFour?.text = opticalFlowOn
                    } else {
                        holder?.tvFour?.text = opticalFlowOff
                    }
                } else {
                    holder?.tvFour?.text = ""
                }
            }

            1, 3 -> {
                val delaySelection = photo.general.delaySelection
                holder?.tvTwo?.text = "${resources?.getString(R.string.delay_timer)}: ${delaySelection}s"
                holder?.tvThree?.text = ""
                holder?.tvFour?.text = ""
            }

            2 -> {
                val delaySelection = photo.general.delaySelection
                holder?.tvTwo?.text = "${resources?.getString(R.string.delay_timer)}: ${delaySelection}s"
                // The custom string must parse to a JSON object, since Gson's asJsonObject throws
                // for any other element.
                val customTemplateJson = JsonParser().parse(template.custom)
                val customTemplate = customTemplateJson.asJsonObject
                // An HDR template without an "hdr" entry blanks tvThree.
                if (customTemplate.has("hdr")) {
                    val hdrProperty = customTemplate.get("hdr")
                    // max_ev is read as an integer and turned into an EV step by formatEvValue.
                    val maxEv = hdrProperty.asJsonObject.get("max_ev").asInt
                    holder?.tvThree?.text = "${resources?.getString(R.string.hdr_ev_step)}: ${formatEvValue(maxEv)}"
                } else {
                    holder?.tvThree?.text = ""
                }
                holder?.tvFour?.text = ""
            }
        }
    }

    /**
     * Divides by 32 and keeps one decimal, e.g. 64 gives "2.0" and 48 gives "1.5"; the fixed
     * locale makes the decimal point the same on every device.
     */
    private fun formatEvValue(ev: Int) = String.format(Locale.CHINA, "%.1f", ev / 32f)

    private fun bindVideoDetails(template: Template, resources: Resources?,
                                 holder: TemplateViewHolder?, contentTypeList: Array<String>?) {
        // Same pattern as the photo helper: parse the content, index video_mode with
        // modeSelection, then fill the rest by mode.
        val video = Gson().fromJson(template.content, Video::class.java)
        val videoMode = resources?.getStringArray(R.array.video_mode)
        val modeSelection = video.general.modeSelection
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${videoMode?.get(modeSelection)}"

        // Mode 2 reads its interval from the custom JSON; every other mode shows content type,
        // stitching and the six lens line.
        when (modeSelection) {
            2 -> {
                val customTemplateJson = JsonParser().parse(template.custom)
                val customTemplate = customTemplateJson.asJsonObject
                if (customTemplate.has("timelapse")) {
                    val timelapseProperty = customTemplate.get("timelapse")
                    // The interval is divided by 1000 as an integer, e.g. 2500 gives 2 and shows
                    // "2s"; values under 1000 show "0s".
                    val interval = timelapseProperty.asJsonObject.get("interval").asInt / 1000
                    holder?.tvTwo?.text = "${resources?.getString(R.string.interval)}: ${interval}s"
                } else {
                    holder?.tvTwo?.text = ""
                }
                holder?.tvThree?.text = ""
                holder?.tvFour?.text = ""
            }

            else -> {
                val contentTypeSelection = video.general.contentTypeSelection
                // Unlike the photo path, the selection is not null checked here.
                holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(contentTypeSelection)}"

                val realTimeStitchChecked = video.general.realTimeStitchChecked
                val realTimeStitchingOn = "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_on)}"
                val realTimeStitchingOff = "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_off)}"
                if (realTimeStitchChecked) {
                    holder?.tvThree?.text = realTimeStitchingOn
                } else {
                    holder?.tvThree?.text = realTimeStitchingOff
                }

                // This line always shows the on text and is not read from the template.
                holder?.tvFour?.text = "${resources?.getString(R.string.save_origins_from_six_lens)}: ${resources?.getString(R.string.template_on)}"
            }
        }

    }

    private fun bindLiveDetails(template: Template, resources: Resources?,
                                holder: TemplateViewHolder?, contentTypeList: Array<String>?) {
        // Parses the content as Live; mode, content type and projection lines are filled for every
        // live mode.
        val live = Gson().fromJson(template.content, Live::class.java)
        val liveMode = resources?.getStringArray(R.array.live_stream_mode)
        val modeSelection = live.general.modeSelection
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${liveMode?.get(modeSelection)}"

        val contentTypeSelection = live.general.contentTypeSelection
        holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(contentTypeSelection)}"

        val projectionTypeList = resources?.getStringArray(R.array.projection_type_pano)
        val projectionSelection = live.general.projectionSelection
        // projectionSelection indexes projection_type_pano directly, so an out of range value
        // throws.
        holder?.tvThree?.text = "${resources?.getString(R.string.projection_type)}: ${projectionTypeList?.get(projectionSelection)}"

        // Modes 0 and 1 show either a format name or a resolution on tvFour; modes 2 and 3 only a
        // resolution; other modes leave tvFour unchanged.
        when (modeSelection) {
            0, 1 -> {
                val formatSelection = live.general.formatSelection
                // When no format is stored, the resolution is taken from the custom JSON.
                if (formatSelection == null) {
                    val customTemplateJson = JsonParser().parse(template.custom)
                    val customTemplate = customTemplateJson.asJsonObject
                    // The lookup matches this exact key string in the custom JSON. If the key is
                    // absent, tvFour is blanked.
                    if (customTemplate.has("stiching")) {
                        // Width and height are read as integers and joined with "x", e.g. 3840 and
                        // 1920 give "3840x1920"; a missing field inside the object throws.
                        val stichingWidth = customTemplate.getAsJsonObject("stiching").get("width").asInt
                        val stichingHeight = customTemplate.getAsJsonObject("stiching").get("height").asInt
                        holder?.tvFour?.text = "${resources?.getString(R.string.resolution)}: ${stichingWidth}x${stichingHeight}"
                    } else {
                        holder?.tvFour?.text = ""
                    }
                } else {
                    val formatTypeList = resources?.getStringArray(R.array.format_type)
                    // A stored format selection indexes format_type directly.
                    holder?.tvFour?.text = "${resources?.getString(R.string.format)}: ${formatTypeList?.get(formatSelection)}"
                }
            }

            2, 3 -> {
                // These modes never read formatSelection; tvFour comes only from the custom JSON.
                val customTemplateJson = JsonParser().parse(template.custom)
                val customTemplate = customTemplateJson.asJsonObject
                if (customTemplate.has("stiching")) {
                    val stichingWidth = customTemplate.getAsJsonObject("stiching").get("width").asInt
                    val stichingHeight = customTemplate.getAsJsonObject("stiching").get("height").asInt
                    holder?.tvFour?.text = "${resources?.getString(R.string.resolution)}: ${stichingWidth}x${stichingHeight}"
                } else {
                    holder?.tvFour?.text = ""
                }
            }
        }
    }

    /**
     * Looks up every row view once when the row is inflated, so binding reuses the references
     * instead of searching the layout each time.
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
}
