/*
 * Holds the fixed lesson catalogue and derives from it a flat lesson list, a points total, lookup
 * by id and a per-level star value. The lessons list mixes a standalone intro StudyLesson with
 * StudyPart entries that own their lessons. flatLessons unwraps these in declaration order and
 * feeds both totalLessonCount and findLesson. starsFor does not read the lists and works only from
 * the level and points it is given.
 */
package app.content

import ru.mellerex.fat.burner.R

/**
 * Kotlin object, so the lists below are built once when the object is first used, and every caller
 * gets the same instances.
 */
object LessonCatalog {

  /**
   * Declared as List<Any>, so readers must check each entry's type, and flatLessons drops entries
   * that are neither StudyLesson nor StudyPart. The order here is the order flatLessons yields,
   * including within a part, so lesson_1_2 comes before lesson_1_1. Parts 4 to 6 pass isPremium =
   * true, and each lesson's level matches its part's level. Points are 10 times the level, or 5
   * for the level 0 intro. Lessons that omit step or isDone take StudyLesson's defaults.
   */
  val lessons: List<Any> = listOf(
    StudyLesson(
      lessonId = "lesson_intro",
      imageId = R.drawable.brand,
      titleId = R.string.study_lesson_intro_title,
      descriptionId = R.string.study_lesson_intro_desc,
      points = 5,
      level = 0,
    ),
    StudyPart(
      level = 1,
      imageId = R.drawable.level_1,
      titleId = R.string.study_part_1_title,
      descriptionId = R.string.study_part_1_desc,
      lessons = listOf(
        StudyLesson(
          lessonId = "lesson_1_2",
          imageId = R.drawable.image3,
          titleId = R.string.study_lesson_1_2_title,
          descriptionId = R.string.study_lesson_1_2_desc,
          points = 10,
          level = 1,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_1_1",
          imageId = R.drawable.image7,
          titleId = R.string.study_lesson_1_1_title,
          descriptionId = R.string.study_lesson_1_1_desc,
          points = 10,
          level = 1,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_1_3",
          imageId = R.drawable.image2,
          titleId = R.string.study_lesson_1_3_title,
          descriptionId = R.string.study_lesson_1_3_desc,
          points = 10,
          level = 1,
        ),
        StudyLesson(
          lessonId = "lesson_1_4",
          imageId = R.drawable.image4_1,
          titleId = R.string.study_lesson_1_4_title,
          descriptionId = R.string.study_lesson_1_4_desc,
          points = 10,
          level = 1,
        ),
        StudyLesson(
          lessonId = "lesson_1_5",
          imageId = R.drawable.image4,
          titleId = R.string.study_lesson_1_5_title,
          descriptionId = R.string.study_lesson_1_5_desc,
          points = 10,
          level = 1,
          isDone = true,
        ),
        StudyLesson(
          lessonId = "lesson_1_6",
          imageId = R.drawable.image4_2,
          titleId = R.string.study_lesson_1_6_title,
          descriptionId = R.string.study_lesson_1_6_desc,
          points = 10,
          level = 1,
          isDone = true,
        ),
      ),
    ),
    StudyPart(
      level = 2,
      imageId = R.drawable.level_2,
      titleId = R.string.study_part_2_title,
      descriptionId = R.string.study_part_2_desc,
      lessons = listOf(
        StudyLesson(
          lessonId = "lesson_2_1",
          imageId = R.drawable.image21,
          titleId = R.string.study_lesson_2_1_title,
          descriptionId = R.string.study_lesson_2_1_desc,
          points = 20,
          level = 2,
          step = -2,
        ),
        StudyLesson(
          lessonId = "lesson_2_2",
          imageId = R.drawable.image24,
          titleId = R.string.study_lesson_2_2_title,
          descriptionId = R.string.study_lesson_2_2_desc,
          points = 20,
          level = 2,
          step = -2,
        ),
        StudyLesson(
          lessonId = "lesson_2_3",
          imageId = R.drawable.image22,
          titleId = R.string.study_lesson_2_3_title,
          descriptionId = R.string.study_lesson_2_3_desc,
          points = 20,
          level = 2,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_2_4",
          imageId = R.drawable.image23,
          titleId = R.string.study_lesson_2_4_title,
          descriptionId = R.string.study_lesson_2_4_desc,
          points = 20,
          level = 2,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_2_5",
          imageId = R.drawable.image25,
          titleId = R.string.study_lesson_2_5_title,
          descriptionId = R.string.study_lesson_2_5_desc,
          points = 20,
          level = 2,
        ),
        StudyLesson(
          lessonId = "lesson_2_6",
          imageId = R.drawable.image26,
          titleId = R.string.study_lesson_2_6_title,
          descriptionId = R.string.study_lesson_2_6_desc,
          points = 20,
          level = 2,
        ),
        StudyLesson(
          lessonId = "lesson_2_7",
          imageId = R.drawable.image27,
          titleId = R.string.study_lesson_2_7_title,
          descriptionId = R.string.study_lesson_2_7_desc,
          points = 20,
          level = 2,
        ),
      ),
    ),
    StudyPart(
      level = 3,
      imageId = R.drawable.level_3,
      titleId = R.string.study_part_3_title,
      descriptionId = R.string.study_part_3_desc,
      lessons = listOf(
        StudyLesson(
          lessonId = "lesson_3_1",
          imageId = R.drawable.image31,
          titleId = R.string.study_lesson_3_1_title,
          descriptionId = R.string.study_lesson_3_1_desc,
          points = 30,
          level = 3,
          step = -2,
        ),
        StudyLesson(
          lessonId = "lesson_3_2",
          imageId = R.drawable.image32,
          titleId = R.string.study_lesson_3_2_title,
          descriptionId = R.string.study_lesson_3_2_desc,
          points = 30,
          level = 3,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_3_3",
          imageId = R.drawable.image33,
          titleId = R.string.study_lesson_3_3_title,
          descriptionId = R.string.study_lesson_3_3_desc,
          points = 30,
          level = 3,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_3_4",
          imageId = R.drawable.image34,
          titleId = R.string.study_lesson_3_4_title,
          descriptionId = R.string.study_lesson_3_4_desc,
          points = 30,
          level = 3,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_3_5",
          imageId = R.drawable.image35,
          titleId = R.string.study_lesson_3_5_title,
          descriptionId = R.string.study_lesson_3_5_desc,
          points = 30,
          level = 3,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_3_6",
          imageId = R.drawable.image36,
          titleId = R.string.study_lesson_3_6_title,
          descriptionId = R.string.study_lesson_3_6_desc,
          points = 30,
          level = 3,
        ),
        StudyLesson(
          lessonId = "lesson_3_7",
          imageId = R.drawable.image37,
          titleId = R.string.study_lesson_3_7_title,
          descriptionId = R.string.study_lesson_3_7_desc,
          points = 30,
          level = 3,
        ),
      ),
    ),
    StudyPart(
      level = 4,
      imageId = R.drawable.level_4,
      titleId = R.string.study_part_4_title,
      descriptionId = R.string.study_part_4_desc,
      isPremium = true,
      lessons = listOf(
        StudyLesson(
          lessonId = "lesson_4_1",
          imageId = R.drawable.image41,
          titleId = R.string.study_lesson_4_1_title,
          descriptionId = R.string.study_lesson_4_1_desc,
          points = 40,
          level = 4,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_4_2",
          imageId = R.drawable.image42,
          titleId = R.string.study_lesson_4_2_title,
          descriptionId = R.string.study_lesson_4_2_desc,
          points = 40,
          level = 4,
        ),
        StudyLesson(
          lessonId = "lesson_4_3",
          imageId = R.drawable.image43,
          titleId = R.string.study_lesson_4_3_title,
          descriptionId = R.string.study_lesson_4_3_desc,
          points = 40,
          level = 4,
        ),
        StudyLesson(
          lessonId = "lesson_4_4",
          imageId = R.drawable.image44,
          titleId = R.string.study_lesson_4_4_title,
          descriptionId = R.string.study_lesson_4_4_desc,
          points = 40,
          level = 4,
        ),
      ),
    ),
    StudyPart(
      level = 5,
      imageId = R.drawable.level_5,
      titleId = R.string.study_part_5_title,
      descriptionId = R.string.study_part_5_desc,
      isPremium = true,
      lessons = listOf(
        StudyLesson(
          lessonId = "lesson_5_1",
          imageId = R.drawable.image51,
          titleId = R.string.study_lesson_5_1_title,
          descriptionId = R.string.study_lesson_5_1_desc,
          points = 50,
          level = 5,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_5_2",
          imageId = R.drawable.image52,
          titleId = R.string.study_lesson_5_2_title,
          descriptionId = R.string.study_lesson_5_2_desc,
          points = 50,
          level = 5,
        ),
        StudyLesson(
          lessonId = "lesson_5_3",
          imageId = R.drawable.image53,
          titleId = R.string.study_lesson_5_3_title,
          descriptionId = R.string.study_lesson_5_3_desc,
          points = 50,
          level = 5,
        ),
      ),
    ),
    StudyPart(
      level = 6,
      imageId = R.drawable.level_6,
      titleId = R.string.study_part_6_title,
      descriptionId = R.string.study_part_6_desc,
      isPremium = true,
      lessons = listOf(
        StudyLesson(
          lessonId = "lesson_6_1",
          imageId = R.drawable.image61,
          titleId = R.string.study_lesson_6_1_title,
          descriptionId = R.string.study_lesson_6_1_desc,
          points = 60,
          level = 6,
          step = -2,
        ),
        StudyLesson(
          lessonId = "lesson_6_2",
          imageId = R.drawable.image62,
          titleId = R.string.study_lesson_6_2_title,
          descriptionId = R.string.study_lesson_6_2_desc,
          points = 60,
          level = 6,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_6_3",
          imageId = R.drawable.image63,
          titleId = R.string.study_lesson_6_3_title,
          descriptionId = R.string.study_lesson_6_3_desc,
          points = 60,
          level = 6,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_6_4",
          imageId = R.drawable.image64,
          titleId = R.string.study_lesson_6_4_title,
          descriptionId = R.string.study_lesson_6_4_desc,
          points = 60,
          level = 6,
          step = -1,
        ),
        StudyLesson(
          lessonId = "lesson_6_5",
          imageId = R.drawable.image65,
          titleId = R.string.study_lesson_6_5_title,
          descriptionId = R.string.study_lesson_6_5_desc,
          points = 60,
          level = 6,
        ),
      ),
    ),
  )

  /**
   * lazy computes this on first access and then caches it, with synchronized initialization by
   * default, so concurrent first readers share one list. With the entries above it holds 33
   * lessons: the intro plus 6, 7, 7, 4, 3 and 5 lessons from parts 1 to 6.
   */
  val flatLessons by lazy {
    buildList {
      // Walks the top level once, and each part contributes its lessons list as is, in its own
      // order, with no further unwrapping.
      for (entry in lessons) {
        // Matching by concrete type is needed because lessons is typed List<Any>, and the else
        // branch silently skips any other entry.
        when (entry) {
          is StudyLesson -> add(entry)
          is StudyPart -> addAll(entry.lessons)
          else -> Unit
        }
      }
    }
  }

  /**
   * Sums each flattened lesson's points rather than counting lessons. With the catalogue above: 5
   * + 6×10 + 7×20 + 7×30 + 4×40 + 3×50 + 5×60 = 5 + 60 + 140 + 210 + 160 + 150 + 300 = 1025.
   */
  val totalLessonCount by lazy {
    flatLessons.sumOf { lesson -> lesson.points }
  }

  /**
   * Linear scan of flatLessons that returns the first lesson whose id matches exactly, or null
   * when none does. A first call triggers the lazy flattening, and since the ids above are
   * distinct, at most one lesson can match.
   */
  fun findLesson(lessonId: String): StudyLesson? {
    return flatLessons.find { lesson -> lesson.lessonId == lessonId }
  }

  /**
   * Maps a level and a points total to 0, -1 or -2 using fixed per-level thresholds. All
   * comparisons are strict, so a value equal to a threshold falls into the lower band. Levels
   * outside 1 to 6, including the intro's level 0 and negatives, always give 0. The thresholds are
   * literals here and are not computed from the catalogue's points.
   */
  fun starsFor(level: Int, points: Int): Int {
    // Selects the branch by level first and only then compares points, so a points value never
    // moves a call into another level's branch.
    return when (level) {
      // Level 1 has one threshold: starsFor(1, 21) is 0 and starsFor(1, 20) is -1.
      1 -> when {
        points > 20 -> 0
        else -> -1
      }
      // Two thresholds, checked from the highest down so the first matching band wins: 130 gives
      // 0, 100 gives -1 (not above 120 but above 80), and 80 gives -2.
      2 -> when {
        points > 120 -> 0
        points > 80 -> -1
        else -> -2
      }
      // Same shape as level 2: 331 gives 0, 330 gives -1, and 210 gives -2.
      3 -> when {
        points > 330 -> 0
        points > 210 -> -1
        else -> -2
      }
      // Single threshold like level 1: 431 gives 0, and 430 or less gives -1.
      4 -> when {
        points > 430 -> 0
        else -> -1
      }
      // 601 gives 0, and 600 or below gives -1.
      5 -> when {
        points > 600 -> 0
        else -> -1
      }
      // Two thresholds again: 941 gives 0, 800 gives -1, and 760 gives -2.
      6 -> when {
        points > 940 -> 0
        points > 760 -> -1
        else -> -2
      }
      else -> 0
    }
  }
}
