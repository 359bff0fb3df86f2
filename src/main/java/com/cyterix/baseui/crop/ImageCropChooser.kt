/*
 * Connects the photo popup to Android's activity-result flow. The popup listener picks an intent
 * and a request code and starts it from the hosting activity. That activity is expected to pass
 * the returned Intent and code back into handleImageCrop, which decodes a Bitmap and posts it to
 * the cropper view. The request codes are the only link between the two halves.
 */
package com.cyterix.baseui.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import app.ui2.PopupMenu
import com.cyterix.baseui.image.ImageCropperView

/**
 * Lets the player pick a photo for the anchor button: a popup offers the camera or the gallery,
 * the activity starts that intent, and the returned picture is shown in the cropper view.
 */
class ImageCropChooser(val anchorView: View, val cropperView: ImageCropperView) {

    /**
     * Taken from the anchor view; the popup listener casts it to Activity, so the anchor has to
     * live in an Activity context or the cast throws.
     */
    val context: Context = anchorView.context

    var popupMenu: PopupMenu? = null

    /**
     * The camera and gallery codes must differ, since handleImageCrop branches on them.
     */
    val cameraRequestCode = 101

    val galleryRequestCode = 102

    /**
     * Row 0 of the popup is the camera, row 1 the gallery.
     */
    val popupListener = PopupMenu.ItemSelectListener { position ->
        val intent = if (position == 0) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        (context as Activity).startActivityForResult(intent, if (position == 0) cameraRequestCode else galleryRequestCode)
    }

    /**
     * Reads the picture the camera or gallery returned and shows it in the cropper view on the
     * main thread. A result without a readable picture changes nothing.
     */
    fun handleImageCrop(data: Intent, requestCode: Int) {
        val bitmap: Bitmap? = if (requestCode == cameraRequestCode) {
            // A capture intent without an output URI returns a small thumbnail in the extras under
            // "data"; as? gives null for anything that isn't a Bitmap.
            data.extras?.get("data") as? Bitmap
        } else {
            // A gallery result carries a content URI. openInputStream may return null, use closes
            // the stream after decoding, and decodeStream returns null for data it cannot decode.
            data.data?.let { uri ->
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
        }
        if (bitmap != null) {
            // post defers showImage to the view's UI thread queue, so the caller needn't be on
            // that thread.
            cropperView.post { cropperView.showImage(bitmap, true) }
        }
    }
}
