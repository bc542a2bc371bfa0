/*
 * Holds text for CharSequenceBase. setText records both the string and its length, but setting
 * content by hand skips the length update.
 */
package app.text

class CharSequenceHolder : CharSequenceBase() {

    var content: CharSequence = ""

    override fun getText(): CharSequence = content

    override fun setText(value: String) {
        content = value
        length = value.length
    }

}
