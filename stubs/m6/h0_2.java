// Stands in for Jackson's @JsonValue (not in the build): a marker that nothing reads.
package m6;

public @interface h0_2 {}
