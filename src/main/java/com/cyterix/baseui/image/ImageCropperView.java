/*
 * Overlay layout that inflates a crop screen with done, cancel and rotate buttons around a
 * CropImageView, all sharing one click listener. showImage makes the overlay visible, sets a 1:1
 * ratio and loads a bitmap. Done passes the cropped bitmap to cropperViewListener and then hides
 * the overlay, cancel only hides it, and rotate turns the image by 90 degrees. With no listener
 * set, done returns at once, so no crop is taken and the overlay stays shown.
 */
package com.cyterix.baseui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;

import app.base.LayoutRes;
import app.base.ViewIds;

public final class ImageCropperView extends RelativeLayout {

    public final View btnDone;
    public final View btnCancel;
    public final View btnRotate;
    public CropResultListener cropperViewListener;
    public CropImageView cropImageView;

    public final View.OnClickListener clickListener = (new View.OnClickListener() {
        public final void onClick(View it) {
            int id = it.getId();

            if (id == ViewIds.btnCropDone) {
                // The listener is checked before cropping, so without one neither the crop nor
                // hide runs.
                if (getCropperViewListener() == null) {
                    return;
                }

                Bitmap croppedBitmap = getCroppedImage();
                CropResultListener cropperViewListener = getCropperViewListener();
                cropperViewListener.onCropped(croppedBitmap);
                hide();
            } else if (id == ViewIds.btnCropCancel) {
                hide();
            } else if (id == ViewIds.btnRotateImage) {
                cropImageView.rotateImage(90);
            }
        }
    });

    public ImageCropperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating into this must come before the findViewById calls, which look up the inflated
        // children.
        LayoutInflater.from(context).inflate(LayoutRes.image_cropper_view, this);
        this.btnDone = this.findViewById(ViewIds.btnCropDone);
        this.btnCancel = this.findViewById(ViewIds.btnCropCancel);
        this.btnRotate = this.findViewById(ViewIds.btnRotateImage);
        this.cropImageView = this.findViewById(ViewIds.CropImageView);

        this.btnCancel.setOnClickListener(this.clickListener);
        this.btnDone.setOnClickListener(this.clickListener);
        this.btnRotate.setOnClickListener(this.clickListener);
    }

    /**
     * isShown also checks ancestors and window attachment, so when a parent is hidden this returns
     * false and leaves visibility unchanged even if this view is VISIBLE.
     */
    public final boolean hide() {
        if (this.isShown()) {
            setVisibility(GONE);
            return true;
        }
        return false;
    }

    public interface CropResultListener {
        void onCropped(Bitmap bitmap);
    }

    public final void showImage(Bitmap bitmap, boolean fixedRatio) {
        this.setVisibility(VISIBLE);
        this.cropImageView.setVisibility(VISIBLE);
        // 1:1 aspect ratio on the view and its crop overlay
        this.cropImageView.setAspectRatio(1, 1);
        // fixedRatio decides whether the 1:1 ratio set above is enforced while cropping.
        this.cropImageView.setFixedAspectRatio(fixedRatio);
        this.cropImageView.setGuidelines(1);
        // The bitmap is loaded last, after ratio and guidelines are configured.
        this.cropImageView.setImageBitmap(bitmap);
    }

    public final Bitmap getCroppedImage() {
        Bitmap croppedImage = this.cropImageView.getCroppedImage();
        return croppedImage;
    }

    public final CropResultListener getCropperViewListener() {
        return this.cropperViewListener;
    }

    public final void setCropperViewListener(CropResultListener cropperViewListener) {
        this.cropperViewListener = cropperViewListener;
    }
}
