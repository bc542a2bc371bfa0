/*
 * A PackageFragment built from a descriptor-producing function whose isEmpty always returns false.
 */
package app.model

import app.descriptors.Descriptor
import app.lock.ComponentFactory

class LazyPackageFragment(
    storageManager: ComponentFactory,
    function: () -> List<Descriptor>,
) : PackageFragment(storageManager, function) {
    override fun isEmpty() = false
}
