package app.screens

import app.compose.lambda.composableLambdaInstance

/**
 * Single shared instances, so every caller gets the same lambda objects.
 */
object PremiumComposables
{

  val premiumSheetLambda = composableLambdaInstance(501935407, PremiumSheetContent, false)
  val foreverLambda = composableLambdaInstance(-1663544188, ForeverDescriptionText, false)
  val contactsLambda = composableLambdaInstance(-1940025092, ContactsText, false)
}
