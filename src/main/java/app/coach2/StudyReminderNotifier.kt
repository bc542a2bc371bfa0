/*
 * Posts a study-lesson reminder built from the scheduler's state. When the study level is at most
 * 5 and the mentor isn't switched off, it gathers the lessons for that level. It keeps those whose
 * step is at least the stars already earned and picks one at random. It then posts the lesson's
 * title, description and image under a fixed notification id and channel. If no lesson qualifies,
 * nothing is posted.
 */
package app.coach2

import android.graphics.BitmapFactory
import app.content.LessonCatalog
import app.content.StudyLesson
import app.content.StudyPart
import app.reminder.NotificationHelper
import app.reminder.ReminderScheduler
import ru.mellerex.fat.burner.R

class StudyReminderNotifier(private val scheduler: ReminderScheduler) : () -> Unit {

  override fun invoke() = with(scheduler) {
    // A null course counts as mentor on, because null is not equal to false.
    if (studyLevel <= 5 && profile.course?.mentorOn != false) {
      val levelStars = LessonCatalog.starsFor(studyLevel, profile.lastPoints)
      // A level holds either a group of lessons or a single lesson
      when (val part = LessonCatalog.lessons[studyLevel]) {
        is StudyPart -> part.lessons
        is StudyLesson -> listOf(part)
        else -> null
      }?.filter { it.step >= levelStars }
        ?.randomOrNull()
        ?.let { lesson ->
          val titleText = with(getNotificationHelper()) {
            var tText = context.getString(lesson.titleId)
            // Lessons of level 0 keep the bare title; others get it formatted together with the
            // level number.
            if (lesson.level != 0) {
              tText = context.getString(R.string.notification_study_title, tText, lesson.level.toString())
            }
            tText
          }
          getNotificationHelper().post(
            data = NotificationHelper.NotificationData(
              notificationId = 104,
              channelId = "ru.mellerex.fat.burner.channel_1",
              iconId = R.drawable.ic_outline_face_24px,
              title = titleText,
              text = context.getString(lesson.descriptionId),
              category = "msg",
              largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.icon),
              picture = BitmapFactory.decodeResource(context.resources, lesson.imageId)
            ),
            null
          )
        }
    }
  }

}
