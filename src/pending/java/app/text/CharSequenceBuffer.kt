/*
 * Text store for CharSequenceBase. setText writes the string and its length together, while
 * assigning content directly leaves length unchanged.
 */
package app.text

class CharSequenceBuffer : CharSequenceBase() {

    var content: CharSequence = ""

    override fun getText(): CharSequence = content

    override fun setText(value: String) {
        content = value
        length = value.length
    }

}
