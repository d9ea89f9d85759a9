/*
 * Standalone helpers: a SAX handler flattens a strings XML file into a name-to-text map, and the
 * remaining functions format durations, GMT offsets and dates, estimate remaining recording time,
 * convert dp to pixels and render a packed int as an IPv4 address. The functions share no state.
 * Inside the parser, startElement sets the current element and string name, characters reads them
 * and endElement clears them.
 */
package com.melsatra.pro.base.utils

import android.content.Context
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import timber.log.Timber

fun parseXmlStringFile(path: String): HashMap<String, String> {
    val stringsMap = HashMap<String, String>()
    val factory = SAXParserFactory.newInstance()
    try {
        val parser = factory.newSAXParser()
        // The anonymous handler writes into stringsMap. Every caught failure below clears the map,
        // so callers get an empty map instead of a partial one.
        parser.parse(File(path), object : DefaultHandler() {
            lateinit var mCurElementName: String
            lateinit var mCurStringName: String

            // 不加载外部实体
            override fun resolveEntity(publicId: String?, systemId: String?): InputSource {
                return InputSource(StringReader(""))
            }

            @Throws(SAXException::class)
            override fun startDocument() {
                super.startDocument()
                stringsMap.clear()
            }

            @Throws(SAXException::class)
            override fun endDocument() {
                super.endDocument()
                Timber.i("parse xml to hashmap success!!!! $path")
            }

            @Throws(SAXException::class)
            override fun startElement(
                uri: String,
                localName: String,
                qName: String,
                attributes: Attributes
            ) {
                super.startElement(uri, localName, qName, attributes)
                // Every element overwrites this, so text inside or after a nested tag within a
                // string element is not captured.
                mCurElementName = qName
                if (qName == "string") {
                    val length = attributes.length
                    for (i in 0 until length) {
                        if (attributes.getQName(i) == "name") {
                            // Without a name attribute, characters skips the element's text
                            // through its empty-name check.
                            mCurStringName = attributes.getValue(i)
                        }
                    }
                }
            }

            @Throws(SAXException::class)
            override fun endElement(uri: String, localName: String, qName: String) {
                super.endElement(uri, localName, qName)
                // Clearing both prevents whitespace between elements from being attributed to the
                // last string.
                mCurElementName = ""
                mCurStringName = ""
            }

            @Throws(SAXException::class)
            override fun characters(ch: CharArray, start: Int, length: Int) {
                super.characters(ch, start, length)
                if (mCurElementName == "string") {
                    if (!TextUtils.isEmpty(mCurStringName)) {
                        // SAX may deliver one text node in several chunks, so each chunk is
                        // appended to any existing value. For example, "Hello " then "World" gives
                        // "Hello World". Repeated names concatenate the same way.
                        var value = String(ch, start, length)
                        // Converts literal two-character escapes into real characters; for
                        // example, Don\'t becomes Don't.
                        value = value
                                .replace("\\n", "\n")
                                .replace("\\'", "'")
                                .replace("\\t", "\t")
                        val oldValue = stringsMap[mCurStringName]
                        if (oldValue != null) {
                            stringsMap[mCurStringName] = oldValue + value
                        } else {
                            stringsMap[mCurStringName] = value
                        }
                    }
                }
            }
        })
    } catch (e: SAXException) {
        Timber.e("parse xml to hashmap fail!!!! $path")
        e.printStackTrace()
        stringsMap.clear()
    } catch (e: IOException) {
        Timber.e("parse xml to hashmap fail!!!! $path")
        e.printStackTrace()
        stringsMap.clear()
    } catch (e: ParserConfigurationException) {
        Timber.e("parse xml to hashmap fail!!!! $path")
        e.printStackTrace()
        stringsMap.clear()
    }

    return stringsMap
}

fun formatSecondToString(totalSeconds: Long): String {
    // Negative input clamps to zero, giving 00:00:00.
    val seconds = if (totalSeconds < 0) 0L else totalSeconds
    val stringBuilder = StringBuilder()
    val formatter = Formatter(stringBuilder, Locale.getDefault())
    val s = seconds % 60 // 秒
    val m = seconds / 60 % 60 // 分
    // Hours do not wrap at 24: 90061 seconds gives h=25, m=1, s=1, formatted as 25:01:01.
    val h = seconds / 3600 // 时
    stringBuilder.setLength(0)
    return formatter.format("%02d:%02d:%02d", h, m, s).toString()
}

/**
 * 取出path中的文件名，并分割成时间格式
 */
val spiltFilenameToDateTimeStr = { it: String? ->
    it?.let {
        // Skips the slash plus four characters. For example, "/a/IMG_123.jpg" gives "123.jpg".
        // With no slash, lastIndexOf returns -1 and the first four characters are dropped.
        val lastSlash = it.lastIndexOf("/")
        // 跳过"/"以及"IMG_"或"VID_"前缀
        it.substring(lastSlash + 5)
    }
}


/**
 * 根据存储空间大小、四路原始码率和视频拼接码率，计算剩余拍摄时长
 */
fun calcLeftTime(originBitrate: Int, stitchBitrate: Int, free: Double): String {
    // 小于1G的话为0，保留1G的空间
    val left = (free - 1024) * 8 * 1000 / ((originBitrate + 128.0) * 6 + (stitchBitrate + 128.0))
    // Example: free=2048, originBitrate=872, stitchBitrate=872 gives 8192000 / (1000*6 + 1000) =
    // 1170 seconds, i.e. 00:19:30. When free is under 1024, the result is negative and is clamped
    // to 00:00:00.
    return formatSecondToString(left.toLong())
}

fun createGmtOffsetString(
    includeGmt: Boolean = true,
    includeMinuteSeparator: Boolean = true,
    offsetMillis: Int
): String {
    // Integer division drops sub-minute parts. For example, -19800000 ms gives -330 minutes, so
    // the sign is '-' with 05 and 30, producing GMT-05:30.
    var offsetMinutes = offsetMillis / 60000
    val sign: Char
    if (offsetMinutes < 0) {
        sign = '-'
        offsetMinutes = -offsetMinutes
    } else {
        sign = '+'
    }
    // Capacity 9 fits the longest form, "GMT+hh:mm".
    val builder = StringBuilder(9)
    if (includeGmt) {
        builder.append("GMT")
    }
    builder.append(sign)
    appendNumber(builder, 2, offsetMinutes / 60)
    if (includeMinuteSeparator) {
        builder.append(':')
    }
    appendNumber(builder, 2, offsetMinutes % 60)

    return builder.toString()
}

private fun appendNumber(builder: StringBuilder, count: Int, value: Int) {
    val string = value.toString()
    // Left-pads with zeros up to count digits. Longer values are appended whole, so 123 stays 123.
    for (i in 0 until count - string.length) {
        builder.append('0')
    }
    builder.append(string)
}

/**
 * 用sdf将date格式化为timeZone对应的时间
 */
fun formatDate(date: Date, timeZone: TimeZone, sdf: SimpleDateFormat): String {
    // This changes the caller's formatter, and the new time zone stays set for its later uses.
    sdf.timeZone = timeZone
    return sdf.format(date)
}

fun dp2px(context: Context, dpValue: Float): Float {
    val scale = context.resources.displayMetrics.density
    // The result stays a Float with 0.5 added; for example, 10dp at density 2.0 returns 20.5.
    return dpValue * scale + 0.5f
}

/**
 * The lowest byte becomes the first octet, so 0x0101A8C0 gives 192.168.1.1.
 */
fun intToIp(i: Int): String {
    return (i and 0xFF).toString() + "." +
            (i shr 8 and 0xFF) + "." +
            (i shr 16 and 0xFF) + "." +
            (i shr 24 and 0xFF)
}
