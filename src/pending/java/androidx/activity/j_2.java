/*
 * Runnable that delivers one result value for index b. It looks up the key stored for b and either
 * passes the value to the registered callback or keeps it for later. If no key is stored for b,
 * nothing happens.
 */
package androidx.activity;

public final class j_2 implements Runnable {
    public final ComponentActivity.a d;
    public final contract.ResultContract.SyncResult c;
    public final int b;

    public j_2(ComponentActivity.a registry, int index, contract.ResultContract.SyncResult result) {
        this.d = registry;
        this.b = index;
        this.c = result;
    }

    @Override
    public final void run() {
        Object value = c.value;
        androidx.activity.result.f_2 registry = this.d;
        String key = (String) registry.a.get(b);
        if (key != null) {
            androidx.activity.result.f_2.a_2 entry = (androidx.activity.result.f_2.a_2) registry.e.get(key);
            if (entry != null) {
                androidx.activity.result.a_2 callback = entry.a;
                if (callback != null) {
                    // The callback runs only if the key was still in registry.d. Either way the
                    // method returns without storing the value.
                    if (registry.d.remove(key)) {
                        callback.b(value);
                    }
                    return;
                }
            }
            // Without an entry or callback, the value is parked in registry.f under the key,
            // replacing any earlier value, and the key is removed from registry.g.
            registry.g.remove(key);
            registry.f.put(key, value);
        }
    }
}
