package app.measure.dialogs

import j0.p3_2

import z0.f0_2

class AlphaLayerBlock(val alpha: p3_2<Float>) : Function1<f0_2, Unit> {
    override fun invoke(scope: f0_2) {
        // alpha.value is read on every invocation, so the current value is passed, not one
        // captured at construction.
        scope.alpha = alpha.value
    }

}
