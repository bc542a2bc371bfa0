/*
 * Bridges list, cursor, display and observer callbacks to one target by casting it on each call.
 * Most of the work is in onChanged. Kind 6 reacts to payment screen states by ending with an
 * error, showing a dialog or cancelling. Any other kind rebuilds the card pager from a new card
 * list: it puts the selected card first, appends the enter-card page, and refreshes the indicator
 * and the rejected-state dialog. apply walks a cursor and marks each row's event as dropped for
 * reaching its retry limit. evaluate is a piecewise curve that adds offsets f and g to its
 * branches.
 */
package app.bridge

import android.app.Activity
import android.app.AlertDialog
import android.database.Cursor
import android.net.wifi.WifiManager
import android.view.Display
import android.view.View
import androidx.lifecycle.Observer
import app.dialogs.ErrorDialogAction
import app.dialogs.ErrorDialogs
import app.listing.CountSource
import app.listing.ItemSource
import app.listing.ItemStore
import app.metrics.DroppedEvent
import app.screens.CardPaymentScreen
import app.screens.CvcDialogClickListener
import app.validation.CursorProcessor
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import kotlin.math.pow
import ru.tinkoff.acquiring.sdk.adapters.CardsViewPagerAdapter
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringSdkException
import ru.tinkoff.acquiring.sdk.exceptions.NetworkException
import ru.tinkoff.acquiring.sdk.models.BrowseFpsBankState
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ErrorScreenState
import ru.tinkoff.acquiring.sdk.models.FinishWithErrorScreenState
import ru.tinkoff.acquiring.sdk.models.FpsBankFormShowedScreenState
import ru.tinkoff.acquiring.sdk.models.FpsState
import ru.tinkoff.acquiring.sdk.models.OpenTinkoffPayBankState
import ru.tinkoff.acquiring.sdk.models.RejectedState
import ru.tinkoff.acquiring.sdk.models.ScreenState
import ru.tinkoff.acquiring.sdk.ui.activities.PaymentActivity
import ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator.ScrollingPagerIndicator

/** Forwards several callback interfaces to [target]; [kind] selects the observer branch. */
class UiEventHandler(
    val target: Any,
    val kind: Int,
) : CurveFunction, CursorProcessor.CursorFunction,
    VideoFrameReleaseHelper.DisplayHelper.Listener, ItemSource.ItemsProvider,
    CountSource.Counter, ru.lorvimex.tds.sdk.c.b_2.a_2, Observer<Any?> {
    override fun a(b: ru.lorvimex.tds.sdk.c.b_2) {
        // Always passes the target as a WifiManager, and kind plays no part.
        ru.lorvimex.tds.sdk.c.a_2.g(target as WifiManager, b)
    }

    override fun apply(input: Any?): Any? {
        val processor = target as CursorProcessor
        val cursor = input as Cursor
        // Reads from the cursor's current position onward, so an empty cursor marks nothing.
        // Column 0 must hold an int id and column 1 a string, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            val idIdx = cursor.getInt(0)
            val schemaJson = cursor.getString(1)
            processor.markDropped(idIdx,
                DroppedEvent.Reason.MAX_RETRIES_REACHED,
                schemaJson)
        }
        // The result is always null, since the work is the effect on the processor.
        return null
    }

    override fun count(): Int {
        return ItemStore.countOf(target as ItemStore)
    }

    override fun evaluate(x: Double): Double {
        val b = target as CurveParameters
        // At or above e it returns (b·x + c)^a + f, and below it d·x + g. With a=2, b=1, c=0,
        // d=0.5, e=1, f=0.1 and g=0, x=2 gives 4.1 and x=0.5 gives 0.25.
        return if (x >= b.e) {
            (b.b * x + b.c).pow(b.a) + b.f
        } else {
            b.d * x + b.g
        }
    }

    override fun onChanged(event: Any?) {
        when (kind) {
            6 -> {
                val activity = target as PaymentActivity
                val screenState = event as ScreenState
                if (screenState is FinishWithErrorScreenState) {
                    val errorState = screenState
                    // A finishing error is passed on together with its payment id.
                    activity.h(errorState.error, errorState.paymentId)
                } else if (screenState is ErrorScreenState) {
                    val y = activity.y
                    // In these three flows the message is wrapped in a NetworkException inside an
                    // AcquiringSdkException and passed on with no payment id. In any other flow it
                    // is shown in an error dialog instead.
                    if (y is FpsState || y is BrowseFpsBankState || y is OpenTinkoffPayBankState) {
                        val sdkException = AcquiringSdkException(NetworkException(screenState.message))
                        activity.h(sdkException, null)
                    } else {
                        val message = screenState.message
                        ErrorDialogs.showError(activity, message, ErrorDialogAction(activity), 2)
                    }
                } else if (screenState is FpsBankFormShowedScreenState) {
                    val y = activity.y
                    if (y is FpsState || y is BrowseFpsBankState) {
                        // The result is set before finish() so the caller receives
                        // RESULT_CANCELED. In other flows this state is ignored.
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                }
            }

            else -> {
                val ctx = target as CardPaymentScreen
                @Suppress("UNCHECKED_CAST")
                val cards = event as List<Card>
                // The reordering is done on a mutable copy, so the event list itself stays
                // unchanged.
                val cardList = cards.toMutableList()
                val selectedCardId = ctx.selectedCardId
                val selectedCard = cardList.firstOrNull { card -> card.cardId == selectedCardId }
                // Only the first card with the selected id moves to the front, and with no match
                // the order stays as received. For cards A, B, C with B selected, the pager shows
                // B, A, C.
                if (selectedCard != null && cardList.remove(selectedCard)) {
                    cardList.add(0, selectedCard)
                }
                val adapter = ctx.cardsPagerAdapter
                adapter.f = cardList
                // Exactly one ENTER_CARD position is appended at the end of the list
                // tail (immediately before `adapter.c` is read). All other rows are
                // CARD_ITEM.
                val totalSize = cardList.size
                val itemViewTypes = ArrayList<CardsViewPagerAdapter.a_2>(totalSize)
                var row = 0
                while (row < totalSize) {
                    itemViewTypes.add(CardsViewPagerAdapter.a_2.CARD_ITEM)
                    row++
                }
                adapter.h = itemViewTypes
                // ENTER_CARD is added after adapter.h is assigned, but it is the same list object,
                // so adapter.h includes it. With 3 cards, adapter.h holds 4 entries and adapter.c
                // becomes 4.
                itemViewTypes.add(CardsViewPagerAdapter.a_2.ENTER_CARD)
                adapter.c = adapter.h.size
                // The adapter is notified only after f, h and c are all set.
                adapter.notifyDataSetChanged()
                // Passing false jumps to the selected page without smooth scrolling.
                ctx.viewPager.setCurrentItem(ctx.selectedPosition, false)
                val dots: ScrollingPagerIndicator = ctx.pagerIndicator
                val onPage = dots.B
                // The indicator's B runnable is run, and the view redrawn, only when one is set.
                if (onPage != null) {
                    onPage.run()
                    dots.invalidate()
                }
                // Visibility follows the received list, so with no cards the indicator is hidden
                // even though the enter-card page still exists.
                ctx.pagerIndicator.visibility = if (cards.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (ctx.asdkState is RejectedState) {
                    if (ctx.rejectedDialogAccepted) {
                        ctx.handleRejectedState()
                    } else if (ctx.rejectedDialog == null) {
                        val dialog = AlertDialog.Builder(ctx.activity).apply {
                            setTitle(ctx.localization().payDialogCvcMessage)
                            setCancelable(false)
                            setPositiveButton(ctx.localization().payDialogCvcAcceptButton,
                                CvcDialogClickListener(ctx))
                        }.show()
                        ctx.rejectedDialog = dialog
                    }
                }
            }
        }
    }

    override fun snapshot(): List<*> {
        return target as List<*>
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        // The display may be null and is passed on unchanged.
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }
}
