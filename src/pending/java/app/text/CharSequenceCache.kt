/*
 * Backs CharSequenceBase with a settable text. Only setText keeps the inherited length in step
 * with content; a direct write to content does not.
 */
package app.text

class CharSequenceCache : CharSequenceBase() {

    var content: CharSequence = ""

    override fun getText(): CharSequence = content

    override fun setText(value: String) {
        content = value
        length = value.length
    }

}
