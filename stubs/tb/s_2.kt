// Shrunk name of Cloud Firestore's QuerySnapshot (stand-in, see com.google.firebase.firestore.FirebaseFirestore):
// b() = getDocuments, c = the view snapshot, c.b = its document set (b = the documents, size()).
package tb

class s_2 internal constructor(documents: List<f_2>) {
    @JvmField val c = ViewSnapshot(DocumentSet(documents))

    fun b(): List<f_2> = c.b.b

    class ViewSnapshot(@JvmField val b: DocumentSet)

    class DocumentSet(@JvmField val b: List<f_2>) {
        fun size() = b.size
    }
}
