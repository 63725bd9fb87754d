/*
 * Each call builds and returns a new ListCodec over UnitCodec.INSTANCE with the argument 1.
 */
package unnamed

class CreateInstanceLambda :
    () -> Any {
    override fun invoke(): Any {
        return ListCodec(UnitCodec.INSTANCE, 1)
    }
}
