/*
 * Packs eleven two-argument callbacks into one class, with the body chosen by the byte variant
 * that each shared companion instance fixes. Variants 0 to 4 share one body: p1 is a ComposerImpl
 * and p2 an Int flag word, and the group is skipped when shouldExecute declines. Variants 5 to 8
 * write a field or view property through a ViewStateHolder, and 9 sets a paint colour. Every
 * branch casts its arguments without checks, so wrong argument types throw ClassCastException; all
 * branches but the last return Unit.
 */
package unnamed

class DispatchFunction2(
    variant: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 9 falls to the last branch.
     */
    val variant: Byte = variant


    companion object {
        val layoutAction0 = DispatchFunction2(0)
        val layoutAction1 = DispatchFunction2(1)
        val layoutAction2 = DispatchFunction2(2)
        val layoutAction3 = DispatchFunction2(3)
        val layoutAction4 = DispatchFunction2(4)
        val painterSetter = DispatchFunction2(5)
        val delegateSetter = DispatchFunction2(6)
        val modifierSetter = DispatchFunction2(7)
        val descriptionSetter = DispatchFunction2(8)
        val colorSetter = DispatchFunction2(9)
        val alphaMapper = DispatchFunction2(0x0A)
    }


    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant.toInt()) {
            0 -> {
                val k = (p2 as Number).toInt()
                val s = p1 as ComposerImpl
                // The low bit of k is the first argument, and the second is true unless the two
                // low bits equal 2; for example k = 2 gives (0, false) and k = 3 gives (1, true).
                if (!s.shouldExecute(k and 1, k and 3 != 2)) {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val k = (p2 as Number).toInt()
                val s = p1 as ComposerImpl
                if (!s.shouldExecute(k and 1, k and 3 != 2)) {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val k = (p2 as Number).toInt()
                val s = p1 as ComposerImpl
                if (!s.shouldExecute(k and 1, k and 3 != 2)) {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {

                val k = (p2 as Number).toInt()
                val s = p1 as ComposerImpl
                if (!s.shouldExecute(k and 1, k and 3 != 2)) {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val k = (p2 as Number).toInt()
                val s = p1 as ComposerImpl
                if (!s.shouldExecute(k and 1, k and 3 != 2)) {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val b = p1 as ViewStateHolder
                b.placeholder = p2 as Placeholder
                return Unit
            }

          // 5+1 evaluates to 6, so this is the delegateSetter branch.
          5+1/* 6 */ -> {
                val data = p1 as ViewStateHolder
                val hx = p2 as ViewDelegate
                // Only a different delegate triggers work: the old one is detached before the
                // field is replaced, and the new one is attached to the same view; passing the
                // current delegate again does nothing.
                if (hx != data.delegate) {
                    data.delegate.attach(null)
                    data.delegate = hx
                    hx.attach(data.view)
                }
                return Unit
            }
            7 -> {
                val dataBtu = p1 as ViewStateHolder
                val mdir = p2 as LayoutDirection
                dataBtu.layoutDirection = mdir
                return Unit
            }
            8 -> {
                val bw = p1 as ViewStateHolder
                val description = p2 as String?
                bw.view.contentDescription = description
                return Unit
            }
            9 -> {
                val acf = p1 as PaintHolder
                val alphaAcf = p2 as ColorValues
                // The colour value is converted to an ARGB int before it reaches the paint.
                acf.paint.setColor(ColorUtils.toArgb(alphaAcf.value))
                return Unit
            }

            else  -> {
                // Reached by alphaMapper and by any other variant; the result is either false or
                // an ARGB Int, so callers must handle both types.
                val f1 = p1 as LazyValueHolder
                val f = p2 as ColorValues
                // 16L marks an unspecified color
                return if (f.value == 16L) false else ColorUtils.toArgb(f.value)
            }
        }
    }
}
