/*
 * Downloads a file over HTTP on a background thread into a given folder, naming it after the URL's
 * last path segment without its query string. downloadFile opens the connection, gets the target
 * from getFilePathByUrl, streams the body in 2048-byte chunks and reports through
 * OnDownloadListener. All callbacks run on that new thread, not the caller's. A run ends with
 * onDownloadFinish or onDownloadFailed, possibly after onDownloading calls.
 */
package com.veltedex.dxl.shstar.upgrade

import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownload {
    interface OnDownloadListener {
        /**
         * download successful
         */
        fun onDownloadFinish(filePath: String)

        /**
         * is downloading
         */
        fun onDownloading(progress: Int)

        /**
         * download failed
         */
        fun onDownloadFailed()
    }

    companion object {

        //通过链接配置路径
        fun getFilePathByUrl(fileFolder: String, apkUrl: String): File {
            var file: File
            // Takes everything after the last '/', then cuts at the first '?': "a/b/app.apk?v=2"
            // gives "app.apk"; a string with no '/' is used whole.
            val res = apkUrl.substring(apkUrl.lastIndexOf("/") + 1)
            val fileName = if (res.contains("?"))
                res.substring(0, res.indexOf("?"))
            else
                res
            file = File(fileFolder, fileName)
            return file
        }

        //文件下载功能
        fun downloadFile(fileFolder: String, apkUrl: String, downloadListener: OnDownloadListener) {
            // The work runs on a fresh thread started at the end, so the method returns before any
            // connecting or reading happens.
            object : Thread() {
                override fun run() {
                    super.run()
                    val url: URL
                    //打开连接
                    val conn = try {
                        // Any failure here, in building the URL, opening or connecting, reports
                        // failure and returns before any file is created.
                        url = URL(apkUrl)
                        val c = url.openConnection() as HttpURLConnection
                        c.connect()
                        c
                    } catch (e: Exception) { //连接失败
                        e.printStackTrace()
                        LogUtils.d("FileDownload", e.message)
                        //下载失败回调
                        downloadListener.onDownloadFailed()
                        return
                    }

                    var input: InputStream? = null
                    val buf = ByteArray(2048)
                    var len = 0
                    var fos: FileOutputStream? = null

                    //文件保存路径
                    val savePath = fileFolder

                    //下载文件
                    val file =getFilePathByUrl(savePath,apkUrl)
                    // FileOutputStream truncates an existing file at this path, so an earlier
                    // download with the same name is overwritten.
                    try {
                        //获取输入流
                        input = conn.inputStream
                        //下载文件的总大小
                        val total = conn.contentLength
                        //创建文件输出流
                        fos = FileOutputStream(file)
                        //记录下载的当前进度
                        var sum: Long = 0
                        //记录当前进度百分比
                        var preProgress = 0
                        // Reads until read returns -1, writing each chunk and adding it to sum.
                        // Progress is sum/total*100 truncated, so 512000 of 1024000 bytes gives
                        // 50. A callback fires at 0, at 100, or when progress is at least 5 above
                        // the last reported value, so 3 is skipped and 7 is reported.
                        while (len != -1) {
                            len = input?.read(buf) ?: -1
                            if (len != -1) {
                                fos.write(buf, 0, if (len == -1) 0 else len)
                                sum += (if (len == -1) 0 else len).toLong()
                                //这个进度可能会有浮点误差
                                val progress = (sum * 1.0f / total * 100).toInt()
                                //通过进度判断，优化更新频率
                                if (progress == 0 || progress - preProgress >= 5 || progress == 100) {
                                    //记录每次进度，刷新频率
                                    preProgress = progress
                                    //进度回调
                                    downloadListener.onDownloading(progress)
                                }
                            }
                        }
                        //刷新文件流
                        fos.flush()
                        //文件下载完成回调
                        downloadListener.onDownloadFinish(file.absolutePath)
                    } catch (e: Exception) { //下载失败
                        // A failure mid-stream deletes the partial file before reporting failure,
                        // so no truncated file is left at the path.
                        e.printStackTrace()
                        LogUtils.d("FileDownload", e.message)
                        // 删除文件
                        if (file.exists()) {
                            file.delete()
                        }
                        //下载失败回调
                        downloadListener.onDownloadFailed()
                    } finally {
                        // Both streams are closed on every path, with close errors swallowed so
                        // they cannot replace the result already reported.
                        if (input != null) {
                            try {
                                input.close()
                            } catch (ignored: IOException) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close()
                            } catch (ignored: IOException) {
                            }
                        }
                    }
                }
            }.start()
        }
    }
}
