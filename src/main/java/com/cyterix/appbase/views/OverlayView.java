/*
 * Overlay panel inflated from view_overlay that passes replay and next taps to a
 * MenuView.MenuViewListener and fades itself away after any tap.
 */
package com.cyterix.appbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.core.main.LayoutIds;
import app.analytics.ViewIds;

public final class OverlayView extends RelativeLayout {

    public final View arrow1;

    public final View arrow2;

    public final View speedText;

    public final View nextButtonContainer;

    public final ImageButton replayButton;

    public final long animDuration = 100L;

    public final float slideOffset = -20.0F;

    public MenuView.MenuViewListener menuViewListener;

    /**
     * Fades to transparent over 300 ms and only then sets GONE; alpha stays at 0 afterwards, so
     * showing the view again also requires restoring its alpha.
     */
    public final void hide() {
        this.animate().alpha(0.0F).setDuration(300L).withEndAction(new Runnable() {
            @Override
            public final void run() {
               OverlayView.this.setVisibility(GONE);
            }
        }).start();
    }

    public final MenuView.MenuViewListener getMenuViewListener() {
        return this.menuViewListener;
    }

    public final void setMenuViewListener(MenuView.MenuViewListener listener) {
        this.menuViewListener = listener;
    }

    /**
     * Shared by both controls: it dispatches on the view id, skips the callback when no listener
     * is set, and hides the overlay in every case.
     */
    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public final void onClick( View it) {
            int id = it.getId();
            if (id == ViewIds.btnReplay) {
                    if (OverlayView.this.getMenuViewListener() != null) {
                        MenuView.MenuViewListener replayListener = OverlayView.this.getMenuViewListener();

                        replayListener.onReplay();
                    }
            } else if (id == ViewIds.nextBtnContainer) {
                    if (OverlayView.this.getMenuViewListener() != null) {
                        MenuView.MenuViewListener nextListener = OverlayView.this.getMenuViewListener();

                        nextListener.onNext();
                    }
            }

            OverlayView.this.hide();
        }
    };

    /**
     * The layout must be inflated before the lookups; only the replay button and the next
     * container get a click listener.
     */
    public OverlayView( Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.view_overlay, this);
        this.replayButton = this.findViewById(ViewIds.btnReplay);
        this.nextButtonContainer = this.findViewById(ViewIds.nextBtnContainer);
        this.arrow1 = this.findViewById(ViewIds.ivArrow1);
        this.arrow2 = this.findViewById(ViewIds.ivArrow2);
        this.speedText = this.findViewById(ViewIds.tv2x);
        this.nextButtonContainer.setOnClickListener(this.clickListener);
        this.replayButton.setOnClickListener(this.clickListener);
    }
}
