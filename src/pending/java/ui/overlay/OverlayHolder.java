/*
 * Holds what an overlay is shown with: a context, an anchor view and an optional container. It
 * also carries a changeable listener for action and dismissal callbacks.
 */
package ui.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.d1_2;

public final class OverlayHolder {

    @NonNull
    public final View anchorView;

    @NonNull
    public final Context context;

    @Nullable
    public final ViewGroup container;

    /**
     * The only field that is not final; it starts null.
     */
    @Nullable
    public Listener listener;

    public interface Listener {
        void onAction(@NonNull d1_2 action);

        void onDismiss();

        /**
         * Does nothing on either callback. onDismiss is final, so a subclass can override only
         * onAction.
         */
        class NoOpListener implements Listener {
            @Override
            public final void onDismiss() {
            }

            @Override
            public void onAction(@NonNull d1_2 action) {
            }
        }
    }

    public OverlayHolder(@NonNull Context context, @NonNull View anchorView, @Nullable ViewGroup container) {
        this.context = context;
        this.anchorView = anchorView;
        this.container = container;
    }
}
