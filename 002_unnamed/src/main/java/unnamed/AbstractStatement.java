/*
 * Abstract base combining the JDBC PreparedStatement and Statement interfaces, adding nothing.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.Statement;

public abstract class AbstractStatement implements PreparedStatement, Statement {

}
