// Stand-in for Firestore's @Exclude (Firebase is not served): marks a property that is not written to the document.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
