/*
 * Shows a list of capture templates in a RecyclerView, with each row giving the template name and
 * up to four summary lines. onBindViewHolder sets the name and shows either the checkbox or the
 * send icon, depending on mIsSelectState. It then calls bindGeneralDetails, which picks the photo,
 * video or live binder from template.type. Each binder decodes template.content with Gson into its
 * own model, and some modes also read template.custom as raw JSON. Callers change the list through
 * updateData, clearData or addData, and react to taps through the three nullable callbacks.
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

class TemplateListAdapter : RecyclerView.Adapter<TemplateListAdapter.TemplateViewHolder>() {

    /**
     * Backing list for getItemCount and binding. After updateData it is the caller's own list
     * object, not a copy.
     */
    var mDatas = ArrayList<Template>()

    /**
     * When true, each bound row shows the checkbox and hides the send icon. Rows only pick up a
     * change on their next bind, for example after notifyDataSetChanged.
     */
    var mIsSelectState = false

    /**
     * Checked state keyed by adapter position. A row whose position has no entry leaves the
     * checkbox's isChecked as it is.
     */
    var mSelectedMap = HashMap<Int, Boolean>()

    /**
     * Each callback gets the row view, the position captured at bind time and that row's template.
     * While a callback is null, the tap does nothing.
     */
    var itemClickCallback: ((View, Int, Template) -> Unit)? = null

    var sendClickCallback: ((View, Int, Template) -> Unit)? = null

    var infoClickCallback: ((View, Int, Template) -> Unit)? = null

    fun updateData(datas: ArrayList<Template>) {
        // Keeps the given list itself and redraws every row.
        mDatas = datas
        notifyDataSetChanged()
    }

    fun clearData() {
        // Empties the list in place. If it came from updateData, the caller's list is emptied too.
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addData(datas: ArrayList<Template>) {
        // Appends to the current list, then rebinds all rows rather than only the inserted range.
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every row inflates the same layout; viewType is not consulted.
        val viewHolder = TemplateViewHolder(layoutInflater.inflate(R.layout.template_list_item2, parent, false))
        return viewHolder
    }

    /**
     * Runs for each visible row. The binders overwrite tvOne to tvFour because holders are
     * recycled across templates of different kinds.
     */
    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = mDatas[position]
        holder.tvName.text = template.name

        bindGeneralDetails(template, holder)

        if (mIsSelectState) {
            holder.cbCheck.visibility = View.VISIBLE
            holder.ivSend.visibility = View.GONE
        } else {
            holder.cbCheck.visibility = View.GONE
            holder.ivSend.visibility = View.VISIBLE
        }
        mSelectedMap[position]?.let {
            holder.cbCheck.isChecked = it
        }

        // Listeners are replaced on every bind, so they always refer to the position and template
        // from the latest bind of this holder.
        holder.itemView.setOnClickListener {
            itemClickCallback?.invoke(holder.itemView, position, template)
        }

        holder.ivSend.setOnClickListener {
            sendClickCallback?.invoke(holder.itemView, position, template)
        }

        holder.ivInfo.setOnClickListener {
            infoClickCallback?.invoke(holder.itemView, position, template)
        }

    }

    private fun bindGeneralDetails(template: Template, holder: TemplateViewHolder?) {
        // Resources come from the row's own view. The content type labels are loaded once here and
        // passed down, and the binders use stored selections as indexes into them.
        val resources = holder?.tvOne?.resources
        val contentTypeList = resources?.getStringArray(R.array.content_type)
        // 0: photo, 1: video, 2: live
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

    private fun bindPhotoDetails(
        template: Template,
        resources: Resources?,
        holder: TemplateViewHolder?,
        contentTypeList: Array<String>?
    ) {
        val gson = Gson()
        // content must be JSON matching Photo. modeSelection indexes photo_mode, so a value
        // outside that array throws while the first line is built.
        val photo = gson.fromJson(template.content, Photo::class.java)
        // 拍摄模式
        val modeList = resources?.getStringArray(R.array.photo_mode)
        val mode = photo.general.modeSelection
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${modeList?.get(mode)}"
        // Mode 0 fills all four lines, modes 1 and 3 show only the delay, and mode 2 shows the
        // delay and the EV step. Any other mode leaves tvTwo to tvFour unchanged.
        when (mode) {
            0 -> {
                // 内容类型
                photo.general.contentTypeSelection?.let {
                    holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(it)}"
                } ?: run {
                    holder?.tvTwo?.text = ""
                }
                // 延迟拍摄
                val delay = photo.general.delaySelection
                // The stored delay is shown as is, so a value of 3 becomes "3s".
                holder?.tvThree?.text = "${resources?.getString(R.string.delay_timer)}: ${delay}s"
                // 实时拼接
                photo.general.realTimeStitchChecked?.let {
                    val realTimeOn = "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_on)}"
                    val realTimeOff = "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_off)}"
                    if (it) {
                        holder?.tvFour?.text = realTimeOn
                    } else {
                        holder?.tvFour?.text = realTimeOff
                    }
                } ?: run {
                    holder?.tvFour?.text = ""
                }
            }
            1, 3 -> {
                // 延迟拍摄
                val delay = photo.general.delaySelection
                holder?.tvTwo?.text = "${resources?.getString(R.string.delay_timer)}: ${delay}s"
                holder?.tvThree?.text = ""
                holder?.tvFour?.text = ""
            }
            2 -> {
                // 延迟拍摄
                val delay = photo.general.delaySelection
                holder?.tvTwo?.text = "${resources?.getString(R.string.delay_timer)}: ${delay}s"
                // HDR
                val parser = JsonParser()
                // This throws if custom is not valid JSON or is not a JSON object. tvThree is
                // blanked when "hdr" is absent.
                val jsonObject = parser.parse(template.custom).asJsonObject
                if (jsonObject.has("hdr")) {
                    val hdrObject = jsonObject.get("hdr")
                    // EV 步长
                    val maxEv = hdrObject.asJsonObject.get("max_ev").asInt
                    holder?.tvThree?.text = "${resources?.getString(R.string.ev_step)}: ${formatEvValue(maxEv)}"
                } else {
                    holder?.tvThree?.text = ""
                }
                holder?.tvFour?.text = ""
            }
        }
    }

    private fun formatEvValue(value: Int) : String {
        // Divides by 32 and keeps one decimal, so 48 gives "1.5" and 16 gives "0.5". Locale.CHINA
        // keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.CHINA, "%.1f", value / 32f)
    }

    private fun bindVideoDetails(
        template: Template,
        resources: Resources?,
        holder: TemplateViewHolder?,
        contentTypeList: Array<String>?
    ) {
        val gson = Gson()
        // content is decoded as Video, and modeSelection indexes video_mode the same way as for
        // photos.
        val video = gson.fromJson(template.content, Video::class.java)
        // 拍摄模式
        val modeList = resources?.getStringArray(R.array.video_mode)
        val mode = video.general.modeSelection
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${modeList?.get(mode)}"
        // Mode 2 shows only the interval from custom. Every other mode shows content type,
        // real-time stitching and the six-lens line.
        when (mode) {
            2 -> {
                val parser = JsonParser()
                // The same parsing rule applies here, and tvTwo is blanked when "timelapse" is
                // absent.
                val jsonObject = parser.parse(template.custom).asJsonObject
                if (jsonObject.has("timelapse")) {
                    val timelapseObject = jsonObject.get("timelapse")
                    // Integer division drops the remainder, so a stored 2500 shows as "2s" and
                    // anything below 1000 shows "0s".
                    val interval = timelapseObject.asJsonObject.get("interval").asInt / 1000
                    holder?.tvTwo?.text = "${resources?.getString(R.string.interval)}: ${interval}s"
                } else {
                    holder?.tvTwo?.text = ""
                }
                holder?.tvThree?.text = ""
                holder?.tvFour?.text = ""
            }
            else -> {
                // 内容类型
                video.general.contentTypeSelection.let {
                    // contentTypeSelection is used directly as an index into content_type.
                    holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(it)}"
                }
                // 实时拼接
                video.general.realTimeStitchChecked.let {
                    val realTimeOn = "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_on)}"
                    val realTimeOff = "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_off)}"
                    // it is the stitching flag from the model, so true selects the "on" text and
                    // false the "off" text.
                    if (it) {
                        holder?.tvThree?.text = realTimeOn
                    } else {
                        holder?.tvThree?.text = realTimeOff
                    }
                }
                // 保存六路原始图
                holder?.tvFour?.text = "${resources?.getString(R.string.save_origins_from_six_lens)}: ${resources?.getString(R.string.template_on)}"
            }
        }
    }

    private fun bindLiveDetails(
        template: Template,
        resources: Resources?,
        holder: TemplateViewHolder?,
        contentTypeList: Array<String>?
    ) {
        val gson = Gson()
        // content is decoded as Live. The mode, content type and projection selections are each
        // used as indexes into their string arrays, so an out-of-range value throws.
        val live = gson.fromJson(template.content, Live::class.java)
        // 拍摄模式
        val modeList = resources?.getStringArray(R.array.live_stream_mode)
        val mode = live.general.modeSelection
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${modeList?.get(mode)}"
        // 内容类型
        live.general.contentTypeSelection.let {
            holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(it)}"
        }
        // 投影类型
        val panoProjectionTypeList = resources?.getStringArray(R.array.projection_type_pano)
        val projectionType = live.general.projectionSelection
        // Projection names always come from the panorama projection list, whatever the mode.
        holder?.tvThree?.text = "${resources?.getString(R.string.projection_type)}: ${panoProjectionTypeList?.get(projectionType)}"
        // 直播格式或分辨率
        when (mode) {
            0, 1 -> {
                // A null format falls back to the resolution in custom's "stiching" object. tvFour
                // is blanked when that key is missing too.
                live.general.formatSelection?.let {
                    val formatTypeList = resources?.getStringArray(R.array.format_type)
                    // formatSelection indexes format_type.
                    holder?.tvFour?.text = "${resources?.getString(R.string.format)}: ${formatTypeList?.get(it)}"
                } ?: run {
                    val parser = JsonParser()
                    val jsonObject = parser.parse(template.custom).asJsonObject
                    if (jsonObject.has("stiching")) {
                        // width and height must be integers inside the stiching object. For
                        // example, 3840 and 1920 show as "3840x1920".
                        val width = jsonObject.getAsJsonObject("stiching").get("width").asInt
                        val height = jsonObject.getAsJsonObject("stiching").get("height").asInt
                        holder?.tvFour?.text = "${resources?.getString(R.string.resolution)}: ${width}x${height}"
                    } else {
                        holder?.tvFour?.text = ""
                    }
                }
            }
            // These modes ignore formatSelection and take the resolution from custom whenever the
            // key is present.
            2, 3 -> {
                val parser = JsonParser()
                val jsonObject = parser.parse(template.custom).asJsonObject
                if (jsonObject.has("stiching")) {
                    val width = jsonObject.getAsJsonObject("stiching").get("width").asInt
                    val height = jsonObject.getAsJsonObject("stiching").get("height").asInt
                    holder?.tvFour?.text = "${resources?.getString(R.string.resolution)}: ${width}x${height}"
                } else {
                    holder?.tvFour?.text = ""
                }
            }
        }
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets text,
     * visibility and listeners.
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
