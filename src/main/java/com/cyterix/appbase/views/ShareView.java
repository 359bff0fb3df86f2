/*
 * Share panel that sends ACTION_SEND intents carrying the app label as subject, optional share
 * text and an optional JPEG image URI. Each of the three buttons picks a route: btnFB targets the
 * activity found by getFBAppInfo, btnWA restricts the intent to one package, and shareBtn opens a
 * system chooser. Callers set the share text and image URI beforehand, and they are read at tap
 * time. Completed share attempts log a "share" analytics event that names the platform.
 */
package com.cyterix.appbase.views;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.analytics.AnalyticsHelper;
import app.core.main.LayoutIds;
import app.analytics.ViewIds;

import java.util.List;

public final class ShareView extends RelativeLayout {
    public final String appName;

    /**
     * When set, intents switch to type image/jpeg and carry this URI as EXTRA_STREAM, with read
     * permission granted.
     */
    public Uri shareImageUri;

    public final View waButton;

    public final ImageButton fbButton;

    public String shareContent;

    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public final void onClick(View it) {
            int id = it.getId();
            if (id == ViewIds.btnFB) {
                    ShareView.shareFacebook(ShareView.this, ShareView.this.getShareImageURI(), ShareView.this.appName, ShareView.this.getShareContent());
            } else if (id == ViewIds.btnWA) {
                    ShareView.this.shareVia("com.whatsapp");
            } else if (id == ViewIds.shareBtn) {
                    ShareView.this.shareVia(null);
            }

        }
    };

    /**
     * Does nothing, not even logging, when getFBAppInfo finds no activity. Otherwise it targets
     * that activity directly; if its package name is null, the component stays null and the system
     * resolves the intent itself. Launch exceptions are printed, and the analytics event is still
     * logged.
     */
    public static final void shareFacebook(ShareView view, Uri uri, String subject, String content) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", content);
        ActivityInfo fbAppInfo = view.getFBAppInfo();
        if (fbAppInfo != null) {
            ApplicationInfo applicationInfo = fbAppInfo.applicationInfo;
            String packageName = applicationInfo != null ? applicationInfo.packageName : null;
            ComponentName componentName = packageName != null ? new ComponentName(packageName, fbAppInfo.name) : null;
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            if (uri != null) {
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The image type replaces text/plain, but the subject and text extras stay
                // attached.
                intent.setType("image/jpeg");
            }

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
               intent.setComponent(componentName);
               view.getContext().startActivity(intent);
            } catch (Exception e) {
               e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            bundle.putString("content_type", "share");
            bundle.putString("_platform", "fb");
            Context context = view.getContext();
            AnalyticsHelper.logEvent(context, "share", bundle);
        }

    }

    /**
     * Queries every activity that handles ACTION_SEND and returns the first whose class name
     * contains the searched substring; it returns null when the package manager or the query
     * yields nothing, or when no name matches.
     */
    private final ActivityInfo getFBAppInfo() {
        Intent intent =  new Intent("android.intent.action.SEND");
        Context androidContext = this.getContext();
        PackageManager packageManager = androidContext.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager != null ? packageManager.queryIntentActivities( intent, 0) : null;
        if (resolveInfo != null) {
            for (ResolveInfo info : resolveInfo) {
                if (info != null) {
                    String resolveName = info.activityInfo.name;
                    if (resolveName.indexOf("facebook") >= 0) {
                        return info.activityInfo;
                    }
                }
            }
        }

        return null;
    }

    /**
     * A null via shares through a chooser; otherwise the intent is limited to that package and
     * launched directly, and a missing target is silently ignored. Title and subject both get the
     * app label, taken from labelRes or, when that is 0, from nonLocalizedLabel.
     */
    public final void shareVia(String via) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        if (via != null) {
            intent.setPackage(via);
        }

        String label;
        Context context;

        context = this.getContext();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        if (labelRes == 0) {
            label = applicationInfo.nonLocalizedLabel.toString();
        } else {
            label = context.getString(labelRes);
        }

        intent.putExtra("android.intent.extra.TITLE", label);
        context = this.getContext();
        ApplicationInfo subjectInfo = context.getApplicationInfo();
        int subjectRes = subjectInfo.labelRes;
        if (subjectRes == 0) {
            label = subjectInfo.nonLocalizedLabel.toString();
        } else {
            label = context.getString(subjectRes);
        }

        intent.putExtra("android.intent.extra.SUBJECT", label);
        String content = this.shareContent;
        if (content != null) {
         intent.putExtra("android.intent.extra.TEXT", content);
        }

        Uri imageUri = this.shareImageUri;
        if (imageUri != null) {
         intent.putExtra("android.intent.extra.STREAM", imageUri);
            intent.setType("image/jpeg");
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        if (via == null) {
                this.getContext().startActivity(Intent.createChooser(intent, "send"));
        } else {
            try {
                this.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "share");
        // The analytics platform is the package name, or "all" for the chooser.
        String platform = via;
        if (via == null) {
            platform = "all";
        }

        bundle.putString("_platform", platform);
        context = this.getContext();
        AnalyticsHelper.logEvent(context, "share", bundle);
    }

    /**
     * Without animation, the view is made fully opaque and shown or hidden at once. An animated
     * show starts from alpha 0 and fades in over 100 ms. An animated hide fades out, then sets
     * GONE and restores alpha 1 so the view is not left transparent.
     */
    public final void animateVisibility(final boolean isVisible, boolean animated) {
        if (!animated) {
            this.setAlpha(1.0F);
           this.setVisibility(isVisible ? VISIBLE : GONE);
        } else if (isVisible) {
            this.setAlpha(0.0F);
           this.setVisibility(VISIBLE);
           this.animate().alpha(1.0F).setDuration(100L).start();
        } else {
            this.setAlpha(1.0F);
            this.animate().alpha(0.0F).setDuration(100L).withEndAction(new Runnable() {
                @Override
                public final void run() {
                    ShareView.this.setVisibility(GONE);
                    ShareView.this.setAlpha(1.0F);
                }
            }).start();
        }

    }

    public final String getShareContent() {
      return this.shareContent;
    }

    public final void setShareContent(String content) {
        this.shareContent = content;
    }

    public final Uri getShareImageURI() {
        return this.shareImageUri;
    }

    public final void setShareImageURI(Uri uri) {
        this.shareImageUri = uri;
    }

    /**
     * appName is resolved before inflation, in the same way shareVia resolves the label. The btnFB
     * button is shown only if a matching share activity exists at construction time, and this is
     * not checked again later.
     */
    public ShareView( Context context,  AttributeSet attributeSet) {
        super(context, attributeSet);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        String label;
        if (labelRes == 0) {
            label = applicationInfo.nonLocalizedLabel.toString();
        } else {
            label = context.getString(labelRes);
        }

        this.appName = label;

          LayoutInflater.from(context).inflate(LayoutIds.share_container, this);
            this.fbButton = (ImageButton)this.findViewById(ViewIds.btnFB);
            this.waButton = this.findViewById(ViewIds.btnWA);
            this.waButton.setOnClickListener(this.clickListener);
          this.fbButton.setOnClickListener(this.clickListener);
          this.findViewById(ViewIds.shareBtn).setOnClickListener(this.clickListener);
            this.fbButton.setVisibility(this.getFBAppInfo() == null ? GONE : VISIBLE);
    }
}
