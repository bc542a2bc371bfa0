/*
 * Lays out the body of a tip dialog from a DialogData: an optional Lottie animation on top, then a
 * padded column with the title and an icon-and-message row, then optional caller content, then a
 * right-aligned row of up to three buttons. Each part depends on a nullable field, and a null
 * field leaves its part out. Button clicks and the windowed close icon call the actions stored on
 * the DialogData, so the composable keeps no state of its own beyond the remembered animation
 * composition.
 */
package app.measure.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.dialog.DialogData
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.mellerex.fat.burner.R

/**
 * The opt-in covers the FlowRow used for the button row further down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TipContent(
    tip: DialogData,
    actionContent: (@Composable ColumnScope.() -> Unit)?
) {
    Column {
        // A null lottieId skips the whole animation box, and the text column then gets 16dp of top
        // padding instead of 0dp.
        val animation = tip.lottieId
        if (animation != null) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The composition loads from the raw resource and is null until it arrives, while
                // the 168dp size still reserves the space.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
                var animationModifier: Modifier = Modifier.size(168.dp)
                // Some animations need a small vertical nudge to look centered
                when (animation) {
                    // A negative y moves the drawing up, so idea is drawn 4dp higher and heart 2dp
                    // lower, with the 168dp layout size unchanged; other ids get no offset.
                    R.raw.bb_dancer -> animationModifier = animationModifier.offset(y = (-5).dp)
                    R.raw.heart -> animationModifier = animationModifier.offset(y = 2.dp)
                    R.raw.idea -> animationModifier = animationModifier.offset(y = (-4).dp)
                }
                // Badge, lock and trophy play once, everything else loops
                val iterations = if (animation != R.raw.badge && animation != R.raw.lock && animation != R.raw.trophy) {
                    LottieConstants.IterateForever
                } else {
                    1
                }
                // Lock plays from 20% of its progress to the end, and only once because it is in
                // the play-once list; every other animation plays its full range.
                LottieAnimation(
                    composition = composition,
                    modifier = animationModifier,
                    clipSpec = if (animation == R.raw.lock) LottieClipSpec.Progress(0.2f, 1.0f) else null,
                    iterations = iterations
                )
            }
        }
        // The top padding is 0dp below an animation, which already takes space above, and 16dp
        // when there is none.
        Column(
            Modifier
                .padding(horizontal = 22.dp)
                .padding(top = if (animation != null) 0.dp else 16.dp)
        ) {
            // A null title emits nothing, and the row below keeps its own 16dp top padding.
            tip.title?.let { title ->
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
                    Text(text = title)
                }
            }
            val message = tip.message
            val icon = tip.imageId
            // The row shows if either the icon or the message is present, with a 48dp image and a
            // 16dp gap before the text.
            if (icon != null || message != null) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                ) {
                    if (icon != null) {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(48.dp)
                        )
                    }
                    if (message != null) {
                        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
                            Text(text = message.toString())
                        }
                    }
                }
            }
        }
        // Caller content runs in this Column's scope, between the text and the buttons; without
        // it, a 16dp spacer keeps the same gap.
        if (actionContent != null) {
            actionContent(this)
        } else {
            Spacer(Modifier.height(16.dp))
        }
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            val extraLabel = tip.extLabel
            val cancelLabel = tip.cancelLabel
            val confirmLabel = tip.doneLabel
            // With one or two labels the row has no item limit, so the buttons share a line and
            // wrap only when they run out of width; with all three, the limit of 1 stacks them.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                // With all three buttons present, each one gets its own row
                maxItemsInEachRow = if (extraLabel == null || cancelLabel == null || confirmLabel == null) Int.MAX_VALUE else 1
            ) {
                // Buttons are added in the order extra, cancel, confirm, so with End arrangement
                // on one line the confirm button sits rightmost.
                if (extraLabel != null) {
                    colorButton(
                        text = extraLabel,
                        modifier = Modifier.semantics { contentDescription = tip.extLabel.orEmpty() },
                        icon = tip.extIconId?.let { painterResource(it) },
                        onClick = { tip.extAction?.invoke() }
                    )
                }
                if (cancelLabel != null) {
                    colorButton(
                        text = cancelLabel,
                        modifier = Modifier.semantics { contentDescription = tip.cancelLabel.orEmpty() },
                        icon = tip.cancelIconId?.let { painterResource(it) },
                        onClick = { tip.cancelAction?.invoke() }
                    )
                }
                if (confirmLabel != null) {
                    colorButton(
                        text = confirmLabel,
                        modifier = Modifier.semantics { contentDescription = tip.doneLabel.orEmpty() },
                        icon = tip.doneIconId?.let { painterResource(it) },
                        onClick = { tip.doneAction?.invoke() }
                    )
                }
            }
        }
    }
    // This Box is a sibling after the Column, not inside it, and it shows only when cancelAction
    // exists because it calls that same callback.
    if (tip.isWindowed && tip.cancelAction != null) {
        // Full width with TopEnd alignment puts the close button at the right edge of the dialog
        // area.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
                // The click re-reads cancelAction, so the close icon and the cancel button always
                // run the same callback.
                IconButton(onClick = { tip.cancelAction?.invoke() }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
