package app.screens

import app.content.LessonCatalog
import app.purchase.UserDataModel

/**
 * The part the user studies now: the study level of the points (0 until the intro is read). Null
 * until the lesson progress is loaded.
 */
fun UserDataModel.currentPart(): Int? = getStreak()

/**
 * The highest lesson level open inside a part: all of its lessons up to the current part, none
 * beyond it.
 */
fun LessonCatalog.unlockedLevel(partLevel: Int, currentPart: Int): Int = minOf(partLevel, currentPart)
