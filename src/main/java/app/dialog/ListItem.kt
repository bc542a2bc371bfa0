/*
 * A list row is either a date separator or a plate for an Action. Because the class is sealed, a
 * when over it needs no else branch.
 */
package app.dialog

import ru.mellerex.fat.burner.domain.entities.Action
import java.util.Date

sealed class ListItem {
    data class DateSeparator(val date: Date): ListItem()
    data class PlateItem(val action: Action): ListItem()
}
