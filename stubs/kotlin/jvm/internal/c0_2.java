// Stands in for kotlin.jvm.internal.Ref.IntRef (R8 name): b = element. Java, as Kotlin may not declare in kotlin.*.
package kotlin.jvm.internal;

public final class c0_2 {
    public int b;
}
