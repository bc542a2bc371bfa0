/*
 * Holds three composable lambdas, wrapping PremiumSheetContent, ForeverDescriptionText and
 * ContactsText. Each one is created once through composableLambdaInstance under its own fixed key.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.compose.lambda.composableLambdaInstance

object PremiumComposables
{

  val premiumSheetLambda: @Composable BoxScope.() -> Unit = composableLambdaInstance(501935407, PremiumSheetContent, false)
  val foreverLambda: @Composable () -> Unit = composableLambdaInstance(-1663544188, ForeverDescriptionText, false)
  val contactsLambda: @Composable () -> Unit = composableLambdaInstance(-1940025092, ContactsText, false)
}
