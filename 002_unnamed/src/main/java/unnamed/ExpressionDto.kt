/*
 * Serializable expression node stored under the serial name ExpressionClass. Its args list can
 * hold values of any type, and each one is encoded through AnySerializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ExpressionClass")
internal data class ExpressionDto(
    val type: CallType,
    val function: ExpressionFunction,
    val target: ExpressionTarget,
    val args: List<@Serializable(with = AnySerializer::class) Any>
) : Expression() {

    /**
     * Uses the serial name rather than the class name, so logs match the encoded form.
     */
    override fun toString(): String =
        "ExpressionClass(type=$type, function=$function, target=$target, args=$args)"
}
