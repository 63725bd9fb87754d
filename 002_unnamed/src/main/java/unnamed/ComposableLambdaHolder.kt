/*
 * Holds nine gy1 values that are built once, when the object is first used. Each is built from a
 * numeric key, false, and a SpringParams or SpringParamsAlt with its own index. Six of them have
 * @JvmStatic accessors.
 */
package unnamed

object ComposableLambdaHolder {

    @JvmStatic
    val lambdaThreeArgNeg = gy1(
        -1534808038,
        false,
        SpringParamsAlt(21)
    )

    @JvmStatic
    val lambdaTwoArgB = gy1(
        1667749785,
        false,
        SpringParams(17)
    )

    @JvmStatic
    val lambdaTwoArgC = gy1(
        2055021644,
        false,
        SpringParams(15)
    )

    @JvmStatic
    val lambdaTwoArgD = gy1(
        2131264748,
        false,
        SpringParams(16)
    )

    @JvmStatic
    val lambdaThreeArgE = gy1(
        444562861,
        false,
        SpringParamsAlt(22)
    )

    @JvmStatic
    val lambdaThreeArgF = gy1(
        993825515,
        false,
        SpringParamsAlt(23)
    )

    private val lambdaTwoArgH = gy1(
        2102042495,
        false,
        SpringParams(19)
    )

    private val lambdaTwoArgG = gy1(
        2043578178,
        false,
        SpringParams(18)
    )

    private val lambdaTwoArgI = gy1(
        709788153,
        false,
        SpringParams(20)
    )

}
