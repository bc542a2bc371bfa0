// Stands in for the R8 helper of int-numbered enums: d = enums.IntEnums.values(count).
package s;

public final class g_2 {
    private g_2() {}

    public static int[] d(int count) {
        return enums.IntEnums.values(count);
    }
}
