/*
 * Lists saved capture templates in a RecyclerView, one row per entry in mDatas. Binding picks a
 * detail binder by template.type. That binder parses the JSON in template.content with Gson into a
 * Photo, Video or Live object and writes up to four summary lines, mostly by using stored
 * selection indices into string arrays from resources, with some values taken from the separate
 * JSON string template.custom. Callers fill the list through clearData and addData and learn about
 * taps through three nullable callbacks, while mIsSelectState and mSelectedDatas decide whether
 * each row shows a checkbox or a send icon.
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

class TemplateListAdapterTitan : RecyclerView.Adapter<TemplateListAdapterTitan.TemplateViewHolder>() {
    /**
     * Each callback receives the row's root view rather than the tapped child, the position at
     * bind time and the template; a null callback makes that tap do nothing.
     */
    var infoClickCallback: ((view: View?, position: Int, template: Template) -> Unit)? = null
    var itemClickCallback: ((view: View?, position: Int, template: Template) -> Unit)? = null
    var sendClickCallback: ((view: View?, position: Int, template: Template) -> Unit)? = null

    var mDatas: ArrayList<Template> = ArrayList()
    /**
     * Only read during binding, so changing it or mSelectedDatas redraws nothing until the caller
     * notifies the adapter.
     */
    var mIsSelectState: Boolean = false
    /**
     * Checkboxes are ticked by contains on this list, so whether a row counts as selected depends
     * on how Template defines equality.
     */
    var mSelectedDatas: ArrayList<Template> = ArrayList()
    /**
     * Empties the list and refreshes every row; calling addData afterwards replaces the contents.
     */
    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each template twice.
     */
    fun addData(datas: ArrayList<Template>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.template_list_item_titan, parent, false)
        return TemplateViewHolder(itemView)
    }

    /**
     * Every bind rewrites the name, the detail lines, the selection widgets and all three
     * listeners, because holders are reused for other positions.
     */
    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = mDatas[position]
        holder.tvName.text = template.name
        bindGeneralDetails(template, holder)
        // Selection mode and send mode are exclusive: exactly one of the checkbox and the send
        // icon is visible.
        if (mIsSelectState) {
            holder.cbCheck.visibility = View.VISIBLE
            holder.ivSend.visibility = View.GONE
        } else {
            holder.cbCheck.visibility = View.GONE
            holder.ivSend.visibility = View.VISIBLE
        }
        holder.cbCheck.isChecked = mSelectedDatas.contains(template)
        // The listeners capture position and template from this bind, so a later tap reports those
        // values.
        holder.itemView.setOnClickListener { view: View? -> itemClickCallback?.invoke(holder.itemView, position, template) }

        holder.ivSend.setOnClickListener { view: View? -> sendClickCallback?.invoke(holder.itemView, position, template) }

        holder.ivInfo.setOnClickListener { view: View? -> infoClickCallback?.invoke(holder.itemView, position, template) }
    }

    /**
     * bind general detail to holder
     */
    private fun bindGeneralDetails(template: Template, holder: TemplateViewHolder?) {
        // Resources come from the row's own views; with a null holder every later value is null
        // and each text assignment is skipped.
        val resources = holder?.tvOne?.resources
        val contentTypeList = resources?.getStringArray(R.array.content_type)
        // Type 0 goes to the photo binder, 1 to video and 2 to live; any other value writes none
        // of tvOne to tvFour, so they keep what a previous bind left.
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

    /**
     * bind photo detail to holder
     */
    private fun bindPhotoDetails(template: Template, resources: Resources?, holder: TemplateViewHolder?, contentTypeList: Array<String>?) {
        // Parses content again on every bind; Gson throws on malformed JSON and nothing here
        // catches it.
        val photo: Photo = Gson().fromJson(template.content, Photo::class.java)
        val arrMode = resources?.getStringArray(R.array.photo_mode_titan)

        val photoMode: Int = photo.general.modeSelection
        // modeSelection indexes the photo mode array directly and must lie within its bounds; the
        // same holds for each later array lookup in these binders.
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${arrMode?.get(photoMode)}"
        when (photoMode) {
            0 -> {
                // A null content type blanks tvTwo instead of showing a label with no value.
                val contentTypePredefined: Int? = photo.general.contentTypeSelection
                holder?.tvTwo?.text = contentTypePredefined?.let {
                    "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(it)}"
                } ?: ""
                val delay: Int = photo.general.delaySelection
                holder?.tvThree?.text = "${resources?.getString(R.string.delay_timer)}: ${delay}s"
                val realTimeStitching: Boolean? = photo.general.realTimeStitchChecked
                // A null stitch flag blanks tvFour; true or false picks the on or off label built
                // just below.
                realTimeStitching?.let {
                    val on = "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_on)}"
                    val off = "${resources?.getString(R.string.optical_flow)}: ${resources?.getString(R.string.template_off)}"
                    when (it) {
                        true -> {
                            holder?.tvFour?.text = on
                        }
                        false -> {
                            holder?.tvFour?.text = off
                        }
                    }
                } ?: run {
                    holder?.tvFour?.text = ""
                }
            }
            // Modes 1 and 3 show only the delay and clear the two lines below it so no text from a
            // reused row remains.
            1, 3 -> {
                val delay: Int = photo.general.delaySelection
                holder?.tvTwo?.text = "${resources?.getString(R.string.delay_timer)}: ${delay}s"
                holder?.tvThree?.text = ""
                holder?.tvFour?.text = ""
            }
            2 -> {
                // Mode 2 reads custom rather than content; an absent key blanks the matching line,
                // but a present object lacking interval or max_ev fails on the lookup.
                val jsonCustom = JsonParser().parse(template.custom).asJsonObject
                if (jsonCustom.has("timelapse")) {
                    val timelapseJO = jsonCustom["timelapse"].asJsonObject
                    val interval = timelapseJO["interval"].asInt
                    // The interval is divided with integer math, so 1500 shows as 1s and 5000 as
                    // 5s.
                    holder?.tvTwo?.text = "${resources?.getString(R.string.interval)}: ${interval / 1000}s"
                } else {
                    holder?.tvTwo?.text = ""
                }
                if (jsonCustom.has("hdr")) {
                    val maxEv = jsonCustom["hdr"].asJsonObject["max_ev"].asInt
                    holder?.tvThree?.text = "${resources?.getString(R.string.ev_step)}: ${formatEvValue(maxEv)}"
                } else {
                    holder?.tvThree?.text = ""
                }
                holder?.tvFour?.text = ""
            }
        }
    }


    /**
     * Divides by 32 and prints one decimal, e.g. 48 gives 1.5 and 40 gives 1.3 (1.25 rounded
     * half-up); the fixed locale keeps a dot separator whatever the device locale is.
     */
    private fun formatEvValue(value: Int): String = String.format(Locale.CHINA, "%.1f", value / 32f)

    /**
     * bind video detail to holder
     */
    private fun bindVideoDetails(template: Template, resources: Resources?, holder: TemplateViewHolder?, contentTypeList: Array<String>?) {
        val video: Video = Gson().fromJson(template.content, Video::class.java)

        val arrMode = resources?.getStringArray(R.array.video_mode_titan)

        val videoMode: Int = video.general.modeSelection
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${arrMode?.get(videoMode)}"
        // Only mode 0 uses the stored content type; every other mode shows the first entry of the
        // content type array.
        val contentTypePredefined: Int = when (videoMode) {
            0 -> video.general.contentTypeSelection
            else -> 0
        }
        holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(contentTypePredefined)}"
        val realTimeStitching: Boolean = video.general.realTimeStitchChecked
        val on = "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_on)}"
        val off = "${resources?.getString(R.string.real_time_stitching)}: ${resources?.getString(R.string.template_off)}"
        when (realTimeStitching) {
            true -> {
                holder?.tvThree?.text = on
            }
            false -> {
                holder?.tvThree?.text = off
            }
        }
        // Written with the on label whatever the template contains.
        holder?.tvFour?.text = "${resources?.getString(R.string.save_origins_from_eight_lens)}: ${resources?.getString(R.string.template_on)}"
    }

    /**
     * bind live detail to holder
     */
    private fun bindLiveDetails(template: Template, resources: Resources?, holder: TemplateViewHolder?, contentTypeList: Array<String>?) {
        val live: Live = Gson().fromJson(template.content, Live::class.java)

        val arrMode = resources?.getStringArray(R.array.live_stream_mode_titan)
        val liveStreamMode: Int = live.general.modeSelection
        holder?.tvOne?.text = "${resources?.getString(R.string.mode)}: ${arrMode?.get(liveStreamMode)}"

        // Unlike the photo path, content type and projection are non-null here and always shown.
        val contentTypePredefined: Int = live.general.contentTypeSelection
        holder?.tvTwo?.text = "${resources?.getString(R.string.content_type)}: ${contentTypeList?.get(contentTypePredefined)}"
        val arrProjection = resources?.getStringArray(R.array.projection_type_pano)
        val projectionSelection: Int = live.general.projectionSelection
        holder?.tvThree?.text = "${resources?.getString(R.string.projection_type)}: ${arrProjection?.get(projectionSelection)}"

        when (liveStreamMode) {
            0, 1 -> {
                // When no format index is stored, the line shows the resolution from the
                // "stiching" object in custom instead. If that key is absent, tvFour is
                // blanked.
                val formatType: Int? = live.general.formatSelection
                if (null == formatType) {
                    val jsonCustom = JsonParser().parse(template.custom).asJsonObject
                    if (jsonCustom.has("stiching")) {
                        val width = jsonCustom.getAsJsonObject("stiching")["width"].asInt
                        val height = jsonCustom.getAsJsonObject("stiching")["height"].asInt
                        holder?.tvFour?.text = "${resources?.getString(R.string.resolution)}: ${width}x${height}"
                    } else {
                        holder?.tvFour?.text = ""
                    }
                } else {
                    val arrFormatType = resources?.getStringArray(R.array.format_type)
                    holder?.tvFour?.text = "${resources?.getString(R.string.format)}: ${arrFormatType?.get(formatType)}"
                }
            }
            // Modes 2 and 3 always take the resolution from custom, e.g. width 3840 and height
            // 1920 under "stiching" shows 3840x1920; any other mode leaves tvFour from the
            // previous bind.
            2, 3 -> {
                val jsonCustom = JsonParser().parse(template.custom).asJsonObject
                if (jsonCustom.has("stiching")) {
                    val width = jsonCustom.getAsJsonObject("stiching")["width"].asInt
                    val height = jsonCustom.getAsJsonObject("stiching")["height"].asInt
                    holder?.tvFour?.text = "${resources?.getString(R.string.resolution)}: ${width}x${height}"
                } else {
                    holder?.tvFour?.text = ""
                }
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets text,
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
