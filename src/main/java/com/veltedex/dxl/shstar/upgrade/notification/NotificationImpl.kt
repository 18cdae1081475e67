package com.veltedex.dxl.shstar.upgrade.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.king.app.updater.UpdateConfig
import com.king.app.updater.notify.INotification
import com.veltedex.dxl.shstar.R
import java.io.File

/**
 * AppUpdater's download notification: progress as "updating n%", the failure text, and on finish
 * a tap that installs the downloaded package.
 */
class NotificationImpl : INotification {

    override fun onStart(
        context: Context, notifyId: Int, channelId: String, channelName: String, icon: Int,
        title: CharSequence, content: CharSequence, isVibrate: Boolean, isSound: Boolean, isCancelDownload: Boolean
    ) {
        val manager = manager(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            )
        }
        manager.notify(notifyId, builder(context, channelId, icon, title, content).setOngoing(true).build())
    }

    override fun onProgress(
        context: Context, notifyId: Int, channelId: String, icon: Int, title: CharSequence,
        content: CharSequence, progress: Int, size: Int, isCancelDownload: Boolean
    ) {
        val percent = if (size > 0) (progress * 100L / size).toInt() else 0
        val text = context.getString(R.string.updating) + percent + "%"
        manager(context).notify(
            notifyId,
            builder(context, channelId, icon, title, text).setOngoing(true)
                .setProgress(100, percent, size <= 0).build()
        )
    }

    override fun onFinish(
        context: Context, notifyId: Int, channelId: String, icon: Int, title: CharSequence,
        content: CharSequence, file: File, authority: String
    ) {
        val uri = FileProvider.getUriForFile(context, authority, file)
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val pending = PendingIntent.getActivity(
            context, notifyId, install, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        manager(context).notify(
            notifyId, builder(context, channelId, icon, title, content).setContentIntent(pending).build()
        )
    }

    override fun onError(
        context: Context, notifyId: Int, channelId: String, icon: Int, title: CharSequence,
        content: CharSequence, isReDownload: Boolean, config: UpdateConfig
    ) {
        manager(context).notify(
            notifyId, builder(context, channelId, icon, title, context.getString(R.string.download_fail)).build()
        )
    }

    override fun onCancel(context: Context, notifyId: Int) {
        manager(context).cancel(notifyId)
    }

    private fun manager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun builder(context: Context, channelId: String, icon: Int, title: CharSequence, content: CharSequence) =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
}
