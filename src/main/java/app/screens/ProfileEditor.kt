package app.screens

/** Holds an editable text value and a flag. */
interface ProfileEditor {
    /**
     * Both properties are mutable, so implementers must support writes as well as reads.
     */
    var name: String
    var isVisible: Boolean
}
