/*
 * Wraps a JDBC Connection through DelegatingConnection and routes the three-argument
 * prepareStatement to the four-argument overload.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class HoldableConnection extends DelegatingConnection {
    @Override
    public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        throw null;
    }

    public HoldableConnection(DatabaseDriver driver, Connection delegate) {
        super(delegate);
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        // Holdability is read from the wrapped connection on every call, so a later setHoldability
        // on it applies to later statements.
        return prepareStatement(sql, resultSetType, resultSetConcurrency, this.connection.getHoldability());
    }
}
