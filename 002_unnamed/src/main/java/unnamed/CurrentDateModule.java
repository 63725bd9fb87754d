/*
 * Registers column handlers for the SQL type codes -3, -2 and -9 and a converter that maps the
 * current_date default expression to SqlFunctionValue.
 */
package unnamed;

public final class CurrentDateModule extends ConfigHolder {
    @Override
    public final void configure(SqlTypeRegistry registry) {
        registry.setHandlerForType(-3, new BinaryForBitDataColumnType(-3));
        registry.setHandlerForType(-2, new BinaryForBitDataColumnType(-2));
        registry.setHandlerForType(-9, new NVarcharColumnType());
        registry.addConverter(new DefaultValueExpression("current_date", true), SqlFunctionValue.class);
    }

    /**
     * The mode byte is passed unchanged to ConfigHolder.
     */
    public CurrentDateModule(byte mode) {
        super(mode);
    }
}
