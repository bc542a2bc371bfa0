package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.compose.lambda.composableLambdaInstance

/**
 * Single shared instances, so every caller gets the same lambda objects.
 */
object PremiumComposables
{

  val premiumSheetLambda = composableLambdaInstance(501935407, PremiumSheetContent, false) as @Composable BoxScope.() -> Unit
  val foreverLambda = composableLambdaInstance(-1663544188, ForeverDescriptionText, false) as @Composable () -> Unit
  val contactsLambda = composableLambdaInstance(-1940025092, ContactsText, false) as @Composable () -> Unit
}
