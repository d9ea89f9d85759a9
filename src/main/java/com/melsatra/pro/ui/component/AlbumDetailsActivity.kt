/*
 * Lists the files of one album directory and opens a tapped file in PlayerActivity over HTTP, from
 * the host that ServiceFactory reports, on port 8000. The file names live in the companion's
 * shared files list, which setFiles replaces. onCreate removes the thumbnail from that same list
 * and sorts it in place, and tap positions index it directly. The directory path comes from the
 * DIR intent extra. On Android M and later a tap first needs the write-settings grant, and the
 * tapped URL is kept in currentUrl so onActivityResult can resume playback once the grant is
 * given.
 */
package com.melsatra.pro.ui.component

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.MenuItem
import android.view.View

import com.melsatra.pro.R
import com.melsatra.pro.ui.adapter.AlbumDetailsAdapter
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.view.PlayerActivity
import com.melsatra.prosdk.api.ServiceFactory
import com.tapadoo.alerter.Alerter

import org.jetbrains.anko.doAsync

import timber.log.Timber

class AlbumDetailsActivity : BaseActivity(), AlbumDetailsAdapter.OnItemClickListener {

    /**
     * This is the full directory path from the DIR extra. It is appended right after ":8000" in
     * every URL, so it is expected to begin with '/'.
     */
    private lateinit var dirName: String

    private var mProgressDialog: ProgressDialog? = null
    private val adapter = AlbumDetailsAdapter()
    /**
     * Keeps only the last path segment: "/DCIM/A" gives "A", and a path with no '/' is returned
     * whole.
     */
    private val dir: (dirPath: String) -> String = { dirPath -> dirPath.substringAfterLast('/') }
    /**
     * onActivityResult matches this code to recognise the return from the write-settings screen.
     */
    private val REQUEST_CODE_WRITE_SETTINGS = 1

    /**
     * Holds the last tapped URL so playback can resume after the write-settings screen returns.
     */
    private var currentUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_details)

        val extras = intent.extras
        // The starting intent has to carry the DIR extra, because dirName is a non-null String.
        dirName = extras.getString(AlbumDetailsActivity.DIR)

        findViewById<Toolbar>(R.id.toolbar).title = dir(dirName)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The thumbnail is dropped so it shows neither in the list nor in the player's URL list.
        // remove takes out only the first occurrence.
        if (AlbumDetailsActivity.files.contains(AlbumDetailsActivity.PIC_THUMBNAIL)) {
            AlbumDetailsActivity.files.remove(AlbumDetailsActivity.PIC_THUMBNAIL)
        }

        // "origin" files are ordered by the number in their name, the rest by name
        AlbumDetailsActivity.files.sortWith(Comparator { str1, str2 ->
            val basename1 = str1.substringBeforeLast(".")
            val basename2 = str2.substringBeforeLast(".")
            if (basename1.contains("origin")) {
                // A basename like "origin_10" parses to 10, so it sorts after "origin_2". Any
                // other text in an origin name leaves it to plain string order, and a name
                // without a dot is used whole as its basename.
                val order1 = basename1.replace("origin", "", true)
                        .replace("_", "", true).toIntOrNull()
                if (order1 != null && basename2.contains("origin")) {
                    val order2 = basename2.replace("origin", "", true)
                            .replace("_", "", true).toIntOrNull()
                    if (order2 != null) {
                        return@Comparator order1 - order2
                    }
                }
            }
            // This is the fallback whenever either name is not a numbered origin name. For
            // example, "origin_1.jpg" against "a.jpg" compares as strings and sorts after it,
            // because 'o' > 'a'.
            return@Comparator str1.compareTo(str2)
        })

        // onItemClick indexes files by adapter position, so this depends on the adapter showing
        // the sorted list in the same order.
        initRecyclerView(AlbumDetailsActivity.files)
    }

    private fun initRecyclerView(data: ArrayList<String>) {
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
        }
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        adapter.onItemClickListener = this
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.updateData(data)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(position: Int) {
        val name = AlbumDetailsActivity.files[position]
        // Taps on .dng and .raw files are ignored. The suffix test is case-sensitive, so ".DNG"
        // still opens.
        if (name.endsWith(".dng") || name.endsWith(".raw")) {
            return
        }
        // Joins the host, port 8000, the full directory path and the file name; getFileUrls builds
        // every URL the same way.
        val url = "http://" + ServiceFactory.host + ":8000" + dirName + '/' + name
        Timber.i("url=$url")
        currentUrl = url
        // From Android M on, a tap without the write-settings grant stops here, and playback
        // continues from onActivityResult once the grant is given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                requestWriteSettings()
                return
            }
        }

        goToPlayer(url)
    }

    private fun goToPlayer(url: String) {
        val title = getString(R.string.playlist_activity_request_data)

        showProgressDialog(title)

        // The background block only posts back to the UI thread, where the dialog is hidden and
        // the player is started.
        doAsync {
            runOnUiThread {
                hideProgressDialog()

                startPlayerActivity(url)
            }
        }

    }

    fun startPlayerActivity(url: String) {
        val broadcastIntent = Intent("com.insta360.insta360player.start_new_instance")
        sendBroadcast(broadcastIntent)

        val bundle = Bundle()
        bundle.putString("url", url)
        // The player gets the URLs of every listed file through its static mFiles, not through the
        // intent, in sorted order and including raw files.
        PlayerActivity.mFiles = getFileUrls()
        bundle.putBoolean("isLocalFile", false)
        // "origin" is looked for anywhere in the URL, directory path included. Any other URL gets
        // no mode extra at all.
        if (url.contains("origin")) {
            bundle.putInt("mode", 0)
        }
        val intent = Intent(this@AlbumDetailsActivity, PlayerActivity::class.java)
        intent.putExtras(bundle)

        startActivity(intent)
    }

    private fun getFileUrls(): ArrayList<String> {
        val urls = ArrayList<String>()
        for (fname in AlbumDetailsActivity.files) {
            urls.add("http://" + ServiceFactory.host + ":8000" + dirName + '/' + fname)
        }
        return urls
    }

    /**
     * Synchronized on the activity. A dialog that is still open is dismissed first, so only one
     * dialog is tracked at a time.
     */
    @Synchronized
    private fun showProgressDialog(str: String) {
        if (null != mProgressDialog) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }

        mProgressDialog = ProgressDialog.show(this, getString(R.string.tip), str)
    }

    @Synchronized
    fun hideProgressDialog() {
        if (null != mProgressDialog) {
            // If dismiss throws, the error is swallowed and mProgressDialog stays set, so the next
            // call tries to dismiss it again.
            try {
                mProgressDialog!!.dismiss()
                mProgressDialog = null
            } catch (err: Throwable) {
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package URI opens the write-settings page for this app itself.
        intent.data = Uri.parse("package:$packageName")
        startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not used; canWrite is checked again to find out what the user chose.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            if (Settings.System.canWrite(this)) {
                Timber.i("onActivityResult write settings granted")
                if (Alerter.isShowing()) Alerter.hide()
                currentUrl?.let {
                    goToPlayer(it)
                }
            } else {
                // While the grant is still missing, this alert stays up with no time limit, and
                // tapping it reopens the settings screen.
                Alerter.create(this).apply {
                    setText(getString(R.string.light_tips))
                    setBackgroundColorRes(R.color.error_color)
                    enableInfiniteDuration(true)
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            requestWriteSettings()
                        }
                    })
                    show()
                }
            }
        }
    }


    companion object {
        const val PIC_THUMBNAIL = "thumbnail.jpg"
        const val DIR = "dir"
        const val TYPE = "type"

        /**
         * Shared by all instances. setFiles stores the caller's list object itself, so the
         * thumbnail removal and sorting in onCreate change the caller's list too.
         */
        var files: ArrayList<String> = ArrayList()
            private set

        /** The album screens hand the files of the tapped capture over before opening this. */
        fun setFiles(files: ArrayList<String>) {
            this.files = files
        }
    }

}
