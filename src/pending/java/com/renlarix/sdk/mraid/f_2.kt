/*
 * Routes a view click to one of five handlers chosen by action, casting target to the type that
 * handler needs. Case 2 builds a popup menu anchored on the clicked view, lets the holder's
 * listener fill it, shows it and then calls the listener's onDismiss. Any action above 3 sends a
 * browser-button event to a view model.
 */
package com.renlarix.sdk.mraid

import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.PopupMenu

import browser.ViewState

import com.my.target.j8_2

import ui.overlay.OverlayHolder

import ru.lorvimex.tds.sdk.ui.activity.MultiSelectChallengeActivity
import ru.tinkoff.acquiring.sdk.models.BrowserButtonClickedEvent

class f_2(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> MraidAdRenderer.g(target as MraidAdRenderer, view)
            1 -> j8_2.a(target as j8_2, view)
            2 -> {
                val holder = target as OverlayHolder
                val popupMenu = PopupMenu(view.context, view, Gravity.LEFT or Gravity.BOTTOM)
                val listener = holder.listener
                // With no listener, the menu is shown with nothing added to it here.
                if (listener != null) {
                    listener.onAction(popupMenu)
                }
                val menuPopupHelper = popupMenu.d
                // A popup already showing counts as shown. Otherwise it is shown at zero offsets
                // only when f is non-null, and without one the method throws before onDismiss.
                var shown = if (!menuPopupHelper.b()) {
                    if (menuPopupHelper.f == null) {
                        false
                    } else {
                        menuPopupHelper.d(0, 0, false, false)
                        true
                    }
                } else {
                    true
                }
                if (!shown) {
                    throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                }
                // The listener is read again after showing, so a listener replaced during onAction
                // is the one that gets onDismiss.
                val listener2 = holder.listener
                if (listener2 != null) {
                    listener2.onDismiss()
                }
            }
            3 -> MultiSelectChallengeActivity.j(target as MultiSelectChallengeActivity, view)
            else -> {
                val viewState = target as ViewState
                val stateCode = ViewState.stateCode
                val viewModel = viewState.viewModel
                viewModel.handleEvent(BrowserButtonClickedEvent)
            }
        }
    }
}
