/*
 * Builds a new JCPListSerializer over Serializers.any on each invocation.
 */
package unnamed

private object DefaultObjectFactory : () -> JCPListSerializer<Any?> {

  override fun invoke(): JCPListSerializer<Any?> {
    return JCPListSerializer(Serializers.any)
  }
}
