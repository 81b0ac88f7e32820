/*
 * Supplies the wallpaper catalogue from bundled drawable resources and saves a chosen one as a
 * JPEG in the shared Pictures folder. getWallpapersList returns a fixed list built by
 * getWallpapersURLs. downloadWallpapers hands a resource id and a name to downloadImage, which
 * decodes the drawable, opens an output stream (through MediaStore on Android 10 and later, or as
 * a plain file before that) and writes the image. Only when a stream was opened does it go on to
 * create the notification channel, post a notification built by createNotification, and show a
 * toast. The class keeps no state beyond the injected Application, whose context every step uses.
 */
package com.britezo.seastar.data.impls

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.britezo.seastar.R
import com.britezo.seastar.domain.entities.Wallpaper
import com.britezo.seastar.domain.repositories.WallpapersRepository

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import javax.inject.Inject

/**
 * Holds only the injected Application. Each method reaches resources, the content resolver, system
 * services and toasts through its applicationContext, so no Activity is needed and nothing is
 * cached between calls.
 */
class WallpapersRepositoryImpl @Inject constructor(
    private val application: Application
) : WallpapersRepository {

    companion object {
        /**
         * Used both when the channel is created and when the notification is built. The two uses
         * must agree, or the notification would target a channel other than the one registered
         * just before it.
         */
        private const val CHANNEL_ID = "CHANNEL_ID"
        /**
         * The label the system shows for this channel in the app's notification settings.
         */
        private const val CHANNEL_NAME = "CHANNEL_NAME"
    }

    /**
     * Builds a new list on every call through getWallpapersURLs, with 108 entries. Nothing is read
     * from storage or the network, and no suspension point is reached despite the suspend
     * modifier.
     */
    override suspend fun getWallpapersList(): List<Wallpaper> {
        return getWallpapersURLs()
    }

    /**
     * Forwards the int, which downloadImage uses as a drawable resource id, and the base file
     * name. No dispatcher is switched here, so the decode, the disk write and the toast all run on
     * the caller's thread. Toast.makeText needs a thread with a Looper, such as the main thread.
     */
    override suspend fun downloadWallpapers(url: Int, name: String) {
        downloadImage(url, name)
    }

    /**
     * Writes one drawable to shared storage as a JPEG named fileName plus ".jpeg"; for example,
     * "sponge_3" becomes "sponge_3.jpeg". Each branch below ends with either an output stream or
     * null, and everything after the write depends on that stream existing.
     */
    private fun downloadImage(drawableResId: Int, fileName: String) {
        // drawableResId must name a bitmap that the decoder can read, because the result is used
        // below without a null check.
        val bMap = BitmapFactory.decodeResource(application.applicationContext.resources, drawableResId)
        val filePath = "$fileName.jpeg"
        var imageFile: File? = null
        var outputStream: OutputStream? = null

        // From Android 10 (API 29, Q), apps write to shared media through MediaStore rather than
        // raw file paths. This branch therefore inserts a row and writes to the content URI that
        // comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If the resolver is null, this block is skipped and outputStream stays null. Nothing
            // is then written, and no notification or toast follows.
            application.applicationContext?.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filePath)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // RELATIVE_PATH places the entry under the shared Pictures directory.
                    // DISPLAY_NAME is the visible file name, and MIME_TYPE matches the JPEG
                    // encoding used below.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // insert returns null when the row cannot be created. Both following lines then
                // yield null, and the write step is skipped.
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                imageFile = imageUri?.path?.let { File(it) }
                // Opens a stream into the new MediaStore entry; the use block below closes it.
                outputStream = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            // Before Android 10, the image goes straight into the public Pictures directory as a
            // plain file. Writing there needs the storage write permission granted on those
            // versions.
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            imageFile = File(imagesDir, filePath)
            // FileOutputStream throws FileNotFoundException if the file cannot be created or
            // opened. Nothing here catches it, so it leaves downloadImage and downloadWallpapers,
            // and the notification and toast are skipped.
            outputStream = FileOutputStream(imageFile)
        }

        // use closes the stream when the block ends, even if an exception is thrown, and closing
        // is what finishes the write to the MediaStore entry or the file. A null stream skips the
        // whole block.
        outputStream?.use {
            // Quality 100 is the highest JPEG setting, so the file keeps the most detail and is at
            // its largest. The bitmap is re-encoded as JPEG whatever format the drawable was
            // stored in.
            bMap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            imageFile?.exists()
            imageFile?.length()

            // Despite its name, this call both makes sure the channel exists and posts the
            // notification. It runs while the stream is still open, so the notification appears
            // before close completes the write.
            createNotificationChannel(fileName)

            // Shown with the application context, so it does not depend on any Activity being
            // visible. The message is a fixed pattern built around fileName.
            Toast.makeText(
                application.applicationContext,
                "Image path: Images/$fileName.jpg",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Registers the channel, then posts the notification to it. Creating a channel whose id
     * already exists leaves that channel in place and only updates its name and description, so
     * repeated downloads do not add more channels.
     */
    private fun createNotificationChannel(fileName: String) {
        val manager =
            application.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        val notification = createNotification(fileName)
        // Id 123 is fixed, so each new download replaces the previous notification instead of
        // adding another. Only the most recently saved name stays visible.
        manager.notify(123, notification)
    }

    /**
     * Builds the notification for one saved image. Tapping it fires a pick request for images, and
     * auto-cancel then removes the notification.
     */
    private fun createNotification(fileName: String): Notification {
        val resultIntent = Intent(Intent.ACTION_PICK)
        resultIntent.type = "image/*"
        // Assigning flags replaces any flags set before rather than adding to them.
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

        // With request code 123 and an equal intent, every call gets back the same PendingIntent.
        // FLAG_IMMUTABLE stops the receiving app from filling in the intent, and Android 12 and
        // later require a mutability flag on every PendingIntent.
        val resultPendingIntent = PendingIntent.getActivity(
            application.applicationContext,
            123,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Builder setters overwrite earlier values, so the later setContentText and setSmallIcon
        // calls take effect: the text is the trimmed file name and the icon is icon_notification.
        // Trimming keeps what follows the last slash. For "sponge_3", lastIndexOf gives -1 and
        // substring(0) keeps the whole name; for "a/b", it gives "b".
        return NotificationCompat.Builder(application.applicationContext, CHANNEL_ID).setContentText(
            application.applicationContext.resources.getString(
                R.string.app_name
            )
        )
            .setContentText(fileName.substring(fileName.lastIndexOf("/") + 1))
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.icon_notification)
            .build()
    }

    /**
     * Builds the fixed catalogue in display order: sponge_1 to sponge_9 at indexes 0 to 8, one
     * special entry at index 9, then sponge_10 to sponge_107 at indexes 10 to 107, for 108 entries
     * in all. Each name string matches its drawable's resource name.
     */
    private fun getWallpapersURLs(): List<Wallpaper> {
        // A fresh mutable list on each call, so callers never share one another's copy.
        val listImagesURLs = mutableListOf<Wallpaper>()
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_1, "sponge_1"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_2,
                "sponge_2"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_3,
                "sponge_3"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_4,
                "sponge_4"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_5,
                "sponge_5"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_6,
                "sponge_6"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_7,
                "sponge_7"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_8,
                "sponge_8"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_9,
                "sponge_9"
            )
        )
        // The only entry built with a third argument, passed as true, and the only one without a
        // drawable: resource id 0 names no resource. Its position shifts every later entry by one.
        listImagesURLs.add(Wallpaper(0, "", true))
        // Sits at index 10, not 9, because of the entry just above.
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_10,
                "sponge_10"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_11,
                "sponge_11"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_12,
                "sponge_12"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_13,
                "sponge_13"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_14,
                "sponge_14"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_15,
                "sponge_15"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_16,
                "sponge_16"

            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_17,
                "sponge_17"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_18,
                "sponge_18"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_19,
                "sponge_19"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_20,
                "sponge_20"

            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_21,
                "sponge_21"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_22,
                "sponge_22"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_23,
                "sponge_23"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_24,
                "sponge_24"

            )
        )
        // The entries continue one per number with no gaps; only the numbered resource and its
        // matching name change from one to the next.
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_25,
                "sponge_25"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_26,
                "sponge_26"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_27,
                "sponge_27"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_28,
                "sponge_28"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_29,
                "sponge_29"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_30,
                "sponge_30"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_31,
                "sponge_31"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_32,
                "sponge_32"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_33,
                "sponge_33"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_34,
                "sponge_34"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_35,
                "sponge_35"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_36,
                "sponge_36"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_37,
                "sponge_37"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_38,
                "sponge_38"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_39,
                "sponge_39"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_40,
                "sponge_40"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_41,
                "sponge_41"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_42,
                "sponge_42"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_43,
                "sponge_43"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_44,
                "sponge_44"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_45,
                "sponge_45"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_46,
                "sponge_46"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_47,
                "sponge_47"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_48,
                "sponge_48"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_49,
                "sponge_49"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_50,
                "sponge_50"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_51,
                "sponge_51"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_52,
                "sponge_52"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_53,
                "sponge_53"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_54,
                "sponge_54"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_55,
                "sponge_55"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_56,
                "sponge_56"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_57,
                "sponge_57"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_58,
                "sponge_58"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_59,
                "sponge_59"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_60,
                "sponge_60"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_61,
                "sponge_61"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_62,
                "sponge_62"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_63,
                "sponge_63"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_64,
                "sponge_64"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_65,
                "sponge_65"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_66,
                "sponge_66"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_67,
                "sponge_67"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_68,
                "sponge_68"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_69,
                "sponge_69"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_70,
                "sponge_70"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_71,
                "sponge_71"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_72,
                "sponge_72"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_73,
                "sponge_73"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_74,
                "sponge_74"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_75,
                "sponge_75"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_76,
                "sponge_76"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_77,
                "sponge_77"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_78,
                "sponge_78"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_79,
                "sponge_79"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_80,
                "sponge_80"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_81,
                "sponge_81"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_82,
                "sponge_82"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_83,
                "sponge_83"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_84,
                "sponge_84"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_85,
                "sponge_85"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_86,
                "sponge_86"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_87,
                "sponge_87"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_88,
                "sponge_88"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_89,
                "sponge_89"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_90,
                "sponge_90"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_91,
                "sponge_91"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_92,
                "sponge_92"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_93,
                "sponge_93"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_94,
                "sponge_94"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_95,
                "sponge_95"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_96,
                "sponge_96"

            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_97,
                "sponge_97"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_98,
                "sponge_98"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_99,
                "sponge_99"
            )
        )
        // From here the names have three digits, so sorting them as text would not match this
        // list's order. For example, "sponge_100" sorts before "sponge_11" as a string but comes
        // after it here.
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_100,
                "sponge_100"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_101,
                "sponge_101"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_102,
                "sponge_102"

            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_103,
                "sponge_103"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_104,
                "sponge_104"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_105,
                "sponge_105"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_106,
                "sponge_106"
            )
        )
        listImagesURLs.add(
            Wallpaper(
                R.drawable.sponge_107,
                "sponge_107"
            )
        )
        // Returned as a List, a read-only view of the mutable list, holding the 108 entries in
        // insertion order.
        return listImagesURLs
    }
}
