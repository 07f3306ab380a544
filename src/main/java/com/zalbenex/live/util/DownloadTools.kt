/*
 * Downloads files through the system DownloadManager and, once one succeeds, opens it with the
 * package installer. The object is itself a BroadcastReceiver. enqueueDownload registers it,
 * records a DownloadTask in the in-memory tasks list and notifies listeners. Each completion or
 * notification-click broadcast reaches onReceive. There handleDownloadStatus re-queries the
 * download, then updates the task, the listeners and the receiver registration. lastDownloadId
 * serves both as the sign that the receiver is registered and as the fallback id when a broadcast
 * carries none.
 */
package com.zalbenex.live.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PathUtils
import com.zalbenex.live.AppManager
import java.io.File

/**
 * 下载工具
 */
object DownloadTools : BroadcastReceiver() {

    private var downloadManager: DownloadManager =
        AppManager.getInstance().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Successful tasks stay in the list so isDownloaded can report them; failed ones are removed.
     */
    private val tasks = mutableListOf<DownloadTask>()
    private val listeners = mutableListOf<DownloadListener>()
    /**
     * Zero means no registration is pending; enqueueDownload sets it to the newest id and
     * unregisterSelf clears it.
     */
    private var lastDownloadId = 0L

    /**
     * 下载管理
     */
    class DownloadTask(val url: String,
                       val file: File,
                       val downloadId: Long,
                       var status: Int) {

        /**
         * Equality and hashCode cover all four fields, status included, so two tasks are equal
         * only while their statuses also match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadTask) return false

            if (url != other.url) return false
            if (file != other.file) return false
            if (downloadId != other.downloadId) return false
            if (status != other.status) return false

            return true
        }


        override fun hashCode(): Int {
            return ((url.hashCode() * 31 + file.hashCode()) * 31 + downloadId.hashCode()) * 31 + status.hashCode()
        }

        override fun toString(): String {
            return "Status(url=$url, file=$file, downloadId=$downloadId, status=$status)"
        }
    }

    /**
     * 状态变化监听
     */
    interface DownloadListener {

        /** 成功 **/
        fun onSuccess()

        /** 失败 **/
        fun onFailed()

        /** 下载状态发生改变 */
        fun onStatusChanged()
    }

    /** True while a download other than downloadId still runs, so the receiver must stay registered. */
    private fun otherDownloadRunning(downloadId: Long) =
        tasks.any { it.downloadId != downloadId && it.status == DownloadManager.STATUS_RUNNING }

    /**
     * Reads the current status of one download and acts on it. Paused, pending and running all
     * store STATUS_RUNNING on the task, so isDownloading treats them alike. Success marks the
     * task, notifies onSuccess and launches the installer. Failure drops the task and notifies
     * onFailed. An id the DownloadManager no longer knows gives an empty cursor, and nothing
     * happens.
     */
    private fun handleDownloadStatus(downloadId: Long) {
        val context = AppManager.getInstance()
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor: Cursor = downloadManager.query(query)
        try {
            if (cursor.moveToFirst()) {
                val statusIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                val status =
                    if (statusIndex < 0) DownloadManager.STATUS_FAILED else cursor.getInt(statusIndex)
                // Null when no task in the list has this id; the listeners are still notified in
                // every branch.
                var task = tasks.firstOrNull { it.downloadId == downloadId }
                when (status) {
                    DownloadManager.STATUS_PAUSED -> {
                        task?.status = DownloadManager.STATUS_RUNNING
                        listeners.forEach { it.onStatusChanged() }


                        AppLog.debug("DownloadTools", "STATUS_PAUSED")
                    }
                    DownloadManager.STATUS_PENDING -> {
                        task?.status = DownloadManager.STATUS_RUNNING
                        listeners.forEach { it.onStatusChanged() }


                        AppLog.debug("DownloadTools", "STATUS_PENDING")
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        task?.status = DownloadManager.STATUS_RUNNING
                        listeners.forEach { it.onStatusChanged() }


                        AppLog.debug("DownloadTools", "STATUS_RUNNING")
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        AppLog.debug("DownloadTools", "STATUS_SUCCESSFUL")
                        // Unregister only when no other task is still running, so their broadcasts
                        // keep arriving.
                        if (!otherDownloadRunning(downloadId)) unregisterSelf(context!!)

                        task?.status = DownloadManager.STATUS_SUCCESSFUL
                        listeners.forEach { it.onSuccess() }

                        // toFile accepts only a file: URI; enqueueDownload set the destination
                        // with Uri.fromFile.
                        val fileUri = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)))
                        val file = fileUri.toFile()
                        if (AppManager.isDebug()) {
                            AppLog.debug("DownloadTools", "download file complete：${file}")
                        }
                        openApk(context!!, file)
                    }
                    DownloadManager.STATUS_FAILED -> {
                        AppLog.debug("DownloadTools", "STATUS_FAILED")
                        if (!otherDownloadRunning(downloadId)) unregisterSelf(context!!)
                        task?.let {
                            tasks.remove(it)
                        }
                        listeners.forEach { it.onFailed() }
                    }
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Makes the file world-readable, then hands it to the package installer through a content URI
     * from the FileProvider whose authority is the application id plus .fileProvider.
     */
    private fun openApk(
        context: AppManager,
        file: File
    ) {
        val filePath: String = file.absolutePath
        grantExecutePermission(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the activity is started from an application context, not from
        // an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val photoURI = FileProvider.getUriForFile(
            context,
            AppManager.getApplicationId() + ".fileProvider",
            file
        )
        // 添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(photoURI, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    private fun createDownloadFilter(): IntentFilter {
        // 下载完成的广播监听过滤器
        val downReceiverFilter = IntentFilter()
        // Both actions reach onReceive; a broadcast without EXTRA_DOWNLOAD_ID, such as a
        // notification click, is handled for lastDownloadId.
        downReceiverFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // 点击通知栏的动作
        downReceiverFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)


        return downReceiverFilter
    }

    private fun grantExecutePermission(filePath: String) {
        val file = File(filePath)
        try {
            // ownerOnly=false applies the read and execute bits for all users; the Boolean results
            // are ignored, and only a SecurityException is caught.
            file.setReadable(true, false)
            file.setExecutable(true, false)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private fun unregisterSelf(context: Context) {
        // The check makes repeated calls harmless: after the reset to 0, nothing more is
        // unregistered until the next enqueue.
        if (lastDownloadId != 0L) {
            lastDownloadId = 0L
            try {
                // Any error from unregisterReceiver, such as the receiver not being registered, is
                // swallowed.
                context.unregisterReceiver(this)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 当前是否存在下载中的任务
     */
    fun isDownloading(url: String): Boolean {
        // Only the first task with this URL counts, and no task means false; isDownloaded below
        // works the same way.
        return tasks.firstOrNull { it.url == url }?.let {
            it.status == DownloadManager.STATUS_RUNNING
        } ?: false

    }

    /**
     * 当前是否存在下载成功的任务
     */
    fun isDownloaded(url: String): Boolean {
        return tasks.firstOrNull { it.url == url }?.let {
            it.status == DownloadManager.STATUS_SUCCESSFUL
        } ?: false
    }

    /**
     * 监听下载状态变化
     */
    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    /**
     * 取消监听下载状态变化
     */
    fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    fun openOrDownload(url: String): Boolean {
        // With a task whose file is on disk, the stored status is re-read and true is returned;
        // this relaunches the installer if the download already succeeded. A task whose file is
        // gone is dropped and the URL is downloaded again, just as a URL with no task is.
        return tasks.firstOrNull { it.url == url }?.let {
            if (it.file.isValidFile()) {
                handleDownloadStatus(it.downloadId)
                true
            } else {
                tasks.remove(it)
                enqueueDownload(url)
            }
        } ?: enqueueDownload(url)
    }

    fun enqueueDownload(url: String): Boolean {
        val uri = Uri.parse(url) ?: return false

        // The file is named after the last path segment, so a URL ending in /app/release.apk saves
        // release.apk; with no path, the name is the URL's MD5 plus _x9.apk.
        val apkName = if (uri.pathSegments.isNotEmpty()) {
            uri.pathSegments[uri.pathSegments.size - 1]
        } else {
            "${EncryptUtils.encryptMD5ToString(url)}_x9.apk"
        }

        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedOverRoaming(false)

        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle("发现新版本")
        request.setDescription("新版本下载中..")
        request.setVisibleInDownloadsUi(true)

        val context = AppManager.getInstance()
        //设置下载的路径
        val path = PathUtils.getExternalAppDownloadPath()

        val file = File(path, apkName)
        request.setDestinationUri(Uri.fromFile(file))


        // Registered before enqueue so that no completion broadcast can arrive while the receiver
        // is absent; API 33 and later take an explicit export flag, and exported lets the system's
        // download broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, createDownloadFilter(),
                Context.RECEIVER_EXPORTED)
        } else context.registerReceiver(this, createDownloadFilter())

        //下载id
        val downloadId = downloadManager.enqueue(request)
        // A nonzero id marks the receiver as registered for unregisterSelf and serves as the
        // fallback id in onReceive.
        lastDownloadId = downloadId

        //添加下载任务
        tasks += DownloadTask(
            url = url,
            file = file,
            downloadId = downloadId,
            status = DownloadManager.STATUS_RUNNING
        )

        // Listeners hear onStatusChanged only after the task is in the list, so isDownloading
        // already returns true for this URL.
        listeners.forEach { it.onStatusChanged() }
        return true
    }


    private fun File.isValidFile(): Boolean {
        return this.exists() && this.isFile
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without an intent or an id extra, the latest enqueued id is used.
        handleDownloadStatus(intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, lastDownloadId) ?: lastDownloadId)
    }
}
